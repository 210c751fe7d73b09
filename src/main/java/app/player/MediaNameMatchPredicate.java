/*
 * Name filter for MediaSubtitleObserver's stream lookup: true only when the Subtitle's name equals
 * name exactly; a null subtitle name throws NullPointerException.
 */
package app.player;

import java.util.function.Predicate;

import subtitles.Subtitle;

public final class MediaNameMatchPredicate implements Predicate {

    public final String name;

    public MediaNameMatchPredicate(String str) {

        this.name = str;

    }

    @Override
    public boolean test(Object obj) {

        String target = name;
        return  ((Subtitle) obj).getName().equals(target);

    }
}
