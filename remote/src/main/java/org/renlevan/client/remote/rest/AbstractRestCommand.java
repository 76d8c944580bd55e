/*
 * Base class for REST calls. Subclasses supply the request in executeInternal and the path in
 * getPath, and build the request with getUrl and getRestTemplate. execute turns client-error
 * replies into a RestException that carries the parsed error body. Server-error replies are logged
 * and rethrown unchanged.
 */
package org.renlevan.client.remote.rest;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Inject;

import org.renlevan.api.RestError;
import org.renlevan.client.configuration.ProjectConfiguration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestTemplate;

public abstract class AbstractRestCommand<T, R> implements RestCommand<T, R> {

    private static final Logger log = LoggerFactory.getLogger(AbstractRestCommand.class);

    @Inject
    private ProjectConfiguration projectConfiguration;

    @Inject
    private RestTemplate restTemplate;

    @Inject
    private ObjectMapper objectMapper;

    @Override
    public R execute(final T object) throws RestException {
        try {
            return executeInternal(object);
        } catch (final HttpClientErrorException e) {
            log.debug(e.getResponseBodyAsString());
            // If a client-error body is not valid RestError JSON, readRestError throws
            // IllegalStateException instead of RestException.
            final RestError restError = this.readRestError(e.getResponseBodyAsString());
            throw new RestException(restError);
        } catch (final HttpServerErrorException e) {
            log.debug(e.getResponseBodyAsString());
            log.debug(e.getMessage(), e);
            throw e;
        }

    }

    private RestError readRestError(final String json) {
        try {
            return this.objectMapper.readValue(json, RestError.class);
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected abstract R executeInternal(T object);

    protected abstract String getPath();

    protected String getUrl() {
        final StringBuffer url = new StringBuffer();
        url.append(this.projectConfiguration.getServerUrl());
        url.append("api");
        url.append(this.getPath());

        return url.toString();
    }

    protected RestTemplate getRestTemplate() {
        return this.restTemplate;
    }
}
