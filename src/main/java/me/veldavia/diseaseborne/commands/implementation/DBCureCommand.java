/*
 * Removes pathogens from a player through DiseaseRegistry. No argument clears every pathogen the
 * sender has; one argument clears all pathogens of the named kind from the sender; two arguments
 * clear that kind from the online player named second. Matching is by class with instanceof, so
 * every pathogen object of that class that the registry returns for the player is removed.
 */
package me.veldavia.diseaseborne.commands.implementation;

import me.veldavia.diseaseborne.commands.DBCommand;
import me.veldavia.diseaseborne.commands.DBUtil;
import me.veldavia.diseaseborne.illness.DiseaseRegistry;
import me.veldavia.diseaseborne.illness.implementation.CommonCold;
import me.veldavia.diseaseborne.illness.implementation.Pneumococcus;
import me.veldavia.diseaseborne.illness.implementation.Salmonella;
import me.veldavia.diseaseborne.illness.pathogen.Pathogen;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DBCureCommand extends DBCommand {

	public DBCureCommand(String commandName) {
		super(commandName);
	}

	@Override
	public String description() {
		return "Cure yourself of a pathogen";
	}

	@Override
	public boolean runCommand(CommandSender commandSender, Command command, String s, String[] strings) {
		// Console senders, senders lacking diseaseborne.cure, and more than two arguments return
		// false.
		if (commandSender instanceof Player) {
			Player player = (Player) commandSender;
			if (commandSender.hasPermission("diseaseborne.cure")) {
				if (strings.length == 0) {
					// Cure yourself of all pathogens
					if (!DiseaseRegistry.instance().hasIllness(player)) {
						// Only this path checks for any illness first; the named cures below send
						// their success message even when no pathogen matched.
						player.sendMessage(DBUtil.tagDB() + "Error you have no pathogens");
						return true;
					}
					for (Pathogen d : DiseaseRegistry.instance().getPathogensFromPlayer(player)) {
						DiseaseRegistry.instance().removeInfected(player, d);
					}
					player.sendMessage(DBUtil.tagDB() + "You have been cured of all ailments");
					return true;
				} else if (strings.length == 1) {
					if (strings[0].equalsIgnoreCase("commoncold")) {
						// Every CommonCold the sender carries is removed, so several of one kind
						// all go at once; the other names work the same way with their own class.
						for (Pathogen p : DiseaseRegistry.instance().getPathogensFromPlayer(player))
							if (p instanceof CommonCold) {
								DiseaseRegistry.instance().removeInfected(player, p);
							}
						player.sendMessage(DBUtil.tagDB() + "You have been cured of the Common Cold");
						return true;
					} else if (strings[0].equalsIgnoreCase("salmonella")) {
						for (Pathogen p : DiseaseRegistry.instance().getPathogensFromPlayer(player))
							if (p instanceof Salmonella) {
								DiseaseRegistry.instance().removeInfected(player, p);
							}
						player.sendMessage(DBUtil.tagDB() + "You have been cured of Salmonellosis");
						return true;
					} else if (strings[0].equalsIgnoreCase("pneumo")) {
						for (Pathogen p : DiseaseRegistry.instance().getPathogensFromPlayer(player))
							if (p instanceof Pneumococcus) {
								DiseaseRegistry.instance().removeInfected(player, p);
							}
						player.sendMessage(DBUtil.tagDB() + "You have been cured of Pneumonia");
						return true;
					} else {
						// An unknown name still returns true, so the error text is the only reply.
						commandSender.sendMessage(DBUtil.tagDB() + "Error unknown pathogen : " + strings[0]);
						return true;
					}
					// Cure specific player
				} else if (strings.length == 2) {
					if (strings[0].equalsIgnoreCase("commoncold")) {
						// The target is fetched by exact name each time it is used, and this null
						// check stops the cure when no online player has that name.
						if(Bukkit.getServer().getPlayerExact(strings[1]) == null) {
							player.sendMessage(DBUtil.tagDB() + "Error player " + strings[1] + " is not online");
							return true;
						}
						for (Pathogen p : DiseaseRegistry.instance()
								.getPathogensFromPlayer(Bukkit.getPlayerExact(strings[1])))
							if (p instanceof CommonCold) {
								DiseaseRegistry.instance().removeInfected(Bukkit.getServer().getPlayerExact(strings[1]),
										p);
							}
						// The success message goes to the cured target, not to the sender who ran
						// the command.
						Bukkit.getServer().getPlayerExact(strings[1])
								.sendMessage(DBUtil.tagDB() + "You have been cured of the Common Cold");
						return true;
					} else if (strings[0].equalsIgnoreCase("salmonella")) {
						if(Bukkit.getServer().getPlayerExact(strings[1]) == null) {
							player.sendMessage(DBUtil.tagDB() + "Error player " + strings[1] + " is not online");
							return true;
						}
						for (Pathogen p : DiseaseRegistry.instance()
								.getPathogensFromPlayer(Bukkit.getPlayerExact(strings[1])))
							if (p instanceof Salmonella) {
								DiseaseRegistry.instance().removeInfected(Bukkit.getServer().getPlayerExact(strings[1]),
										p);
							}
						Bukkit.getServer().getPlayerExact(strings[1])
								.sendMessage(DBUtil.tagDB() + "You have been cured of Salmonellosis");
						return true;
					} else if (strings[0].equalsIgnoreCase("pneumo")) {
						if(Bukkit.getServer().getPlayerExact(strings[1]) == null) {
							player.sendMessage(DBUtil.tagDB() + "Error player " + strings[1] + " is not online");
							return true;
						}
						for (Pathogen p : DiseaseRegistry.instance()
								.getPathogensFromPlayer(Bukkit.getPlayerExact(strings[1])))
							if (p instanceof Pneumococcus) {
								DiseaseRegistry.instance().removeInfected(Bukkit.getServer().getPlayerExact(strings[1]),
										p);
							}
						Bukkit.getServer().getPlayerExact(strings[1])
								.sendMessage(DBUtil.tagDB() + "You have been cured of Pneumonia");
						return true;
					} else {
						// With an unknown pathogen the target name is never checked, so only the
						// pathogen error is sent.
						commandSender.sendMessage(DBUtil.tagDB() + "Error unknown pathogen : " + strings[0]);
						return true;
					}
				}
			}
		}
		// False lets Bukkit show the command's usage text.
		return false;
	}

}
