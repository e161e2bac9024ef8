/*
 * Fights each pathogen a player contracts over time. A contract event queues the pathogen and
 * immediately drains the queue, starting one repeating task per pathogen that reports progress in
 * tenths and, after ten steps, removes the infection from the disease registry. A task stops early
 * if the registry no longer lists its pathogen for that player. Steps are spaced by the pathogen's
 * complexity scaled by a configured multiplier.
 */
package me.veldavia.diseaseborne.immunity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import me.veldavia.diseaseborne.commands.DBUtil;
import me.veldavia.diseaseborne.illness.DiseaseRegistry;
import me.veldavia.diseaseborne.illness.events.ContractEvent;
import me.veldavia.diseaseborne.illness.pathogen.Pathogen;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class ImmuneSystem implements Listener {
    private JavaPlugin instance;
    /**
     * Copy-on-write lets fightPathogens remove entries while looping, because the loop runs over a
     * snapshot; being a set, a pathogen queued twice is held once.
     */
    private Set<Pathogen> pathogensToFight = new CopyOnWriteArraySet<Pathogen>();

    public ImmuneSystem(JavaPlugin instance) {
        this.instance = instance;
        instance.getServer().getPluginManager().registerEvents(this, instance);
    }

    /**
     * Starts a repeating task for each queued pathogen that reports progress to the player
     * and removes the infection once fully fought.
     */
    public void fightPathogens(Player player){
        // Every queued pathogen is started for the player passed in, whichever event queued it.
        for(Pathogen pathogen: pathogensToFight) {
            final String pathogenName = pathogen.getName();
            final int complexity = DBUtil.calcComplexityOfPathogen(pathogen);
            double strengthMultiplier = instance.getConfig().getDouble("diseaseborne.immunity.strengthmultiplier");
            final BukkitRunnable bukkitRunnable = new BukkitRunnable() {
                private int complexProgress = 0;

                @Override
                public void run() {
                    // Progress only advances while the registry still lists this pathogen for the
                    // player; once it is removed by other means, the task stops.
                    if(DiseaseRegistry.instance().getPathogensFromPlayer(player).contains(pathogen)) {
                        // Each step adds complexity*20 and the limit is ten steps: for complexity
                        // 3 progress runs 60, 120 … 600, the message shows (60/60)*10 = 10% up to
                        // 100%, and the eleventh run ends the fight.
                        if(complexProgress < complexity * 20 * 10) {
                            complexProgress += complexity * 20;
                            player.sendMessage(DBUtil.tagDB() + pathogenName + " " + ChatColor.DARK_BLUE + ":" + ChatColor.RESET + " " + ((complexProgress/(complexity*20)) * 10) + "% has been completed");
                        } else {
                            cancel();
                            player.sendMessage(DBUtil.tagDB() + pathogenName + " " + ChatColor.DARK_BLUE + ":" + " " + ChatColor.RESET + "has been successfully fought. You are now immune to it.");
                            DiseaseRegistry.instance().removeInfected(player, pathogen);
                        }
                    } else {
                        cancel();
                    }
                }
            };
            // The period is complexity times the multiplier, cut to whole ticks: complexity 4 with
            // multiplier 2.5 gives 10 ticks between steps.
            bukkitRunnable.runTaskTimer(instance, 5L, (long) (complexity * strengthMultiplier));
            pathogensToFight.remove(pathogen);
        }
    }

    @EventHandler
    public void onContract(ContractEvent contractEvent){
        Player sufferer = contractEvent.getPlayer();

        pathogensToFight.add(contractEvent.getPathogen());
        fightPathogens(sufferer);
    }
}
