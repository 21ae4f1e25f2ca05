/*
 * Kills either the sending player, when there are no arguments and they hold system.kill, or a
 * named online player, when there is one argument and they hold fb.killother. Both cases send
 * configured messages to the sender with the shared prefix and a level-up sound. Unlike the other
 * commands, a console sender gets a direct reply instead of a standard-output line. Two or more
 * arguments do nothing.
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

public class kill implements CommandExecutor {
	private main plugin;
    public kill(main plugin) {
		this.plugin = plugin;
	}
	String prefix = main.prefix;
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cDu musst ein Spieler sein!");
			return true;
		}
		// The sender is already known to be a player at this point, so in practice only the
		// command name decides. If this executor is bound to a command with another name, it
		// returns true without doing anything.
		if (command.getName().equalsIgnoreCase("kill") && sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 0) {
				if (p.hasPermission("system.kill")) {
					p.setHealth(0.0);
					p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("message.kill.player.killself").replace("%player%", p.getDisplayName()).replace("%sender%", sender.getName())));
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				} else {
					// This reply is a fixed text with a colour code, not a configured message, and
					// is sent without the prefix or a sound.
					p.sendMessage("§cDu hast keine Rechte!");
				}
			}
			// The two argument counts exclude each other, so having a separate if instead of
			// else-if changes nothing.
			if (args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				// An offline name or a missing fb.killother both end here silently, with no reply
				// to the sender.
				if (target != null && p.hasPermission("fb.killother")) {
					target.setHealth(0.0);
					// Both confirmations go to the sender and the target gets no message. Here
					// %player% and %sender% are filled from the sender, while %target% in the
					// second message uses the target's account name.
					p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("message.kill.player.killmessage").replace("%player%", p.getDisplayName()).replace("%sender%", sender.getName())));
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("message.kill.killother").replace("%player%", p.getDisplayName()).replace("%sender%", sender.getName()).replaceAll("%target%", target.getName())));
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				}
			}
		}

		return true;
	}
}
