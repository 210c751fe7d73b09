package app.dialogs2;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResumeItemBinding;
import app.home.AdController2;
import app.listeners.ClickHandler;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import prefs.AuthSession;
import repositories.CommentRepository;
import settings.SettingsRepository;

/**
 * The home tab's continue-watching row, filled from the local watch history.
 */
public final class MediaHomePresenter extends RecyclerView.Adapter<MediaHomePresenter.MediaHomeListener> {
    public final Context context;
    public final SettingsRepository settingsRepository;
    public final AuthSession authSession;
    // Whose subscription the play gate reads.
    public final AuthSession statusRepository;
    public final CommentRepository repository;
    public final AdController2 fragment;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public List<History> history;
    // The web-view ad's countdown while the gate shows it.
    public CountDownTimer countdownTimer;

    public MediaHomePresenter(Context context, SettingsRepository settingsRepository, AuthSession authSession,
            CommentRepository repository, AdController2 fragment) {
        this.context = context;
        this.settingsRepository = settingsRepository;
        this.authSession = authSession;
        this.statusRepository = authSession;
        this.repository = repository;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return history != null ? history.size() : 0;
    }

    @NonNull
    @Override
    public final MediaHomeListener onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaHomeListener(this, ResumeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull MediaHomeListener holder, int position) {
        History item = history.get(position);
        holder.binding.title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        MediaUtils.loadImage(context, item.getBackdropPath() != null ? item.getBackdropPath() : item.getPosterPath(), holder.binding.image);
        holder.binding.getRoot().setOnClickListener(new ClickHandler(2, holder, item));
        holder.binding.getRoot().setOnLongClickListener(new HistoryLongClickListener(holder, item));
    }

    public static final class MediaHomeListener extends RecyclerView.ViewHolder {
        public final MediaHomePresenter presenter;
        public final ResumeItemBinding binding;

        public MediaHomeListener(MediaHomePresenter presenter, ResumeItemBinding binding) {
            super(binding.getRoot());
            this.presenter = presenter;
            this.binding = binding;
        }

        /**
         * Past the gate: the title's details screen, which holds its play path, by its type.
         */
        public final void openHistory(History history) {
            Class<?> screen = "serie".equals(history.getType()) ? ValleVoActivity.class
                    : "anime".equals(history.getType()) ? AnimeDetailsActivity.class : MovieDetailsActivity.class;
            Intent intent = new Intent(presenter.context, screen);
            intent.putExtra("movie", history);
            presenter.context.startActivity(intent);
        }
    }
}
