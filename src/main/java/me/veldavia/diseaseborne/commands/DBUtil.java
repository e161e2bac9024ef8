/*
 * Shared helpers for the commands: a coloured chat prefix, a lookup of an online player by UUID,
 * and a score for how complex a pathogen is.
 */
package me.veldavia.diseaseborne.commands;

import java.util.UUID;

import me.veldavia.diseaseborne.illness.pathogen.Pathogen;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class DBUtil {

	/**
	 * 
	 * @return String in the format of plugin tag
	 */
	public static String tagDB() {
		// Reads the version of the plugin loaded under the name DiseaseBorne, so that name must
		// match the loaded plugin.
		return ChatColor.DARK_AQUA + "-[" + ChatColor.DARK_PURPLE + " DiseaseBorne "
				+ Bukkit.getPluginManager().getPlugin("DiseaseBorne").getDescription().getVersion()
				+ ChatColor.DARK_AQUA + " ]- " + ChatColor.RESET;
	}

	/**
	 * 
	 * @param uuid - uuid to check for
	 * @return player that has uuid attached
	 */
	public static Player getPlayerByUUID(UUID uuid) {
		for (Player p : Bukkit.getServer().getOnlinePlayers())
			if (p.getUniqueId().equals(uuid))
				return p;
		// Only online players are searched, so an offline or unknown UUID gives null.
		return null;
	}

	/**
	 * 
	 * @param pathogen - pathogen to calc
	 * @return Integer of complexity
	 */
	public static int calcComplexityOfPathogen(Pathogen pathogen) {
		int pathSeverity = 0;
		switch (pathogen.getPathogenSeverity()) {
		case CRITICAL: {
			pathSeverity = 4;
			break;
		}
		case TERMINAL: {
			pathSeverity = 5;
			break;
		}
		case MAJOR: {
			pathSeverity = 3;
			break;
		}
		case MINOR: {
			pathSeverity = 1;
			break;
		}
		case MODERATE: {
			pathSeverity = 2;
			break;
		}
		default:
			break;
		}

		int pathInfectivity = 0;
		switch (pathogen.getPathogenInfectivity()) {
		case EXTREME: {
			pathInfectivity = 5;
			break;
		}
		case MAJOR:
			pathInfectivity = 4;
			break;
		case MILD:
			pathInfectivity = 2;
			break;
		case MODERATE:
			pathInfectivity = 3;
			break;
		case NONCONTAGIOUS:
			pathInfectivity = 1;
			break;
		default:
			break;
		}

		

		int symptomCount = pathogen.getSymptoms().length;

		// Severity and infectivity each score 1 to 5. For example, MAJOR severity (3), MODERATE
		// infectivity (3) and two symptoms give 3 * 3 * 2 = 18. A level with no case stays 0 and
		// makes the whole result 0, and so do zero symptoms.
		return pathInfectivity * pathSeverity * symptomCount;
	}

}
