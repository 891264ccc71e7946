// Stand-in for the server API.
package org.bukkit.boss;

import java.util.*;
import org.bukkit.entity.Player;

public class BossBar {
    private final List<Player> players = new ArrayList<>();
    private final BarColor color;
    private String title;
    private double progress = 1;

    public BossBar(String title, BarColor color) { this.title = title; this.color = color; }

    public void addPlayer(Player player) { players.add(player); show(); }

    public void setTitle(String title) { this.title = title; show(); }

    public void setProgress(double progress) { this.progress = progress; show(); }

    /**
     * Also clears the title here, unlike Bukkit, which only removes the players.
     */
    public void removeAll() { title = null; show(); players.clear(); }

    private void show() {
        players.forEach(player -> System.out.println("[" + player.getName() + "] bossbar " + (title == null ? "removed" : title + " " + color + " " + progress)));
    }
}
