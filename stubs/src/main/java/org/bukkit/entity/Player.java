// Stand-in for the Minecraft server's Bukkit API, not the real one.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	/** What the player has been told, for the tests to read. */
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private final Location location = new Location();
	private boolean allowFlight, flying, op;

	public Player(String name) {
		this.name = name;
	}

	public void print(String line) {
		System.out.println("[" + name + "] " + line);
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		print(message);
	}

	public boolean isOnline() {
		return Bukkit.getServer().getPlayer(name) == this;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		// Leaves flying as it was; in Bukkit, setAllowFlight(false) also stops a flying player.
		this.allowFlight = allowFlight;
		print("setAllowFlight " + allowFlight);
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		// Accepts true without allowFlight, where Bukkit throws IllegalArgumentException.
		this.flying = flying;
		print("setFlying " + flying);
	}

	public void setOp(boolean op) {
		this.op = op;
		print("setOp " + op);
	}

	/** No plugin.yml declares a permission, so each has Bukkit's default: operators only. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("playSound " + sound);
	}

	public Location getLocation() {
		return location;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public boolean performCommand(String line) {
		String[] words = line.split(" ");
		PluginCommand command = Bukkit.getServer().getPluginCommand(words[0]);
		if (command == null) {
			sendMessage("Unbekannter Befehl: /" + words[0]);
			return false;
		}
		return command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
