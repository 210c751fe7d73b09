/*
 * Reads an episode's id and hands it to callers as an Integer.
 */
package com.applovin.impl;

import episodes.Episode;

/** The key the player stores an episode's resume point and history under: the episode's id. */
public final class c50 {
    public static Integer b(Episode episode) {
        return episode.getId();
    }
}
