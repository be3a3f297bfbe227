/*
 * Gson fills the fields, since there are no setters; keys missing from the JSON leave them null,
 * including the boxed initTypes, which is then null rather than 0.
 */
package bt.tnt.mods.formcpe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of config.appodeal: the ad service's key and the placements the screens ask for.
 */
public class Appodeal {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("disabled_networks")
    @Expose
    private List<String> disabledNetworks;
    @SerializedName("init_types")
    @Expose
    private Integer initTypes;
    /**
     * The list is null, not empty, when the JSON has no placements key.
     */
    @SerializedName("placements")
    @Expose
    private List<Placement> placements;

    public String getKey() {
        return key;
    }

    public List<String> getDisabledNetworks() {
        return disabledNetworks;
    }

    public Integer getInitTypes() {
        return initTypes;
    }

    public List<Placement> getPlacements() {
        return placements;
    }
}
