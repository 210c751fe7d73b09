/*
 * Binds a list of languages to chips in the home tab. A chip's click goes to
 * EpisodeOrGenreClickListener with kind 1, the language and its name. The adapter also owns what
 * the titles dialog needs: genresLiveData for the picked id, the repository whose API fetches the
 * titles, and one MediaAdapter grid shared by every chip. Each holder reaches this adapter through
 * its fragment field, which the genre observer reads.
 */
package app.ui.languages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.MediaAdapter;
import app.ui.media.EpisodeOrGenreClickListener;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.languages.Languages;
import java.util.List;

import repositories.CommentRepository;
import settings.SettingsRepository;

/**
 * The home tab's languages row (also named GenresFragment by its chips' listener): a chip opens a
 * dialog of the titles in that language.
 */
public final class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.GenresHolder> {
    /**
     * Set from outside; while it is null the row shows no chips.
     */
    public List<Languages> items;
    public Context context;
    public final FragmentActivity activity;
    public final CommentRepository repository;
    // The picked language's id, which app.ui.genres.GenresMapper turns into its titles.
    public final MutableLiveData<String> genresLiveData = new MutableLiveData<>();
    public final MediaAdapter gridAdapter;

    public LanguagesAdapter(FragmentActivity activity, CommentRepository repository, SettingsRepository settings) {
        this.activity = activity;
        this.repository = repository;
        // One grid adapter is built here and shared by every chip's dialog.
        this.gridAdapter = new MediaAdapter(activity, settings);
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public final GenresHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without attaching it, because RecyclerView adds the view itself.
        return new GenresHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_chip, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull GenresHolder holder, int position) {
        Languages language = items.get(position);
        holder.name.setText(language.getName());
        holder.itemView.setOnClickListener(new EpisodeOrGenreClickListener(holder, language.getName(), language, 1));
    }

    public final class GenresHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        /**
         * The enclosing adapter, exposed so that listeners holding only the holder can reach the
         * repository, the grid and the activity.
         */
        public final LanguagesAdapter fragment = LanguagesAdapter.this;

        public GenresHolder(View view) {
            super(view);
            name = view.findViewById(R.id.chipName);
        }
    }
}
