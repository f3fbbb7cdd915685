/*
 * Runs the plug-in end to end on the stub server: each test starts a Server over a fresh temporary
 * folder, joins players, types commands or fires interact events, and checks flight flags,
 * inventory slots and the last chat line. MessageAPI's static fields, which the plug-in overwrites
 * from its config, are copied once and restored before each test. Calling start() twice in one
 * test builds a second server over the same folder, so a config written in between is read on
 * enable. Item_Slot n puts the fly item at inventory index n - 1.
 */
package eu.nordatix.fly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Each test loads the plug-in into a stand-in server, as a server owner's server would. */
class FlyAddonTest {

	/**
	 * Holds the value of each public MessageAPI field, read with a null target, so every such
	 * field must be static.
	 */
	private static final Map<Field, Object> DEFAULTS = new HashMap<>();

	/**
	 * JUnit gives each test a new empty folder, so no config.yml carries over from another test.
	 */
	@TempDir
	Path folder;
	private Server server;

	@BeforeAll
	static void keepDefaults() throws IllegalAccessException {
		for (Field field : MessageAPI.class.getFields()) {
			DEFAULTS.put(field, field.get(null));
		}
	}

	/** MessageAPI's fields are static: no test may see another's config. */
	@BeforeEach
	void resetMessageAPI() throws IllegalAccessException {
		for (Map.Entry<Field, Object> entry : DEFAULTS.entrySet()) {
			entry.getKey().set(null, entry.getValue());
		}
	}

	private Server start() throws Exception {
		// The constructor makes this server the one Bukkit.getServer returns, so players joined on
		// an earlier server are no longer found by name.
		server = new Server(folder.toFile());
		server.load(getClass().getClassLoader());
		return server;
	}

	private Path config() {
		// Matches JavaPlugin.init: plugins/, then the name in plugin.yml, then config.yml.
		return folder.resolve("plugins/Fly-Addon/config.yml");
	}

	private void writeConfig(String yaml) throws Exception {
		// The plugins folder exists only after a first start, so it is created here; the write
		// replaces the whole file.
		Files.createDirectories(config().getParent());
		Files.writeString(config(), yaml);
	}

	private static String last(Player player) {
		// Throws IndexOutOfBoundsException if the player has been sent nothing.
		return player.messages.get(player.messages.size() - 1);
	}

	private static void assertFlyItem(ItemStack item) {
		assertEquals(Material.MAGMA_CREAM, item.getType());
		assertEquals("§1Fly Item", item.getItemMeta().getDisplayName());
	}

	private void click(Player player, Action action, ItemStack item) throws Exception {
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, item));
	}

	@Test
	void enableWritesMissingKeysAndReadsCustomValues() throws Exception {
		start();
		// With no file present, enabling wrote the defaults; the set comparison fails on any
		// missing or extra key.
		Map<String, Object> written = new Yaml().load(Files.readString(config()));
		assertEquals(Set.of("Item_Slot", "prefix", "set_fly_allow", "set_fly_deny", "set_fly_allow_other",
				"set_fly_deny_other", "no_command", "GetByJoin"), written.keySet());

		// Only two keys remain, so the next enable must add the other six back and keep these;
		// Item_Slot 2 lands at index 1.
		writeConfig("prefix: '§eX | '\nItem_Slot: 2\n");
		Player steve = start().join("Steve");
		steve.performCommand("flyitem");
		assertFlyItem(steve.getInventory().getItem(1));
		steve.performCommand("fly");
		assertTrue(last(steve).startsWith("§eX | "));
	}

	@Test
	void flyTogglesOwnFlight() throws Exception {
		Player steve = start().join("Steve");
		steve.performCommand("fly");
		assertTrue(steve.getAllowFlight() && steve.isFlying());
		assertEquals(MessageAPI.prefix + MessageAPI.set_fly_allow, last(steve));
		steve.performCommand("fly");
		assertFalse(steve.getAllowFlight() || steve.isFlying());
		assertEquals(MessageAPI.prefix + MessageAPI.set_fly_deny, last(steve));
		steve.performCommand("fly");
		// Now allowFlight is false while the stub still reports flying, so /fly must go by
		// allowFlight and turn flight on, not off.
		steve.setAllowFlight(false); // as the server does on a change of game mode
		steve.performCommand("fly");
		assertTrue(steve.isFlying());
	}

	@Test
	void flyNameTogglesOtherPlayer() throws Exception {
		Player steve = start().join("Steve");
		Player alex = server.join("Alex");
		// Lower-case alex still finds Alex because the stub looks names up ignoring case.
		steve.performCommand("fly alex");
		assertTrue(alex.isFlying());
		assertEquals(MessageAPI.prefix + MessageAPI.set_fly_allow, last(alex));
		assertEquals("§5Fly §5| §7Der Spieler Alex darf jetzt §aFliegen", last(steve));
		steve.performCommand("fly Alex");
		assertFalse(alex.isFlying());
		assertEquals("§5Fly §5| §7Der Spieler Alex darf nun §cnicht mehr fliegen", last(steve));
		steve.performCommand("fly Alex");
		alex.setAllowFlight(false);
		steve.performCommand("fly Alex");
		assertTrue(alex.isFlying());

		steve.performCommand("fly Bob");
		assertEquals("§5Fly §5| Der Spieler ist nicht online", last(steve));
		steve.performCommand("fly Alex Bob");
		assertEquals("§5Fly §5| Verwendung: /Fly (Spieler)", last(steve));
	}

	@Test
	void flyitemPutsItemIntoItemSlot() throws Exception {
		Player steve = start().join("Steve");
		steve.performCommand("flyitem x");
		// An extra argument gets the no_command reply and gives no item.
		assertEquals(MessageAPI.prefix + MessageAPI.no_command, last(steve));
		assertNull(steve.getInventory().getItem(8));
		steve.performCommand("flyitem");
		assertFlyItem(steve.getInventory().getItem(8));
	}

	@Test
	void reloadNeedsPermissionAndReadsEditedConfig() throws Exception {
		Player steve = start().join("Steve");
		steve.performCommand("fly-addon reload");
		assertEquals("§5Fly §5| §cHierzu hast du keine Berechtigung!", last(steve));

		steve.setOp(true);
		// Op is needed because the stub grants permissions to operators only; the prefix is
		// changed on disk, so the reply proves that reload read the file.
		Files.writeString(config(), Files.readString(config()).replace("§5Fly §5| ", "§eNeu | "));
		steve.performCommand("fly-addon reload");
		assertEquals("§eNeu | §7Die Config wurde neu geladen", last(steve));

		steve.performCommand("fly-addon help");
		assertEquals("§eNeu | §c/Flyitem §8| Gibt dir ein item mitdem du fliegen kannst", last(steve));
	}

	@Test
	void rightClickWithFlyItemTogglesFlight() throws Exception {
		Player steve = start().join("Steve");
		steve.performCommand("flyitem");
		ItemStack flyItem = steve.getInventory().getItem(8);
		// Left clicks, another item and an empty hand must all leave flight off; then a right
		// click in the air turns it on and one on a block turns it off.
		click(steve, Action.LEFT_CLICK_AIR, flyItem);
		click(steve, Action.LEFT_CLICK_BLOCK, flyItem);
		click(steve, Action.RIGHT_CLICK_AIR, new ItemStack(Material.STICK));
		click(steve, Action.RIGHT_CLICK_AIR, null);
		assertFalse(steve.isFlying());
		click(steve, Action.RIGHT_CLICK_AIR, flyItem);
		assertTrue(steve.isFlying());
		click(steve, Action.RIGHT_CLICK_BLOCK, flyItem);
		assertFalse(steve.isFlying());
	}

	@Test
	void joinGivesFlyItemOnlyWithGetByJoin() throws Exception {
		// The default run has no GetByJoin, so no item is given; a fresh start with it true and
		// Item_Slot 3 puts the item at index 2.
		assertNull(start().join("Steve").getInventory().getItem(8));
		writeConfig("GetByJoin: true\nItem_Slot: 3\n");
		assertFlyItem(start().join("Alex").getInventory().getItem(2));
	}
}
