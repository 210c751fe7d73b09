/*
 * Holds a title and a message mapped to the JSON keys of the same names.
 */
package com.calmenix.makkitvseries.data.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Report {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;
}
