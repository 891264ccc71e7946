/*
 * Keeps per-player cooldown end times in memory and shows each cooling player a boss bar.
 * startCooldown records the end time and starts a task that updates the bar once per second. After
 * COOLDOWN_TIME steps, the task removes the bar and both map entries and cancels itself.
 */
package usd.delix.rubikcube.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import usd.delix.rubikcube.config.Config;
import usd.delix.rubikcube.helpers.MessageHelper;

public class CooldownManager {

    /**
     * Read once when the class loads, so Config must already be loaded by then.
     */
    public static int COOLDOWN_TIME = Config.getInstance().general.cooldownSeconds;
    private final JavaPlugin plugin;
    private final Map<UUID, Long> cooldowns = new HashMap<>();
    private final Map<UUID, BossBar> bossBars = new HashMap<>();

    public CooldownManager(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public boolean isOnCooldown(UUID playerId) {

        return cooldowns.containsKey(playerId) && System.currentTimeMillis() < cooldowns.get(playerId);

    }

    public long getTimeLeft(UUID playerId) {
        // Call only when isOnCooldown is true, since unboxing a missing entry throws. Truncates:
        // 4999 ms left gives 4.
        return (cooldowns.get(playerId) - System.currentTimeMillis()) / 1000;
    }

    public void startCooldown(Player player) {

        UUID playerId = player.getUniqueId();

        // The 1000L keeps the product long: 10 s gives now plus 10000 ms.
        cooldowns.put(playerId, System.currentTimeMillis() + COOLDOWN_TIME * 1000L);

        BossBar bossBar = Bukkit.createBossBar("Cooldown", Config.getInstance().messages.colorBossbar, BarStyle.SOLID);
        bossBar.addPlayer(player);
        bossBars.put(playerId, bossBar);

        // Runs at once, then every 20 ticks. With COOLDOWN_TIME 3 it shows 3, 2, 1 at progress
        // 1.0, 0.67, 0.33 and cleans up on the fourth run; with 0 it cleans up on the first run,
        // so the progress division never runs.
        new BukkitRunnable() {
            private int countdown = COOLDOWN_TIME;

            @Override
            public void run() {
                if (countdown > 0) {
                    bossBar.setTitle(MessageHelper.colored(Config.getInstance().messages.cooldownBossbar.replace("{TIME}", ""+countdown)));
                    bossBar.setProgress((double) countdown / COOLDOWN_TIME);
                    countdown--;
                } else {
                    bossBar.removeAll();
                    bossBars.remove(playerId);
                    cooldowns.remove(playerId);
                    cancel();
                }
            }
        }.runTaskTimer(plugin, 0, 20);
    }

}
