package me.veldavia.diseaseborne.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Base for one plugin command. Subclasses supply the text listed by dbhelp and the handling of the
 * arguments.
 */
public abstract class DBCommand {

	private String commandName;

	public DBCommand(String commandName) {
		this.commandName = commandName;
	}

	/**
	 * Returns description of the command
	 * 
	 * @return String of description
	 */
	public abstract String description();

	/**
	 * Run the command passed with given rules
	 * 
	 * @param commandSender - person using command
	 * @param command - command that was executed
	 * @param commandLabel - command entered
	 * @param strings - arguments
	 * @return true if command is ran correctly
	 */
	public abstract boolean runCommand(CommandSender commandSender, Command command, String commandLabel,
			String[] strings);

}
