/*
 * Lets a guild leader invite the player named in args[1] by adding that name to the guild's
 * getZaproszenia collection and broadcasting the invitation. The invitation exists only in memory
 * here: there is no MySQLManager call and no tag refresh. WyprosSubCmd removes the same entry.
 */
package pl.quavelor.myguilds.commands.guildssubcmds;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.quavelor.myguilds.managers.Guild;
import pl.quavelor.myguilds.managers.GuildManager;
import pl.quavelor.myguilds.managers.Messages;
import pl.quavelor.myguilds.managers.Utils;

public class ZaprosSubCmd
{

	public static void execute(CommandSender cs, String[] args)
	{
		if (cs instanceof Player)
		{
			Player p = (Player) cs;

			if (args.length == 2)
			{
				if (p.hasPermission("Guilds.Zapros"))
				{
					Guild guild = GuildManager.getPlayerGuild(p.getName());
					if (guild != null)
					{
						if (guild.getLider().equals(p.getName()))
						{
							// GuildManager.getPlayerGuild, called on the typed name, must report
							// that the target belongs to no guild. The target need not be online.
							if (GuildManager.getPlayerGuild(args[1]) == null)
							{
								// A repeat invite is refused with zaprosIsZapro, so this command
								// never adds the same name twice.
								if (!guild.getZaproszenia().contains(args[1]))
								{
									guild.getZaproszenia().add(args[1]);

									Bukkit.broadcastMessage(Utils.fixColors(Messages.zaprosBroadcast.replace("@gracz", args[1]).replace("@tag", guild.getTag()).replace("@name", guild.getName())));
								}
								else
								{
									p.sendMessage(Utils.fixColors(Messages.zaprosIsZapro));
								}
							}
							else
							{
								p.sendMessage(Utils.fixColors(Messages.zaprosInGuild));
							}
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
				p.sendMessage(Utils.fixColors(Messages.zaprosUsage));
			}
		}
		else
		{
			cs.sendMessage(Utils.fixColors(Messages.otherNoUse));
		}
	}

}
