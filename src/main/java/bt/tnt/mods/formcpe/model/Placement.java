/*
 * Read-only Gson model: every field is boxed and null when its key is missing, so callers must
 * check before unboxing probability or types.
 */
package bt.tnt.mods.formcpe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ad placement: the ad types to show under a name, for an event of a screen, with the
 * probability that it is chosen.
 */
public class Placement {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * types is an Integer kept as read; nothing here checks or splits its value.
     */
    @SerializedName("types")
    @Expose
    private Integer types;
    @SerializedName("activity")
    @Expose
    private String activity;
    @SerializedName("event")
    @Expose
    private String event;
    @SerializedName("probability")
    @Expose
    private Double probability;

    public String getName() {
        return name;
    }

    public Integer getTypes() {
        return types;
    }

    public String getActivity() {
        return activity;
    }

    public String getEvent() {
        return event;
    }

    public Double getProbability() {
        return probability;
    }
}
