/*
 * Builds and starts the app's outgoing intents: store pages opened by URI, and a launch of the
 * package MCPE_PACKAGE with a fallback to HelpActivity.
 */
package bt.tnt.mods.formcpe.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import bt.tnt.mods.formcpe.activity.HelpActivity;

public class IntentHelper {

    private static final String MCPE_PACKAGE = "com.mojang.minecraftpe";

    public static void startGp(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void startGpThisApp(Activity activity) {
        // Points the market details URI at this app's own package name, read at run time.
        startGp(activity, "market://details?id=" + activity.getPackageName());
    }

    /**
     * Starts Minecraft, which picks up the downloaded file; without Minecraft the help screen is
     * opened for that file instead.
     */
    public static void startMcpeMod(Activity activity, String fileName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(MCPE_PACKAGE);
        // getLaunchIntentForPackage gives null when the package is not installed or has no
        // launcher activity.
        if (intent == null) {
            intent = new Intent(activity, HelpActivity.class);
            intent.putExtra(HelpActivity.FILE_NAME, fileName);
        }
        activity.startActivity(intent);
    }
}
