/*
 * Routes chat by its leading marker: ### goes to members of every guild, ## to the sender's guild
 * and its allies, and # to the sender's own guild. Each of these is cancelled so it never shows in
 * public chat. A sender with no guild gets an error line instead. Unmarked messages stay public,
 * and for guild members the guild tag is added to the chat format.
 */
package pl.quavelor.myguilds.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import pl.quavelor.myguilds.managers.Guild;
import pl.quavelor.myguilds.managers.GuildManager;
import pl.quavelor.myguilds.managers.Utils;

public class AsyncPlayerChat implements Listener {

    @EventHandler
    public void onEvent(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        String message = event.getMessage();
        // The longest marker is tested first because a ### message also starts with ## and #;
        // testing # first would send every marked message to members only.
        if (message.startsWith("###")) {
            event.setCancelled(true);
            Guild guild = GuildManager.getPlayerGuild(player.getName());
            if (guild == null) {
                player.sendMessage(Utils.fixColors("&cNie jestes czlonkiem gildii."));
                return;
            } else {
                // replaceFirst removes only the leading marker, so the same characters later in
                // the text are kept.
                guild.sendMessageToGildii(player, message.replaceFirst("###", ""));
            }
        } else if (message.startsWith("##")) {
            event.setCancelled(true);
            Guild guild = GuildManager.getPlayerGuild(player.getName());
            if (guild == null) {
                player.sendMessage(Utils.fixColors("&cNie jestes czlonkiem gildii."));
                return;
            } else {
                guild.sendMessageToSojusznikow(player, message.replaceFirst("##", ""));
            }
        } else if (message.startsWith("#")) {
            event.setCancelled(true);
            Guild guild = GuildManager.getPlayerGuild(player.getName());
            if (guild == null) {
                player.sendMessage(Utils.fixColors("&cNie jestes czlonkiem gildii."));
                return;
            } else {
                guild.sendMessageToCzlonkow(player, message.replaceFirst("#", ""));
            }
        } else {
            Guild guild = GuildManager.getPlayerGuild(player.getName());
            if (guild != null) {
                guild.sendMessageToGlobal(player, event);
            }
        }
    }
}
