/*
 * Gson model holding one string, key, which stays null when the JSON omits it.
 */
package bt.tnt.mods.formcpe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Appmetrica {

    @SerializedName("key")
    @Expose
    private String key;

    public String getKey() {
        return key;
    }
}
