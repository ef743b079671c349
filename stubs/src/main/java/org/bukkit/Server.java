// Stand-in for a Minecraft server (none is served here): loads one plug-in jar as a server does and
// takes console lines: "join <name> <permission>...", "<name> /<command> <args>...",
// "/<command> <args>..." for the console, and "stop".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	final CommandSender console = message -> System.out.println(message);
	final Map<String, Player> players = new ConcurrentHashMap<>();
	final Map<String, PluginCommand> commands = new HashMap<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	/**
	 * Loads the plug-in from its jar (or classes folder) with its plugin.yml, gives it the data
	 * folder plugins/<name> and enables it.
	 */
	public Server(File jar) throws Exception {
		Bukkit.server = this;
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		description.getCommands().forEach((name, settings) -> {
			PluginCommand command = new PluginCommand(plugin, String.valueOf(settings.get("usage")));
			commands.put(name, command);
			if(settings.get("aliases") instanceof List<?> aliases) aliases.forEach(alias -> commands.put(String.valueOf(alias), command));
		});
		plugin.init(this, description, new File("plugins", description.getName()));
		pluginManager.enablePlugin(plugin);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Runs one console line; false once "stop" has disabled the plug-in.
	 */
	public boolean dispatch(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		if(words[0].equals("stop")) {
			pluginManager.disablePlugin(plugin);
			return false;
		} else if(words[0].equals("join") && words.length > 1) {
			pluginManager.callEvent(new PlayerJoinEvent(join(words[1], Arrays.asList(words).subList(2, words.length))));
		} else if(words[0].startsWith("/")) {
			command(console, words, 0);
		} else if(players.containsKey(words[0]) && words.length > 1 && words[1].startsWith("/")) {
			command(players.get(words[0]), words, 1);
		} else if(!words[0].isEmpty()) {
			console.sendMessage("Unknown line. Use: join <name> <permission>..., <name> /<command>..., /<command>... or stop");
		}
		return true;
	}

	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		PluginCommand command = commands.get(label.toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}

	/**
	 * The player holds exactly the given permissions; the UUID is an offline-mode server's.
	 */
	private Player join(String name, List<String> permissions) {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		Player player = new Player() {
			public UUID getUniqueId() {
				return uuid;
			}
			public String getName() {
				return name;
			}
			public boolean hasPermission(String permission) {
				return permissions.contains(permission);
			}
			public void sendMessage(String message) {
				System.out.println(name + ": " + message);
			}
		};
		players.put(name, player);
		return player;
	}

	/**
	 * Usage: java -jar server.jar <plug-in jar>. Console lines run on the main thread between
	 * ticks, 20 ticks a second; the end of the input stops the server.
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Server server = new Server(new File(args[0]));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().forEach(lines::add);
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		long nextTick = System.nanoTime();
		while(true) {
			String line = lines.poll(Math.max(0, nextTick - System.nanoTime()), TimeUnit.NANOSECONDS);
			if(line == null) {
				server.scheduler.tick();
				nextTick += TimeUnit.MILLISECONDS.toNanos(50);
				continue;
			}
			try {
				if(!server.dispatch(line)) break;
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		System.exit(0);
	}
}
