/*
 * Handles /warplist for players with the Warp.warplist permission. After a header line, it sends
 * each warp name in warps.yml as a numbered line.
 */
package aaron.ws.warp;

import aaron.ws.main.main;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class warplist implements CommandExecutor {

	private main plugin;

	public warplist(main plugin) {
		this.plugin = plugin;
	}

	String prefix = main.prefix;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("Warp.warplist")) {
				if (args.length != 0) {
					p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
							main.m.getConfig().getString("warplist.use")));
					return false;
				}
				File file = new File("plugins/Warp-System", "warps.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				// Counts the names sent so far, so the numbering starts at 1.
				int i = 0;
				p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
						main.m.getConfig().getString("warplist.list")));
				// only top-level keys are warp names
				for (String key : cfg.getKeys(true)) {
					// getKeys(true) returns every full path, so one warp yields "spawn",
					// "spawn.world", "spawn.x" and so on. Only "spawn" passes this check. With an
					// empty or missing file, only the header is sent.
					if (!key.contains(".")) {
						i++;
						p.sendMessage("§3" + i + "§7. §7" + key);
					}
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
