/*
 * Single shared accessor for string values in the preferences held by App's static fields.
 */
package com.elmelio.chessfour_master.mi.util;

import com.elmelio.chessfour_master.mi.App;

/**
 * Strings kept in App's "xabd" preferences.
 */
public class SPUtils {

    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        // apply writes to disk in the background but updates the in-memory value at once.
        App.editor.putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as "", not null.
        return App.sharedPreferences.getString(key, "");
    }
}
