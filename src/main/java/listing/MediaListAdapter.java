package listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.paypal.pyplcheckout.ui.feature.home.customviews.h0_2;

import java.util.ArrayList;
import java.util.List;

import databinding.ItemMediaBinding;
import prefs.AuthSession;
import repositories.CommentRepository;

/**
 * A list of titles on the item_media card: each row shows how far the signed-in user got in the
 * title on this device (h0_2 kind 2 reads the title's resume row).
 */
public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.ItemViewHolder> {
    public List<Media> items = new ArrayList<>();
    public Context context;
    public final AuthSession authManager;
    public final CommentRepository repository;

    public MediaListAdapter(Context context, AuthSession authManager, CommentRepository repository) {
        this.context = context;
        this.authManager = authManager;
        this.repository = repository;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Media media = items.get(position);
        if (holder.resumeData != null) {
            holder.resumeData.removeObserver(holder.resumeObserver);
            holder.resumeData = null;
            holder.resumeObserver = null;
        }
        if (media.getId() != null && context instanceof LifecycleOwner) {
            holder.resumeData = repository.resumeDao.getResumeById(Integer.parseInt(media.getId()));
            holder.resumeObserver = new h0_2(holder, 2);
            holder.resumeData.observe((LifecycleOwner) context, holder.resumeObserver);
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding binding;
        public final MediaListAdapter outer;
        LiveData resumeData;
        Observer<?> resumeObserver;

        public ItemViewHolder(ItemMediaBinding binding, MediaListAdapter outer) {
            super(binding.getRoot());
            this.binding = binding;
            this.outer = outer;
        }
    }
}
