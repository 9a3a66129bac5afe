// Stand-in fuer Bukkits Server und einen Minecraft-Server: startet das Plugin aus plugin.yml, liest Befehle von der Standardeingabe.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	final World world = new World();
	final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/**
	 * Unlike a Bukkit server, it loads the plugin.yml main class from the classpath, enables it,
	 * runs each stdin line as a command and disables it at end of input.
	 */
	public static void main(String[] args) throws Exception
	{
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = new Server();
		Bukkit.server = server;
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString()).newInstance();
		plugin.init(server, new File("plugins", description.get("name").toString()));
		plugin.onEnable();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine())
		{
			try
			{
				server.command(line.trim().split("\\s+", 7));
			}
			catch (RuntimeException e)
			{
				System.out.println("error: " + e);
			}
		}
		plugin.onDisable();
	}

	/**
	 * Commands: join or quit NAME, perm NAME NODE, block X Y Z MATERIAL, sign NAME X Y Z FACE
	 * LINE|LINE, look X Y Z.
	 */
	private void command(String[] words)
	{
		switch (words[0])
		{
			case "join":
				player(words[1]).online = true;
				pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
				break;
			case "quit":
				pluginManager.callEvent(new PlayerQuitEvent(player(words[1])));
				player(words[1]).online = false;
				break;
			case "perm":
				player(words[1]).permissions.add(words[2]);
				break;
			case "block":
				block(words, 1).setType(Material.valueOf(words[4]));
				break;
			case "sign":
				placeSign(player(words[1]), block(words, 2), BlockFace.valueOf(words[5]), words[6].split("\\|", 4));
				break;
			case "look":
				System.out.println(block(words, 1));
				break;
			default:
				System.out.println("unknown command: " + words[0]);
		}
	}

	private Player player(String name)
	{
		return players.computeIfAbsent(name, key -> new Player(key, world));
	}

	private Block block(String[] words, int index)
	{
		return world.getBlockAt(new Location(world, Integer.parseInt(words[index]), Integer.parseInt(words[index + 1]), Integer.parseInt(words[index + 2])));
	}

	private void placeSign(Player player, Block block, BlockFace face, String[] given)
	{
		block.setType(face == BlockFace.DOWN ? Material.SIGN_POST : Material.WALL_SIGN);
		block.attached = face;
		String[] lines = { "", "", "", "" };
		System.arraycopy(given, 0, lines, 0, given.length);
		SignChangeEvent event = new SignChangeEvent(block, player, lines);
		pluginManager.callEvent(event);
		if (!event.isCancelled())
		{
			block.lines = lines;
		}
	}
}
