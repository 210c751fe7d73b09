/*
 * RecyclerView adapter that shows each string in items as a bare TextView row, bound by position.
 * The public fields hold the screen, its settings and the media request. The nested click handlers
 * reach them through their reference to the enclosing adapter.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.listeners.PlayerActivity;
import mediamodels.MediaModel;
import settings.SettingsRepository;

/** The rows of the player's bottom sheet: one line of text each. */
public class DownloadController extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are read straight from this list; nothing here notifies the adapter, so a caller that
     * changes the list must do so.
     */
    public final List<String> items = new ArrayList<>();

    // The screen, its settings and the request a picked source builds, under the names the
    // sheet's source listeners use.
    public Context context;
    public Context activity;
    public PlayerActivity playerActivity;
    public PlayerActivity player;
    public SettingsRepository settings;
    public SettingsRepository settingsRepository;
    public MediaModel playbackRequest;
    public MediaModel lastRequest;

    /** A source row's click, for the listeners that play or resolve it. */
    public class StreamClickHandler {
        /**
         * Both fields point at the same enclosing adapter, so a handler can exist only through an
         * adapter instance.
         */
        public final DownloadController outer = DownloadController.this;
        public final DownloadController downloadController = DownloadController.this;
    }

    /** A quality row's click, for the listener that plays the picked quality. */
    public class DownloadClickHandler {
        public final DownloadController outer = DownloadController.this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the row
        // has no layout params or styling of its own.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    /**
     * The position passed in lies in 0..getItemCount()-1, so the list read stays in range as long
     * as items is not changed without a notify.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
