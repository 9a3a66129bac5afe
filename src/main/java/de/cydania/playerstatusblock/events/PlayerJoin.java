/*
 * When a player joins, reads the sign position stored under the lowercased player name in the
 * Blocks section of Data.yml and turns the block that sign hangs on into the configured online
 * material. If that position no longer holds a wall sign whose first line reads [psblock], the
 * entry is removed and the data file saved at once. If the stored world cannot be found, the entry
 * is left in place.
 */
package de.cydania.playerstatusblock.events;

import de.cydania.playerstatusblock.PlayerStatusBlock;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener
{

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event)
	{
		// Entries are keyed by the lowercased name, as SignChange stores them, so a different
		// spelling of case still matches.
		Player player = event.getPlayer();
		// Daten ermitteln
		ConfigurationSection playerConfig = PlayerStatusBlock.getData().getConfig().getConfigurationSection("Blocks").getConfigurationSection(player.getName().toLowerCase());
		// Gibt es die SignDaten
		if (playerConfig != null)
		{
			// Bestimme Welt
			World world = org.bukkit.Bukkit.getWorld(playerConfig.getString("World"));
			// Nichts mehr machen?
			if (world == null)
			{
				// The entry is kept when its world is not found, so nothing is deleted in that
				// case.
				return;
			}
			// Location
			Location location = new Location(world,playerConfig.getInt("X"),playerConfig.getInt("Y"),playerConfig.getInt("Z"));
			// Ermittle Block
			Block block = world.getBlockAt(location);
			// Ist der Block noch da?
			if (block != null && block.getType() == Material.WALL_SIGN)
			{
				// Ermittle hinterbezogenen Block
				Block attachedBlock = PlayerStatusBlock.getAttachedBlock(block);
				// Lese Signdaten
				Sign sign = (Sign) block.getState();
				// Sign noch gueltig?
				if (sign.getLine(0) != null && sign.getLine(0).equalsIgnoreCase("[psblock]"))
				{
					// The material name comes from Blocks.Online in Config.yml, with EMERALD_BLOCK
					// as the default.
					attachedBlock.setType(Material.getMaterial(PlayerStatusBlock.getConfiguration().getConfig().getString("Blocks.Online", "EMERALD_BLOCK")));
					return;
				}
				// Zu loeschen Daten
				PlayerStatusBlock.getData().getConfig().getConfigurationSection("Blocks").set(player.getName().toLowerCase(), null);
				// Reached when the sign's first line no longer reads [psblock]; setting the key to
				// null drops the whole registration.
				PlayerStatusBlock.getData().saveConfig();
			}
			else
			{
				// Zu loeschen Daten
				PlayerStatusBlock.getData().getConfig().getConfigurationSection("Blocks").set(player.getName().toLowerCase(), null);
				// The position holds no wall sign any more, so the entry is removed the same way.
				PlayerStatusBlock.getData().saveConfig();
			}
		}
	}

}
