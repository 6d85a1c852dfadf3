// Stand-in for Bukkit's ItemMeta: a display name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * No equals: metas match only by identity.
 */
public class ItemMeta {

	private String name;
	private List<String> lore;

	public String getDisplayName() {
		return name;
	}

	public void setDisplayName(String name) {
		this.name = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	@Override
	public String toString() {
		return (name == null ? "" : " name=" + name) + (lore == null ? "" : " lore=" + String.join("|", lore));
	}
}
