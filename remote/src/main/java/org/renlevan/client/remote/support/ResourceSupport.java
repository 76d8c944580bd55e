/*
 * Expands a set of relative resource names to each resource plus its sibling translation files, so
 * messages.properties also brings in messages_de.properties. Each name is checked against the base
 * directory first. Results are returned relative to that directory in one set, so duplicates
 * collapse.
 */
package org.renlevan.client.remote.support;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashSet;
import java.util.Set;

import org.springframework.stereotype.Component;

@Component
public class ResourceSupport {

    public Set<String> getBundleResources(final String basedir, final Set<String> resourceNameSet) {

        final Set<String> translationResources = new HashSet<>();
        for (final String resourceName : resourceNameSet) {
            checkFile(basedir, resourceName);

            final File sourceFile = new File(basedir + resourceName);
            final String filename = sourceFile.getName();
            // The basename ends at the last dot; for a name with no dot, lastIndexOf returns -1
            // and substring throws.
            final String basename = filename.substring(0, filename.lastIndexOf("."));

            final File sourceDir = sourceFile.getParentFile();
            final File[] matchingFiles = sourceDir.listFiles(new FilenameFilter() {

                @Override
                public boolean accept(final File dir, final String name) {
                    // A file matches only if it sits in the same directory, starts with the
                    // basename plus an underscore and ends in .properties, as app_fr.properties
                    // does for app.properties.
                    return name.startsWith(basename + "_") && name.endsWith(".properties");
                }
            });

            for (final File file : matchingFiles) {
                final String path = file.getPath();
                // Dropping the first basedir.length() characters turns the full path back into a
                // name relative to basedir, so "res/i18n/app_fr.properties" becomes
                // "i18n/app_fr.properties" for basedir "res/".
                final String translationResourceName = path.substring(basedir.length());
                translationResources.add(translationResourceName);
            }

            translationResources.add(resourceName);
        }

        return translationResources;
    }

    private void checkFile(final String baseDir, final String filename) {

        final File relativeFile = new File(filename);
        if (relativeFile.isAbsolute()) {
            final String error = String.format("Resource file '%s' must be relative", filename);
            throw new IllegalArgumentException(error);
        }

        // basedir and filename are joined by plain concatenation, so without the trailing slash
        // the path would come out wrong.
        if (baseDir.endsWith("/") == false) {
            throw new IllegalArgumentException("basedir has to end with a slash");
        }

        final File file = new File(baseDir + filename);
        if (file.exists() == false) {
            final String error = String.format("Resource file '%s' does not exits", filename);
            throw new IllegalArgumentException(error);
        }

        if (file.canRead() == false) {
            final String error = String.format("Resource file '%s' must be readable", filename);
            throw new IllegalArgumentException(error);
        }
    }
}
