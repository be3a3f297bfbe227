/*
 * Plain Gson model with getters only, so its values come from parsing alone; absent keys give
 * null, and images is then null rather than an empty list. BonusExtensions inherits every field
 * unchanged.
 */
package bt.tnt.mods.formcpe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a downloadable mod: its texts, its slide images and the file's URL.
 */
public class MainExtension {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("images")
    @Expose
    private List<String> images;
    @SerializedName("file")
    @Expose
    private String file;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }

    public String getFile() {
        return file;
    }
}
