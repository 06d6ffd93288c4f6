// Stand-in for the Bukkit API's Material: the materials MyGuilds and its config name, with their numeric ids.
package org.bukkit;

public enum Material {
    /**
     * Only six materials, unlike Bukkit.
     */
    AIR(0), STONE(1), OBSIDIAN(49), DRAGON_EGG(122), DIAMOND(264), GOLD_INGOT(266);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
