// Stand-in for the Bukkit API's listener type, not the real one.
package org.bukkit.event;

public interface Listener {
}
