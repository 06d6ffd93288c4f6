// Stand-in for the Bukkit API's World: keeps the blocks set in it; every other block is air.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final String name;
    private final Map<Position, Material> blocks = new HashMap<>();

    private record Position(int x, int y, int z) {
    }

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
        return blocks.getOrDefault(new Position(x, y, z), Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        if (type == Material.AIR) {
            blocks.remove(new Position(x, y, z));
        } else {
            blocks.put(new Position(x, y, z), type);
        }
    }

    /** The height a player stands at above the highest block at that column, 0 for a column of air. */
    public int getHighestBlockYAt(Location loc) {
        int highest = 0;
        for (Position block : blocks.keySet()) {
            if (block.x() == loc.getBlockX() && block.z() == loc.getBlockZ()) {
                highest = Math.max(highest, block.y() + 1);
            }
        }
        return highest;
    }

    public Entity spawnEntity(Location loc, EntityType type) {
        return new Entity(loc);
    }
}
