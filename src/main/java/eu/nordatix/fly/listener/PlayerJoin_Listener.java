/*
 * On each join, when the MessageAPI.GetByJoin flag is set, plays a level-up sound and puts a named
 * magma cream into a configured inventory slot; the name matches the one the interact listener
 * looks for.
 */
package eu.nordatix.fly.listener;

import eu.nordatix.fly.MessageAPI;
import eu.nordatix.fly.NordaTix;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerJoin_Listener implements Listener {

    public PlayerJoin_Listener(NordaTix plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void PlayerJoinListenerFly(PlayerJoinEvent e) {
        Player p = e.getPlayer();
            if (MessageAPI.GetByJoin) {
                p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10.0f, 10.0f);
                ItemStack item = new ItemStack(Material.MAGMA_CREAM);
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName("§1Fly Item");
                item.setItemMeta(meta);
                // Item_Slot counts from 1, so a value of 1 writes inventory index 0, replacing
                // whatever was there.
                p.getInventory().setItem(MessageAPI.Item_Slot - 1, item);
            }

        }
    }
