// Stand-in for a Minecraft server, not the real one, and for the Bukkit API's Server and PluginManager.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	StringBuilder out = new StringBuilder();
	Map<String, Player> online = new LinkedHashMap<String, Player>();
	List<Listener> listeners = new ArrayList<Listener>();

	public static void main(String[] args) throws Exception {
		System.out.print(run(read(System.in)));
	}
	static String read(InputStream in) {
		return new BufferedReader(new InputStreamReader(in)).lines().collect(Collectors.joining("\n"));
	}
	public static String run(String text) throws Exception {
		Server server = Bukkit.server = new Server();
		String yml = read(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.replaceAll("(?s).*main: *(\\S+).*", "$1")).newInstance();
		plugin.onEnable();
		for(String line : text.split("\n")) {
			String[] w = line.trim().split(" +");
			List<String> rest = Arrays.asList(w).subList(Math.min(2, w.length), w.length);
			if(w[0].equals("join")) {
				Player p = new Player(w[1], rest);
				server.online.put(w[1], p);
				server.fire(new PlayerJoinEvent(p));
			}else if(w[0].equals("quit")) {
				server.fire(new PlayerQuitEvent(server.online.get(w[1])));
				server.online.remove(w[1]);
			}else if(w.length > 1 && yml.contains("\n  " + w[1].substring(1) + ":")) {
				CommandSender sender = w[0].equals("console") ? new CommandSender("console") : server.online.get(w[0]);
				plugin.onCommand(sender, new Command(w[1].substring(1)), w[1].substring(1), rest.toArray(new String[0]));
			}else {
				server.print("Unknown command: " + line);
			}
		}
		plugin.onDisable();
		return server.out.toString();
	}
	void fire(Object event) throws Exception {
		for(Listener listener : listeners) {
			for(Method m : listener.getClass().getMethods()) {
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					m.invoke(listener, event);
				}
			}
		}
	}
	public void print(String line) {
		out.append(line).append("\n");
	}
	public Collection<Player> getOnlinePlayers() {
		return online.values();
	}
	/**
	 * Case-sensitive map lookup in this stub, while Bukkit's getPlayerExact ignores case.
	 */
	public Player getPlayerExact(String name) {
		return online.get(name);
	}
	/**
	 * The plugin argument is ignored here, while Bukkit ties the listener's handlers to that
	 * plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
}
