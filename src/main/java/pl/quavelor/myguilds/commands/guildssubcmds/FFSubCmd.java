/*
 * Lets a guild leader toggle friendly fire for their guild with "ff". Each call flips the current
 * flag, tells all members the new state and saves it through MySQLManager. Non-player senders,
 * extra arguments, missing permission, players with no guild and non-leaders only get a message.
 */
package pl.quavelor.myguilds.commands.guildssubcmds;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.quavelor.myguilds.managers.Guild;
import pl.quavelor.myguilds.managers.GuildManager;
import pl.quavelor.myguilds.managers.Messages;
import pl.quavelor.myguilds.managers.MySQLManager;
import pl.quavelor.myguilds.managers.Utils;

public class FFSubCmd {
    public static void execute(CommandSender cs, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player)cs;
            if (args.length == 1) {
                if (p.hasPermission("Guilds.FF")) {
                    Guild guild = GuildManager.getPlayerGuild(p.getName());
                    if (guild != null) {
                        // Only the exact leader name may toggle; deputies are rejected here.
                        if (guild.getLider().equals(p.getName())) {
                            // No argument sets the state, so calling twice returns to the original
                            // setting.
                            if (guild.getFriendFire()) {
                                guild.setFriendFire(false);
                                guild.sendMessageToCzlonkow(Utils.fixColors(Messages.ffDisabled));
                                // The database gets the same boolean as the in-memory flag,
                                // written after the members are told.
                                MySQLManager.setFriendFire(false, guild);
                            } else {
                                guild.setFriendFire(true);
                                guild.sendMessageToCzlonkow(Utils.fixColors(Messages.ffEnabled));
                                MySQLManager.setFriendFire(true, guild);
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
                p.sendMessage(Utils.fixColors(Messages.ffUsage));
            }
        } else {
            cs.sendMessage(Utils.fixColors(Messages.otherNoUse));
        }
    }
}
