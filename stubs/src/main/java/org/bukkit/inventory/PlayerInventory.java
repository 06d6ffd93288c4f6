// Stand-in for the Bukkit API's PlayerInventory: counts, adds and removes items by material.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;

/**
 * One total per material, without slots, stack sizes or item data.
 */
public class PlayerInventory {
    private final Map<Material, Integer> amounts = new EnumMap<>(Material.class);

    public boolean containsAtLeast(ItemStack item, int amount) {
        return amounts.getOrDefault(item.getType(), 0) >= amount;
    }

    public void addItem(ItemStack item) {
        amounts.merge(item.getType(), item.getAmount(), Integer::sum);
    }

    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            amounts.computeIfPresent(item.getType(), (type, had) -> had > item.getAmount() ? had - item.getAmount() : null);
        }
    }
}
