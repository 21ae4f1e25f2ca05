/*
 * Toggles the sending player's walking speed between 0.2 and 1.0 when they hold system.walkspeed,
 * announcing each switch with a configured message and a level-up sound. Arguments are ignored,
 * and a player without the permission gets no reply.
 */
package aaron.ws.cmd;

import aaron.ws.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class walkspeed implements CommandExecutor {
	private main plugin;
    public walkspeed(main plugin) {
		this.plugin = plugin;
	}
	String prefix = main.prefix;
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("[ServerSystem] | Du bist kein Spieler!");
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission("system.walkspeed")) {
			// 0.2 is the default walk speed, so the first use switches to 1.0, the highest value
			// setWalkSpeed accepts. Because the comparison is exact, any other speed, for example
			// 0.5 set elsewhere, goes back to 0.2.
			if (p.getWalkSpeed() == 0.2F) {
				p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("walkspeed.faster")));
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				p.setWalkSpeed(1.0F);
			} else {
				p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("walkspeed.normal")));
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				p.setWalkSpeed(0.2F);
			}
		}
		return true;
	}
}
