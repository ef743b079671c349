// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in calls.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	private final Plugin plugin;
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(Plugin plugin, String usage) {
		this.plugin = plugin;
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * An executor that returns false makes the sender get the usage text.
	 */
	public void execute(CommandSender sender, String label, String[] args) {
		if(!plugin.isEnabled() || executor == null) {
			sender.sendMessage("Cannot execute command '" + label + "': its plugin is disabled.");
		} else if(!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
