/*
 * Handles the centermessage command for players, choosing one of four hard-coded text sets from
 * the language stored for each player. With no arguments it prints a bordered help box, "help"
 * prints a shorter box, "reload" re-reads the config and then unloads and loads the plugin, and
 * "lang set X" stores a new language for the player. The "cm.use" permission gates everything;
 * "cm.help" and "cm.reload" gate their own subcommands. The player's language is fetched again for
 * each check, so a language change shows up on the very next command.
 */
package fr.garletec.cmessage.Commands;

import fr.garletec.cmessage.Api.LanguageAPI;
import fr.garletec.cmessage.Main;
import fr.garletec.cmessage.Utils.Languages.Language;
import fr.garletec.cmessage.Utils.PluginUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMessageCommand implements CommandExecutor{

	/**
	 * Registers itself as the executor when constructed, so creating one instance is enough to
	 * connect the command. The command name must be one that Bukkit.getPluginCommand can resolve.
	 * The plugin argument is not stored.
	 */
	public CMessageCommand(Main plugin) {
		Bukkit.getPluginCommand("centermessage").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player) {
			
			Player player = (Player) sender;
			
			if(player.hasPermission("cm.use")) {
				if (args.length == 0) {

					player.sendMessage("§6§l*§8§l§m---------------------------§6§l*");
					player.sendMessage(" ");
					
					// Only these four languages print a body. Any other value leaves just the two
					// border lines and blank lines.
					if (LanguageAPI.getLanguage(player).equals(Language.ENGLISH)){
						player.sendMessage(Main.prefix + "Help");
						player.sendMessage(" §6- §7/cm help §6| §eShow the help.");
						player.sendMessage(" §6- §7/cm reload §6| §eReload the config file & the plugin.");
						// This "lang set" line appears only in the no-argument help, not in the
						// "help" subcommand below.
						player.sendMessage(" §6- §7/cm lang set <ENGLISH/FRENCH/GERMAN/SPANISH> §6| §eSelect the language of your choice.");
					} else if (LanguageAPI.getLanguage(player).equals(Language.FRENCH)){
						player.sendMessage(Main.prefix + "Aide");
						player.sendMessage(" §6- §7/cm help §6| §eMontrez l'aide.");
						player.sendMessage(" §6- §7/cm reload §6| §eRecharger le fichier de configuration et le plugin.");
						player.sendMessage(" §6- §7/cm lang set <ENGLISH/FRENCH/GERMAN/SPANISH> §6| §eSélectionner la langue de votre choix.");
					} else if (LanguageAPI.getLanguage(player).equals(Language.GERMAN)){
						player.sendMessage(Main.prefix + "Hilfe");
						player.sendMessage(" §6- §7/cm help §6| §eZeigen Sie die Hilfe.");
						player.sendMessage(" §6- §7/cm reload §6| §eLaden Sie die Konfigurationsdatei und das Plugin neu.");
						player.sendMessage(" §6- §7/cm lang set <ENGLISH/FRENCH/GERMAN/SPANISH> §6| §eWählen Sie die Sprache Ihrer Wahl.");
					} else if (LanguageAPI.getLanguage(player).equals(Language.SPANISH)){
						player.sendMessage(Main.prefix + "Ayuda");
						player.sendMessage(" §6- §7/cm help §6| §eMostrar la ayuda.");
						player.sendMessage(" §6- §7/cm reload §6| §eVuelva a cargar el archivo de configuración y el complemento.");
						player.sendMessage(" §6- §7/cm lang set <ENGLISH/FRENCH/GERMAN/SPANISH> §6| §eSeleccione el idioma de su elección.");
					}
					

					player.sendMessage(" ");
					player.sendMessage("§6§l*§8§l§m---------------------------§6§l*");

					return true;

				}else if (args.length == 1) {
					// Without "cm.help", or with any word other than "help", control falls through
					// to the reload check instead of returning.
					if(player.hasPermission("cm.help")) {
						if(args[0].equalsIgnoreCase("help")) {
							player.sendMessage("§6§l*§8§l§m---------------------------§6§l*");
							player.sendMessage(" ");
							
							if (LanguageAPI.getLanguage(player).equals(Language.ENGLISH)){
								player.sendMessage(Main.prefix + "Help");
								player.sendMessage(" §6- §7/cm help §6| §eShow the help.");
								player.sendMessage(" §6- §7/cm reload §6| §eReload the config file & the plugin.");
							} else if (LanguageAPI.getLanguage(player).equals(Language.FRENCH)){
								player.sendMessage(Main.prefix + "Aide");
								player.sendMessage(" §6- §7/cm help §6| §eMontrez l'aide.");
								player.sendMessage(" §6- §7/cm reload §6| §eRecharger le fichier de configuration et le plugin.");
							} else if (LanguageAPI.getLanguage(player).equals(Language.GERMAN)){
								player.sendMessage(Main.prefix + "Hilfe");
								player.sendMessage(" §6- §7/cm help §6| §eZeigen Sie die Hilfe.");
								player.sendMessage(" §6- §7/cm reload §6| §eLaden Sie die Konfigurationsdatei und das Plugin neu.");
							} else if (LanguageAPI.getLanguage(player).equals(Language.SPANISH)){
								player.sendMessage(Main.prefix + "Ayuda");
								player.sendMessage(" §6- §7/cm help §6| §eMostrar la ayuda.");
								player.sendMessage(" §6- §7/cm reload §6| §eVuelva a cargar el archivo de configuración y el complemento.");
							}
							
							player.sendMessage(" ");
							player.sendMessage("§6§l*§8§l§m---------------------------§6§l*");
							
							return true;
						}
					}
						// Reached both by players without "cm.help" and by players who typed
						// something other than "help".
						if(player.hasPermission("cm.reload")) {
							if(args[0].equalsIgnoreCase("reload")) {
								try {
									// The config is re-read before the unload/load cycle, so the
									// reloaded plugin starts from the fresh file contents.
									Main.getInstance().reloadConfig();
									PluginUtil.unload(Main.getInstance());
									PluginUtil.load(Main.getInstance());
									
									// The success text is chosen after the reload, so it uses the
									// language as read from the reloaded state.
									if (LanguageAPI.getLanguage(player).equals(Language.ENGLISH)){
										player.sendMessage(Main.prefix + "§aThe config file & the plugin has been reloaded.");
									} else if (LanguageAPI.getLanguage(player).equals(Language.FRENCH)){
										player.sendMessage(Main.prefix + "§aLe fichier de configuration et le plugin ont été rechargés.");
									} else if (LanguageAPI.getLanguage(player).equals(Language.GERMAN)){
										player.sendMessage(Main.prefix + "§aDie Konfigurationsdatei und das Plugin wurden neu geladen.");
									} else if (LanguageAPI.getLanguage(player).equals(Language.SPANISH)){
										player.sendMessage(Main.prefix + "§aEl archivo de configuración y el complemento se han vuelto a cargar.");
									}
									
								}catch(Exception e) { 
									
									// The console line and stack trace are printed inside each
									// language branch, together with the player's message.
									if (LanguageAPI.getLanguage(player).equals(Language.ENGLISH)){
										Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cError on reload config file & plugin.");
										player.sendMessage(Main.prefix + "§cError on reload config file & plugin (check the console).");
										e.printStackTrace();
									} else if (LanguageAPI.getLanguage(player).equals(Language.FRENCH)){
										Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cErreur lors du rechargement du fichier de configuration et du plugin.");
										player.sendMessage(Main.prefix + "§cErreur lors du rechargement du fichier de configuration et du plugin (vérifiez la console).");
										e.printStackTrace();
									} else if (LanguageAPI.getLanguage(player).equals(Language.GERMAN)){
										Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cFehler beim Neuladen der Konfigurationsdatei und des Plugins.");
										player.sendMessage(Main.prefix + "§cFehler beim erneuten Laden der Konfigurationsdatei und des Plugins (überprüfen Sie die Konsole).");
										e.printStackTrace();
									} else if (LanguageAPI.getLanguage(player).equals(Language.SPANISH)){
										Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cError al volver a cargar el archivo de configuración y el complemento.");
										player.sendMessage(Main.prefix + "§cError al volver a cargar el archivo de configuración y el complemento (verifique la consola).");
										e.printStackTrace();
									}

								}
								return true;
							}
						}
					// Any other single argument, or a missing permission, ends here with true, so
					// no usage text is shown and the player sees nothing.
					return true;
				}else if (args.length == 3){
					if (args[0].equalsIgnoreCase("lang")){
						if (args[1].equalsIgnoreCase("set")){
							// The match is case-sensitive and finds substrings. For example,
							// "ENGLISH_UK" selects English, while "english" matches no branch and
							// reaches the silent return below.
							if (args[2].contains("ENGLISH")){
								// The setting is written only when it changes; choosing the
								// current language just sends a notice.
								if (!LanguageAPI.getLanguage(player).equals(Language.ENGLISH)){
									LanguageAPI.setLanguage(player, Language.ENGLISH);
									player.sendMessage(Main.prefix + "§aYou have just selected the English language.");
								} else {
									player.sendMessage(Main.prefix + "§cYou have already selected this language.");
								}
								return true;
							} else if (args[2].contains("FRENCH")){
								if (!LanguageAPI.getLanguage(player).equals(Language.FRENCH)){
									LanguageAPI.setLanguage(player, Language.FRENCH);
									player.sendMessage(Main.prefix + "§aVous venez de sélectionner la langue Française.");
								} else {
									player.sendMessage(Main.prefix + "§cVous avez déjà sélectionné cette langue.");
								}
								return true;
							} else if (args[2].contains("GERMAN")){
								if (!LanguageAPI.getLanguage(player).equals(Language.GERMAN)){
									LanguageAPI.setLanguage(player, Language.GERMAN);
									player.sendMessage(Main.prefix + "§aSie haben gerade die deutsche Sprache ausgewählt.");
								} else {
									player.sendMessage(Main.prefix + "§cSie haben diese Sprache bereits ausgewählt.");
								}
								return true;
							} else if (args[2].contains("SPANISH")){
								if (!LanguageAPI.getLanguage(player).equals(Language.SPANISH)){
									LanguageAPI.setLanguage(player, Language.SPANISH);
									player.sendMessage(Main.prefix + "§aAcaba de seleccionar el idioma español.");
								} else {
									player.sendMessage(Main.prefix + "§cYa seleccionaste este idioma.");
								}
								return true;
							}
							// An unrecognised language name is accepted silently with no feedback.
							return true;
						}
						// A second argument other than "set" also ends silently with true.
						return true;
					}
					// A first argument other than "lang" with three arguments ends the same way.
					return true;
				}
			}
			
		}else {
			// Console and other non-player senders never run any subcommand, including reload.
			return false;
		}
		// Reached only by a player who either lacks "cm.use" or passed an argument count outside
		// 0, 1 and 3. For example, "/cm lang" with two words lands here.
		return false;
	}

}
