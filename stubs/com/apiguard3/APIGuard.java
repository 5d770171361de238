// Stand-in for the APIGuard bot-defence SDK (vendor, not served): it starts, reports success and adds no headers.
package com.apiguard3;

import android.app.Application;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class APIGuard {
    private static final APIGuard SHARED = new APIGuard();

    public interface Callback {
        void log(String message);

        void checkCertificates(List<Certificate> certificates, String hostname) throws IOException;
    }

    public interface InitializationCallback extends Callback {
        void onInitializationSuccess();

        void onInitializationFailure(String errorMessage);
    }

    public static APIGuard getSharedInstance() {
        return SHARED;
    }

    public void initialize(Application application, Callback callback, int configResource, String endpoint) {
        if (callback instanceof InitializationCallback) {
            ((InitializationCallback) callback).onInitializationSuccess();
        }
    }

    public Map<String, String> getRequestHeaders(String url, byte[] body) {
        return new HashMap<>();
    }

    public void parseResponseHeaders(Map<String, String> headers) {
    }
}
