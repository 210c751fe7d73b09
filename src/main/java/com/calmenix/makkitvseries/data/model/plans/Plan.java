/*
 * Maps one plan from JSON and makes it Parcelable so it can be handed between components; Gson
 * uses the public no-argument constructor, CREATOR the protected Parcel one.
 */
package com.calmenix.makkitvseries.data.model.plans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A subscription plan as the plans screen lists it. */
public class Plan implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Kept as text, so a JSON number such as 4.99 arrives as the string "4.99" and no arithmetic
     * happens here; the currency travels as a separate string.
     */
    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * Filled from the JSON key pack_duration.
     */
    @Expose
    @SerializedName("pack_duration")
    private String validity;

    @Expose
    @SerializedName("description")
    private String description;

    public Plan() {
    }

    /**
     * The read order must match writeToParcel exactly, one int then five strings; adding a field
     * to one method but not the other shifts every later value.
     */
    protected Plan(Parcel in) {
        id = in.readInt();
        name = in.readString();
        price = in.readString();
        currency = in.readString();
        validity = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(currency);
        dest.writeString(validity);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel in) {
            return new Plan(in);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };

    public int getId() { return id; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getCurrency() { return currency; }
    public String getValidity() { return validity; }
    public String getDescription() { return description; }
}
