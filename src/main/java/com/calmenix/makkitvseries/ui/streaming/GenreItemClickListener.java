/*
 * Click handler for a genre list row: it opens the streaming details activity for that row's
 * media, using the adapter's context to build and start the intent.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

public final class GenreItemClickListener implements View.OnClickListener
{
	public final StreamingGenresAdapter.ItemViewHolder holder;
	public final Media media;
	
	public GenreItemClickListener(final StreamingGenresAdapter.ItemViewHolder holder, final Media media) {
		this.holder = holder;
		this.media = media;
	}
	
	@Override
	public final void onClick(final View view) {
		final int d = StreamingGenresAdapter.ItemViewHolder.ZERO;
		final StreamingGenresAdapter.ItemViewHolder holder = this.holder;
		holder.getClass();
		final Intent intent = new Intent(holder.adapter.context, StreamingetailsActivity.class);
		// The whole media object travels in the extra keyed "movie"; the receiving screen must
		// read that same key.
		intent.putExtra("movie", this.media);
		holder.adapter.context.startActivity(intent);
	}
}
