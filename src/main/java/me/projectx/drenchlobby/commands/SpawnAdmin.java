/*
 * Handles /sa for players. "create" stores the sender's current location under the given name, and
 * "delete" removes a spawn by name. Returning false makes CommandModel show the usage text.
 */
package me.projectx.drenchlobby.commands;

import me.projectx.drenchlobby.managers.SpawnManager;
import me.projectx.drenchlobby.models.CommandModel;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnAdmin extends CommandModel {

	private SpawnManager sm = new SpawnManager();

	public SpawnAdmin() {
		super("drenchlobby.spawn.create", "/sa <create|delete> <name>");
	}

	@Override
	public boolean onCmd(CommandSender sender, String commandLabel, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			// Senders that are not players, and any argument count other than two, fall through to
			// false and get the usage message.
			if (args.length != 2) return false;
			// The subcommand is matched without regard to case, but SpawnManager matches spawn
			// names exactly.
			if (args[0].equalsIgnoreCase("create")) {
				// No check for an existing name is made, so a repeated name adds a second entry,
				// and delete removes only the first match.
				sm.setSpawn(p.getLocation(), args[1]);
				p.sendMessage(ChatColor.GRAY + "Spawn " + ChatColor.AQUA + args[1] + ChatColor.GRAY + " set to your current location");
				return true;
			} else if (args[0].equalsIgnoreCase("delete")) {
				if (sm.deleteSpawn(args[1])) {
					sender.sendMessage(ChatColor.GRAY + "Spawn " + ChatColor.AQUA + args[1] + ChatColor.GRAY + " successfully deleted");
				} else {
					sender.sendMessage(ChatColor.YELLOW + args[1] + ChatColor.RED + " is not a valid spawn name!");
				}
				return true;
			}
		}
		return false;
	}
}
