package injection;

import android.content.Context;

import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.DataRepository;

/** Hands out the download manager's repository (bookmarks, downloads) from the application context. */
public final class Injector {
    private Injector() {
    }

    public static DataRepository provideRepository(Context context) {
        return DataRepository.getInstance(context.getApplicationContext());
    }
}
