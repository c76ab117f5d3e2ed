package com.solnelin.guidesims4;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's start-up: on its first launch it shows the welcome dialog (dialog 0) once.
 */
public final class AppInitializer {

    static final String KEY_LAUNCHED = "launched";

    private AppInitializer() {
    }

    public static void initialize(Activity activity) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (!preferences.getBoolean(KEY_LAUNCHED, false)) {
            preferences.edit().putBoolean(KEY_LAUNCHED, true).commit();
            activity.showDialog(0);
        }
    }

}
