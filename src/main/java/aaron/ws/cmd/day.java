/*
 * Handles a command that, for a player holding system.day and giving no arguments, sets that
 * player's world time to 0 and confirms with the configured "day" text after the shared prefix
 * plus a level-up sound. Any other player input gets no reply, and a console sender only causes a
 * line on standard output.
 */
package aaron.ws.cmd;

import aaron.ws.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class day implements CommandExecutor {
	private main plugin;
    public day(main plugin) {
		this.plugin = plugin;
	}
	String prefix = main.prefix;
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("[ServerSystem] | Du bist kein Spieler!");
			return true;
		}
		Player p = (Player) sender;
		if ((args.length == 0) && p.hasPermission("system.day")) {
			p.getWorld().setTime(0);
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("day")));
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
		}
		return true;
	}
}
