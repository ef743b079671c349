/*
 * Handles a player joining, at the highest listener priority. It colours the configured join lines
 * and sends each one centred. It gives the player the configured default language when none is
 * stored. In debug mode it reports that language to the player and to the console, in that
 * language. Config is read fresh from the plugin instance on each join, so reloaded values apply
 * to the next player who joins.
 */
package fr.garletec.cmessage.Listeners;

import fr.garletec.cmessage.Api.CMessageAPI;
import fr.garletec.cmessage.Api.LanguageAPI;
import fr.garletec.cmessage.Main;
import fr.garletec.cmessage.Utils.Languages.Language;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener{

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		
		// getStringList returns an empty list for a missing key, so no lines are sent in that
		// case.
		List<String> parsedMessage = Main.getInstance().getConfig().getStringList("motdMessage");
		List<String> finishedMessage = new ArrayList<>();
		
		for(String message : parsedMessage) {
			// Ampersand codes become section-sign colour codes before centring, e.g. "&aHi"
			// becomes "§aHi".
			finishedMessage.add(ChatColor.translateAlternateColorCodes('&', message));
		}
		
		if(Main.getInstance().getConfig().getBoolean("functions.motdEnable") == true) {
			for(String message : finishedMessage) {
				CMessageAPI.sendCenteredMessage(p, message);
			}
		}
		
		if(!LanguageAPI.isInTable(p)) {
			
			FileConfiguration config = Main.getInstance().getConfig();
			// valueOf needs the config text to match a constant name exactly, e.g. "FRENCH"; any
			// other value throws, and so does a missing key, which ends this handler before the
			// debug block.
			LanguageAPI.setLanguage(p, Language.valueOf(config.getString("defaultLanguage")));
			
		}

		
		// Runs after the default is set, so a first-time player already has a language here; a
		// language with no branch below sends nothing.
		if(Main.getInstance().getConfig().getBoolean("functions.debug") == true) {
			if(LanguageAPI.getLanguage(p).equals(Language.ENGLISH)) {
				p.sendMessage(Main.prefix + "§eYour Language is: §6" + LanguageAPI.getLanguage(p));
				Bukkit.getConsoleSender().sendMessage(Main.prefix + "Language of §c" + p.getName() + "§e is §6" + LanguageAPI.getLanguage(p));
			}else if(LanguageAPI.getLanguage(p).equals(Language.FRENCH)) {
				p.sendMessage(Main.prefix + "§eVotre langue est: §6" + LanguageAPI.getLanguage(p));
				Bukkit.getConsoleSender().sendMessage(Main.prefix + "La langue de §c" + p.getName() + "§e est §6" + LanguageAPI.getLanguage(p));
			}else if(LanguageAPI.getLanguage(p).equals(Language.GERMAN)) {
				p.sendMessage(Main.prefix + "§eDeine Sprache ist: §6" + LanguageAPI.getLanguage(p));
				Bukkit.getConsoleSender().sendMessage(Main.prefix + "Sprache von §c" + p.getName() + "§e ist §6" + LanguageAPI.getLanguage(p));
			}else if(LanguageAPI.getLanguage(p).equals(Language.SPANISH)) {
				p.sendMessage(Main.prefix + "§eTu idioma es: §6" + LanguageAPI.getLanguage(p));
				Bukkit.getConsoleSender().sendMessage(Main.prefix + "Idioma de §c" + p.getName() + "§e es §6" + LanguageAPI.getLanguage(p));
			}
		}
		
	}
	
}
