package org.renlevan.client.remote.rest;

import org.renlevan.api.RestError;

/**
 * A request that the server refused, with the message of its RestError.
 */
public class RestException extends Exception {

    private static final long serialVersionUID = 1L;

    public RestException(final RestError restError) {
        super(restError.getMessage());
    }
}
