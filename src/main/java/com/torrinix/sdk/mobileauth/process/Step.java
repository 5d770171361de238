package com.torrinix.sdk.mobileauth.process;

import com.torrinix.sdk.core.AsyncResult;

/**
 * A single step of the authentication flow, mapping input I to output O.
 */
public interface Step<I, O> {
    AsyncResult<O> run(I input, AuthenticationContext authenticationContext);
}
