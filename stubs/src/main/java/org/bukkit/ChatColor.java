// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	AQUA("b"), DARK_RED("4"), GRAY("7"), GREEN("a"), RED("c");

	String code;

	ChatColor(String code) {
		this.code = code;
	}
	public String toString() {
		return "§" + code;
	}
}
