/*
 * Receives player interact events and takes no action on them.
 */
package de.cydania.playerstatusblock.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract implements Listener
{

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event)
	{
	}

}
