/*
 * Turns a right click, in the air or on a block, with an item named like the join item (case
 * ignored) into the player running the fly command.
 */
package eu.nordatix.fly.listener;

import eu.nordatix.fly.NordaTix;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract_Listener implements Listener{
    public PlayerInteract_Listener(NordaTix plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerInteractFly(PlayerInteractEvent e) {

        Player p = e.getPlayer();

        if (e.getItem() != null) {

            // Any exception thrown while reading the item's name is ignored, so such items just do
            // nothing.
            try {
                if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
                        && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§1Fly Item")) {
                    p.performCommand("fly");
                }
            } catch (Exception e1) {
            }
        }
    }
}
