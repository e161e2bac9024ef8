// Stand-in for the Bukkit API's chat colours, not the real one: each is a section sign and its code.
package org.bukkit;

public enum ChatColor {

	DARK_BLUE('1'), DARK_AQUA('3'), DARK_PURPLE('5'), RED('c'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

}
