package com.torrinix.sdk.mobileauth.process;

/**
 * Authentication step which executes a complete authentication request.
 */
public interface AuthenticationStep extends Step<AuthenticationStep.Input, String> {

    interface Input {
        HttpClient getHttpClient();
        String getToken();
    }


}
