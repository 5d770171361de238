/*
 * Creates an HttpClient bound to a requested network. It refuses in airplane mode, requests a
 * network of the configured type within the connect timeout, and wraps it in an adaptive or plain
 * Android client with the read timeout. It can then validate connectivity through the
 * ConnectivityValidator. Each failure maps to its own ErrorCode.
 */
package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.mobileauth.ErrorCode;
import com.torrinix.sdk.mobileauth.Timeouts;
import com.torrinix.sdk.mobileauth.internal.http.AdaptiveHttpClient;
import com.torrinix.sdk.mobileauth.internal.http.AndroidHttpClient;
import com.torrinix.sdk.mobileauth.internal.http.ConnectivityValidator;
import com.torrinix.sdk.mobileauth.internal.network.NetworkHandler;
import com.torrinix.sdk.mobileauth.internal.network.NetworkType;
import com.torrinix.sdk.mobileauth.internal.network.NetworkUtils;
import com.torrinix.sdk.mobileauth.process.HttpClient;

public class DefaultHttpClientProvider implements HttpClientProvider {
    private final boolean adaptive;
    private final ConnectivityValidator connectivityValidator;
    private final NetworkUtils networkUtils;
    private final NetworkType networkType;
    private final Timeouts timeouts;

    public DefaultHttpClientProvider(boolean adaptive, NetworkUtils networkUtils, NetworkType networkType, Timeouts timeouts, ConnectivityValidator connectivityValidator) {
        this.networkUtils = networkUtils;
        this.networkType = networkType;
        this.timeouts = timeouts;
        this.adaptive = adaptive;
        this.connectivityValidator = connectivityValidator;
    }

    @Override
    public final HttpClient createHttpClient(boolean verifyConnectivity) throws AuthLocalException {
        NetworkHandler handler = createNetworkHandler();
        try {
            // adaptive is fixed at construction, so every client from one provider is of the same
            // kind.
            HttpClient httpClient = this.adaptive ? new AdaptiveHttpClient(handler) : new AndroidHttpClient(handler);
            httpClient.setReadTimeoutMillis(this.timeouts.getReadTimeoutMillis());
            if (verifyConnectivity) {
                verifyConnectivity(httpClient);
            }
            return httpClient;
        } catch (AuthLocalException | RuntimeException e) {
            // Once a handler exists, any failure, checked or unchecked, calls runOnce on it before
            // the same exception propagates, and no client is returned.
            handler.runOnce();
            throw e;
        }
    }

    private NetworkHandler createNetworkHandler() throws AuthLocalException {
        if (this.networkUtils.isAirplaneModeOn()) {
            throw new AuthLocalException(ErrorCode.PRE_CHECK_AIRPLANE_MODE_ENABLED);
        }
        NetworkHandler networkHandler = this.networkUtils.requestNetwork(this.networkType, this.timeouts.getConnectTimeoutMillis());
        // A null handler means no network of the requested type was obtained, and this is reported
        // as PRE_CHECK_NO_CELLULAR_RADIO.
        if (networkHandler != null) {
            return networkHandler;
        }
        throw new AuthLocalException(ErrorCode.PRE_CHECK_NO_CELLULAR_RADIO);
    }

    private void verifyConnectivity(HttpClient client) throws AuthLocalException {
        // A false result becomes PRE_CHECK_NO_CELLULAR_CONNECTION, which createHttpClient then
        // handles like any other failure.
        if (!this.connectivityValidator.validate(client)) {
            throw new AuthLocalException(ErrorCode.PRE_CHECK_NO_CELLULAR_CONNECTION);
        }
    }
}
