package fr.garletec.cmessage.Utils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Disables and enables a plug-in through the server's plugin manager.
 */
public class PluginUtil {

	/**
	 * Runs its onDisable; the server drops its listeners and timer tasks.
	 */
	public static void unload(Plugin plugin) {
		Bukkit.getPluginManager().disablePlugin(plugin);
	}

	/**
	 * Runs its onEnable again.
	 */
	public static void load(Plugin plugin) {
		Bukkit.getPluginManager().enablePlugin(plugin);
	}
}
