/*
 * Handles /reply <text> for player senders. It looks up the sender's last partner in
 * main.lastSentMessage and sends the joined text using the same MSG.* templates as /msg. It then
 * records the sender as the target's partner, so the target's next /reply comes back here.
 */
package aaron.ws.msg;

import aaron.ws.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reply implements CommandExecutor {

	private main plugin;

	public Reply(main plugin) {
		this.plugin = plugin;
	}

	String prefix = main.prefix;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("reply")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				// A player who has never sent or received a message has no entry and gets the
				// NotMessages text.
				if (main.lastSentMessage.containsKey(p.getUniqueId())) {
					// Looks the partner up by UUID, which gives null while that player is offline.
					Player t = Bukkit.getPlayer(main.lastSentMessage.get(p.getUniqueId()));
					if (t != null) {
						String msg = "";
						// The text starts at index 0 because /reply takes no target name. With no
						// arguments, %message% becomes an empty string.
						for (int i = 0; i < args.length; i++) {
							msg = msg + args[i] + " ";
						}
						if (p.hasPermission("warp.Color")) {
							msg = ChatColor.translateAlternateColorCodes('&', msg);
						}
						String sending = ChatColor.translateAlternateColorCodes('&',
								main.m.getConfig().getString("MSG.SendingMessage"));
						sending = sending.replace("%receiver%", t.getName());
						sending = sending.replace("%message%", msg);
						String receiving = ChatColor.translateAlternateColorCodes('&',
								main.m.getConfig().getString("MSG.ReceivingMessage"));
						receiving = receiving.replace("%sender%", p.getName());
						receiving = receiving.replace("%message%", msg);
						p.sendMessage(prefix + sending);
						// The sender's own entry already points to t, since t was read from it.
						// Only the target's entry needs updating.
						main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
						t.sendMessage(prefix + receiving);
					} else {
						p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
								main.m.getConfig().getString("MSG.PlayerIsNotOnline")));
					}
				} else {
					p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&',
							main.m.getConfig().getString("MSG.NotMessages")));
				}

			}
		}
		return true;
	}

}
