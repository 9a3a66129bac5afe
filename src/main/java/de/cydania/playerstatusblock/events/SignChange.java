package de.cydania.playerstatusblock.events;

import de.cydania.playerstatusblock.PlayerStatusBlock;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.inventory.ItemStack;

public class SignChange implements Listener
{

	@EventHandler
	public void onSignChange(SignChangeEvent event)
	{
		Player player = event.getPlayer();
		// Signs from players without this permission, or with any other first line, pass through
		// unchanged.
		if (player.hasPermission("playerstatusblock.create"))
		{
			if (event.getLine(0) != null && event.getLine(0).length() > 0)
			{
				if (event.getLine(0).equalsIgnoreCase("[psblock]"))
				{
					// Check player and color
					if (event.getLine(1) != null && event.getLine(1).length() > 0)
					{
						// Line Colors
						event.setLine(1, org.bukkit.ChatColor.translateAlternateColorCodes('&', event.getLine(1)));
						if (event.getLine(2) != null)
						{
							event.setLine(2, org.bukkit.ChatColor.translateAlternateColorCodes('&', event.getLine(2)));
						}
						if (event.getLine(3) != null)
						{
							event.setLine(3, org.bukkit.ChatColor.translateAlternateColorCodes('&', event.getLine(3)));
						}
						// Color codes are translated before stripping, so for example "&aSteve"
						// becomes plain "Steve" for both the lookup and the registration key.
						String playername = org.bukkit.ChatColor.stripColor(event.getLine(1));
						// Player exist
						Player playerTarget = PlayerStatusBlock.getPlayer(playername);
						// Determine Block
						Block attachedBlock = PlayerStatusBlock.getAttachedBlock(event.getBlock());
						// getAttachedBlock uses the block below when the sign data is not
						// attachable; the sign is rejected when the resulting block is air.
						if (attachedBlock != null && attachedBlock.getType() != Material.AIR)
						{
							// Only wall signs are accepted, matching PlayerJoin and PlayerQuit,
							// which only update positions that still hold a WALL_SIGN.
							if (event.getBlock().getState().getType() == Material.WALL_SIGN)
							{
								// Player is online
								if (playerTarget != null && playerTarget.isOnline())
								{
									attachedBlock.setType(Material.getMaterial(PlayerStatusBlock.getConfiguration().getConfig().getString("Blocks.Online", "EMERALD_BLOCK")));
								}
								// Player is offline
								else
								{
									attachedBlock.setType(Material.getMaterial(PlayerStatusBlock.getConfiguration().getConfig().getString("Blocks.Offline", "REDSTONE_BLOCK")));
								}
								// Soll Skull gesetzt werden?
								if (PlayerStatusBlock.getConfiguration().getConfig().getBoolean("Skulls"))
								{
									// Skull auf den Statusblock setzen
									Location loc = attachedBlock.getState().getLocation();
									// The skull goes one block above the status block and replaces
									// whatever is there.
									loc.setY(loc.getY() + 1);
									Block skullBlock = loc.getBlock();
									skullBlock.setType(Material.SKULL);
									org.bukkit.block.Skull skull = (org.bukkit.block.Skull) skullBlock.getState();
									// The rotation follows the placing player's yaw, rounded by
									// yawToFace to one of eight faces.
									skull.setRotation(PlayerStatusBlock.yawToFace(player.getLocation().getYaw()));
									if (playerTarget != null)
									{
										// The owner is set only when the named player was found
										// online.
										skull.setOwningPlayer(playerTarget);
									}
									skull.update();
								}
								// Sign registrieren
								ConfigurationSection signConfig = PlayerStatusBlock.getData().getConfig().getConfigurationSection("Blocks").getConfigurationSection(playername.toLowerCase());
								// Each name holds at most one sign: registering again overwrites
								// the earlier world and coordinates.
								if (signConfig == null)
								{
									signConfig = PlayerStatusBlock.getData().getConfig().getConfigurationSection("Blocks").createSection(playername.toLowerCase());
								}
								signConfig.set("World", event.getBlock().getState().getWorld().getName());
								signConfig.set("X", event.getBlock().getState().getLocation().getBlockX());
								signConfig.set("Y", event.getBlock().getState().getLocation().getBlockY());
								signConfig.set("Z", event.getBlock().getState().getLocation().getBlockZ());
								PlayerStatusBlock.getData().saveConfig();
							}
							else
							{
								player.sendMessage(PlayerStatusBlock.getTemplateString("NOT_WALL_SIGN", true));
								// Cancelling keeps the typed text from being applied; dropSign
								// then clears the block and gives back a sign item.
								event.setCancelled(true);
								dropSign(player, event.getBlock());
							}
						}
						else
						{
							player.sendMessage(PlayerStatusBlock.getTemplateString("ATTACHED_BLOCK_ERROR", true));
							event.setCancelled(true);
							dropSign(player, event.getBlock());
						}
					}
					else
					{
						// The second line is empty, so there is no player name to track.
						player.sendMessage(PlayerStatusBlock.getTemplateString("PLAYER_NOT_FOUND", true));
						event.setCancelled(true);
						dropSign(player, event.getBlock());
					}
				}
			}
		}
	}

	/**
	 * Entfernt das Sign und laesst es als Item fallen.
	 * 
	 * @param player
	 * @param signBlock
	 */
	private void dropSign(Player player, Block signBlock)
	{
		// The block is cleared first, then one sign item drops at the former sign position.
		signBlock.setType(Material.AIR);
		ItemStack itemStack = new ItemStack(Material.SIGN);
		player.getWorld().dropItemNaturally(signBlock.getState().getLocation(), itemStack);
	}

}
