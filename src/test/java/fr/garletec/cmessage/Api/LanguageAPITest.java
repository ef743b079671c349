/*
 * Checks that a language choice outlives a restart, both with YAML and with MySQL. Also checks
 * that a refused MySQL connection leaves the plug-in enabled. Each start() builds a new server
 * over the same data folder, which is wiped only before each test, so stored files carry over.
 */
package fr.garletec.cmessage.Api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.garletec.cmessage.Main;
import fr.garletec.cmessage.ServerHarness;
import fr.garletec.cmessage.Utils.Database.Types.MySQL;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class LanguageAPITest extends ServerHarness {

	@Test
	void yamlKeepsLanguageAcrossRestarts() throws Exception {
		start();
		// stop disables the plug-in, so the next start() has to read the choice back from
		// userdata.yml.
		run("join Alice cm.use", "Alice /cm lang set SPANISH", "stop");
		start();
		run("join Alice cm.use");
		assertTrue(run("Alice /cm").contains("Alice: §6CenteredMessage §f➤ §eAyuda\n"));
		// Once the file is gone, help comes in English again.
		new File(DATA, "userdata.yml").delete();
		assertTrue(run("Alice /cm").contains("Alice: §6CenteredMessage §f➤ §eHelp\n"));
	}

	/**
	 * Needs the MariaDB database and user named in database.yml (see README).
	 */
	@Test
	void mysqlKeepsLanguageInTable() throws Exception {
		edit("config.yml", "MySQL: false", "MySQL: true");
		assertTrue(start().contains("Loading the §6Database Function §ewith §cMySQL"));
		// This is the UUID the server gives an offline player named Mia, so the queries touch only
		// her row.
		String uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Mia".getBytes(StandardCharsets.UTF_8)).toString();
		// Removing any row left from an earlier run makes the join insert a new row with the
		// default language.
		PreparedStatement delete = MySQL.con.prepareStatement("DELETE FROM CenteredMessage WHERE UUID=?");
		delete.setString(1, uuid);
		delete.executeUpdate();
		PreparedStatement select = MySQL.con.prepareStatement("SELECT Language FROM CenteredMessage WHERE UUID=?");
		select.setString(1, uuid);

		run("join Mia cm.use");
		ResultSet rs = select.executeQuery();
		assertTrue(rs.next());
		assertEquals("ENGLISH", rs.getString(1));
		run("Mia /cm lang set FRENCH");
		// Running the same prepared statement again reads the updated row.
		rs = select.executeQuery();
		assertTrue(rs.next());
		assertEquals("FRENCH", rs.getString(1));
		assertTrue(run("Mia /cm").contains("Mia: §6CenteredMessage §f➤ §eAide\n"));
	}

	@Test
	void refusedMySqlConnectionKeepsThePluginRunning() throws Exception {
		// As on a fresh server: a failed connect keeps the connection an earlier test opened.
		MySQL.con = null;
		edit("config.yml", "MySQL: false", "MySQL: true");
		edit("database.yml", "password: centeredmessage", "password: wrong");
		String started = start();
		assertTrue(started.contains("§cFailed to connect to MySQL!\n"), started);
		assertTrue(started.contains("§cError: 517 (Can't create Table)\n") && started.contains("§cReason: Your MySQL Connection is invalid!\n"), started);
		// Loading Commands still appears, so startup goes on past the failed table creation.
		assertTrue(Main.getInstance().isEnabled() && started.contains("Loading §6Commands"), started);
	}
}
