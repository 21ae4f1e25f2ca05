/*
 * Sets the game mode of the sending player or of another online player. With one argument the
 * sender's own mode changes. With two, args[0] is the mode and args[1] the target's name, and both
 * the sender and the target receive configured confirmations. Modes are accepted as a number or a
 * name in any letter case: 0 survival, 1 creative, 2 adventure, 3 spectator. Any other argument
 * count gets the usage message, and a sender lacking system.gm gets the no-permission message;
 * each reply carries the shared prefix and a level-up sound.
 */
package aaron.ws.cmd;

import aaron.ws.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gamemode implements CommandExecutor {
	private main plugin;
    public gamemode(main plugin) {
		this.plugin = plugin;
	}
	/**
	 * The initializer copies main.prefix once, when this executor is constructed. A later
	 * reassignment of main.prefix does not reach this field.
	 */
	String prefix = main.prefix;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("[ServerSystem] | Du bist kein Spieler!");
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission("system.gm")) {
			if (args.length == 1) {
				// This gate accepts exactly the eight spellings handled below. Anything else, such
				// as "creativ" or "4", falls through with no mode change and no message.
				if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("CREATIVE") || args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("ADVENTURE") || args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("SPECTATOR") || args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("SURVIVAL")) {
					if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("CREATIVE")) {
						p.setGameMode(GameMode.CREATIVE);
						// In the single-argument messages, %player% is filled with the sender's
						// own display name, because the sender is the one whose mode changed.
						p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("gamemode.creative_successful").replace("%player%", p.getDisplayName())));
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("ADVENTURE")) {
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("gamemode.adventure_successful").replace("%player%", p.getDisplayName())));
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("SPECTATOR")) {
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("gamemode.spectator_successful").replace("%player%", p.getDisplayName())));
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("SURVIVAL")) {
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("gamemode.survival_successful").replace("%player%", p.getDisplayName())));
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					}
				}
			} else if (args.length == 2) {
				// The target is looked up before args[0] is checked. As a result, "/gm 9 Steve"
				// with Steve offline still reports the player as offline rather than rejecting the
				// mode.
				Player target = Bukkit.getPlayer(args[1]);
				if (target == null) {
					// Here %player% becomes the sender's display name, not the name typed in
					// args[1].
					p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("gamemode.playeroffline").replace("%player%", p.getDisplayName())));
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				} else {
					// With an online target but an unrecognised mode, nothing changes and neither
					// player gets a reply.
					if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("CREATIVE") || args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("ADVENTURE") || args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("SPECTATOR") || args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("SURVIVAL")) {
						if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("CREATIVE")) {
							// If args[1] names the sender, target and p are the same player. That
							// player then receives both the sender and the target message, and
							// hears the sound twice.
							target.setGameMode(GameMode.CREATIVE);
							// The first message goes to the sender, the second to the target; both
							// fill %player% with the target's display name.
							p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("gamemode.creative_player_successful").replace("%player%", target.getDisplayName())));
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							target.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("gamemode.creative_setplayergamemode_successful").replace("%player%", target.getDisplayName())));
							target.playSound(target.getLocation(), Sound.LEVEL_UP, 1, 1);
						} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("ADVENTURE")) {
							target.setGameMode(GameMode.ADVENTURE);
							p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("gamemode.adventure_player_successful").replace("%player%", target.getDisplayName())));
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							target.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("gamemode.adventure_setplayergamemode_successful").replace("%player%", target.getDisplayName())));
							target.playSound(target.getLocation(), Sound.LEVEL_UP, 1, 1);
						} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("SPECTATOR")) {
							target.setGameMode(GameMode.SPECTATOR);
							p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("gamemode.spectator_player_successful").replace("%player%", target.getDisplayName())));
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							target.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("gamemode.spectator_setplayergamemode_successful").replace("%player%", target.getDisplayName())));
							target.playSound(target.getLocation(), Sound.LEVEL_UP, 1, 1);
						} else if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("SURVIVAL")) {
							target.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("gamemode.survival_player_successful").replace("%player%", target.getDisplayName())));
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							target.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("gamemode.survival_setplayergamemode_successful").replace("%player%", target.getDisplayName())));
							target.playSound(target.getLocation(), Sound.LEVEL_UP, 1, 1);
						}
					}
				}
			} else {
				// Reached for zero arguments or for three or more, e.g. "/gm" or "/gm 1 Steve x".
				// In both cases only the usage text is sent.
				p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("gamemode.use").replace("%player%", p.getDisplayName())));
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			}
		} else {
			// The permission check comes before any argument handling, so a sender without
			// system.gm never changes any player's mode.
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("nopermissions").replace("%player%", p.getDisplayName())));
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
		}
		return true;
	}
}
