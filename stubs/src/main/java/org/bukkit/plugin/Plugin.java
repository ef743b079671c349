// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in calls.
package org.bukkit.plugin;

public interface Plugin {

	boolean isEnabled();

	/**
	 * Runs onEnable or onDisable when the state changes.
	 */
	void setEnabled(boolean enabled);
}
