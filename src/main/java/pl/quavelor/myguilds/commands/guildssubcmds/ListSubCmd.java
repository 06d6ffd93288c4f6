/*
 * Prints every guild from GuildManager.getGuilds as a numbered list with "list", between a header
 * and a footer line from listMsg. Any sender with Guilds.List can use it, including the console.
 */
package pl.quavelor.myguilds.commands.guildssubcmds;

import org.bukkit.command.CommandSender;

import pl.quavelor.myguilds.managers.Guild;
import pl.quavelor.myguilds.managers.GuildManager;
import pl.quavelor.myguilds.managers.Messages;
import pl.quavelor.myguilds.managers.Utils;

public class ListSubCmd {
    public static void execute(CommandSender cs, String[] args) {
        if (args.length == 1) {
            if (cs.hasPermission("Guilds.List")) {
                cs.sendMessage(Utils.fixColors(Messages.listMsg.get(0)));
                // Numbering starts at 1 and follows the order in which getGuilds is iterated;
                // three guilds print as 1, 2 and 3.
                int i = 1;
                for (Guild guild : GuildManager.getGuilds()) {
                    String msg = Messages.listMsg.get(1);
                    msg = msg.replace("@number", "" + i);
                    msg = msg.replace("@tag", guild.getTag());
                    msg = msg.replace("@name", guild.getName());
                    msg = msg.replace("@lider", guild.getLider());
                    // Here @czlonkowie is the member count, not the list of names that info shows.
                    msg = msg.replace("@czlonkowie", "" + guild.getCzlonkowie().size());
                    cs.sendMessage(Utils.fixColors(msg));
                    i++;
                }
                cs.sendMessage(Utils.fixColors(Messages.listMsg.get(2)));
            } else {
                cs.sendMessage(Utils.fixColors(Messages.otherNoUse));
            }
        } else {
            cs.sendMessage(Utils.fixColors(Messages.listUsage));
        }
    }
}
