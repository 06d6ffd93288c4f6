/*
 * Lets a guild's leader dissolve the guild. The code checks sender type, exactly one argument, the
 * Guilds.Rozwiaz permission, membership and leadership. It then drops the guild from the list
 * returned by GuildManager.getGuilds(), announces it server-wide, refreshes online players' tags
 * and calls MySQLManager.removeGuild. Each failed check sends the sender one message and changes
 * nothing.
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

public class RozwiazSubCmd
{

	public static void execute(CommandSender cs, String[] args)
	{
		if (cs instanceof Player)
		{
			Player p = (Player) cs;

			if (args.length == 1)
			{
				if (p.hasPermission("Guilds.Rozwiaz"))
				{
					Guild guild = GuildManager.getPlayerGuild(p.getName());
					if (guild != null)
					{
						if (guild.getLider().equals(p.getName()))
						{
							// The local reference stays usable after removal, so the broadcast can
							// still read the tag and name. Removing first means refreshTags runs
							// against the updated list.
							GuildManager.getGuilds().remove(guild);

							Bukkit.broadcastMessage(Utils.fixColors(Messages.rozwiazBroadcast.replace("@gracz", p.getName())
									.replace("@tag", guild.getTag()).replace("@name", guild.getName())));

							TagManager.refreshTags(Bukkit.getOnlinePlayers());

							MySQLManager.removeGuild(guild);
						}
						else
						{
							p.sendMessage(Utils.fixColors(Messages.otherNoLider));
						}
					}
					else
					{
						p.sendMessage(Utils.fixColors(Messages.otherNoGuild));
					}
				}
				else
				{
					p.sendMessage(Utils.fixColors(Messages.otherNoUse));
				}
			}
			else
			{
				p.sendMessage(Utils.fixColors(Messages.rozwiazUsage));
			}
		}
		else
		{
			cs.sendMessage(Utils.fixColors(Messages.otherNoUse));
		}
	}

}
