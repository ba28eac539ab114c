/*
 * Lets permitted players toggle their own invisibility to everyone online with /hide, and query
 * their own or another player's status. Hidden state is kept in two lists: player names for status
 * checks and toggling, and Player objects for hiding on join. The join and quit handlers keep
 * these lists consistent with who can see whom.
 */
package me.Jack.Invisible;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	public void onEnable() {
		getLogger().info("Invisible Plugin Enabled");
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	public void onDisable() {
		getLogger().info("Invisible Plugin Disabled");
	}
	
	/**
	 * Membership here decides whether /hide hides or reveals and what status checks report.
	 */
	ArrayList<String> toggle = new ArrayList<String>();
	public static List<Player> invisible = new ArrayList<Player>();
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		
		// A newcomer cannot see anyone who was hidden before they joined.
		for(Player player : invisible) {
			p.hidePlayer(player);
		}
	}
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		Player p = event.getPlayer();
		
		// Clearing both records means a rejoining player starts visible.
		toggle.remove(p.getName());
		invisible.remove(p);
		for(Player player : Bukkit.getOnlinePlayers()) {
			player.showPlayer(p);
		}
		
		// Reverses the hides applied to this player when they joined.
		for(Player player : invisible) {
			p.showPlayer(player);
		}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Non-player senders get no reply, and returning true suppresses the usage message.
		if(!(sender instanceof Player)) {
			return true;
		}
		Player player = (Player) sender;
		
		// Permission or operator status gates every form of the command.
		if(player.hasPermission("Invisible.all") || (player.isOp())) {
			if(cmd.getName().equalsIgnoreCase("hide")&&(player instanceof Player)) {
				
				if(args.length == 0) {
					
					if(!(toggle.contains(player.getName()))) {
						toggle.add(player.getName());
						invisible.add(player);
						
						for(Player p : Bukkit.getOnlinePlayers()) {
							p.hidePlayer(player);
						}
						
						player.sendMessage(ChatColor.GREEN + "You are now invisible!");
						
						return true;
					}else {
						toggle.remove(player.getName());
						// Repeats until remove returns false, so every copy of this player is
						// dropped from the list.
						while(invisible.remove(player)) {
						}
						
						for(Player p : Bukkit.getOnlinePlayers()) {
							p.showPlayer(player);
						}
						
						player.sendMessage(ChatColor.AQUA + "You are now visible again!");
						
						return true;	
					}
				}else if(args.length == 1) {
					if(args[0].equalsIgnoreCase("check")) {
						
						if(toggle.contains(player.getName())) {
							player.sendMessage(ChatColor.GRAY + "Status: " + ChatColor.GREEN + "Invisible");
						}else {
							player.sendMessage(ChatColor.GRAY + "Status: " + ChatColor.RED + "Visible");
						}
					}else {
						player.sendMessage(ChatColor.RED + "Invalid arguments! Try /hide check");
					}
				}else if(args.length == 2) {
					// Only the second argument is used, so "/hide x Steve" reports Steve's status.
					Player target = this.getServer().getPlayerExact(args[1]);
					
					if(target == null) {
						player.sendMessage(ChatColor.GRAY + "This player is not online.");
					}else {
						
						if(toggle.contains(target.getName())) {
							player.sendMessage(ChatColor.GRAY + target.getName() +  ChatColor.GRAY +"'s status: " + ChatColor.GREEN + "Invisible");
						}else {
							player.sendMessage(ChatColor.GRAY + target.getName() +  ChatColor.GRAY +"'s status: " + ChatColor.RED + "Visible");
						}
					}
				}else {
					player.sendMessage(ChatColor.RED + "Invalid arguments!");
				}
			}
		}else {
			player.sendMessage(ChatColor.DARK_RED + "Permission denied");
		}
		
		// Always true, so Bukkit never prints the command's usage text.
		return true;
	}

}
