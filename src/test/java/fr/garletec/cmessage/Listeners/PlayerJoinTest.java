/*
 * Checks what a join prints: the centred MOTD first, then, with debug on, the language line to the
 * player and a line on the console. Also checks that a language set later is stored in
 * userdata.yml under the player's UUID.
 */
package fr.garletec.cmessage.Listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.garletec.cmessage.ServerHarness;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class PlayerJoinTest extends ServerHarness {

	@Test
	void joinSendsCenteredMotdAndKeepsStoredLanguage() throws Exception {
		edit("config.yml", "defaultLanguage: ENGLISH", "defaultLanguage: FRENCH");
		edit("config.yml", "debug: false", "debug: true");
		start();
		String joined = run("join Alice cm.use");
		// The first line is bold at 139 px: 154 - 69 = 85, so 22 spaces follow the "Alice: "
		// prefix. The MOTD stays English under a French default.
		assertTrue(joined.startsWith("Alice:                       §6§lWelcome on the server!\nAlice:                            §eHave a good game.\n"), joined);
		assertTrue(joined.contains("Alice: §6CenteredMessage §f➤ §e§eVotre langue est: §6FRENCH"), joined);
		assertTrue(joined.contains("\n§6CenteredMessage §f➤ §eLa langue de §cAlice§e est §6FRENCH"), joined);

		run("Alice /cm lang set GERMAN");
		assertTrue(run("join Alice cm.use").contains("Alice: §6CenteredMessage §f➤ §e§eDeine Sprache ist: §6GERMAN"));
		String uuid = player("Alice").getUniqueId().toString();
		assertEquals("GERMAN", YamlConfiguration.loadConfiguration(new File(DATA, "userdata.yml")).getString(uuid + ".Language"));
	}

	@Test
	void motdDisabledSendsNothing() throws Exception {
		edit("config.yml", "motdEnable: true", "motdEnable: false");
		start();
		assertEquals("", run("join Alice cm.use"));
	}
}
