/*
 * Lists subtitles as single-line rows and, on a tap, gets the chosen one to the player screen.
 * Fields are set from outside before use: subtitles feeds the rows, and context must be the player
 * activity. The row holder's manager field lets per-file helpers reach that context. Zipped
 * subtitles are downloaded and unpacked before the player is told; plain ones are handed over by
 * URL.
 */
package app.listeners;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.ui.listeners.SubtitleDownloadTask;
import subtitles.Subtitle;

/**
 * The subtitle panel of the player: the current source's subtitles by language. A tap fetches the
 * subtitle (from its archive when zipped) into the app's files, then the media plays on with it.
 */
public class SubtitleManager extends RecyclerView.Adapter<SubtitleManager.SubtitleCallback> {

    public List<Subtitle> subtitles;
    // The player screen.
    public Context context;
    // The same screen under the name the subtitle load task uses; taken from context when rows bind.
    public Context playerActivity;
    // The fetched subtitle's local URI, which the load task reloads the player with.
    public String subtitleUri;

    @NonNull
    @Override
    public SubtitleCallback onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new SubtitleCallback(row);
    }

    @Override
    public void onBindViewHolder(@NonNull SubtitleCallback holder, int position) {
        // Copied on every bind, so playerActivity matches context once any row has been bound.
        playerActivity = context;
        ((TextView) holder.itemView).setText(subtitles.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty panel rather than failing.
        return subtitles == null ? 0 : subtitles.size();
    }

    public final class SubtitleCallback extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Exposes the enclosing adapter, which SrtUnzipConsumer uses to reach its context.
         */
        public final SubtitleManager manager = SubtitleManager.this;

        SubtitleCallback(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            // The row may already be gone from the adapter or not yet laid out; such a tap is
            // ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Subtitle subtitle = subtitles.get(position);
            String type = subtitle.getType();
            String directory = String.valueOf(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()));
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) context;
            // The panel closes before either path, so it is gone even while a zipped subtitle is
            // still downloading.
            player.hideSubtitlesLayout();
            // A zipped subtitle is unpacked as 1.<type> beside the archive, then plays from there.
            if (subtitle.getZip() == 1) {
                new SubtitleDownloadTask(directory + "/subs.zip", file -> {
                    // Runs before playDownloadedSubtitle, so the player is asked for the file only
                    // after the handler has been given it.
                    new SubtitleDownloadHandler(0, this, type).onFileDownloaded(file);
                    player.playDownloadedSubtitle(subtitle.getName(), type);
                }).execute(subtitle.getUrl());
            } else {
                player.playWithSubtitle(subtitle.getName(), subtitle.getUrl());
            }
        }
    }
}
