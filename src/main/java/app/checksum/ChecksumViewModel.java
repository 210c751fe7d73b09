/*
 * Computes the MD5 and SHA-256 of one file as two independent Singles that start together when
 * calculate runs. Each state is set to CALCULATION and announced before its work starts. Results
 * and errors reach their callbacks on the main thread, and both subscriptions stay in disposables
 * until the view model is cleared.
 */
package app.checksum;

import androidx.lifecycle.ViewModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import app.callbacks.AnalyticsCallback;
import app.callbacks.CallbackDispatcher;
import app.callbacks.SubtitleUpdateHandler;
import app.callbacks.SwitchingCallback;
import download.HttpUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Works out a file's checksums in the background; the results land in info through the
 * callbacks (CallbackDispatcher/AnalyticsCallback for MD5, SubtitleUpdateHandler/SwitchingCallback
 * for SHA-256).
 */
public final class ChecksumViewModel extends ViewModel {

    public final ChecksumInfo info = new ChecksumInfo();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void calculate(File file) {
        info.md5State = ChecksumInfo.State.CALCULATION;
        info.notifyPropertyChanged(13);
        disposables.add(digest("MD5", file)
                .subscribe(new CallbackDispatcher(this, 1), new AnalyticsCallback(this, 1)));
        info.sha256State = ChecksumInfo.State.CALCULATION;
        info.notifyPropertyChanged(24);
        // Each digest opens and reads the file separately, so the file is read twice. A second
        // call to calculate starts two more digests without disposing the first pair.
        disposables.add(digest("SHA-256", file)
                .subscribe(new SubtitleUpdateHandler(this, 1), new SwitchingCallback(this, 1)));
    }

    private static Single<String> digest(String algorithm, File file) {
        // A null digest becomes an IOException, and a missing file fails at FileInputStream, so
        // both reach the error callback. The stream is closed in either case.
        return Single.fromCallable(() -> {
                    try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(file))) {
                        String digest = HttpUtils.computeDigest(algorithm, in);
                        if (digest == null) {
                            throw new IOException("Unable to read " + file);
                        }
                        return digest;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onCleared() {
        // clear disposes any digests still running, so none of their callbacks run after the view
        // model is gone.
        disposables.clear();
    }
}
