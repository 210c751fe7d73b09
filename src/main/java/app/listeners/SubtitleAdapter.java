/*
 * Binds a list of media sources into two-line rows. The main line shows the server and language,
 * and the secondary line appears only for sources whose supported-hosts value is 1. Tapping the
 * main text hands the holder and source to MultiActionClickListener with action 1. Fields are
 * public and set from outside, and listeners reach them through the view holder.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import mediamodels.MediaModel;
import settings.SettingsRepository;
import app.databinding.TextPairBinding;
import app.sources.MediaSourceItem;

import java.util.List;

public final class SubtitleAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    public List<MediaSourceItem> items;
    public Context context;
    public SettingsRepository mediaSession;
    public PlayerActivity player;
    /**
     * Written by QualityListener2 when a cast starts.
     */
    public MediaModel currentMedia;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(TextPairBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent, false
                                 ));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, int position) {
        var holder = (ViewHolder) _holder;
        // Reads the list through the holder's adapter, which is this same adapter.
        var list = holder.adapter.items;

        var item = list.get(position);
        var binding = holder.binding;
        // For example, server "S1" and language "EN" display as "S1 - EN".
        binding.primaryText.setText(item.getServer() + " - " + item.getLang());

        // Any value other than 1 hides the secondary text and removes its space from the row.
        if (item.getSupportedHosts() == 1)
            binding.secondaryText.setVisibility(View.VISIBLE);
        else
            binding.secondaryText.setVisibility(View.GONE);


        // A new listener is set on each bind and replaces the one left from the row's previous
        // item.
        binding.primaryText.setOnClickListener(
                new MultiActionClickListener(
                        1, holder, item
                ));

    }
    @Override
    public int getItemCount() {
        var list = items;
        return list != null ? list.size() : 0;
    }
    public final class ViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, reachable by listeners that only hold the view holder.
        public final SubtitleAdapter adapter = SubtitleAdapter.this;
        // The same adapter under the name the source chooser's listener uses.
        public final SubtitleAdapter parent = SubtitleAdapter.this;
        public final TextPairBinding binding;

        public ViewHolder(@NonNull TextPairBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
