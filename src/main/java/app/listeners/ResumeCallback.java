/*
 * Feeds each server resume value into a fresh ResumeProgressObserver for the same row and episode.
 * The row's progress display then has one code path, whichever source the record came from.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.model.media.Resume;

import episodes.Episode;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The server's resume record of one episode row: shown as the local record is (ResumeProgressObserver).
 * A failed lookup leaves the row as it is.
 */
public final class ResumeCallback implements Observer<Resume> {
    public final EpisodeAdapter.ViewHolder holder;
    public final Episode episode;

    public ResumeCallback(EpisodeAdapter.ViewHolder holder, Episode episode) {
        this.holder = holder;
        this.episode = episode;
    }

    /**
     * The disposable is not kept, so the request cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Resume resume) {
        new ResumeProgressObserver(holder, episode).onChanged(resume);
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onComplete() {
    }
}
