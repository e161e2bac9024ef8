/*
 * Lists every registered command name with its description, using the description map that the
 * executor fills.
 */
package me.veldavia.diseaseborne.commands.implementation;

import java.util.HashMap;
import java.util.Iterator;

import me.veldavia.diseaseborne.commands.DBCommand;
import me.veldavia.diseaseborne.commands.DBUtil;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DBHelpCommand extends DBCommand {

	/**
	 * Same map object the executor writes to, so it holds the entries added after this command is
	 * built.
	 */
	private HashMap<String, String> descriptions;
	public DBHelpCommand(String commandName, HashMap<String, String> descriptions) {
		super(commandName);
		this.descriptions = descriptions;
	}

	@Override
	public String description() {
		return "Help command for DiseaseBorne plugin";
	}

	private void iterateDescriptions(CommandSender cs) {
		Iterator<String> names = descriptions.keySet().iterator();
		Iterator<String> descs = descriptions.values().iterator();
		StringBuilder sb = new StringBuilder();
		cs.sendMessage(DBUtil.tagDB() + "Commands:");
		// Names and descriptions are paired by advancing the key and value iterators of the one
		// map together, and each line starts with the tag prefix.
		while(names.hasNext() && descs.hasNext()) {
			sb.append(DBUtil.tagDB() + ChatColor.RED + names.next() + ChatColor.DARK_BLUE + " : " + ChatColor.RESET + descs.next() + "\n");
		}
		cs.sendMessage(sb.toString());
	}
	
	@Override
	public boolean runCommand(CommandSender commandSender, Command command, String s, String[] strings) {
		if (commandSender instanceof Player) {
			// A player without diseaseborne.help gets no message and false, while a console sender
			// gets an error and false.
			if(commandSender.hasPermission("diseaseborne.help")) {
				iterateDescriptions(commandSender);
				return true;
			}	
		} else {
			commandSender.sendMessage(DBUtil.tagDB() + "Error sender must be player.");
		}
		return false;
	}

}
