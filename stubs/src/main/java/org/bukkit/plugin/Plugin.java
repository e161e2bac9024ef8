// Stand-in for the Bukkit API's plugin type, not the real one.
package org.bukkit.plugin;

public interface Plugin {

	PluginDescriptionFile getDescription();

	void onEnable();

	void onDisable();

}
