/*
 * Gives each test a new org.bukkit.Server over the classes folder and collects its output in one
 * static buffer. The ChatSettings logger is sent there too, so log lines come back from run
 * alongside chat.
 */
package com.zentalio.chatsettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;

// Starts the stand-in server on target/classes, in an empty plugins folder, and reads what it prints
abstract class ServerTest {

	private static ByteArrayOutputStream out = new ByteArrayOutputStream();
	private static Logger log = Logger.getLogger("ChatSettings");
	Server server;

	static {
		// Replaced once, when the class loads, so every test in the run shares this buffer.
		System.setOut(new PrintStream(out, true));
		log.addHandler(new Handler() {
			public void publish(LogRecord record) {
				System.out.println(record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		});
	}

	@BeforeEach
	void start() throws Exception {
		// An empty plugins folder makes the plug-in copy its default files again on enable.
		delete(new File("plugins"));
		server = new Server(new File("classes"));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if(children != null) {
			for(File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	// Runs console lines and gives what was printed since the last call
	String run(String... lines) throws Exception {
		for(String line : lines) {
			server.run(line);
		}
		String printed = out.toString();
		// Clearing the buffer makes each call return only the output of its own lines.
		out.reset();
		return printed;
	}

	static YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/ChatSettings/" + name));
	}
}
