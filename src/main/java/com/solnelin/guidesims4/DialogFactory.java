/*
 * Builds, without showing it, an alert titled with the app name that shows the welcome message;
 * its OK button has no listener, so pressing it only dismisses the dialog.
 */
package com.solnelin.guidesims4;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Makes the welcome dialog that the pages show as dialog 0.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static Dialog create(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.welcome_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

}
