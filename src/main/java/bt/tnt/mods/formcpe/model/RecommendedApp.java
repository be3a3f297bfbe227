/*
 * Gson model of one recommended app with its title, thumbnail URL and url; absent keys leave the
 * fields null.
 */
package bt.tnt.mods.formcpe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommendedApp {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;
    @SerializedName("url")
    @Expose
    private String url;

    public String getTitle() {
        return title;
    }

    /**
     * The only setter, so title is the one field that can change after parsing.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }
}
