/*
 * RecyclerView adapter that shows networks as logo tiles. addCategories copies the given list and
 * rebinds everything, and getItemCount returns 0 while no list has been set. Each row inflates
 * row_item_category, loads the network logo through MediaUtils, and gets a d_2 click listener
 * built from the holder and the network. The adapter also holds a paging config, a selectedLabel
 * LiveData and a sectionAdapter, which NetworkListChangeObserver reaches through the holder's
 * ownerAdapter.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PaymentItemBaseBinding;

import app.ui.listeners.MediaUtils;
import app.ui.media.MediaListAdapter;

import playback.PlaybackEventData.Config;
import repositories.CommentRepository;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.networks.Network;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.d_2;

import java.util.ArrayList;
import java.util.List;
import playback.PlaybackEventData;

public final class NetworkCategoryAdapter extends RecyclerView.Adapter {
    /**
     * The constructor does not set this field. It is passed to MediaUtils.loadImage on every bind
     * and to the grid layout in NetworkListChangeObserver.
     */
    public Context context;
    public CommentRepository binding;
    public final Config cardConfig;
    public final MutableLiveData<String> selectedLabel;
    public List<Network> networks;
    /**
     * This class never sets it. NetworkListChangeObserver submits lists to it and attaches it to a
     * RecyclerView.
     */
    public MediaListAdapter sectionAdapter;

    public NetworkCategoryAdapter() {
        this.selectedLabel = new MutableLiveData<>();
        // Pages hold 12 items, with prefetching 12 items from the loaded edge, a first load of 12,
        // and no null placeholders.
        Config.Builder builder = new Config.Builder();
        builder.placeholdersEnabled = false;
        builder.setPageSize(12);
        builder.prefetchDistance = 12;
        builder.initialLoadSize = 12;
        this.cardConfig = builder.build();
    }

    @Override
    public final int getItemCount() {
        List<Network> list = this.networks;
        // While addCategories has not run, the count is 0, so the RecyclerView shows nothing and
        // never calls onBindViewHolder.
        int n = list != null ? list.size() : 0;
        return n;
    }

    @Override
    public final @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int n) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Passing false keeps the inflated row detached, because the RecyclerView attaches it
        // itself.
        PaymentItemBaseBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.row_item_category, viewGroup, false, null);
        NetworkViewHolder holder = new NetworkViewHolder(itemBinding);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        NetworkViewHolder h = (NetworkViewHolder) holder;
        // This line only runs once networks is non-null, since the count is 0 before that.
        Network network = this.networks.get(i);
        PaymentItemBaseBinding binding = h.binding;
        ImageView imageview = binding.categoryImage;
        MediaUtils.loadImage(this.context, network.getLogoUrl(), imageview);
        d_2 click_listener = new d_2(1, h, network);
        binding.itemContainer.setOnClickListener(click_listener);
    }

    public final class NetworkViewHolder extends RecyclerView.ViewHolder {
        public final PaymentItemBaseBinding binding;

        public NetworkViewHolder(@NonNull PaymentItemBaseBinding paymentItemBaseBinding) {
            super(paymentItemBaseBinding.getRoot());
            this.binding = paymentItemBaseBinding;
        }

        /** The adapter that created this holder. */
        public NetworkCategoryAdapter ownerAdapter() {
            // The holder is an inner class, so the qualified this returns the adapter instance
            // that created it.
            return NetworkCategoryAdapter.this;
        }
    }

    public final void addCategories(List<? extends Network> categories) {
        // The list is copied, so later changes to the caller's list do not reach the adapter until
        // the next call.
        this.networks = new ArrayList<>(categories);
        notifyDataSetChanged();
    }
}
