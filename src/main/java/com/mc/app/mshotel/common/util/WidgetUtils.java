package com.mc.app.mshotel.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers for the widgets of a screen.
 */
public class WidgetUtils {

    /**
     * Hides the soft keyboard that the view brought up.
     */
    public static void hideKeyBoard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The view's window token picks the window; with flags 0 the keyboard hides whether or
            // not it was asked for.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
