package android.support.v4.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

/**
 * Replacement for support-v4 19.1.0's ContextCompat, compiled ahead of the jar: its members, plus
 * getColor(Context, int) from support-v4 23, which the material date/time picker calls and 19.1.0
 * lacks (served support-v4 is 19.1.0 only). Each member does the platform's own work.
 */
public class ContextCompat {

    public static boolean startActivities(Context context, Intent[] intents) {
        return startActivities(context, intents, null);
    }

    public static boolean startActivities(Context context, Intent[] intents, Bundle options) {
        context.startActivities(intents, options);
        return true;
    }

    public static File[] getObbDirs(Context context) {
        return context.getObbDirs();
    }

    public static File[] getExternalFilesDirs(Context context, String type) {
        return context.getExternalFilesDirs(type);
    }

    public static File[] getExternalCacheDirs(Context context) {
        return context.getExternalCacheDirs();
    }

    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id);
    }
}
