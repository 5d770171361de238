// Stand-in for a class of the Torrinix mobile-auth SDK (not served) that the source lacks: an AndroidHttpClient that takes a request's own timeout, when it has one, as its read timeout.
package com.torrinix.sdk.mobileauth.internal.http;

import com.torrinix.sdk.mobileauth.internal.network.NetworkHandler;

public class AdaptiveHttpClient extends AndroidHttpClient {

    public AdaptiveHttpClient(NetworkHandler handler) {
        super(handler);
    }

    @Override
    protected int readTimeout(Request req) {
        return req.getTimeout() > 0 ? req.getTimeout() : readTimeoutMillis;
    }
}
