/*
 * Builds the shared static list of automatic messages from the plugin config, one AutoCMessage per
 * key under "messages", and logs each id as it loads. AutoCMessageRunnable reads this list on
 * every run. Until init is called the list stays empty, so nothing is broadcast. Calling init
 * again replaces the list instead of appending to it.
 */
package fr.garletec.cmessage.AutoMessages;

import fr.garletec.cmessage.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class AutoCMessageManager {

	public static List<AutoCMessage> autoCMessages = new ArrayList<>();
	
	public static void init() {
		FileConfiguration config = Main.getInstance().getConfig();
		// Reassigning the list, rather than clearing it, lets a repeated init drop messages from
		// an earlier load.
		autoCMessages = new ArrayList<>();
		// Each key under "messages" becomes one AutoCMessage, read from its "interval" and
		// "lignes" entries.
		for(String id : config.getConfigurationSection("messages").getKeys(false)) {
			ConfigurationSection section = config.getConfigurationSection("messages." + id);
			String interval = section.getString("interval");
			List<String> lignes = section.getStringList("lignes");
			Bukkit.getConsoleSender().sendMessage(Main.prefix + "§eLoading the automessage with the id §6" + id);
			autoCMessages.add(new AutoCMessage(lignes, interval));
		}
	}
}
