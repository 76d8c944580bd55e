/*
 * Checks ResourceSupport.getBundleResources against files in a temporary folder that the rule
 * creates fresh for each test. A bundle name must yield itself plus its locale variants, while
 * absolute names, a basedir without a trailing slash and missing files must be refused with
 * IllegalArgumentException.
 */
package org.renlevan.client.remote.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResourceSupportTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final ResourceSupport resourceSupport = new ResourceSupport();

    @Test
    public void collectsTranslationsOfABundle() throws IOException {
        this.folder.newFolder("src");
        // Only a_de.properties is a translation of a.properties. ab.properties shares the prefix
        // without the underscore and a_de.txt has another extension, so both must be left out.
        for (final String name : Arrays.asList("a.properties", "a_de.properties", "ab.properties", "a_de.txt")) {
            this.folder.newFile("src/" + name);
        }
        // Results stay relative to the basedir and keep the src/ prefix of the requested name.
        assertEquals(new HashSet<>(Arrays.asList("src/a.properties", "src/a_de.properties")),
                this.resourceSupport.getBundleResources(this.basedir(), Collections.singleton("src/a.properties")));
    }

    @Test
    public void refusesAbsoluteNamesBasedirsWithoutSlashAndMissingFiles() throws IOException {
        final String absolute = this.folder.newFile("a.properties").getAbsolutePath();
        this.assertRefused(this.basedir(), absolute, "must be relative");
        // The folder root is passed without the slash that basedir() adds, which is the case this
        // call expects to be refused.
        this.assertRefused(this.folder.getRoot().getPath(), "a.properties", "basedir has to end with a slash");
        // Only the quoted missing name is checked, so the wording around it may change.
        this.assertRefused(this.basedir(), "b.properties", "'b.properties'");
    }

    private void assertRefused(final String basedir, final String name, final String message) {
        final IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> this.resourceSupport.getBundleResources(basedir, Collections.singleton(name)));
        // The check uses contains, so only the given phrase of the message is fixed.
        assertTrue(e.getMessage().contains(message));
    }

    private String basedir() {
        return this.folder.getRoot().getPath() + "/";
    }
}
