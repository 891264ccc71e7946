// Stand-in for the server API.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private final Timer timer = new Timer(true);

    public void cancel() { timer.cancel(); }

    /** A tick is 50 ms. */
    public void runTaskTimerAsynchronously(JavaPlugin plugin, long delay, long period) {
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() { BukkitRunnable.this.run(); }
        }, delay * 50, period * 50);
    }
}
