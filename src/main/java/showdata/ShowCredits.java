/*
 * Gson model for a show's credits: the JSON id, cast, crew and three social-media handles map onto
 * private fields by their serialized names.
 */
package showdata;

import com.calmenix.makkitvseries.data.model.credits.Cast;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ShowCredits {
    @SerializedName("id")
    private Integer showId;

    @SerializedName("cast")
    private List<Cast> cast;
    @SerializedName("crew")
    private List<Cast> crew;

    @Expose
    @SerializedName("facebook_id")
    private String facebookId;

    @Expose
    @SerializedName("instagram_id")
    private String instagramId;

    @Expose
    @SerializedName("twitter_id")
    private String twitterId;

    public List<Cast> getCast() {
        return cast;
    }
    public String getFacebookId() {
        return facebookId;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public String getTwitterId() {
        return twitterId;
    }
}
