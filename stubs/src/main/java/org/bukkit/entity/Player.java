// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	List<String> flags;
	Set<String> hidden = new HashSet<String>();

	public Player(String name, List<String> flags) {
		super(name);
		this.flags = flags;
	}
	/**
	 * Only a flag spelled exactly as the permission counts here, while Bukkit also grants ops
	 * permissions whose default is op.
	 */
	public boolean hasPermission(String permission) {
		return flags.contains(permission);
	}
	public boolean isOp() {
		return flags.contains("op");
	}
	public void hidePlayer(Player player) {
		if(!equals(player) && hidden.add(player.getName())) {
			Bukkit.getServer().print(getName() + " can't see " + player.getName());
		}
	}
	public void showPlayer(Player player) {
		if(hidden.remove(player.getName())) {
			Bukkit.getServer().print(getName() + " sees " + player.getName() + " again");
		}
	}
	public boolean equals(Object o) {
		return o instanceof Player && ((Player) o).getName().equals(getName());
	}
	public int hashCode() {
		return getName().hashCode();
	}
}
