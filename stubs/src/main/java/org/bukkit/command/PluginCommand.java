package org.bukkit.command;

/**
 * Stand-in for Bukkit's PluginCommand, not the real API: a command from plugin.yml and its
 * executor.
 */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name, usage);
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
