/*
 * Cancels emptying a bucket when the clicked block lies in a guild's area the player does not
 * belong to; the location tested is the clicked block, not the neighbouring block where the liquid
 * lands.
 */
package pl.quavelor.myguilds.listeners;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketEmptyEvent;

import pl.quavelor.myguilds.managers.GuildManager;

public class PlayerBucketEmpty implements Listener{

    @EventHandler
    public void onEvent(PlayerBucketEmptyEvent e){
        Block b = e.getBlockClicked();
        if(GuildManager.getGuild(b.getLocation()) != null && GuildManager.getGuild(b.getLocation()) != GuildManager.getPlayerGuild(e.getPlayer().getName())){
            e.setCancelled(true);
        }
    }
}
