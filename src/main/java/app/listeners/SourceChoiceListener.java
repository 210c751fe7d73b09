/*
 * Dialog click handler that maps the chosen index to a Version label from its source list. It then
 * asks the host to play the captured media with that source.
 */
package app.listeners;

import android.content.DialogInterface;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.version.Version;

public final class SourceChoiceListener implements DialogInterface.OnClickListener {

	public final QualitySelectionCallback presenter;
	public final Media media;
	public final ArrayList sources;

	public SourceChoiceListener(QualitySelectionCallback presenter, Media media, ArrayList sources) {
		super();
		this.presenter = presenter;
		this.media = media;
		this.sources = sources;
	}

	@Override
	public final void onClick(DialogInterface dialog, int index) {
		QualitySelectionCallback playback = this.presenter;
		playback.getClass();
		// The index must lie within sources and the entry must be a Version, or get or the cast
		// throws.
		String sourceLabel = ((Version) this.sources.get(index)).label;
		playback.host.playWithSource(this.media, sourceLabel);
	}
}
