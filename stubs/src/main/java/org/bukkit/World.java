// Stand-in for a Bukkit world, not the real one: it prints each item dropped.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

	private final Server server;

	public World(Server server) {
		this.server = server;
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		server.print("* " + item + " dropped at " + location);
	}

}
