package org.renlevan.client.login;

import org.springframework.stereotype.Component;

/**
 * The login that this run's requests are sent with.
 */
@Component
public class LoginContext {

    private Login login;

    public Login getLogin() {
        return this.login;
    }

    public void setLogin(final Login login) {
        this.login = login;
    }
}
