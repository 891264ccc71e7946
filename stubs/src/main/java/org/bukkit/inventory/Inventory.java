// Stand-in for the server API.
package org.bukkit.inventory;

public class Inventory {
    /**
     * Every inventory has 41 slots here; Bukkit inventories differ in size.
     */
    protected ItemStack[] items = new ItemStack[41];

    public ItemStack[] getContents() { return items.clone(); }

    public void setContents(ItemStack[] items) { this.items = items.clone(); }
}
