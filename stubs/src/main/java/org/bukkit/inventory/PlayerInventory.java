// Stand-in for the server API.
package org.bukkit.inventory;

/** Slots 0-35 are storage (0 is the main hand), 36-40 armour and off hand. */
public class PlayerInventory extends Inventory {
    public ItemStack getItemInMainHand() { return items[0]; }

    /**
     * Never merges stacks and drops the item when storage is full; Bukkit merges and returns the
     * leftovers.
     */
    public void addItem(ItemStack item) {
        for (int i = 0; i < 36; i++) {
            if (items[i] == null) {
                items[i] = item;
                return;
            }
        }
    }
}
