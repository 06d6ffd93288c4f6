/*
 * Lets a player with no guild accept an invitation with "dolacz <tag>". The guild is looked up by
 * the upper-cased argument, the player must be on its invitation list, and the player is then
 * moved from invitations to members. On success the join is broadcast, the tags of all online
 * players are refreshed and the membership is stored through MySQLManager, in that order.
 */
package pl.quavelor.myguilds.commands.guildssubcmds;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.quavelor.myguilds.managers.Guild;
import pl.quavelor.myguilds.managers.GuildManager;
import pl.quavelor.myguilds.managers.Messages;
import pl.quavelor.myguilds.managers.MySQLManager;
import pl.quavelor.myguilds.managers.TagManager;
import pl.quavelor.myguilds.managers.Utils;

public class DolaczSubCmd {
    public static void execute(CommandSender cs, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player)cs;
            if (args.length == 2) {
                if (p.hasPermission("Guilds.Dolacz")) {
                    Guild guild = GuildManager.getPlayerGuild(p.getName());
                    if (guild == null) {
                        // Upper-casing the argument means "abc", "Abc" and "ABC" all look up the
                        // same key, so the case typed for the tag does not matter.
                        Guild oGuild = GuildManager.getGuild(args[1].toUpperCase());
                        if (oGuild != null) {
                            // Invitations match by exact player name, so the invite must be stored
                            // under the same spelling as the joining player's name.
                            if (oGuild.getZaproszenia().contains(p.getName())) {
                                oGuild.getCzlonkowie().add(p.getName());
                                // The invitation is used up here; otherwise it would stay in the
                                // invitation list that info shows.
                                oGuild.getZaproszenia().remove(p.getName());
                                Bukkit.broadcastMessage(Utils.fixColors(Messages.dolaczBroadcast.replace("@gracz", p.getName()).replace("@tag", oGuild.getTag()).replace("@name", oGuild.getName())));
                                TagManager.refreshTags(Bukkit.getOnlinePlayers());
                                MySQLManager.addCzlonka(p.getName(), oGuild);
                            } else {
                                p.sendMessage(Utils.fixColors(Messages.dolaczNoZapro));
                            }
                        } else {
                            p.sendMessage(Utils.fixColors(Messages.otherNoOtherGuild));
                        }
                    } else {
                        p.sendMessage(Utils.fixColors(Messages.otherNoGuild));
                    }
                } else {
                    p.sendMessage(Utils.fixColors(Messages.otherNoUse));
                }
            } else {
                p.sendMessage(Utils.fixColors(Messages.dolaczUsage));
            }
        } else {
            cs.sendMessage(Utils.fixColors(Messages.otherNoUse));
        }
    }
}
