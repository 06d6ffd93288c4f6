// Stand-in for the Bukkit API's PlayerBucketEmptyEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.PlayerEvent;

/**
 * Only player and clicked block.
 */
public class PlayerBucketEmptyEvent extends PlayerEvent {
    public PlayerBucketEmptyEvent(Player player, Block blockClicked) {
        super(player, blockClicked);
    }
}
