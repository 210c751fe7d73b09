/*
 * Gson fills these fields from the API's user JSON by their serialized names, and there are no
 * setters, so an instance never changes after parsing. To cross a Parcel, the whole object is
 * turned back into one JSON string and parsed again on the other side. A field added later
 * therefore travels without any parcel code, provided Gson can handle its type.
 */
package com.calmenix.makkitvseries.data.model.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.UserDevice;
import profile.Profile;

/** The signed-in user as the API returns it: account, subscription, profiles and devices. */
public class UserAuthInfo implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("role")
    private String role;

    @Expose
    @SerializedName("verified")
    private int verified;

    /**
     * The JSON key is spelled premuim; it must match letter for letter, or premium stays 0.
     */
    @Expose
    @SerializedName("premuim")
    private int premium;

    /**
     * Filled from the key active, not from a key named status.
     */
    @Expose
    @SerializedName("active")
    private int status;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("pack_name")
    private String planName;

    @Expose
    @SerializedName("account_type")
    private String accountType;

    /**
     * Kept as the raw string from expired_in; nothing here parses it.
     */
    @Expose
    @SerializedName("expired_in")
    private String expiredAt;

    @Expose
    @SerializedName("access_token")
    private String token;

    /**
     * Profile and UserDevice objects round-trip through Gson when parcelled, so their types must
     * be ones Gson can build.
     */
    @Expose
    @SerializedName("profiles")
    private List<Profile> profiles;

    @Expose
    @SerializedName("devices")
    private List<UserDevice> devices;

    // The query the discover screen opens with (SearchViewModel.search()).
    @Expose
    @SerializedName("search_key")
    private String searchKey;

    public Integer getId() { return id; }
    public String getName() { return name; }
    public String getEmail() { return email; }
    public String getAvatar() { return avatar; }
    public String getRole() { return role; }
    public int getVerified() { return verified; }
    public int getPremium() { return premium; }
    public int getStatus() { return status; }
    public String getType() { return type; }
    public String getPlanName() { return planName; }
    public String getAccountType() { return accountType; }
    public String getExpiredAt() { return expiredAt; }
    public String getToken() { return token; }
    public List<Profile> getProfiles() { return profiles; }
    public List<UserDevice> getDevices() { return devices; }
    public String getSearchKey() { return searchKey; }

    // Parcelled as the JSON the server sent, which holds every field.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh Gson with default settings writes every non-transient field, @Expose or not, and
        // omits nulls; those fields come back null, and missing ints come back 0.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserAuthInfo> CREATOR = new Creator<UserAuthInfo>() {
        @Override
        public UserAuthInfo createFromParcel(Parcel in) {
            // Parses the one string writeToParcel wrote; nothing else is read from the parcel.
            return new Gson().fromJson(in.readString(), UserAuthInfo.class);
        }

        @Override
        public UserAuthInfo[] newArray(int size) {
            return new UserAuthInfo[size];
        }
    };
}
