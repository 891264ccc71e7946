// Stand-in for the server API.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private final Timer timer = new Timer(true);

    public void cancel() { timer.cancel(); }

    /** A tick is 50 ms. Runs while no typed line does, as on the server's main thread. */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() { synchronized (server.Server.class) { BukkitRunnable.this.run(); } }
        }, delay * 50, period * 50);
    }
}
