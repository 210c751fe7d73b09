/*
 * Shows cast members in a RecyclerView. Each row is bound through a CastItemBinding with the
 * person's name, a profile image loaded by MediaUtils and a click listener on its button. The
 * context and casts fields are public and are filled from outside. Both must be assigned before
 * any row is bound.
 */
package app.ui.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.data.model.credits.Cast;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import app.databinding.CastItemBinding;
import app.ui.listeners.MediaUtils;

@SuppressWarnings("ALL")
public final class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {
    public Context context;
    public List<Cast> casts;

    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before casts is set.
        return casts != null ? this.casts.size() : 0;
    }


    @NonNull
    @Override
    public CastViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        final CastItemBinding itemBinding = CastItemBinding.inflate(mInflater, parent, false);
        return new CastViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final CastViewHolder holder, int position) {
        CastAdapter adapter = CastAdapter.this;
        // The position runs from 0 to getItemCount() minus 1, so casts must not shrink unless the
        // adapter is notified.
        Cast cast = adapter.casts.get(position);
        CastItemBinding binding = holder.binding;
        binding.name.setText(cast.getName());
        Context c = adapter.context;
        CircularImageView image;
        MediaUtils.loadImage(c, cast.getProfilePath(), image = binding.image);
        // A new listener is built on every bind, so a recycled row carries the cast entry of its
        // current position, not a stale one.
        com.paypal.pyplcheckout.ui.feature.home.adapters.a_2 authClick = new com.paypal.pyplcheckout.ui.feature.home.adapters.a_2(3,holder, cast);
        binding.button.setOnClickListener(authClick);
    }


    public final class CastViewHolder extends RecyclerView.ViewHolder {
        public final CastItemBinding binding;

        public CastViewHolder(@NonNull CastItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
