// Stand-in for the Minecraft server's Bukkit API, not the real one.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	private Server server;
	private File configFile;
	private FileConfiguration config;

	/** Called by the server that loads the plug-in, before onEnable. */
	public void init(Server server, String name) {
		this.server = server;
		configFile = new File(server.getFolder(), "plugins/" + name + "/config.yml");
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		config.load(configFile);
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}
}
