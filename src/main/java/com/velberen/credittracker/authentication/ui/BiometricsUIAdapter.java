package com.velberen.credittracker.authentication.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.velberen.credittracker.R;
import com.velberen.credittracker.authentication.util.BiometricsHelper;

/**
 * The screens' side of biometric sign-in: asks {@link BiometricsHelper} whether the device can
 * authenticate, shows its prompt for the registered callback, and keeps the touch-id access token
 * encrypted with the helper's key.
 */
public class BiometricsUIAdapter implements BiometricsHelper.Callback {

    /** What a screen hears back from the biometric prompt. */
    public interface BiometricAuthenticationCallback {
        default void onBiometricFallback() {
        }

        default boolean isFaceAvailable() {
            return false;
        }

        default boolean isBiometricsAuthenticationAvailable() {
            return false;
        }

        void onAuthenticationSucceeded();

        void onAuthenticationError(int errorCode, CharSequence errString);

        void onAuthenticationFailed();

        /** The user closed the prompt; screens that don't tell this apart hear an error instead. */
        default void onAuthenticationCancelled() {
            onAuthenticationError(BiometricPrompt.ERROR_USER_CANCELED, null);
        }

        /** The stored key no longer opens (the enrolled biometrics changed); screens that don't tell this apart hear a failure. */
        default void onKeyInvalidated() {
            onAuthenticationFailed();
        }
    }

    /**
     * The token is stored under these names, so changing either one loses a token that is already
     * saved.
     */
    private static final String PREFERENCES = "biometrics";
    private static final String KEY_TOKEN = "touch_id_access_token";

    private final BiometricsHelper helper;
    private final SharedPreferences preferences;
    /**
     * This is not final because show and attach replace it, so it always points at the activity
     * last given.
     */
    private FragmentActivity activity;
    private BiometricAuthenticationCallback callback;

    public BiometricsUIAdapter(FragmentActivity activity) {
        this.activity = activity;
        this.helper = new BiometricsHelper(this);
        // The application context keeps the preferences from holding on to the activity.
        this.preferences = activity.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Selector first + second: 1 registers args[1] as the adapter args[0]'s callback, 0 shows the
     * prompt to it.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        BiometricsUIAdapter adapter = (BiometricsUIAdapter) args[0];
        BiometricAuthenticationCallback callback = (BiometricAuthenticationCallback) args[1];
        // Any sum other than 1 both registers the callback and shows the prompt over the current
        // activity.
        if (first + second == 1) {
            adapter.callback = callback;
        } else {
            adapter.callback = callback;
            adapter.show(adapter.activity);
        }
        return null;
    }

    /** The device has biometric hardware and the permission to use it. */
    public final boolean isBiometricsSupported() {
        return helper.isOnDeviceBiometricCapable();
    }

    /** The user has biometrics enrolled that can sign in. */
    public final boolean hasEnrolledBiometrics() {
        return helper.isBiometricsAvailable();
    }

    public final void attach(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Shows the biometric prompt over the given activity. */
    public final void show(FragmentActivity activity) {
        this.activity = activity;
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.biometric_prompt_title))
                .setNegativeButtonText(activity.getString(android.R.string.cancel))
                .build();
        helper.authenticate(promptInfo, activity);
    }

    public final void saveTouchIdAccessToken(String token) {
        // Null clears the stored token instead of encrypting it.
        if (token == null) {
            preferences.edit().remove(KEY_TOKEN).apply();
            return;
        }
        preferences.edit().putString(KEY_TOKEN, helper.encrypt(token)).apply();
    }

    /** The stored touch-id access token, or null when none is stored or it can't be decrypted. */
    public final String getStoredToken() {
        String encrypted = preferences.getString(KEY_TOKEN, null);
        return encrypted == null ? null : helper.decrypt(encrypted);
    }

    @Override
    public void onSucceeded() {
        // With no callback registered, every prompt result is dropped.
        if (callback != null) {
            callback.onAuthenticationSucceeded();
        }
    }

    @Override
    public void onHelp(int errorCode, CharSequence errString) {
        // Both cancel and the negative button count as a cancellation, not as an error.
        if (callback != null && (errorCode == BiometricPrompt.ERROR_USER_CANCELED
                || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)) {
            callback.onAuthenticationCancelled();
        } else if (callback != null) {
            callback.onAuthenticationError(errorCode, errString);
        }
    }

    @Override
    public void onKeyInvalidated() {
        // The token is cleared first because its key no longer works. This happens even when no
        // callback is set.
        saveTouchIdAccessToken(null);
        if (callback != null) {
            callback.onKeyInvalidated();
        }
    }

    @Override
    public void onFailed() {
        if (callback != null) {
            callback.onAuthenticationFailed();
        }
    }
}
