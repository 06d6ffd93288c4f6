/*
 * Holds the chat texts for the guild commands, each read from FileManager.getMessages() into a
 * public static field. Java runs these initializers once, in order, the first time the class is
 * used, so the messages file must be loaded by then. Later edits to the file are not seen unless
 * the fields are reassigned. Keys follow guilds, then the command, then the message name, except
 * the two move entries. Single texts use getString and multi-line texts use getStringList.
 */
package pl.quavelor.myguilds.managers;

import java.util.List;

/**
 * Klasa przechowująca wszystkie wiadomości takie jak błędy i przydatne informacje
 */
public class Messages {

	//DODAJ
	public static String dodajUsage = FileManager.getMessages().getString("guilds.dodaj.usage");
	/**
	 * getString gives null when the key is absent and no default is set, so a missing entry leaves
	 * the field null rather than empty.
	 */
	public static String dodajBroadcast = FileManager.getMessages().getString("guilds.dodaj.broadcast");
	
	//DOLACZ
	public static String dolaczUsage = FileManager.getMessages().getString("guilds.dolacz.usage");
	public static String dolaczNoZapro = FileManager.getMessages().getString("guilds.dolacz.noZapro");
	/**
	 * The fields are not final, so other code can overwrite a text at run time; a reload must
	 * assign them itself, because these initializers never run again.
	 */
	public static String dolaczBroadcast = FileManager.getMessages().getString("guilds.dolacz.broadcast");
	//DOM
	public static String domUsage = FileManager.getMessages().getString("guilds.dom.usage");
	//DOMUP
	public static String domUPUsage = FileManager.getMessages().getString("guilds.domUP.usage");
	//FF
	public static String ffUsage = FileManager.getMessages().getString("guilds.ff.usage");
	public static String ffEnabled = FileManager.getMessages().getString("guilds.ff.enabled");
	public static String ffDisabled = FileManager.getMessages().getString("guilds.ff.disabled");
	//INFO
	public static String infoUsage = FileManager.getMessages().getString("guilds.info.usage");
	/**
	 * getStringList returns an empty list, not null, when the path is missing or does not hold a
	 * list, so a missing entry yields no lines.
	 */
	public static List<String> infoMsg = FileManager.getMessages().getStringList("guilds.info.msg");
	public static List<String> infoMsgOther = FileManager.getMessages().getStringList("guilds.info.msgOther");
	//ITEMY
	public static String itemyUsage = FileManager.getMessages().getString("guilds.itemy.usage");
	public static List<String> itemyMsg = FileManager.getMessages().getStringList("guilds.itemy.msg");
	
	//LIDER
	public static String liderUsage = FileManager.getMessages().getString("guilds.lider.usage");
	public static String liderBroadcast = FileManager.getMessages().getString("guilds.lider.broadcast");
	//LIST
	public static String listUsage = FileManager.getMessages().getString("guilds.list.usage");
	public static List<String> listMsg = FileManager.getMessages().getStringList("guilds.list.msg");
	//OPUSC
	public static String opuscUsage = FileManager.getMessages().getString("guilds.opusc.usage");
	public static String opuscIsLider = FileManager.getMessages().getString("guilds.opusc.isLider");
	public static String opuscBroadcast = FileManager.getMessages().getString("guilds.opusc.broadcast");
	//POMOC
	public static String pomocUsage = FileManager.getMessages().getString("guilds.pomoc.usage");
	public static List<String> pomocMsg = FileManager.getMessages().getStringList("guilds.pomoc.msg");
	//ROZWIAZ
	public static String rozwiazUsage = FileManager.getMessages().getString("guilds.rozwiaz.usage");
	public static String rozwiazBroadcast = FileManager.getMessages().getString("guilds.rozwiaz.broadcast");
	//SOJUSZ
	public static String sojuszUsage = FileManager.getMessages().getString("guilds.sojusz.usage");
	public static String sojuszGuildIsGuild = FileManager.getMessages().getString("guilds.sojusz.guildIsGuild");
	public static String sojuszAsk = FileManager.getMessages().getString("guilds.sojusz.ask");
	public static String sojuszNoAsk = FileManager.getMessages().getString("guilds.sojusz.noAsk");
	public static String sojuszAccept = FileManager.getMessages().getString("guilds.sojusz.accept");
	public static String sojuszDeny = FileManager.getMessages().getString("guilds.sojusz.deny");
	//WYPROS
	public static String wyprosUsage = FileManager.getMessages().getString("guilds.wypros.usage");
	public static String wyprosNoZapro = FileManager.getMessages().getString("guilds.wypros.noZapro");
	/**
	 * This key is read as Broadcast with a capital B, unlike its neighbours. YAML keys are
	 * case-sensitive, so the file must use the same spelling.
	 */
	public static String wyprosBroadcast = FileManager.getMessages().getString("guilds.wypros.Broadcast");
	//WYRZUC
	public static String wyrzucUsage = FileManager.getMessages().getString("guilds.wyrzuc.usage");
	public static String wyrzucIsLider = FileManager.getMessages().getString("guilds.wyrzuc.isLider");
	public static String wyrzucBroadcast = FileManager.getMessages().getString("guilds.wyrzuc.broadcast");
	//ZALOZ
	public static String zalozUsage = FileManager.getMessages().getString("guilds.zaloz.usage");
	public static String zalozBadTag = FileManager.getMessages().getString("guilds.zaloz.badTag");
	public static String zalozBadName = FileManager.getMessages().getString("guilds.zaloz.badName");
	public static String zalozInGuild = FileManager.getMessages().getString("guilds.zaloz.inGuild");
	public static String zalozIsTag = FileManager.getMessages().getString("guilds.zaloz.isTag");
	public static String zalozIsName = FileManager.getMessages().getString("guilds.zaloz.isName");
	public static String zalozbadCharInTag = FileManager.getMessages().getString("guilds.zaloz.badCharInTag");
	public static String zalozbadCharInName = FileManager.getMessages().getString("guilds.zaloz.badCharInName");
	public static String zalozNoItems = FileManager.getMessages().getString("guilds.zaloz.noItems");
	public static String zalozEnemy = FileManager.getMessages().getString("guilds.zaloz.enemy");
	public static String zalozBroadcast = FileManager.getMessages().getString("guilds.zaloz.broadcast");
	public static String zalozBadWorld = FileManager.getMessages().getString("guilds.zaloz.badWorld");
	public static String zalozSpawn = FileManager.getMessages().getString("guilds.zaloz.spawn");
	//ZAPROS
	public static String zaprosUsage = FileManager.getMessages().getString("guilds.zapros.usage");
	public static String zaprosInGuild = FileManager.getMessages().getString("guilds.zapros.inGuild");
	public static String zaprosIsZapro = FileManager.getMessages().getString("guilds.zapros.isZapro");
	public static String zaprosBroadcast = FileManager.getMessages().getString("guilds.zapros.broadcast");
	//ZASTEPCA
	public static String zastepcaUsage = FileManager.getMessages().getString("guilds.zastepca.usage");
	public static String zastepcaDegrad = FileManager.getMessages().getString("guilds.zastepca.degrad");
	public static String zastepcaAwans = FileManager.getMessages().getString("guilds.zastepca.awans");
	//OTHER
	public static String otherNoUse = FileManager.getMessages().getString("guilds.other.noUse");
	public static String otherNoGuild = FileManager.getMessages().getString("guilds.other.noGuild");
	public static String otherNoOtherGuild = FileManager.getMessages().getString("guilds.other.noOtherGuild");
	public static String otherNoLider = FileManager.getMessages().getString("guilds.other.noLider");
	public static String otherIsInGuild = FileManager.getMessages().getString("guilds.other.isInGuild");
	public static String otherNoPlayer = FileManager.getMessages().getString("guilds.other.noPlayer");
	//MOVE
	public static String moveJoin = FileManager.getMessages().getString("move.join");
	/**
	 * The move keys sit at the top level rather than under guilds, so they belong to a separate
	 * section of the messages file.
	 */
	public static String moveQuit = FileManager.getMessages().getString("move.quit");
}
