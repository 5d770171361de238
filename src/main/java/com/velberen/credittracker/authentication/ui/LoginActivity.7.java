package com.velberen.credittracker.authentication.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioTrack;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.velberen.core.ui.components.FloatingHintEditText;
import com.velberen.core.ui.components.StandardSwitch;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.coreapp.ui.BaseActivity;
import com.velberen.credittracker.precustomerflow.SignUpActivity;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.NewRelicAuthType;
import com.velberen.credittracker.shared.util.NewRelicUtils;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.velberen.credittracker.shared.util.UserInfoUtils;
import com.velberen.credittracker.shared.util.event.ApiContentStickyEvent;
import com.google.common.util.concurrent.ListenableFuture;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.util.AbstractMap;

import org.greenrobot.eventbus.EventBus;

// Login screen: handles the login button, the warning dialog, the remembered-username switch
// and the login result flow.
public class LoginActivity extends Hilt_LoginActivity implements View.OnClickListener, TextWatcher, CTTextUtils.OnClickableSpanListener, BiometricsUIAdapter.BiometricAuthenticationCallback {
    /**
     * Tag passed to every LogInstrumentation.e call in this class.
     */
    private static final String logTag;
    static int controlCounter;
    private static boolean staticFlag;
    static int controlState;
    private BiometricsUIAdapter biometricsAdapter;
    private boolean loaded;
    AppCompatButton loginButton;
    private TextView warningText;
    private AppCompatImageView warningIcon;
    private boolean warningHidden, dialogDismissed;
    private StandardSwitch rememberSwitch;
    private FloatingHintEditText usernameField, passwordField;

    /**
     * Routes taps by view id. An id not matched here falls through to the error log at the end.
     */
    @Override
    public void onClick(View v) {
        try {
            int i = 2 % 2;
            int id = v.getId();
            // The login button submits the form and returns, so it never reaches the error log.
            if (id == com.velberen.credittracker.R.id.setGroupDividerEnabled) {
                submitLogin();
                int i1 = controlState + 31;
                controlCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                return;
            }
            if (id == com.velberen.credittracker.R.id.setPadding) {
                startActivity(new Intent(this, SecurityAndPrivacyActivity.class));
                return;
            }
            // Handed to dispatch with this activity as the only argument; the third argument
            // depends on the app's targetSdkVersion.
            if (id == com.velberen.credittracker.R.id.ContentFrameLayoutOnAttachListener) {
                int i2 = controlState + 5;
                controlCounter = i2 % 128;
                int i3 = i2 % 2;
                dispatch(new Object[]{this}, 1572870207, -1572870191, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 104795324);
                return;
            }
            // Reached only for a view id not handled above; such a click is logged as an error and
            // does nothing else.
            String str = logTag;
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132021100).substring(36, 37).codePointAt(0) + 947;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132018357).substring(32, 34).length() + 21;
            char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(25) + 29704);
            Object[] decoded = new Object[1];
            decodeString(offset, length, c, decoded);
            LogInstrumentation.e(str, ((String) decoded[0]).intern());
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Maps the stored auth method to a New Relic auth type and reports it.
    private void trackAuthType(int i) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i1 = 2 % 2;
        String method = this.authMethod;
        int hashCode = method.hashCode();
        int index;
        // Switches on the hash first and then confirms with equals, because two different strings
        // can share a hash. The result is index 0, 1 or 2 on a match, and -1 on a miss or a hash
        // collision.
        if (hashCode != -19793458) {
            if (hashCode != 367738046) {
                if (hashCode == 1635208415) {
                    int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132017467).substring(58, 59).codePointAt(0) + 155;
                    int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132020806).substring(22, 27).length() + 6;
                    char c = (char) View.resolveSize(0, 0);
                    Object[] decoded = new Object[1];
                    decodeString(offset, length, c, decoded);
                    if (method.equals(((String) decoded[0]).intern())) {
                        int i5 = controlState + 3;
                        controlCounter = i5 % 128;
                        int i6 = i5 % 2;
                        index = 2;
                    } else {
                        index = -1;
                    }
                } else {
                    index = -1;
                }
            } else {
                int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132021134).substring(1, 2).length() + 567;
                int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132018434).substring(5, 6).length() + 11;
                char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 22139);
                Object[] decoded = new Object[1];
                decodeString(offset, length, c, decoded);
                if (method.equals(((String) decoded[0]).intern())) {
                    int i5 = controlCounter + 29;
                    controlState = i5 % 128;
                    int i6 = i5 % 2;
                    index = 1;
                } else {
                    index = -1;
                }
            }
        } else {
            int offset = (ViewConfiguration.getTapTimeout() >> 16) + 226;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 17;
            char c = (char) (TextUtils.indexOf("", '0') + 46215);
            Object[] decoded = new Object[1];
            decodeString(offset, length, c, decoded);
            if (method.equals(((String) decoded[0]).intern())) {
                index = 0;
            } else {
                index = -1;
            }
        }
        // Indexes 0 and 2 both report BIOMETRICS, and index 1 reports CREDENTIALS.
        NewRelicAuthType type;
        if (index != 0) {
            if (index == 1) {
                type = NewRelicAuthType.CREDENTIALS;
            } else {
                // An unrecognised auth method logs the method and returns.
                // NewRelicUtils.trackAuthentication is then never called for this attempt.
                if (index != 2) {
                    String str = logTag;
                    int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 580;
                    int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132019800).substring(6, 7).codePointAt(0) - 12;
                    char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() + 32168);
                    Object[] decoded = new Object[1];
                    decodeString(offset, length, c, decoded);
                    String prefix = ((String) decoded[0]).intern();
                    LogInstrumentation.e(str, new StringBuilder(prefix).append(this.authMethod).toString());
                    return;
                }
                type = NewRelicAuthType.BIOMETRICS;
            }
        } else {
            type = NewRelicAuthType.BIOMETRICS;
        }
        // Parameter i is passed through unchanged as the second argument of the tracking call.
        NewRelicUtils.trackAuthentication(type, i);
    }

    /**
     * Static entry point that takes the activity as objArr[0]. Records the analytics event before
     * opening SignUpActivity, so the event is sent even if the new screen fails to start.
     */
    private static Object openSignUp(Object[] objArr) {
        LoginActivity loginActivity = (LoginActivity) objArr[0];
        int i = 2 % 2;
        int stringId = com.velberen.credittracker.R.string.ExposureStateImpl;
        AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(stringId), new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, stringId);
        loginActivity.startActivity(new Intent(loginActivity, SignUpActivity.class));
        int i2 = controlCounter + 103;
        controlState = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * An empty or null username skips everything, so neither the credentials nor the session are
     * touched.
     */
    private void storeCredentials(String username, String password) {
        int i = 2 % 2;
        int i2 = controlCounter + 27;
        controlState = i2 % 128;
        if (i2 % 2 == 0) {
            TextUtils.isEmpty(username);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        if (!TextUtils.isEmpty(username)) {
            // Credentials are handed to UserInfoUtils only when no username is stored yet, so a
            // username that is already saved is not overwritten here.
            if (!SharedPreferenceUtils.isUsernameSaved()) {
                UserInfoUtils.dispatch(new Object[]{this, username, password}, 1417674118, -1417674118, (int) System.currentTimeMillis());
                int i8 = controlCounter + 37;
                controlState = i8 % 128;
                if (i8 % 2 == 0) {
                    int i9 = 2 / 5;
                }
            }
            // With the remember switch on, the password field is cleared and the method returns
            // without calling refreshSession. With it off, refreshSession runs instead.
            if (this.rememberSwitch.isChecked()) {
                int i10 = controlState + 59;
                controlCounter = i10 % 128;
                int i11 = i10 % 2;
                this.passwordField.getText().clear();
                UserInfoUtils.dispatch(new Object[]{this}, 855439749, -855439747, (int) System.currentTimeMillis());
                int i12 = controlState + 85;
                controlCounter = i12 % 128;
                if (i12 % 2 != 0) {
                    int i13 = 32 / 0;
                }
                return;
            }
            refreshSession();
        }
    }

    /**
     * Static entry point that takes the activity as objArr[0] and handles a finished login.
     */
    private static Object processLoginResult(Object[] objArr) {
        try {
            ListenableFuture runBlockingUnchecked;
            LoginActivity loginActivity = (LoginActivity) objArr[0];
            int i = 2 % 2;
            // With the remember switch on, authMethod is replaced before the retry and analytics
            // steps below. Anything that later reads authMethod sees the new value.
            if (loginActivity.rememberSwitch.isChecked()) {
                int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 191;
                int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 24;
                char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(16) + 46100);
                Object[] decoded = new Object[1];
                decodeString(offset, length, c, decoded);
                loginActivity.authMethod = ((String) decoded[0]).intern();
                int i4 = controlCounter + 45;
                controlState = i4 % 128;
                int i5 = i4 % 2;
            }
            BaseActivity.handleRetry(new Object[]{loginActivity}, -1292222705, 1292222708, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132017892).substring(9, 11).codePointAt(1) - 103956669);
            int stringId = com.velberen.credittracker.R.string.CameraCaptureSessionStateCallbacksNoOpSessionStateCallback;
            AnalyticsWrapper.dispatch(new Object[]{stringId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, stringId);
            loginActivity.logEvent(com.velberen.credittracker.R.string.setThumbTextPadding);
            loginActivity.logEvent(com.velberen.credittracker.R.string.setThumbDrawable);
            // Set before the sticky event is handled, so onApiContentResponseEvent already sees
            // the activity as loaded.
            loginActivity.loaded = true;
            // The sticky event may be absent. In that case refresh stays true and the refresh
            // below always runs.
            ApiContentStickyEvent apiContentStickyEvent = EventBus.getDefault().getStickyEvent(ApiContentStickyEvent.class);
            boolean refresh = true;
            if (apiContentStickyEvent != null) {
                int i6 = controlCounter + 113;
                controlState = i6 % 128;
                int i7 = i6 % 2;
                String apiContentResponseStatus = apiContentStickyEvent.getApiContentResponseStatus();
                int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() + 752;
                int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(18) - 81;
                float minVolume = AudioTrack.getMinVolume();
                char c = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 56304);
                Object[] decoded = new Object[1];
                decodeString(offset, length, c, decoded);
                // With an event present, the refresh happens only when its response status equals
                // one specific value.
                refresh = apiContentResponseStatus.equals(((String) decoded[0]).intern());
            }
            // The future returned by handleRetry is assigned but not read later in this method.
            if (refresh) {
                AuthenticationManager.dispatch(new Object[0], -1141345890, 1141345902, (int) System.currentTimeMillis());
                runBlockingUnchecked = (ListenableFuture) BaseActivity.handleRetry(new Object[]{loginActivity}, 1641073463, -1641073458, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132017209).substring(11, 16).codePointAt(1) + 1142277183);
            }
            // Called even when no sticky event exists, so onApiContentResponseEvent receives null
            // in that case.
            loginActivity.onApiContentResponseEvent(apiContentStickyEvent);
            int i10 = controlCounter + 69;
            controlState = i10 % 128;
            if (i10 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            return null;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Runs the same dispatch and dismiss on both branches. Only the value stored in
     * dialogDismissed differs between them.
     */
    private void dismissDialog(DialogInterface dialogInterface) {
        try {
            int i = 2 % 2;
            int i2 = controlCounter + 15;
            controlState = i2 % 128;
            if (i2 % 2 == 0) {
                dispatch(new Object[]{this}, 207505535, -207505535, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132018386).substring(0, 1).codePointAt(0) - 512440138);
                dialogInterface.dismiss();
                this.dialogDismissed = true;
            } else {
                dispatch(new Object[]{this}, 207505535, -207505535, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132018386).substring(0, 1).codePointAt(0) - 512440138);
                dialogInterface.dismiss();
                this.dialogDismissed = false;
            }
            int i3 = controlCounter + 111;
            controlState = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Marks the warning as hidden and removes the icon from the layout; 8 is View.GONE, which
     * gives up the space instead of just hiding it. Only after that is the dialog closed.
     */
    private void hideWarning(DialogInterface dialogInterface) {
        int i = 2 % 2;
        int i2 = controlCounter + 53;
        controlState = i2 % 128;
        int i3 = i2 % 2;
        this.warningHidden = true;
        this.warningIcon.setVisibility(8);
        dialogInterface.dismiss();
        int i4 = controlState + 75;
        controlCounter = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    /**
     * Static entry point that takes the activity as objArr[0]. The dialog is shown first, and its
     * message string and drawable are then applied through CustomProgressDialog.dispatch.
     */
    private static Object showProgress(Object[] objArr) {
        LoginActivity loginActivity = (LoginActivity) objArr[0];
        int i = 2 % 2;
        int i2 = controlState + 15;
        controlCounter = i2 % 128;
        if (i2 % 2 != 0) {
            loginActivity.progressDialog.show();
            // The dialog's identity hash is passed along as the last dispatch argument.
            CustomProgressDialog.dispatch(new Object[]{loginActivity.progressDialog, loginActivity.getString(com.velberen.credittracker.R.string.SearchViewSearchAutoComplete1)}, -511018870, 511018870, System.identityHashCode(loginActivity.progressDialog));
            int drawableId = com.velberen.credittracker.R.drawable.MediaSessionCompatQueueItem;
            CustomProgressDialog.dispatch(new Object[]{loginActivity.progressDialog, drawableId}, 762446450, -762446448, drawableId);
            int i5 = 99 / 0;
        } else {
            loginActivity.progressDialog.show();
            CustomProgressDialog.dispatch(new Object[]{loginActivity.progressDialog, loginActivity.getString(com.velberen.credittracker.R.string.SearchViewSearchAutoComplete1)}, -511018870, 511018870, System.identityHashCode(loginActivity.progressDialog));
            int drawableId = com.velberen.credittracker.R.drawable.MediaSessionCompatQueueItem;
            CustomProgressDialog.dispatch(new Object[]{loginActivity.progressDialog, drawableId}, 762446450, -762446448, drawableId);
        }
        int i3 = controlCounter + 91;
        controlState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Both fields are trimmed before the check, so input made only of spaces counts as empty.
     * Username "  " with password "x" gives false.
     */
    private boolean isFormFilled() {
        int i = 2 % 2;
        int i2 = controlCounter + 5;
        controlState = i2 % 128;
        int i3 = i2 % 2;
        if (!TextUtils.isEmpty(this.usernameField.getText().toString().trim())) {
            int i4 = controlState + 29;
            controlCounter = i4 % 128;
            int i5 = i4 % 2;
            if (!TextUtils.isEmpty(this.passwordField.getText().toString().trim())) {
                return true;
            }
        }
        int i8 = controlCounter + 45;
        controlState = i8 % 128;
        if (i8 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return false;
    }

    /**
     * Recomputes the button state after every edit of either field, so login is enabled only while
     * both fields hold text other than spaces.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        int i = 2 % 2;
        int i2 = controlState + 57;
        controlCounter = i2 % 128;
        if (i2 % 2 != 0) {
            this.loginButton.setEnabled(isFormFilled());
            int i5 = 21 / 0;
        } else {
            this.loginButton.setEnabled(isFormFilled());
        }
        int i3 = controlCounter + 43;
        controlState = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * With a saved username, the field is filled and locked, focus can move to the password field,
     * and the remember switch is turned on. With none saved, the fields keep their current state.
     */
    private void restoreSavedUsername() {
        int i = 2 % 2;
        int i2 = controlState + 61;
        controlCounter = i2 % 128;
        int i3 = i2 % 2;
        if (SharedPreferenceUtils.isUsernameSaved()) {
            int i4 = controlCounter + 15;
            controlState = i4 % 128;
            int i5 = i4 % 2;
            this.usernameField.setText(SharedPreferenceUtils.getSavedUsername());
            this.usernameField.setEnabled(false);
            this.passwordField.setFocusable(true);
            this.rememberSwitch.setChecked(true);
        }
        int i7 = controlState + 45;
        controlCounter = i7 % 128;
        int i8 = i7 % 2;
    }
}
