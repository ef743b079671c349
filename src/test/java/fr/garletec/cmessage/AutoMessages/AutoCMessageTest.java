/*
 * Shortens the example auto-message interval and waits until each online player has received the
 * centred line.
 */
package fr.garletec.cmessage.AutoMessages;

import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.garletec.cmessage.ServerHarness;

import org.junit.jupiter.api.Test;

class AutoCMessageTest extends ServerHarness {

	@Test
	void autoMessageReachesEveryOnlinePlayerEachPeriod() throws Exception {
		edit("config.yml", "interval: '0:0:5:0'", "interval: '0:0:0:1'");
		start();
		run("join Alice", "join Bob");
		// The text is 84 px: 154 - 42 = 112, and 112 / 4 = 28 spaces.
		String line = ": " + " ".repeat(28) + "§bVisit our website!\n";
		// Polls at most 100 times, 100 ms apart, and stops early once both players have the line.
		for(int i = 0; i < 100 && !(output().contains("Alice" + line) && output().contains("Bob" + line)); i++) {
			Thread.sleep(100);
		}
		assertTrue(output().contains("Alice" + line) && output().contains("Bob" + line), output());
	}
}
