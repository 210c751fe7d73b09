/*
 * Minimal holder around a given view; the media grid uses it for unknown view types.
 */
package app.ui.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
