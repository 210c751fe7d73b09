/*
 * A spinner item whose toString returns its name, so an adapter that shows toString displays the
 * name. custom can be set after creation, but the name can't.
 */
package filter;

/**
 * One entry of the add-download dialog's user-agent spinner; custom marks the stored one that the
 * presets lack.
 */
public class FilterOption {
    public final String name;
    public boolean custom;

    public FilterOption(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
