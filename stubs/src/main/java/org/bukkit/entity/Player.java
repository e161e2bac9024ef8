// Stand-in for a Bukkit player, not the real one: it prints what is done to it.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Player extends CommandSender {

	private final UUID uniqueId = UUID.randomUUID();
	private final PlayerInventory inventory = new PlayerInventory();
	private final World world;

	public Player(Server server, World world, String name) {
		super(server, name, false);
		this.world = world;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Every call gives 0, 64, 0, where Bukkit gives the player's real position.
	 */
	public Location getLocation() {
		return new Location(world, 0, 64, 0);
	}

	/**
	 * Prints the effect instead of applying it.
	 */
	public void addPotionEffect(PotionEffect effect) {
		server.print("* " + getName() + " gets " + effect);
	}

	public void setVelocity(Vector velocity) {
		server.print("* " + getName() + " moves at velocity " + velocity);
	}

}
