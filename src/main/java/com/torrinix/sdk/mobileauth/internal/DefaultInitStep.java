/*
 * Supplies the HttpClient for an authentication run. It prefers one already present in the step
 * input and otherwise creates one through the HttpClientProvider with a connectivity check.
 */
package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.core.AsyncResult;
import com.torrinix.sdk.mobileauth.process.AuthenticationContext;
import com.torrinix.sdk.mobileauth.process.HttpClient;
import com.torrinix.sdk.mobileauth.process.InitStep;

public class DefaultInitStep implements InitStep {
    private final HttpClientProvider httpClientProvider;

    @Override
    public final AsyncResult<HttpClient> run(Input input, AuthenticationContext authenticationContext) {
        return initClient(input);
    }

    public DefaultInitStep(HttpClientProvider httpClientProvider) {
        this.httpClientProvider = httpClientProvider;
    }

    private AsyncResult<HttpClient> initClient(Input input) {
        // The AuthenticationContext is not consulted, and only AuthLocalException becomes a failed
        // AsyncResult; unchecked exceptions propagate.
        try {
            HttpClient httpClient = input.getHttpClient();
            return httpClient != null ? AsyncResult.success(httpClient) : AsyncResult.success(this.httpClientProvider.createHttpClient(true));
        } catch (AuthLocalException e) {
            return AsyncResult.failure(e);
        }
    }
}
