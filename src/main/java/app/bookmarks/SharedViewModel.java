/*
 * Android view model that gets the data repository from the injector when it is built.
 * SubtitleDownloadHandler.apply reaches the bookmark DAO through this field to insert a bookmark.
 */
package app.bookmarks;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import data.AppRepository;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.DataRepository;
import injection.Injector;

public final class SharedViewModel extends AndroidViewModel {

  public final DataRepository repository;

  public SharedViewModel(@NonNull Application application) {
    super(application);
    repository = Injector.provideRepository(application);
  }
}
