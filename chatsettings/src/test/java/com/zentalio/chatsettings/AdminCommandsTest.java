/*
 * Drives the /chatsettings command through console lines: players join with permission lists, send
 * commands or chat, and each test compares what was printed. It then reads the saved YAML through
 * file() to check what was stored, so both the replies and the files are covered.
 */
package com.zentalio.chatsettings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AdminCommandsTest extends ServerTest {

	/**
	 * The section-sign codes switch a colour on and reset it; every reply to admin starts with
	 * this prefix and a space.
	 */
	private static final String PREFIX = "[to admin] \u00A76[ChatSettings]\u00A7r ";

	@Test
	void enableAndDisableChangeAKnownSectionOnce() throws Exception {
		run("join admin chatsettings.admin", "join bob");
		assertEquals(PREFIX + "Slow mode is disabled.\n", run("chat admin /chatsettings slow-mode disable"));
		assertFalse(file("config.yml").getBoolean("slow-mode.enabled"));
		// A second disable gets a different reply, and the next chat shows that slow mode stays
		// off: both quick messages go through.
		assertEquals(PREFIX + "Slow mode is already disabled.\n", run("chat admin /chatsettings slow-mode disable"));
		assertEquals("<bob> one\n<bob> two\n", run("chat bob one", "chat bob two"));
		assertEquals(PREFIX + "Slow mode is enabled.\n", run("chat admin /chatsettings slow-mode enable"));
		// An unknown section gets no reply at all and writes nothing to config.yml.
		assertEquals("", run("chat admin /chatsettings chat-colour enable"));
		assertFalse(file("config.yml").contains("chat-colour"));
	}

	@Test
	void messageSetsTheNextWarning() throws Exception {
		run("join admin chatsettings.admin", "join bob");
		// The words after message are joined back with spaces, and $time$ is kept as written in
		// messages.yml.
		assertEquals(PREFIX + "The slow mode warning has been changed.\n", run("chat admin /chatsettings slow-mode message Wait $time$ seconds"));
		assertEquals("Wait $time$ seconds", file("messages.yml").getString("slow-mode-warning"));
		run("chat bob one");
		// The second message within the slow-mode time gets the new warning, with $time$ filled in
		// as 3.
		assertEquals("[to bob] \u00A76[ChatSettings]\u00A7r Wait 3 seconds\n", run("chat bob two"));
	}

	@Test
	void badWordsAddAndRemoveChangeTheMasking() throws Exception {
		// bob skips slow mode and anti-spam, so he can send the same line twice in a row.
		run("join admin chatsettings.admin", "join bob chatsettings.notaffected.slowmode chatsettings.notaffected.antispam");
		assertEquals(PREFIX + "The words have been added to the bad words.\n", run("chat admin /chatsettings bad-words add gosh golly"));
		// Each masked word becomes stars of its own length; heck is masked even though it was not
		// added here.
		assertEquals("<bob> **** ***** ****\n", run("chat bob gosh golly heck"));
		assertEquals(PREFIX + "The words have been removed from the bad words.\n", run("chat admin /chatsettings bad-words remove heck gosh"));
		assertEquals("<bob> gosh ***** heck\n", run("chat bob gosh golly heck"));
	}

	@Test
	void prefixIsJoinedBySpaces() throws Exception {
		run("join admin chatsettings.admin");
		// The arguments [My and Server] are joined with a space, and the reply already uses the
		// new prefix.
		assertEquals("[to admin] [My Server] The prefix has been changed.\n", run("chat admin /chatsettings prefix [My Server]"));
	}

	@Test
	void timeHistoryLengthAndCensorCharAreStored() throws Exception {
		run("join admin chatsettings.admin", "join bob");
		run("chat admin /chatsettings slow-mode time 30", "chat admin /chatsettings anti-spam history-length 1", "chat admin /chatsettings bad-words censor-char #");
		assertEquals(1, file("config.yml").getInt("anti-spam.history-length"));
		run("chat bob heck");
		assertTrue(run("chat bob two").contains("every 30 seconds"));
		run("join carol chatsettings.notaffected.slowmode");
		// With a history of one message, heck may be repeated once another message comes in
		// between, and # replaces each letter.
		assertEquals("<carol> ####\n<carol> a\n<carol> ####\n", run("chat carol heck", "chat carol a", "chat carol heck"));
	}

	@Test
	void nonAdminsChangeNothing() throws Exception {
		run("join bob");
		// Without chatsettings.admin the command prints nothing and config.yml keeps slow mode
		// enabled.
		assertEquals("", run("chat bob /chatsettings slow-mode disable", "chat bob /chatsettings prefix Mine"));
		assertTrue(file("config.yml").getBoolean("slow-mode.enabled"));
	}
}
