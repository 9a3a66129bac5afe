package de.cydania.playerstatusblock;

import de.cydania.playerstatusblock.events.PlayerInteract;
import de.cydania.playerstatusblock.events.PlayerJoin;
import de.cydania.playerstatusblock.events.PlayerQuit;
import de.cydania.playerstatusblock.events.SignChange;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerStatusBlock extends JavaPlugin
{

	public static Configuration configurationDefault = null;
	public static final String CONFIG_DEFAULT = "Config.yml";
	public static Configuration configurationData;
	public static final String CONFIG_DATA = "Data.yml";
	public static Configuration configurationTemplates;
	public static final String CONFIG_TEMPLATES = "Templates.yml";
	public static PlayerStatusBlock instance;
	/**
	 * The order is fixed: each entry sits 45 degrees after the previous one, and yawToFace indexes
	 * into it by that step.
	 */
	private static BlockFace[] blockFaces = { BlockFace.NORTH, BlockFace.NORTH_EAST, BlockFace.EAST, BlockFace.SOUTH_EAST, BlockFace.SOUTH, BlockFace.SOUTH_WEST, BlockFace.WEST, BlockFace.NORTH_WEST };

	/**
	 * Plugin-Start
	 */
	public void onEnable()
	{
		// Must be set before initialize, which reaches the server and the plugin only through
		// getInstance().
		PlayerStatusBlock.instance = this;
		initialize();
	}

	/**
	 * Plugin-Stop
	 */
	public void onDisable()
	{
	}

	/**
	 * Laedt die Konfigurationsdateien und registriert die Event-Listener.
	 */
	public void initialize()
	{
		/* Konfiguration laden */
		if (configurationDefault == null)
		{
			configurationDefault = new Configuration(getInstance(), CONFIG_DEFAULT);
		}
		// The objects are created once, but every call re-reads its file.
		configurationDefault.reloadConfig();
		if (configurationData == null)
		{
			configurationData = new Configuration(getInstance(), CONFIG_DATA);
		}
		configurationData.reloadConfig();
		if (configurationTemplates == null)
		{
			configurationTemplates = new Configuration(getInstance(), CONFIG_TEMPLATES);
		}
		configurationTemplates.reloadConfig();
		/* Bereich fuer die registrierten Signs anlegen */
		if (getData().getConfig().getConfigurationSection("Blocks") == null)
		{
			// The join, quit and sign handlers read the "Blocks" section without a null check, so
			// it must exist before any listener is registered.
			getData().getConfig().createSection("Blocks");
			getData().saveConfig();
		}
		/* Event-Listener initialisieren */
		getInstance().getServer().getPluginManager().registerEvents(new SignChange(), getInstance());
		getInstance().getServer().getPluginManager().registerEvents(new PlayerInteract(), getInstance());
		getInstance().getServer().getPluginManager().registerEvents(new PlayerJoin(), getInstance());
		getInstance().getServer().getPluginManager().registerEvents(new PlayerQuit(), getInstance());
	}

	/**
	 * Liefert die Standardkonfigurationsdatei zurueck.
	 * 
	 * @return Configuration
	 */
	public static Configuration getConfiguration()
	{
		return PlayerStatusBlock.configurationDefault;
	}

	/**
	 * Liefert die Templatedatei zurueck.
	 * 
	 * @return Configuration
	 */
	public static Configuration getTemplates()
	{
		return PlayerStatusBlock.configurationTemplates;
	}

	/**
	 * Liefert die Configuration zurueck.
	 * 
	 * @return Configuration
	 */
	public static Configuration getData()
	{
		return PlayerStatusBlock.configurationData;
	}

	/**
	 * Liefert den Templatestring zurueck.
	 * 
	 * @param key
	 * @return String
	 */
	public static String getTemplateString(String key, boolean withPrefix)
	{
		if (withPrefix)
		{
			// PLUGIN_TAG goes in front of the template text, and '&' colour codes are translated
			// across both parts.
			return org.bukkit.ChatColor.translateAlternateColorCodes('&', PlayerStatusBlock.getTemplates().getConfig().getString("PLUGIN_TAG") + PlayerStatusBlock.getTemplates().getConfig().getString(key));
		}
		else
		{
			return org.bukkit.ChatColor.translateAlternateColorCodes('&', PlayerStatusBlock.getTemplates().getConfig().getString(key));
		}
	}

	/**
	 * Liefert die Instanz der Hauptklasse zurueck.
	 * 
	 * @return PlayerStatusBlock
	 */
	public static PlayerStatusBlock getInstance()
	{
		return instance;
	}

	/**
	 * Liefert den Block, an dem der uebergebene Block befestigt ist.
	 * 
	 * @param block
	 * @return Block
	 */
	public static Block getAttachedBlock(Block block)
	{
		org.bukkit.material.MaterialData data = block.getState().getData();
		// Data that is not Attachable falls back to DOWN, so the block below is returned.
		BlockFace attached = BlockFace.DOWN;
		if (data instanceof org.bukkit.material.Attachable)
		{
			attached = ((org.bukkit.material.Attachable) data).getAttachedFace();
		}
		return block.getRelative(attached);
	}

	/**
	 * Sucht einen Online-Spieler anhand des Namens (ohne Beachtung der Gross-/Kleinschreibung).
	 * 
	 * @param playername
	 * @return Player
	 */
	public static Player getPlayer(String playername)
	{
		for (Player player : org.bukkit.Bukkit.getOnlinePlayers())
		{
			// The match ignores case and returns the first online player found; it returns null
			// when nobody online has the name.
			if (player.getName().equalsIgnoreCase(playername))
			{
				return player;
			}
		}
		return null;
	}

	/**
	 * Rundet den Yaw-Winkel auf eine der acht Himmelsrichtungen.
	 * 
	 * @param yaw
	 * @return BlockFace
	 */
	public static BlockFace yawToFace(float yaw)
	{
		// Index i of blockFaces covers yaw i*45 degrees, and "& 0x7" wraps the rounded index into
		// 0..7, negatives included: yaw 100 gives round(2.22)=2, EAST; yaw -90 gives -2 & 7 = 6,
		// WEST; yaw 350 gives 8 & 7 = 0, NORTH.
		return blockFaces[Math.round(yaw / 45f) & 0x7];
	}

}
