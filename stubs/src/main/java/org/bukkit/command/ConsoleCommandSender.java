package org.bukkit.command;

/**
 * Stand-in for Bukkit's ConsoleCommandSender, not the real API.
 */
public interface ConsoleCommandSender extends CommandSender {
}
