/*
 * Plugin entry point that, when enabled, stores itself in the static field m, loads the config and
 * builds the chat prefix, then binds twenty command names to their executors, handing each the
 * plugin instance. The executors share state through this class's statics: they read message texts
 * through main.m.getConfig() and copy main.prefix when they are constructed. MSG and Reply share
 * the lastSentMessage map.
 */
package aaron.ws.main;

import aaron.ws.cmd.chatclear;
import aaron.ws.cmd.clear;
import aaron.ws.cmd.day;
import aaron.ws.cmd.flyspeed;
import aaron.ws.cmd.food;
import aaron.ws.cmd.gamemode;
import aaron.ws.cmd.heal;
import aaron.ws.cmd.kill;
import aaron.ws.cmd.night;
import aaron.ws.cmd.rain;
import aaron.ws.cmd.sun;
import aaron.ws.cmd.walkspeed;
import aaron.ws.msg.MSG;
import aaron.ws.msg.Reply;
import aaron.ws.spawn.setspawn;
import aaron.ws.spawn.spawn;
import aaron.ws.warp.delwarp;
import aaron.ws.warp.setwarp;
import aaron.ws.warp.warp;
import aaron.ws.warp.warplist;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	public static File file;
	public static FileConfiguration cfg;
	public static main m;
	public static String prefix;
	/**
	 * Maps a player's UUID to the UUID of the player that their /reply goes to. MSG and Reply
	 * write it and Reply reads it. It lives only in memory, so it starts empty after every
	 * restart.
	 */
	public static HashMap<UUID, UUID> lastSentMessage = new HashMap<UUID, UUID>();

	public void onEnable() {
		// Set first so that main.m.getConfig() works for every executor built below.
		m = this;
		Bukkit.getConsoleSender().sendMessage("§2Warp-System§7 >> §cSystem by ExampleDev");
		Bukkit.getConsoleSender().sendMessage("§2Warp-System§7 >> §cPlugin Version 1.5");
		// Writes the bundled config.yml into the data folder only if none exists, so the message
		// keys read with getConfig() have values on a first start.
		saveDefaultConfig();
		file = new File("plugins/Warp-System", "config.yml");
		cfg = YamlConfiguration.loadConfiguration(file);
		// translateAlternateColorCodes turns &-codes into section-sign colour codes, and the
		// trailing space separates the prefix from the text after it. This must run before the
		// executors are created, because each one copies main.prefix in a field initializer.
		prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " ";

		// getCommand returns null for a name not declared in the plugin's plugin.yml, so every
		// name bound here must be declared there.
		this.getCommand("delwarp").setExecutor(new delwarp(this));
		this.getCommand("setwarp").setExecutor(new setwarp(this));
		this.getCommand("warp").setExecutor(new warp(this));
		this.getCommand("warplist").setExecutor(new warplist(this));
		this.getCommand("setspawn").setExecutor(new setspawn(this));
		this.getCommand("spawn").setExecutor(new spawn(this));
		this.getCommand("msg").setExecutor(new MSG(this));
		this.getCommand("reply").setExecutor(new Reply(this));
		this.getCommand("gamemode").setExecutor(new gamemode(this));
		this.getCommand("chatclear").setExecutor(new chatclear(this));
		this.getCommand("sun").setExecutor(new sun(this));
		this.getCommand("rain").setExecutor(new rain(this));
		this.getCommand("day").setExecutor(new day(this));
		this.getCommand("night").setExecutor(new night(this));
		this.getCommand("heal").setExecutor(new heal(this));
		this.getCommand("food").setExecutor(new food(this));
		this.getCommand("walkspeed").setExecutor(new walkspeed(this));
		this.getCommand("flyspeed").setExecutor(new flyspeed(this));
		this.getCommand("clear").setExecutor(new clear(this));
		this.getCommand("kill").setExecutor(new kill(this));
	}

	/**
	 * Nothing is saved here, so the contents of lastSentMessage are lost when the plugin is
	 * disabled.
	 */
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§2Warp-System§7 >> §cSystem by ExampleDev");
		Bukkit.getConsoleSender().sendMessage("§2Warp-System§7 >> §cPlugin Version 1.5");
	}

}
