/*
 * Handles /setwarp <name> for players with the warp.setwarp permission. It stores the sender's
 * world name, coordinates, yaw and pitch under that name in warps.yml, which /warp reads back. An
 * existing warp with the same name is overwritten.
 */
package aaron.ws.warp;

import aaron.ws.main.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class setwarp implements CommandExecutor {

	private main plugin;

	public setwarp(main plugin) {
		this.plugin = plugin;
	}

	String prefix = main.prefix;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Loaded before the sender is checked, so this also happens for console senders.
		File file = new File("plugins/Warp-System", "warps.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("warp.setwarp")) {
				if (args.length == 1) {
					String world = p.getWorld().getName();
					double x = p.getLocation().getX();
					double y = p.getLocation().getY();
					double z = p.getLocation().getZ();
					// Yaw and pitch are floats on the Location and are widened to double for
					// storage.
					double yaw = p.getLocation().getYaw();
					double pitch = p.getLocation().getPitch();
					// These child key names must match the ones /warp reads. A name containing a
					// dot, such as "a.b", is stored as a section nested under "a", and /warplist
					// will then show "a".
					cfg.set(args[0] + ".world", world);
					cfg.set(args[0] + ".x", x);
					cfg.set(args[0] + ".y", y);
					cfg.set(args[0] + ".z", z);
					cfg.set(args[0] + ".yaw", yaw);
					cfg.set(args[0] + ".pitch", pitch);
					try {
						// A failed save is only printed to the log, and the player still receives
						// the confirmation below.
						cfg.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
					p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
							main.m.getConfig().getString("setwarp.set")));
				} else {
					p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
							main.m.getConfig().getString("setwarp.use")));
				}
			} else {
				p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
						main.m.getConfig().getString("nopermissions")));
			}
		} else {
			System.out.println("Nicht für die Konsole");
		}
		return true;
	}

}
