/*
 * Maps one network entry from JSON with its id, name and logo path.
 */
package com.calmenix.makkitvseries.data.model.networks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Network {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Filled from the JSON key logo_path; null if that key is missing.
     */
    @Expose
    @SerializedName("logo_path")
    private String logoUrl;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getLogoUrl() { return logoUrl; }

    // The browse screens' pickers list genres and networks by name.
    @Override
    public String toString() { return name; }
}
