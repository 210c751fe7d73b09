package com.applovin.impl;

import episodes.Episode;

/** An episode's id, as the episode lists hand it to the player (an R8-outlined getter). */
public final class c50 {

    private c50() {
    }

    public static Integer b(Episode episode) {
        return episode.getId();
    }
}
