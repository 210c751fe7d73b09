/*
 * Stream filter used by EpisodeSubtitleObserver: accepts a Subtitle whose name equals name
 * exactly, case included; a Subtitle with a null name throws NullPointerException.
 */
package app.player;

import java.util.function.Predicate;

import subtitles.Subtitle;

public final class EpisodeNameMatchPredicate implements Predicate {

    public final String name;

    public EpisodeNameMatchPredicate(String str) {

        this.name = str;

    }

    @Override
    public boolean test(Object obj) {

        String target = name;
        return  ((Subtitle) obj).getName().equals(target);

    }
}
