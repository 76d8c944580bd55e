/*
 * Holds the project settings the client reads back: a basedir normalized to end with a slash, the
 * server URL and the resource names.
 */
package org.renlevan.client.configuration;

import java.util.Set;

public class ProjectConfiguration {

    private final String basedir;
    private final String serverUrl;
    private final Set<String> resources;

    /**
     * For example, a basedir of /work/app is stored as /work/app/, while /work/app/ is kept as
     * given. A null basedir throws NullPointerException from endsWith.
     */
    public ProjectConfiguration(final String projectName, final String basedir, final String serverUrl,
            final String version, final Set<String> resources, final String encoding, final boolean messageFormat) {
        // Resource names are appended to basedir, so it always ends with a slash.
        this.basedir = basedir.endsWith("/") ? basedir : basedir + "/";
        this.serverUrl = serverUrl;
        this.resources = resources;
    }

    public String getBasedir() {
        return this.basedir;
    }

    public String getServerUrl() {
        return this.serverUrl;
    }

    public Set<String> getResources() {
        return this.resources;
    }
}
