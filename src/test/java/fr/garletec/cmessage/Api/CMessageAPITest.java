/*
 * Checks the padding that center() puts in front of a message as a joined player receives it. The
 * MOTD is off, so the join itself prints nothing.
 */
package fr.garletec.cmessage.Api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.garletec.cmessage.ServerHarness;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CMessageAPITest extends ServerHarness {

	@BeforeEach
	void join() throws Exception {
		edit("config.yml", "motdEnable: true", "motdEnable: false");
		start();
		run("join Alice");
	}

	@Test
	void centeringCountsCharacterWidthsAndBoldButNotCodes() throws Exception {
		String before = output();
		CMessageAPI.sendCenteredMessage(player("Alice"), "Hello");
		CMessageAPI.sendCenteredMessage(player("Alice"), "§lHello");
		CMessageAPI.sendCenteredMessage(player("Alice"), "§l§aHello");
		CMessageAPI.sendCenteredMessage(player("Alice"), "iiiiiiiiii");
		// Hello is 24 px: 154 - 12 = 142, which takes 36 spaces of 4 px. §l adds 1 px a letter: 29
		// / 2 = 14, giving 140 and 35 spaces. §a ends bold. Ten i at 2 px also give 36.
		assertEquals("Alice: " + " ".repeat(36) + "Hello\n"
				+ "Alice: " + " ".repeat(35) + "§lHello\n"
				+ "Alice: " + " ".repeat(36) + "§l§aHello\n"
				+ "Alice: " + " ".repeat(36) + "iiiiiiiiii\n", output().substring(before.length()));
	}

}
