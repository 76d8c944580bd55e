/*
 * Runs a login through the injected login manager first, then performs the request with the
 * inherited error handling.
 */
package org.renlevan.client.remote.rest;

import javax.inject.Inject;

import org.renlevan.client.login.LoginManager;

public abstract class AbstractLoginRestCommand<T, R> extends AbstractRestCommand<T, R> {

    @Inject
    private LoginManager loginManager;

    @Override
    public R execute(final T object) throws RestException {
        this.loginManager.login();
        return super.execute(object);
    }
}
