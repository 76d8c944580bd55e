/*
 * An immutable email and password pair, as LoginSaver stores it and the RestTemplate sends it as
 * basic authentication.
 */
package org.renlevan.client.login;

public class Login {

    private final String email;
    private final String password;

    public Login(final String email, final String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return this.email;
    }

    public String getPassword() {
        return this.password;
    }
}
