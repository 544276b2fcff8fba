/*
 * Base class for command executors. It checks one permission node before delegating to onCmd, and
 * prints the usage line when onCmd returns false.
 */
package me.projectx.drenchlobby.models;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public abstract class CommandModel implements CommandExecutor {

	private String permission;
	private String usage;

	public CommandModel(String permission, String usage) {
		this.permission = permission;
		this.usage = usage;
	}

	/**
	 * Return true when the command was handled. Return false to have the usage message sent.
	 */
	public abstract boolean onCmd(CommandSender sender, String commandLabel, String[] args);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Permission is checked before onCmd runs, so subclasses never see unauthorized senders.
		if (!sender.hasPermission(permission)) {
			sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to use that command");
			// Returning false here also lets Bukkit print the command's own usage from plugin.yml,
			// in addition to these messages.
			return false;
		}
		if (!onCmd(sender, commandLabel, args)) {
			sender.sendMessage(ChatColor.GRAY + "Correct usage: " + ChatColor.AQUA + usage);
			return false;
		}
		return true;
	}
}
