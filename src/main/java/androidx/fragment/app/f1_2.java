/*
 * Rx callbacks whose behaviour is chosen by the kind passed in. As a Consumer, kind 7 takes a
 * DownloadInfo and asks the system, through a chooser, to open the downloaded file. As an Action,
 * kind 5 refreshes the notifications held by the target's view model. The target a must be the
 * type that the matching branch casts it to, and kinds with no branch do nothing.
 */
package androidx.fragment.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.io.File;

import engine.DownloadEngine;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import app.home.AdController2;

/**
 * Project code (R8 merged it here): kind 7 opens a finished download's file in the app that
 * plays or shows its type; kind 5 (an Action) clears the home tab's notifications.
 */
public final class f1_2 implements Consumer<Object>, Action {
    public final Object a;
    public final int b;

    public f1_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void accept(Object value) {
        switch (b) {
            case 7:
                DownloadEngine engine = (DownloadEngine) a;
                DownloadInfo info = (DownloadInfo) value;
                File file = engine.fs.getFile(info.dirPath, info.fileName);
                String type = info.mimeType;
                if (type == null) {
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(engine.fs.getExtension(info.fileName));
                }
                // The file goes out as a FileProvider content URI with read permission granted, so
                // the receiving app can open it without access to the file path itself.
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(FileProvider.getUriForFile(engine.context, "com.example.app.provider", file), type == null ? "*/*" : type)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // NEW_TASK is set on the chooser as well, because the context need not be an
                    // activity; when no app can take the file, the error is only logged.
                    engine.context.startActivity(Intent.createChooser(intent, info.fileName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    Log.e("DownloadEngine", Log.getStackTraceString(e));
                }
                return;
        }
    }

    @Override
    public void run() {
        switch (b) {
            case 5:
                ((AdController2) a).viewModel.notifications.refresh();
                return;
        }
    }
}
