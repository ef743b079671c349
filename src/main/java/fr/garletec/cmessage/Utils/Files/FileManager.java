/*
 * Wraps one YAML file. The constructor creates the file if it is absent and loads it once. Getters
 * read the loaded copy, and set writes a value and saves the whole file straight away.
 */
package fr.garletec.cmessage.Utils.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	private File f;
	private FileConfiguration fc;

	public FileManager(File f) {
		
		this.f = f;
		// If creating the file fails, the error is printed and loading still runs.
		if(!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		fc = YamlConfiguration.loadConfiguration(f);
		
	}

	public Object get(String path) {
		return fc.get(path);
	}
	
	public boolean getBoolean(String path) {
		return fc.getBoolean(path);
	}
	
	public String getString(String path) {
		return fc.getString(path);
	}
	
	/**
	 * getInt returns 0 for a missing or non-numeric key, so this never returns null.
	 */
	public Integer getInteger(String path) {
		return fc.getInt(path);
	}

	public boolean contains(String path) {
		return fc.contains(path);
	}

	public void set(String path,String value) {
		fc.set(path, value);
		try {
			fc.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
