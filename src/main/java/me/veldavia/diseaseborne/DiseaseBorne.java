/*
 * Starts the plugin. It wires up the commands, fills in and saves the config defaults, and
 * registers the listener that tells a player which pathogen they have contracted.
 */
package me.veldavia.diseaseborne;

import me.veldavia.diseaseborne.commands.DBCommandExecutor;
import me.veldavia.diseaseborne.immunity.ImmuneSystem;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class DiseaseBorne extends JavaPlugin {

	@Override
	public void onEnable() {
		new DBCommandExecutor(this);
		FileConfiguration config = getConfig();
		config.addDefault("diseaseborne.name", "DiseaseBorne");
		config.addDefault("diseaseborne.virus.commoncold.sneezechance", 0.10D);

		config.addDefault("diseaseborne.bacteria.salmonella.vomitingchance", 0.10);
		config.addDefault("diseaseborne.bacteria.salmonella.nauseachance", 1);
		config.addDefault("diseaseborne.bacteria.salmonella.catchsalmonellaChance", 12.0D);
		
		config.addDefault("diseaseborne.immunity.strengthmultiplier", 20);

		config.addDefault("diseaseborne.bacteria.pneumococcus.coughchance", 0.10);
		// copyDefaults makes the defaults above part of the config, so saveConfig writes out any
		// missing key and keeps values the server owner already set; the contract command reads
		// these same keys.
		config.options().copyDefaults(true);
		saveConfig();
		getServer().getPluginManager().registerEvents(new ContractListener(), this);
		new ImmuneSystem(this);
	}

	@Override
	public void onDisable() {

	}

}
