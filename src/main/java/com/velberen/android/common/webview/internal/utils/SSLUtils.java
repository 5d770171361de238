package com.velberen.android.common.webview.internal.utils;

import android.net.http.SslCertificate;
import android.net.http.SslError;

import java.security.cert.X509Certificate;

/**
 * Reads the certificate an SSL error was raised for.
 */
public final class SSLUtils {

    private SSLUtils() {
    }

    /** @return the server's certificate, or null when the error carries none. */
    public static X509Certificate getCertificate(SslError error) {
        // A null error and an error without a certificate both give null rather than throwing.
        SslCertificate certificate = error == null ? null : error.getCertificate();
        return certificate == null ? null : certificate.getX509Certificate();
    }
}
