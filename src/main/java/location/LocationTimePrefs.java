/*
 * Stores the last location time as a long under one fixed key in one fixed preference group.
 */
package location;

import com.onesignal.core.internal.preferences.impl.PreferencesService;

import locationstore.LocationTimeStore;

import preferences.Preferences;

public final class LocationTimePrefs implements LocationTimeStore {
    /**
     * Both methods cast this to the concrete preferences service, so any other Preferences
     * implementation fails with ClassCastException.
     */
    private final Preferences _prefs;

    public LocationTimePrefs(Preferences _prefs) {
        super();
        this._prefs = _prefs;
    }

    @Override
    public long getLastLocationTime() {
        Long lastLocationTime;
        // defaults to ten minutes before the epoch when nothing was stored
        lastLocationTime = ((PreferencesService) _prefs).getLong("OneSignal", "OS_LAST_LOCATION_TIME", Long.valueOf(-600000L));
        return lastLocationTime;
    }

    @Override
    public void setLastLocationTime(long value) {
        ((PreferencesService) _prefs).saveLong("OneSignal", "OS_LAST_LOCATION_TIME", Long.valueOf(value));
    }

}
