// Stand-in fuer Bukkits Material, nur einige Arten.
package org.bukkit;

import java.util.Arrays;

public enum Material
{
	AIR, STONE, DIRT, GOLD_BLOCK, EMERALD_BLOCK, REDSTONE_BLOCK, SIGN, SIGN_POST, WALL_SIGN, SKULL;

	public static Material getMaterial(String name)
	{
		return Arrays.stream(values()).filter(material -> material.name().equals(name)).findFirst().orElse(null);
	}
}
