/*
 * Wraps one JSON object holding a genres array and a networks array, each parsed element by
 * element into Genre and Network.
 */
package com.calmenix.makkitvseries.data.model.genres;

import com.calmenix.makkitvseries.data.model.networks.Network;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The genres (and networks) list of the browse and player pickers. */
public class GenresByID {

    /**
     * Null, not empty, when the key is absent.
     */
    @Expose
    @SerializedName("genres")
    private List<Genre> genres;

    @Expose
    @SerializedName("networks")
    private List<Network> networks;

    public List<Genre> getGenres() { return genres; }
    public List<Network> getNetworks() { return networks; }
}
