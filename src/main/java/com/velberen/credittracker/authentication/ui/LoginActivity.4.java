package com.velberen.credittracker.authentication.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.velberen.core.ui.components.FloatingHintEditText;
import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.ApiError;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.login.AlternativeLoginRequest;
import com.velberen.credittracker.api.model.login.LoginResponse;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.util.AbstractMap;

public class LoginActivity extends Hilt_LoginActivity implements View.OnClickListener, TextWatcher, CTTextUtils.OnClickableSpanListener, BiometricsUIAdapter.BiometricAuthenticationCallback {
    // Counters that drive the opaque branches spread through the class.
    static int flowIndex;
    static int flowCounter;
    private static final String logTag;
    /**
     * Used as a delayed task: it only hides the message, and the text it holds is left unchanged.
     */
    private final Runnable retryRunnable = () -> this.messageText.setVisibility(View.GONE);
    private BiometricsUIAdapter biometricAdapter;
    private boolean biometricPending;
    private View contentView;
    private TextView errorText;
    private FloatingHintEditText passwordField;
    private static boolean pendingFlag;
    private LoginResponse loginResponse;
    private AppCompatImageView logoImage;
    private static long sequenceToken;
    private TextView messageText;
    private FloatingHintEditText usernameField;
    AppCompatButton loginButton;

    private void dismissDialog(DialogInterface dialogInterface) {
        int i = 2 % 2;
        int i1 = flowIndex + 75;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // The flag is set before dismiss, so any dismiss listener that reads it already sees true.
        this.biometricPending = true;
        dialogInterface.dismiss();
        int i3 = flowCounter + 3;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    private void tryStoredLogin(String str, String str2) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = 2 % 2;
        int i1 = flowIndex + 81;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        Exception e;
        try {
            String str3;
            // When a username has been saved, it replaces the one typed in. The typed value str is
            // still passed on to performPasswordLogin and its error handling.
            if (SharedPreferenceUtils.hasSavedUserName()) {
                int i3 = flowIndex + 111;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                int i5 = ImageFormat.getBitsPerPixel(0) + 227;
                int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018414)
                        .substring(0, 9).length() + 2;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char c = (char) (46215 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                Object[] os = new Object[1];
                decryptString(i5, i6, c, os);
                read = ((String) os[0]).intern();
                str3 = (String) SharedPreferenceUtils.dispatchPreference(new Object[0], -770128686, 770128695,
                        (int) System.currentTimeMillis());
            } else {
                str3 = Utils.sanitize(str);
                int i3 = flowCounter + 101;
                flowIndex = i3 % 128;
                int i4 = i3 % 2;
            }
            // Crash reporting and NewRelic both get the same id that is sent in the request: the
            // saved name if there is one, otherwise the sanitized typed name.
            FirebaseCrashlytics.getInstance().setUserId(str3);
            NewRelic.setUserId(str3);
            // Only the password is sanitized at this point. The username was already sanitized or
            // read from preferences in one of the branches above.
            performPasswordLogin(str, str3, Utils.sanitize(str2));
            return;
        } catch (Exception ex) {
            // Any exception from the lookup, sanitizing or request setup ends up here. It is
            // logged with the exception attached, and then handleLoginFailure runs once.
            e = ex;
        }
        String tag = logTag;
        int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132019277).substring(6, 7)
                .codePointAt(0) + 132;
        int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132019680).substring(0, 17)
                .length() + 2;
        char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018291).substring(0, 5)
                .length() - 5);
        Object[] os = new Object[1];
        decryptString(i3, i4, c, os);
        LogInstrumentation.e(tag, ((String) os[0]).intern(), e);
        handleLoginFailure();
    }

    final void clearFields() {
        int i = 2 % 2;
        int i1 = flowCounter + 107;
        flowIndex = i1 % 128;
        View view;
        boolean z;
        if (i1 % 2 != 0) {
            this.usernameField.setText("");
            this.passwordField.setText("");
            view = this.usernameField;
            z = false;
        } else {
            this.usernameField.setText("");
            this.passwordField.setText("");
            view = this.usernameField;
            z = true;
        }
        // Both fields are always emptied. Whether the username field is re-enabled and made
        // focusable depends on the branch taken above.
        view.setEnabled(z);
        this.usernameField.setFocusable(z);
        // Focus is requested even when the field was just made unfocusable, in which case the
        // request has no effect.
        this.usernameField.requestFocus();
        int i2 = flowIndex + 105;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    private void performPasswordLogin(String str, String str2, String str3) {
        try {
            int i = 2 % 2;
            dispatch(new Object[]{this}, 1553644548, -1553644546,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 428346853);
            AlternativeLoginRequest alternativeLoginRequest = new AlternativeLoginRequest();
            alternativeLoginRequest.setAuthenticationMethod(AlternativeLoginRequest.AuthenticationMethod.PASSWORD);
            alternativeLoginRequest.setUserName(str2);
            alternativeLoginRequest.setPassword(str3);
            ApiService.login(alternativeLoginRequest, new ApiResponse.Callback<LoginResponse>() {
                public void onSuccess(ApiResponse<LoginResponse> apiResponse, String message) {
                    loginResponse = apiResponse.getData();
                    int statusCode = apiResponse.getStatusCode();
                    // Only a non-200 status is handled in this callback. A 200 just stores the
                    // response data, which is assigned before the status check even when the
                    // status is an error.
                    if (statusCode != 200) {
                        // The typed username (str) and the name actually sent (str2) are both
                        // passed, so the error view can tell them apart.
                        showResponseError(apiResponse, statusCode, str, str2);
                    }
                }

                public void onError(ApiError apiError) {
                    // An ApiError is wrapped in a new ApiResponse that carries only its status
                    // code, so it goes through the same error path as a non-200 success.
                    showResponseError(new ApiResponse<LoginResponse>(apiError.getStatusCode()), apiError.getStatusCode(), str, str2);
                }
            });
            int i1 = flowCounter + 39;
            flowIndex = i1 % 128;
            if (i1 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable t) {
            // Checked exceptions from the reflective context lookup are passed through rethrow, so
            // callers do not have to declare them.
            throw rethrow(t);
        }
    }

    private void showBiometricLogin() {
        try {
            int i = 2 % 2;
            int i1 = flowCounter + 105;
            flowIndex = i1 % 128;
            int i2 = i1 % 2;
            int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017325).substring(0, 2)
                    .length() + 254;
            int i4 = ImageFormat.getBitsPerPixel(0) + 12;
            char c = (char) Color.blue(0);
            Object[] os = new Object[1];
            decryptString(i3, i4, c, os);
            read = ((String) os[0]).intern();
            String accessToken = this.biometricAdapter.getStoredToken();
            // An empty or missing stored token means there is nothing to authenticate with. A
            // dialog is shown and no request is sent. Dismissing it sets biometricPending through
            // dismissDialog.
            if (TextUtils.isEmpty(accessToken)) {
                Object[] os1 = new Object[3];
                CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                        .setTitle(R.string.setCompoundDrawablesRelativeWithIntrinsicBounds);
                int messageRes = R.string.onCreateInputConnection;
                os1[0] = builder.setMessage(2132018619);
                int i5 = R.string.OutputConfigurationCompat;
                DialogInterface.OnClickListener listener = (dialogInterface, which) -> dismissDialog(dialogInterface);
                os1[1] = 2132020456;
                os1[2] = listener;
                ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatchBuilder(os1, -1043033450, 1043033453,
                        2132020456)).create().show();
                int i6 = flowIndex + 27;
                flowCounter = i6 % 128;
                if (i6 % 2 == 0) {
                    int i7 = 44 / 0;
                }
                return;
            }
            int i5 = flowCounter + 75;
            flowIndex = i5 % 128;
            int i6 = i5 % 2;
            // Without a saved username a token alone cannot be used. A warning and a status-262
            // error are shown, and the method returns before any request is built.
            if ((String) SharedPreferenceUtils.dispatchPreference(new Object[0], -770128686, 770128695,
                    (int) System.currentTimeMillis()) == null) {
                toggleWarning(R.string.setLogoDescription);
                showResponseError(new ApiResponse<LoginResponse>(262), R.string.setShowText, null, null);
                return;
            }
            dispatch(new Object[]{this}, 1553644548, -1553644546,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 428346853);
            AlternativeLoginRequest alternativeLoginRequest = new AlternativeLoginRequest();
            alternativeLoginRequest.setAuthenticationMethod(AlternativeLoginRequest.AuthenticationMethod.TOUCHID);
            // The saved username is read again through a separate dispatchPreference call for the
            // request, for crash reporting and for NewRelic. All three are expected to return the
            // same value that passed the null check above.
            alternativeLoginRequest.setUserName((String) SharedPreferenceUtils.dispatchPreference(new Object[0], -770128686,
                    770128695, (int) System.currentTimeMillis()));
            FirebaseCrashlytics.getInstance()
                    .setUserId((String) SharedPreferenceUtils.dispatchPreference(new Object[0], -770128686,
                    770128695, (int) System.currentTimeMillis()));
            NewRelic.setUserId((String) SharedPreferenceUtils.dispatchPreference(new Object[0], -770128686,
                    770128695, (int) System.currentTimeMillis()));
            // The token is set last, after the username. It is the value already checked above as
            // non-empty.
            alternativeLoginRequest.setTouchIdAccessToken(accessToken);
            ApiService.login(alternativeLoginRequest, new ApiResponse.Callback<LoginResponse>() {
                public void onSuccess(ApiResponse<LoginResponse> apiResponse, String message) {
                    loginResponse = apiResponse.getData();
                    int statusCode = apiResponse.getStatusCode();
                    if (statusCode != 200) {
                        // Unlike the password flow, this passes the server message rather than a
                        // username, since no name was typed for this login.
                        showResponseError(apiResponse, statusCode, message, null);
                    }
                }

                public void onError(ApiError apiError) {
                    // Both usernames are null here because the name came from preferences, not
                    // from the form.
                    showResponseError(new ApiResponse<LoginResponse>(apiError.getStatusCode()), apiError.getStatusCode(), null, null);
                }
            });
            int i7 = flowCounter + 49;
            flowIndex = i7 % 128;
            int i8 = i7 % 2;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final void onError(int i, CharSequence charSequence) {
        try {
            int i1 = 2 % 2;
            int i2 = flowIndex;
            int i3 = i2 + 19;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            // Code 7 gets its own state and an extra action. Every other code is tracked under one
            // shared state. Both paths then send the same closing action.
            if (i == 7) {
                i2 += 113;
                flowCounter = i2 % 128;
                int i5 = i2 % 2;
                AnalyticsWrapper.trackState(R.string.FocusMeteringControl);
                AnalyticsWrapper.trackAction(getString(R.string.SwitchCompatEmojiCompatInitCallback));
                int i6 = flowIndex + 63;
                flowCounter = i6 % 128;
                int i7 = i6 % 2;
            } else {
                AnalyticsWrapper.trackState(R.string.DisplayInfoManager);
            }
            AnalyticsWrapper.trackAction(getString(R.string.setTrackTintList));
            String str = logTag;
            int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1046;
            int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020187).substring(0, 7)
                    .codePointAt(4) - 72;
            char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
            Object[] os = new Object[1];
            decryptString(i5, i6, c, os);
            String prefix = ((String) os[0]).intern();
            // The message from the biometric layer is appended to the prefix, so a null
            // charSequence is logged as the text "null".
            LogInstrumentation.e(str, new StringBuilder(prefix).append((Object) charSequence).toString());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final void onSuccess() {
        try {
            int i = 2 % 2;
            int i1 = flowCounter + 29;
            flowIndex = i1 % 128;
            int i2 = i1 % 2;
            String str = logTag;
            int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018686).substring(9, 11)
                    .length() + 1104;
            int i4 = (android.os.Process.myPid() >> 22) + 51;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] os = new Object[1];
            decryptString(i3, i4, c, os);
            LogInstrumentation.e(str, ((String) os[0]).intern());
            // Set after the log call, so a failure while building the log message leaves the flag
            // unchanged.
            this.biometricPending = true;
            AnalyticsWrapper.trackState(R.string.FocusMeteringControlExternalSyntheticLambda1);
            AnalyticsWrapper.trackAction(getString(R.string.setTrackResource));
            int i5 = flowIndex + 85;
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final void onFailure() {
        int i = 2 % 2;
        int i1 = flowIndex + 71;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            // Both branches send the same event and an empty entry array, so the outcome does not
            // depend on the counter.
            AnalyticsWrapper.trackEvent(getString(R.string.setTrackDrawable));
            Object[] os = new Object[2];
            int i2 = R.string.FocusMeteringControlExternalSyntheticLambda10;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            os[0] = i2;
            os[1] = entries;
            AnalyticsWrapper.dispatchEvent(os, -1391956110, 1391956110, i2);
        } else {
            AnalyticsWrapper.trackEvent(getString(R.string.setTrackDrawable));
            Object[] os = new Object[2];
            int i2 = R.string.FocusMeteringControlExternalSyntheticLambda10;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            os[0] = i2;
            os[1] = entries;
            AnalyticsWrapper.dispatchEvent(os, -1391956110, 1391956110, i2);
        }
    }

    @Override
    public final void onBiometricCancelled() {
        int i = 2 % 2;
        int i1 = flowIndex + 63;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // A cancel is recorded with its own state but the same action as a failed onError, so
        // dashboards can group the two.
        AnalyticsWrapper.trackState(R.string.DynamicRangeResolver);
        AnalyticsWrapper.trackAction(getString(R.string.setTrackTintList));
        int i3 = flowIndex + 65;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 45 / 0;
        }
    }

    @Override
    public final void onBiometricFallback() {
        int i = 2 % 2;
        int i1 = flowIndex + 55;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // A fallback reruns the whole stored-token flow, including the empty-token dialog and the
        // missing-username check.
        showBiometricLogin();
        if (i2 == 0) {
            int i3 = 30 / 0;
        }
    }

    private void requestRefresh() {
        int i = 2 % 2;
        int i1 = flowIndex + 9;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // All work is done by refreshState. This method only adds the counter updates around it.
        refreshState();
        if (i2 == 0) {
            int i3 = 54 / 0;
        }
        int i3 = flowIndex + 65;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }
}
