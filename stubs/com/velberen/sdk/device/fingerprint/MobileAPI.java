// Stand-in for the device-fingerprint vendor SDK (not served by any registry): collects the device's own attributes as a JSON fingerprint.
package com.velberen.sdk.device.fingerprint;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

/**
 * One instance per application: {@link #configure} takes the caller's settings, the fingerprint
 * is read through the obfuscated forwarder {@link #dispatch}, and {@link #release} drops the
 * settings again.
 */
public final class MobileAPI {

    private static MobileAPI instance;

    private final Context context;
    private final Properties properties = new Properties();

    private MobileAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MobileAPI getInstance(Context context) {
        if (instance == null) {
            instance = new MobileAPI(context);
        }
        return instance;
    }

    public synchronized MobileAPI configure(Properties settings) {
        properties.clear();
        properties.putAll(settings);
        return this;
    }

    public synchronized void release() {
        properties.clear();
    }

    /** The fingerprint: the device's build, locale and time zone, with the configured settings. */
    public synchronized String collectFingerprint() {
        try {
            JSONObject device = new JSONObject()
                    .put("manufacturer", Build.MANUFACTURER)
                    .put("model", Build.MODEL)
                    .put("device", Build.DEVICE)
                    .put("release", Build.VERSION.RELEASE)
                    .put("sdk", Build.VERSION.SDK_INT)
                    .put("locale", Locale.getDefault().toLanguageTag())
                    .put("timeZone", TimeZone.getDefault().getID())
                    .put("package", context.getPackageName());
            JSONObject settings = new JSONObject();
            for (String name : properties.stringPropertyNames()) {
                settings.put(name, properties.getProperty(name));
            }
            return device.put("settings", settings).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The obfuscator's forwarder, as the callers use it: keys summing to 1 get the instance for
     * the context in {@code args[0]}; keys summing to 3 read the fingerprint of the instance in
     * {@code args[0]}.
     */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        switch (first + second) {
            case 1:
                return getInstance((Context) args[0]);
            case 3:
                return ((MobileAPI) args[0]).collectFingerprint();
            default:
                throw new IllegalArgumentException("no member for " + first + ", " + second);
        }
    }
}
