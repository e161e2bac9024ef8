// Stand-in for a Bukkit command, not the real one: the plugin only passes it on.
package org.bukkit.command;

public class Command {
}
