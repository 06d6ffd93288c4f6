/*
 * Lets a guild leader put a named player straight into their guild with "dodaj <nick>", without
 * needing an invitation from that player. The checks run in a fixed order: player sender, exactly
 * one argument, permission, own guild, leadership, target not already in a guild. The first check
 * that fails chooses the message sent back.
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

public class DodajSubCmd {
    public static void execute(CommandSender cs, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player)cs;
            if (args.length == 2) {
                if (p.hasPermission("Guilds.Dodaj")) {
                    Guild guild = GuildManager.getPlayerGuild(p.getName());
                    if (guild != null) {
                        // Leadership is a case-sensitive name comparison, so only the exact stored
                        // leader name passes.
                        if (guild.getLider().equals(p.getName())) {
                            String gracz = args[1];
                            // The nick is used exactly as typed; the player need not be online,
                            // and the name is not normalised before the lookup or the add.
                            if (GuildManager.getPlayerGuild(gracz) == null) {
                                guild.getCzlonkowie().add(gracz);
                                // Drops any pending invitation to this guild for the same nick now
                                // that the player is a member; nothing changes if there was none.
                                guild.getZaproszenia().remove(gracz);
                                Bukkit.broadcastMessage(Utils.fixColors(Messages.dodajBroadcast.replace("@gracz", gracz).replace("@tag", guild.getTag()).replace("@name", guild.getName())));
                                TagManager.refreshTags(Bukkit.getOnlinePlayers());
                                // The database is written last, after the in-memory guild and
                                // every online player's tags already show the new member.
                                MySQLManager.addCzlonka(gracz, guild);
                            } else {
                                p.sendMessage(Utils.fixColors(Messages.otherIsInGuild));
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
                p.sendMessage(Utils.fixColors(Messages.dodajUsage));
            }
        } else {
            cs.sendMessage(Utils.fixColors(Messages.otherNoUse));
        }
    }
}
