/*
 * Stores guild data in a database reached through one shared static connection: a SQLite file when
 * the MySQL setting is off, and a MySQL server otherwise. open must succeed before any other
 * method does work, because every other method returns at once while con is null. createTables
 * makes four tables keyed by guild tag. loadGuilds rebuilds the in-memory guild list; the other
 * three load methods then attach rows of MyGuilds_Zastepcy, MyGuilds_Czlonkowie and
 * MyGuilds_Sojusznicy to guilds found by tag, so they must run after it. The add, remove and set
 * methods write single changes as they happen, and SQL errors are printed and swallowed.
 */
package pl.quavelor.myguilds.managers;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import pl.quavelor.myguilds.MyGuilds;

public class MySQLManager
{
    /**
     * Built once, when the class loads, from the JVM working directory, so the database file sits
     * under plugins/MyGuilds/ below wherever the server was started. Settings must already hold
     * its values by then.
     */
    static String sqliteurl = "jdbc:sqlite:" + System.getProperty("user.dir") + "/plugins/MyGuilds/" + Settings.sqliteFilename;
    static String mysqlurl = "jdbc:mysql://" + Settings.mysqlHost + ":" + Settings.mysqlPort + "/";
    /**
     * These copies are taken at class load, so later changes to Settings are not seen here.
     */
    static Boolean mysqlenabled = Settings.mysqlEnabled;
    static String user = Settings.mysqlUser;
    static String password = Settings.mysqlPassword;
    static String database = Settings.mysqlDatabase;
    /**
     * The only connection. It stays null until open succeeds, and every other method checks it
     * before use.
     */
    static Connection con;
    
    /**
     * Connects using the backend chosen by mysqlenabled and replaces con. Unlike the other
     * methods, a failed connection is not swallowed: it is rethrown as an unchecked
     * IllegalStateException wrapping the SQLException.
     */
    public static void open() {
		if (!mysqlenabled) {
			try {
				// A missing SQLite driver is only reported here; getConnection below then fails
				// and throws.
				Class.forName("org.sqlite.JDBC");
			} catch (ClassNotFoundException e) {
				System.out.println("Nie mozna zaladowac sterownika SQLite! To moze doprowadzic do niestabilnosci pluginu!");
			}
			try {
				con = DriverManager.getConnection(sqliteurl);
			} catch (SQLException e) {
				throw new IllegalStateException("Nie mozna polaczyc sie z baza danych!", e);
			}
		}
		else {
			try {
				// No explicit driver load happens here, so DriverManager must find the MySQL
				// driver on its own.
				con = DriverManager.getConnection(mysqlurl+database, user, password);
			} catch (SQLException e) {
				throw new IllegalStateException("Nie mozna polaczyc sie z baza danych!", e);
			}
		}
	}
    
    /**
     * con is closed but not set to null, so later calls pass their null checks and their SQL
     * errors are printed instead.
     */
    public static void close() {
    	if (con == null) {
    		return;
    	}
    	try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public static void createTables() {
    	if (con == null) {
    		return;
    	}
    	try {
			Statement statement = con.createStatement();
			// Column order matters because loadGuilds reads by position and addGuild inserts
			// positionally: tag, name, lider, cuboid, dom, ff. ff holds "true" or "false", and the
			// five letters of "false" fit CHAR(5).
			statement.execute("CREATE TABLE IF NOT EXISTS MyGuilds_Gildie(tag CHAR(4), name TEXT, lider CHAR(16), cuboid TEXT, dom TEXT, ff CHAR(5))");
			statement.execute("CREATE TABLE IF NOT EXISTS MyGuilds_Zastepcy(gracz CHAR(16), gildia CHAR(4))");
			statement.execute("CREATE TABLE IF NOT EXISTS MyGuilds_Czlonkowie(gracz CHAR(16), gildia CHAR(4))");
			// Each row holds one direction only: gildia lists sojusznik, and loadSojusznikow adds
			// the ally to gildia alone.
			statement.execute("CREATE TABLE IF NOT EXISTS MyGuilds_Sojusznicy(gildia CHAR(4), sojusznik CHAR(4))");
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Clears GuildManager's list before reading, so it replaces rather than merges. It must run
     * before the three other load methods, which look guilds up by tag.
     */
    public static void loadGuilds() {
    	if (con == null) {
    		return;
    	}
    	try {
			System.out.println("[" + MyGuilds.getInstance().getDescription().getName() + "] Ladowanie gildii...");
			Statement statement = con.createStatement();
			ResultSet result = statement.executeQuery("SELECT * FROM MyGuilds_Gildie");
			int i = 0;
			GuildManager.getGuilds().clear();
			while(result.next()) {
				Guild g = new Guild();
				g.setTag(result.getString(1));
				g.setName(result.getString(2));
				g.setLider(result.getString(3));
				// Columns 4 and 5 are decoded with the Utils converters whose counterparts
				// addGuild uses to encode them, so the two formats must stay in step.
				g.setCuboid(Utils.stringToBlockLocation(result.getString(4)));
				g.setHome(Utils.stringToLocation(result.getString(5)));
				// Boolean.valueOf gives true only for "true" in any letter case; any other text,
				// or NULL, reads as false.
				g.setFriendFire(Boolean.valueOf(result.getString(6)));
				GuildManager.getGuilds().add(g);
				i++;
			}
			statement.close();
			System.out.println("[" + MyGuilds.getInstance().getDescription().getName() + "] Zaladowano " + i + " gildii.");
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public static void loadZastepcow() {
    	if (con == null) {
    		return;
    	}
    	try {
			System.out.println("[" + MyGuilds.getInstance().getDescription().getName() + "] Ladowanie zastepcow...");
			Statement statement = con.createStatement();
			ResultSet result = statement.executeQuery("SELECT * FROM MyGuilds_Zastepcy");
			int i = 0;
			while(result.next()) {
				// Column 2 is the guild tag and column 1 the player name, and that guild must
				// already have been loaded by loadGuilds.
				Guild g = GuildManager.getGuild(result.getString(2));
				g.getZastepcy().add(result.getString(1));
				i++;
			}
			statement.close();
			System.out.println("[" + MyGuilds.getInstance().getDescription().getName() + "] Zaladowano " + i + " zastepcow.");
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public static void loadPlayers() {
    	if (con == null) {
    		return;
    	}
    	try {
			System.out.println("[" + MyGuilds.getInstance().getDescription().getName() + "] Ladowanie graczy...");
			Statement statement = con.createStatement();
			ResultSet result = statement.executeQuery("SELECT * FROM MyGuilds_Czlonkowie");
			int i = 0;
			while(result.next()) {
				Guild g = GuildManager.getGuild(result.getString(2));
				g.getCzlonkowie().add(result.getString(1));
				i++;
			}
			statement.close();
			System.out.println("[" + MyGuilds.getInstance().getDescription().getName() + "] Zaladowano " + i + " graczy.");
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public static void loadSojusznikow() {
    	if (con == null) {
    		return;
    	}
    	try {
			System.out.println("[" + MyGuilds.getInstance().getDescription().getName() + "] Ladowanie sojusznikow...");
			Statement statement = con.createStatement();
			ResultSet result = statement.executeQuery("SELECT * FROM MyGuilds_Sojusznicy");
			int i = 0;
			while(result.next()) {
				// The column order here is reversed from the two player tables: column 1 is the
				// owning guild and column 2 the ally tag.
				Guild g = GuildManager.getGuild(result.getString(1));
				g.getSojusznicy().add(result.getString(2));
				i++;
			}
			statement.close();
			System.out.println("[" + MyGuilds.getInstance().getDescription().getName() + "] Zaladowano " + i + " sojusznikow.");
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public static void addGuild(Guild g) {
    	if (con == null) {
    		return;
    	}
    	try {
			// VALUES is positional, so the parameter order must follow the column order in
			// createTables.
			PreparedStatement statement = con.prepareStatement("INSERT INTO MyGuilds_Gildie VALUES(?, ?, ?, ?, ?, ?)");
			statement.setString(1, g.getTag());
			statement.setString(2, g.getName());
			statement.setString(3, g.getLider());
			statement.setString(4, Utils.BlockLocationToString(g.getCuboid()));
			statement.setString(5, Utils.LocationToString(g.getHome()));
			// Stored as text so that loadGuilds can read it back with Boolean.valueOf.
			statement.setString(6, String.valueOf(g.getFriendFire()));
			statement.execute();
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public static void removeGuild(Guild g) {
    	if (con == null) {
    		return;
    	}
    	try {
			// Drops the guild row and every row naming its tag, including alliances where another
			// guild lists it as sojusznik, so no row is left pointing at the tag.
			String[] queries = {
					"DELETE FROM MyGuilds_Gildie WHERE tag=?",
					"DELETE FROM MyGuilds_Zastepcy WHERE gildia=?",
					"DELETE FROM MyGuilds_Czlonkowie WHERE gildia=?",
					"DELETE FROM MyGuilds_Sojusznicy WHERE gildia=?",
					"DELETE FROM MyGuilds_Sojusznicy WHERE sojusznik=?"
			};
			// The statements run one by one. If one throws, the remaining deletes are skipped and
			// the error is only printed.
			for (String query : queries) {
				PreparedStatement statement = con.prepareStatement(query);
				statement.setString(1, g.getTag());
				statement.execute();
				statement.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public static void addZastepce(String player, Guild g) {
    	if (con == null) {
    		return;
    	}
    	try {
			PreparedStatement statement = con.prepareStatement("INSERT INTO MyGuilds_Zastepcy VALUES(?, ?)");
			statement.setString(1, player);
			statement.setString(2, g.getTag());
			statement.execute();
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public static void removeZastepce(String player, Guild g) {
    	if (con == null) {
    		return;
    	}
    	try {
			// Both columns must match, so only this player's pairing with this guild is removed.
			PreparedStatement statement = con.prepareStatement("DELETE FROM MyGuilds_Zastepcy WHERE gracz=? AND gildia=?");
			statement.setString(1, player);
			statement.setString(2, g.getTag());
			statement.execute();
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public static void addCzlonka(String player, Guild g) {
    	if (con == null) {
    		return;
    	}
    	try {
			PreparedStatement statement = con.prepareStatement("INSERT INTO MyGuilds_Czlonkowie VALUES(?, ?)");
			statement.setString(1, player);
			statement.setString(2, g.getTag());
			statement.execute();
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public static void removeCzlonka(String player, Guild g) {
    	if (con == null) {
    		return;
    	}
    	try {
			PreparedStatement statement = con.prepareStatement("DELETE FROM MyGuilds_Czlonkowie WHERE gracz=? AND gildia=?");
			statement.setString(1, player);
			statement.setString(2, g.getTag());
			statement.execute();
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public static void addSojusznika(Guild g1, Guild g2) {
    	if (con == null) {
    		return;
    	}
    	try {
			// Writes only the g1-to-g2 direction; a mutual alliance needs a second call with the
			// guilds swapped.
			PreparedStatement statement = con.prepareStatement("INSERT INTO MyGuilds_Sojusznicy VALUES(?, ?)");
			statement.setString(1, g1.getTag());
			statement.setString(2, g2.getTag());
			statement.execute();
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public static void removeSojusznika(Guild g1, Guild g2) {
    	if (con == null) {
    		return;
    	}
    	try {
			// Removes only the g1-to-g2 row, mirroring addSojusznika.
			PreparedStatement statement = con.prepareStatement("DELETE FROM MyGuilds_Sojusznicy WHERE gildia=? AND sojusznik=?");
			statement.setString(1, g1.getTag());
			statement.setString(2, g2.getTag());
			statement.execute();
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public static void setLider(String player, Guild g) {
    	if (con == null) {
    		return;
		}
    	try {
			// Updates the stored row only; the in-memory Guild is not changed here.
			PreparedStatement statement = con.prepareStatement("UPDATE MyGuilds_Gildie SET lider=? WHERE tag=?");
			statement.setString(1, player);
			statement.setString(2, g.getTag());
			statement.execute();
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public static void setFriendFire(Boolean ff, Guild g) {
    	if (con == null) {
    		return;
		}
    	try {
			PreparedStatement statement = con.prepareStatement("UPDATE MyGuilds_Gildie SET ff=? WHERE tag=?");
			// Written in the same text form that addGuild uses for the ff column.
			statement.setString(1, String.valueOf(ff));
			statement.setString(2, g.getTag());
			statement.execute();
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
}
