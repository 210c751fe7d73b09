package app.ui.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.home.AdController2;
import app.repository.AuthRepository;

import com.calmenix.makkitvseries.data.model.featureds.Featured;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import prefs.AuthSession;
import repositories.CommentRepository;
import settings.SettingsRepository;

/**
 * The featured carousel under the names its listeners reach it by: LoginFormContainer extends it,
 * and its card holder (LoginFormContainer.ClickListener) extends the holder types below.
 */
public abstract class MediaDetailFragment extends RecyclerView.Adapter<LoginFormContainer.ClickListener> {
    public List<Featured> items;
    public Context context;
    public SharedPreferences preferences;
    public CommentRepository commentRepository;
    public AuthSession sessionManager;
    public SettingsRepository settingsRepository;
    public AuthSession authSession;
    public ApiClient apiClient;
    public AuthRepository authRepository;
    public AdController2 homeFragment;
    public CommentRepository mediaCache;
    public boolean isFavorite;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The card holder as the play and ad listeners name it; its fields are the carousel under their names. */
    public abstract static class MediaActionHandler extends RecyclerView.ViewHolder {
        public final LoginFormContainer container;

        public MediaActionHandler(LoginFormContainer container, @NonNull View itemView) {
            super(itemView);
            this.container = container;
        }
    }

    public abstract static class ClickListener extends MediaActionHandler {
        public ClickListener(LoginFormContainer container, @NonNull View itemView) {
            super(container, itemView);
        }
    }
}
