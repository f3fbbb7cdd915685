/*
 * Gives a player who sends the command with no arguments a magma cream named Fly Item in the
 * configured hotbar slot; any arguments get the no_command message instead.
 */
package eu.nordatix.fly.commands;

import eu.nordatix.fly.MessageAPI;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GetFlyItem_Command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender Sender, Command command, String label, String[] args) {
		if(Sender instanceof Player) {
			Player p = (Player) Sender;
			if (args.length == 0) {
				p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 10);
				ItemStack item = new ItemStack(Material.MAGMA_CREAM);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("§1Fly Item");
				item.setItemMeta(meta);
				// Item_Slot is one-based, so the default 9 becomes index 8, the last hotbar slot;
				// setItem replaces whatever was in that slot.
				p.getInventory().setItem(MessageAPI.Item_Slot - 1, item);
			} else {
				p.sendMessage(MessageAPI.prefix + MessageAPI.no_command);
			} 
		}
		return true;
	} 
	
}
