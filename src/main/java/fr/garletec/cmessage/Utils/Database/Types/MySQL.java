/*
 * Holds one static JDBC connection shared by all instances. connect replaces it, disconnect closes
 * it, and hasConnection reports whether one has ever been set.
 */
package fr.garletec.cmessage.Utils.Database.Types;

import fr.garletec.cmessage.Main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.Bukkit;

public class MySQL {

	public static Connection con;
	
	
	public Connection connect(String host, int port, String database, String user, String password) {
		try {
			// On failure the field keeps its earlier value, which is then returned; autoReconnect
			// is passed to the driver through the URL.
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database + "?autoReconnect=true", user, password);
			Bukkit.getConsoleSender().sendMessage(Main.prefix + "§aConnected to MySQL!");
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cFailed to connect to MySQL!");
			e.printStackTrace();
		}
		return con;
	}
	
	public void disconnect() {
		try {
			// Needs a prior successful connect, since con is used directly.
			con.close();
			Bukkit.getConsoleSender().sendMessage(Main.prefix + "§aDisconnected from MySQL!");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public boolean hasConnection() {
		if(con != null) {
			return true;
		}
		
		return false;
	}
	
}
