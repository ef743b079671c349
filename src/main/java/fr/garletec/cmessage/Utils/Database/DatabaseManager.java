/*
 * Prepares the storage named by the static selection. For YAML it creates or opens userdata.yml
 * and writes a note entry. For MySQL it reads credentials from database.yml, connects, and creates
 * the table when a connection exists. setDatabase must run before setup; with no selection, setup
 * does nothing.
 */
package fr.garletec.cmessage.Utils.Database;

import fr.garletec.cmessage.Main;
import fr.garletec.cmessage.Utils.Database.Enums.Database;
import fr.garletec.cmessage.Utils.Database.Types.MySQL;
import fr.garletec.cmessage.Utils.Files.FileManager;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.bukkit.Bukkit;

public class DatabaseManager {

	public static Database SELECTED_DATABASE;
	
	public static Database getDatabase() {
		return SELECTED_DATABASE;
	}
	
	public static void setDatabase(Database db) {
		SELECTED_DATABASE = db;
	}
	
	public static void setup() {
		if(SELECTED_DATABASE == Database.YAML) {
		
			FileManager fm = new FileManager(new File("plugins/" + Main.getInstance().getDescription().getName(), "userdata.yml"));
			// set saves at once, so every YAML setup leaves this key written to disk.
			fm.set("# User will be apear automatically with her uuid", "");
				
			Bukkit.getConsoleSender().sendMessage(Main.prefix + "§eLoading the §6Database Function §ewith §cYAML");
		
	
			}else if (SELECTED_DATABASE == Database.MYSQL) {
				
				FileManager fm = new FileManager(new File("plugins/" + Main.getInstance().getDescription().getName(), "database.yml"));
				MySQL sql = new MySQL();
				
				// Missing keys give null strings and port 0; connect only logs a failure and does
				// not throw.
				sql.connect(fm.getString("MySQL.host"), fm.getInteger("MySQL.port"),
						fm.getString("MySQL.database"), fm.getString("MySQL.user"), fm.getString("MySQL.password"));
				try {
					// hasConnection only checks that the static field is non-null, so a failed
					// first connect reaches the error branch, but a field set by an earlier
					// connect still passes.
					if(sql.hasConnection()) {
						
						Bukkit.getConsoleSender().sendMessage(Main.prefix + "§eLoading the §6Database Function §ewith §cMySQL");
						
						// try-with-resources closes the statement; IF NOT EXISTS lets setup run on
						// every start without failing once the table exists.
						try(PreparedStatement st = MySQL.con.prepareStatement("CREATE TABLE IF NOT EXISTS CenteredMessage(UUID varchar(100), Language varchar(100))")) {
							st.executeUpdate();
						}
					}else {
						
						Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cError: 517 (Can't create Table)");
						Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cReason: Your MySQL Connection is invalid!");
						
					}
					
				} catch (SQLException e) {
					e.printStackTrace();
				}
				
					
			}
	
		}
	

	}
