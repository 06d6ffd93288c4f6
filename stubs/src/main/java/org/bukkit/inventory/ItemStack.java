// Stand-in for the Bukkit API's ItemStack: an amount of one material.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;
    private final int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getTypeId() {
        return type.getId();
    }

    /** The data value: none for a stack made of a material and an amount, the only kind here. */
    public short getDurability() {
        return 0;
    }

    public int getAmount() {
        return amount;
    }
}
