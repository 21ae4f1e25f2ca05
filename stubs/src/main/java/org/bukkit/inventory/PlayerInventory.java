package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Bukkit player inventory, not the real API: the names of the items it holds.
 */
public class PlayerInventory {

	private final List<String> items = new ArrayList<String>();

	public void addItem(String item) {
		items.add(item);
	}

	public void clear() {
		items.clear();
	}

	@Override
	public String toString() {
		return items.toString();
	}
}
