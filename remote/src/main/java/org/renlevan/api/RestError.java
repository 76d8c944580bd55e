package org.renlevan.api;

/**
 * The JSON body that the server answers a refused request with.
 */
public class RestError {

    private String message;

    public String getMessage() {
        return this.message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }
}
