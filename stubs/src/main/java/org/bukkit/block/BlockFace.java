// Stand-in fuer Bukkits BlockFace.
package org.bukkit.block;

public enum BlockFace
{
	/**
	 * Lacks Bukkit's UP, SELF and finer faces.
	 */
	NORTH(0, 0, -1), NORTH_EAST(1, 0, -1), EAST(1, 0, 0), SOUTH_EAST(1, 0, 1), SOUTH(0, 0, 1), SOUTH_WEST(-1, 0, 1), WEST(-1, 0, 0), NORTH_WEST(-1, 0, -1), DOWN(0, -1, 0);

	final int x;
	final int y;
	final int z;

	BlockFace(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
