package org.bukkit;

/**
 * Stand-in for a Bukkit world, not the real API: a name, the time of day and the weather.
 */
public class World {

	private final String name;
	private long time;
	private boolean storm;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}
}
