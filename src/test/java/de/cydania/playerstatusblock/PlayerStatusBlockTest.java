/*
 * Runs org.bukkit.Server in a second JVM that uses this JVM's classpath and has a fresh temporary
 * folder as its working directory. Each test feeds it a script of console commands and checks
 * everything the server printed. Once the process has ended, the test reads the YAML files left in
 * plugins/PlayerStatusBlock. No files or blocks carry over from one test to the next.
 */
package de.cydania.playerstatusblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Startet das Plugin ueber plugin.yml im Stand-in-Server und handelt ueber dessen Konsolenbefehle.
 */
public class PlayerStatusBlockTest
{

	/**
	 * Gives Steve the create permission and puts stone at 0 64 -1 and 2 64 -1, which are the
	 * blocks behind signs at z 0 facing NORTH, because NORTH steps z by -1.
	 */
	private static final String SETUP = "perm Steve playerstatusblock.create\nblock 0 64 -1 STONE\nblock 2 64 -1 STONE\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Liefert die Ausgabe des Stand-in-Servers im temporaeren Ordner zu den Befehlen zurueck.
	 */
	private String run(String commands) throws Exception
	{
		File input = new File(folder.getRoot(), "input.txt");
		File output = new File(folder.getRoot(), "output.txt");
		Files.write(input.toPath(), commands.getBytes());
		// Standard error goes into the same output file, so a stack trace also breaks the equality
		// checks; waitFor returns after the server has read the whole script and exited.
		new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server").directory(folder.getRoot()).redirectInput(input).redirectOutput(output).redirectErrorStream(true).start().waitFor();
		return new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);
	}

	private File dataFile(String name)
	{
		return new File(folder.getRoot(), "plugins/PlayerStatusBlock/" + name);
	}

	private ConfigurationSection blocks()
	{
		return YamlConfiguration.loadConfiguration(dataFile("Data.yml")).getConfigurationSection("Blocks");
	}

	@Test
	public void startWritesConfigurationFiles() throws Exception
	{
		// An empty script must print nothing, yet both templates are copied and Data.yml gets an
		// empty Blocks section.
		assertEquals("", run(""));
		assertTrue(dataFile("Config.yml").exists());
		assertTrue(dataFile("Templates.yml").exists());
		assertEquals(Arrays.asList("Blocks: {}"), Files.readAllLines(dataFile("Data.yml").toPath()));
	}

	@Test
	public void statusSignShowsPlayer() throws Exception
	{
		String output = run(SETUP + "join Alice\nsign Steve 0 64 0 NORTH [psblock]|&aAlice|&bzu|&lHause\nsign Steve 2 64 0 NORTH [PSBlock]|Bob\n"
				+ "look 0 64 -1\nlook 0 65 -1\nlook 0 64 0\nlook 2 64 -1\nlook 2 65 -1\n");
		// Alice is online, so the block behind her sign turns EMERALD_BLOCK with her head above it
		// facing NORTH, and &-codes become section-sign codes; offline Bob gets REDSTONE_BLOCK and
		// a head with no owner, and the tag matches in either letter case.
		assertEquals("EMERALD_BLOCK\nSKULL Alice NORTH\nWALL_SIGN [psblock]|\u00a7aAlice|\u00a7bzu|\u00a7lHause\nREDSTONE_BLOCK\nSKULL null NORTH\n", output);
		ConfigurationSection alice = blocks().getConfigurationSection("alice");
		assertEquals("world", alice.getString("World"));
		// Entries are keyed by the lower-case name and hold the sign's own position, not that of
		// the block behind it.
		assertEquals(Arrays.asList(0, 64, 0), Arrays.asList(alice.getInt("X"), alice.getInt("Y"), alice.getInt("Z")));
		assertEquals(2, blocks().getInt("bob.X"));
	}

	@Test
	public void refusedSignsAreDropped() throws Exception
	{
		String output = run(SETUP + "block 4 63 0 STONE\nsign Steve 0 64 0 NORTH [psblock]|\nsign Steve 4 64 0 DOWN [psblock]|Alice\nsign Steve 6 64 0 NORTH [psblock]|Alice\n"
				+ "sign Alex 2 64 0 NORTH [psblock]|Alice\nlook 0 64 0\nlook 4 64 0\nlook 6 64 0\nlook 2 64 -1\n");
		// A missing name, a standing sign and a sign with nothing behind it are each refused with
		// a message and dropped, which leaves AIR; Alex lacks the permission, gets no message, and
		// the stone behind his sign stays unchanged.
		assertEquals("Steve: \u00a76[PSBlock] \u00a7cIn der zweiten Zeile fehlt der Spielername.\ndropped SIGN at 0 64 0\n"
				+ "Steve: \u00a76[PSBlock] \u00a7cDas Schild muss an einer Wand haengen.\ndropped SIGN at 4 64 0\n"
				+ "Steve: \u00a76[PSBlock] \u00a7cHinter dem Schild fehlt ein Block.\ndropped SIGN at 6 64 0\n"
				+ "AIR\nAIR\nAIR\nSTONE\n", output);
		assertNull(blocks().getConfigurationSection("alice"));
	}

	@Test
	public void joinAndQuitFollowStoredPlayer() throws Exception
	{
		// Eine eigene Config.yml bleibt bestehen und gilt.
		dataFile("").mkdirs();
		Files.write(dataFile("Config.yml").toPath(), Arrays.asList("Blocks: {Online: GOLD_BLOCK, Offline: DIRT}", "Skulls: false"));
		String output = run(SETUP + "sign Steve 0 64 0 NORTH [psblock]|Alice\nsign Steve 2 64 0 NORTH [psblock]|Bob\nlook 0 65 -1\njoin Alice\nlook 0 64 -1\nquit Alice\nlook 0 64 -1\n"
				+ "block 0 64 0 AIR\njoin Alice\njoin Bob\nsign Steve 2 64 0 NORTH Laden|Bob\nquit Bob\nlook 2 64 -1\n");
		// With Skulls false no head appears, and the custom block types follow join and quit; once
		// Alice's sign is gone and Bob's loses its tag, both entries vanish and Bob's quit leaves
		// GOLD_BLOCK.
		assertEquals("AIR\nGOLD_BLOCK\nDIRT\nGOLD_BLOCK\n", output);
		assertNull(blocks().getConfigurationSection("alice"));
		assertNull(blocks().getConfigurationSection("bob"));
		assertEquals("Skulls: false", Files.readAllLines(dataFile("Config.yml").toPath()).get(1));
	}

}
