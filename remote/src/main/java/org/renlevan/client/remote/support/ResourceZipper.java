/*
 * Packs the named files, read relative to the configured base directory, into a new temporary zip
 * and returns that file. Each name is used as its entry path exactly as given. Any IOException is
 * rethrown as IllegalStateException.
 */
package org.renlevan.client.remote.support;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

import org.renlevan.client.configuration.ProjectConfiguration;
import org.springframework.stereotype.Component;

@Component
public class ResourceZipper {

    @Inject
    private ProjectConfiguration projectConfiguration;

    public File zip(final Set<String> filenames) {

        try {
            final File tempFile = File.createTempFile("jlot", ".zip");

            try (final FileOutputStream fos = new FileOutputStream(tempFile);
                    final ZipOutputStream zos = new ZipOutputStream(fos)) {

                for (final String filename : filenames) {
                    // Entry names keep the relative path, so the archive mirrors the layout under
                    // the base directory.
                    final ZipEntry ze = new ZipEntry(filename);
                    zos.putNextEntry(ze);
                    try (final FileInputStream in = new FileInputStream(this.projectConfiguration.getBasedir() + filename)) {

                        final byte[] data = new byte[2048];
                        int b = -1;
                        // Copies in 2048-byte chunks and writes only the count read, since the
                        // last read may fill the buffer only partly.
                        while ((b = in.read(data)) != -1) {
                            zos.write(data, 0, b);
                        }
                    }
                    zos.closeEntry();
                }
            }

            return tempFile;

        } catch (final IOException e) {
            throw new IllegalStateException("cant build zip file", e);
        }
    }
}
