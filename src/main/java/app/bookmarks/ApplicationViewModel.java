/*
 * Android view model that gets the data repository from the injector once, when it is built, and
 * exposes it as a public final field for the screen that owns the model.
 */
package app.bookmarks;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import data.AppRepository;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.DataRepository;
import injection.Injector;

public final class ApplicationViewModel extends AndroidViewModel {

  public final DataRepository repository;

  public ApplicationViewModel(@NonNull Application application) {
    super(application);
    repository = Injector.provideRepository(application);
  }
}
