/*
 * Prints a guild's details from configurable templates. With no parameter it shows the sender's
 * own guild using infoMsg; with a tag it shows the named guild using infoMsgOther, which needs the
 * separate Guilds.Info.Other permission. Both branches first build coloured copies of the deputy,
 * member and invitation lists. They then fill the placeholders in every template line and send
 * each line as its own chat message. The other-guild branch does not fill the world or coordinate
 * placeholders.
 */
package pl.quavelor.myguilds.commands.guildssubcmds;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.quavelor.myguilds.managers.Guild;
import pl.quavelor.myguilds.managers.GuildManager;
import pl.quavelor.myguilds.managers.Messages;
import pl.quavelor.myguilds.managers.Utils;

public class InfoSubCmd {
    public static void execute(CommandSender cs, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player)cs;
            if (args.length == 1) {
                if (p.hasPermission("Guilds.Info")) {
                    Guild guild = GuildManager.getPlayerGuild(p.getName());
                    if (guild != null) {
                        // Each nick gets &a if getPlayerExact finds that exact name online and &c
                        // otherwise, which are the legacy green and red colour codes. The codes
                        // stay in the text until fixColors runs on the finished line.
                        ArrayList<String> zastepcy = new ArrayList<>();
                        for (String nick : guild.getZastepcy()) {
                            if (Bukkit.getPlayerExact(nick) == null) {
                                zastepcy.add("&c" + nick);
                            } else {
                                zastepcy.add("&a" + nick);
                            }
                        }
                        ArrayList<String> czlonkowie = new ArrayList<>();
                        for (String nick : guild.getCzlonkowie()) {
                            if (Bukkit.getPlayerExact(nick) == null) {
                                czlonkowie.add("&c" + nick);
                            } else {
                                czlonkowie.add("&a" + nick);
                            }
                        }
                        ArrayList<String> zaproszenia = new ArrayList<>();
                        for (String nick : guild.getZaproszenia()) {
                            if (Bukkit.getPlayerExact(nick) == null) {
                                zaproszenia.add("&c" + nick);
                            } else {
                                zaproszenia.add("&a" + nick);
                            }
                        }
                        // The lists are built once above, and each template line is processed on
                        // its own, so a placeholder may appear on any line, more than once, or not
                        // at all.
                        for (String msg : Messages.infoMsg) {
                            msg = msg.replace("@tag", guild.getTag());
                            msg = msg.replace("@name", guild.getName());
                            msg = msg.replace("@lider", guild.getLider());
                            // Order matters because replace is literal. "@zastepcy" and
                            // "@zaproszenia" both start with "@z", so they must be filled before
                            // "@z" below, or "@zastepcy" would become the Z coordinate followed by
                            // "astepcy".
                            msg = msg.replace("@zastepcy", Utils.stringBuilder(zastepcy));
                            // Friendly fire is shown as a coloured TAK or NIE rather than true or
                            // false.
                            msg = msg.replace("@ogienSojuszniczy", (guild.getFriendFire()) ? "&aTAK" : "&cNIE");
                            msg = msg.replace("@zaproszenia", Utils.stringBuilder(zaproszenia));
                            // The cuboid supplies the world name and block coordinates; getBlockX
                            // floors, so 100.7 prints as 100 and -20.5 as -21.
                            msg = msg.replace("@world", guild.getCuboid().getWorld().getName());
                            msg = msg.replace("@x", "" + guild.getCuboid().getBlockX());
                            msg = msg.replace("@y", "" + guild.getCuboid().getBlockY());
                            msg = msg.replace("@z", "" + guild.getCuboid().getBlockZ());
                            msg = msg.replace("@czlonkowie", Utils.stringBuilder(czlonkowie));
                            // Allies and alliance requests go to stringBuilder as stored, without
                            // the online/offline colouring given to the three lists above.
                            msg = msg.replace("@sojusznicy", Utils.stringBuilder(guild.getSojusznicy()));
                            msg = msg.replace("@prosbySojusznicze", Utils.stringBuilder(guild.getProsby()));
                            p.sendMessage(Utils.fixColors(msg));
                        }
                    } else {
                        p.sendMessage(Utils.fixColors(Messages.otherNoGuild));
                    }
                } else {
                    p.sendMessage(Utils.fixColors(Messages.otherNoUse));
                }
            } else if (args.length == 2) {
                if (p.hasPermission("Guilds.Info.Other")) {
                    // The tag is looked up by the upper-cased argument, as in dolacz, so the case
                    // typed does not matter.
                    Guild guild = GuildManager.getGuild(args[1].toUpperCase());
                    if (guild != null) {
                        ArrayList<String> zastepcy = new ArrayList<>();
                        for (String nick : guild.getZastepcy()) {
                            if (Bukkit.getPlayerExact(nick) == null) {
                                zastepcy.add("&c" + nick);
                            } else {
                                zastepcy.add("&a" + nick);
                            }
                        }
                        ArrayList<String> czlonkowie = new ArrayList<>();
                        for (String nick : guild.getCzlonkowie()) {
                            if (Bukkit.getPlayerExact(nick) == null) {
                                czlonkowie.add("&c" + nick);
                            } else {
                                czlonkowie.add("&a" + nick);
                            }
                        }
                        ArrayList<String> zaproszenia = new ArrayList<>();
                        for (String nick : guild.getZaproszenia()) {
                            if (Bukkit.getPlayerExact(nick) == null) {
                                zaproszenia.add("&c" + nick);
                            } else {
                                zaproszenia.add("&a" + nick);
                            }
                        }
                        // infoMsgOther gets no world or coordinate values, so any "@world", "@x",
                        // "@y" or "@z" in its lines is sent as written.
                        for (String msg : Messages.infoMsgOther) {
                            msg = msg.replace("@tag", guild.getTag());
                            msg = msg.replace("@name", guild.getName());
                            msg = msg.replace("@lider", guild.getLider());
                            msg = msg.replace("@zastepcy", Utils.stringBuilder(zastepcy));
                            msg = msg.replace("@ogienSojuszniczy", (guild.getFriendFire()) ? "&aTAK" : "&cNIE");
                            msg = msg.replace("@zaproszenia", Utils.stringBuilder(zaproszenia));
                            msg = msg.replace("@czlonkowie", Utils.stringBuilder(czlonkowie));
                            msg = msg.replace("@sojusznicy", Utils.stringBuilder(guild.getSojusznicy()));
                            msg = msg.replace("@prosbySojusznicze", Utils.stringBuilder(guild.getProsby()));
                            p.sendMessage(Utils.fixColors(msg));
                        }
                    } else {
                        p.sendMessage(Utils.fixColors(Messages.otherNoOtherGuild));
                    }
                } else {
                    p.sendMessage(Utils.fixColors(Messages.otherNoUse));
                }
            } else {
                p.sendMessage(Utils.fixColors(Messages.infoUsage));
            }
        } else {
            cs.sendMessage(Utils.fixColors(Messages.otherNoUse));
        }
    }
}
