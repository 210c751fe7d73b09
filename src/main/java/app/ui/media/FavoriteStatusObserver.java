/*
 * Updates the favourite control on a media detail screen from a server status reply. Status 1 sets
 * the container's isFavorite flag and shows the in-favourite icon with the "added" text. Any other
 * status clears the flag and shows the add icon and its text again. The flag lives on the
 * container, and the views come from the owning ClickListener's binding.
 */
package app.ui.media;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.MediaDetailBinding;

import com.calmenix.makkitvseries.R;

import org.jetbrains.annotations.NotNull;

import status.StatusResponse;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

@SuppressWarnings("ALL")
public final class FavoriteStatusObserver implements Observer {
    public final LoginFormContainer.ClickListener owner;
    public FavoriteStatusObserver(LoginFormContainer.ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        StatusResponse s = (StatusResponse) o;
        LoginFormContainer.ClickListener c = owner;
        // Only exactly 1 counts as a favourite; 0, negative numbers and any other code take the
        // not-favourite branch.
        if (s.getStatus() == 1) {

            c.container.isFavorite = true;
            MediaDetailBinding b = c.binding;
            ImageView favoriteIcon = b.favoriteIcon;
            favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
            TextView favoriteText = b.favoriteText;
            LoginFormContainer lc = c.container;
            Context localizedContext = lc.context;
            // getText keeps any styling in the string resource, unlike getString.
            CharSequence a = localizedContext.getText(R.string.added_mylist);
            favoriteText.setText(a);

        } else {

            c.container.isFavorite = false;
            MediaDetailBinding b = c.binding;
            ImageView favoriteIcon = b.favoriteIcon;
            favoriteIcon.setImageResource(R.drawable.add_from_queue);
            TextView favoriteText = b.favoriteText;
            LoginFormContainer lc = c.container;
            Context localizedContext = lc.context;
            CharSequence a = localizedContext.getText(R.string.add_to_my_list_player);
            favoriteText.setText(a);
        }
    }

    /**
     * On an error the flag, icon and text keep their previous state.
     */
    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
