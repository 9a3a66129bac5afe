// Stand-in fuer Bukkits Bukkit.
package org.bukkit;

import java.util.Collection;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;

public final class Bukkit
{
	static Server server;

	public static Collection<Player> getOnlinePlayers()
	{
		return server.players.values().stream().filter(Player::isOnline).collect(Collectors.toList());
	}

	/**
	 * One world only; Bukkit searches all loaded worlds.
	 */
	public static World getWorld(String name)
	{
		return server.world.getName().equals(name) ? server.world : null;
	}
}
