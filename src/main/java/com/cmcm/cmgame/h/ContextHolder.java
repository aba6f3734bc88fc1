package com.cmcm.cmgame.h;

import android.content.Context;

/**
 * Holds the application Context that the host app sets once at start.
 */
public class ContextHolder {
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
