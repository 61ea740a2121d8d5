package network;

import android.util.LruCache;

/** The shared in-memory cache that VideoHostRegistry creates once. */
public final class LruMemoryCache extends LruCache<String, String> {
    public static LruMemoryCache instance;
    public static int maxSize = 32;

    public LruMemoryCache() {
        super(maxSize);
    }
}
