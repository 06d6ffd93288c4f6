/*
 * Cancels breaking a block inside a guild's area unless the breaker belongs to that same guild;
 * players in no guild are blocked in every area, and outside areas nothing changes.
 */
package pl.quavelor.myguilds.listeners;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

import pl.quavelor.myguilds.managers.GuildManager;

public class BlockBreak implements Listener{

    @EventHandler
    public void onEvent(BlockBreakEvent e){
        Block b = e.getBlock();
        if(GuildManager.getGuild(b.getLocation()) != null && GuildManager.getGuild(b.getLocation()) != GuildManager.getPlayerGuild(e.getPlayer().getName())){
            e.setCancelled(true);
        }
    }
}
