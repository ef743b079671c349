/*
 * Storage backends that DatabaseManager.setup chooses between.
 */
package fr.garletec.cmessage.Utils.Database.Enums;

public enum Database {

	MYSQL,
	YAML;
	
}
