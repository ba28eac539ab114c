// Stand-in for the Bukkit API.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {
	String name;

	public CommandSender(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	/**
	 * Appends "[name] message" to the server transcript instead of delivering it to a client.
	 */
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}
}
