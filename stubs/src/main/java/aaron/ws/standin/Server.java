package aaron.ws.standin;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, not a real one: the worlds world and world_nether, the online
 * players and one plug-in, whose commands it dispatches as Bukkit does. Console messages are
 * printed as they are.
 */
public class Server {

	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println(message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};
	private String pluginName;
	private JavaPlugin plugin;

	public Server() {
		worlds.put("world", new World("world"));
		worlds.put("world_nether", new World("world_nether"));
		Bukkit.setServer(this);
	}

	/**
	 * Reads plugin.yml (name, main, commands with their usage) from the loader, creates the main
	 * class and enables it.
	 */
	public void load(ClassLoader loader) throws Exception {
		Map<?, ?> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		pluginName = String.valueOf(description.get("name"));
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		for (Map.Entry<?, ?> entry : declared.entrySet()) {
			String name = String.valueOf(entry.getKey()).toLowerCase();
			Object usage = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("usage") : null;
			commands.put(name, new PluginCommand(name, usage == null ? "/" + name : usage.toString()));
		}
		plugin = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main"))).getDeclaredConstructor()
				.newInstance();
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	/**
	 * The player joins world at 0 64 0.
	 */
	public Player join(String name) {
		Player player = new Player(name, new Location(worlds.get("world"), 0, 64, 0));
		players.put(name.toLowerCase(), player);
		return player;
	}

	/**
	 * Runs "/name args" for the sender. An executor that returns false makes the sender get the
	 * usage, with &lt;command&gt; replaced by the label; an exception is printed and the sender
	 * told.
	 */
	public void dispatch(CommandSender sender, String line) {
		String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" ");
		String label = words[0].toLowerCase();
		PluginCommand command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
				for (String usage : command.getUsage().replace("<command>", label).split("\n")) {
					sender.sendMessage(usage);
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
		}
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Player getPlayer(UUID id) {
		for (Player player : players.values()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public String getPluginName() {
		return pluginName;
	}
}
