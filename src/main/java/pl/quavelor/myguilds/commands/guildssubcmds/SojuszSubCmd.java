/*
 * Lets a guild leader ask for, withdraw, accept or break an alliance with the guild named in
 * args[1], using one command whose branch depends on both guilds' getSojusznicy and getProsby
 * collections of tags. Requests change only in memory here. Formed and broken alliances are also
 * written through MySQLManager, once per direction. Checks run in the order: player sender, two
 * arguments, permission, own guild, leadership, target exists, target differs.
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

public class SojuszSubCmd
{

	public static void execute(CommandSender cs, String[] args)
	{
		if (cs instanceof Player)
		{
			Player p = (Player) cs;

			if (args.length == 2)
			{
				if (p.hasPermission("Guilds.Sojusz"))
				{
					Guild pGuild = GuildManager.getPlayerGuild(p.getName());

					if (pGuild != null)
					{
						if (pGuild.getLider().equals(p.getName()))
						{
							// The argument is upper-cased first, so typing abc looks up ABC.
							Guild oGuild = GuildManager.getGuild(args[1].toUpperCase());

							if (oGuild != null)
							{
								// Compared by reference against the instance getPlayerGuild
								// returned.
								if (pGuild != oGuild)
								{
									// The alliance is broken only when each guild lists the
									// other's tag. Both directions are then removed in memory and
									// through MySQLManager.
									if (pGuild.getSojusznicy().contains(oGuild.getTag()) && oGuild.getSojusznicy().contains(pGuild.getTag()))
									{
										pGuild.getSojusznicy().remove(oGuild.getTag());
										oGuild.getSojusznicy().remove(pGuild.getTag());

										Bukkit.broadcastMessage(Utils.fixColors(Messages.sojuszDeny.replace("@tagA", pGuild.getTag())
												.replace("@nameA", pGuild.getName()).replace("@tagB", oGuild.getTag()).replace("@nameB", oGuild.getName())));

										TagManager.refreshTags(Bukkit.getOnlinePlayers());

										MySQLManager.removeSojusznika(pGuild, oGuild);
										MySQLManager.removeSojusznika(oGuild, pGuild);
									}
									else if (oGuild.getProsby().contains(pGuild.getTag()))
									{
										oGuild.getProsby().remove(pGuild.getTag());

										Bukkit.broadcastMessage(Utils.fixColors(Messages.sojuszNoAsk.replace("@tagA", pGuild.getTag())
												.replace("@nameA", pGuild.getName()).replace("@tagB", oGuild.getTag()).replace("@nameB", oGuild.getName())));
									}
									else
									{
										// Otherwise this guild's tag is queued as a request on the
										// target.
										oGuild.getProsby().add(pGuild.getTag());

										// The second test holds right after the add; the first
										// holds only if the target asked earlier. Example: A's
										// leader names B, so B's requests gain A and sojuszAsk is
										// broadcast. Later B's leader names A, so A's requests
										// gain B. B still holds A, so each guild gains the other
										// as an ally and both requests are cleared.
										if (pGuild.getProsby().contains(oGuild.getTag()) && oGuild.getProsby().contains(pGuild.getTag()))
										{
											pGuild.getSojusznicy().add(oGuild.getTag());
											oGuild.getSojusznicy().add(pGuild.getTag());

											pGuild.getProsby().remove(oGuild.getTag());
											oGuild.getProsby().remove(pGuild.getTag());

											Bukkit.broadcastMessage(Utils.fixColors(Messages.sojuszAccept.replace("@tagA", pGuild.getTag())
													.replace("@nameA", pGuild.getName()).replace("@tagB", oGuild.getTag()).replace("@nameB", oGuild.getName())));

											TagManager.refreshTags(Bukkit.getOnlinePlayers());

											MySQLManager.addSojusznika(pGuild, oGuild);
											MySQLManager.addSojusznika(oGuild, pGuild);
										}
										else
										{
											Bukkit.broadcastMessage(Utils.fixColors(Messages.sojuszAsk.replace("@tagA", pGuild.getTag())
													.replace("@nameA", pGuild.getName()).replace("@tagB", oGuild.getTag()).replace("@nameB", oGuild.getName())));
										}
									}
								}
								else
								{
									p.sendMessage(Utils.fixColors(Messages.sojuszGuildIsGuild));
								}
							}
							else
							{
								p.sendMessage(Utils.fixColors(Messages.otherNoOtherGuild));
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
				p.sendMessage(Utils.fixColors(Messages.sojuszUsage));
			}
		}
		else
		{
			cs.sendMessage(Utils.fixColors(Messages.otherNoUse));
		}
	}

}
