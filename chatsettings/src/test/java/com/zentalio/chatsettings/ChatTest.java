/*
 * Checks the chat listener through console lines: which messages print as <name> text, which are
 * cancelled with a warning, and how bad words are masked. Permissions given at join exempt a
 * player from single checks.
 */
package com.zentalio.chatsettings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class ChatTest extends ServerTest {

	@Test
	void joinAddsPlayerDataWithTheHistoryLengthAndQuitRemovesIt() throws Exception {
		// PlayerManager must come from the plug-in's own class loader, because JavaPlugin.load
		// loads the plug-in in a separate URLClassLoader; getPlayers is static, so invoke gets
		// null.
		Class<?> manager = server.getPlugin().getClass().getClassLoader().loadClass("com.zentalio.chatsettings.data.PlayerManager");
		List<?> players = (List<?>) manager.getMethod("getPlayers").invoke(null);
		run("join bob");
		Object data = players.get(0);
		// The history array has one slot per message of the history length, which is 3 here.
		assertEquals(3, ((String[]) data.getClass().getMethod("getPreviousMessages").invoke(data)).length);
		// A join while a chat event walks the players, as on the async chat thread
		for(Object player : players) {
			run("join carol");
		}
		run("quit bob", "quit carol");
		// The list was fetched before any join, so this shows that the same list lost both
		// players.
		assertTrue(players.isEmpty());
	}

	@Test
	void slowModeCancelsASecondMessageWithinTheTime() throws Exception {
		run("join bob", "join carol chatsettings.notaffected.slowmode");
		assertEquals("<bob> one\n", run("chat bob one"));
		// The seconds left can be anywhere from 0 to 3 depending on timing, so the reply is
		// matched by a pattern.
		assertTrue(run("chat bob two").matches("\\[to bob\\] \u00A76\\[ChatSettings\\]\u00A7r Slow down! Wait [0-3] more seconds, one message every 3 seconds.\n"));
		assertEquals("<carol> one\n<carol> two\n", run("chat carol one", "chat carol two"));
	}

	@Test
	void antiSpamCancelsARepeatOfTheUncensoredHistory() throws Exception {
		run("join bob chatsettings.notaffected.slowmode", "join carol chatsettings.notaffected.slowmode chatsettings.notaffected.antispam");
		assertEquals("<bob> ****\n", run("chat bob heck"));
		// The repeat is cancelled even though the printed message was masked, since the history
		// holds the text as typed.
		assertTrue(run("chat bob heck").endsWith("Do not repeat any of your last 3 messages.\n"));
		// After three other messages, heck has left the three-message history and is accepted
		// again.
		assertEquals("<bob> a\n<bob> b\n<bob> c\n<bob> ****\n", run("chat bob a", "chat bob b", "chat bob c", "chat bob heck"));
		assertEquals("<carol> a\n<carol> a\n", run("chat carol a", "chat carol a"));
	}

	@Test
	void badWordsAreMaskedToTheirLength() throws Exception {
		run("join bob", "join carol chatsettings.notaffected.badwords");
		assertEquals("<bob> oh **** no ****\n<carol> oh heck\n", run("chat bob oh heck no darn", "chat carol oh heck"));
	}

	@Test
	void adminsSkipAllChecks() throws Exception {
		run("join admin chatsettings.admin");
		assertEquals("<admin> heck\n<admin> heck\n", run("chat admin heck", "chat admin heck"));
	}
}
