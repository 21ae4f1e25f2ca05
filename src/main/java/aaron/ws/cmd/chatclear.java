/*
 * Bukkit command executor that reads its texts from main.m's config and puts main.prefix in front
 * of them. The console is turned away with a line on standard output. A player without
 * system.chatclear gets the nopermissions text, and the sender hears LEVEL_UP in every player
 * case.
 */
package aaron.ws.cmd;

import aaron.ws.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class chatclear implements CommandExecutor {
	private main plugin;
	public chatclear(main plugin) {
		this.plugin = plugin;
	}
	String prefix = main.prefix;

	/**
	 * With system.chatclear, pushes every online player's chat out of view with 100 blank lines,
	 * then sends each of them the chatclear message with the sender's name.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("[ServerSystem] | Du bist kein Spieler!");
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission("system.chatclear")) {
			for (Player all : Bukkit.getOnlinePlayers()) {
				for (int i = 0; i < 100; i++) {
					all.sendMessage("");
				}
				// %player% becomes the sender's display name for every receiver, so each player
				// sees who cleared the chat.
				all.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("chatclear").replace("%player%", p.getDisplayName())));
			}
			// Played once, and only for the sender, after every player has been sent their lines.
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			return true;
		}
		p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("nopermissions")));
		p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
		return true;
	}
}
