/*
 * Writes one info-level log line per lifecycle step of a page, tagged with TAG and reading as the
 * activity's local class name followed by the step, for example "Custompage343439 onResume". Each
 * public hook only names its step and hands off to track.
 */
package com.solnelin.guidesims4;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * Tracks each page's lifecycle in the log.
 */
public final class ActivityTracker {

    /**
     * Tests look up the pages' log lines under this tag, so changing it changes what they find.
     */
    static final String TAG = "ActivityTracker";

    private ActivityTracker() {
    }

    private static void track(Activity activity, String step) {
        Log.i(TAG, activity.getLocalClassName() + " " + step);
    }

    public static void onStart(Activity activity) {
        track(activity, "onStart");
    }

    public static void onResume(Activity activity) {
        track(activity, "onResume");
    }

    public static void onPause(Activity activity) {
        track(activity, "onPause");
    }

    public static void onStop(Activity activity) {
        track(activity, "onStop");
    }

    public static void onDestroy(Activity activity) {
        track(activity, "onDestroy");
    }

    public static void onBackPressed(Activity activity) {
        track(activity, "onBackPressed");
    }

    // LayoutStyle.NONE, the only style, leaves the content layout as its XML made it.
    public static void setupLayout(Activity activity, LinearLayout contentLayout, LayoutStyle style) {
    }

}
