package com.velberen.credittracker.authentication.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.velberen.core.ui.components.FloatingHintEditText;
import com.velberen.core.ui.components.IconFloatingHintEditTextLayout;
import com.velberen.credittracker.authentication.IdentitySdkViewModel;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.coreapp.ui.BaseActivity;
import com.velberen.credittracker.shared.data.manager.ComponentManager;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.velberen.credittracker.shared.util.TimeoutUtils;
import com.velberen.credittracker.shared.util.event.ApiContentStickyEvent;
import com.google.common.util.concurrent.ListenableFuture;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.AbstractMap;
import org.greenrobot.eventbus.Subscribe;

@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity implements View.OnClickListener, TextWatcher,
        CTTextUtils.OnClickableSpanListener, BiometricsUIAdapter.BiometricAuthenticationCallback {
    /**
     * Static, so a pending login request survives recreation of the activity. showContent clears
     * it after it has been honoured.
     */
    private static boolean loginPending;
    private static char[] decodeTable;
    static int branchSeed;
    static int branchState;
    private static final String LOG_TAG;
    AppCompatButton loginButton;
    private AppCompatImageView errorIcon;
    private View progressView;
    private BiometricsUIAdapter biometricsUIAdapter;
    private TextView forgotLink;
    private IdentitySdkViewModel identitySdkViewModel;
    private FloatingHintEditText usernameField;
    /**
     * awaitingLogin and loginInProgress together gate the auto-login in the API content handler.
     */
    private boolean awaitingLogin;
    private boolean loginInProgress;
    private IconFloatingHintEditTextLayout passwordLayout;
    private TextView titleView;
    private FloatingHintEditText passwordField;
    private IconFloatingHintEditTextLayout usernameLayout;
    /**
     * Kept as a single instance so removeCallbacks in onPause can match the posted runnable.
     */
    private final Runnable pollRunnable = () -> startBiometricLogin();

    /**
     * Sticky subscription, so the most recent API content status is delivered even if it was
     * posted before this activity registered.
     */
    @Subscribe(sticky = true)
    public void onApiContentResponseEvent(ApiContentStickyEvent event) {
        try {
            int unused = 2 % 2;
            int step = branchState + 59;
            branchSeed = step % 128;
            // Both branches leave this block when the event is null, so the code after the block
            // handles only the null-event case.
            handled: {
                if (step % 2 != 0) {
                    int trap = 56 / 0;
                    if (event == null) {
                        break handled;
                    }
                } else if (event == null) {
                    break handled;
                }
                String tag = LOG_TAG;
                int offset = 714 - (ViewConfiguration.getTapTimeout() >> 16);
                int length = MotionEvent.axisFromString("") + 48;
                char key = (char) (36882 - Gravity.getAbsoluteGravity(0, 0));
                Object[] out = new Object[1];
                decodeString(offset, length, key, out);
                String prefix = ((String) out[0]).intern();
                // The decoded text is used as a prefix for the status in the debug log line.
                LogInstrumentation.d(tag, new StringBuilder(prefix).append(event.getApiContentResponseStatus()).toString());
                String status = event.getApiContentResponseStatus();
                int offset1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 726;
                int length1 = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char key1 = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
                Object[] out1 = new Object[1];
                decodeString(offset1, length1, key1, out1);
                // Auto-login goes ahead only when the status matches, both fields hold text, a
                // login was requested, none is already running and the button is still enabled.
                // All five must hold.
                if (status.equalsIgnoreCase(((String) out1[0]).intern())
                        && hasCredentials() && awaitingLogin
                        && !loginInProgress && loginButton.isEnabled()) {
                    // Disabling the button first keeps a repeated sticky delivery of the same
                    // event from submitting the credentials a second time.
                    loginButton.setEnabled(false);
                    ComponentManager.publishUnseenOffers();
                    storeCredentials(usernameField.getText().toString().trim(),
                            passwordField.getText().toString().trim());
                    int step1 = branchSeed + 93;
                    branchState = step1 % 128;
                    int parity1 = step1 % 2;
                    return;
                }
                String status1 = event.getApiContentResponseStatus();
                int offset2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132019728)
                        .substring(0, 1).codePointAt(0) + 713;
                int length2 = View.resolveSize(0, 0) + 19;
                char key2 = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020413)
                        .substring(0, 2).length() + 56302);
                Object[] out2 = new Object[1];
                decodeString(offset2, length2, key2, out2);
                // Any other status that matches this second decoded value shows the generic login
                // error. Statuses matching neither value are ignored.
                if (status1.equalsIgnoreCase(((String) out2[0]).intern())) {
                    int step2 = branchState + 37;
                    branchSeed = step2 % 128;
                    int parity2 = step2 % 2;
                    showMessage(com.velberen.credittracker.R.string.login_error_message);
                    int offset3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(26) + 698;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length3 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27;
                    char key3 = (char) View.getDefaultSize(0, 0);
                    Object[] out3 = new Object[1];
                    decodeString(offset3, length3, key3, out3);
                    LogInstrumentation.e(tag, ((String) out3[0]).intern());
                }
                return;
            }
            // Reached only when the event is null. It logs an error and then dispatches through
            // BaseActivity with this activity as the argument.
            String tag = LOG_TAG;
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 799;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 58;
            char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018829).substring(4, 5)
                    .length() + 56946);
            Object[] out = new Object[1];
            decodeString(offset, length, key, out);
            LogInstrumentation.e(tag, ((String) out[0]).intern());
            ListenableFuture future = (ListenableFuture) BaseActivity.dispatch(new Object[]{this}, 1641073463,
                    -1641073458,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017209).substring(11, 16)
                    .codePointAt(1) + 1142277183);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void onResume() {
        try {
            int unused = 2 % 2;
            int step = branchSeed + 81;
            branchState = step % 128;
            int parity = step % 2;
            super.onResume();
            // While the application is not yet ready, this shows the progress dialog and registers
            // a startup callback. Once it is ready, content is shown directly.
            if (!(Boolean) CreditTrackerApplication.dispatch(new Object[]{CreditTrackerApplication.getInstance()},
                    91240119, -91240114,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 238711322)) {
                // The dialog is shown only if it exists and is not already visible, so repeated
                // resumes do not show it twice.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    int step1 = branchSeed + 55;
                    branchState = step1 % 128;
                    if (step1 % 2 == 0) {
                        progressDialog.show();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    progressDialog.show();
                    int step2 = branchState + 97;
                    branchSeed = step2 % 128;
                    if (step2 % 2 != 0) {
                        int remainder = 5 % 4;
                    }
                }
                // The callback holds this activity. showContent clears it again, so it does not
                // outlive the startup wait.
                CreditTrackerApplication.getInstance().registerStartupCallback(new LoginStartupCallback(this));
                return;
            }
            showContent();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Builds the login screen once startup has completed. Later steps depend on the fields bound
     * here.
     */
    public final void showContent() {
        try {
            int unused = 2 % 2;
            int step = branchSeed + 5;
            branchState = step % 128;
            int parity = step % 2;
            // Clearing the startup callback first stops a late startup notification from running
            // showContent again.
            CreditTrackerApplication.getInstance().clearStartupCallback();
            BaseActivity.dispatch(new Object[]{this}, -1623635858, 1623635869,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1405208743);
            // The stored login state is reset before the fields are bound, so a fresh screen never
            // starts from a half-finished login.
            SharedPreferenceUtils.resetLoginState();
            bindFields();
            AnalyticsWrapper.trackScreen(com.velberen.credittracker.R.string.analytics_login_screen);
            setupViews();
            // The button starts enabled only when both fields already contain text.
            loginButton.setEnabled(hasCredentials());
            Object[] args = new Object[2];
            BiometricsUIAdapter adapter = (BiometricsUIAdapter) (args[0] = biometricsUIAdapter);
            args[1] = this;
            BiometricsUIAdapter.dispatch(args, 243665415, -243665414, System.identityHashCode(adapter));
            // A timed-out session shows its dialog instead of any biometric auto-prompt.
            if (TimeoutUtils.isSessionTimedOut()) {
                showSessionDialog();
                return;
            }
            if ((Boolean) SharedPreferenceUtils.dispatch(new Object[0], 637504447, -637504446,
                    (int) System.currentTimeMillis())) {
                int step1 = branchState + 117;
                branchSeed = step1 % 128;
                int parity1 = step1 % 2;
                if (biometricsUIAdapter.isBiometricAvailable()) {
                    int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() + 228;
                    int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132021140)
                            .substring(2, 3).length() + 10;
                    char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132018796).substring(0, 5).codePointAt(1) - 101);
                    Object[] out = new Object[1];
                    decodeString(offset, length, key, out);
                    screenState = ((String) out[0]).intern();
                    Intent intent = getIntent();
                    int offset1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020739)
                            .substring(0, 2).length() + 194;
                    int length1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 16;
                    char key1 = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132017702).substring(3, 4).codePointAt(0) + 2004);
                    Object[] out1 = new Object[1];
                    decodeString(offset1, length1, key1, out1);
                    // Without the intent flag or a pending login, the biometric prompt is
                    // scheduled 1000 ms later through pollRunnable. onPause cancels it.
                    if (!intent.getBooleanExtra(((String) out1[0]).intern(), false) && !loginPending) {
                        loginButton.postDelayed(pollRunnable, 1000L);
                        return;
                    }
                    // The pending flag is cleared here, so one pending request suppresses the
                    // auto-prompt only once.
                    loginPending = false;
                    String tag = LOG_TAG;
                    int offset2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019761)
                            .substring(0, 5).length() + 598;
                    int length2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() + 32;
                    char key2 = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132017790).substring(0, 4).codePointAt(1) - 101);
                    Object[] out2 = new Object[1];
                    decodeString(offset2, length2, key2, out2);
                    LogInstrumentation.d(tag, ((String) out2[0]).intern());
                    return;
                }
            }
            // The error icon may not exist on this layout, so the null check is needed. Visibility
            // 8 is View.GONE.
            AppCompatImageView view = errorIcon;
            if (view != null) {
                int step2 = branchState + 125;
                branchSeed = step2 % 128;
                view.setVisibility(step2 % 2 != 0 ? 9 : 8);
                int step3 = branchSeed + 29;
                branchState = step3 % 128;
                int parity3 = step3 % 2;
            }
            // Clearing the saved biometric username runs only on paths that did not return
            // earlier.
            SharedPreferenceUtils.saveBiometricUsername((String) null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The delayed biometric prompt is removed before the activity pauses, so it cannot fire while
     * the screen is in the background.
     */
    @Override
    public void onPause() {
        int unused = 2 % 2;
        int step = branchSeed + 17;
        branchState = step % 128;
        if (step % 2 == 0) {
            loginButton.removeCallbacks(pollRunnable);
            super.onPause();
            throw null;
        }
        loginButton.removeCallbacks(pollRunnable);
        super.onPause();
        int step1 = branchState + 57;
        branchSeed = step1 % 128;
        if (step1 % 2 != 0) {
            int trap = 84 / 0;
        }
    }

    /**
     * Runs from pollRunnable. When biometrics are unavailable it offers a setup dialog with Cancel
     * and Open Settings. Otherwise it records two analytics events and starts the prompt.
     */
    private void startBiometricLogin() {
        int unused = 2 % 2;
        int step = branchSeed + 97;
        branchState = step % 128;
        int parity = step % 2;
        if (!biometricsUIAdapter.isBiometricAvailable()) {
            // args carries the builder, the settings button text resource and its listener into
            // CreditWiseDialogBuilder.dispatch. The result is then created and shown.
            Object[] args = new Object[3];
            CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                    .setTitle(com.velberen.credittracker.R.string.biometric_setup_title);
            int messageRes = com.velberen.credittracker.R.string.biometric_setup_message;
            CreditWiseDialogBuilder builder1 = builder.setMessage(2132020396);
            int cancelRes = com.velberen.credittracker.R.string.dialog_cancel;
            args[0] = builder1.setNegativeButton(2132017917, (dialog, which) -> dismissDialog(dialog));
            int settingsRes = com.velberen.credittracker.R.string.open_settings;
            DialogInterface.OnClickListener settingsListener = (dialog, which) -> openSettingsIntent();
            args[1] = 2132017910;
            args[2] = settingsListener;
            ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1043033450, 1043033453,
                    2132017910)).create().show();
            int step1 = branchState + 95;
            branchSeed = step1 % 128;
            int parity1 = step1 % 2;
            return;
        }
        Object[] args = new Object[2];
        int loginEventRes = com.velberen.credittracker.R.string.analytics_biometric_login;
        // An empty entry array means each analytics event is sent with no extra attributes.
        AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
        args[0] = loginEventRes;
        args[1] = entries;
        AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, loginEventRes);
        Object[] args1 = new Object[2];
        int promptEventRes = com.velberen.credittracker.R.string.analytics_biometric_prompt;
        AbstractMap.SimpleEntry[] entries1 = new AbstractMap.SimpleEntry[0];
        args1[0] = promptEventRes;
        args1[1] = entries1;
        AnalyticsWrapper.dispatch(args1, -1391956110, 1391956110, promptEventRes);
        Object[] args2 = new Object[2];
        // args2 passes the adapter and this activity, as the biometric callback, to the adapter's
        // dispatch.
        BiometricsUIAdapter adapter = (BiometricsUIAdapter) (args2[0] = biometricsUIAdapter);
        args2[1] = this;
        BiometricsUIAdapter.dispatch(args2, -976921118, 976921118, System.identityHashCode(adapter));
    }

    /**
     * Static so the dialog lambda can dismiss without capturing extra state. It only dismisses the
     * given dialog.
     */
    static void dismissDialog(DialogInterface dialog) {
        int unused = 2 % 2;
        int step = branchSeed + 29;
        branchState = step % 128;
        int parity = step % 2;
        dialog.dismiss();
        int step1 = branchSeed + 105;
        branchState = step1 % 128;
        int parity1 = step1 % 2;
    }

    private void openSettingsIntent() {
        try {
            int unused = 2 % 2;
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 309;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1;
            char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017763).substring(0, 4)
                    .codePointAt(2) - 118);
            Object[] out = new Object[1];
            decodeString(offset, length, key, out);
            // The intent action comes from decodeString. The settings screen is started with no
            // extras.
            String action = ((String) out[0]).intern();
            startActivity(new Intent(action));
            int step = branchState + 87;
            branchSeed = step % 128;
            if (step % 2 != 0) {
                int trap = 1 / 0;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Binds the input fields from their layouts and wires text watching and the keyboard action.
     */
    private void setupInputFields() {
        int unused = 2 % 2;
        usernameField = usernameLayout.getInputField();
        (passwordField = passwordLayout.getInputField()).setInputType(129);
        // 524289 is TYPE_CLASS_TEXT combined with TYPE_TEXT_FLAG_NO_SUGGESTIONS, so the username
        // gets no suggestions.
        usernameField.setInputType(524289);
        usernameField.addTextChangedListener(this);
        passwordField.addTextChangedListener(this);
        // 5 is IME_ACTION_NEXT, which moves focus from the username to the password.
        usernameField.setImeOptions(5);
        // 2 is IME_ACTION_GO. dispatchResult checks for this same id.
        passwordField.setImeOptions(2);
        passwordField.setOnEditorActionListener((textView, actionId, keyEvent) -> onPasswordEditorAction(this, actionId));
        int step = branchSeed + 59;
        branchState = step % 128;
        if (step % 2 == 0) {
            int trap = 95 / 0;
        }
    }

    // Handles the password field's editor action: action id 2 submits when credentials are present.
    private static Object dispatchResult(Object[] args) {
        // args[0] must be a LoginActivity and args[1] must be a Number holding the editor action
        // id.
        LoginActivity activity = (LoginActivity) args[0];
        int actionId = ((Number) args[1]).intValue();
        int unused = 2 % 2;
        int seed = branchSeed;
        int step = seed + 29;
        branchState = step % 128;
        int parity = step % 2;
        // Only the GO action with both fields filled triggers login and returns true, which
        // consumes the event. Any other case returns false.
        if (actionId == 2) {
            seed += 81;
            branchState = seed % 128;
            if (seed % 2 == 0) {
                boolean ready = activity.hasCredentials();
                int trap = 9 / 0;
                if (ready) {
                    dispatch(new Object[]{activity}, 2063782629, -2063782623,
                            System.identityHashCode(activity));
                    return true;
                }
            } else if (activity.hasCredentials()) {
                dispatch(new Object[]{activity}, 2063782629, -2063782623, System.identityHashCode(activity));
                return true;
            }
        }
        int step1 = branchSeed + 31;
        branchState = step1 % 128;
        if (step1 % 2 == 0) {
            throw null;
        }
        return false;
    }
}
