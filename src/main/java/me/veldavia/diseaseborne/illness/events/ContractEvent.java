/*
 * Holds a message, a pathogen and a player, set once in the constructor and only read back
 * afterwards; every instance shares one static handler list, which both getHandlers and
 * getHandlerList return.
 */
package me.veldavia.diseaseborne.illness.events;

import me.veldavia.diseaseborne.illness.pathogen.Pathogen;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by the contract command before the registry records the pathogen for the player.
 */
public class ContractEvent extends Event {

	private static final HandlerList handlers = new HandlerList();

	private String message;
	private Pathogen pathogen;
	private Player player;

	public ContractEvent(String message, Pathogen pathogen, Player player) {
		this.message = message;
		this.pathogen = pathogen;
		this.player = player;
	}

	public String getMessage() {
		return message;
	}

	public Pathogen getPathogen() {
		return pathogen;
	}

	public Player getPlayer() {
		return player;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	/**
	 * Bukkit finds an event's listeners through this static method, so it must exist alongside
	 * getHandlers.
	 */
	public static HandlerList getHandlerList() {
		return handlers;
	}

}
