package com.solnelin.guidesims4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The pages' shared action bar: its theme and the menu that leads between the four pages.
 */
public final class ActionBarHelper {

    private ActionBarHelper() {
    }

    public static int getThemeId(Context context) {
        return context.getApplicationInfo().theme;
    }

    public static void applyTheme(ActionBar actionBar, Drawable background) {
        actionBar.setBackgroundDrawable(background);
    }

    public static void addMenuItems(MenuInflater menuInflater, Menu menu) {
        menuInflater.inflate(R.menu.pages_menu, menu);
    }

    // Starts the page that the item names; items that are not the shared menu's are left to the caller.
    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        Class<?> page;
        switch (item.getItemId()) {
            case R.id.page343439:
                page = Custompage343439.class;
                break;
            case R.id.page343440:
                page = Custompage343440.class;
                break;
            case R.id.page343441:
                page = Custompage343441.class;
                break;
            case R.id.page343442:
                page = Custompage343442.class;
                break;
            default:
                return false;
        }
        activity.startActivity(new Intent(activity, page));
        return true;
    }

}
