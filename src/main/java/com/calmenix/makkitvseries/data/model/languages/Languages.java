/*
 * Maps one language entry, reading its numeric JSON id into languageId and its name as text.
 */
package com.calmenix.makkitvseries.data.model.languages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Languages {

    @Expose
    @SerializedName("id")
    private int languageId;

    @Expose
    @SerializedName("name")
    private String name;

    public int getLanguageId() { return languageId; }
    public String getName() { return name; }
}
