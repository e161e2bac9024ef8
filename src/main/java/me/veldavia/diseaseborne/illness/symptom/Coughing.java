/*
 * Randomly makes its sufferer cough while they move. On each movement event, if the symptom is
 * switched on and a percent roll succeeds, the player is slowed, sent a chat message and made to
 * drop a short burst of dirt through a repeating scheduled task. The constructor registers the
 * object as a listener, so it receives movement events as soon as it is built.
 */
package me.veldavia.diseaseborne.illness.symptom;

import me.veldavia.diseaseborne.commands.DBUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Acts only for its sufferer, and only while the inherited symptom flag is on, even though it
 * hears every player's movement.
 */
public class Coughing extends Symptom implements Listener {


    /**
     * Percent chance per movement event: the roll is scaled to 0–100, so a value of 3 fires when
     * Math.random() returns below 0.03.
     */
    private double coughChance;
    private Player sufferer;
    private JavaPlugin instance;

    public Coughing(JavaPlugin instance, double coughChance, Player sufferer){
        super("Coughing", instance);
        this.sufferer = sufferer;
        this.instance = instance;
        this.coughChance = coughChance;
        instance.getServer().getPluginManager().registerEvents(this, instance);
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event){
        final Player player = event.getPlayer();
        if(super.shouldCauseSymptom())
            if(player.equals(sufferer)){
                double roll = Math.random();
                if((roll*100)<coughChance){
                    // 80 ticks is four seconds at the normal server rate, and amplifier 2 is the
                    // third level of slowness.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 80, 2));
                    // Drops five dirt items at the player's location, one every few ticks
                    BukkitRunnable coughRunnable = new BukkitRunnable() {

                        int counter = 0;
                        @Override
                        public void run() {
                            // The first five runs each drop one item, and the sixth run cancels
                            // the task.
                            if(counter<5) {
                                counter++;
                                player.getWorld().dropItemNaturally(player.getLocation(), new ItemStack(Material.DIRT, 1));
                            }else{
                                cancel();
                            }
                        }
                    };
                    // The first run comes after 5 ticks and then one every 4, so the items drop at
                    // ticks 5, 9, 13, 17 and 21.
                    coughRunnable.runTaskTimer(instance, 5, 4);
                    player.sendMessage(DBUtil.tagDB() + "*cough*");
                }
            }
    }


}
