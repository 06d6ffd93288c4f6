// Stand-in for the Bukkit API's player and block events: what a player did, on which block.
package org.bukkit.event;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public abstract class PlayerEvent extends Event {
    private final Player player;
    private final Block block;

    protected PlayerEvent(Player player, Block block) {
        this.player = player;
        this.block = block;
    }

    public Player getPlayer() {
        return player;
    }

    public Block getBlock() {
        return block;
    }

    public Block getBlockClicked() {
        return block;
    }
}
