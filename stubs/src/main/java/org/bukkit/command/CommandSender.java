// Stand-in for a Bukkit command sender, not the real one: the console, or a player. An operator
// has every permission.
package org.bukkit.command;

import org.bukkit.Server;

public class CommandSender {

	protected final Server server;
	private final String name;
	private boolean op;

	public CommandSender(Server server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		for (String line : message.split("\n"))
			server.print("[" + name + "] " + line);
	}

}
