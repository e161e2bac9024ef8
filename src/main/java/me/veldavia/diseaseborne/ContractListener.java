package me.veldavia.diseaseborne;

import me.veldavia.diseaseborne.illness.events.ContractEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Registered in onEnable; tells the player of every ContractEvent the contract command fires.
 */
public class ContractListener implements Listener {

	@EventHandler
	public void onContractEvent(ContractEvent ev) {
		ev.getPlayer().sendMessage(ev.getMessage() + " " + ev.getPathogen().getName());
	}
	
}
