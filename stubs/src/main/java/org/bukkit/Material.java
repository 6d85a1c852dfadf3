// Stand-in for Bukkit 1.12's Material: the kinds the plug-in and its config.yml use.
package org.bukkit;

public enum Material {
	AIR(0, true), STONE(0, true), DIAMOND(0, false), DIAMOND_SWORD(1561, false), IRON_PICKAXE(250, false),
	STAINED_GLASS_PANE(0, true), EMERALD_BLOCK(0, true), REDSTONE_BLOCK(0, true);

	private final short maxDurability;
	private final boolean block;

	Material(int maxDurability, boolean block) {
		this.maxDurability = (short) maxDurability;
		this.block = block;
	}

	public short getMaxDurability() {
		return maxDurability;
	}

	public boolean isBlock() {
		return block;
	}
}
