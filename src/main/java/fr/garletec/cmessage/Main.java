/*
 * Plugin entry point. onEnable stores the static instance and creates two scheduled executors. It
 * then stops the plugin if config-version differs from the plugin's own version. Otherwise it
 * writes default files, creates the RunnableProvider, loads automatic messages when enabled,
 * chooses and sets up the YAML or MySQL backend, and finally registers the join listener and the
 * command. onDisable shuts both executors down, and other classes reach this object through
 * getInstance.
 */
package fr.garletec.cmessage;

import fr.garletec.cmessage.AutoMessages.AutoCMessageManager;
import fr.garletec.cmessage.Commands.CMessageCommand;
import fr.garletec.cmessage.Listeners.PlayerJoin;
import fr.garletec.cmessage.Runnable.RunnableProvider;
import fr.garletec.cmessage.Utils.Database.DatabaseManager;
import fr.garletec.cmessage.Utils.Database.Enums.Database;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static String prefix = "§6CenteredMessage §f➤ §e";

	private static Main instance;

	/**
	 * This pool has one thread, so tasks given to it run one at a time in submission order. The
	 * other pool allows up to 16 at once.
	 */
	private ScheduledExecutorService executorMonoThread;
	private ScheduledExecutorService scheduledExecutorService;

	@Override
	public void onEnable() {
		instance = this;
		scheduledExecutorService = Executors.newScheduledThreadPool(16);
		executorMonoThread = Executors.newScheduledThreadPool(1);
		// Returning after disablePlugin skips every later step, so no database, listener or
		// command is set up for a mismatched config.
		if(!getConfig().getString("config-version").equals(getDescription().getVersion())) {
			String badVersion = getConfig().getString("config-version");
			Bukkit.getConsoleSender().sendMessage(prefix + "You are using a bad version §f(§6" + badVersion + "§f) §eof this plugin please update !");
			getServer().getPluginManager().disablePlugin(instance);
			return;
		}
		getConfig().options().copyDefaults();
		saveDefaultConfig();
		saveResource("database.yml", false);
		new RunnableProvider();
		
		String lastVersion = getDescription().getVersion();
		
		Bukkit.getConsoleSender().sendMessage(prefix + "You are using the latest version §f(§6" + lastVersion + "§f)§e.");
		Bukkit.getConsoleSender().sendMessage(prefix + "Made by §6Aldren§e.");
		
		// Automatic messages load before the database is chosen, so their setup does not depend on
		// the backend.
		if(getConfig().getBoolean("functions.automessages")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§eLoading the §6AutoMessages Function");
			AutoCMessageManager.init();
		} else {
			Bukkit.getConsoleSender().sendMessage(prefix + "§6AutoMessages Function §cdisabled");
		}
		// This flag decides the backend that LanguageAPI later reads through
		// DatabaseManager.SELECTED_DATABASE.
		if(getConfig().getBoolean("functions.MySQL")) {
			DatabaseManager.setDatabase(Database.MYSQL);
			DatabaseManager.setup();
		} else {
			DatabaseManager.setDatabase(Database.YAML);
			DatabaseManager.setup();
		}
		registerListeners();
		registerCommands();
	}
	@Override
	public void onDisable() {
		// Repeats the version check from onEnable, so a plugin disabled for a config mismatch logs
		// nothing here.
		if(!getConfig().getString("config-version").equals(getDescription().getVersion())) return;
		Bukkit.getConsoleSender().sendMessage(prefix + "§cDisabling " + getDescription().getName());
		Bukkit.getConsoleSender().sendMessage(prefix + "§cShutdown ScheduledExecutorService..");
		Bukkit.getConsoleSender().sendMessage(prefix + "§cShutdown ExecutorMonoThread..");
		// shutdownNow interrupts running tasks and drops queued ones instead of waiting for them.
		scheduledExecutorService.shutdownNow();
		executorMonoThread.shutdownNow();
	}
	private void registerListeners() {
		Bukkit.getConsoleSender().sendMessage(prefix + "§eLoading §6Listeners");
		List<Listener> listeners = Arrays.asList(
			new PlayerJoin()
		);
		// Each listener is registered with this plugin as owner, so Bukkit unregisters it when the
		// plugin is disabled.
		listeners.forEach(e -> getServer().getPluginManager().registerEvents(e,this));
	}
	private void registerCommands() {
		Bukkit.getConsoleSender().sendMessage(prefix + "§eLoading §6Commands");
		new CMessageCommand(instance);
	}
	public ScheduledExecutorService getExecutorMonoThread() {
		return executorMonoThread;
	}
	public ScheduledExecutorService getScheduledExecutorService() {
		return scheduledExecutorService;
	}
	public static Main getInstance() {
		return instance;
	}
}
