/*
 * Holds the context and the title name that the episode rows read; each ViewHolder reaches them
 * through its this$0 list.
 */
package adapters;

import android.content.Context;

/**
 * The episode-details screen's episode list, as far as its play listener (PickerDialogClickListener
 * case 1) reads it: the context and the title its rows belong to.
 */
public class EpisodeAdapter {
    public Context context;
    public String mediaName;

    /** A row of the list; this$0 is its list, under the name R8 left. */
    public static class ViewHolder {
        public EpisodeAdapter this$0;
    }
}
