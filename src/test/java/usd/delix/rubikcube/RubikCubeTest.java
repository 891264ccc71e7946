/*
 * Drives the plugin end to end through the stub server. One class-wide setup writes a partial
 * config, enables the plugin from plugin.yml and joins an admin. Each test then writes a config,
 * reloads it as the admin and types server lines, and checks what they print. All output passes
 * through System.out into one shared buffer, and players and the config file persist across tests,
 * so every test uses its own player names.
 */
package usd.delix.rubikcube;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import server.Server;

class RubikCubeTest {

    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static final Path CONFIG = Path.of("plugins/dx-rubikcube/config.json");
    static String written;

    @BeforeAll
    static void enable() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Written before enabling so the test below can see what the enable step writes back; keys
        // and values are left unquoted.
        Files.writeString(CONFIG, "{general: {cooldownSeconds: 2}, command: {use: edited}}");
        System.setOut(new PrintStream(OUT, true, StandardCharsets.UTF_8));
        Server.enable(RubikCubeTest.class.getClassLoader());
        // Read right after enabling, before any test overwrites the file.
        written = Files.readString(CONFIG);
        // admin holds rubik.use and is the sender that type() uses for every reload.
        Server.run("join admin rubik.use");
    }

    /** Reloads the given config, then returns what the lines print. */
    static String type(String config, String... lines) throws Exception {
        // The reload runs before the buffer is reset, so its own reply never appears in the
        // result.
        Files.writeString(CONFIG, config);
        Server.run("admin /rubik reload");
        OUT.reset();
        for (String line : lines) {
            Server.run(line);
        }
        return OUT.toString(StandardCharsets.UTF_8);
    }

    /**
     * The inventory starts empty, so slot i-1 gets STONE with amount i, and each of the 36 storage
     * slots holds its own stack.
     */
    static List<ItemStack> fill(String player) throws Exception {
        Server.run("join " + player);
        for (int i = 1; i <= 36; i++) {
            Server.run(player + " give STONE " + i);
        }
        return contents(player);
    }

    static List<ItemStack> contents(String player) {
        // getContents copies the slot array but keeps the same ItemStack objects, so the before
        // and after lists compare stacks by identity.
        return Arrays.asList(Server.PLAYERS.get(player).getInventory().getContents());
    }

    @Test
    void enableWritesDefaultsAndKeepsEditedValues() {
        // Pretty printing quotes keys and puts a space after the colon; colorBossbar and textures
        // can only appear if defaults were filled in.
        for (String part : List.of("\"cooldownSeconds\": 2", "\"use\": \"edited\"", "\"colorBossbar\": \"RED\"", "\"textures\"", "\"perm\": \"rubik.use\"")) {
            assertTrue(written.contains(part), part);
        }
    }

    @Test
    void withoutPermissionOnlyDontPerm() throws Exception {
        // The trailing inv prints nothing, which shows that no head was given.
        assertEquals("[x] §cNo permission.\n", type("{}", "join x", "x /rubik daj", "x inv"));
    }

    @Test
    void noArgumentSendsUse() throws Exception {
        assertEquals("[u] §e/rubik <daj|reload>\n", type("{}", "join u rubik.use", "u /rubik"));
    }

    @Test
    void dajGivesHeadInFirstFreeSlot() throws Exception {
        // STONE takes slot 0, so the cube must land in slot 1; the mixed-case dAJ checks that the
        // subcommand ignores case.
        String out = type("{head: {textures: skin}}", "join d rubik.use", "d give STONE", "d /rubik dAJ", "d inv");
        assertTrue(out.startsWith("[d] §aGot the cube.\nd slot 0: STONE x1\nd slot 1: PLAYER_HEAD x1 §6Rubik's Cube [§7Hit to shuffle] "), out);
        // value=skin is how the stub Property record prints the textures setting.
        assertTrue(out.contains("value=skin"), out);
    }

    @Test
    void reloadReadsNewTextsAndConsoleGetsNothing() throws Exception {
        // Console replies would print as "[console] ...", so their absence shows that the console
        // gets no reply.
        assertEquals("[r] re\n[r] new\n", type("{command: {reloadConfig: re, use: new}}",
                "join r rubik.use", "r /rubik reload", "r /rubik", "console /rubik", "console /rubik daj", "console /rubik reload"));
    }

    @Test
    void hitShufflesHotbarOrAllStorageOnly() throws Exception {
        for (int slots : new int[] {9, 36}) {
            List<ItemStack> before = fill("v" + slots);
            // h joins with an empty inventory, so the cube sits in slot 0, the main hand;
            // allItemsFromInventory is true only in the 36-slot round.
            String out = type("{general: {chanceHit: 100, allItemsFromInventory: " + (slots > 9) + "}}", "join h rubik.use", "h /rubik daj", "h hit v" + slots);
            List<ItemStack> after = contents("v" + slots);
            assertTrue(out.endsWith("[v" + slots + "] §ch shuffled you!\n[h] §aShuffled v" + slots + "!\n"), out);
            // The shuffled range keeps the same objects: slots 0-8 in the first round, slots 0-35
            // in the second.
            assertEquals(new HashSet<>(before.subList(0, slots)), new HashSet<>(after.subList(0, slots)));
            // The last nine slots of the range, 0-8 or 27-35, must change order.
            assertNotEquals(before.subList(slots - 9, slots), after.subList(slots - 9, slots));
            // The rest stays put: slots 9-40 in the first round, armour and off hand 36-40 in the
            // second.
            assertEquals(before.subList(slots, 41), after.subList(slots, 41));
        }
    }

    @Test
    void onlyTheNamedHeadCounts() throws Exception {
        type("{}", "join n rubik.use", "n /rubik daj", "join p", "p give PLAYER_HEAD", "join s", "s give STONE", "join t");
        // With the head name changed to other, not even n's cube counts, so none of the hits
        // prints anything at 100%.
        assertEquals("", type("{general: {chanceHit: 100}, head: {name: other}}", "n hit t", "p hit t", "s hit t"));
    }

    @Test
    void missStartsCooldownWithBossBarUntilItEnds() throws Exception {
        // wait releases the server lock, which lets the boss bar timer run; the second hit comes
        // after the cooldown and misses again.
        String out = type("{general: {chanceHit: 0}, messages: {colorBossbar: BLUE}}", "join m rubik.use", "join o", "m /rubik daj", "m hit o", "wait 3", "m hit o", "wait 2.1");
        assertTrue(out.startsWith("[m] §aGot the cube.\n[m] §cMissed!\n"), out);
        assertTrue(out.contains("§cCooldown 2 s BLUE 1.0\n[m] bossbar §cCooldown 1 s BLUE 1.0\n[m] bossbar §cCooldown 1 s BLUE 0.5\n[m] bossbar removed\n[m] §cMissed!\n"), out);
    }

    @Test
    void hitOnCooldownTellsWholeSecondsLeftWithoutRolling() throws Exception {
        String out = type("{general: {chanceHit: 0}}", "join w rubik.use", "join a", "w /rubik daj", "w hit a", "wait 0.5", "w hit a", "wait 1.6");
        assertTrue(out.contains("[w] §cWait 1 s\n"), out);
        // indexOf equals lastIndexOf only when Missed occurs once, so the blocked hit never
        // rolled.
        assertEquals(out.indexOf("Missed"), out.lastIndexOf("Missed"), out);
    }

    @Test
    void onlyHeadsWithMetaAreNotPlaced() throws Exception {
        // e's head has no meta, so it is placed; c's cube is cancelled.
        assertEquals("e placed PLAYER_HEAD\nb placed STONE\n[c] §aGot the cube.\nc place cancelled\n", type("{}",
                "join e", "e give PLAYER_HEAD", "e place", "join b", "b give STONE", "b place", "join c rubik.use", "c /rubik daj", "c place"));
    }
}
