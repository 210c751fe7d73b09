/*
 * Three nested holders, each keeping only a final reference to the one outside it, so a
 * LinkViewHolder reaches the Context as adapter.dialog.context.
 */
package app.dialogs2;

import android.content.Context;

/**
 * A title's stream links in a dialog, as the ad-choice listener's VLC branch holds one of its rows
 * (row, then its adapter, then the dialog, whose context starts the player). Nothing builds one yet.
 */
public final class StreamDialog {
    /**
     * The only real state in the chain; nothing here checks it for null.
     */
    public final Context context;

    public StreamDialog(Context context) {
        this.context = context;
    }

    public static final class LinksAdapter {
        public final StreamDialog dialog;

        public LinksAdapter(StreamDialog dialog) {
            this.dialog = dialog;
        }

        public static final class LinkViewHolder {
            public final LinksAdapter adapter;

            public LinkViewHolder(LinksAdapter adapter) {
                this.adapter = adapter;
            }
        }
    }
}
