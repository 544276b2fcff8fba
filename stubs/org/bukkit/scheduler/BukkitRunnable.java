// Stand-in for Bukkit's BukkitRunnable: a repeating task in ticks of 50 ms, under the lock that main holds for each command.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	/**
	 * Returns no task here, so it cannot be cancelled.
	 */
	public void runTaskTimer(final Plugin plugin, long delay, long period) {
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				// As on the server: skipped while the plug-in is disabled, kept when it throws
				if (plugin.isEnabled()) synchronized (Bukkit.class) {
					try {
						BukkitRunnable.this.run();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}
		}, delay * 50, period * 50);
	}
}
