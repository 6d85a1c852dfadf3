// Stand-in for Bukkit's HandlerList: the stand-in's PluginManager keeps the listeners itself.
package org.bukkit.event;

public class HandlerList {
}
