/*
 * Handles /fly-addon for players only. A single argument reload from a player with the
 * config.reload permission rereads the config file and refreshes MessageAPI; a single argument
 * from a player without that permission gets a refusal, and any other input shows the help lines.
 */
package eu.nordatix.fly.commands;

import eu.nordatix.fly.MessageAPI;
import eu.nordatix.fly.NordaTix;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly_Addon_Command implements CommandExecutor {


	@Override
	public boolean onCommand(CommandSender Sender, Command command, String label, String[] args) {
		if(Sender instanceof Player) {
			Player p = (Player) Sender;
			if (args.length == 1) {
				if (p.hasPermission("config.reload")) {
					if (args[0].equalsIgnoreCase("reload")) {
						// reloadConfig must run before loadConfig, otherwise loadConfig would copy
						// the old in-memory values back into MessageAPI.
						NordaTix.instance.reloadConfig();   
						NordaTix.loadConfig();
						p.sendMessage(MessageAPI.prefix + "§7Die Config wurde neu geladen");
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 10);
					} else {
						p.sendMessage(MessageAPI.prefix + "§c/Fly-addon reload §8| §7Reloaded die Config des Plugins");
						p.sendMessage(MessageAPI.prefix + "§c/Fly §8| Lässt dich oder jemanden anderen fliegen"); 
						p.sendMessage(MessageAPI.prefix + "§c/Flyitem §8| Gibt dir ein item mitdem du fliegen kannst");
					}
				} else {
					p.sendMessage(MessageAPI.prefix + "§cHierzu hast du keine Berechtigung!");
				}
			} else {
				p.sendMessage(MessageAPI.prefix + "§c/Fly-Addon reload §8| §7Reloaded die Config des Plugins");
				p.sendMessage(MessageAPI.prefix + "§c/Fly §8| Lässt dich oder jemanden anderen fliegen");
				p.sendMessage(MessageAPI.prefix + "§c/Flyitem §8| Gibt dir ein item mitdem du fliegen kannst");
			}
		}
		// Returning true stops Bukkit from printing the usage text; console senders get no reply
		// at all.
		return true;
	}
}
