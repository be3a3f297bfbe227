/*
 * Wraps the Appodeal ads SDK using the app's stored config. init disables the configured networks
 * and starts the SDK when a key is present. The name-based show and getPlacement pick placements
 * that match a screen name and an event name, each match gated by a random roll against that
 * placement's probability. show with a Placement displays it directly.
 */
package bt.tnt.mods.formcpe.helper;

import android.app.Activity;

import java.util.List;

import bt.tnt.mods.formcpe.Application;
import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.model.Appodeal;
import bt.tnt.mods.formcpe.model.Placement;

public class AdsHelper {

    public static final int ADS_NULL = 0;
    public static final int ADS_GP = 1;
    public static final int ADS_INSTALL = 2;
    public static final int ADS_GP_LIST = 3;
    public static final int ADS_RUN = 4;
    public static final int ADS_BONUS = 5;


    public static void init(Activity activity) {
        Appodeal appodeal = Application.getData(activity).getConfig().getAppodeal();

        // A null or empty key skips all SDK setup, so ads stay off when the config carries no key.
        String key = appodeal.getKey();
        if (key != null && !key.equals("")) {
            List<String> disabledNetworks = appodeal.getDisabledNetworks();
            for (String network : disabledNetworks) {
                com.appodeal.ads.Appodeal.disableNetwork(activity, network);
            }

            // Disabled networks and the MREC view id are applied before initialize, so they are
            // already in place when the SDK starts.
            com.appodeal.ads.Appodeal.setMrecViewId(R.id.appodealMrecView);
            com.appodeal.ads.Appodeal.initialize(activity, key, appodeal.getInitTypes(), true);
        }
    }

    public static void show(Activity activity, Placement placement) {
        com.appodeal.ads.Appodeal.show(activity, placement.getTypes(), placement.getName());
    }

    public static void show(Activity activity, String activityName, String eventName) {
        Appodeal appodeal = Application.getData(activity).getConfig().getAppodeal();

        // Every matching placement rolls separately, so one call can show several ads.
        // Math.random() is in [0, 1), so probability 0.25 shows on about one call in four, and 1.0
        // shows on every call.
        for (Placement placement : appodeal.getPlacements()) {
            if (placement.getActivity().equals(activityName) && placement.getEvent().equals(eventName)) {
                if (Math.random() <= placement.getProbability()) {
                    show(activity, placement);
                }
            }
        }
    }

    /**
     * Returns the first matching placement whose roll succeeds, without showing it. A failed roll
     * moves on to the next match, and null comes back when none pass.
     */
    public static Placement getPlacement(Activity activity, String activityName, String eventName) {
        Appodeal appodeal = Application.getData(activity).getConfig().getAppodeal();
        for (Placement placement : appodeal.getPlacements()) {
            if (placement.getActivity().equals(activityName) && placement.getEvent().equals(eventName)) {
                if (Math.random() <= placement.getProbability()) {
                    return placement;
                }
            }
        }

        return null;
    }

}
