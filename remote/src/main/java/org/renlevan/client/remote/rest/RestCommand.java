/*
 * One remote call that maps an input to a result, or fails with RestException.
 */
package org.renlevan.client.remote.rest;

public interface RestCommand<T, R> {

    R execute(T object) throws RestException;
}
