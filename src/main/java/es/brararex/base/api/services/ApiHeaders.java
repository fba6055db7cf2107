/*
 * Retrofit request interceptor that adds an "Accept: application/json" header to each request it
 * intercepts.
 */
package es.brararex.base.api.services;

import retrofit.RequestInterceptor;

public class ApiHeaders implements RequestInterceptor {

    @Override
    public void intercept(RequestFacade requestFacade) {

        requestFacade.addHeader("Accept", "application/json");

    }

}
