/*
 * Stream predicate that matches a Subtitle whose getName equals the stored name exactly, case
 * included; a null subtitle name throws NullPointerException.
 */
package app.player;

import java.util.function.Predicate;

import subtitles.Subtitle;

public final class SubtitleNameFilter implements Predicate
{
    public final String name;

    public SubtitleNameFilter(String name)
    {
        this.name = name;
    }

    @Override
    public final boolean test(Object o)
    {
        return ((Subtitle) o).getName().equals(name);
    }
}
