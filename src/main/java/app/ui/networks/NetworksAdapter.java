/*
 * Binds a list of Network items into a RecyclerView row of chips, each showing a name and a logo
 * loaded through MediaUtils.loadImage. The items and context fields are assigned from outside and
 * must both be set before binding; a null items list simply shows no rows.
 */
package app.ui.networks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.networks.Network;

import java.util.List;

/**
 * The home tab's networks row: each network's logo and name.
 */
public final class NetworksAdapter extends RecyclerView.Adapter<NetworksAdapter.ViewHolder> {
    public List<Network> items;
    public Context context;

    @Override
    public final int getItemCount() {
        // Null items count as zero rows, so the adapter can be attached before any data arrives.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_chip, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Network network = items.get(position);
        holder.name.setText(network.getName());
        // Visibility is set on every bind, so a recycled chip never keeps the state of the item it
        // showed before.
        holder.logo.setVisibility(View.VISIBLE);
        MediaUtils.loadImage(context, network.getLogoUrl(), holder.logo);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.chipImage);
            name = view.findViewById(R.id.chipName);
        }
    }
}
