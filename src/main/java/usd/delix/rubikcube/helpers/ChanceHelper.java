/*
 * Rolls a percentage: nextInt(100) gives 0 to 99, so 0 never passes and 100 always does.
 */
package usd.delix.rubikcube.helpers;

import java.util.concurrent.ThreadLocalRandom;

public class ChanceHelper {

    public static boolean getChance(int percent) {
        return ThreadLocalRandom.current().nextInt(100) < percent;
    }
}
