/*
 * Handles /spawn for players. With no argument it teleports the sender to a random spawn taken
 * from a SpawnManager. With one argument it looks that name up and either teleports there or
 * reports that the name is unknown.
 */
package me.projectx.drenchlobby.commands;

import me.projectx.drenchlobby.managers.SpawnManager;
import me.projectx.drenchlobby.models.CommandModel;
import me.projectx.drenchlobby.models.Spawn;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnTeleport extends CommandModel {

	private SpawnManager sm = new SpawnManager();

	public SpawnTeleport() {
		super("drenchlobby.spawn.teleport", "/spawn [name]");
	}

	@Override
	public boolean onCmd(CommandSender sender, String commandLabel, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 0) {
				p.teleport(sm.getRandomSpawn().toLocation());
				return true;
			} else if (args.length == 1) {
				Spawn s = sm.getSpawn(args[0]);
				if (s != null) {
					p.teleport(s.toLocation());
				} else {
					p.sendMessage(ChatColor.YELLOW + args[0] + ChatColor.RED + " is not a valid spawn name!");
				}
				return true;
			}
		}
		// Senders that are not players, and calls with two or more arguments, reach this line and
		// return false.
		return false;
	}
}
