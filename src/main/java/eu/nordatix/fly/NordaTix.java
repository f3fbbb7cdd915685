/*
 * Starts the plugin: on enable it stores itself in a static field, registers three command
 * executors and two listeners, then syncs each config key with MessageAPI. A key missing from the
 * config is written with the current MessageAPI value as its default, and a key that is present
 * overwrites the matching MessageAPI field. loadConfig repeats that sync and is static, so the
 * reload command can call it through instance after reloadConfig.
 */
package eu.nordatix.fly;

import eu.nordatix.fly.commands.Fly_Addon_Command;
import eu.nordatix.fly.commands.Fly_Command;
import eu.nordatix.fly.commands.GetFlyItem_Command;
import eu.nordatix.fly.listener.PlayerInteract_Listener;
import eu.nordatix.fly.listener.PlayerJoin_Listener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class NordaTix extends JavaPlugin {
	
	/**
	 * Set first in onEnable; loadConfig and the reload command reach the plugin through it, so it
	 * must be assigned before either runs.
	 */
	public static NordaTix instance; 
	private NordaTix plugin;
	public void onEnable() {
	instance = this;
	FileConfiguration config = instance.getConfig();
	Bukkit.getConsoleSender().sendMessage("Fly-Addon Starded");
	registerCommands();
	registerListener();
	//Config Auslesen und Funktionen

	if (!config.contains("Item_Slot")) {
		config.set("Item_Slot", MessageAPI.Item_Slot);
	} else {
		// The value is turned into text and then parsed, so both 9 and "9" in the file give 9; a
		// non-numeric value makes Integer.valueOf throw a NumberFormatException.
		MessageAPI.Item_Slot = Integer.valueOf(config.get("Item_Slot").toString());
	}
	
	if (!config.contains("prefix"))  {
		config.set("prefix", MessageAPI.prefix);
	} else {
		MessageAPI.prefix = config.get("prefix").toString();
	}
	
	if (!config.contains("set_fly_allow")) {
		config.set("set_fly_allow", MessageAPI.set_fly_allow);
	} else {
		MessageAPI.set_fly_allow = config.get("set_fly_allow").toString();
	}
	
	if (!config.contains("set_fly_deny")) {
		config.set("set_fly_deny", MessageAPI.set_fly_deny);
	} else {
		MessageAPI.set_fly_deny = config.get("set_fly_deny").toString();
	}
	
	if (!config.contains("set_fly_deny_other")) {
		config.set("set_fly_deny_other", MessageAPI.set_fly_deny_other);
	} else {
		MessageAPI.set_fly_deny_other = config.get("set_fly_deny_other").toString();
	}	
	
	if (!config.contains("set_fly_allow_other")) {
		config.set("set_fly_allow_other", MessageAPI.set_fly_allow_other);
	} else {
		MessageAPI.set_fly_allow_other = config.get("set_fly_allow_other").toString();
	}	
	
	if (!config.contains("no_command")) {
		config.set("no_command", MessageAPI.no_command);
	} else {
		MessageAPI.no_command = config.get("no_command").toString();
	}
	
	if (!config.contains("GetByJoin")) {
		config.set("GetByJoin", MessageAPI.GetByJoin);
	} else {
		// Only a stored Boolean true enables it; anything else, including the quoted string
		// "true", leaves it false.
		if (config.get("GetByJoin").equals(true)) {
			MessageAPI.GetByJoin = true;
		} else {
			MessageAPI.GetByJoin = false;
		}
	}
	
	// Writes the defaults added above to the config file on disk; loadConfig then reads the same
	// keys again from the in-memory config.
	saveConfig();
	loadConfig();
	
	}
	
	//Commands
	public void registerCommands() {
		// getCommand returns null for a name not declared in plugin.yml, so each of these three
		// commands must be listed there.
		getCommand("fly").setExecutor(new Fly_Command());
		getCommand("flyitem").setExecutor(new GetFlyItem_Command());		
		getCommand("fly-addon").setExecutor(new Fly_Addon_Command());
	}
	//Listiner
	public void registerListener() {
		// The listeners are only constructed here and not stored; each receives this plugin
		// instance.
		new PlayerInteract_Listener(this);
		new PlayerJoin_Listener(this);
	}
	//Config
	public static void loadConfig() {
		FileConfiguration config = instance.getConfig();
		
		if (!config.contains("prefix")) {
			config.set("prefix", "§5Fly §5| ");
		} else {
			MessageAPI.prefix = config.get("prefix").toString();
		}

		if (!config.contains("Item_Slot")) {
			// The default is stored here as the string "9"; the parse below still reads it as 9 on
			// the next load.
			config.set("Item_Slot", "9");
		} else {
			MessageAPI.Item_Slot = Integer.valueOf(config.get("Item_Slot").toString());
		}
		
		if (!config.contains("no_command")) {
			config.set("no_command", "§4Dieser Command existiert nicht!");
		} else {
			MessageAPI.no_command = config.get("no_command").toString();
		}
		
		if (!config.contains("set_fly_allow")) {
			config.set("set_fly_allow", "§7Du §2Darfst §7Jetzt  §2fliegen");
		} else {
			MessageAPI.set_fly_allow = config.get("set_fly_allow").toString();
		}
		
		if (!config.contains("GetByJoin")) {
			config.set("GetByJoin", false);
		} else {
			if (config.get("GetByJoin").equals(true)) {
				MessageAPI.GetByJoin = true;
			} else {
				MessageAPI.GetByJoin = false;
			}
		}
		
		if (!config.contains("set_fly_deny")) {
			config.set("set_fly_deny", "§7Du du darfst nun §anicht mehr  fliegen");
		} else {
			MessageAPI.set_fly_deny = config.get("set_fly_deny").toString();
		}
		
		if (!config.contains("set_fly_deny_other")) {
			config.set("set_fly_deny_other", "§7Der Spieler %spieler% darf nun §cnicht mehr fliegen");
		} else {
			MessageAPI.set_fly_deny_other = config.get("set_fly_deny_other").toString();
		}	
		
		if (!config.contains("set_fly_allow_other")) {
			config.set("set_fly_allow_other", "§7Der Spieler %spieler% darf jetzt §aFliegen");
		} else {
			MessageAPI.set_fly_allow_other = config.get("set_fly_allow_other").toString();
		}	
	}	
}
