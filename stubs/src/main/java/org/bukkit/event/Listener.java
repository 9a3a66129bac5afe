// Stand-in fuer Bukkits Listener.
package org.bukkit.event;

public interface Listener
{
}
