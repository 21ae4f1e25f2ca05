/*
 * Handles /warp <name> for players with the Warp.warp permission. It reads the world, coordinates,
 * yaw and pitch that /setwarp stored in warps.yml and teleports the sender there.
 */
package aaron.ws.warp;

import aaron.ws.main.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class warp implements CommandExecutor {

	private main plugin;

	public warp(main plugin) {
		this.plugin = plugin;
	}

	String prefix = main.prefix;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		// Reloaded from disk on each use, so newly set or deleted warps take effect immediately.
		File file = new File("plugins/Warp-System", "warps.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if (!(sender instanceof Player)) {
			System.out.println("Nicht für die Konsole");
			return true;
		}
		Player p = (Player) sender;

		if (p.hasPermission("Warp.warp")) {
			if (args.length != 1) {
				p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
						main.m.getConfig().getString("warp.use")));
				return false;
			}
			// A warp whose world is not loaded counts as not found.
			if (cfg.getString(args[0]) != null && Bukkit.getWorld(cfg.getString(args[0] + ".world")) != null) {
				String world = cfg.getString(args[0] + ".world");
				double x = cfg.getDouble(args[0] + ".x");
				double y = cfg.getDouble(args[0] + ".y");
				double z = cfg.getDouble(args[0] + ".z");
				double yaw = cfg.getDouble(args[0] + ".yaw");
				double pitch = cfg.getDouble(args[0] + ".pitch");
				// getDouble returns 0 for a missing child key, so a partly written entry teleports
				// to 0 on that axis.
				Location loc = new Location(Bukkit.getWorld(world), x, y, z);
				// The stored doubles are narrowed back to the float type that Location uses for
				// its angles.
				loc.setPitch((float) pitch);
				loc.setYaw((float) yaw);
				p.teleport(loc);
				p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
						main.m.getConfig().getString("warp.teleport")));
			} else {
				p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
						main.m.getConfig().getString("warp.notfound")));
			}
		} else {
			// The regex replaces & only before a hex digit, ignoring case. Codes such as &l or &r
			// therefore stay literal, unlike with translateAlternateColorCodes. No prefix is added
			// to this message.
			String message = plugin.getConfig().getString("message.nopermissions").replaceAll("(?i)&([a-f0-9])", "§$1");
			p.sendMessage(message);
		}
		return true;
	}

}
