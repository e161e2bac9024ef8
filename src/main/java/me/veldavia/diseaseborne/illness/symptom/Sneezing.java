/*
 * Makes its sufferer sneeze at random while moving: when the inherited flag is on and a percent
 * roll passes, the player is pushed upward and told they sniffed. Unlike the other symptoms, its
 * constructor takes the chance before the plugin.
 */
package me.veldavia.diseaseborne.illness.symptom;

import me.veldavia.diseaseborne.commands.DBUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Sneezing extends Symptom implements Listener {

    private double sneezeChance;
    private JavaPlugin instance;
    private Player sufferer;

    public Sneezing(double sneezeChance, JavaPlugin instance, Player sufferer){
        super("Sneezing", instance);
        this.sneezeChance = sneezeChance;
        this.instance = instance;
        this.sufferer = sufferer;
        instance.getServer().getPluginManager().registerEvents(this, instance);
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event){
        final Player player = event.getPlayer();
        if(super.shouldCauseSymptom())
            if(player.equals(sufferer)){
                double roll = Math.random();
                // With sneezeChance 5, a roll below 0.05 causes a sneeze.
                if((roll*100)<sneezeChance){
                    // Setting the velocity replaces the player's current motion, so any horizontal
                    // movement is lost for this hop.
                    player.setVelocity(new Vector(0,0.5,0));
                    player.sendMessage(DBUtil.tagDB() + "*sniff*");
                }
            }
    }

}
