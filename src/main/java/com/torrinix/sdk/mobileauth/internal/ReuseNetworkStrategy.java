/*
 * Declares how a previously created HttpClient is held, returned and released for reuse.
 */
package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.mobileauth.process.HttpClient;

public interface ReuseNetworkStrategy {
    /**
     * Evaluated once when the interface is initialized; createDefault always returns true, so this
     * constant is true.
     */
    boolean INITIALIZED = createDefault();

    void release();

    HttpClient getClient();

    void setClient(HttpClient httpClient);

    // Builds a no-op strategy; the instance itself is discarded
    static boolean createDefault() {
        new ReuseNetworkStrategy() {
            @Override
            public final void release() {
            }

            @Override
            public final HttpClient getClient() {
                return null;
            }

            @Override
            public final void setClient(HttpClient client) {
            }
        };
        return true;
    }
}
