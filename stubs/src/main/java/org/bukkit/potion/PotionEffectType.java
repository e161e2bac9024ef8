// Stand-in for the Bukkit API's potion effect types, not the real one.
package org.bukkit.potion;

public enum PotionEffectType {
	SLOW, CONFUSION
}
