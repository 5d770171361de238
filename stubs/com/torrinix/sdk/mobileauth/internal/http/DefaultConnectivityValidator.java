// Stand-in for a class of the Torrinix mobile-auth SDK (not served) that the source lacks: asks the given host through the client, or, without a host, the network's own internet capability.
package com.torrinix.sdk.mobileauth.internal.http;

import com.torrinix.sdk.mobileauth.internal.network.CapabilityState;
import com.torrinix.sdk.mobileauth.process.HttpClient;

import java.io.IOException;

public final class DefaultConnectivityValidator implements ConnectivityValidator {
    private final String host;
    private final int timeoutMillis;

    public DefaultConnectivityValidator(String host, int timeoutMillis) {
        this.host = host;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public boolean validate(HttpClient client) {
        if (host == null) {
            return client.getCapabilityState() != CapabilityState.NO;
        }
        try {
            client.execute(HttpClient.Request.getWithTimeout("https://" + host + "/", timeoutMillis));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
