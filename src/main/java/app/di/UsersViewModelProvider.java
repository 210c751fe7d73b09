/*
 * Makes a ProfilesAdapter with its own new ObservableUiState on each get(). The adapter therefore
 * shares no state with the instance AdHelperProvider creates.
 */
package app.di;

import app.handlers.ObservableUiState;
import com.calmenix.makkitvseries.ui.users.ProfilesAdapter;

public final class UsersViewModelProvider implements dagger.internal.Factory {
    public final AppModule module;

    public UsersViewModelProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return providesUsersAdapter(module);
    }

    public static ProfilesAdapter providesUsersAdapter(AppModule instance) {
        return new ProfilesAdapter(new ObservableUiState());
    }
}
