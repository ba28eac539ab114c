/*
 * Compares full Server.run transcripts for /hide: hiding from later joiners, status checks, reset
 * on quit, and refusal of bad arguments, missing permission and console use.
 */
package me.Jack.Invisible;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	@Test
	public void hideCoversLaterJoinersUntilToggledBack() throws Exception {
		assertEquals("Bob can't see Ann\n[Ann] §aYou are now invisible!\nCid can't see Ann\nBob sees Ann again\nCid sees Ann again\n[Ann] §bYou are now visible again!\n",
			Server.run("join Ann op\njoin Bob\nAnn /hide\njoin Cid\nAnn /hide"));
	}
	@Test
	public void checkTellsStatus() throws Exception {
		// Ann's status reads Visible before hiding, and "of Bob" fails since Bob never joined.
		assertEquals("[Ann] §7Status: §cVisible\n[Ann] §aYou are now invisible!\n[Ann] §7Status: §aInvisible\n[Ann] §7Ann§7's status: §aInvisible\n[Ann] §7This player is not online.\n[Ann] §bYou are now visible again!\n",
			Server.run("join Ann Invisible.all\nAnn /hide check\nAnn /hide\nAnn /hide check\nAnn /hide of Ann\nAnn /hide of Bob\nAnn /hide"));
	}
	@Test
	public void quitForgetsToggleAndResetsView() throws Exception {
		// Both viewers see Ann again over the two quits; after rejoining, Ann is Visible and Bob's
		// rejoin prints nothing.
		assertEquals("Bob can't see Ann\nCid can't see Ann\n[Ann] §aYou are now invisible!\nBob sees Ann again\nCid sees Ann again\n[Ann] §7Status: §cVisible\n",
			Server.run("join Ann op\njoin Bob\njoin Cid\nAnn /hide\nquit Bob\nquit Ann\njoin Ann op\nAnn /hide check\njoin Bob"));
	}
	@Test
	public void refusesWrongUse() throws Exception {
		// Too many arguments give no hint, and console /hide adds nothing to the transcript.
		assertEquals("[Ann] §cInvalid arguments! Try /hide check\n[Ann] §cInvalid arguments!\n[Bob] §4Permission denied\n",
			Server.run("join Ann op\njoin Bob\nAnn /hide foo\nAnn /hide a b c\nBob /hide\nconsole /hide"));
	}
}
