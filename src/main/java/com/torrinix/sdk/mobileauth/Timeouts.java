/*
 * An immutable pair of per-request limits in milliseconds (connect and read).
 * AuthConfig.getTimeouts() creates it, and the builder passes it to the HTTP client provider.
 */
package com.torrinix.sdk.mobileauth;

public class Timeouts {
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;

    public Timeouts(int connectTimeoutMillis, int readTimeoutMillis) {
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
    }

    public final int getConnectTimeoutMillis() {
        return connectTimeoutMillis;
    }

    public final int getReadTimeoutMillis() {
        return readTimeoutMillis;
    }
}
