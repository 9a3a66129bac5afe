// Stand-in fuer Bukkits MaterialData.
package org.bukkit.material;

public class MaterialData
{
}
