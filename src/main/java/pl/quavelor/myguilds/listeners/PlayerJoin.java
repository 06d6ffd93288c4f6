/*
 * After a player joins, refreshes that player's guild tags through TagManager after 100 ticks,
 * about five seconds at the normal 20 ticks per second, run on the server thread by the Bukkit
 * scheduler.
 */
package pl.quavelor.myguilds.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

import pl.quavelor.myguilds.MyGuilds;
import pl.quavelor.myguilds.managers.TagManager;

public class PlayerJoin implements Listener{

    @EventHandler
    public void onEvent(PlayerJoinEvent event){
        Player p = event.getPlayer();
        new BukkitRunnable() {
            @Override
            public void run() {
                TagManager.refreshTags(p);
            }
        }.runTaskLater(MyGuilds.getInstance(), 100L);
    }
}
