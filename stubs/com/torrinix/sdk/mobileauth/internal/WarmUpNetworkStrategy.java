// Stand-in for a class of the Torrinix mobile-auth SDK (not served) that the source lacks: keeps the client of the last successful run for the next one, for at most the run's total time.
package com.torrinix.sdk.mobileauth.internal;

import android.os.SystemClock;

import com.torrinix.sdk.mobileauth.process.HttpClient;

public final class WarmUpNetworkStrategy implements ReuseNetworkStrategy {
    private final int keepMillis;
    private HttpClient client;
    private long storedAt;

    public WarmUpNetworkStrategy(int keepMillis) {
        this.keepMillis = keepMillis;
    }

    @Override
    public synchronized void release() {
        client = null;
    }

    @Override
    public synchronized HttpClient getClient() {
        if (client != null && SystemClock.elapsedRealtime() - storedAt > keepMillis) {
            client = null;
        }
        return client;
    }

    @Override
    public synchronized void setClient(HttpClient httpClient) {
        client = httpClient;
        storedAt = SystemClock.elapsedRealtime();
    }
}
