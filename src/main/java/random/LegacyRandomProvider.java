package random;

import java.util.Random;

import cache.LruCache;

public final class LegacyRandomProvider extends RandomSource {
    public final LruCache randoms = new LruCache(8);

    @Override
    public final Random getRandom() {
        return randoms.get();
    }
}
