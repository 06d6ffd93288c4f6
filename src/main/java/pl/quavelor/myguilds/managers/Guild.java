/*
 * Holds one guild's data, meaning its tag, name, leader and its rank and alliance lists, and sends
 * chat to its members, its allies or every guild. Members are stored as player names and resolved
 * with Bukkit.getPlayerExact at send time, so offline names are skipped. A formatted line shows
 * the sender's name between the prefix and suffix of a scoreboard team read from the recipient's
 * scoreboard. That team is tag+"**" for the leader, tag+"*" for a deputy and plain tag otherwise.
 * Global chat only changes the event's format.
 */
package pl.quavelor.myguilds.managers;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Guild {

    String tag;
    String name;
    String lider;
    Location cuboid;
    Location home;
    boolean friendFire;
    ArrayList<String> zastepcy = new ArrayList<String>();
    /**
     * Names of the players who receive member chat; the getter hands out this same list, and the
     * setter swaps in the caller's list, so outside changes affect the guild directly.
     */
    ArrayList<String> czlonkowie = new ArrayList<String>();
    /**
     * Entries are keys passed to GuildManager.getGuild(String); each must resolve to an existing
     * guild, because that guild's member list is read straight away.
     */
    ArrayList<String> sojusznicy = new ArrayList<String>();
    ArrayList<String> zaproszenia = new ArrayList<String>();
    ArrayList<String> prosby = new ArrayList<String>();

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLider(String lider) {
        this.lider = lider;
    }

    public void setCuboid(Location cuboid) {
        this.cuboid = cuboid;
    }

    public void setHome(Location home) {
        this.home = home;
    }

    public void setFriendFire(boolean friendFire) {
        this.friendFire = friendFire;
    }

    public void setZastepcy(ArrayList<String> zastepcy) {
        this.zastepcy = zastepcy;
    }

    public void setCzlonkowie(ArrayList<String> czlonkowie) {
        this.czlonkowie = czlonkowie;
    }

    public void setSojusznicy(ArrayList<String> sojusznicy) {
        this.sojusznicy = sojusznicy;
    }

    public void setZaproszenia(ArrayList<String> zaproszenia) {
        this.zaproszenia = zaproszenia;
    }

    public void setProsby(ArrayList<String> prosby) {
        this.prosby = prosby;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public String getLider() {
        return lider;
    }

    public Location getCuboid() {
        return cuboid;
    }

    public Location getHome() {
        return home;
    }

    public boolean getFriendFire() {
        return friendFire;
    }

    public ArrayList<String> getZastepcy() {
        return zastepcy;
    }

    public ArrayList<String> getCzlonkowie() {
        return czlonkowie;
    }

    public ArrayList<String> getSojusznicy() {
        return sojusznicy;
    }

    public ArrayList<String> getZaproszenia() {
        return zaproszenia;
    }

    public ArrayList<String> getProsby() {
        return prosby;
    }

    /**
     * Sends to every online member of this guild, including the sender if listed; each recipient's
     * scoreboard must already hold the team for the sender's rank.
     */
    public void sendMessageToCzlonkow(Player player, String message) {
        for(String nick : czlonkowie) {
            Player playerExact = Bukkit.getPlayerExact(nick);
            if(playerExact != null) {
                // Rank is checked leader first, then deputy, so a leader also listed as deputy
                // still shows with the tag+"**" team.
                if(lider.equals(player.getName())) {
                    playerExact.sendMessage(Utils.fixColors("&a[*] "+playerExact.getScoreboard().getTeam(tag+"**").getPrefix()+player.getName()+playerExact.getScoreboard().getTeam(tag+"**").getSuffix()+": &7"+message));
                }
                else{
                    if(zastepcy.contains(player.getName())) {
                        playerExact.sendMessage(Utils.fixColors("&a[*] "+playerExact.getScoreboard().getTeam(tag+"*").getPrefix()+player.getName()+playerExact.getScoreboard().getTeam(tag+"*").getSuffix()+": &7"+message));
                    }
                    else{
                        playerExact.sendMessage(Utils.fixColors("&a[*] "+playerExact.getScoreboard().getTeam(tag).getPrefix()+player.getName()+playerExact.getScoreboard().getTeam(tag).getSuffix()+": &7"+message));
                    }
                }
            }
        }
    }

    /**
     * Plain broadcast: the text goes unchanged, with no rank or team formatting, to each online
     * member.
     */
    public void sendMessageToCzlonkow(String message) {
        for(String nick : czlonkowie) {
            Player playerExact = Bukkit.getPlayerExact(nick);
            if(playerExact != null) {
                playerExact.sendMessage(message);
            }
        }
    }

    /**
     * Sends to the online members of each allied guild first, then to this guild's own members; a
     * name found in more than one of these lists gets one copy per list.
     */
    public void sendMessageToSojusznikow(Player player, String message) {
        for(String sojusznik : sojusznicy) {
            Guild guild = GuildManager.getGuild(sojusznik);
            // The team is still built from this guild's tag but read from the ally recipient's
            // scoreboard, so allies' scoreboards must carry this guild's teams too.
            for(String nick : guild.getCzlonkowie()) {
                Player playerExact = Bukkit.getPlayerExact(nick);
                if(playerExact != null) {
                    if(lider.equals(player.getName())) {
                        playerExact.sendMessage(Utils.fixColors("&6[*] "+playerExact.getScoreboard().getTeam(tag+"**").getPrefix()+player.getName()+playerExact.getScoreboard().getTeam(tag+"**").getSuffix()+": &7"+message));
                    }
                    else{
                        if(zastepcy.contains(player.getName())) {
                            playerExact.sendMessage(Utils.fixColors("&6[*] "+playerExact.getScoreboard().getTeam(tag+"*").getPrefix()+player.getName()+playerExact.getScoreboard().getTeam(tag+"*").getSuffix()+": &7"+message));
                        }
                        else{
                            playerExact.sendMessage(Utils.fixColors("&6[*] "+playerExact.getScoreboard().getTeam(tag).getPrefix()+player.getName()+playerExact.getScoreboard().getTeam(tag).getSuffix()+": &7"+message));
                        }
                    }
                }
            }
        }
        for(String nick : czlonkowie) {
            Player playerExact = Bukkit.getPlayerExact(nick);
            if(playerExact != null) {
                if(lider.equals(player.getName())) {
                    playerExact.sendMessage(Utils.fixColors("&6[*] "+playerExact.getScoreboard().getTeam(tag+"**").getPrefix()+player.getName()+playerExact.getScoreboard().getTeam(tag+"**").getSuffix()+": &7"+message));
                }
                else{
                    if(zastepcy.contains(player.getName())) {
                        playerExact.sendMessage(Utils.fixColors("&6[*] "+playerExact.getScoreboard().getTeam(tag+"*").getPrefix()+player.getName()+playerExact.getScoreboard().getTeam(tag+"*").getSuffix()+": &7"+message));
                    }
                    else{
                        playerExact.sendMessage(Utils.fixColors("&6[*] "+playerExact.getScoreboard().getTeam(tag).getPrefix()+player.getName()+playerExact.getScoreboard().getTeam(tag).getSuffix()+": &7"+message));
                    }
                }
            }
        }
    }

    /**
     * Reaches every online member of every guild from GuildManager.getGuilds(); players in no
     * guild never see it.
     */
    public void sendMessageToGildii(Player player, String message) {
        for(Guild guild : GuildManager.getGuilds()) {
            for(String nick : guild.getCzlonkowie()) {
                Player playerExact = Bukkit.getPlayerExact(nick);
                if(playerExact!=null) {
                    if(lider.equals(player.getName())) {
                        playerExact.sendMessage(Utils.fixColors("&c[*] "+playerExact.getScoreboard().getTeam(tag+"**").getPrefix()+player.getName()+playerExact.getScoreboard().getTeam(tag+"**").getSuffix()+": &7"+message));
                    }
                    else{
                         if(zastepcy.contains(player.getName())) {
                             playerExact.sendMessage(Utils.fixColors("&c[*] "+playerExact.getScoreboard().getTeam(tag+"*").getPrefix()+player.getName()+playerExact.getScoreboard().getTeam(tag+"*").getSuffix()+": &7"+message));
                         }
                         else{
                             playerExact.sendMessage(Utils.fixColors("&c[*] "+playerExact.getScoreboard().getTeam(tag).getPrefix()+player.getName()+playerExact.getScoreboard().getTeam(tag).getSuffix()+": &7"+message));
                         }
                    }
                }
            }
        }
    }

    /**
     * Puts the chat prefix from Settings, with {guild} replaced by the tag, in front of the
     * event's existing format, so the server prints it as part of the normal chat line.
     */
    public void sendMessageToGlobal(Player player, AsyncPlayerChatEvent event) {
        // The upper-cased tag is written back into the field, so getTag and every team name built
        // from tag afterwards use that form; for example "abc" becomes "ABC" after the first
        // global message.
        tag = tag.toUpperCase();
        // Colour codes are translated before the tag is inserted, so & characters inside the tag
        // itself stay as typed.
        String prefix = ChatColor.translateAlternateColorCodes('&',Settings.chatprefix).replace("{guild}",tag);
        event.setFormat(prefix+event.getFormat());
    }
}
