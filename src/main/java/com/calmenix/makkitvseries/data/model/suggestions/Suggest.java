/*
 * Gson model carrying a suggestion's title and message, read and written under their JSON names.
 */
package com.calmenix.makkitvseries.data.model.suggestions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Suggest {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;
}
