/*
 * Routes the guild command to one handler per subcommand, chosen by the first argument. The word
 * is matched case-insensitively, so "INFO" and "info" reach the same handler. No argument,
 * "pomoc", or an unrecognised word all lead to the help handler. Each handler gets the sender and
 * the whole unchanged argument array, including the subcommand word, so handlers count that word
 * in args.length: a subcommand with one parameter checks for length 2. Permission, sender-type and
 * argument checks all live in the handlers, not here.
 */
package pl.quavelor.myguilds.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import pl.quavelor.myguilds.commands.guildssubcmds.DodajSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.DolaczSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.DomSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.DomUPSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.FFSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.InfoSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.ItemySubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.LiderSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.ListSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.OpuscSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.PomocSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.RozwiazSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.SojuszSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.WyprosSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.WyrzucSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.ZalozSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.ZaprosSubCmd;
import pl.quavelor.myguilds.commands.guildssubcmds.ZastepcaSubCmd;

public class GuildsCmd implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        // Checked first because every branch below reads args[0], which would throw on an empty
        // array.
        if (args.length == 0) {
            PomocSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("dodaj")) {
            DodajSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("dolacz")) {
            DolaczSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("dom")) {
            DomSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("domup")) {
            DomUPSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("ff")) {
            FFSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("info")) {
            InfoSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("itemy")) {
            ItemySubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("lider")) {
            LiderSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("list")) {
            ListSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("opusc")) {
            OpuscSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("pomoc")) {
            PomocSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("rozwiaz")) {
            RozwiazSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("sojusz")) {
            SojuszSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("wypros")) {
            WyprosSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("wyrzuc")) {
            WyrzucSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("zaloz")) {
            ZalozSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("zapros")) {
            ZaprosSubCmd.execute(cs, args);
        }
        else
        if (args[0].equalsIgnoreCase("zastepca")) {
            ZastepcaSubCmd.execute(cs, args);
        }
        else {
            // An unknown subcommand gets the help text rather than an error, with the original
            // args passed along.
            PomocSubCmd.execute(cs, args);
        }
        // Always true, so Bukkit never prints the usage text from the command's plugin.yml entry;
        // every failure message comes from the handlers instead.
        return true;
    }
}
