/*
 * Stores and reads each player's chosen Language, keyed by UUID, in either a YAML userdata file or
 * a MySQL table, picked by DatabaseManager.SELECTED_DATABASE. isInTable reports whether a record
 * exists for the player. getLanguage starts from the configured defaultLanguage and, under MySQL,
 * inserts that default for a player with no row. setLanguage updates the row or inserts a new one.
 * Each call reopens the YAML file or uses the shared static connection MySQL.con.
 */
package fr.garletec.cmessage.Api;

import fr.garletec.cmessage.Main;
import fr.garletec.cmessage.Utils.Database.DatabaseManager;
import fr.garletec.cmessage.Utils.Database.Enums.Database;
import fr.garletec.cmessage.Utils.Database.Types.MySQL;
import fr.garletec.cmessage.Utils.Files.FileManager;
import fr.garletec.cmessage.Utils.Languages.Language;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.entity.Player;

public class LanguageAPI {
	
	/**
	 * Under YAML this checks that the path "<uuid>.Language" exists; under MySQL it checks that at
	 * least one row matches. It returns false for any other backend and when the query throws.
	 */
	public static boolean isInTable(Player p) {
		if(DatabaseManager.SELECTED_DATABASE == Database.YAML) {
			FileManager fm = new FileManager(new File("plugins/" + Main.getInstance().getDescription().getName(), "userdata.yml"));
			if(fm.contains(p.getUniqueId() + ".Language")) {
				return true;
			} else {
				return false;
			}
		} else if(DatabaseManager.SELECTED_DATABASE == Database.MYSQL) {
			try(Statement st = MySQL.con.createStatement()) {
				String uuid = p.getUniqueId().toString();
				ResultSet rs = st.executeQuery("SELECT * FROM CenteredMessage WHERE UUID='" + uuid + "'");
				if(!rs.next()) {
					return false;
				} else {
					return true;
				}
			} catch(SQLException e) {
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}
	public static Language getLanguage(Player p) {
		// Language.valueOf throws if the config value names no constant. MySQL values are
		// upper-cased before lookup but YAML values are not, so a lower-case value matches only
		// when read from the table.
		Language lang = Language.valueOf(Main.getInstance().getConfig().getString("defaultLanguage"));
		if(DatabaseManager.SELECTED_DATABASE == Database.YAML) {
			FileManager fm = new FileManager(new File("plugins/" + Main.getInstance().getDescription().getName(), "userdata.yml"));
			if(fm.contains(p.getUniqueId() + ".Language")) {
				lang = Language.valueOf((String) fm.get(p.getUniqueId() + ".Language"));
			}
		} else if(DatabaseManager.SELECTED_DATABASE == Database.MYSQL) {
			try {
				PreparedStatement st = MySQL.con.prepareStatement("SELECT * FROM CenteredMessage WHERE UUID='"+p.getUniqueId().toString()+"'");
				// isInTable runs its own query first. When no row is found, the default is
				// inserted so that later calls find a row. If several rows match, the loop keeps
				// the last one's language.
				if(isInTable(p)) {
					ResultSet rs = st.executeQuery();
					while (rs.next()) {
						lang = Language.valueOf(rs.getString("Language").toUpperCase());
					}
				} else {
					st.close();
					st = MySQL.con.prepareStatement("INSERT INTO CenteredMessage(UUID, Language) VALUES('" + p.getUniqueId().toString() + "','"+lang.toString()+"')");
					st.executeUpdate();
				}
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return lang;
	}
	public static void setLanguage(Player p, Language lang) {
		if(DatabaseManager.SELECTED_DATABASE == Database.YAML) {
			FileManager fm = new FileManager(new File("plugins/" + Main.getInstance().getDescription().getName(), "userdata.yml"));
			fm.set(p.getUniqueId() + ".Language", lang.toString());
		} else if(DatabaseManager.SELECTED_DATABASE == Database.MYSQL) {
			try {
				PreparedStatement st;
				// Choosing between update and insert through isInTable keeps one row per UUID when
				// calls go through this method.
				if(isInTable(p)) {
					st = MySQL.con.prepareStatement("UPDATE CenteredMessage SET Language='" + lang.toString() + "' WHERE UUID='" + p.getUniqueId().toString() + "'");
				} else {
					st = MySQL.con.prepareStatement("INSERT INTO CenteredMessage(UUID, Language) VALUES('" + p.getUniqueId().toString() + "','"+lang.toString()+"')");
				}
				st.executeUpdate();
				st.close();
			} catch (SQLException e) {
			}
		}
	}
}
