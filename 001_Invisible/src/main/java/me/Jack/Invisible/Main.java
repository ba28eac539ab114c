/*
 * Lets permitted players toggle hiding themselves from everyone online. An in-memory list of
 * hidden player names is shared by the join listener and the command handler. The command flips
 * the sender's entry and then shows or hides them to all online players. Each joining player has
 * every listed player hidden from their view.
 */
package me.Jack.Invisible;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
	public void onEnable()
	{
		// Registering this object as a listener is what makes onPlayerJoinEvent run; without it,
		// newcomers would still see hidden players.
		Bukkit.getPluginManager().registerEvents(this, this);
		getLogger().info("Invisible Plugin Enabled");
	}
	
	public void onDisable()
	{
		getLogger().info("Invisible Plugin Disabled");
	}
	
	/**
	 * Stores names, not Player objects, and lives only in memory, so the hidden state starts empty
	 * whenever the plugin is enabled.
	 */
	ArrayList<String> invList = new ArrayList<String>();
	
	@EventHandler
	public void onPlayerJoinEvent(PlayerJoinEvent event)
	{
		Player player = event.getPlayer();
		player.sendMessage(ChatColor.GREEN + "Welcome to the server!");
		for(Player p : Bukkit.getServer().getOnlinePlayers())
		{
			if(invList.contains(p.getName()))
			{
				player.hidePlayer(p);
			}
		}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		if (!(sender instanceof Player))
		{
			sender.sendMessage(ChatColor.RED + "You must be a player to use this command!");
			return (true);
		}
		Player player = (Player) sender;
		
		// Operators pass even without the permission node.
		if(player.hasPermission("Invisible.all") || player.isOp())
		{
			if (cmd.getName().equalsIgnoreCase("hide"))
			{
				// Toggle the state once, then apply it to every online player
				if(invList.contains(player.getName()))
				{
					invList.remove(player.getName());
					for(Player p : Bukkit.getServer().getOnlinePlayers())
					{
						p.showPlayer(player);
					}
					player.sendMessage(ChatColor.RED + "You are now visible again");
				}
				else
				{
					invList.add(player.getName());
					for(Player p : Bukkit.getServer().getOnlinePlayers())
					{
						p.hidePlayer(player);
					}
					player.sendMessage(ChatColor.GREEN + "You are now invisible");
				}
			}
		}
		else
		{
			player.sendMessage(ChatColor.DARK_RED + "Permission denied");
		}
		// Returning true on every path, including denial, keeps Bukkit from printing the command's
		// usage message.
		return (true);
	}
}
