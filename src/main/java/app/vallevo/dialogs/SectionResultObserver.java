package app.vallevo.dialogs;

import android.view.View;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import app.model.HomeContent;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** The series' extra section: shown only when the server has titles for it. */
public final class SectionResultObserver implements Observer<HomeContent> {
    public final ValleVoActivity activity;

    public SectionResultObserver(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull HomeContent content) {
        // Null and empty lists both count as empty: 0 titles hide the section, 1 shows it.
        boolean empty = content.getRelateds() == null || content.getRelateds().isEmpty();
        activity.binding.detailsSection.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        activity.binding.detailsSection.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
    }
}
