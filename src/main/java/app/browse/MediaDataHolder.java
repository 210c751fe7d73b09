/*
 * Gson reads the "categories" array into Category objects. Each one keeps its inherited fields
 * plus the titles from its "data" array, and a key missing from the JSON leaves its list null.
 */
package app.browse;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.networks.Network;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The browse screens' categories (the genres of a type, or the networks), each with its titles.
 */
public class MediaDataHolder {

    @SerializedName("categories")
    public List<Category> allCategories;

    /** A genre or network (id, name, logo) with its titles. */
    public static class Category extends Network {
        @SerializedName("data")
        public List<Media> data;
    }
}
