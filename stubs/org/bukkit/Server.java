// Stand-in for a Bukkit server and its economy plugin.
package org.bukkit;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<String, Integer> balances = new HashMap<>();

	/**
	 * Only an exact name matches here; Bukkit's getPlayer also accepts a case-insensitive name
	 * prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	/**
	 * This returns nothing and fails on an unregistered command, where Bukkit's returns false.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		if (words[0].equals("money")) {
			int amount = Integer.parseInt(words[3]);
			sender.sendMessage(words[2] + " has " + balances.merge(words[2], words[1].equals("take") ? -amount : amount, Integer::sum) + " coins.");
		} else {
			commands.get(words[0]).onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.getServer();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.config = new FileConfiguration(Path.of("plugins", (String) description.get("name")));
		((Map<String, Object>) description.get("commands")).keySet().forEach(command -> server.commands.put(command, plugin));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			String word = in.next();
			if (word.equals("join")) {
				String name = in.next();
				server.players.put(name, new Player(name, new Location(Double.parseDouble(in.next()), Double.parseDouble(in.next()), Double.parseDouble(in.next()))));
			} else {
				server.dispatchCommand(server.getPlayer(word), in.nextLine().trim());
			}
		}
		plugin.onDisable();
	}
}
