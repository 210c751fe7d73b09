/*
 * Pairs the auth session with the account service so that callers reach both through one object;
 * both are fixed at construction.
 */
package account;

import prefs.AuthSession;

/**
 * The signed-in user's account: the session that holds it and the service that reads it.
 */
public final class AccountRepository {
    public final AuthSession session;
    public final AccountService service;

    public AccountRepository(AuthSession session, AccountService service) {
        this.session = session;
        this.service = service;
    }
}
