// Stand-in fuer Bukkits Player; online und permissions setzt der Stand-in-Server.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;

public class Player
{
	private final String name;
	private final World world;
	public boolean online;
	public final Set<String> permissions = new HashSet<>();

	public Player(String name, World world)
	{
		this.name = name;
		this.world = world;
	}

	public String getName()
	{
		return name;
	}

	public boolean hasPermission(String name)
	{
		return permissions.contains(name);
	}

	public boolean isOnline()
	{
		return online;
	}

	/**
	 * Always 0 64 0 here; Bukkit gives the player's actual position.
	 */
	public Location getLocation()
	{
		return new Location(world, 0, 64, 0);
	}

	public World getWorld()
	{
		return world;
	}

	public void sendMessage(String message)
	{
		System.out.println(name + ": " + message);
	}
}
