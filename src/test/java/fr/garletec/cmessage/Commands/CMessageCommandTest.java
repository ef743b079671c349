/*
 * Runs /cm with a German default language as players with different permissions. Alice holds
 * cm.use and cm.help, Bob only cm.use, and Carol none. An empty result means nothing was printed
 * at all, not even the usage.
 */
package fr.garletec.cmessage.Commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.garletec.cmessage.ServerHarness;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CMessageCommandTest extends ServerHarness {

	@BeforeEach
	void join() throws Exception {
		edit("config.yml", "motdEnable: true", "motdEnable: false");
		edit("config.yml", "defaultLanguage: ENGLISH", "defaultLanguage: GERMAN");
		start();
		run("join Alice cm.use cm.help", "join Bob cm.use", "join Carol");
	}

	@Test
	void cmAloneShowsHelpWithLangLine() throws Exception {
		String help = run("Bob /cm");
		assertTrue(help.contains("Bob: §6CenteredMessage §f➤ §eHilfe\n"), help);
		// Bob lacks cm.help, yet plain /cm still shows him help with the lang set line.
		assertTrue(help.contains("Bob:  §6- §7/cm lang set <ENGLISH/FRENCH/GERMAN/SPANISH> §6| §eWählen Sie die Sprache Ihrer Wahl."), help);
	}

	@Test
	void cmHelpNeedsCmHelp() throws Exception {
		String help = run("Alice /cm help");
		assertTrue(help.contains("Alice: §6CenteredMessage §f➤ §eHilfe\nAlice:  §6- §7/cm help §6| §eZeigen Sie die Hilfe."), help);
		// /cm help leaves out the lang set line, and Bob, without cm.help, gets no reply.
		assertFalse(help.contains("lang set"), help);
		assertEquals("", run("Bob /cm help"));
	}

	@Test
	void langSetStoresChoiceAndAnswersInIt() throws Exception {
		assertEquals("Alice: §6CenteredMessage §f➤ §e§aVous venez de sélectionner la langue Française.\n", run("Alice /cm lang set FRENCH"));
		assertEquals("Alice: §6CenteredMessage §f➤ §e§cVous avez déjà sélectionné cette langue.\n", run("Alice /cm lang set FRENCH"));
		// An unknown language gets no answer; the help that follows is in French, so FRENCH was
		// kept.
		assertEquals("", run("Alice /cm lang set KLINGON"));
		assertTrue(run("Alice /cm").contains("Alice: §6CenteredMessage §f➤ §eAide\n"));
	}

	@Test
	void refusalsGetUsage() throws Exception {
		// PluginCommand sends this usage when the executor returns false; the console receives it
		// with no name prefix.
		String usage = "/cm [help|reload|lang set <ENGLISH|FRENCH|GERMAN|SPANISH>]\n";
		assertEquals(usage, run("/cm"));
		assertEquals("Carol: " + usage, run("Carol /cm"));
		// Too few and too many words after lang set both get the usage.
		assertEquals("Alice: " + usage + "Alice: " + usage, run("Alice /cm lang set", "Alice /cm lang set FRENCH now"));
	}
}
