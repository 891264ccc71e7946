// Stand-in for the server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * Both sides are Players here; Bukkit types them as Entity.
 */
public class EntityDamageByEntityEvent {
    private final Player damager;
    private final Player entity;

    public EntityDamageByEntityEvent(Player damager, Player entity) { this.damager = damager; this.entity = entity; }

    public Player getDamager() { return damager; }

    public Player getEntity() { return entity; }
}
