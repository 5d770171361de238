package com.velberen.credittracker.authentication.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import com.velberen.core.ui.components.IconFloatingHintEditTextLayout;
import com.velberen.core.ui.components.StandardSwitch;
import com.velberen.credittracker.R;
import com.velberen.credittracker.authentication.IdentitySdkViewModel;
import com.velberen.credittracker.authentication.viewmodel.LoginViewModel;
import com.velberen.credittracker.databinding.ActivityLoginBinding;
import com.velberen.credittracker.shared.ui.DevSettingsActivity;
import com.velberen.credittracker.shared.ui.FullscreenDisclaimerFragment;
import com.velberen.credittracker.shared.ui.WebViewActivity;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.LinkifiedTextBuilder;
import com.velberen.credittracker.shared.util.RememberMeUtils;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.InvocationTargetException;
import java.util.AbstractMap;

/**
 * Login screen. It handles clicks on its text views, text changes for input validation, taps on
 * links in the disclaimer, and results from biometric authentication.
 */
@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity implements View.OnClickListener, TextWatcher,
        CTTextUtils.OnClickableSpanListener, BiometricsUIAdapter.BiometricAuthenticationCallback {

    //Control flow counters
    static int opaqueCounter;
    static int opaqueIndex;

    private static final String logTag;

    //Views
    private FullscreenDisclaimerFragment disclaimerFragment;
    private AppCompatImageView warningIcon;
    private IconFloatingHintEditTextLayout usernameLayout;
    private IconFloatingHintEditTextLayout passwordLayout;
    AppCompatButton loginButton;
    private TextView registerText;
    private TextView privacyText;
    private TextView helpText;
    private TextView linkTextView;
    private StandardSwitch rememberMeSwitch;
    private View container;

    //View models
    private IdentitySdkViewModel identityViewModel;
    private LoginViewModel loginViewModel;

    /**
     * Reset to false on every onCreate, so a recreated activity starts with no login in progress.
     */
    private boolean pendingLogin;

    //Biometrics
    private BiometricsUIAdapter biometricsAdapter;

    /**
     * Starts biometric authentication with this activity as callback and tracks it.
     */
    private void startBiometricLogin() {
        int seed = 2 % 2;
        int next = opaqueCounter + 21;
        opaqueIndex = next % 128;
        int parity = next % 2;
        Object[] args = new Object[2];
        BiometricsUIAdapter adapter = biometricsAdapter;
        args[0] = adapter;
        args[1] = this;
        // The adapter and this activity are passed as the two arguments, so this activity gets the
        // biometric result. The prompt page state and the action are tracked only after this call
        // returns.
        BiometricsUIAdapter.dispatch(args, -976921118, 976921118, System.identityHashCode(adapter));
        AnalyticsWrapper.trackState(R.string.biometric_prompt_page);
        Object[] trackArgs = new Object[2];
        int actionId = R.string.biometric_login_action;
        AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
        trackArgs[0] = actionId;
        trackArgs[1] = entries;
        AnalyticsWrapper.dispatch(trackArgs, -1391956110, 1391956110, actionId);
        int after = opaqueCounter + 123;
        opaqueIndex = after % 128;
        int parityAfter = after % 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int seed = 2 % 2;
            super.onCreate(savedInstanceState);

            //Clear preferences if they need to be cleared
            if (SharedPreferenceUtils.shouldClearPreferences()) {
                SharedPreferenceUtils.clearPreferences();
            }

            //Binding
            ActivityLoginBinding binding = ActivityLoginBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            //Views
            usernameLayout = binding.loginForm.usernameLayout;
            passwordLayout = binding.loginForm.passwordLayout;
            loginButton = binding.loginForm.loginButton;
            // The login button goes through onLoginClicked, which calls attemptLogin.
            loginButton.setOnClickListener(v -> onLoginClicked());
            linkTextView = binding.footer.linkTextView;
            registerText = binding.loginForm.registerText;
            privacyText = binding.footer.privacyText;
            helpText = binding.footer.helpText;
            rememberMeSwitch = binding.loginForm.rememberMeSwitch;
            container = binding.container;
            warningIcon = binding.loginForm.warningIcon;
            // Tapping the warning icon calls toggleWarning(false), the same path as switching
            // Remember Me off. It tracks the toggle-off action, clears the Remember Me state and
            // the stored credentials, and hides the icon.
            warningIcon.setOnClickListener(v -> {
                toggleWarning(false);
            });

            // The disclaimer link uses this activity's onClick, the same handler as the register,
            // privacy and help texts.
            binding.footer.disclaimerLink.setOnClickListener(this::onClick);

            //If the Remember Me preference is toggled on, make sure the associated username exists
            checkRememberMe();

            registerText.setOnClickListener(this);
            privacyText.setOnClickListener(this);
            helpText.setOnClickListener(this);

            //Input Validation
            setupListeners();
            // Every change of the switch is tracked. Turning it off also deletes the stored
            // credentials, so biometric login is no longer offered on the next start.
            rememberMeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> toggleWarning(isChecked));

            pendingLogin = false;

            //IdentityViewModel
            identityViewModel = new ViewModelProvider(this).get(IdentitySdkViewModel.class);

            //LoginViewModel
            loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

            //Biometrics
            biometricsAdapter = new BiometricsUIAdapter(this);

            //Developer settings on long press, depending on the decoded values
            int offset = 1070 - TextUtils.indexOf("", '0', 0, 0);
            int count = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018251).substring(1, 3)
                    .codePointAt(0) - 87;
            char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] decoded = new Object[1];
            // decodeString returns its result through the one-element array, which works as an out
            // parameter.
            decodeString(offset, count, key, decoded);
            String actualValue = ((String) decoded[0]).intern();
            int expectedOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018284).substring(6, 7)
                    .length() + 1070;
            int expectedCount = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018532).substring(0, 6)
                    .length() + 4;
            char expectedKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
            Object[] expectedDecoded = new Object[1];
            decodeString(expectedOffset, expectedCount, expectedKey, expectedDecoded);
            // The long press that opens the developer settings is attached only when the two
            // decoded strings differ. Otherwise the container has no long-click handler.
            if (!actualValue.equals(((String) expectedDecoded[0]).intern())) {
                container.setOnLongClickListener(v -> openDevSettings());
                int next = opaqueCounter + 7;
                opaqueIndex = next % 128;
                if (next % 2 == 0) {
                    int remainder = 4 % 3;
                }
            }

            //If biometrics are possible and credentials are stored, show the icon
            if (biometricsAdapter.canAuthenticate()
                    && !TextUtils.isEmpty((String) SharedPreferenceUtils.dispatch(new Object[0], 972949724,
                    -972949716, (int) System.currentTimeMillis()))) {
                int index = opaqueIndex;
                int next = index + 119;
                opaqueCounter = next % 128;
                int parity = next % 2;
                AppCompatImageView view = warningIcon;
                if (view != null) {
                    int nextVisible = index + 7;
                    opaqueCounter = nextVisible % 128;
                    int parityVisible = nextVisible % 2;
                    view.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // In every other case the icon ends up hidden.
            AppCompatImageView view = warningIcon;
            if (view != null) {
                int next = opaqueCounter + 65;
                opaqueIndex = next % 128;
                if (next % 2 == 0) {
                    view.setVisibility(65);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
            int next = opaqueIndex + 75;
            opaqueCounter = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the reflection calls are rethrown unchecked. The throw
            // keyword tells the compiler this path always ends.
            throw sneakyThrow(thrown);
        }
    }

    private static Object dispatchActivityAction(Object[] args) {
        LoginActivity activity = (LoginActivity) args[0];
        int seed = 2 % 2;
        int next = opaqueIndex + 113;
        opaqueCounter = next % 128;
        if (next % 2 != 0) {
            dispatch(new Object[]{activity}, 2063782629, -2063782623, System.identityHashCode(activity));
            throw null;
        }
        dispatch(new Object[]{activity}, 2063782629, -2063782623, System.identityHashCode(activity));
        int after = opaqueIndex + 19;
        opaqueCounter = after % 128;
        int parity = after % 2;
        return null;
    }

    private void onLoginClicked() {
        int seed = 2 % 2;
        int next = opaqueIndex + 95;
        opaqueCounter = next % 128;
        int parity = next % 2;
        attemptLogin();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void dispatchOwnAction() {
        try {
            int seed = 2 % 2;
            int next = opaqueCounter + 35;
            opaqueIndex = next % 128;
            int parity = next % 2;
            dispatch(new Object[]{this}, 1552783379, -1552783370,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018706).substring(81, 83)
                    .codePointAt(1) + 696797671);
            int after = opaqueCounter + 47;
            opaqueIndex = after % 128;
            int parityAfter = after % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * When turned off, tracks it, clears the Remember Me state and the stored credentials and
     * hides the warning icon. When turned on, only tracks it.
     */
    private void toggleWarning(boolean checked) {
        int seed = 2 % 2;
        int next = opaqueIndex + 29;
        opaqueCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (!checked) {
            Object[] trackArgs = new Object[2];
            int actionId = R.string.toggle_off_action;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            trackArgs[0] = actionId;
            trackArgs[1] = entries;
            AnalyticsWrapper.dispatch(trackArgs, -1391956110, 1391956110, actionId);
            // Order of steps: clear the Remember Me state, make the RememberMeUtils call, delete
            // the stored credentials, then hide the icon.
            clearRememberMeState();
            RememberMeUtils.dispatch(new Object[0], 1524223311, -1524223311,
                    (int) System.currentTimeMillis());
            SharedPreferenceUtils.clearStoredCredentials();

            //Remove the warning indicator
            AppCompatImageView view = warningIcon;
            if (view != null) {
                int nextHide = opaqueCounter + 51;
                opaqueIndex = nextHide % 128;
                int parityHide = nextHide % 2;
                view.setVisibility(View.GONE);
            }
            return;
        }
        Object[] trackArgs = new Object[2];
        int actionId = R.string.toggle_on_action;
        AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
        trackArgs[0] = actionId;
        trackArgs[1] = entries;
        AnalyticsWrapper.dispatch(trackArgs, -1391956110, 1391956110, actionId);
    }

    /**
     * Opens the developer settings screen.
     */
    private boolean openDevSettings() {
        int seed = 2 % 2;
        //Navigate to the dev settings screen
        startActivity(new Intent(this, DevSettingsActivity.class));
        int next = opaqueCounter + 123;
        opaqueIndex = next % 128;
        int parity = next % 2;
        return true;
    }

    /**
     * Sets up the disclaimer text with its link and its content description.
     */
    private void setupTermsText() throws ClassNotFoundException, IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
        int seed = 2 % 2;
        String disclaimer = getString(R.string.login_disclaimer);
        String[] highlighted = {getString(R.string.login_disclaimer_link)};
        SpannableString span = CTTextUtils.buildLinkifiedText(new LinkifiedTextBuilder(this, disclaimer, highlighted,
                this, Typeface.NORMAL, false, true));
        // The clickable spans in the linkified text only react to taps once this movement method
        // is set.
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        linkTextView.setText(span);
        View view = linkTextView;
        // The content description combines the full disclaimer, the decoded string and the
        // description text. A screen reader then reads the whole text, not just the span.
        StringBuilder builder = new StringBuilder().append(disclaimer);
        int offset = 600 - (ViewConfiguration.getEdgeSlop() >> 16);
        int count = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132019255).substring(7, 8)
                .codePointAt(0) - 31;
        char key = (char) Color.green(0);
        Object[] decoded = new Object[1];
        decodeString(offset, count, key, decoded);
        view.setContentDescription(builder.append(((String) decoded[0]).intern())
                .append(getString(R.string.login_disclaimer_description)).toString());
        int next = opaqueCounter + 45;
        opaqueIndex = next % 128;
        if (next % 2 == 0) {
            int quotient = 82 / 0;
        }
    }

    @Override
    public final void onLinkClick(View view, String clickableText) {
        try {
            int seed = 2 % 2;
            // The clickable text that was tapped is ignored. Every link opens WebViewActivity with
            // one int extra set to 1.
            Intent intent = new Intent(this, WebViewActivity.class);
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1171;
            int count = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(16) + 7376);
            Object[] decoded = new Object[1];
            decodeString(offset, count, key, decoded);
            intent.putExtra(((String) decoded[0]).intern(), 1);
            startActivity(intent);
            int next = opaqueIndex + 91;
            opaqueCounter = next % 128;
            int parity = next % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks for the remember me state and ensures it's been populated properly.
     */
    private static void checkRememberMe() {
        int seed = 2 % 2;
        //If the remember Me flag is enabled, check for the stored username
        if (SharedPreferenceUtils.isRememberMeEnabled()) {
            int next = opaqueCounter + 67;
            opaqueIndex = next % 128;
            int parity = next % 2;
            if (TextUtils.isEmpty(SharedPreferenceUtils.getRememberedUsername())) {
                //The username that should've been stored does not exist
                int inner = opaqueIndex + 111;
                opaqueCounter = inner % 128;
                if (inner % 2 != 0) {
                    RememberMeUtils.dispatch(new Object[0], 1524223311, -1524223311,
                            (int) System.currentTimeMillis());
                    throw null;
                }
                RememberMeUtils.dispatch(new Object[0], 1524223311, -1524223311,
                        (int) System.currentTimeMillis());
            }
        }
    }
}
