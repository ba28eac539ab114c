/*
 * Runs scripted joins and /hide commands through Server.run and compares the printed lines, with
 * welcome lines stripped in the hide tests.
 */
package me.Jack.Invisible;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	@Test
	public void joiningPlayerIsWelcomed() throws Exception {
		assertEquals("[Ann] §aWelcome to the server!\n", Server.run("join Ann"));
	}
	@Test
	public void hideTogglesForEveryOnlinePlayer() throws Exception {
		// Cid, joining while Bob is hidden, is hidden from too, and the second /hide reveals Bob
		// to each viewer in join order.
		assertEquals("Ann can't see Bob\n[Bob] §aYou are now invisible\nCid can't see Bob\nAnn sees Bob again\nCid sees Bob again\n[Bob] §cYou are now visible again\n",
			Server.run("join Ann\njoin Bob Invisible.all\nBob /hide\njoin Cid\nBob /hide").replaceAll(".*Welcome.*\n", ""));
	}
	@Test
	public void refusesOthers() throws Exception {
		assertEquals("[Ann] §4Permission denied\n[console] §cYou must be a player to use this command!\n",
			Server.run("join Ann\nAnn /hide\nconsole /hide").replaceAll(".*Welcome.*\n", ""));
	}
}
