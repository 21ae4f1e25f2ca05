/*
 * For a player with system.heal, sets health to 20.0 when no arguments are given and otherwise
 * sends the configured usage text. A missing permission gets the "nopermissions" message. In every
 * message %player% becomes the sender's display name, each reply carries the shared prefix and a
 * level-up sound, and console senders only cause a line on standard output.
 */
package aaron.ws.cmd;

import aaron.ws.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class heal implements CommandExecutor {
	private main plugin;
    public heal(main plugin) {
		this.plugin = plugin;
	}
	String prefix = main.prefix;
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("[ServerSystem] | Du bist kein Spieler!");
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission("system.heal")) {
			if (args.length == 0) {
				// 20.0 is ten full hearts at the default maximum health. Only health is set;
				// hunger and effects stay as they are.
				p.setHealth(20.0);
				p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("heal.successful").replace("%player%", p.getDisplayName())));
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			} else {
				p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("heal.use").replace("%player%", p.getDisplayName())));
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			}
			// Returning here keeps a permitted player from also receiving the no-permission reply
			// below.
			return true;
		}
		p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("nopermissions").replace("%player%", p.getDisplayName())));
		p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
		return true;
	}
}
