/*
 * Gson model of one page of a paginated media response, mapping snake_case keys such as
 * current_page and next_page_url onto fields. Only the data list and the total have getters; the
 * other fields are filled during parsing but have no accessors.
 */
package app.model.page;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MediaPage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("from")
    @Expose
    private Integer from;
    @SerializedName("genres")
    @Expose
    private List<Media> genres = null;
    /**
     * Stays null when the response has no data key, so callers of getData must handle null.
     */
    @SerializedName("data")
    @Expose
    private List<Media> data = null;
    @SerializedName("first_page_url")
    @Expose
    private String firstPageUrl;
    @SerializedName("last_page")
    @Expose
    private Integer lastPage;
    @SerializedName("last_page_url")
    @Expose
    private String lastPageUrl;
    /**
     * Typed Object, so Gson keeps a JSON string as a String and a JSON null as null.
     */
    @SerializedName("next_page_url")
    @Expose
    private Object nextPageUrl;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("per_page")
    @Expose
    private Integer perPage;
    @SerializedName("prev_page_url")
    @Expose
    private Object prevPageUrl;
    @SerializedName("to")
    @Expose
    private Integer to;
    @SerializedName("total")
    @Expose
    private Integer total;

    public List<Media> getData() {
        return data;
    }

    /**
     * Boxed Integer that is null when the key is absent, so unboxing it to int would throw.
     */
    public Integer getTotal() {
        return total;
    }
}
