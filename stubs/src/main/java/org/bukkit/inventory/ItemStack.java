// Stand-in for the Bukkit server API: an item with its material, amount, damage value and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return damage;
	}

	/** A copy of the meta: a change reaches the item only when it is set back. */
	public ItemMeta getItemMeta() {
		return copy(meta);
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = copy(meta);
	}

	private static ItemMeta copy(ItemMeta meta) {
		ItemMeta copy = new ItemMeta();
		copy.setDisplayName(meta.getDisplayName());
		return copy;
	}
}
