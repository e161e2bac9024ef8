// Stand-in for the Bukkit API's materials, not the real one: only those that the plugin names.
package org.bukkit;

public enum Material {
	AIR, DIRT, PORK, RAW_BEEF, COOKED_BEEF, RAW_CHICKEN, COOKED_CHICKEN, RAW_FISH, COOKED_FISH
}
