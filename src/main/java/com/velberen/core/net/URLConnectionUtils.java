/*
 * Applies a stored SSL socket factory and a host-matching hostname verifier to HTTPS connections,
 * looked up by the connection's host. Both are kept in static maps keyed by host name. A
 * connection whose host has no entry in the factory map is left unchanged.
 */
package com.velberen.core.net;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

/**
 * Helper class to apply SSL connection pinning to a given {@link HttpsURLConnection}.  This is a utility class
 * intended to simply provide URLConnection-specific features.
 * <p/>
 */
@Deprecated
public final class URLConnectionUtils {

    private static final Map<String, SSLSocketFactory> socketFactories = new HashMap<String, SSLSocketFactory>();
    private static final Map<String, HostnameVerifier> hostnameVerifiers = new HashMap<String, HostnameVerifier>();
    private static final Map<Uri, String> serializedCerts = new HashMap<Uri, String>();
    private static final Map<Uri, Long> pinTimestamps = new HashMap<Uri, Long>();

    /**
     * Public entry point. It only delegates, so a null connection, a missing URL or an empty host
     * does nothing.
     */
    public static void pin(HttpsURLConnection connection) {
        applyPin(connection);
    }

    private static void applyPin(HttpsURLConnection connection) {
        if (connection != null && connection.getURL() != null && !TextUtils.isEmpty(connection.getURL().getHost())) {
            // Only hosts present as keys are pinned. A key mapped to null counts as registered but
            // not ready, and the code throws rather than open the connection unpinned.
            if (socketFactories.containsKey(connection.getURL().getHost())) {
                SSLSocketFactory factory = socketFactories.get(connection.getURL().getHost());
                if (factory == null) {
                    throw new IllegalStateException("SSL Pin has not been initialized.");
                } else {
                    // The verifier is set before the factory. Both changes only take effect if
                    // they are made before the connection connects.
                    connection.setHostnameVerifier(verifierFor(connection.getURL().getHost()));
                    connection.setSSLSocketFactory(factory);
                }
            }
        }
    }

    /**
     * Builds one verifier per host on first use and caches it, so later calls for the same host
     * reuse that instance.
     */
    private static HostnameVerifier verifierFor(final String host) {
        HostnameVerifier hostnameVerifier = hostnameVerifiers.get(host);
        if (hostnameVerifier == null) {
            hostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    // Accepts a host name only if it equals the pinned host ignoring case, for
                    // example "API.Example.com" against "api.example.com", and only while the SSL
                    // session is still valid.
                    return s.equalsIgnoreCase(host) && sslSession.isValid();
                }
            };
            hostnameVerifiers.put(host, hostnameVerifier);
        }
        return hostnameVerifier;
    }
}
