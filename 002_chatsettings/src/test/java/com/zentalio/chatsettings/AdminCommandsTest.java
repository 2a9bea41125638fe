package com.zentalio.chatsettings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AdminCommandsTest extends ServerTest {

	private static final String PREFIX = "[to admin] \u00A76[ChatSettings]\u00A7r ";

	@Test
	void enableAndDisableChangeAKnownSectionOnce() throws Exception {
		run("join admin chatsettings.admin", "join bob");
		assertEquals(PREFIX + "Slow mode is disabled.\n", run("chat admin /chatsettings slow-mode disable"));
		assertFalse(file("config.yml").getBoolean("slow-mode.enabled"));
		assertEquals(PREFIX + "Slow mode is already disabled.\n", run("chat admin /chatsettings slow-mode disable"));
		assertEquals("<bob> one\n<bob> two\n", run("chat bob one", "chat bob two"));
		assertEquals(PREFIX + "Slow mode is enabled.\n", run("chat admin /chatsettings slow-mode enable"));
		assertEquals("", run("chat admin /chatsettings chat-colour enable"));
		assertFalse(file("config.yml").contains("chat-colour"));
	}

	@Test
	void nonAdminsChangeNothing() throws Exception {
		run("join bob");
		assertEquals("", run("chat bob /chatsettings slow-mode disable", "chat bob /chatsettings prefix Mine"));
		assertTrue(file("config.yml").getBoolean("slow-mode.enabled"));
	}
}
