package com.torrinix.sdk.mobileauth.process;

/**
 * Step which starts the authentication flow.
 */
public interface StartStep extends Step<Object, String> {
}
