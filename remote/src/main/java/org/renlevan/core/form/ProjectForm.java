/*
 * Mutable bean holding a new project's locale, name, client version, encoding and message-format
 * flag. The stub server reads it from JSON with Jackson and uses only its name.
 */
package org.renlevan.core.form;

import java.util.Locale;

/**
 * The form a project is created from.
 */
public class ProjectForm {

    private Locale locale;
    private String name;
    private String jlotClientVersion;
    private String encoding;
    /**
     * Defaults to false. Jackson pairs isMessageFormat with its setter, so the JSON property is
     * named messageFormat.
     */
    private boolean messageFormat;

    public Locale getLocale() {
        return this.locale;
    }

    public void setLocale(final Locale locale) {
        this.locale = locale;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getJlotClientVersion() {
        return this.jlotClientVersion;
    }

    public void setJlotClientVersion(final String jlotClientVersion) {
        this.jlotClientVersion = jlotClientVersion;
    }

    public String getEncoding() {
        return this.encoding;
    }

    public void setEncoding(final String encoding) {
        this.encoding = encoding;
    }

    public boolean isMessageFormat() {
        return this.messageFormat;
    }

    public void setMessageFormat(final boolean messageFormat) {
        this.messageFormat = messageFormat;
    }
}
