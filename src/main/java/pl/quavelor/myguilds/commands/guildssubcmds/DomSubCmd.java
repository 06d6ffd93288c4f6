/*
 * Teleports a guild member to the stored home of their own guild with "dom", which takes no
 * parameters. Console senders, wrong argument counts, missing permission and players with no guild
 * each get a message instead.
 */
package pl.quavelor.myguilds.commands.guildssubcmds;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.quavelor.myguilds.managers.Guild;
import pl.quavelor.myguilds.managers.GuildManager;
import pl.quavelor.myguilds.managers.Messages;
import pl.quavelor.myguilds.managers.Utils;

public class DomSubCmd {
    public static void execute(CommandSender cs, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player)cs;
            if (args.length == 1) {
                if (p.hasPermission("Guilds.Dom")) {
                    Guild guild = GuildManager.getPlayerGuild(p.getName());
                    if (guild != null) {
                        // Uses the home exactly as stored, including its height and facing; domup
                        // is the variant that lifts the player to the surface.
                        p.teleport(guild.getHome());
                    } else {
                        p.sendMessage(Utils.fixColors(Messages.otherNoGuild));
                    }
                } else {
                    p.sendMessage(Utils.fixColors(Messages.otherNoUse));
                }
            } else {
                p.sendMessage(Utils.fixColors(Messages.domUsage));
            }
        } else {
            cs.sendMessage(Utils.fixColors(Messages.otherNoUse));
        }
    }
}
