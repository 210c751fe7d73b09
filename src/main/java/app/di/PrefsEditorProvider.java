/*
 * One factory class with two constructors, each fixing the id that get() switches on. The
 * (AppModule, Provider) constructor sets id 0 and yields an AuthSession holding an editor on the
 * "Preferences" file. The (Provider, Provider) constructor sets id 1 and joins the AuthSession and
 * the AccountService from its two providers into an AccountRepository.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import account.AccountRepository;
import account.AccountService;
import prefs.AuthSession;
public final class PrefsEditorProvider implements dagger.internal.Factory {
    public final javax.inject.Provider firstProvider;
    /**
     * Holds the AppModule for id 0 or a Provider for id 1. Its real type depends on which
     * constructor ran.
     */
    public final Object secondary;
    public final int id;

    public PrefsEditorProvider(AppModule module, javax.inject.Provider applicationProvider) {
        this.id = 0;
        this.secondary = module;
        this.firstProvider = applicationProvider;
    }

    public PrefsEditorProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondaryProvider) {
        this.id = 1;
        this.firstProvider = firstProvider;
        this.secondary = secondaryProvider;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0:
                Application application = (Application) this.firstProvider.get();
                AuthSession prefsEditor = new AuthSession(0);
                SharedPreferences preferences = application.getSharedPreferences("Preferences", 0);
                // Only the editor is stored on the session, and a new one is made on every call.
                prefsEditor.editor = preferences.edit();
                return prefsEditor;
            default:
                // In this branch firstProvider must supply an AuthSession and secondary must
                // supply an AccountService, or the casts throw.
                AuthSession authTokenStore = (AuthSession) this.firstProvider.get();
                AccountService accountService = (AccountService) ((javax.inject.Provider) this.secondary).get();
                // A new repository is made on every call. The session and service inside it are
                // whatever the two providers return.
                AccountRepository repository = new AccountRepository(authTokenStore, accountService);
                return repository;
        }
    }
}
