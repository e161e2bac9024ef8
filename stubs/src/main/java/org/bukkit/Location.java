// Stand-in for a Bukkit location, not the real one.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

	private final Vector position;

	public Location(World world, double x, double y, double z) {
		position = new Vector(x, y, z);
	}

	@Override
	public String toString() {
		return position.toString();
	}

}
