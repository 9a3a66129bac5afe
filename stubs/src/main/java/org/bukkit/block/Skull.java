// Stand-in fuer Bukkits Skull.
package org.bukkit.block;

import org.bukkit.entity.Player;

public class Skull extends BlockState
{
	private BlockFace rotation;
	private String owner;

	Skull(Block block)
	{
		super(block);
	}

	public void setRotation(BlockFace rotation)
	{
		this.rotation = rotation;
	}

	public void setOwningPlayer(Player player)
	{
		owner = player.getName();
	}

	/**
	 * Returns nothing; Bukkit's update returns a boolean.
	 */
	public void update()
	{
		block.rotation = rotation;
		block.owner = owner;
	}
}
