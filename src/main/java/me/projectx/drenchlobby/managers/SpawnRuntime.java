/*
 * Teleports every online player to a random stored spawn on a repeating scheduler timer.
 */
package me.projectx.drenchlobby.managers;

import me.projectx.drenchlobby.DrenchLobby;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class SpawnRuntime {

	private SpawnManager sm = new SpawnManager();

	public void scheduleRandomTeleport(int minutes) {
		// The period is 20 * 60 * minutes ticks; at 20 ticks per second, 5 gives 6000 ticks.
		new BukkitRunnable() {
			@Override
			public void run() {
				for (Player p : Bukkit.getOnlinePlayers())
					p.teleport(sm.getRandomSpawn().toLocation());
			}
		}.runTaskTimer(DrenchLobby.getInstance(), 0L, 20 * 60 * minutes);
	}
}
