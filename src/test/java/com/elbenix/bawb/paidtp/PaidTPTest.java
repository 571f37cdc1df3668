/*
 * Runs the stub server on two scripted sessions and checks the captured text. playSessions deletes
 * the config so the first session starts from bundled defaults, then writes Max-cost 10 and
 * Recipient carol for the second. play feeds each session through standard input, captures output
 * from Server.main and appends the config saved on shutdown, so tests can check both chat lines
 * and the resulting YAML.
 */
package com.elbenix.bawb.paidtp;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.BeforeClass;
import org.junit.Test;

public class PaidTPTest {
	static Path config = Path.of("plugins/PaidTP/config.yml");
	static String defaults, admin;

	@BeforeClass
	public static void playSessions() throws Exception {
		Files.deleteIfExists(config);
		defaults = play("join alice 0 64 0\njoin bob 10.7 60 -5\nalice tpay\nalice tpay bob\nalice tpay bob confirm\nalice tpay bob");
		Files.writeString(config, "Max-cost: 10\nRecipient: carol\n");
		admin = play("join dave 0 64 0\njoin erin 10 60 -5\ndave tpay erin\ndave tpay erin confirm\ndave tpay erin");
	}

	static String play(String session) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(session.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(null);
		System.setOut(console);
		// Removing each section sign and the character after it strips colour codes, so the
		// assertions compare plain text.
		return out.toString("UTF-8").replaceAll("\u00a7.", "") + Files.readString(config);
	}

	@Test
	public void enable() {
		assertTrue(defaults.startsWith("Enabled.\n"));
		assertTrue(defaults.endsWith("Disabled.\n{Cost-per-block: 1, Max-cost: 0, Recipient: server}\n"));
		// Cost-per-block comes last because the file's own keys load first and defaults are added
		// only where absent.
		assertTrue(admin.endsWith("{Max-cost: 10, Recipient: carol, Cost-per-block: 1}\n"));
	}

	@Test
	public void quote() {
		assertTrue(defaults.contains("[alice] Please enter a player name.\n[alice] You are 19 blocks away\n[alice] This will cost 19 coins.\n[alice] Type /tpay bob confirm to teleport.\n"));
		assertTrue(admin.contains("[dave] This will cost 10 coins."));
	}

	@Test
	public void paidTeleport() {
		assertTrue(defaults.contains("[CONSOLE] alice has -19 coins.\n[alice] Successfully teleported.\n[alice] Successfully teleported.\n[alice] You are 0 blocks away"));
		assertTrue(admin.contains("[CONSOLE] dave has -10 coins.\n[CONSOLE] carol has 10 coins.\n[dave] Successfully teleported.\n[dave] $10 was sent to carol\n[dave] You are 0 "));
	}
}
