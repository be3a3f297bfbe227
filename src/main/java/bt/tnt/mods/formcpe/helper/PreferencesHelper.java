/*
 * Stores string values in one private SharedPreferences file, opened by the same name in set and
 * get. On top of that it keeps the app's Data as Gson JSON and a one-way GDPR flag.
 */
package bt.tnt.mods.formcpe.helper;

import android.content.Context;
import android.content.SharedPreferences;

import bt.tnt.mods.formcpe.model.Data;

import com.google.gson.Gson;

public class PreferencesHelper {

    private final static String DATA = "data";
    private final static String GDPR = "gdpr";

    public static void set(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously before returning, and its boolean result is ignored.
        editor.commit();
    }

    public static String get(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public static void setData(Context context, Data data) {
        set(context, DATA, new Gson().toJson(data));
    }

    public static Data getData(Context context) {
        String json = get(context, DATA);
        return new Gson().fromJson(json, Data.class);
    }

    public static void setGdpr(Context context) {
        set(context, GDPR, "true");
    }

    /**
     * Only the exact string "true" counts. A missing key yields the default and reads as false,
     * and no method here clears the flag.
     */
    public static boolean getGdpr(Context context) {
        return get(context, GDPR).equals("true");
    }

}
