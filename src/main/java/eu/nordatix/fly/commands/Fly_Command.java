/*
 * Toggles flight for the sender, or for a named online player when one argument is given, and
 * tracks the players it enabled in a list. The toggle is decided by getAllowFlight rather than by
 * list membership, so flight granted elsewhere is switched off on the first call. Each change is
 * announced to the affected player, and for a target also to the sender.
 */
package eu.nordatix.fly.commands;

import eu.nordatix.fly.MessageAPI;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly_Command implements CommandExecutor {

	 /**
	  * Players granted flight through this command; shared across calls because NordaTix registers
	  * a single executor instance.
	  */
	 public ArrayList<Player> Fly = new ArrayList<Player>();
	 String msg;
	@Override
	public boolean onCommand(CommandSender Sender, Command command, String label, String[] args) {
		// Drops players who have logged off before any change, so the list does not keep offline
		// Player objects.
		Fly.removeIf(player -> !player.isOnline());
		if(Sender instanceof Player) {
			Player p = (Player) Sender;
			if (args.length == 0) {
				if (p.getAllowFlight()) {
					p.setAllowFlight(false);
					p.setFlying(false);
					Fly.remove(p);
					p.sendMessage(MessageAPI.prefix + MessageAPI.set_fly_deny);
					p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 10);
				} else {
					p.setAllowFlight(true);
					p.setFlying(true);
					Fly.add(p);
					p.sendMessage(MessageAPI.prefix + MessageAPI.set_fly_allow);
					p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 10);
				}
			} else if(args.length == 1) {
				
				// Bukkit.getPlayer finds online players only, so an offline name falls through to
				// the not-online message.
				if (Bukkit.getPlayer(args[0]) != null) {
					Player target = Bukkit.getPlayer(args[0]);
					if (!target.getAllowFlight()) {
						target.setAllowFlight(true);
						target.setFlying(true);
						Fly.add(target);
						target.sendMessage(MessageAPI.prefix + MessageAPI.set_fly_allow);
						target.playSound(target.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 10);
						// %spieler% is replaced with the target's name, so for a target called
						// Alex the sender reads the allow text with Alex in place of the
						// placeholder.
						msg = MessageAPI.prefix + MessageAPI.set_fly_allow_other;
						msg = msg.replace("%spieler%", target.getName());
						p.sendMessage(msg);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 10);
					} else {
						target.setAllowFlight(false);
						target.setFlying(false);
						Fly.remove(target);
						target.sendMessage(MessageAPI.prefix + MessageAPI.set_fly_deny);
						target.playSound(target.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 10);
						msg = MessageAPI.prefix + MessageAPI.set_fly_deny_other;
						msg = msg.replace("%spieler%", target.getName());
						p.sendMessage(msg);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 10);
					}
					
				} else {
					p.sendMessage(MessageAPI.prefix + "Der Spieler ist nicht online");
				}
				
				
			} else {
				p.sendMessage(MessageAPI.prefix + "Verwendung: /Fly (Spieler)");
			}
			
		}
		// Always true, so Bukkit never prints its own usage line; console senders get no reply.
		return true;
	}

}
