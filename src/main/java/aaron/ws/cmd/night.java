/*
 * For a player holding system.night who gives no arguments, sets that player's world time to 16000
 * and sends the configured "night" text with the shared prefix and a level-up sound. Any other
 * input gets no reply, and console senders only cause a line on standard output.
 */
package aaron.ws.cmd;

import aaron.ws.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class night implements CommandExecutor {
	private main plugin;
    public night(main plugin) {
		this.plugin = plugin;
	}
	String prefix = main.prefix;
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("[ServerSystem] | Du bist kein Spieler!");
			return true;
		}
		Player p = (Player) sender;
		if ((args.length == 0) && p.hasPermission("system.night")) {
			// The day cycle is 24000 ticks long and starts at 0, the value the day command uses.
			// 16000 lies well inside the night part of that cycle.
			p.getWorld().setTime(16000);
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("night")));
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
		}
		return true;
	}
}
