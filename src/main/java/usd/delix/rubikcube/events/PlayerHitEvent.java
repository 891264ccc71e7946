/*
 * Handles player-on-player hits. When the attacker holds a player head whose display name equals
 * the configured colored name, it checks the attacker's cooldown and rolls the configured hit
 * chance. On success it shuffles the victim's first 9 or 36 inventory slots and messages both
 * players. It also cancels placing player heads that carry item meta.
 */
package usd.delix.rubikcube.events;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import usd.delix.rubikcube.Main;
import usd.delix.rubikcube.config.Config;
import usd.delix.rubikcube.helpers.ChanceHelper;
import usd.delix.rubikcube.helpers.MessageHelper;

public class PlayerHitEvent implements Listener {

    @EventHandler
    public void onPlayerHit(EntityDamageByEntityEvent event) {

        if (event.getDamager() instanceof Player && event.getEntity() instanceof Player) {

            Player attacker = (Player) event.getDamager();
            Player victim = (Player) event.getEntity();

            UUID attackerId = attacker.getUniqueId();

            ItemStack weapon = attacker.getInventory().getItemInMainHand();

            if (weapon != null && weapon.getType() == Material.PLAYER_HEAD && weapon.hasItemMeta()) {

                ItemMeta meta = weapon.getItemMeta();

                // The head is recognised only by its display name, so any player head renamed to
                // that colored text also works.
                if (meta != null && MessageHelper.colored(Config.getInstance().head.name).equals(meta.getDisplayName())) {

                    if (Main.INSTANCE.getCooldownManager().isOnCooldown(attackerId)) {

                        long timeLeft = Main.INSTANCE.getCooldownManager().getTimeLeft(attackerId);
                        // Whole seconds, truncated: 2.7 s left is reported as 2.
                        attacker.sendMessage(MessageHelper.colored(Config.getInstance().messages.cooldownMessage.replace("{TIME}", ""+timeLeft)));
                        return;

                    }

                    if(!ChanceHelper.getChance(Config.getInstance().general.chanceHit)) {

                        attacker.sendMessage(MessageHelper.colored(Config.getInstance().messages.failureChance));
                        // Only a failed roll starts the cooldown; a successful shuffle starts
                        // none, so the next hit can roll again at once.
                        Main.INSTANCE.getCooldownManager().startCooldown(attacker);
                        return;

                    }

                    shuffleInventory(victim, attacker);
                    attacker.sendMessage(MessageHelper.colored(Config.getInstance().messages.successRoll.replace("{NAME}", victim.getName())));

                }

            }

        }

    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {

        if (event.isCancelled()) {
            return;
        }

        // Applies to any player head with item meta, not just the rubik head.
        if(event.getBlock().getType() == Material.PLAYER_HEAD && event.getItemInHand().hasItemMeta()) {

            event.setCancelled(true);

        }

    }

    /**
     * attacker is used only for the name in the message.
     */
    private void shuffleInventory(Player victim, Player attacker) {

        Inventory inventory = victim.getInventory();
        ItemStack[] items = inventory.getContents();

        int amount;

        if(Config.getInstance().general.allItemsFromInventory) {

            // In a player's contents, 0-8 are the hotbar and 9-35 the main storage, so 36 covers
            // both and leaves armor and off-hand in place, while 9 shuffles the hotbar only.
            amount = 36;

        } else {

            amount = 9;

        }

        // Empty slots come back as null and are shuffled along with items, so gaps move too.
        List<ItemStack> inventoryItems = IntStream.range(0, items.length)
                .filter(i -> i < amount)
                .mapToObj(i -> items[i])
                .collect(Collectors.toList());

        Collections.shuffle(inventoryItems);

        // The shuffled list goes back into indexes 0 to amount-1 of the same array, so later slots
        // keep their items when setContents writes it.
        IntStream.range(0, inventoryItems.size())
                .forEach(i -> items[i] = inventoryItems.get(i));

        inventory.setContents(items);

        victim.sendMessage(MessageHelper.colored(Config.getInstance().messages.successRollVictim.replace("{NAME}", attacker.getName())));

    }

}
