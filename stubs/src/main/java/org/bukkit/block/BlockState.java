// Stand-in fuer Bukkits BlockState.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.Attachable;
import org.bukkit.material.MaterialData;

public class BlockState
{
	final Block block;

	BlockState(Block block)
	{
		this.block = block;
	}

	public Material getType()
	{
		return block.getType();
	}

	public MaterialData getData()
	{
		// Other blocks get plain MaterialData here, not Bukkit's type-specific data.
		return block.attached == null ? new MaterialData() : new SignData(block.attached);
	}

	public Location getLocation()
	{
		return new Location(block.world, block.x, block.y, block.z);
	}

	public World getWorld()
	{
		return block.world;
	}

	// Die Daten eines Schilds: die Seite, auf der sein tragender Block liegt.
	private static class SignData extends MaterialData implements Attachable
	{
		private final BlockFace face;

		SignData(BlockFace face)
		{
			this.face = face;
		}

		public BlockFace getAttachedFace()
		{
			return face;
		}
	}
}
