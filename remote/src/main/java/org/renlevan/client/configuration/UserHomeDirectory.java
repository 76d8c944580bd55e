package org.renlevan.client.configuration;

/**
 * The client's home directory, where the saved login lives.
 */
public class UserHomeDirectory {

    private final String path;

    public UserHomeDirectory(final String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }
}
