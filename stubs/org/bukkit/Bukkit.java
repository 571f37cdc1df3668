// Stand-in for Bukkit's Bukkit class.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {
	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	/**
	 * Bukkit returns one shared console sender; this builds one per call.
	 */
	public static CommandSender getConsoleSender() {
		return new CommandSender("CONSOLE");
	}
}
