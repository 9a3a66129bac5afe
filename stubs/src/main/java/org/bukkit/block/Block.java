// Stand-in fuer Bukkits Block, mit dem, was ein Schild oder ein Kopf traegt.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block
{
	final World world;
	final int x;
	final int y;
	final int z;
	private Material type = Material.AIR;
	public BlockFace attached;
	/**
	 * Sign states read these live; Bukkit's Sign is a snapshot.
	 */
	public String[] lines = { "", "", "", "" };
	String owner;
	BlockFace rotation;

	public Block(World world, int x, int y, int z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType()
	{
		return type;
	}

	public void setType(Material type)
	{
		this.type = type;
		attached = null;
	}

	public BlockState getState()
	{
		if (type == Material.WALL_SIGN || type == Material.SIGN_POST)
		{
			return new Sign(this);
		}
		return type == Material.SKULL ? new Skull(this) : new BlockState(this);
	}

	public Block getRelative(BlockFace face)
	{
		return world.getBlockAt(new Location(world, x + face.x, y + face.y, z + face.z));
	}

	// Was der Befehl look zeigt.
	public String toString()
	{
		if (getState() instanceof Sign)
		{
			return type + " " + String.join("|", lines);
		}
		return type == Material.SKULL ? type + " " + owner + " " + rotation : type.name();
	}
}
