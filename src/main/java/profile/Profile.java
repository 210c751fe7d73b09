/*
 * Gson model of a viewing profile. The id is a boxed Integer, so an absent id stays null. A
 * missing user_id becomes 0 because userId is a primitive int.
 */
package profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("image")
    private String image;

    public Integer getId() { return id; }
    public int getUserId() { return userId; }
    public String getName() { return name; }
    public String getImage() { return image; }
}
