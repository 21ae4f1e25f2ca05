/*
 * For a player with system.food, fills the hunger bar when no arguments are given and otherwise
 * sends the configured usage text. Players without the permission get the "nopermissions" message
 * instead. Every reply carries the shared prefix and is followed by a level-up sound, and console
 * senders only cause a line on standard output.
 */
package aaron.ws.cmd;

import aaron.ws.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class food implements CommandExecutor {
	private main plugin;
    public food(main plugin) {
		this.plugin = plugin;
	}
	String prefix = main.prefix;
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("[ServerSystem] | Du bist kein Spieler!");
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission("system.food")) {
			if (args.length == 0) {
				// 20 is the top of the food level scale, so any value from 0 to 19 becomes full.
				// Saturation is not changed here.
				p.setFoodLevel(20);
				p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("food.successful")));
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			} else {
				p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("food.use")));
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			}
			// Returning here keeps a permitted player from also receiving the no-permission reply
			// below.
			return true;
		}
		p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("nopermissions")));
		p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
		return true;
	}
}
