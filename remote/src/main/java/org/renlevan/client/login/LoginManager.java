/*
 * Makes sure the LoginContext holds a login before requests are sent, loading it from LoginSaver's
 * file only when the context is empty. A login already in the context therefore wins over the
 * saved one.
 */
package org.renlevan.client.login;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class LoginManager {

    @Inject
    private LoginContext loginContext;

    @Inject
    private LoginSaver loginSaver;

    /**
     * Puts the saved login into the context unless it holds one; throws when none is saved.
     */
    public void login() {
        if (this.loginContext.getLogin() != null) {
            return;
        }
        final Login login;
        try {
            login = this.loginSaver.loadLogin();
        } catch (final IOException e) {
            // Wrapped as unchecked so that login() needs no throws clause; the original
            // IOException is kept as the cause.
            throw new UncheckedIOException(e);
        }
        if (login == null) {
            throw new IllegalStateException("no login saved, please log in first");
        }
        this.loginContext.setLogin(login);
    }
}
