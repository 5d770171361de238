package com.torrinix.sdk.mobileauth.process;

/**
 * Step to initialise an {@link HttpClient}
 *
 */
public interface InitStep extends Step<InitStep.Input, HttpClient> {

    interface Input {
        HttpClient getHttpClient();
    }
}
