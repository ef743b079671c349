// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static Server server;

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.commands.get(name);
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	/**
	 * Safe to read from any thread.
	 */
	public static Collection<? extends Player> getOnlinePlayers() {
		return server.players.values();
	}
}
