// Stand-in fuer Bukkits Location.
package org.bukkit;

import org.bukkit.block.Block;

public class Location
{
	private final World world;
	private final double x;
	private double y;
	private final double z;

	public Location(World world, double x, double y, double z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getY()
	{
		return y;
	}

	/**
	 * Only y is settable here; Bukkit can also set x and z.
	 */
	public void setY(double y)
	{
		this.y = y;
	}

	// Die Spieler des Stand-ins schauen stets nach Sueden.
	public float getYaw()
	{
		return 0;
	}

	public Block getBlock()
	{
		return world.getBlockAt(this);
	}

	public int getBlockX()
	{
		return (int) Math.floor(x);
	}

	public int getBlockY()
	{
		return (int) Math.floor(y);
	}

	public int getBlockZ()
	{
		return (int) Math.floor(z);
	}
}
