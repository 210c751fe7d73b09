package io.sentry;

import android.net.Uri;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.ChangeableParams;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.util.UUID;

import app.settings.SettingsStore;
import engine.DownloadEngine;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Project code (R8 merged it here): a finished download moves to the "move after download"
 * folder when the user has chosen one.
 */
public final class u0_2 implements Consumer<DownloadInfo> {
    public final DownloadEngine a;
    public final UUID b;

    public u0_2(DownloadEngine engine, UUID id) {
        this.a = engine;
        this.b = id;
    }

    @Override
    public void accept(DownloadInfo info) {
        SettingsStore settings = a.settings;
        if (!settings.preferences.contains(settings.context.getString(R.string.pref_key_move_after_download_in))) {
            return;
        }
        Uri dir = Uri.parse(settings.getMoveAfterDownloadPath());
        if (!dir.equals(info.dirPath)) {
            ChangeableParams params = new ChangeableParams();
            params.dirPath = dir;
            a.applyParams(b, params, false);
        }
    }
}
