// Stand-in for Bukkit's Event.
package org.bukkit.event;

public class Event {

	public HandlerList getHandlers() {
		return null;
	}
}
