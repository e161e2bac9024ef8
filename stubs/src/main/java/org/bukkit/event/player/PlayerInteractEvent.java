// Stand-in for the Bukkit event of a player clicking, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent {

	private static final HandlerList handlers = new HandlerList();
	private final Action action;

	public PlayerInteractEvent(Player player, Action action) {
		super(player);
		this.action = action;
	}

	public Action getAction() {
		return action;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

}
