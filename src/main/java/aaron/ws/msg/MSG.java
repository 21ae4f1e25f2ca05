/*
 * Handles /msg <player> <text> for player senders. It finds the online target, fills the config's
 * sending and receiving templates, and sends one to each side. It then records each player as the
 * other's partner in main.lastSentMessage, so that /reply from either player goes back to the
 * other. A console sender gets no response.
 */
package aaron.ws.msg;

import aaron.ws.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MSG implements CommandExecutor {

	private main plugin;

	public MSG(main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Copied once from main.prefix when the executor is built, so later changes to main.prefix are
	 * not seen here.
	 */
	String prefix = main.prefix;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("Msg")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				// A target with no text, or no arguments at all, only gets the usage text.
				if (args.length == 0 || args.length == 1) {
					p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
							main.m.getConfig().getString("MSG.Usage")));
				} else if (args.length >= 2) {
					// Matches an online player by name and gives null when no such player is
					// online.
					Player t = Bukkit.getPlayer(args[0]);
					if (t != null) {
						String msg = "";
						// Joins the arguments after the target name, each followed by a space, so
						// ["Bob","hi","there"] gives "hi there ".
						for (int i = 1; i < args.length; i++) {
							msg = msg + args[i] + " ";
						}
						// Only holders of warp.msg get their &-codes turned into colours. Other
						// players' codes stay as literal text.
						if (p.hasPermission("warp.msg")) {
							msg = ChatColor.translateAlternateColorCodes('&', msg);
						}
						if (p.getUniqueId() != t.getUniqueId()) {
							String sending = ChatColor.translateAlternateColorCodes('&',
									main.m.getConfig().getString("MSG.SendingMessage"));
							// The placeholders are filled after the template has been translated,
							// so the player's text is not colour-translated a second time.
							sending = sending.replace("%receiver%", t.getName());
							sending = sending.replace("%message%", msg);
							String receiving = ChatColor.translateAlternateColorCodes('&',
									main.m.getConfig().getString("MSG.ReceivingMessage"));
							receiving = receiving.replace("%sender%", p.getName());
							receiving = receiving.replace("%message%", msg);
							p.sendMessage(prefix + sending);
							main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
							t.sendMessage(prefix + receiving);
							main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
						} else {
							p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
									main.m.getConfig().getString("MSG.SelfSending")));
						}
					} else {
						p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
								main.m.getConfig().getString("MSG.PlayerIsNotOnline")));
					}
				}
			}
		}
		// Returns true in every case, so Bukkit never adds the command's usage line.
		return true;
	}

}
