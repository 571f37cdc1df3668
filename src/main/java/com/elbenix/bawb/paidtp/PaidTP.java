/*
 * Lets a player pay to teleport to another online player. Running /tpay with one name quotes the
 * distance and cost. Running it with a name and a second word recomputes that cost, charges it
 * through console "money" commands and teleports. Cost settings come from the plugin config, which
 * onEnable fills with defaults. The quote and the charge are worked out separately, so the amount
 * charged uses the players' positions at the moment of the second command.
 */
package com.elbenix.bawb.paidtp;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PaidTP extends JavaPlugin {
	@Override
	public void onDisable() {
		System.out.println("Disabled.");
	}

	@Override
	public void onEnable() {
		// Copying defaults and then saving writes any missing default keys into the config file,
		// so later reads of Cost-per-block, Max-cost and Recipient find values.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		System.out.println("Enabled.");
	}
	//Command Listener
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player) sender;

		//initial command
		if (cmd.getName().equalsIgnoreCase("tpay")) {
			if(args.length == 0) {
				player.sendMessage(ChatColor.BLUE + "Please enter a player name.");
			}
			//first step: quote the distance and cost to the named player
			else if(args.length == 1) {
				//Player lookup
				Player targetPlayer = player.getServer().getPlayer(args[0]);
				
				//pull coords from each player
				Location playerLocation = player.getLocation();
				Location targetPlayerLocation = targetPlayer.getLocation();
				//get each x, y and z then do the calculation to determine how many steps away the players are 
				double playerx = playerLocation.getX();
				double playery = playerLocation.getY();
				double playerz = playerLocation.getZ();
				double tplayerx = targetPlayerLocation.getX();
				double tplayery = targetPlayerLocation.getY();
				double tplayerz = targetPlayerLocation.getZ();
				//now we'll make sure the result comes out positive .
				double newx = tplayerx - playerx;
				double newy = tplayery - playery;
				double newz = tplayerz - playerz;
				if (newx < 0) {
					newx = newx * -1;
				}
				if (newy < 0) {
					newy = newy * -1;
				}
				if (newz < 0) {
					newz = newz * -1;
				}
				//the distance is taken as the sum of the per-axis differences,
				//which approximates the travel distance rather than the exact distance.
				
				double blockdist = newx + newy + newz;
				// The cast drops the fraction, so gaps of 3.7, 0 and 4.6 sum to 8.3 and give a
				// distance of 8 blocks.
				int trueblockdist = (int) blockdist;
				
				int multiplier = getConfig().getInt("Cost-per-block");
				int maxcost = getConfig().getInt("Max-cost");
				
				// With Cost-per-block at 2, the 8 blocks from the example above cost 16 coins.
				int totalcost = multiplier * trueblockdist;
				//display information to the player, and tell them to type something to confirm
				player.sendMessage(ChatColor.BLUE + "You are " + ChatColor.GOLD + trueblockdist + ChatColor.BLUE + " blocks away");
				// A Max-cost of 0 turns the cap off. Any other value lowers a larger cost to that
				// value, so a cap of 10 turns 16 into 10. The unbraced if covers only the inner
				// if, not the messages after it.
				if (maxcost != 0) 
					if(totalcost > maxcost) {
						totalcost = maxcost;
					}
				player.sendMessage(ChatColor.GOLD + "This will cost " + ChatColor.RED + totalcost + ChatColor.GOLD + " coins.");
				player.sendMessage(ChatColor.BLUE + "Type " + ChatColor.GOLD + "/tpay " + args[0] + " confirm" + ChatColor.BLUE + " to teleport.");
			}
			//this is the actual teleport step
			else if(args.length == 2) {
				Location playerLocation = player.getLocation();
				//Player lookup
				Player targetPlayer = player.getServer().getPlayer(args[0]);
				Location targetPlayerLocation = targetPlayer.getLocation();
				double playerx = playerLocation.getX();
				double playery = playerLocation.getY();
				double playerz = playerLocation.getZ();
				double tplayerx = targetPlayerLocation.getX();
				double tplayery = targetPlayerLocation.getY();
				double tplayerz = targetPlayerLocation.getZ();
				//now we'll make sure the result comes out positive .
				double newx = tplayerx - playerx;
				double newy = tplayery - playery;
				double newz = tplayerz - playerz;
				if (newx < 0) {
					newx = newx * -1;
				}
				if (newy < 0) {
					newy = newy * -1;
				}
				if (newz < 0) {
					newz = newz * -1;
				}
				
				double blockdist = newx + newy + newz;
				int trueblockdist = (int) blockdist;
				
				int multiplier = getConfig().getInt("Cost-per-block");
				int maxcost = getConfig().getInt("Max-cost");
				// The distance is measured again from current positions, so this charge can differ
				// from the earlier quote if either player has moved.
				int totalcost = multiplier * trueblockdist;
				
				String recipient = getConfig().getString("Recipient");
				
				if (maxcost != 0)
					if (totalcost > maxcost) {
						totalcost = maxcost;
					}
				
				// When the recipient is "server", the coins are only taken from the player and
				// nobody receives them.
				if ("server".equals(recipient)) {	
					// Sent as the console, so the command runs with console rights rather than the
					// player's; the money is taken before the teleport.
					Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "money take " + player.getName() + " " + totalcost);
					player.teleport(targetPlayerLocation);
					player.sendMessage(ChatColor.GREEN + "Successfully teleported.");
					player.sendMessage(ChatColor.GREEN + "Successfully teleported.");
				
				
				
				}
				else{
					Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "money take " + player.getName() + " " + totalcost);
					
					// The same capped amount is credited to whatever name the Recipient setting
					// holds.
					Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "money give " + recipient + " " + totalcost);
					
					player.teleport(targetPlayerLocation);
					player.sendMessage(ChatColor.GREEN + "Successfully teleported.");
					player.sendMessage(ChatColor.GOLD + "$" + totalcost + ChatColor.BLUE + " was sent to " + ChatColor.RED + recipient);
				}
			}

		}


		return false;
	
	

}
}
