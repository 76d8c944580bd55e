/*
 * Reads the version property from a version.properties resource anew on every call.
 */
package org.renlevan.core.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class VersionResolver {

    /**
     * The client's version, which Maven writes into version.properties.
     */
    public String getJlotVersionName() {
        final Properties properties = new Properties();
        // The relative name is resolved inside this class's package on the classpath. If the
        // resource is absent, the stream is null and load throws NullPointerException.
        try (InputStream in = VersionResolver.class.getResourceAsStream("version.properties")) {
            properties.load(in);
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties.getProperty("version");
    }
}
