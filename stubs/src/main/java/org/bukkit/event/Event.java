// Stand-in for a Bukkit event, not the real one.
package org.bukkit.event;

public abstract class Event {

	public abstract HandlerList getHandlers();

}
