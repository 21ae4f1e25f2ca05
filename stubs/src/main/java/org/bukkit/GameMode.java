package org.bukkit;

/**
 * Stand-in for Bukkit's GameMode, not the real API.
 */
public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
