// Stand-in for the server API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, this extends no Event and implements no Cancellable.
 */
public class BlockPlaceEvent {
    private final Block block;
    private final ItemStack itemInHand;
    private boolean cancelled;

    public BlockPlaceEvent(Block block, ItemStack itemInHand) { this.block = block; this.itemInHand = itemInHand; }

    public Block getBlock() { return block; }

    public ItemStack getItemInHand() { return itemInHand; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
