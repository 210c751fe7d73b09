/*
 * Play-button listener of an episode row; through this$1 it reaches that row, and through the row
 * the list.
 */
package adapters;

/**
 * A row's play button listener of the episode-details list, under the name R8 left; this$1 is its row.
 */
public class EpisodeAdapter$ViewHolder$PlayClickListener {
    public EpisodeAdapter.ViewHolder this$1;
}
