/*
 * Creates HttpClient instances, optionally verifying connectivity before returning them.
 */
package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.mobileauth.process.HttpClient;

public interface HttpClientProvider {
    HttpClient createHttpClient(boolean verifyConnectivity) throws AuthLocalException;
}
