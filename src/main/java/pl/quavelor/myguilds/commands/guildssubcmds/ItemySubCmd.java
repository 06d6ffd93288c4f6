/*
 * Lists the items returned by GuildManager.getItems with "itemy", one line per stack between a
 * header and a footer. Any sender with the permission may run it, including the console.
 */
package pl.quavelor.myguilds.commands.guildssubcmds;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

import pl.quavelor.myguilds.managers.GuildManager;
import pl.quavelor.myguilds.managers.Messages;
import pl.quavelor.myguilds.managers.Utils;

public class ItemySubCmd {
    public static void execute(CommandSender cs, String[] args) {
        if (args.length == 1) {
            if (cs.hasPermission("Guilds.Itemy")) {
                // itemyMsg is read by position: 0 is the header, 1 the per-item template and 2 the
                // footer, so it needs at least three entries.
                cs.sendMessage(Utils.fixColors(Messages.itemyMsg.get(0)));
                for (ItemStack is : GuildManager.getItems()) {
                    String msg = Messages.itemyMsg.get(1);
                    msg = msg.replace("@name", "" + is.getType());
                    msg = msg.replace("@id", "" + is.getTypeId());
                    // @data is filled from the stack's durability value.
                    msg = msg.replace("@data", "" + is.getDurability());
                    msg = msg.replace("@amount", "" + is.getAmount());
                    cs.sendMessage(Utils.fixColors(msg));
                }
                cs.sendMessage(Utils.fixColors(Messages.itemyMsg.get(2)));
            } else {
                cs.sendMessage(Utils.fixColors(Messages.otherNoUse));
            }
        } else {
            cs.sendMessage(Utils.fixColors(Messages.itemyUsage));
        }
    }
}
