// Stand-in for the Bukkit API's World: keeps the blocks set in it; every other block is air.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(x + "," + y + "," + z, Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        if (type == Material.AIR) {
            blocks.remove(x + "," + y + "," + z);
        } else {
            blocks.put(x + "," + y + "," + z, type);
        }
    }

    /** The height a player stands at above the highest block at that column, 0 for a column of air. */
    public int getHighestBlockYAt(Location loc) {
        int highest = 0;
        for (String key : blocks.keySet()) {
            String[] xyz = key.split(",");
            if (Integer.parseInt(xyz[0]) == loc.getBlockX() && Integer.parseInt(xyz[2]) == loc.getBlockZ()) {
                highest = Math.max(highest, Integer.parseInt(xyz[1]) + 1);
            }
        }
        return highest;
    }

    public Entity spawnEntity(Location loc, EntityType type) {
        return new Entity(loc);
    }
}
