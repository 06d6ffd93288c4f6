package pl.quavelor.myguilds.commands.guildssubcmds;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.quavelor.myguilds.managers.Guild;
import pl.quavelor.myguilds.managers.GuildManager;
import pl.quavelor.myguilds.managers.Messages;
import pl.quavelor.myguilds.managers.MySQLManager;
import pl.quavelor.myguilds.managers.Settings;
import pl.quavelor.myguilds.managers.TagManager;
import pl.quavelor.myguilds.managers.Utils;

public class ZalozSubCmd
{

	/**
	 * Creates a guild: args[1] is the tag, args[2] the name. The tag is upper-cased first, so
	 * "abc" is checked and stored as "ABC".
	 */
	public static void execute(CommandSender cs, String[] args)
	{
		if (cs instanceof Player)
		{
			Player p = (Player) cs;

			if (args.length == 3)
			{
				if (p.hasPermission("Guilds.Zaloz"))
				{
					String tag = args[1].toUpperCase();
					String name = args[2];

					// Length bounds come from Settings and are inclusive. With tagMin 2 and tagMax
					// 4, "AB" and "ABCD" pass, while "A" fails.
					if (tag.length() >= Settings.tagMin && tag.length() <= Settings.tagMax)
					{
						if (name.length() >= Settings.nameMin && name.length() <= Settings.nameMax)
						{

							// Only ASCII letters are allowed; digits and colour codes are
							// rejected.
							if (!tag.matches("[a-zA-Z]*"))
							{
								p.sendMessage(Utils.fixColors(Messages.zalozbadCharInTag));
								return;
							}

							if (!name.matches("[a-zA-Z]*"))
							{
								p.sendMessage(Utils.fixColors(Messages.zalozbadCharInName));
								return;
							}

							if (GuildManager.getPlayerGuild(p.getName()) == null)
							{
								if (!GuildManager.checkTagConflict(tag))
								{
									if (!GuildManager.checkNameConflict(name))
									{
										// Every conflict check runs before anything changes, so a
										// refusal leaves the player's items and the world
										// untouched.
										if (!GuildManager.checkItemsConflict(p))
										{
											if (!GuildManager.checkCuboidConflict(p))
											{
												if (p.getWorld().getName().equals(Settings.guildsWorld))
												{
													if (!GuildManager.checkSpawnConflict(p))
													{
														Guild guild = new Guild();

														guild.setTag(tag);
														guild.setName(name);
														guild.setLider(p.getName());
														guild.setCuboid(p.getLocation());
														guild.setHome(p.getLocation());
														guild.setFriendFire(true);
														// The leader is also listed as a member and gets a
														// member row in the database below.
														guild.getCzlonkowie().add(p.getName());

														// The guild is registered before tags are refreshed,
														// so the new tag shows at once.
														GuildManager.getGuilds().add(guild);
														
														GuildManager.removeItems(p);
														
														// The block at the player's position, which is also
														// the cuboid and home, becomes a dragon egg.
														p.getLocation().getBlock().setType(Material.DRAGON_EGG);
														
														Bukkit.broadcastMessage(Utils.fixColors(Messages.zalozBroadcast.replace("@gracz", p.getName())
																.replace("@tag", guild.getTag()).replace("@name", guild.getName())));

														TagManager.refreshTags(Bukkit.getOnlinePlayers());
														
														MySQLManager.addGuild(guild);
														MySQLManager.addCzlonka(p.getName(), guild);
													}
													else
													{
														p.sendMessage(Utils.fixColors(Messages.zalozSpawn));
													}
												}
												else
												{
													p.sendMessage(Utils.fixColors(Messages.zalozBadWorld));
													
													Bukkit.broadcastMessage(p.getWorld().getName() + " - " + Settings.guildsWorld);
												}
											}
											else
											{
												p.sendMessage(Utils.fixColors(Messages.zalozEnemy));
											}
										}
										else
										{
											p.sendMessage(Utils.fixColors(Messages.zalozNoItems));
										}
									}
									else
									{
										p.sendMessage(Utils.fixColors(Messages.zalozIsName));
									}
								}
								else
								{
									p.sendMessage(Utils.fixColors(Messages.zalozIsTag));
								}
							}
							else
							{
								p.sendMessage(Utils.fixColors(Messages.zalozInGuild));
							}
						}
						else
						{
							p.sendMessage(Utils.fixColors(Messages.zalozBadName.replace("@min", Settings.nameMin + "").replace("@max", Settings.nameMax + "")));
						}
					}
					else
					{
						p.sendMessage(Utils.fixColors(Messages.zalozBadTag.replace("@min", Settings.tagMin + "").replace("@max", Settings.tagMax + "")));
					}
				}
				else
				{
					p.sendMessage(Utils.fixColors(Messages.otherNoUse));
				}
			}
			else
			{
				p.sendMessage(Utils.fixColors(Messages.zalozUsage));
			}
		}
		else
		{
			cs.sendMessage(Utils.fixColors(Messages.otherNoUse));
		}

	}

}
