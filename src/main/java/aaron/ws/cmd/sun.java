/*
 * Clears the storm in the sending player's world when they hold system.sun and give no arguments.
 * It then sends the configured "sun" text with the shared prefix and a level-up sound. Other input
 * gets no reply, and console senders only cause a line on standard output.
 */
package aaron.ws.cmd;

import aaron.ws.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class sun implements CommandExecutor {
	private main plugin;
    public sun(main plugin) {
		this.plugin = plugin;
	}
	String prefix = main.prefix;
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("[ServerSystem] | Du bist kein Spieler!");
			return true;
		}
		Player p = (Player) sender;
		if ((args.length == 0) && p.hasPermission("system.sun")) {
			// setStorm(false) stops rain. The separate thunder flag of the world is not touched
			// here.
			p.getWorld().setStorm(false);
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("sun")));
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
		}
		return true;
	}
}
