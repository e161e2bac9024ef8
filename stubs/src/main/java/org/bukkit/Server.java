// Stand-in for a Bukkit server, not the real one: it loads plugins from their plugin.yml, reads
// console lines, runs scheduled tasks when it ticks and prints what players would see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {

	private final File directory;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	/** Each task's next tick and period. */
	private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<>();
	private final World world = new World(this);
	private final CommandSender console = new CommandSender(this, "CONSOLE", true);
	private long currentTick;

	public Server(File directory, PrintStream out) {
		this.directory = directory;
		this.out = out;
		Bukkit.setServer(this);
	}

	/**
	 * Loads each plugin jar named, then reads console lines from standard input until they end.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		for (String jar : args)
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.console(line);
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		for (Plugin plugin : server.pluginManager.getPlugins())
			plugin.onDisable();
	}

	/**
	 * Creates the main class named in the plugin.yml that the loader finds, registers its commands
	 * and enables it.
	 */
	public void load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(directory, "plugins/" + description.getName()));
		pluginManager.addPlugin(plugin);
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet())
			commands.put(command.getKey().toLowerCase(), new PluginCommand((String) command.getValue().get("usage")));
		plugin.onEnable();
	}

	/**
	 * Handles one console line: join NAME, op NAME, NAME: /command, /command, move NAME,
	 * hold NAME MATERIAL, click NAME or tick N.
	 */
	public void console(String line) {
		int colon = line.indexOf(": /");
		if (line.startsWith("/")) {
			dispatch(console, line.substring(1));
			return;
		} else if (colon > 0) {
			dispatch(getPlayerExact(line.substring(0, colon)), line.substring(colon + 3));
			return;
		}
		String[] words = line.trim().split(" ");
		switch (words[0]) {
		case "join":
			players.put(words[1].toLowerCase(), new Player(this, world, words[1]));
			break;
		case "op":
			getPlayerExact(words[1]).setOp(true);
			break;
		case "move":
			pluginManager.callEvent(new PlayerMoveEvent(getPlayerExact(words[1])));
			break;
		case "hold":
			getPlayerExact(words[1]).getInventory().setItemInHand(new ItemStack(Material.valueOf(words[2]), 1));
			break;
		case "click":
			pluginManager.callEvent(new PlayerInteractEvent(getPlayerExact(words[1]), Action.RIGHT_CLICK_AIR));
			break;
		case "tick":
			tick(Integer.parseInt(words[1]));
			break;
		default:
			print("Unknown console line: " + line);
		}
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null)
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * Runs each due task once a tick, 20 ticks to a second. A task's exception is printed and the
	 * task goes on.
	 */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (Map.Entry<BukkitRunnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
				if (task.getValue()[0] > currentTick || !tasks.containsKey(task.getKey()))
					continue;
				task.getValue()[0] += task.getValue()[1];
				try {
					task.getKey().run();
				} catch (RuntimeException e) {
					print("Task generated an exception");
					e.printStackTrace(out);
				}
			}
		}
	}

	public void schedule(BukkitRunnable task, long delay, long period) {
		tasks.put(task, new long[] { currentTick + delay, Math.max(1, period) });
	}

	public void cancel(BukkitRunnable task) {
		tasks.remove(task);
	}

	public int getPendingTaskCount() {
		return tasks.size();
	}

	/**
	 * Prints a line without its colour codes.
	 */
	public void print(String line) {
		out.println(line.replaceAll("\u00a7.", ""));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

}
