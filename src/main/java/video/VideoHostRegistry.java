/*
 * Maps URL patterns for several video host families to HostRequestHandler instances, each a
 * BiConsumer taking a URL and a QualityDialog. The static block builds the map in insertion order
 * and publishes it unmodifiable. The constructor prepares shared networking state first: it
 * installs an OkHttp client with a disk cache and 60 second connect, read and write timeouts into
 * a static holder, initializes the network layer, and creates the shared memory cache once. Each
 * new instance replaces the shared client.
 */
package video;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import network.LruMemoryCache;
import network.Network;
import network.OkHttpHolder;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.player.ui.QualityDialog;

public final class VideoHostRegistry {
    public VideoHostRegistry(Context context) {
        super();
        Context appContext = context.getApplicationContext();
        // The disk cache lives in cache_an under the app cache directory and is capped at 10 *
        // 1024 * 1024 = 10485760 bytes.
        OkHttpHolder.client = new OkHttpClient()
                .newBuilder()
                .cache(new Cache(new File(appContext.getCacheDir(), "cache_an"), 10 * 1024 * 1024))
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build();
        Network.initialize();
        // lazily create the shared memory cache
        if (LruMemoryCache.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a cache.
            synchronized (LruMemoryCache.class) {
                if (LruMemoryCache.instance == null) {
                    if (LruMemoryCache.maxSize <= 0) {
                        throw new IllegalArgumentException("maxSize <= 0");
                    }
                    LruMemoryCache.instance = new LruMemoryCache();
                }
            }
        }
    }

    static {
        // LinkedHashMap keeps insertion order, so iterating the map tries the patterns in the
        // order listed.
        var map = new LinkedHashMap();
        // Each pattern needs at least one character before the host name and a slash plus at least
        // one character after the domain suffix, matched case-insensitively.
        map.put(Pattern.compile(".+(filelions)\\.(live|online|to|sx|bz|in)\\/.+", Pattern.CASE_INSENSITIVE), new HostRequestHandler(0));
        map.put(Pattern.compile(".+(filemoon|ztreamhub)\\.(com|co|to|sx|bz|in)\\/.+", Pattern.CASE_INSENSITIVE), new HostRequestHandler(1));
        map.put(Pattern.compile(".+(streamwish|embedwish|sfastwish|wishfast|flaswish|obeywish|asnwish)\\.(com|co|to|sx|bz)\\/.+", Pattern.CASE_INSENSITIVE), new HostRequestHandler(2));
        map.put(Pattern.compile(".+(doodstream|dood|ds2play|d000d)\\.(com|watch|to|so|la|ws|sh|pm|re)\\/.+", Pattern.CASE_INSENSITIVE), new HostRequestHandler(3));
        map.put(Pattern.compile(".+(streamtape|streamadblockplus|stapewithadblock|shavetape|tapenoads|tapeantiads)\\.(com|to|sx|bz|beauty|cash)\\/.+", Pattern.CASE_INSENSITIVE), new HostRequestHandler(4));
        map.put(Pattern.compile(".+(mixdrop|mdzsmutpcvykb|mdy48tn97|mdbekjwqa|mdfx9dc8n|mixdropjmk|mixdrop21)\\.(com|co|to|sx|bz|ag|ch|pw|net|si)\\/.+", Pattern.CASE_INSENSITIVE), new HostRequestHandler(5));
        HOST_PATTERNS = Collections.unmodifiableMap(map);
    }

    public QualityDialog resolver;

    public static final Map<Pattern, BiConsumer<String, QualityDialog>> HOST_PATTERNS;
}
