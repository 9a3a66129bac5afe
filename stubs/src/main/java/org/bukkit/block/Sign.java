// Stand-in fuer Bukkits Sign.
package org.bukkit.block;

public class Sign extends BlockState
{
	Sign(Block block)
	{
		super(block);
	}

	/**
	 * Reads the block's current lines, unlike Bukkit, whose Sign is a snapshot.
	 */
	public String getLine(int index)
	{
		return block.lines[index];
	}
}
