package aaron.ws.spawn;

import aaron.ws.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class spawn implements CommandExecutor {
	private main plugin;
	public spawn(main plugin) {
		this.plugin = plugin;
	}
	String prefix = main.prefix;

	/**
	 * For everyone: teleports the sender to the spawn that /setspawn stored in main.cfg.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("[ServerSystem] | Du bist kein Spieler!");
			return true;
		}
		Player p = (Player) sender;
		// The spawn section also holds the spawn messages of config.yml, so the stored world
		// tells whether a spawn is set; a world that is not loaded counts as no spawn.
		String name = main.cfg.getString("spawn.world");
		World world = name == null ? null : Bukkit.getWorld(name);
		if (world != null) {
			Location loc = new Location(world, main.cfg.getDouble("spawn.x"), main.cfg.getDouble("spawn.y"), main.cfg.getDouble("spawn.z"));
			loc.setYaw((float) main.cfg.getDouble("spawn.yaw"));
			loc.setPitch((float) main.cfg.getDouble("spawn.pitch"));
			p.teleport(loc);
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("spawn.teleport")));
		} else {
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', main.m.getConfig().getString("spawn.notfound")));
		}
		p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
		return true;
	}
}
