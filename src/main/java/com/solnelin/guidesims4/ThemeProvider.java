package com.solnelin.guidesims4;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Resolves a named theme to the look of a page's action bar: the colour resource of that name.
 */
public class ThemeProvider {

    public Drawable resolve(Context context, String name) {
        int colorId = context.getResources().getIdentifier(name, "color", context.getPackageName());
        return new ColorDrawable(context.getResources().getColor(colorId));
    }

}
