/*
 * Handles /delwarp <name> for players with the warp.delwarp permission. It removes the whole
 * section for that name from warps.yml and writes the file back.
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

public class delwarp implements CommandExecutor {

	private main plugin;

	public delwarp(main plugin) {
		this.plugin = plugin;
	}

	String prefix = main.prefix;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("warp.delwarp")) {
				// Returning false makes Bukkit also show the command's usage text after the
				// configured message.
				if (args.length != 1) {
					p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
							main.m.getConfig().getString("delwarp.use")));
					return false;
				}
				// Reloaded from disk on every call, so warps added by /setwarp are seen. The path
				// is relative to the server's working directory.
				File file = new File("plugins/Warp-System", "warps.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				// Used as the test for whether the warp exists: any value stored under the name,
				// including the section that /setwarp writes, gives a non-null result.
				if (cfg.getString(args[0]) != null) {
					// Setting a key to null removes it together with its children: world, x, y, z,
					// yaw and pitch.
					cfg.set(args[0], null);
					p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
							main.m.getConfig().getString("delwarp.delete")));
					try {
						cfg.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
							main.m.getConfig().getString("delwarp.notfound")));
				}
			} else {
				p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
						main.m.getConfig().getString("nopermissions")));
			}
		} else {
			// A console sender gets only a line on standard output.
			System.out.println("Nicht für die Konsole");
		}
		return true;
	}

}
