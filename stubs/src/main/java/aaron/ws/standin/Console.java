/*
 * Each input line is trimmed and split at spaces. A leading slash dispatches it as the console. A
 * second word starting with a slash runs the rest as that player. Any other line is a player
 * action. A bad line prints its error and the help text, and the loop goes on.
 */
package aaron.ws.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Stand-in for a Minecraft server's console, not a real one: loads the plug-in jar named by the
 * first argument, then reads lines until "stop" or the end of input.
 */
public class Console {

	private static final String HELP = "Eingaben: join NAME | op NAME | perm NAME NODE"
			+ " | tp NAME WORLD X Y Z [YAW PITCH] | give NAME ITEM | info NAME | NAME /befehl | /befehl | stop";

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() },
				Console.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			line = line.trim();
			String[] words = line.split(" +");
			try {
				if (line.isEmpty()) {
					continue;
				} else if (line.startsWith("/")) {
					server.dispatch(server.getConsoleSender(), line);
				} else if (words[0].equals("join") && words.length == 2) {
					server.join(words[1]);
				} else {
					run(server, line, words);
				}
			} catch (RuntimeException e) {
				System.out.println("Ungültige Eingabe: " + line + " (" + e + ")");
				System.out.println(HELP);
			}
		}
		server.disable();
	}

	private static void run(Server server, String line, String[] words) {
		boolean command = words[1].startsWith("/");
		Player player = server.getPlayer(command ? words[0] : words[1]);
		if (player == null) {
			System.out.println("Spieler ist nicht online: " + line);
		} else if (command) {
			server.dispatch(player, line.substring(line.indexOf('/')));
		} else if (words[0].equals("op")) {
			player.setOp(true);
		} else if (words[0].equals("perm")) {
			player.addPermission(words[2]);
		} else if (words[0].equals("give")) {
			player.getInventory().addItem(words[2]);
		} else if (words[0].equals("tp")) {
			World world = server.getWorld(words[2]);
			if (world == null) {
				throw new IllegalArgumentException("keine Welt " + words[2]);
			}
			boolean view = words.length > 6;
			player.teleport(new Location(world, Double.parseDouble(words[3]), Double.parseDouble(words[4]),
					Double.parseDouble(words[5]), view ? Float.parseFloat(words[6]) : 0, view ? Float.parseFloat(words[7]) : 0));
		} else if (words[0].equals("info")) {
			Location at = player.getLocation();
			System.out.println(player.getName() + ": " + at.getWorld().getName() + " " + at.getX() + " " + at.getY() + " "
					+ at.getZ() + " yaw " + at.getYaw() + " pitch " + at.getPitch() + ", " + player.getGameMode()
					+ ", health " + player.getHealth() + ", food " + player.getFoodLevel() + ", walk "
					+ player.getWalkSpeed() + ", fly " + player.getFlySpeed() + ", inventory " + player.getInventory()
					+ ", time " + at.getWorld().getTime() + ", storm " + at.getWorld().hasStorm());
		} else {
			throw new IllegalArgumentException("unbekannt");
		}
	}
}
