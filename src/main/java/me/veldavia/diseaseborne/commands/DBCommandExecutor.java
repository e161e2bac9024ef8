/*
 * Routes the three plugin commands, dbhelp, dbcontract and dbcure, to their DBCommand objects. The
 * constructor builds a name-to-command map and a shared name-to-description map, and binds itself
 * as Bukkit's executor for each name. onCommand then matches the typed label against the map and
 * passes the sender and arguments on.
 */
package me.veldavia.diseaseborne.commands;

import java.util.HashMap;

import me.veldavia.diseaseborne.commands.implementation.DBContractCommand;
import me.veldavia.diseaseborne.commands.implementation.DBCureCommand;
import me.veldavia.diseaseborne.commands.implementation.DBHelpCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class DBCommandExecutor implements CommandExecutor {

	private JavaPlugin instance;
	private HashMap<String, DBCommand> commands;
	/**
	 * Shared by reference with the help command, so the entries added in loadCommands after that
	 * command is built still show up in its listing.
	 */
	private HashMap<String, String> descriptions;

	public DBCommandExecutor(JavaPlugin instance) {
		commands = new HashMap<>();
		descriptions = new HashMap<>();
		this.instance = instance;
		loadCommands();
	}

	private void loadCommands() {
		commands.put("dbhelp", new DBHelpCommand("dbhelp", descriptions));
		commands.put("dbcontract", new DBContractCommand("dbcontract", instance));
		commands.put("dbcure", new DBCureCommand("dbcure"));
		for (String s : commands.keySet()) {
			// Each key must be a command declared for the plugin, since getPluginCommand gives
			// null for an unknown name.
			Bukkit.getPluginCommand(s).setExecutor(this);
			descriptions.put(s, commands.get(s).description());
		}
	}

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
		// Labels match case-insensitively. dbhelp runs with any arguments, while dbcontract and
		// dbcure only run with zero, one or two. Any other count, or a label matching no key, ends
		// in false.
		for (String commandName : commands.keySet()) {
			if (commandName.equalsIgnoreCase(s))
				if (s.equalsIgnoreCase("dbhelp"))
					return commands.get(commandName).runCommand(commandSender, command, s, strings);
				if (commandName.equalsIgnoreCase(s))
					if (s.equalsIgnoreCase("dbcontract"))
						if (strings.length == 0) {
							return commands.get(commandName).runCommand(commandSender, command, s, strings);
						}
						else if (strings.length == 1) {
							// With one argument a new DBContractCommand, built from the same
							// plugin, replaces the stored one before it runs; dbcure is swapped
							// the same way below.
							commands.put("dbcontract", new DBContractCommand("dbcontract", instance));
							return commands.get(commandName).runCommand(commandSender, command, s, strings);
						}
						else if (strings.length == 2) {
							return commands.get(commandName).runCommand(commandSender, command, s, strings);
						}
				if (commandName.equalsIgnoreCase(s))
					if (s.equalsIgnoreCase("dbcure"))
						if (strings.length == 0) {
							return commands.get(commandName).runCommand(commandSender, command, s, strings);
						}
						else if (strings.length == 1) {
							commands.put("dbcure", new DBCureCommand("dbcure"));
							return commands.get(commandName).runCommand(commandSender, command, s, strings);
						}
						else if (strings.length == 2)
							return commands.get(commandName).runCommand(commandSender, command, s, strings);
		}
		// False makes Bukkit reply with the command's usage text.
		return false;
	}

}
