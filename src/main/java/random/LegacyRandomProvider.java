/*
 * Supplies Random instances by delegating to a ThreadLocalRandoms object created with the argument
 * 8.
 */
package random;

import java.util.Random;

import cache.ThreadLocalRandoms;

public final class LegacyRandomProvider extends RandomSource {
    public final ThreadLocalRandoms randoms = new ThreadLocalRandoms(8);

    @Override
    public final Random getRandom() {
        return randoms.get();
    }
}
