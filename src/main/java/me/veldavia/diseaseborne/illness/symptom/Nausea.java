/*
 * Gives its sufferer random nausea and vomiting while they move, once the inherited flag is on.
 * Each movement event makes a single roll that is tested against both percent chances, so the two
 * outcomes can happen together.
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

public class Nausea extends Symptom implements Listener {

    private JavaPlugin instance;
    private double nauseaChance;
    private double vomitingChance;
    private Player sufferer;

    public Nausea(JavaPlugin instance, double nauseaChance, double vomitingChance, Player sufferer){
        super("Nausea", instance);
        this.instance = instance;
        this.nauseaChance = nauseaChance;
        this.vomitingChance = vomitingChance;
        this.sufferer = sufferer;
        instance.getServer().getPluginManager().registerEvents(this, instance);
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event){
        Player player = event.getPlayer();
        if(super.shouldCauseSymptom())
            if(player.equals(sufferer)){
                // One roll serves both checks: with nauseaChance 10 and vomitingChance 5, a roll
                // of 0.03 triggers both, 0.07 only nausea, and 0.2 neither.
                double roll = Math.random();
                if((roll*100)<nauseaChance){
                        // 160 ticks is eight seconds at the normal rate.
                        player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 160, 2));
                        player.sendMessage(DBUtil.tagDB() + "You feel slightly sick");
                }
                // Vomiting drops the held item on the ground
                if((roll*100)<vomitingChance && !player.getItemInHand().getType().equals(Material.AIR)){
                    // The held stack is kept before the hand slot is cleared, so the whole stack
                    // leaves the hand and is dropped where the player stands.
                    final ItemStack curItem = player.getItemInHand();
                    player.getInventory().setItemInHand(null);
                    player.getWorld().dropItemNaturally(player.getLocation(), curItem);
                    player.sendMessage(DBUtil.tagDB() + "You threw up");
                }

            }
    }

}
