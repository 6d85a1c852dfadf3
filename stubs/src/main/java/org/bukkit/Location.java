// Stand-in for Bukkit's Location: where a sound plays.
package org.bukkit;

public class Location {
}
