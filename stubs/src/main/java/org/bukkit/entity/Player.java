// Stand-in for the server API.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final UUID id = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();
    private final String name;
    private final List<String> permissions;

    public Player(String name, List<String> permissions) { this.name = name; this.permissions = permissions; }

    public String getName() { return name; }

    public UUID getUniqueId() { return id; }

    public PlayerInventory getInventory() { return inventory; }

    /**
     * Only the exact names given at join count here; Bukkit also grants default and operator
     * permissions.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
