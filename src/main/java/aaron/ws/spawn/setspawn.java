/*
 * Command executor that writes the sender's world name, position and view into the spawn section
 * of main.cfg and saves it to main.file. spawn reads the same keys back from main.cfg and rebuilds
 * the Location from them. Console senders and players without warp.setspawn change nothing.
 */
package aaron.ws.spawn;

import aaron.ws.main.main;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setspawn implements CommandExecutor {
	private main plugin;
	public setspawn(main plugin) {
		this.plugin = plugin;
	}
	String prefix = main.prefix;

	/**
	 * With warp.setspawn, stores the sender's position under spawn.* in main.cfg, as /setwarp
	 * stores a warp, and saves main.cfg to main.file.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("[ServerSystem] | Du bist kein Spieler!");
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission("warp.setspawn")) {
			Location loc = p.getLocation();
			main.cfg.set("spawn.world", p.getWorld().getName());
			main.cfg.set("spawn.x", loc.getX());
			main.cfg.set("spawn.y", loc.getY());
			main.cfg.set("spawn.z", loc.getZ());
			// Yaw and pitch are floats and are stored widened to double; spawn reads them with
			// getDouble and casts them back to float.
			main.cfg.set("spawn.yaw", (double) loc.getYaw());
			main.cfg.set("spawn.pitch", (double) loc.getPitch());
			// A failed save is only printed. main.cfg still holds the values in memory, so /spawn
			// in this run uses them, and the player is still told the spawn was set.
			try {
				main.cfg.save(main.file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("setspawn")));
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			return true;
		}
		p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("nopermissions")));
		p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
		return true;
	}
}
