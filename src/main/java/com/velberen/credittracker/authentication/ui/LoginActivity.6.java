package com.velberen.credittracker.authentication.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.velberen.core.ui.components.FloatingHintEditText;
import com.velberen.credittracker.api.SessionRequestInterceptor;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.login.LoginResponse;
import com.velberen.credittracker.authentication.IdentitySdkViewModel;
import com.velberen.credittracker.shared.util.AnalyticsUtils;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.google.common.collect.Maps;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.util.AbstractMap;
import java.util.Map;

/**
 * Login screen that handles the login response by status code. It also acts as click listener,
 * text watcher, clickable-span listener and biometric callback.
 */
public class LoginActivity extends Hilt_LoginActivity implements View.OnClickListener, TextWatcher, CTTextUtils.OnClickableSpanListener, BiometricsUIAdapter.BiometricAuthenticationCallback {

    /**
     * Set to true only in the 462 branch, when the value kept in read equals a decoded comparison
     * string. Because it is static, it outlives this activity instance.
     */
    private static boolean sessionMismatch;
    private static long lastUpdate;
    /**
     * stateCounter and stateIndex are updated as (value + constant) % 128 throughout. Some
     * branches test the parity of these sums, so changing any constant or the order of updates
     * changes which path runs.
     */
    static int stateCounter;
    static int stateIndex;
    private static final String logTag;

    AppCompatButton loginButton;
    private AppCompatImageView logoView;
    private View rootView;
    private IdentitySdkViewModel identitySdkViewModel;
    private boolean dialogShown;
    private FloatingHintEditText passwordField;

    /**
     * Reports the login response and reacts to its status code: shows the matching error dialog,
     * opens the change-password screen or completes the login.
     */
    private void handleLoginResponse(ApiResponse<LoginResponse> response, int fallbackErrorKeyRes, String username,
            String password) {
        try {
            int zero = 2 % 2;
            int next = stateIndex + 89;
            stateCounter = next % 128;
            int parity = next % 2;
            // While a dialog is already shown, the response is ignored completely: nothing is
            // recorded, dismissed or shown.
            if (!dialogShown) {
                // These listeners are built once here and shared by the status branches below.
                // cancelListener and acknowledgeListener hand the dialog to their own handlers.
                DialogInterface.OnClickListener cancelListener = (dialog, which) -> onCancelClicked(dialog);
                // The link button opens the error content of this same response, then dismisses
                // the dialog.
                DialogInterface.OnClickListener linkListener = (dialog, which) -> {
                    try {
                        openErrorContentAndDismiss(response, dialog);
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                };
                // The OK button resets the activity state before the dialog goes away; see
                // resetAndDismiss for the argument layout.
                DialogInterface.OnClickListener okListener = (dialog, which) -> {
                    try {
                        resetAndDismiss(new Object[]{this, dialog});
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                };
                DialogInterface.OnClickListener acknowledgeListener = (dialog, which) -> onAcknowledgeClicked(dialog);
                // The custom event is recorded before any status branch, so every handled response
                // is reported once. It carries the status code and the current session id.
                Map<String, Object> attributes = Maps.ArtificialStackFrames();
                // Attribute names are stored encoded and decoded at runtime
                int statusKeyOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 292;
                int statusKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 29;
                char statusKeyChar = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018556)
                        .substring(29, 31).codePointAt(1) - 114);
                Object[] statusKey = new Object[1];
                decodeString(statusKeyOffset, statusKeyLength, statusKeyChar, statusKey);
                attributes.put(((String) statusKey[0]).intern(), response.getStatusCode());
                int sessionKeyOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132019776)
                        .substring(1, 2).length() + 297;
                int sessionKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018597)
                        .substring(237, 240).codePointAt(2) - 83;
                char sessionKeyChar = (char) Color.blue(0);
                Object[] sessionKey = new Object[1];
                decodeString(sessionKeyOffset, sessionKeyLength, sessionKeyChar, sessionKey);
                attributes.put(((String) sessionKey[0]).intern(),
                        SessionRequestInterceptor.getInstance(this).getSessionId());
                String tag = LoginActivity.logTag;
                NewRelic.recordCustomEvent(tag, attributes);
                String errorKey;
                // The server's error key wins. The string resource passed by the caller is only
                // the fallback.
                if (response.getErrorCodeKey() == null) {
                    errorKey = getString(fallbackErrorKeyRes);
                } else {
                    errorKey = response.getErrorCodeKey();
                }
                // Only when both username and password are empty is read replaced with a decoded
                // value. The 462 branch later passes read to startVerification.
                if (TextUtils.isEmpty(username) && TextUtils.isEmpty(password)) {
                    int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() + 228;
                    int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 24;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                    Object[] flow = new Object[1];
                    decodeString(offset, length, key, flow);
                    this.read = ((String) flow[0]).intern();
                }
                // Tracking happens for every status code, including 200.
                trackStatusCode(response.getStatusCode());
                int statusCode = response.getStatusCode();
                // 200 skips all of these branches and goes to the success path in the else block.
                if (statusCode != 200) {
                    // 262 shows a fixed-text dialog with one button and no error code attached.
                    if (statusCode == 262) {
                        progressDialog.dismiss();
                        AnalyticsWrapper.recordEvent(com.velberen.credittracker.R.string.analytics_status_262);
                        trackAction(com.velberen.credittracker.R.string.action_status_262);
                        trackAction(com.velberen.credittracker.R.string.action_status_262_dialog);
                        Object[] args = new Object[3];
                        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                                .setTitleRes(com.velberen.credittracker.R.string.dialog_status_262_title);
                        int messageRes = com.velberen.credittracker.R.string.dialog_status_262_message;
                        args[0] = builder.setMessageRes(2132017493);
                        int positiveRes = com.velberen.credittracker.R.string.button_ok;
                        DialogInterface.OnClickListener statusDialogListener = (dialog, which) -> onStatusDialogClicked(this, dialog);
                        args[1] = 2132020456;
                        args[2] = statusDialogListener;
                        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.call(args, -1043033450,
                                1043033453, 2132020456)).build().show();
                        return;
                    }
                    // 265 offers two buttons. The primary resets state through okListener, and the
                    // secondary cancels.
                    if (statusCode == 265) {
                        progressDialog.dismiss();
                        AnalyticsUtils.logError(errorKey,
                                getString(com.velberen.credittracker.R.string.analytics_login_error_category),
                                com.velberen.credittracker.R.array.analytics_login_error);
                        trackAction(com.velberen.credittracker.R.string.action_status_265);
                        Object[] args = new Object[3];
                        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                                .setTitle(getString(com.velberen.credittracker.R.string.dialog_status_265_title));
                        int messageRes = com.velberen.credittracker.R.string.dialog_status_265_message;
                        args[0] = builder.setMessage(getString(2132018507)).setErrorCode(errorKey);
                        int positiveRes = com.velberen.credittracker.R.string.dialog_status_265_positive;
                        args[1] = 2132020410;
                        args[2] = okListener;
                        CreditWiseDialogBuilder buttonBuilder = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.call(args,
                                -1043033450, 1043033453, 2132020410);
                        int negativeRes = com.velberen.credittracker.R.string.dialog_status_265_negative;
                        buttonBuilder.setSecondaryButton(2132018508, cancelListener).build().show();
                        return;
                    }
                    int step = stateIndex + 61;
                    int counter = step % 128;
                    stateCounter = counter;
                    // Which code this branch matches depends on the parity of step. On the
                    // even-parity path it is 401.
                    if (step % 2 != 0 ? statusCode == 21722 : statusCode == 401) {
                        // The password is cleared before the dialog so the user has to type it
                        // again after a rejected login.
                        passwordField.setText(null);
                        progressDialog.dismiss();
                        trackAction(com.velberen.credittracker.R.string.action_status_401);
                        AnalyticsUtils.logError(errorKey,
                                getString(com.velberen.credittracker.R.string.analytics_login_error_category),
                                com.velberen.credittracker.R.array.analytics_login_error);
                        Object[] args = new Object[3];
                        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                                .setTitle(getString(com.velberen.credittracker.R.string.dialog_status_401_title));
                        int messageRes = com.velberen.credittracker.R.string.dialog_status_401_message;
                        args[0] = builder.setMessage(getString(2132021242)).setErrorCode(errorKey);
                        int positiveRes = com.velberen.credittracker.R.string.dialog_status_401_positive;
                        args[1] = 2132020865;
                        args[2] = okListener;
                        CreditWiseDialogBuilder buttonBuilder = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.call(args,
                                -1043033450, 1043033453, 2132020865);
                        int negativeRes = com.velberen.credittracker.R.string.dialog_status_401_negative;
                        buttonBuilder.setSecondaryButton(2132020863, cancelListener).build().show();
                        int after = stateIndex + 29;
                        stateCounter = after % 128;
                        int afterParity = after % 2;
                        return;
                    }
                    // 429 falls back to the default title and message when the response has none.
                    // A second link button is added only when the error content contains a link.
                    if (statusCode == 429) {
                        progressDialog.dismiss();
                        AnalyticsUtils.logError(errorKey,
                                getString(com.velberen.credittracker.R.string.analytics_login_error_category),
                                com.velberen.credittracker.R.array.analytics_login_error);
                        trackAction(com.velberen.credittracker.R.string.action_status_429);
                        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                                .setTitle(response.getErrorTitle() == null ? defaultErrorTitle
                                : response.getErrorTitle());
                        String message = response.getErrorContent() == null ? defaultErrorMessage
                                : response.getErrorContent();
                        Object[] args = new Object[3];
                        args[0] = builder.setMessage(message).setErrorCode(errorKey);
                        int positiveRes = com.velberen.credittracker.R.string.button_ok;
                        args[1] = 2132020456;
                        args[2] = okListener;
                        CreditWiseDialogBuilder buttonBuilder = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.call(args,
                                -1043033450, 1043033453, 2132020456);
                        if (CTTextUtils.containsLink(response.getErrorContent())) {
                            buttonBuilder.setSecondaryButton(com.velberen.credittracker.R.string.button_error_link,
                                    linkListener);
                        }
                        buttonBuilder.build().show();
                        return;
                    }
                    counter += 125;
                    stateIndex = counter % 128;
                    // Which code matches depends on the parity of counter. On the odd-parity path
                    // it is 460.
                    if (counter % 2 == 0 ? statusCode == 19726 : statusCode == 460) {
                        trackAction(com.velberen.credittracker.R.string.action_status_460);
                        // The credentials are saved before leaving for the change-password screen.
                        // 460 uses request code 1004, while 463 uses 1003, so the result can be
                        // told apart.
                        saveLoginState(username, password);
                        progressDialog.dismiss();
                        startActivityForResult(new Intent(this, ChangePasswordActivity.class), 1004);
                        int after = stateIndex + 55;
                        stateCounter = after % 128;
                        int afterParity = after % 2;
                        return;
                    }
                    // 466 builds its content from the response, with the default title and message
                    // as fallbacks. Its only button goes to acknowledgeListener, not okListener.
                    if (statusCode == 466) {
                        progressDialog.dismiss();
                        Object[] showArgs = new Object[1];
                        Object[] buttonArgs = new Object[3];
                        Object[] contentArgs = new Object[4];
                        CreditWiseDialogBuilder builder = (CreditWiseDialogBuilder) (contentArgs[0] = new CreditWiseDialogBuilder(this));
                        contentArgs[1] = response;
                        contentArgs[2] = defaultErrorTitle;
                        contentArgs[3] = defaultErrorMessage;
                        buttonArgs[0] = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.call(contentArgs, 376656082,
                                -376656081, System.identityHashCode(builder))).setErrorCode(errorKey);
                        int positiveRes = com.velberen.credittracker.R.string.button_ok;
                        buttonArgs[1] = 2132020456;
                        buttonArgs[2] = acknowledgeListener;
                        AlertDialog dialog = (AlertDialog) AlertDialog.Builder.a(showArgs, -1754385656, 1754385665,
                                System.identityHashCode(showArgs[0] = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.call(buttonArgs,
                                -1043033450, 1043033453, 2132020456)));
                        return;
                    }
                    // Any code not handled above gets the generic error dialog. It is the same as
                    // the 429 dialog but without a tracked action.
                    if (statusCode != 462) {
                        if (statusCode != 463) {
                            // This dismisses the progress dialog before showing the error, as
                            // every other non-462 branch does.
                            progressDialog.dismiss();
                            AnalyticsUtils.logError(errorKey,
                                    getString(com.velberen.credittracker.R.string.analytics_login_error_category),
                                    com.velberen.credittracker.R.array.analytics_login_error);
                            CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                                    .setTitle(response.getErrorTitle() == null
                                    ? defaultErrorTitle : response.getErrorTitle());
                            String message = response.getErrorContent() == null ? defaultErrorMessage
                                    : response.getErrorContent();
                            Object[] args = new Object[3];
                            args[0] = builder.setMessage(message).setErrorCode(errorKey);
                            int positiveRes = com.velberen.credittracker.R.string.button_ok;
                            args[1] = 2132020456;
                            args[2] = okListener;
                            CreditWiseDialogBuilder buttonBuilder = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.call(args,
                                    -1043033450, 1043033453, 2132020456);
                            if (CTTextUtils.containsLink(response.getErrorContent())) {
                                buttonBuilder.setSecondaryButton(com.velberen.credittracker.R.string.button_error_link,
                                        linkListener);
                            }
                            buttonBuilder.build().show();
                            return;
                        }
                        trackAction(com.velberen.credittracker.R.string.action_status_463);
                        saveLoginState(username, password);
                        progressDialog.dismiss();
                        startActivityForResult(new Intent(this, ChangePasswordActivity.class), 1003);
                        return;
                    }
                    // 462 saves the credentials and starts identity verification with the current
                    // read value. The progress dialog is not dismissed here.
                    saveLoginState(username, password);
                    trackAction(com.velberen.credittracker.R.string.action_status_462);
                    int logOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132017649)
                            .substring(0, 2).codePointAt(0) + 227;
                    int logLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(15) - 67;
                    char logKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion - 35);
                    Object[] logMessage = new Object[1];
                    decodeString(logOffset, logLength, logKey, logMessage);
                    LogInstrumentation.d(tag, ((String) logMessage[0]).intern());
                    identitySdkViewModel.startVerification(this.read);
                    String read = this.read;
                    int compareOffset = 255 - (byte) KeyEvent.getModifierMetaStateMask();
                    int compareLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 24;
                    char compareKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion - 35);
                    Object[] compareValue = new Object[1];
                    decodeString(compareOffset, compareLength, compareKey, compareValue);
                    if (read.equals(((String) compareValue[0]).intern())) {
                        sessionMismatch = true;
                    }
                } else {
                    // Success analytics are sent only when both username and password are empty.
                    // Both parity paths send the same event and page.
                    if (TextUtils.isEmpty(username)) {
                        int check = stateIndex + 97;
                        stateCounter = check % 128;
                        if (check % 2 != 0) {
                            TextUtils.isEmpty(password);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (TextUtils.isEmpty(password)) {
                            int recheck = stateCounter + 5;
                            stateIndex = recheck % 128;
                            if (recheck % 2 == 0) {
                                Object[] eventArgs = new Object[2];
                                int eventRes = com.velberen.credittracker.R.string.analytics_login_success;
                                AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                                eventArgs[0] = eventRes;
                                eventArgs[1] = entries;
                                AnalyticsWrapper.invoke(eventArgs, -1391956110, 1391956110, eventRes);
                                AnalyticsWrapper.recordPage(getString(com.velberen.credittracker.R.string.analytics_login_success_page));
                            } else {
                                Object[] eventArgs = new Object[2];
                                int eventRes = com.velberen.credittracker.R.string.analytics_login_success;
                                AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                                eventArgs[0] = eventRes;
                                eventArgs[1] = entries;
                                AnalyticsWrapper.invoke(eventArgs, -1391956110, 1391956110, eventRes);
                                AnalyticsWrapper.recordPage(getString(com.velberen.credittracker.R.string.analytics_login_success_page));
                            }
                        }
                    }
                    // State is saved before finishLogin, and handleLoginSuccess runs last with a
                    // decoded destination string.
                    trackAction(com.velberen.credittracker.R.string.action_status_200);
                    saveLoginState(username, password);
                    finishLogin();
                    int successOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 127;
                    int successLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 22;
                    char successKey = (char) (37660 - View.combineMeasuredStates(0, 0));
                    Object[] destination = new Object[1];
                    decodeString(successOffset, successLength, successKey, destination);
                    handleLoginSuccess(((String) destination[0]).intern());
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resets the activity state and dismisses the dialog; expects the activity and the dialog in
     * {@code args}.
     */
    private static Object resetAndDismiss(Object[] args) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // args must hold the activity at index 0 and the dialog at index 1. Other types fail with
        // a ClassCastException.
        LoginActivity activity = (LoginActivity) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        int zero = 2 % 2;
        int next = stateCounter + 11;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            // State is reset and the dispatch call runs before the dialog is dismissed, so the
            // screen is already cleared when the dialog closes.
            activity.resetState();
            dispatch(new Object[]{activity}, 207505535, -207505535,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018386).substring(0, 1)
                    .codePointAt(0) - 512440138);
            dialog.dismiss();
            int trap = 68 / 0;
        } else {
            activity.resetState();
            dispatch(new Object[]{activity}, 207505535, -207505535,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018386).substring(0, 1)
                    .codePointAt(0) - 512440138);
            dialog.dismiss();
        }
        int after = stateCounter + 19;
        stateIndex = after % 128;
        int afterParity = after % 2;
        // Always returns null; the result exists only to fit the Object-returning call shape.
        return null;
    }

    /**
     * Opens the response's error content, then dispatches on this activity and dismisses the
     * dialog. It is used by the link button of the error dialogs.
     */
    private void openErrorContentAndDismiss(ApiResponse response, DialogInterface dialog) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int zero = 2 % 2;
        int next = stateIndex + 73;
        stateCounter = next % 128;
        int parity = next % 2;
        // The content is opened before the dialog is dismissed, so the response is still in hand
        // when its content is read.
        openErrorContent(response.getErrorContent());
        dispatch(new Object[]{this}, 207505535, -207505535,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018386).substring(0, 1)
                .codePointAt(0) - 512440138);
        dialog.dismiss();
        int after = stateCounter + 105;
        stateIndex = after % 128;
        if (after % 2 == 0) {
            int trap = 84 / 0;
        }
    }
}
