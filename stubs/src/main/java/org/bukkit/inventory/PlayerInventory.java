// Stand-in for the Minecraft server's Bukkit API, not the real one.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory {

	private final Player owner;
	private final ItemStack[] items = new ItemStack[36];

	public PlayerInventory(Player owner) {
		this.owner = owner;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
		owner.print("setItem " + index + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
	}
}
