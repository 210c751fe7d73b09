/*
 * Receives a subtitle list but only reacts to failure: onError shows a short toast with the
 * empty-subtitles string. onNext only casts its element, and subscription and completion are
 * ignored, so a stream that succeeds has no visible effect.
 */
package app.player;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import subtitles.SubtitleItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class EmptySubtitleSubscriber implements Observer {

    public final EasyPlexMainPlayer player;

    public EmptySubtitleSubscriber(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public final void onNext(Object t) {

        // The unchecked cast checks only that the element is a List. The element types inside are
        // not checked.
        List<SubtitleItem> subtitles = (List<SubtitleItem>) t;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(@NotNull Throwable e) {
        Toast.makeText(player, R.string.substitles_empty, Toast.LENGTH_SHORT).show();
    }
    @Override
    public final void onComplete() {

    }
}
