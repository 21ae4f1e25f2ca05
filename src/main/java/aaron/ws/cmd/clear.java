/*
 * Command executor for players only: the console gets a line on standard output, and a sender
 * without system.clear gets the nopermissions text instead. Texts come from main.m's config behind
 * main.prefix, and every player reply is followed by the LEVEL_UP sound.
 */
package aaron.ws.cmd;

import aaron.ws.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class clear implements CommandExecutor {
	private main plugin;
	public clear(main plugin) {
		this.plugin = plugin;
	}
	String prefix = main.prefix;

	/**
	 * With system.clear, empties the sender's own inventory.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("[ServerSystem] | Du bist kein Spieler!");
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission("system.clear")) {
			// Arguments are never read, so /clear Bob still empties only the sender's inventory.
			p.getInventory().clear();
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("clear")));
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			return true;
		}
		p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("nopermissions")));
		p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
		return true;
	}
}
