/*
 * Sets the my-list control of a LoginFormContainer row from a status reply. Status 1 shows the
 * added label and the in-favourite icon and sets the fragment's isLoggedIn to true. Any other
 * status shows the add label and icon and sets it to false. Errors, completion and subscription
 * are ignored, so a failed request leaves the control as it was.
 */
package app.ui.media;

import com.calmenix.makkitvseries.R;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import status.StatusResponse;

public final class FavoriteStateObserver implements Observer {
    public final LoginFormContainer.ClickListener owner;

    public FavoriteStateObserver(LoginFormContainer.ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onNext(@NotNull Object value) {
        StatusResponse state = (StatusResponse) value;
        if (state.getStatus() == 1) {
            this.owner.owner.isLoggedIn = true;
            this.owner.holder.myListLabel.setText(this.owner.owner.context.getText(R.string.added_mylist));
            this.owner.holder.myListIcon.setImageResource(R.drawable.ic_in_favorite);
        } else {
            this.owner.owner.isLoggedIn = false;
            this.owner.holder.myListIcon.setImageResource(R.drawable.add_from_queue);
            this.owner.holder.myListLabel.setText(this.owner.owner.context.getText(R.string.add_to_my_list_player));
        }

    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }
}
