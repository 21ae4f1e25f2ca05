package org.bukkit;

/**
 * Stand-in for Bukkit's Sound, not the real API: only the sound the plug-in plays.
 */
public enum Sound {
	LEVEL_UP
}
