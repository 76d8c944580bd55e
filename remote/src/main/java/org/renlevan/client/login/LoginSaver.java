/*
 * Writes and reads the login as a Properties file named login.properties under the
 * UserHomeDirectory path, using the keys email and password. loadLogin gives back what saveLogin
 * wrote, and LoginManager turns a missing file into an error.
 */
package org.renlevan.client.login;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.inject.Inject;

import org.renlevan.client.configuration.UserHomeDirectory;
import org.springframework.stereotype.Component;

/**
 * Keeps the login in a file in the user's home directory.
 */
@Component
public class LoginSaver {

    private static final String LOGIN_FILE = "login.properties";

    @Inject
    private UserHomeDirectory userHomeDirectory;

    public void saveLogin(final Login login) throws IOException {
        final Properties properties = new Properties();
        // setProperty rejects null, so a Login with a null email or password throws
        // NullPointerException here before any file is touched.
        properties.setProperty("email", login.getEmail());
        properties.setProperty("password", login.getPassword());
        // FileOutputStream replaces an existing file, so only the latest login is kept. If the
        // home directory doesn't exist, it throws FileNotFoundException.
        try (OutputStream out = new FileOutputStream(this.getLoginFile())) {
            // store escapes special characters and writes a date comment line even when the
            // comment is null; load skips that line when reading back.
            properties.store(out, null);
        }
    }

    /**
     * Returns the saved login, or null when none is saved.
     */
    public Login loadLogin() throws IOException {
        final File file = this.getLoginFile();
        if (file.exists() == false) {
            return null;
        }
        final Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        // A file lacking either key yields a Login with null in that field rather than an error.
        return new Login(properties.getProperty("email"), properties.getProperty("password"));
    }

    private File getLoginFile() {
        return new File(this.userHomeDirectory.getPath(), LOGIN_FILE);
    }
}
