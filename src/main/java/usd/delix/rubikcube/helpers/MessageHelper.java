/*
 * Translates & colour codes in single texts and in lists.
 */
package usd.delix.rubikcube.helpers;

import java.util.List;
import java.util.stream.Collectors;

public class MessageHelper {

    /** "&" before a colour or format code becomes the section sign. */
    public static String colored(String text) {
        // Only & before 0-9, a-f, k-o or r, in either case, changes, so "&cHit" becomes "§cHit"
        // while "&x" stays.
        return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }

    public static List<String> coloredList(List<String> lines) {
        return lines.stream().map(MessageHelper::colored).collect(Collectors.toList());
    }
}
