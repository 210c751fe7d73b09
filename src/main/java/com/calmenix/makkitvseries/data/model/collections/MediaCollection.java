/*
 * Holds a collection's numeric id and name as Gson reads them from the id and name keys; it has no
 * setters and is not parcelable.
 */
package com.calmenix.makkitvseries.data.model.collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaCollection {

    @Expose
    @SerializedName("id")
    private int collectionId;

    @Expose
    @SerializedName("name")
    private String name;

    public int getCollectionId() { return collectionId; }
    public String getName() { return name; }
}
