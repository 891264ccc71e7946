/*
 * Enables the plugin: loads the JSON config from the plugin folder and writes it back to the same
 * file, creates the cooldown manager, then registers the hit listener and the rubik command
 * executor. INSTANCE is how the listener reaches that manager.
 */
package usd.delix.rubikcube;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import usd.delix.rubikcube.commands.RubikCommand;
import usd.delix.rubikcube.config.Config;
import usd.delix.rubikcube.events.PlayerHitEvent;
import usd.delix.rubikcube.manager.CooldownManager;

public final class Main extends JavaPlugin {

    public static Main INSTANCE;

    private CooldownManager cooldownManager;

    @Override
    public void onEnable() {

        INSTANCE = this;

        Config.init(new File("./plugins/dx-rubikcube"));
        Config.load("./plugins/dx-rubikcube/config.json");
        Config.getInstance().toFile("./plugins/dx-rubikcube/config.json");

        // Must come after the config load, because CooldownManager reads its cooldown length from
        // Config when its class first loads.
        cooldownManager = new CooldownManager(this);

        Bukkit.getPluginManager().registerEvents(new PlayerHitEvent(), this);
        getCommand("rubik").setExecutor(new RubikCommand());
    }

    public CooldownManager getCooldownManager() {
        return cooldownManager;
    }

    @Override
    public void onDisable() {
    }

}
