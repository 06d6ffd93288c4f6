/*
 * Tells a player when they walk into or out of a guild's area, filling @tag and @name in the
 * moveJoin and moveQuit templates from the guild concerned.
 */
package pl.quavelor.myguilds.listeners;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import pl.quavelor.myguilds.managers.Guild;
import pl.quavelor.myguilds.managers.GuildManager;
import pl.quavelor.myguilds.managers.Messages;
import pl.quavelor.myguilds.managers.Utils;

public class PlayerMove implements Listener{

    @EventHandler
    public void onEvent(PlayerMoveEvent e){
        Player p = e.getPlayer();
        Location from = e.getFrom();
        Location to = e.getTo();
        Guild gFrom = GuildManager.getGuild(from);
        Guild gTo = GuildManager.getGuild(to);
        if(gFrom==null && gTo != null){
            p.sendMessage(Utils.fixColors(Messages.moveJoin.replace("@tag",gTo.getTag()).replace("@name",gTo.getName())));
        }
        else if(gFrom!=null && gTo == null){
            p.sendMessage(Utils.fixColors(Messages.moveQuit.replace("@tag",gFrom.getTag()).replace("@name",gFrom.getName())));
        }
        else if(gFrom!= gTo && gFrom != null && gTo != null){
            p.sendMessage(Utils.fixColors(Messages.moveQuit.replace("@tag",gFrom.getTag()).replace("@name",gFrom.getName())));
            p.sendMessage(Utils.fixColors(Messages.moveJoin.replace("@tag",gTo.getTag()).replace("@name",gTo.getName())));
        }
    }
}
