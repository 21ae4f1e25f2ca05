package aaron.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import aaron.ws.main.main;
import aaron.ws.standin.Server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs each job through the stand-in server with the plug-in loaded from plugin.yml, in a fresh
 * plugins/ folder under target/test-run.
 */
class WarpSystemTest {

	/**
	 * Every command the plug-in must register; enableWritesConfigAndRegistersCommands checks that
	 * each one has an executor after onEnable.
	 */
	private static final String[] COMMANDS = { "delwarp", "setwarp", "warp", "warplist", "setspawn", "spawn", "msg",
			"reply", "gamemode", "chatclear", "sun", "rain", "day", "night", "heal", "food", "walkspeed", "flyspeed",
			"clear", "kill" };
	/**
	 * Resolved against the working directory, like the plugins/ folder that start wipes, so each
	 * test begins with no warps.
	 */
	private static final File WARPS = new File("plugins/Warp-System", "warps.yml");

	/**
	 * Collects everything printed to System.out during a test; output drains it.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Kept so restore can put the real System.out back.
	 */
	private final PrintStream stdout = System.out;
	private Server server;
	private Player alex;
	private Player bob;

	/**
	 * Order matters here. The old plugins/ tree is removed before load so onEnable writes a fresh
	 * config.yml, and System.out is swapped before load so the enable banner is captured.
	 */
	@BeforeEach
	void start() throws Exception {
		Path plugins = new File("plugins").toPath();
		if (Files.exists(plugins)) {
			try (Stream<Path> paths = Files.walk(plugins)) {
				// Reverse order lists children before their parents, so each directory is already
				// empty when it is deleted.
				paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		// Autoflush with UTF-8, matching the decoding in output, so '§' and umlauts arrive intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		server.load(getClass().getClassLoader());
		alex = server.join("Alex");
		// Alex is made operator and Bob is not; the tests rely on Alex being allowed and Bob being
		// denied.
		alex.setOp(true);
		bob = server.join("Bob");
	}

	@AfterEach
	void restore() {
		System.setOut(stdout);
	}

	/**
	 * Returns what was printed since the last call and empties the buffer, so each call sees only
	 * new text.
	 */
	private String output() {
		String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
		out.reset();
		return text;
	}

	/**
	 * Drains earlier output first, so the returned text holds only what this one command printed.
	 */
	private String run(CommandSender sender, String line) {
		output();
		server.dispatch(sender, line);
		return output();
	}

	/** What a player named name sees for a config key: prefix and colours as the commands send it. */
	private static String sees(String name, String key) {
		// For example, Bob and clear give "[Bob] " + prefix + the clear text with its &-codes
		// turned into §-codes. Callers use contains or endsWith because other lines may come
		// before it.
		return "[" + name + "] " + main.prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString(key));
	}

	@Test
	void enableWritesConfigAndRegistersCommands() {
		// The first drain returns what onEnable printed during start.
		String console = output();
		assertTrue(console.contains("§2Warp-System§7 >> §cPlugin Version 1.5"));
		assertTrue(new File("plugins/Warp-System", "config.yml").isFile());
		// main.prefix is static, so it is read straight from the class after enable.
		assertEquals("§2Warp-System §7>> ", main.prefix);
		for (String name : COMMANDS) {
			assertNotNull(server.getPluginCommand(name).getExecutor(), name);
		}
	}

	@Test
	void disablePrintsBanner() {
		// Drains the enable output so that only the onDisable banner is checked.
		output();
		server.disable();
		assertTrue(output().contains("§2Warp-System§7 >> §cSystem by ExampleDev"));
	}

	@Test
	void setwarpStoresPosition() {
		// The nether, a fractional x and a non-zero yaw and pitch, so a wrong world or a lost view
		// direction shows up in warps.yml.
		alex.teleport(new Location(server.getWorld("world_nether"), 1.5, 70, -3, 90, 45));
		assertTrue(run(alex, "/setwarp home").endsWith(sees("Alex", "setwarp.set") + "\n"));
		// Loaded fresh from disk, proving that setwarp saved the file and did not only change
		// memory.
		FileConfiguration warps = YamlConfiguration.loadConfiguration(WARPS);
		assertEquals("world_nether", warps.getString("home.world"));
		assertEquals(1.5, warps.getDouble("home.x"));
		assertEquals(-3, warps.getDouble("home.z"));
		assertEquals(90, warps.getDouble("home.yaw"));
		assertEquals(45, warps.getDouble("home.pitch"));
	}

	@Test
	void warpTeleportsToStoredWarp() throws IOException {
		alex.teleport(new Location(server.getWorld("world_nether"), 1.5, 70, -3, 90, 45));
		run(alex, "/setwarp home");
		// Moved elsewhere first, so the teleport back is visible.
		alex.teleport(new Location(server.getWorld("world"), 0, 64, 0));
		assertTrue(run(alex, "/warp home").endsWith(sees("Alex", "warp.teleport") + "\n"));
		Location at = alex.getLocation();
		assertEquals("world_nether", at.getWorld().getName());
		assertEquals(70, at.getY());
		assertEquals(90, at.getYaw());
		assertEquals(45, at.getPitch());
		FileConfiguration warps = YamlConfiguration.loadConfiguration(WARPS);
		// A world name that no World has makes /warp report notfound and leave Alex where he was.
		warps.set("home.world", "removed");
		warps.save(WARPS);
		assertTrue(run(alex, "/warp home").contains(sees("Alex", "warp.notfound")));
		assertEquals("world_nether", alex.getLocation().getWorld().getName());
	}

	@Test
	void delwarpRemovesWholeWarp() {
		run(alex, "/setwarp home");
		run(alex, "/setwarp mine");
		assertTrue(run(alex, "/delwarp home").endsWith(sees("Alex", "delwarp.delete") + "\n"));
		FileConfiguration warps = YamlConfiguration.loadConfiguration(WARPS);
		// Deep keys would include home.world and the rest; none may start with home, so the whole
		// section is gone while mine stays.
		assertFalse(warps.getKeys(true).stream().anyMatch(key -> key.startsWith("home")));
		assertEquals("world", warps.getString("mine.world"));
	}

	@Test
	void warplistNumbersTopLevelNames() {
		run(alex, "/setwarp home");
		run(alex, "/setwarp mine");
		String shown = run(alex, "/warplist");
		// Each top-level name gets its 1-based number in colour 3, then ". " in colour 7; nested
		// keys such as home.world never appear.
		assertTrue(shown.endsWith(sees("Alex", "warplist.list") + "\n[Alex] §31§7. §7home\n[Alex] §32§7. §7mine\n"));
		assertFalse(shown.contains("home.world"));
	}

	@Test
	void setspawnSavesToConfigFile() {
		alex.teleport(new Location(server.getWorld("world"), 5, 80, 6, 10, 20));
		assertTrue(run(alex, "/setspawn").contains(sees("Alex", "setspawn")));
		// main.file is reloaded from disk to prove that setspawn saved it.
		FileConfiguration saved = YamlConfiguration.loadConfiguration(main.file);
		assertEquals("world", saved.getString("spawn.world"));
		assertEquals(80, saved.getDouble("spawn.y"));
		assertEquals(20, saved.getDouble("spawn.pitch"));
	}

	@Test
	void spawnTeleportsEveryone() {
		alex.teleport(new Location(server.getWorld("world"), 5, 80, 6, 10, 20));
		run(alex, "/setspawn");
		assertTrue(run(bob, "/spawn").contains(sees("Bob", "spawn.teleport")));
		Location at = bob.getLocation();
		assertEquals(5, at.getX());
		assertEquals(80, at.getY());
		assertEquals(10, at.getYaw());
		// Changed only in memory: spawn reads main.cfg, not the file, so an unknown world name is
		// enough for notfound.
		main.cfg.set("spawn.world", "removed");
		assertTrue(run(bob, "/spawn").contains(sees("Bob", "spawn.notfound")));
	}

	@Test
	void msgReachesTargetAndColoursOnlyWithPermission() {
		// The lower-case alex still finds Alex. Bob's &c stays as typed while Alex's becomes §c,
		// so colour depends on a right that Alex as operator has and Bob lacks.
		String sent = run(bob, "/msg alex hi &cthere");
		assertTrue(sent.contains("[Alex] " + main.prefix + "§aBob §8-> §7Dir: §fhi &cthere \n"));
		assertTrue(sent.contains("[Bob] " + main.prefix + "§7Du §8-> §aAlex§7: §fhi &cthere \n"));
		assertTrue(run(alex, "/msg Bob &cred").contains("[Bob] " + main.prefix + "§aAlex §8-> §7Dir: §f§cred \n"));
	}

	@Test
	void replyGoesToLastPartner() {
		// One message sets the last partner on both sides, so Bob replies to Alex and Alex then
		// replies back to Bob.
		run(alex, "/msg Bob hi");
		assertTrue(run(bob, "/reply yo").contains("[Alex] " + main.prefix + "§aBob §8-> §7Dir: §fyo \n"));
		assertTrue(run(alex, "/reply back").contains("[Bob] " + main.prefix + "§aAlex §8-> §7Dir: §fback \n"));
	}

	@Test
	void gamemodeForSelfAndOthers() {
		// A mode by name for oneself, then by number for another player, where the sender and the
		// target each get their own text.
		assertTrue(run(alex, "/gamemode creative").contains(sees("Alex", "gamemode.creative_successful").replace("%player%", "Alex")));
		assertEquals(GameMode.CREATIVE, alex.getGameMode());
		String shown = run(alex, "/gamemode 3 Bob");
		assertEquals(GameMode.SPECTATOR, bob.getGameMode());
		assertTrue(shown.contains(sees("Alex", "gamemode.spectator_player_successful").replace("%player%", "Bob")));
		assertTrue(shown.contains(sees("Bob", "gamemode.spectator_setplayergamemode_successful").replace("%player%", "Bob")));
		run(alex, "/gamemode 2 Bob");
		assertEquals(GameMode.ADVENTURE, bob.getGameMode());
		run(alex, "/gamemode 0");
		assertEquals(GameMode.SURVIVAL, alex.getGameMode());
	}

	@Test
	void chatclearBlanksEveryChat() {
		String shown = run(alex, "/chatclear");
		String cleared = sees("Bob", "chatclear").replace("%player%", "Alex");
		// new char[100] is 100 NUL characters; replacing each with "[Bob] \n" builds the 100 blank
		// lines Bob must get right before the chatclear text.
		assertTrue(shown.contains(new String(new char[100]).replace("\0", "[Bob] \n") + cleared));
		// Alex, also online, gets the same text with Alex as %player%.
		assertTrue(shown.contains(sees("Alex", "chatclear").replace("%player%", "Alex")));
	}

	@Test
	void clearEmptiesInventory() {
		// The test expects an emptied inventory to print as [].
		alex.getInventory().addItem("DIRT");
		assertTrue(run(alex, "/clear").contains(sees("Alex", "clear")));
		assertEquals("[]", alex.getInventory().toString());
	}

	@Test
	void sunAndRainSetStorm() {
		// Only world must change; world_nether stays clear.
		run(alex, "/rain");
		assertTrue(server.getWorld("world").hasStorm());
		assertFalse(server.getWorld("world_nether").hasStorm());
		run(alex, "/sun");
		assertFalse(server.getWorld("world").hasStorm());
		// Bob without rights and /sun with an argument both print nothing at all.
		assertEquals("", run(bob, "/rain"));
		assertEquals("", run(alex, "/sun now"));
	}

	@Test
	void dayAndNightSetTime() {
		run(alex, "/night");
		// Night is expected at time 16000 and day at 0.
		assertEquals(16000, server.getWorld("world").getTime());
		run(alex, "/day");
		assertEquals(0, server.getWorld("world").getTime());
		assertEquals("", run(alex, "/day now"));
	}

	@Test
	void healAndFoodRefill() {
		// Values below the maximum of 20, so the refill shows.
		alex.setHealth(3);
		alex.setFoodLevel(2);
		run(alex, "/heal");
		run(alex, "/food");
		assertEquals(20, alex.getHealth());
		assertEquals(20, alex.getFoodLevel());
	}

	@Test
	void walkspeedAndFlyspeedToggle() {
		// /walkspeed first goes to 1.0 and then back to 0.2, while /flyspeed first reports normal
		// at 0.2 and then goes to 1.0.
		assertTrue(run(alex, "/walkspeed").contains(sees("Alex", "walkspeed.faster")));
		assertEquals(1.0F, alex.getWalkSpeed());
		run(alex, "/walkspeed");
		assertEquals(0.2F, alex.getWalkSpeed());
		assertTrue(run(alex, "/flyspeed").contains(sees("Alex", "flyspeed.normal")));
		assertEquals(0.2F, alex.getFlySpeed());
		run(alex, "/flyspeed");
		assertEquals(1.0F, alex.getFlySpeed());
	}

	@Test
	void killSelfAndOthers() {
		// The usage line must not appear; Bob's health drops to 0 while Alex keeps 20.
		assertFalse(run(alex, "/kill Bob").contains("/kill [Spieler]"));
		assertEquals(0, bob.getHealth());
		assertEquals(20, alex.getHealth());
		run(alex, "/kill");
		assertEquals(0, alex.getHealth());
	}

	@Test
	void withoutPermissionNothingChanges() {
		// Every denied command must leave the state from start: no warps.yml, time 0, Bob in
		// survival with 5 health and Alex at 20.
		assertTrue(run(bob, "/setwarp home").contains(sees("Bob", "nopermissions")));
		assertFalse(WARPS.exists());
		String denied = run(bob, "/warp home");
		// /warp has its own fixed denial text; the absence of "Â" shows the '§' was decoded as
		// UTF-8 and not byte by byte.
		assertTrue(denied.contains("[Bob] §cDazu hast du keine Rechte!"));
		assertFalse(denied.contains("Â"));
		assertTrue(run(bob, "/setspawn").contains(sees("Bob", "nopermissions")));
		assertTrue(run(bob, "/chatclear").contains(sees("Bob", "nopermissions")));
		assertTrue(run(bob, "/kill").contains("[Bob] §cDu hast keine Rechte!"));
		run(bob, "/kill Alex");
		run(bob, "/gamemode 1");
		assertEquals("", run(bob, "/night"));
		bob.setHealth(5);
		run(bob, "/heal");
		assertEquals(20, alex.getHealth());
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		assertEquals(0, server.getWorld("world").getTime());
		assertEquals(5, bob.getHealth());
		// With warp.warp, Bob passes the check and reaches the lookup, which finds no home warp.
		bob.addPermission("warp.warp");
		assertTrue(run(bob, "/warp home").contains(sees("Bob", "warp.notfound")));
	}

	@Test
	void wrongArgumentsGetUsage() {
		assertTrue(run(alex, "/setwarp").contains(sees("Alex", "setwarp.use")));
		assertTrue(run(alex, "/warp").contains(sees("Alex", "warp.use")));
		assertTrue(run(alex, "/delwarp a b").contains(sees("Alex", "delwarp.use")));
		assertTrue(run(alex, "/warplist all").contains(sees("Alex", "warplist.use")));
		assertTrue(run(alex, "/msg Bob").contains(sees("Alex", "MSG.Usage")));
		assertTrue(run(alex, "/gamemode").contains(sees("Alex", "gamemode.use")));
		// An unknown mode number prints nothing.
		assertEquals("", run(alex, "/gamemode 7"));
		assertTrue(run(alex, "/heal me").contains(sees("Alex", "heal.use").replace("%player%", "Alex")));
		assertTrue(run(alex, "/food me").contains(sees("Alex", "food.use")));
	}

	@Test
	void missingTargetsAndPlaces() {
		assertTrue(run(alex, "/warp nowhere").contains(sees("Alex", "warp.notfound")));
		assertTrue(run(alex, "/delwarp nowhere").contains(sees("Alex", "delwarp.notfound")));
		assertTrue(run(bob, "/spawn").contains(sees("Bob", "spawn.notfound")));
		assertTrue(run(alex, "/msg Nobody hi").contains(sees("Alex", "MSG.PlayerIsNotOnline")));
		assertTrue(run(alex, "/msg Alex hi").contains(sees("Alex", "MSG.SelfSending")));
		assertTrue(run(bob, "/reply hi").contains(sees("Bob", "MSG.NotMessages")));
		// The expected text has %player% replaced by the sender's name.
		assertTrue(run(alex, "/gamemode 1 Nobody").contains(sees("Alex", "gamemode.playeroffline").replace("%player%", "Alex")));
		assertEquals(GameMode.SURVIVAL, alex.getGameMode());
		// /kill for an absent target prints no prefixed text.
		assertFalse(run(alex, "/kill Nobody").contains(main.prefix));
	}

	@Test
	void consoleIsTurnedAway() {
		CommandSender console = server.getConsoleSender();
		// Each command family has its own console text; spawn's text goes to System.out with the
		// ServerSystem tag.
		assertTrue(run(console, "/setwarp home").contains("Nicht für die Konsole\n"));
		assertTrue(run(console, "/warplist").contains("Nicht für die Konsole\n"));
		assertTrue(run(console, "/kill").contains("§cDu musst ein Spieler sein!\n"));
		assertTrue(run(console, "/spawn").contains("[ServerSystem] | Du bist kein Spieler!\n"));
	}
}
