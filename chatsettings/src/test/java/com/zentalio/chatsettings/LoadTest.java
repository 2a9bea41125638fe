/*
 * Checks enable and reload: the default files are copied into plugins/ChatSettings, an edited
 * config survives a reload and takes effect, and players already online are registered again.
 */
package com.zentalio.chatsettings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class LoadTest extends ServerTest {

	@Test
	void enableWritesTheFilesKeepsAnEditedOneAndLogs() throws Exception {
		assertTrue(run().contains("Chat Settings has been enabled!"));
		// The copied messages.yml must equal the one under classes exactly.
		assertEquals(Files.readString(Paths.get("classes/messages.yml")), Files.readString(Paths.get("plugins/ChatSettings/messages.yml")));
		Path config = Paths.get("plugins/ChatSettings/config.yml");
		String edited = Files.readString(Paths.get("classes/config.yml")).replace("time: 3", "time: 9");
		Files.writeString(config, edited);
		assertTrue(run("reload").contains("Chat Settings has been disabled!"));
		// Reloading must not overwrite the edited config.yml.
		assertEquals(edited, Files.readString(config));
		run("join bob", "chat bob one");
		assertTrue(run("chat bob two").contains("every 9 seconds"));
	}

	@Test
	void onlinePlayersAreRegisteredOnReload() throws Exception {
		run("join bob", "reload");
		assertEquals("<bob> oh ****\n", run("chat bob oh heck"));
	}
}
