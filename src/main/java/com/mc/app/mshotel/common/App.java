package com.mc.app.mshotel.common;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the open screens, so that log-out and the end of a shift can close them all.
 */
public class App extends Application {
    public static List<Activity> store = new ArrayList<>();
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any screen starts; PrefUtil and StateUtil read the application through
        // getInstance, which is null before this point.
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }
}
