/*
 * Rx observer that opens ValleVoActivity for each emitted Media, passing that Media as the "movie"
 * extra and using the context of the container held by the click handler it was built with.
 * Completion, errors and subscription do nothing, so a failed source opens no screen and shows no
 * message.
 */
package app.ui.media;

import android.content.Intent;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class MediaDetailsObserver implements Observer {
    public final LoginFormContainer.ClickListener owner;

    public MediaDetailsObserver(LoginFormContainer.ClickListener handler) {
        this.owner = handler;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable th) {
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        // Every emission must be a Media; any other type throws ClassCastException inside onNext.
        Media media = (Media) obj;
        LoginFormContainer.ClickListener handler = this.owner;
        Intent intent = new Intent(handler.container.context, ValleVoActivity.class);
        intent.putExtra("movie", media);
        handler.container.context.startActivity(intent);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }
}
