/*
 * Holds the app-level settings read from JSON by Gson: a start delay plus the Appodeal and
 * AppMetrica sections that the ad and analytics helpers read.
 */
package bt.tnt.mods.formcpe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config {

    @SerializedName("app_start_delay")
    @Expose
    private Long appStartDelay;
    @SerializedName("appodeal")
    @Expose
    private Appodeal appodeal;
    @SerializedName("appmetrica")
    @Expose
    private Appmetrica appmetrica;

    public Long getAppStartDelay() {
        return appStartDelay;
    }

    public void setAppStartDelay(Long appStartDelay) {
        this.appStartDelay = appStartDelay;
    }

    public Appodeal getAppodeal() {
        return appodeal;
    }

    public void setAppodeal(Appodeal appodeal) {
        this.appodeal = appodeal;
    }

    public Appmetrica getAppmetrica() {
        return appmetrica;
    }

    public void setAppmetrica(Appmetrica appmetrica) {
        this.appmetrica = appmetrica;
    }
}
