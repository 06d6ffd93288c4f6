// Stand-in for the Bukkit API's PlayerBucketFillEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.PlayerEvent;

/**
 * Just player and clicked block.
 */
public class PlayerBucketFillEvent extends PlayerEvent {
    public PlayerBucketFillEvent(Player player, Block blockClicked) {
        super(player, blockClicked);
    }
}
