// Stand-in for the Minecraft server: enables the jars in plugins/, runs typed lines.
package server;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public static final Map<String, Player> PLAYERS = new HashMap<>();
    private static final List<JavaPlugin> PLUGINS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
            enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}));
        }
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                run(in.nextLine());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PLUGINS.forEach(JavaPlugin::onDisable);
    }

    public static void enable(ClassLoader loader) throws Exception { PLUGINS.add(JavaPlugin.enable(loader)); }

    public static synchronized void run(String line) throws Exception {
        String[] words = line.trim().split(" +");
        Player player = PLAYERS.get(words[0]);
        switch (words[0].matches("join|wait") ? words[0] : words[1].startsWith("/") ? "/" : words[1]) {
            case "join" -> PLAYERS.put(words[1], new Player(words[1], List.of(words).subList(2, words.length)));
            case "wait" -> Server.class.wait((long) (Double.parseDouble(words[1]) * 1000));
            case "/" -> {
                String label = words[1].substring(1);
                for (JavaPlugin plugin : PLUGINS) {
                    // Every plugin owning the label runs it here; a Bukkit server dispatches each
                    // label to a single command.
                    if (plugin.getCommand(label) != null) {
                        plugin.getCommand(label).execute(player != null ? player : message -> System.out.println("[console] " + message), label, Arrays.copyOfRange(words, 2, words.length));
                    }
                }
            }
            case "give" -> player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
            // Only fires the event, and no damage is dealt, unlike on a real server.
            case "hit" -> Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(player, PLAYERS.get(words[2])));
            case "place" -> {
                ItemStack hand = player.getInventory().getItemInMainHand();
                BlockPlaceEvent event = new BlockPlaceEvent(new Block(hand.getType()), hand);
                Bukkit.getPluginManager().callEvent(event);
                System.out.println(words[0] + (event.isCancelled() ? " place cancelled" : " placed " + hand.getType()));
            }
            case "inv" -> {
                ItemStack[] items = player.getInventory().getContents();
                for (int i = 0; i < items.length; i++) {
                    if (items[i] != null) System.out.println(words[0] + " slot " + i + ": " + items[i]);
                }
            }
        }
    }
}
