// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private Location location;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Void here; Bukkit's returns whether teleport succeeded.
	 */
	public void teleport(Location location) {
		this.location = location;
	}
}
