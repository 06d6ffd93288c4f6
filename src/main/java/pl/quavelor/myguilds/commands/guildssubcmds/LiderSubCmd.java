/*
 * Hands guild leadership to a named member with "lider <nick>". The current leader becomes a
 * deputy, and the new leader is removed from the deputies. The change is made in memory, broadcast
 * and shown in all online players' tags, then written with three MySQLManager calls that mirror
 * the in-memory steps.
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

public class LiderSubCmd {
    public static void execute(CommandSender cs, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player)cs;
            if (args.length == 2) {
                if (p.hasPermission("Guilds.Lider")) {
                    Guild guild = GuildManager.getPlayerGuild(p.getName());
                    if (guild != null) {
                        if (guild.getLider().equals(p.getName())) {
                            // The new leader must be in the member list under exactly this
                            // spelling; they do not need to be online.
                            if (guild.getCzlonkowie().contains(args[1])) {
                                // Removing first covers a deputy being promoted, so the new leader
                                // is not still listed as a deputy; if they were not a deputy, this
                                // changes nothing.
                                guild.getZastepcy().remove(args[1]);
                                guild.setLider(args[1]);
                                guild.getZastepcy().add(p.getName());
                                Bukkit.broadcastMessage(Utils.fixColors(Messages.liderBroadcast.replace("@gracz", args[1]).replace("@tag", guild.getTag()).replace("@name", guild.getName())));
                                TagManager.refreshTags(Bukkit.getOnlinePlayers());
                                // The database updates follow the same order as the in-memory
                                // ones: set the leader, drop them as a deputy, then add the old
                                // leader as a deputy.
                                MySQLManager.setLider(args[1], guild);
                                MySQLManager.removeZastepce(args[1], guild);
                                MySQLManager.addZastepce(p.getName(), guild);
                            } else {
                                p.sendMessage(Utils.fixColors(Messages.otherNoPlayer));
                            }
                        } else {
                            p.sendMessage(Utils.fixColors(Messages.otherNoLider));
                        }
                    } else {
                        p.sendMessage(Utils.fixColors(Messages.otherNoGuild));
                    }
                } else {
                    p.sendMessage(Utils.fixColors(Messages.otherNoUse));
                }
            } else {
                p.sendMessage(Utils.fixColors(Messages.liderUsage));
            }
        } else {
            cs.sendMessage(Utils.fixColors(Messages.otherNoUse));
        }
    }
}
