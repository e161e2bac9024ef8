/*
 * Infects a player with a chosen pathogen. With no argument the sender catches the common cold;
 * one argument names the pathogen for the sender; two arguments name the pathogen and an online
 * player to infect. Each path builds the pathogen from config values and fires a ContractEvent so
 * the listener can tell the infected player. It then records the player and pathogen in
 * DiseaseRegistry. Only some branches also start the pathogen's symptoms.
 */
package me.veldavia.diseaseborne.commands.implementation;

import me.veldavia.diseaseborne.commands.DBCommand;
import me.veldavia.diseaseborne.commands.DBUtil;
import me.veldavia.diseaseborne.illness.DiseaseRegistry;
import me.veldavia.diseaseborne.illness.events.ContractEvent;
import me.veldavia.diseaseborne.illness.implementation.CommonCold;
import me.veldavia.diseaseborne.illness.implementation.Pneumococcus;
import me.veldavia.diseaseborne.illness.implementation.Salmonella;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class DBContractCommand extends DBCommand {

	/**
	 * Plugin whose config supplies the chance values; it is also passed on to each pathogen.
	 */
	private JavaPlugin instance;

	public DBContractCommand(String commandName, JavaPlugin instance) {
		super(commandName);
		this.instance = instance;
	}

	@Override
	public String description() {
		return "Contracts a disease";
	}

	@Override
	public boolean runCommand(CommandSender commandSender, Command command, String s, String[] strings) {
		// Console senders, senders without diseaseborne.contract, and argument counts other than
		// zero to two all fall through to false.
		if (commandSender instanceof Player) {
			Player player = (Player) commandSender;
			if (commandSender.hasPermission("diseaseborne.contract")) {
				if (strings.length == 0) {
					// Same key that onEnable gives a default of 0.10.
					double sneezeChance = instance.getConfig().getDouble("diseaseborne.virus.commoncold.sneezechance");
					CommonCold dis = new CommonCold(this.instance, sneezeChance, player);
					// The contract listener appends a space and the pathogen's name to this
					// message before sending it to the player.
					Bukkit.getPluginManager().callEvent(new ContractEvent(
							DBUtil.tagDB() + "You have been infected with the", dis, player));
					// Unlike the named commoncold branch, this path does not call startSymptoms
					// before registering.
					DiseaseRegistry.instance().addInfected(player, dis);

					return true;
				} else if (strings.length == 1) {
					if (strings[0].equalsIgnoreCase("commoncold")) {
						double sneezeChance = instance.getConfig().getDouble("diseaseborne.virus.commoncold.sneezechance");
						CommonCold dis =  new CommonCold(this.instance, sneezeChance, player);
						Bukkit.getPluginManager().callEvent(new ContractEvent(
								DBUtil.tagDB() + "You have been infected with the", dis, player));
						// startSymptoms runs after the event fires and before the registry records
						// the infection.
						dis.startSymptoms();
						DiseaseRegistry.instance().addInfected(player, dis);
						return true;
					} else if (strings[0].equalsIgnoreCase("salmonella")) {
						double vomitingChance = this.instance.getConfig()
								.getDouble("diseaseborne.bacteria.salmonella.vomitingchance");
						double nauseaChance = this.instance.getConfig()
								.getDouble("diseaseborne.bacteria.salmonella.nauseachance");
						// This mixed-case key must match, letter for letter, the one given a
						// default in onEnable, since config keys are case-sensitive.
						double catchSalmonellaChance = this.instance.getConfig()
								.getDouble("diseaseborne.bacteria.salmonella.catchsalmonellaChance");
						Salmonella dis = new Salmonella(instance, nauseaChance, vomitingChance, catchSalmonellaChance,
								player);
						// No start method is called for Salmonella in this command.
						Bukkit.getPluginManager().callEvent(
								new ContractEvent(DBUtil.tagDB() + "have been infected with", dis, player));
						DiseaseRegistry.instance().addInfected(player, dis);
						return true;
					} else if (strings[0].equalsIgnoreCase("pneumo")) {
						Pneumococcus dis = new Pneumococcus(instance, player);
						Bukkit.getPluginManager().callEvent(new ContractEvent(
								DBUtil.tagDB() + "You have been infected with", dis, player));
						// Pneumococcus is started with startSequence rather than startSymptoms.
						dis.startSequence();
						DiseaseRegistry.instance().addInfected(player, dis);
						return true;
					} else {
						// An unknown name still returns true, so the error text is the only reply
						// and Bukkit shows no usage line.
						commandSender.sendMessage(DBUtil.tagDB() + "Error unknown pathogen : " + strings[0]);
						return true;
					}
				} else if (strings.length == 2) {
					if (strings[0].equalsIgnoreCase("commoncold")) {
						double sneezeChance = this.instance.getConfig().getDouble("diseaseborne.virus.commoncold.sneezechance");
						// The target is looked up by exact name each time it is used. A null
						// result means no online player has that name, and the sender is told so.
						if(Bukkit.getServer().getPlayerExact(strings[1]) == null) {
							player.sendMessage(DBUtil.tagDB() + "Error player " + strings[1] + " is not online");
							return true;
						}
						CommonCold dis = new CommonCold(this.instance, sneezeChance, Bukkit.getPlayerExact(strings[1]));
						Bukkit.getPluginManager()
								.callEvent(new ContractEvent(DBUtil.tagDB() + "You have been infected with the", dis,
										Bukkit.getServer().getPlayerExact(strings[1])));
						dis.startSymptoms();
						DiseaseRegistry.instance().addInfected(Bukkit.getServer().getPlayerExact(strings[1]), dis);
						return true;
					} else if (strings[0].equalsIgnoreCase("salmonella")) {
						double vomitingChance = this.instance.getConfig()
								.getDouble("diseaseborne.bacteria.salmonella.vomitingchance");
						double nauseaChance = this.instance.getConfig()
								.getDouble("diseaseborne.bacteria.salmonella.nauseachance");
						double catchSalmonellaChance = this.instance.getConfig()
								.getDouble("diseaseborne.bacteria.salmonella.catchsalmonellaChance");
						Salmonella dis = new Salmonella(this.instance, nauseaChance, vomitingChance,
								catchSalmonellaChance, Bukkit.getPlayerExact(strings[1]));
						if(Bukkit.getServer().getPlayerExact(strings[1]) == null) {
							player.sendMessage(DBUtil.tagDB() + "Error player " + strings[1] + " is not online");
							return true;
						}
						Bukkit.getPluginManager()
								.callEvent(new ContractEvent(DBUtil.tagDB() + "have been infected with", dis,
										Bukkit.getServer().getPlayerExact(strings[1])));
						// The infection goes to the named player, while any error goes to the
						// sender.
						DiseaseRegistry.instance().addInfected(Bukkit.getServer().getPlayerExact(strings[1]), dis);
						return true;
					} else if (strings[0].equalsIgnoreCase("pneumo")) {
						if(Bukkit.getServer().getPlayerExact(strings[1]) == null) {
							player.sendMessage(DBUtil.tagDB() + "Error player " + strings[1] + " is not online");
							return true;
						}
						Pneumococcus dis = new Pneumococcus(this.instance, Bukkit.getPlayerExact(strings[1]));
						Bukkit.getPluginManager()
								.callEvent(new ContractEvent(DBUtil.tagDB() + "You have been infected with", dis,
										Bukkit.getPlayerExact(strings[1])));
						dis.startSequence();
						DiseaseRegistry.instance().addInfected(Bukkit.getPlayerExact(strings[1]), dis);
						return true;
					}

				}
			}
		}
		// Also reached when two arguments name an unknown pathogen, since that branch has no else.
		return false;
	}

}
