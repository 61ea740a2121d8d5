/*
 * Chooses once, at class load, which random source the program uses, based on the platform SDK
 * level, and creates a default factory with argument 0.
 */
package random;

import platformrandom.ModernRandomProvider;

public abstract class RandomProviders {

    public static final RandomSource randomProvider;

    public static final RandomProviderFactory defaultFactory;

    static {
        defaultFactory = new RandomProviderFactory(0);
        Integer num = platform.SdkVersion.sdkInt;
        // unknown or API level 34 and above use the newer implementation
        final boolean nullOrGreaterEqual = (num == null || num >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
        // Example: a level of 33 picks the legacy provider, while 34 or null picks the modern one.
        randomProvider = (nullOrGreaterEqual) ? new ModernRandomProvider() : new LegacyRandomProvider();
    }
}
