// Stand-in fuer Bukkits PlayerInteractEvent, nur als Typ.
package org.bukkit.event.player;

public class PlayerInteractEvent
{
}
