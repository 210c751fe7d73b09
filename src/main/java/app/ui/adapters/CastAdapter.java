/*
 * RecyclerView adapter that lists cast members, each row showing a photo, a name and a character.
 * setCasts supplies the list by swapping the whole list and redrawing; until it is called the
 * adapter reports no rows. Binding reads the cast source setting to decide both how the photo URL
 * is formed and whether a tap opens the details screen. The photo is then loaded with Glide. Rows
 * reach the adapter through outer(), so their click listener can use its context.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemCastBinding;

import util.GlideRequest;
import util.GlideRequests;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.credits.Cast;
import com.bumptech.glide.Glide;

import settings.SettingsRepository;

import java.util.List;

public final class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder>
{

    public final SettingsRepository prefs;
    public final Context context;
    /**
     * Null until setCasts is called; getItemCount counts null as zero rows, so binding is never
     * asked for a position before a list exists.
     */
    public List<Cast> casts;

    public CastAdapter(SettingsRepository prefs, Context context) {
        this.prefs = prefs;
        this.context = context;

    }

    /**
     * Keeps a reference to the caller's list, not a copy, and redraws every row, since no per-item
     * change is computed.
     */
    public void setCasts(List<Cast> casts) {
        this.casts = casts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (casts != null) ? casts.size() : 0;
    }

    @NonNull
    @Override
    public CastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemCastBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_cast, parent, false);
        return new CastViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CastViewHolder holder, int position) {
        Cast cast = casts.get(position);
        // A non-null source other than "IMDB" treats the profile path as a full URL. A null or
        // "IMDB" source prefixes the image base URL, so base B and path /a.jpg give B/a.jpg.
        String path = (prefs.getSettings().getCastSource() != null && !prefs.getSettings().getCastSource().equals("IMDB"))
                ? cast.getProfilePath()
                : prefs.getSettings().getImageBaseUrl()+cast.getProfilePath();

        String name = cast.getName();
        // This repeats the test above; CastClickListener opens details only when it is false, that
        // is, for a null or "IMDB" source.
        boolean isTmdbSource = (prefs.getSettings().getCastSource() != null && !prefs.getSettings().getCastSource().equals("IMDB"));

        ((GlideRequest) ((GlideRequests) Glide.with(context))
                .asBitmap()
                .load(path))
                .optionalCenterCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(holder.binding.castImage);

        // A new listener is made on every bind so it carries this row's cast and flag, because
        // holders are reused for other positions.
        holder.binding.castContainer.setOnClickListener(new CastClickListener(holder, isTmdbSource, cast));

        holder.binding.castName.setText(name);
        holder.binding.castCharacter.setText(cast.getCharacter());

    }

    public final class CastViewHolder extends RecyclerView.ViewHolder {
        public final ListItemCastBinding binding;
        // The adapter's context under the name the cast row's typed click listener uses.
        public final Context context = CastAdapter.this.context;

        public CastViewHolder(@NonNull ListItemCastBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * Lets CastClickListener reach the adapter's context to start the details screen.
         */
        CastAdapter outer() {
            return CastAdapter.this;
        }
    }
}
