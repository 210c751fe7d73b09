/*
 * Binds each collection's name into a chip row and gives each chip a picker click listener built
 * from the holder, the name and the collection. The adapter's public fields are set from outside
 * and reached through the holder's adapter reference.
 */
package app.ui.collections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.collections.MediaCollection;
import com.calmenix.makkitvseries.ui.streaming.PickerDialogClickListener;

import java.util.List;

import app.ui.listeners.ObservableFlags;

import repositories.CommentRepository;
import settings.SettingsRepository;

/**
 * The home tab's collections row; a tap shows the collection's titles in a grid.
 */
public final class CollectionsAdapter extends RecyclerView.Adapter<CollectionsAdapter.ViewHolder> {
    public List<MediaCollection> items;
    public Context context;
    // What the collection's grid is built with.
    public CommentRepository repository;
    public ObservableFlags itemListener;
    public SettingsRepository settingsRepository;
    // The id of the collection whose titles the grid shows.
    public final MutableLiveData<String> collectionId = new MutableLiveData<>();

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, since RecyclerView adds the row
        // itself.
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_chip, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaCollection collection = items.get(position);
        holder.name.setText(collection.getName());
        // A fresh listener is made on every bind, so a recycled holder always carries the
        // collection now at its position.
        holder.itemView.setOnClickListener(new PickerDialogClickListener(holder, collection.getName(), collection, 2));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the owning adapter, so code handed only the holder can reach the adapter's
         * repository, flags and collectionId.
         */
        public final CollectionsAdapter this$0;
        public final TextView name;

        public ViewHolder(CollectionsAdapter adapter, View view) {
            super(view);
            this$0 = adapter;
            name = view.findViewById(R.id.chipName);
        }
    }
}
