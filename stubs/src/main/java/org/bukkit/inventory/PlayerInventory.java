// Stand-in for a Bukkit player inventory, not the real one: only the item in hand, AIR when empty.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

	private ItemStack itemInHand = new ItemStack(Material.AIR, 0);

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item == null ? new ItemStack(Material.AIR, 0) : item;
	}

}
