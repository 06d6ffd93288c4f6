/*
 * Keeps every loaded guild and the stacks needed to found one in two shared static lists, and
 * answers lookups against them: membership, tag and name clashes, which guild territory covers a
 * location, and whether a player lacks the founding items. Territories are squares around each
 * guild's cuboid location, compared by block X and Z only, with half-width Settings.cuboidRadius.
 * setItems fills the item list; until it runs the list is empty and checkItemsConflict passes for
 * everyone. setCenterCuboid builds an obsidian frame with an end crystal around a center, and
 * getCenterCuboid finds the guild whose frame holds a block.
 */
package pl.quavelor.myguilds.managers;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GuildManager {
	/**
	 * Shared by all the static methods; getGuilds hands out this same list, so additions or
	 * removals made through it change what every lookup here sees.
	 */
	static ArrayList<Guild> guilds;
	/**
	 * Founding stacks, filled by setItems; each stack's amount is how many of that material a
	 * player must carry.
	 */
	static ArrayList<ItemStack> items;
	static {
		guilds = new ArrayList<>();
		items = new ArrayList<>();
	}
	
	/**
	 * Linear scan returning the first guild whose getCzlonkowie collection contains nick, or null
	 * when the player is in none, so the nick must match exactly as stored there.
	 */
	public static Guild getPlayerGuild(String nick) {
		for(Guild g : guilds) {
			if(g.getCzlonkowie().contains(nick)) {
				return g;
			}
		}
		return null;
	}
	
	/**
	 * Exact, case-sensitive String.equals comparison, so tags that differ only in letter case do
	 * not clash.
	 */
	public static boolean checkTagConflict(String tag) {
		for(Guild g : guilds) {
			if(g.getTag().equals(tag)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same exact, case-sensitive match as checkTagConflict, but on guild names.
	 */
	public static boolean checkNameConflict(String name) {
		for(Guild g : guilds) {
			if(g.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}
	
	
	//SPRAWDZANIE CZY GRACZ MA WYMAGANE ITEMY
	public static boolean checkItemsConflict(final Player p) {
		// Returns true as soon as one stack is missing, meaning the player cannot found a guild.
		// containsAtLeast adds up matching stacks across the inventory, so 40 plus 24 in two slots
		// satisfies an amount of 64. An empty list yields false.
		for(final ItemStack i : items) {
			if(!p.getInventory().containsAtLeast(i, i.getAmount())) {
				return true;
			}
		}
		return false;
		
	}
	//SPRAWDZANIE KOLIZJI Z CUBOIDAMI INNYCH GILDII
	public static boolean checkCuboidConflict(Player p) {
			
			// Two territories of half-width r overlap when their centers are at most 2r apart on
			// both X and Z. Example with cuboidRadius 25: player at X 100 and guild center at X
			// 140 differ by 40, within 50, so only a Z gap over 50 avoids a clash.
			for(Guild g : guilds) {
				int xmin = Math.min(p.getLocation().getBlockX(), g.getCuboid().getBlockX());
				int xmax = Math.max(p.getLocation().getBlockX(), g.getCuboid().getBlockX());
				int zmin = Math.min(p.getLocation().getBlockZ(), g.getCuboid().getBlockZ());
				int zmax = Math.max(p.getLocation().getBlockZ(), g.getCuboid().getBlockZ());
				
				
				// Strictly greater, so a distance of exactly 2r still counts as a clash.
				if((xmax - xmin > Settings.cuboidRadius * 2) || (zmax - zmin > Settings.cuboidRadius * 2)) {
					continue;	
				}
				
				
					// Only the player's world is tested. Outside the guilds world no guild
					// clashes, and the loop runs on to return false.
					if(p.getWorld().getName().equals(Settings.guildsWorld)) {
						return true;
					}
			
				
				
			}
			return false;
		}
	
	
	//SPRAWDZANIE KOLIZJI ZE SPAWNEM
	public static boolean checkSpawnConflict(Player p) {
			
						// The spawn is a square of half-width spawnRadius, so a new territory
						// clashes when the center distance on both axes is at most spawnRadius
						// plus cuboidRadius. Example: spawnRadius 100, cuboidRadius 25, spawn X 0,
						// player X 120: 120 is within 125, so Z decides.
						int xmin = Math.min(p.getLocation().getBlockX(), Settings.spawnX);
						int xmax = Math.max(p.getLocation().getBlockX(), Settings.spawnX);
						int zmin = Math.min(p.getLocation().getBlockZ(), Settings.spawnZ);
						int zmax = Math.max(p.getLocation().getBlockZ(), Settings.spawnZ);
						
						
						// The empty branch is the far-enough case and falls through to return
						// false. The near case still requires the player to be in the guilds
						// world.
						if((xmax - xmin > Settings.spawnRadius + Settings.cuboidRadius) || (zmax - zmin > Settings.spawnRadius + Settings.cuboidRadius)) {
						
						}else
							if(p.getWorld().getName().equals(Settings.guildsWorld)) {
								return true;
			
						}
		return false;
		}
	
	/*
	 * ITEMY ZAŁOZENIA GILDII
	 */
	
	//POBIERA LISTE GILDII
	public static ArrayList<Guild> getGuilds() {
		// Returns the live list itself, not a copy.
		return guilds;
	}
	
	//USTALANIE LISTY ITEMOW Z CONFIGU
	public static void setItems() {
		// Expects an Items section whose child keys each carry a Name exactly matching a Material
		// constant, and an Amount. Material.valueOf throws IllegalArgumentException for an unknown
		// name, which stops the load at that entry with the earlier ones already added.
		ConfigurationSection conf = FileManager.getConfig().getConfigurationSection("Items");
		for(String item : conf.getKeys(false)) {
			ItemStack i = new ItemStack(Material.valueOf(FileManager.getConfig().getString("Items." + item + ".Name")), FileManager.getConfig().getInt("Items." + item + ".Amount"));
			// Appends without clearing, so a second call lists every item twice and removeItems
			// would then take each one twice.
			items.add(i);
		}
	}
	
	//POBIERA LISTE ITEMOW
	public static ArrayList<ItemStack> getItems() {
		return items;
	}
	
	//USUWANIE ITEMOW
	public static void removeItems(Player p) {
		// After checkItemsConflict has returned false every stack is present in full, so each
		// removeItem call takes the whole amount, gathered from several slots if needed.
		for(ItemStack i : items) {
			p.getInventory().removeItem(i);
		}
	}
	
 /*
  * POBIERANIE GILDII
  */
	
	public static Guild getGuild(String tag) {
		// Returns the first guild with this exact tag, or null.
		for(Guild g : guilds) {
			if(g.getTag().equals(tag)) {
				return g;
			}
		}
		return null;
	}
	
	public static Guild getGuild(Location loc) {
		for(Guild g : guilds) {
			
				// Territory here is the square of half-width cuboidRadius around the guild center,
				// edges included. Example with radius 25 and center X 0: X 25 is inside, while X
				// 26 skips the guild.
				int xmin = Math.min(loc.getBlockX(), g.getCuboid().getBlockX());
				int xmax = Math.max(loc.getBlockX(), g.getCuboid().getBlockX());
				int zmin = Math.min(loc.getBlockZ(), g.getCuboid().getBlockZ());
				int zmax = Math.max(loc.getBlockZ(), g.getCuboid().getBlockZ());
				
				
				if((xmax - xmin > Settings.cuboidRadius) || (zmax - zmin > Settings.cuboidRadius)) {
				
					continue;	
				}
				
					// A location outside the guilds world matches no guild, so the method ends
					// with null.
					if(loc.getWorld().getName().equals(Settings.guildsWorld)) {
						return g;	
				}
			
				
				
			
		}
		return null;
	}
	
	/*
	 * METODY DO ENDCRYSTALA
	 */
	public static Guild getCenterCuboid(Location loc) {
		for(Guild g : guilds) {
		
						// Matches when the block is within 3 of the center on X and Z and its Y
						// lies from 59 to 64. That is the same 7-wide, 6-high box setCenterCuboid
						// fills. No world check is made, and the first guild in the list wins.
						int xmin = Math.min(loc.getBlockX(), g.getCuboid().getBlockX());
						int xmax = Math.max(loc.getBlockX(), g.getCuboid().getBlockX());
						int ymin = 59;
						int ymax = 64;
						int zmin = Math.min(loc.getBlockZ(), g.getCuboid().getBlockZ());
						int zmax = Math.max(loc.getBlockZ(), g.getCuboid().getBlockZ());
						
						
						if((xmax - xmin > 3) || loc.getBlockY() < ymin || loc.getBlockY() > ymax  || (zmax - zmin > 3)) {
						
							continue;	
						}
						
						
							return g;
					
						
						
					
				}
				return null;
			
	}
	
	//BUDUJE OBSYDIANOWE POMIESZCZENIE 7x7 ZE ENDCRYSTALEM W SRODKU
	public static void setCenterCuboid(Location loc) {
		// Height is fixed: the structure always spans Y 59 to 64 whatever loc's Y is, and only
		// loc's X and Z set the center.
		int yMin = 59;
		
		// The box runs from center minus 3 to center plus 3, seven blocks; a center at X 100
		// covers X 97 to 103.
		int xOne = loc.getBlockX() - 3;  
		int zOne = loc.getBlockZ() - 3;

		for(int x1 = xOne; x1 <= xOne + 6; x1++) {
		   for(int y1 = yMin; y1 <= yMin + 5; y1++) {
		    	  for(int z1 = zOne; z1 <= (zOne + 6); z1++) {
		    		  
		    	    Block block = loc.getWorld().getBlockAt(x1, y1, z1);
		    	    // Each block is cleared first, so anything in the box becomes air unless a
		    	    // rule below sets obsidian.
		    	    block.setType(Material.AIR);
		    	    
		    	    // The four corner columns become obsidian on every layer the loop reaches
		    	    // above the floor.
		    	    if((x1 == xOne) && (z1 == zOne) && (y1 == 60)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne) && (z1 == zOne) && (y1 == 61)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne) && (z1 == zOne) && (y1 == 62)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne) && (z1 == zOne) && (y1 == 63)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne) && (z1 == zOne) && (y1 == 64)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne) && (z1 == zOne) && (y1 == 65)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne) && (z1 == zOne) && (y1 == 66)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne) && (z1 == zOne) && (y1 == 67)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    
		    	    if((x1 == xOne) && (z1 == zOne + 6) && (y1 == 60)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne) && (z1 == zOne + 6) && (y1 == 61)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne) && (z1 == zOne + 6) && (y1 == 62)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne) && (z1 == zOne + 6) && (y1 == 63)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne) && (z1 == zOne + 6) && (y1 == 64)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne) && (z1 == zOne + 6) && (y1 == 65)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne) && (z1 == zOne + 6) && (y1 == 66)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne) && (z1 == zOne + 6) && (y1 == 67)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    
		    	    
		    	    if((x1 == xOne + 6) && (z1 == zOne) && (y1 == 60)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 6) && (z1 == zOne) && (y1 == 61)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 6) && (z1 == zOne) && (y1 == 62)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 6) && (z1 == zOne) && (y1 == 63)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 6) && (z1 == zOne) && (y1 == 64)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 6) && (z1 == zOne) && (y1 == 65)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 6) && (z1 == zOne) && (y1 == 66)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 6) && (z1 == zOne) && (y1 == 67)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    
		    	    
		    	    if((x1 == xOne + 6) && (z1 == zOne + 6) && (y1 == 60)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 6) && (z1 == zOne + 6) && (y1 == 61)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 6) && (z1 == zOne + 6) && (y1 == 62)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 6) && (z1 == zOne + 6) && (y1 == 63)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 6) && (z1 == zOne + 6) && (y1 == 64)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 6) && (z1 == zOne + 6) && (y1 == 65)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 6) && (z1 == zOne + 6) && (y1 == 66)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 6) && (z1 == zOne + 6) && (y1 == 67)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    
		    	    
		    	    
		    	    
		    	    
		    	    
		    	    
		    	    // At Y 64 the whole edge of the square becomes obsidian. These rules cover the
		    	    // two sides running along X, the rules below cover the two sides running along
		    	    // Z, and the corners come from the column rules.
		    	    if((x1 == xOne + 1) && (z1 == zOne) && (y1 == 64)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if((x1 == xOne + 1) && (z1 == zOne + 6) && (y1 == 64)) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if(x1 == xOne + 2 && z1 == zOne && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if(x1 == xOne + 2 && z1 == zOne + 6 && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if(x1 == xOne + 3 && z1 == zOne && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if(x1 == xOne + 3 && z1 == zOne + 6 && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if(x1 == xOne + 4 && z1 == zOne && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if(x1 == xOne + 4 && z1 == zOne + 6 && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if(x1 == xOne + 5 && z1 == zOne && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if(x1 == xOne + 5 && z1 == zOne + 6 && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    
		    	    
		    	    
		    	    if(z1 == zOne + 1 && x1 == xOne && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if(z1 == zOne + 1 && x1 == xOne + 6 && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    
		    	    
		    	    if(z1 == zOne + 2 && x1 == xOne && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if(z1 == zOne + 2 && x1 == xOne + 6 && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    
		    	    
		    	    if(z1 == zOne + 3 && x1 == xOne && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if(z1 == zOne + 3 && x1 == xOne + 6 && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    
		    	    
		    	    if(z1 == zOne + 4 && x1 == xOne && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if(z1 == zOne + 4 && x1 == xOne + 6 && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    
		    	    
		    	    if(z1 == zOne + 5 && x1 == xOne && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    if(z1 == zOne + 5 && x1 == xOne + 6 && y1 == 64) {
		    	        block.setType(Material.OBSIDIAN);
		    	    }
		    	    
		    	    // The whole bottom layer at Y 59 becomes a 7 by 7 obsidian floor.
		    	    if(y1 == 59) {
	    	    	    	loc.getWorld().getBlockAt(x1, y1, z1).setType(Material.OBSIDIAN);
	    	    	    }
		    	    
		    	    // Matches once per call, at the center column on the first layer above the
		    	    // floor. The 0.5 offsets put the crystal in the middle of the block, resting
		    	    // on the floor, and each call spawns a new crystal.
		    	    if(x1 == xOne + 3 && z1 == zOne + 3 && y1 == 60){
			    	   	loc.getWorld().spawnEntity(new Location(loc.getWorld(), x1 + 0.5, 60, z1 + 0.5), EntityType.ENDER_CRYSTAL);
    				}
		    	    
		    	    
		    	  }
		      
		    }
		  }
		  
	}
}
