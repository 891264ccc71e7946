/*
 * Runs the rubik command for player senders. After the configured permission check, the argument
 * daj gives the sender a textured player head built from config, and reload rereads the config
 * file. Console senders, a missing argument and any other argument return false.
 */
package usd.delix.rubikcube.commands;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.File;
import java.lang.reflect.Field;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import usd.delix.rubikcube.config.Config;
import usd.delix.rubikcube.helpers.MessageHelper;

public class RubikCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(sender instanceof Player player) {

            if(!player.hasPermission(Config.getInstance().command.perm)) {

                player.sendMessage(MessageHelper.colored(Config.getInstance().command.dontPerm));
                return false;

            }

            if(args.length < 1) {

                player.sendMessage(MessageHelper.colored(Config.getInstance().command.use));
                return false;

            }

            // Arguments match case-insensitively, so DAJ or Reload work too.
            if(args[0].equalsIgnoreCase("daj")) {

                giveRubikHead(player);
                player.sendMessage(MessageHelper.colored(Config.getInstance().command.getHead));
                return true;

            }

            if(args[0].equalsIgnoreCase("reload")) {

                // The cooldown length in CooldownManager is a static copy taken once, so a reload
                // leaves it unchanged.
                Config.load("./plugins/dx-rubikcube/config.json");
                Config.init(new File("./plugins/dx-rubikcube"));

                player.sendMessage(MessageHelper.colored(Config.getInstance().command.reloadConfig));
                return true;

            }

        }

        return false;
    }

    private void giveRubikHead(Player player) {

        ItemStack rubikHead = new ItemStack(Material.PLAYER_HEAD, 1);

        SkullMeta meta = (SkullMeta) rubikHead.getItemMeta();

        if (meta != null) {

            meta.setDisplayName(MessageHelper.colored(Config.getInstance().head.name));
            meta.setLore(MessageHelper.coloredList(Config.getInstance().head.lore));

            // The head's skin comes from the textures value in config, attached to a profile with
            // a random UUID and no name.
            GameProfile profile = new GameProfile(UUID.randomUUID(), null);
            profile.getProperties().put("textures", new Property("textures", Config.getInstance().head.textures));

            try {

                // The profile is written into the meta object's declared field named profile by
                // reflection. If that fails, the stack trace is printed and the head keeps its
                // name and lore but has no texture.
                Field profileField = meta.getClass().getDeclaredField("profile");
                profileField.setAccessible(true);
                profileField.set(meta, profile);

            } catch (NoSuchFieldException | IllegalAccessException e) {

                e.printStackTrace();

            }

            // getItemMeta gives a copy, so the edits take effect only once the meta is set back on
            // the stack.
            rubikHead.setItemMeta(meta);

        }

        player.getInventory().addItem(rubikHead);
    }

}
