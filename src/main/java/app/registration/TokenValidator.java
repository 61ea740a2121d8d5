/*
 * A lazily created singleton that reports whether an installation entry's auth token is missing or
 * expires within the next hour.
 */
package app.registration;

import android.text.TextUtils;

import installation.InstallationEntry;
import storage.KeyValueStore;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {
    public final KeyValueStore cache;

    public TokenValidator(KeyValueStore cache) {
        this.cache = cache;
    }

    public static TokenValidator instance;
    /**
     * Matches only an A followed by exactly 38 word characters or hyphens, so 39 characters in
     * all.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    /**
     * Creates the shared KeyValueStore with 14 if it is absent, then creates the validator once;
     * later calls return that first instance.
     */
    public static TokenValidator getInstance() {
        if (KeyValueStore.instance == null) {
            KeyValueStore.instance = new KeyValueStore(14);
        }
        KeyValueStore cache = KeyValueStore.instance;
        if (instance == null) {
            instance = new TokenValidator(cache);
        }
        return instance;
    }

    public static final long EXPIRY_MARGIN_SECONDS = TimeUnit.HOURS.toSeconds(1);

    // True when the entry has no token or its token expires within the margin.
    public boolean isAuthTokenExpired(InstallationEntry entry) {
        if (TextUtils.isEmpty(entry.token)) {
            return true;
        }

        // Example: created at 1000 with expiresIn 3600 gives 4600. At now=1000 the check is 4600 <
        // 4600, which is false, so the token is not expired; one second later it counts as
        // expired.
        long expiration = entry.createdAtSeconds + entry.expiresInSeconds;
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        return expiration < now + EXPIRY_MARGIN_SECONDS;
    }

}
