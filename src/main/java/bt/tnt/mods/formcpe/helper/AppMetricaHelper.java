/*
 * Connects the app to AppMetrica analytics only when the stored config has a key. init activates
 * the SDK and turns on automatic activity tracking, and send reports named events. Both catch
 * every Exception, so analytics exceptions never reach the caller.
 */
package bt.tnt.mods.formcpe.helper;

import android.app.Activity;

import bt.tnt.mods.formcpe.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class AppMetricaHelper {

    public static void init(Activity activity) {
        try {
            String key = Application.getData(activity).getConfig().getAppmetrica().getKey();
            if (key != null && !key.equals("")) {
                YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(key).build();
                YandexMetrica.activate(activity, config);
                YandexMetrica.enableActivityAutoTracking(activity.getApplication());
            }
        } catch (Exception ignored) {
        }
    }

    public static void send(Activity activity, String event) {
        try {
            String key = Application.getData(activity).getConfig().getAppmetrica().getKey();
            // The key is checked again on each send, so events are reported only while a key
            // exists.
            if (key != null && !key.equals("")) {
                YandexMetrica.reportEvent(event);
            }
        } catch (Exception ignored) {
        }
    }

}
