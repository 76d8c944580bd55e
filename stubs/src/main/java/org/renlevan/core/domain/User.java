package org.renlevan.core.domain;

/**
 * Stand-in for the translation server: its user, with an email address and an encoded password.
 */
public class User {

    private final String emailAddress;
    private final String password;

    public User(final String emailAddress, final String password) {
        this.emailAddress = emailAddress;
        this.password = password;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public String getPassword() {
        return this.password;
    }
}
