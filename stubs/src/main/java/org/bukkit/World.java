// Stand-in fuer Bukkits World: die eine Welt "world"; jeder Block ist AIR, bis ihn etwas setzt.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World
{
	private final Map<String, Block> blocks = new HashMap<>();

	public String getName()
	{
		return "world";
	}

	public Block getBlockAt(Location location)
	{
		String key = location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ();
		return blocks.computeIfAbsent(key, k -> new Block(this, location.getBlockX(), location.getBlockY(), location.getBlockZ()));
	}

	/**
	 * Prints the drop instead of spawning an item, unlike Bukkit.
	 */
	public void dropItemNaturally(Location location, ItemStack item)
	{
		System.out.println("dropped " + item.getType() + " at " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ());
	}
}
