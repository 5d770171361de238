package com.torrinix.sdk.mobileauth;

/**
 * Performs the authentication process.
 * @param <R> type of result
 */
public interface Authenticator<R> {
    /**
     * Runs an authentication process.
     *
     * @return authentication result
     * @throws AuthProcessException if the process failed
     */
    String authenticate() throws AuthProcessException;

    /**
     * Perform authentication against a predetermined URL.
     *
     * @param predeterminedUrl The predetermined authentication URL
     * @return authentication result
     * @throws AuthProcessException if the process failed
     */
    String authenticateUrl(String predeterminedUrl) throws AuthProcessException;
}
