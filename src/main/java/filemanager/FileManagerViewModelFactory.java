/*
 * Gives ViewModelProvider a way to build FileManagerViewModel, which has no no-argument
 * constructor, from the context, config and root path stored at construction. A request for any
 * class that FileManagerViewModel can't be assigned to is rejected with an
 * IllegalArgumentException.
 */
package filemanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager.FileManagerConfig;

/**
 * Provides a {@link ViewModel} for the File Manager module.
 */
public final class FileManagerViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Context context;
    public final FileManagerConfig config;
    public final String rootPath;

    public FileManagerViewModelFactory(@NonNull Context context, FileManagerConfig config, String rootPath) {
        this.context = context;
        this.config = config;
        this.rootPath = rootPath;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts a request for FileManagerViewModel itself or for a supertype
        // such as ViewModel.
        if (modelClass.isAssignableFrom(FileManagerViewModel.class)) {
            return (T) new FileManagerViewModel(context, config, rootPath);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
