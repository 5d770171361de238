package com.velberen.credittracker.authentication.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.velberen.android.identity.IdentitySdk;
import com.velberen.core.ui.components.FloatingHintEditText;
import com.velberen.core.ui.components.StandardSwitch;
import com.velberen.credittracker.api.model.login.LoginResponse;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.NewRelicAppEvent;
import com.velberen.credittracker.shared.util.NewRelicUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.shared.util.event.ApiContentStickyEvent;
import com.velberen.credittracker.shared.util.event.DisclaimerResult;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.InvocationTargetException;
import java.util.AbstractMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

/**
 * Login screen. It handles clicks, text changes, clickable spans and biometric callbacks, and
 * keeps the remember-me flag and the last LoginResponse across recreation.
 */
@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity implements View.OnClickListener, TextWatcher, CTTextUtils.OnClickableSpanListener, BiometricsUIAdapter.BiometricAuthenticationCallback {

    /**
     * Tag passed to every LogInstrumentation.d call in this class.
     */
    private static final String logTag;

    private static boolean sessionFlag = false;

    // state for the opaque branch checks spread through the class
    static int counter;
    static int offset;

    private View contentView;
    private FloatingHintEditText usernameField;
    private FloatingHintEditText passwordField;
    private StandardSwitch rememberSwitch;
    private AppCompatImageView logoImage;

    AppCompatButton continueButton;

    private TextView messageView;
    private LoginResponse loginResponse;
    private boolean rememberMe;

    /**
     * Clears the login form via resetLoginForm. The branch values are worked out before and after
     * the reset, and the reset itself runs every time.
     */
    private void refreshState() {
        int i = 2 % 2;
        int i2 = offset + 59;
        counter = i2 % 128;
        int i3 = i2 % 2;
        resetLoginForm();
        // When i3 is odd, this throws a NullPointerException after the form has already been
        // reset.
        if (i3 != 0) {
            throw null;
        }
        int i4 = counter + 105;
        offset = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Writes the remember-me flag and the login response into the bundle. The keys come from
     * decode, so onRestoreInstanceState must read them back under the same keys.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            int i = 2 % 2;
            int i1 = counter + 105;
            offset = i1 % 128;
            int i2 = i1 % 2;
            // The log line is built by decode from resource characters, targetSdkVersion and
            // constants. Changing any of those resources changes the message.
            String tag = logTag;
            int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017506).substring(10, 11)
                    .codePointAt(0) + 1082;
            int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 12;
            char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019773).substring(0, 5)
                    .codePointAt(4) - 101);
            Object[] os = new Object[1];
            decode(i3, i4, c, os);
            LogInstrumentation.d(tag, ((String) os[0]).intern());
            // super runs before the fields are stored, so the framework's view state is saved
            // first.
            super.onSaveInstanceState(outState);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // Offset is 216 minus the sign of the global-action-key timeout. For example, a
            // positive timeout gives 215, and a zero timeout gives 216.
            int i5 = 216 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int i6 = 11 - TextUtils.getOffsetAfter("", 0);
            char c1 = (char) Drawable.resolveOpacity(0, 0);
            Object[] os1 = new Object[1];
            decode(i5, i6, c1, os1);
            // This is the same key that onRestoreInstanceState passes to getBoolean.
            outState.putBoolean(((String) os1[0]).intern(), rememberMe);
            int i7 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018175).substring(36, 39)
                    .codePointAt(1) + 37;
            int i8 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 13;
            // The length of (0, 0) is 0, so c2 is always the char 0.
            float length = PointF.length(0.0F, 0.0F);
            char c2 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] os2 = new Object[1];
            decode(i7, i8, c2, os2);
            // The response is wrapped with Parceler because LoginResponse goes into the bundle as
            // a Parcelable. A null loginResponse is handed to Parcels.wrap as it is.
            outState.putParcelable(((String) os2[0]).intern(), Parcels.wrap(loginResponse));
            int i9 = offset + 119;
            counter = i9 % 128;
            if (i9 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable th) {
            // Any checked exception from the reflective lookups is rethrown unchecked, so the
            // override keeps its plain signature.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Reads back the values written by onSaveInstanceState. Both keys must decode to the strings
     * used there.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        try {
            int i = 2 % 2;
            int i2 = offset + 1;
            counter = i2 % 128;
            int i3 = i2 % 2;
            String tag = logTag;
            int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018822).substring(1, 2)
                    .codePointAt(0) + 1056;
            // The pid shifted right by 22 is 0 for any pid below 4194304, so the length argument
            // is usually 26.
            int i5 = (android.os.Process.myPid() >> 22) + 26;
            char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(4) + 40121);
            Object[] os = new Object[1];
            decode(i4, i5, c, os);
            LogInstrumentation.d(tag, ((String) os[0]).intern());
            // super runs first, so the framework restores the views before the fields are
            // reassigned.
            super.onRestoreInstanceState(savedInstanceState);
            int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017736).substring(0, 9)
                    .length() + 206;
            int i7 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 24;
            // resolveSizeAndState(0, 0, 0) yields 0, so c1 is the char 0.
            char c1 = (char) View.resolveSizeAndState(0, 0, 0);
            Object[] os1 = new Object[1];
            decode(i6, i7, c1, os1);
            // getBoolean returns false when the key is absent.
            this.rememberMe = savedInstanceState.getBoolean(((String) os1[0]).intern());
            int i8 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017665).substring(13, 15)
                    .length() + 132;
            int i9 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017890).substring(1, 3)
                    .codePointAt(0) - 47;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char c2 = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] os2 = new Object[1];
            decode(i8, i9, c2, os2);
            // Parcels.unwrap is given whatever getParcelable returns for the decoded key.
            this.loginResponse = (LoginResponse) Parcels.unwrap(savedInstanceState.getParcelable(((String) os2[0]).intern()));
            int i10 = counter + 107;
            offset = i10 % 128;
            int i11 = i10 % 2;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Logs the user out locally. It empties both fields, clears the session and the sticky API
     * content event, calls AuthenticationManager.dispatch and turns remember-me off.
     */
    private void clearFields() {
        int i = 2 % 2;
        int i2 = counter + 57;
        offset = i2 % 128;
        int i3 = i2 % 2;
        this.usernameField.setText("");
        this.passwordField.setText("");
        CreditTrackerApplication.getInstance().clearUserSession();
        // The sticky event is removed so that a new subscriber does not receive content from the
        // cleared session.
        EventBus.getDefault().removeStickyEvent(ApiContentStickyEvent.class);
        // The fourth argument is the current time truncated to int. Only the two constant
        // selectors are fixed.
        AuthenticationManager.dispatch(new Object[0], -1141345890, 1141345902, (int) System.currentTimeMillis());
        this.rememberSwitch.setChecked(false);
        int i4 = counter + 11;
        offset = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Static entry that takes the activity in objArr[0]. It differs from clearFields in two ways:
     * it keeps the username and switch state, and it flushes pending analytics.
     */
    private static Object clearSessionState(Object[] objArr) {
        LoginActivity activity = (LoginActivity) objArr[0];
        int i = 2 % 2;
        int i1 = offset + 69;
        counter = i1 % 128;
        int i2 = i1 % 2;
        // Only the password is cleared here, so the username remains for the next attempt.
        activity.passwordField.setText("");
        CreditTrackerApplication.getInstance().clearUserSession();
        EventBus.getDefault().removeStickyEvent(ApiContentStickyEvent.class);
        AuthenticationManager.dispatch(new Object[0], -1141345890, 1141345902, (int) System.currentTimeMillis());
        // Flushed after the session is cleared, so pending events are sent before this returns.
        AnalyticsWrapper.flushPending();
        int i3 = offset + 97;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Dismisses the progress dialog first. A dialog is shown only when result is not one of
     * results.
     */
    private void showChallengeResult(final List results, final IdentitySdk.Challenge.Result result) {
        int i = 2 % 2;
        int i2 = offset + 31;
        counter = i2 % 128;
        int i3 = i2 % 2;
        progressDialog.dismiss();
        // A null results list would throw here, after the progress dialog is already dismissed.
        if (!results.contains(result)) {
            Object[] os = new Object[3];
            CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                    .setTitleView(titleView)
                    .setMessage(dialogMessage);
            int messageRes = com.velberen.credittracker.R.string.challenge_dialog_message;
            // os is passed positionally to CreditWiseDialogBuilder.dispatch: builder with its
            // message argument, then the button string id, then the listener.
            os[0] = builder.setMessageArg(getString(2132019647));
            int buttonRes = com.velberen.credittracker.R.string.challenge_dialog_button;
            // The button only closes the dialog and takes no further action.
            DialogInterface.OnClickListener listener = (dialog, which) -> dialog.dismiss();
            os[1] = 2132020456;
            os[2] = listener;
            ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(os, -1043033450, 1043033453,
                    2132020456)).createProgressDialog().show();
            int i4 = counter + 61;
            offset = i4 % 128;
            int i5 = i4 % 2;
        }
        int i6 = counter + 57;
        offset = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Null or empty links are ignored. Otherwise the link is parsed and handed to Utils.dispatch
     * together with this activity.
     */
    private void openLink(String link) {
        int i = 2 % 2;
        int i1 = counter + 75;
        offset = i1 % 128;
        int i2 = i1 % 2;
        if (!TextUtils.isEmpty(link)) {
            int i3 = offset + 99;
            counter = i3 % 128;
            int i4 = i3 % 2;
            Utils.dispatch(new Object[]{this, Utils.parseLink(link)}, 2047552565, -2047552553,
                    (int) System.currentTimeMillis());
        }
    }

    /**
     * Builds an Intent from a decoded action and a decoded URI format filled with the current
     * language. It starts the Intent only if some activity resolves it.
     */
    private void openForgotPassword() {
        try {
            int i = 2 % 2;
            NewRelicUtils.recordEvent(NewRelicAppEvent.FORGOT_PASSWORD);
            Object[] objArr = {LocaleHelper.getCurrentLanguage()};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // Offset is 443 plus the sign of the zoom-controls timeout. For example, a positive
            // timeout gives 444.
            int i1 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 443;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i2 = 27 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            char length = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018382).substring(0, 6)
                    .length() - 6);
            Object[] objArr2 = new Object[1];
            decode(i1, i2, length, objArr2);
            String action = ((String) objArr2[0]).intern();
            int i3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 470;
            int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018541).substring(23, 26)
                    .codePointAt(1) + 66;
            char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
            Object[] objArr3 = new Object[1];
            decode(i3, i4, c, objArr3);
            // The format is filled with objArr, so its single argument is the current language.
            Uri parse = Uri.parse(String.format(((String) objArr3[0]).intern(), objArr));
            Intent intent = new Intent(action, parse);
            // Checking resolveActivity first avoids ActivityNotFoundException when nothing handles
            // the Intent.
            if (intent.resolveActivity(getPackageManager()) != null) {
                int i5 = counter + 87;
                offset = i5 % 128;
                int i6 = i5 % 2;
                startActivity(intent);
                if (i6 == 0) {
                    throw null;
                }
            }
            int i7 = counter + 111;
            offset = i7 % 128;
            if (i7 % 2 == 0) {
                int i8 = 66 / 0;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * EventBus subscriber. A result of 1 records the confirmed event and passes a decoded text to
     * handleText. Any other result records only the dismissed event.
     */
    @Subscribe
    public void handleSpanishDisclaimerResult(final DisclaimerResult disclaimerResult) {
        try {
            int i = 2 % 2;
            if (disclaimerResult.getResult() == 1) {
                int i2 = counter + 75;
                offset = i2 % 128;
                int i3 = i2 % 2;
                Object[] os = new Object[2];
                int confirmedEventRes = com.velberen.credittracker.R.string.spanish_disclaimer_confirmed;
                // The analytics call is given an empty attribute array, so no extra key-value
                // pairs are sent.
                AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                os[0] = confirmedEventRes;
                os[1] = entries;
                // The resource id is passed both inside os and as the last argument.
                AnalyticsWrapper.dispatch(os, -1391956110, 1391956110, confirmedEventRes);
                int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018516)
                        .substring(33, 42).length() + 592;
                int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() - 26;
                // The tap timeout shifted right by 16 is 0 for any timeout below 65536 ms.
                char tapTimeout = (char) (ViewConfiguration.getTapTimeout() >> 16);
                Object[] objArr = new Object[1];
                decode(i4, i5, tapTimeout, objArr);
                handleText(((String) objArr[0]).intern());
                int i6 = counter + 35;
                offset = i6 % 128;
                if (i6 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // The return keeps the confirmed path from also logging the dismissed event below.
                return;
            }
            Object[] os = new Object[2];
            int dismissedEventRes = com.velberen.credittracker.R.string.spanish_disclaimer_dismissed;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            os[0] = dismissedEventRes;
            os[1] = entries;
            AnalyticsWrapper.dispatch(os, -1391956110, 1391956110, dismissedEventRes);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Static entry that takes the activity in objArr[0] and refreshes its login UI. It always
     * returns null.
     */
    private static Object invokeUpdateLoginUi(Object[] objArr) {
        LoginActivity activity = (LoginActivity) objArr[0];
        int i = 2 % 2;
        int i1 = offset + 113;
        counter = i1 % 128;
        int i2 = i1 % 2;
        activity.updateLoginUi();
        int i3 = offset + 69;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 68 / 0;
        }
        return null;
    }

    /**
     * Static entry that takes the activity and the dialog. It resets the form, calls dispatch on
     * the activity, closes the dialog and turns remember-me off.
     */
    private static Object dismissDialog(Object[] objArr) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LoginActivity activity = (LoginActivity) objArr[0];
        DialogInterface dialog = (DialogInterface) objArr[1];
        int i = 2 % 2;
        int i1 = counter + 125;
        offset = i1 % 128;
        // Both branches run the same reset and dispatch, so the parity of i1 does not change the
        // outcome.
        if (i1 % 2 == 0) {
            activity.resetLoginForm();
            dispatch(new Object[]{activity}, 207505535, -207505535,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018386).substring(0, 1)
                    .codePointAt(0) - 512440138);
        } else {
            activity.resetLoginForm();
            dispatch(new Object[]{activity}, 207505535, -207505535,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018386).substring(0, 1)
                    .codePointAt(0) - 512440138);
        }
        dialog.dismiss();
        // Cleared after the dialog closes, so a later save stores false.
        activity.rememberMe = false;
        int i2 = counter + 5;
        offset = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Static entry that forwards the activity and the dialog to dispatch, with a selector computed
     * from a resource character.
     */
    private static Object dismissWithContext(Object[] objArr) {
        try {
            Object[] args = {(LoginActivity) objArr[0], (DialogInterface) objArr[1]};
            int i = 2 % 2;
            int i2 = offset + 63;
            counter = i2 % 128;
            int i3 = i2 % 2;
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            // When i3 is odd, the same dispatch runs and is then followed by a
            // NullPointerException.
            if (i3 != 0) {
                dispatch(args, -1610788490, 1610788502,
                        ((Context) activityThread.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getResources().getString(2132017538).substring(2, 3).codePointAt(0) + 1260323806);
                throw null;
            }
            dispatch(args, -1610788490, 1610788502,
                    ((Context) activityThread.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                    .getResources().getString(2132017538).substring(2, 3).codePointAt(0) + 1260323806);
            int i4 = offset + 103;
            counter = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 33 / 0;
            }
            return null;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }
}
