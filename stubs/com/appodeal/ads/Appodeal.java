package com.appodeal.ads;

import android.app.Activity;

/**
 * A plain stand-in for the Appodeal ad service, which is not rebuilt here: it takes the calls the
 * app makes and never loads an ad, so every action that an ad gates runs at once.
 */
public class Appodeal {

    public static void disableNetwork(Activity activity, String network) {
    }

    public static void setMrecViewId(int id) {
    }

    public static void initialize(Activity activity, String key, int types, boolean consent) {
    }

    /**
     * Always false, unlike Appodeal, which reports whether an ad is loaded.
     */
    public static boolean isLoaded(int types) {
        return false;
    }

    public static boolean show(Activity activity, int types, String placement) {
        return false;
    }
}
