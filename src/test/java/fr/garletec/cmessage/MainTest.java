/*
 * Checks enabling, a refused config version, shutdown and /cm reload, each on a fresh data folder.
 * Output is matched as printed, and Main.getInstance() is read afterwards to check the plug-in's
 * state.
 */
package fr.garletec.cmessage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.garletec.cmessage.AutoMessages.AutoCMessageManager;

import java.io.File;

import org.junit.jupiter.api.Test;

class MainTest extends ServerHarness {

	/**
	 * PluginCommand sends this usage, unchanged, whenever the executor returns false.
	 */
	private static final String USAGE = "/cm [help|reload|lang set <ENGLISH|FRENCH|GERMAN|SPANISH>]";

	@Test
	void enableSavesFilesAndRegistersListenerAndCommand() throws Exception {
		String started = start();
		assertTrue(started.contains("You are using the latest version §f(§61.0§f)§e."), started);
		assertTrue(started.contains("Loading the automessage with the id §6example"), started);
		assertTrue(new File(DATA, "config.yml").exists() && new File(DATA, "database.yml").exists());
		assertTrue(run("join Alice").contains("Alice:                       §6§lWelcome on the server!"));
		assertEquals(USAGE + "\n", run("/cm"));
	}

	@Test
	void badConfigVersionDisablesThePlugin() throws Exception {
		// With another config version the test expects enabling to stop before anything loads, so
		// database.yml is never written.
		edit("config.yml", "config-version: '1.0'", "config-version: '0.9'");
		String started = start();
		assertTrue(started.contains("You are using a bad version §f(§60.9§f)"), started);
		assertFalse(started.contains("Loading"), started);
		assertFalse(Main.getInstance().isEnabled());
		assertFalse(new File(DATA, "database.yml").exists());
	}

	@Test
	void disableStopsBothExecutors() throws Exception {
		start();
		String stopped = run("stop");
		assertTrue(stopped.contains("§cDisabling CenteredMessage") && stopped.contains("§cShutdown ExecutorMonoThread.."), stopped);
		assertTrue(Main.getInstance().getScheduledExecutorService().isShutdown());
		assertTrue(Main.getInstance().getExecutorMonoThread().isShutdown());
	}

	@Test
	void reloadRereadsConfigAndRestartsThePlugin() throws Exception {
		start();
		run("join Alice cm.use cm.help cm.reload", "join Carol cm.use");
		// Without cm.reload, Carol's reload prints nothing.
		assertEquals("", run("Carol /cm reload"));
		edit("config.yml", "Have a good game.", "New MOTD");
		String reloaded = run("Alice /cm reload");
		assertTrue(reloaded.contains("Alice: §6CenteredMessage §f➤ §e§aThe config file & the plugin has been reloaded."), reloaded);
		assertTrue(reloaded.contains("§cDisabling CenteredMessage") && reloaded.contains("Loading §6Commands"), reloaded);
		String joined = run("join Bob cm.use");
		// split with -1 counts each occurrence, so the MOTD appearing exactly once means one join
		// listener survived the reload, not two. The new text shows the config was read again.
		assertEquals(1, joined.split("New MOTD", -1).length - 1, joined);
		assertFalse(joined.contains("Have a good game."), joined);
		// After the reload there is one auto-message, not the example loaded twice.
		assertEquals(1, AutoCMessageManager.autoCMessages.size());
	}
}
