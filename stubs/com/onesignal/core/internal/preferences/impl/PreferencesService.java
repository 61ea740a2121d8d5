// Stand-in for the push SDK's preferences service: longs kept in the SharedPreferences named by store.
package com.onesignal.core.internal.preferences.impl;

import android.content.Context;
import android.content.SharedPreferences;

import preferences.Preferences;

public final class PreferencesService implements Preferences {
    private final Context context;

    public PreferencesService(Context context) {
        this.context = context;
    }

    public Long getLong(String store, String key, Long defValue) {
        SharedPreferences prefs = context.getSharedPreferences(store, Context.MODE_PRIVATE);
        return prefs.contains(key) ? Long.valueOf(prefs.getLong(key, 0L)) : defValue;
    }

    public void saveLong(String store, String key, Long value) {
        context.getSharedPreferences(store, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
