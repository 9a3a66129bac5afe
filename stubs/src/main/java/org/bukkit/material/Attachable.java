// Stand-in fuer Bukkits Attachable.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public interface Attachable
{
	BlockFace getAttachedFace();
}
