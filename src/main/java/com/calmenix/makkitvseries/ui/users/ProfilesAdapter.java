/*
 * A RecyclerView adapter that shows profiles, each with a name, an avatar and select, edit and
 * delete buttons. Its public fields are filled in from outside, as the load observer does, before
 * notifyDataSetChanged is called. Until profiles is set, the adapter reports zero items. Each view
 * holder keeps a reference to its adapter, so the listeners and observers built from a holder can
 * reach the adapter's context and collaborators.
 */
package com.calmenix.makkitvseries.ui.users;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import com.calmenix.makkitvseries.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import databinding.ItemProfilesBinding;

import app.handlers.ActionClickListener;
import app.handlers.DialogClickListener2;
import app.handlers.ObservableUiState;
import app.handlers.SeriesClickListener;

import java.util.List;

import prefs.AuthSession;
import profile.Profile;

import app.ui.listeners.MediaUtils;

public final class ProfilesAdapter extends RecyclerView.Adapter {

    /**
     * Optional; when null, a successful delete does not trigger a reload of the list.
     */
    public ProfileSelectionListener selectionListener;
    /**
     * Bound into every item layout as its uiState when the holder is created.
     */
    public final ObservableUiState listener;
    /**
     * Used for avatar loading and, through the holders, for toasts; it must be set before any item
     * is bound.
     */
    public Context context;
    public ProfileClickListener clickListener;
    /**
     * Null yields a count of zero, so binding never happens before the list is assigned.
     */
    public List<Profile> profiles;
    public AuthSession dataStore;
    public ApiClient session;
    public SharedPreferences.Editor preferencesEditor;

    public ProfilesAdapter(ObservableUiState containerGroup) {
        super();
        this.listener = containerGroup;
    }

    @Override
    public int getItemCount() {
        List<Profile> profileList = this.profiles;
        if (profileList != null) {
            return profileList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ProfileViewHolder holder = (ProfileViewHolder) viewHolder;
        ProfilesAdapter adapter = holder.outer;
        // RecyclerView only binds positions from 0 to getItemCount() - 1, so profiles is non-null
        // here.
        Profile item = adapter.profiles.get(position);
        ItemProfilesBinding binding = holder.binding;

        binding.nameText.setText(item.getName());

        Context context = adapter.context;
        CircularImageView avatar = binding.avatarImage;
        MediaUtils.loadImage(context, item.getImage(), avatar);

        // New listeners are created on every bind and capture the current item, so a recycled view
        // always acts on the profile it is showing.
        DialogClickListener2 clickListener =
                new DialogClickListener2(0, holder, item);
        binding.selectButton.setOnClickListener(clickListener);

        // The edit listener also gets the position as it was at bind time.
        ActionClickListener actionClickListener =
                new ActionClickListener(holder, item,
                        position);
        binding.editButton.setOnClickListener(actionClickListener);

        SeriesClickListener seriesClickListener =
                new SeriesClickListener(0, holder, item);
        binding.deleteButton.setOnClickListener(seriesClickListener);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches item views itself.
        ItemProfilesBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_profiles, parent, false);
        binding.setUiState(this.listener);
        return new ProfileViewHolder(binding);
    }

    public interface ProfileClickListener {
    }

    public interface ProfileSelectionListener {
    }

    /**
     * A non-static inner class, so each holder captures its enclosing adapter and exposes it for
     * listeners built from the holder.
     */
    public final class ProfileViewHolder extends RecyclerView.ViewHolder {
        public final ItemProfilesBinding binding;
        // Owning adapter, reachable from observers created for this holder
        public final ProfilesAdapter outer;

        public ProfileViewHolder(@NonNull ItemProfilesBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            this.outer = ProfilesAdapter.this;
        }
    }
}
