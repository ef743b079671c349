package fr.garletec.cmessage;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs the plug-in in the stand-in server, in target/run, and reads what it prints.
 */
public abstract class ServerHarness {

	protected static final File DATA = new File("plugins/CenteredMessage");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream console;
	protected Server server;

	@BeforeEach
	void clean() throws IOException {
		if(DATA.exists()) try(Stream<Path> files = Files.walk(DATA.toPath())) {
			files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
		console = System.out;
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void stop() throws Exception {
		if(server != null) server.dispatch("stop");
		System.setOut(console);
	}

	/**
	 * Starts the server with the plug-in from target/classes; returns what it printed.
	 */
	protected String start() throws Exception {
		String before = output();
		server = new Server(new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
		return output().substring(before.length());
	}

	/**
	 * Runs console lines; returns what they printed.
	 */
	protected String run(String... lines) throws Exception {
		String before = output();
		for(String line : lines) server.dispatch(line);
		return output().substring(before.length());
	}

	protected String output() {
		return out.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Replaces text in the data folder's file, first copied from the jar if absent.
	 */
	protected static void edit(String file, String from, String to) throws IOException {
		Path path = new File(DATA, file).toPath();
		DATA.mkdirs();
		String text = Files.exists(path) ? Files.readString(path) : new String(Main.class.getResourceAsStream("/" + file).readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(text.contains(from), from);
		Files.writeString(path, text.replace(from, to));
	}

	protected static Player player(String name) {
		return Bukkit.getOnlinePlayers().stream().filter(p -> p.getName().equals(name)).findFirst().orElseThrow();
	}
}
