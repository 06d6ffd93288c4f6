/*
 * Sends each line of Messages.pomocMsg to any sender holding Guilds.Pomoc, console included.
 */
package pl.quavelor.myguilds.commands.guildssubcmds;

import org.bukkit.command.CommandSender;

import pl.quavelor.myguilds.managers.Messages;
import pl.quavelor.myguilds.managers.Utils;

public class PomocSubCmd
{

	public static void execute(CommandSender cs, String[] args)
	{
		
		// Zero or one argument passes, and the count is checked before the permission.
		if(!(args.length == 0 || args.length == 1))
		{
			cs.sendMessage(Utils.fixColors(Messages.pomocUsage));
			return;
		}
		
		if(cs.hasPermission("Guilds.Pomoc"))
		{
			for(String msg : Messages.pomocMsg)
				cs.sendMessage(Utils.fixColors(msg));
		}
		else
		{
			cs.sendMessage(Utils.fixColors(Messages.otherNoUse));
		}
	}

}
