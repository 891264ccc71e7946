/*
 * Holds the plugin's settings as nested groups of public fields that Gson maps to and from JSON,
 * with one shared instance. load replaces that instance from a file, toFile writes an instance
 * back as pretty JSON, and getInstance hands the instance to callers. Before any load, getInstance
 * returns an object holding every default.
 */
package usd.delix.rubikcube.config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.boss.BarColor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** The settings as JSON; a missing file or key keeps the defaults. */
public class Config {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private static Config instance = new Config();

    public General general = new General();
    public Messages messages = new Messages();
    public Head head = new Head();
    public Command command = new Command();

    public static class General {
        public int chanceHit = 50;
        public boolean allItemsFromInventory = false;
        public int cooldownSeconds = 10;
    }

    public static class Messages {
        public String cooldownMessage = "&cWait {TIME} s";
        public String failureChance = "&cMissed!";
        public String successRoll = "&aShuffled {NAME}!";
        public String successRollVictim = "&c{NAME} shuffled you!";
        public BarColor colorBossbar = BarColor.RED;
        public String cooldownBossbar = "&cCooldown {TIME} s";
    }

    public static class Head {
        public String name = "&6Rubik's Cube";
        public List<String> lore = List.of("&7Hit to shuffle");
        public String textures = "";
    }

    public static class Command {
        public String perm = "rubik.use";
        public String dontPerm = "&cNo permission.";
        public String use = "&e/rubik <daj|reload>";
        public String getHead = "&aGot the cube.";
        public String reloadConfig = "&aReloaded.";
    }

    public static void init(File folder) {
        folder.mkdirs();
    }

    /**
     * Gson builds from the no-argument constructors, so fields the file lacks keep their initial
     * values. A missing or unreadable file resets everything to defaults, while malformed JSON
     * throws out of load and leaves the old instance in place.
     */
    public static void load(String path) {
        try {
            instance = GSON.fromJson(Files.readString(Path.of(path)), Config.class);
        } catch (IOException e) {
            instance = new Config();
        }
    }

    public void toFile(String path) {
        try {
            Files.writeString(Path.of(path), GSON.toJson(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Config getInstance() {
        return instance;
    }
}
