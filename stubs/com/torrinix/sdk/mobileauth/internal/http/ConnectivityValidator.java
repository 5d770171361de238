// Stand-in for a class of the Torrinix mobile-auth SDK (not served) that the source lacks: checks that a client can reach the internet before the run starts.
package com.torrinix.sdk.mobileauth.internal.http;

import com.torrinix.sdk.mobileauth.process.HttpClient;

public interface ConnectivityValidator {
    /** Accepts every client. */
    ConnectivityValidator NONE = client -> true;

    boolean validate(HttpClient client);
}
