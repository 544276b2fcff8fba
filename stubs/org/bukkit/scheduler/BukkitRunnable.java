// Stand-in for Bukkit's BukkitRunnable: a repeating task on a thread of its own, in ticks of 50 ms.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	public void runTaskTimerAsynchronously(final Plugin plugin, long delay, long period) {
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				// As on the server: skipped while the plug-in is disabled, kept when it throws
				if (plugin.isEnabled()) try {
					BukkitRunnable.this.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}, delay * 50, period * 50);
	}
}
