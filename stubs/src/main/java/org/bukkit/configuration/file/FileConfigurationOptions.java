// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in calls.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	private boolean copyDefaults;

	public boolean copyDefaults() {
		return copyDefaults;
	}
}
