// Stand-in for the Minecraft server's Bukkit API, not the real one.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** The server: its folder holds plugins/, and it loads one plug-in as a server does. */
public class Server {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	public Server(File folder) {
		this.folder = folder;
		// Replaces any earlier server each time, whereas Bukkit.setServer throws once a server is
		// set.
		Bukkit.server = this;
	}

	public File getFolder() {
		return folder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * Matches the whole name, ignoring case; Bukkit's getPlayer also accepts the start of an
	 * online player's name.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/** Reads plugin.yml from the loader, registers its commands, creates its main class and enables it. */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, (String) description.get("name"));
		plugin.onEnable();
	}

	public Player join(String name) throws ReflectiveOperationException {
		Player player = new Player(name);
		players.put(name.toLowerCase(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/** Loads the plug-in jar named by the argument, then plays the lines typed on standard input. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
		Server server = new Server(new File("."));
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" ", 2);
			if (words.length < 2) {
				System.out.println("Unbekannte Zeile: " + line);
			} else if (words[0].equals("join")) {
				server.join(words[1]);
			} else {
				Player player = server.getPlayer(words[0].equals("op") ? words[1] : words[0]);
				if (player == null) {
					System.out.println("Nicht online: " + line);
				} else if (words[0].equals("op")) {
					player.setOp(true);
				} else if (words[1].startsWith("/")) {
					player.performCommand(words[1].substring(1));
				} else if (words[1].matches("click [1-9]")) {
					int index = words[1].charAt(6) - '1';
					server.pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(index)));
				} else {
					System.out.println("Unbekannte Zeile: " + line);
				}
			}
		}
	}
}
