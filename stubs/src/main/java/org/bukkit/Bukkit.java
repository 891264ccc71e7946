// Stand-in for the server API.
package org.bukkit;

import org.bukkit.boss.*;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
    private static final PluginManager PLUGIN_MANAGER = new PluginManager();

    public static PluginManager getPluginManager() { return PLUGIN_MANAGER; }

    /**
     * The style is ignored here, unlike Bukkit, which draws the bar with it.
     */
    public static BossBar createBossBar(String title, BarColor color, BarStyle style) { return new BossBar(title, color); }
}
