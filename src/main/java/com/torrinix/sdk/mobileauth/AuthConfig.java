/*
 * Holds the SDK's network settings: connect and read timeouts of 10 seconds each, a 2-minute
 * overall limit and a Wi-Fi flag that starts false. Instances come from defaults(). getTimeouts()
 * packs the two per-request limits into a new Timeouts object on each call, and
 * AuthenticatorBuilder reads every value once while building.
 */
package com.torrinix.sdk.mobileauth;

public class AuthConfig {
    // Counters and seeds churned by the accessors below; they do not affect the returned values.
    private static int stepIndex = 0;
    private static byte[] keyBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static int seedA = 7 + 305175051;
    private static int seedB = 23 + 1635095129;
    private static int mixIndex = 25 - 24;
    private static int seedC = 6 + 200541912;
    /**
     * In milliseconds, so 10000 is 10 s. The builder uses it both as the HTTP connect limit and as
     * the connectivity probe's limit.
     */
    private int connectTimeoutMillis = 10000;
    private int readTimeoutMillis = 10000;
    /**
     * The overall budget of 120000 ms, or 2 minutes, is handed to WarmUpNetworkStrategy by the
     * builder.
     */
    private int totalTimeoutMillis = 120000;

    /**
     * Makes the builder choose NetworkType.WIFI when true and CELLULAR when false. Nothing in this
     * class sets it to true.
     */
    private boolean wifi = false;

    /**
     * Private, so callers outside the class get instances through defaults().
     */
    private AuthConfig() {
    }

    public final boolean isWifi() {
        int unused = 2 % 2;
        int mix = mixIndex;
        int next = mix + 93;
        stepIndex = next % 128;
        int parity = next % 2;
        boolean result = wifi;
        int after = mix + 45;
        stepIndex = after % 128;
        int afterParity = after % 2;
        return result;
    }

    public final Timeouts getTimeouts() {
        int unused = 2 % 2;
        // Each call builds a fresh object, so two calls return equal but distinct instances.
        Timeouts timeouts = new Timeouts(this.connectTimeoutMillis, this.readTimeoutMillis);
        int next = stepIndex + 97;
        mixIndex = next % 128;
        int parity = next % 2;
        return timeouts;
    }

    public final int getTotalTimeoutMillis() {
        int unused = 2 % 2;
        int next = mixIndex + 85;
        int step = stepIndex = next % 128;
        int parity = next % 2;
        int result = this.totalTimeoutMillis;
        int after = step + 19;
        mixIndex = after % 128;
        int afterParity = after % 2;
        return result;
    }

    public static AuthConfig defaults() {
        int unused = 2 % 2;
        AuthConfig config = new AuthConfig();
        int next = mixIndex + 75;
        stepIndex = next % 128;
        int parity = next % 2;
        return config;
    }
}
