package com.velberen.credittracker.authentication.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.velberen.android.identity.IdentitySdk;
import com.velberen.android.identity.challenge.ChallengeResult;
import com.velberen.core.ui.components.FloatingHintEditText;
import com.velberen.core.ui.components.IconFloatingHintEditTextLayout;
import com.velberen.credittracker.api.SessionRequestInterceptor;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.shared.ui.FullscreenDisclaimerFragment;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.event.ApiContentStickyEvent;
import com.velberen.credittracker.shared.util.event.ChallengeResultEvent;
import com.velberen.credittracker.shared.util.event.RetryOnNetworkErrorEvent;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity for handling logins and password authentication.
 */
public class LoginActivity extends Hilt_LoginActivity implements View.OnClickListener, TextWatcher,
        CTTextUtils.OnClickableSpanListener, BiometricsUIAdapter.BiometricAuthenticationCallback {
    private static boolean stateFlag;
    private static long stateMark;
    // Counters driving the opaque branch checks spread through the methods.
    static int stateIndex;
    static int stateSeed;
    private static final String logTag;
    AppCompatButton loginButton;
    private AppCompatImageView logoView;
    private View contentView;
    private FloatingHintEditText emailField;
    private IconFloatingHintEditTextLayout passwordLayout;
    private FloatingHintEditText passwordField;
    private FullscreenDisclaimerFragment disclaimerFragment;

    /**
     * Only results returned as Activity.RESULT_OK are acted on. Any other result code, and also an
     * OK result for request code 2, falls through to the warning log at the end, which appends the
     * raw result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            int zero = 2 % 2;
            super.onActivityResult(requestCode, resultCode, data);
            // -1 is Activity.RESULT_OK.
            if (resultCode == -1) {
                int index = stateIndex;
                int next = index + 11;
                // The counter updates keep stateSeed and stateIndex within 0 to 127 by taking them
                // modulo 128. For example, stateIndex 120 plus 11 gives 131, which is stored as 3.
                stateSeed = next % 128;
                // Both arms of the conditional make the same comparison, so the branch taken
                // depends only on requestCode and not on the counter parity.
                if (next % 2 == 0 ? requestCode != 2 : requestCode != 2) {
                    if (requestCode != 1000) {
                        int next2 = index + 93;
                        stateSeed = next2 % 128;
                        int parity = next2 % 2;
                        // Any OK request code other than 2, 1000 and 1004 goes straight to
                        // navigateToNext().
                        if (requestCode != 1004) {
                            index += 37;
                            stateSeed = index % 128;
                            int parity2 = index % 2;
                            navigateToNext();
                            int next3 = stateIndex + 31;
                            stateSeed = next3 % 128;
                            if (next3 % 2 == 0) {
                                throw null;
                            }
                            return;
                        }
                        // For request code 1004 the password text is cleared before leaving, so
                        // the entered password is not left in the field.
                        passwordField.setText(null);
                        navigateToNext();
                        return;
                    }
                    // Request code 1000 starts here. The extra names are built from decodeString,
                    // and the dialog text is then read from the result Intent. getStringExtra
                    // returns null for a missing extra, so the builder may receive a null title,
                    // message or detail.
                    int titleOffset = KeyEvent.normalizeMetaState(0) + 54;
                    int titleLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019790)
                            .substring(5, 10).codePointAt(2) - 86;
                    char titleSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().codePointAt(4) + 27668);
                    Object[] titleOut = new Object[1];
                    decodeString(titleOffset, titleLength, titleSeed, titleOut);
                    String dialogTitle = data.getStringExtra(((String) titleOut[0]).intern());
                    int messageOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 43;
                    int messageLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 9;
                    char messageSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().length() + 17861);
                    Object[] messageOut = new Object[1];
                    decodeString(messageOffset, messageLength, messageSeed, messageOut);
                    String dialogMessage = data.getStringExtra(((String) messageOut[0]).intern());
                    int detailOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020645)
                            .substring(0, 4).codePointAt(0) + 67;
                    int detailLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30;
                    char detailSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132018687).substring(0, 4).length() + 27488);
                    Object[] detailOut = new Object[1];
                    decodeString(detailOffset, detailLength, detailSeed, detailOut);
                    String dialogDetail = data.getStringExtra(((String) detailOut[0]).intern());
                    int checkOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() + 635;
                    int checkLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132021038)
                            .substring(13, 14).codePointAt(0) - 11;
                    char checkSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion - 35);
                    Object[] checkOut = new Object[1];
                    decodeString(checkOffset, checkLength, checkSeed, checkOut);
                    // If this extra is absent, the code shows the dialog and returns. If it is
                    // present, it skips the dialog and prefills the email field instead.
                    if (!data.hasExtra(((String) checkOut[0]).intern())) {
                        Object[] buttonArgs = new Object[3];
                        buttonArgs[0] = new CreditWiseDialogBuilder(this).setTitle(dialogTitle)
                                .setMessage(dialogMessage).setDetail(dialogDetail);
                        // Tapping the dialog button routes through handleDialogDismiss, which
                        // dismisses the dialog and then logs the user out.
                        DialogInterface.OnClickListener listener = (dialog, which) -> handleDialogDismiss(dialog);
                        buttonArgs[1] = 2132020456;
                        buttonArgs[2] = listener;
                        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs, -1043033450,
                                1043033453, 2132020456)).create().show();
                        int next4 = stateSeed + 57;
                        stateIndex = next4 % 128;
                        if (next4 % 2 != 0) {
                            int trap = 92 / 0;
                        }
                        return;
                    }
                    int next5 = stateSeed + 65;
                    stateIndex = next5 % 128;
                    int parity3 = next5 % 2;
                    TextView view = emailField;
                    int emailOffset = (byte) KeyEvent.getModifierMetaStateMask() + 664;
                    int emailLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(10) - 87;
                    char emailSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion - 35);
                    Object[] emailOut = new Object[1];
                    decodeString(emailOffset, emailLength, emailSeed, emailOut);
                    // Once the email is filled in, focus moves to the password layout so only the
                    // password is left to type.
                    view.setText(data.getStringExtra(((String) emailOut[0]).intern()));
                    passwordLayout.requestFocus();
                    passwordField.setFocusable(true);
                    return;
                }
            }
            // This point is reached for non-OK results and for request code 2 with an OK result.
            String tag = LoginActivity.logTag;
            int logOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 684;
            int logLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019231).substring(6, 7)
                    .codePointAt(0) - 2;
            char logSeed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 28);
            Object[] logOut = new Object[1];
            decodeString(logOffset, logLength, logSeed, logOut);
            String prefix = ((String) logOut[0]).intern();
            LogInstrumentation.w(tag, new StringBuilder(prefix).append(resultCode).toString());
        } catch (Throwable throwable) {
            // Reflection lookups and invocations throw checked exceptions. sneakyThrow lets them
            // propagate without being declared on this override.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shared handler for the dialog buttons. It closes the dialog first and then logs out through
     * AuthenticationManager.
     */
    private void handleDialogDismiss(DialogInterface dialogInterface) {
        int zero = 2 % 2;
        int next = stateSeed + 67;
        stateIndex = next % 128;
        int parity = next % 2;
        // The dialog is dismissed before logout, so it is not left attached to the activity.
        dialogInterface.dismiss();
        AuthenticationManager.getInstance().logout(this);
        int next2 = stateSeed + 125;
        stateIndex = next2 % 128;
        if (next2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onStart() {
        int zero = 2 % 2;
        int next = stateSeed + 105;
        stateIndex = next % 128;
        int parity = next % 2;
        super.onStart();
        // Registration here pairs with the unregister in onStop, so subscribers receive events
        // only while the activity is started.
        EventBus.getDefault().register(this);
        int next2 = stateIndex + 101;
        stateSeed = next2 % 128;
        int parity2 = next2 % 2;
    }

    @Override
    public void onStop() {
        int zero = 2 % 2;
        int next = stateSeed + 95;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            // The loading dialog is dismissed before the activity stops, so it does not outlive
            // the visible screen.
            loadingDialog.dismiss();
            super.onStop();
            // The bus is unregistered on every stop, matching the registration done in onStart.
            EventBus.getDefault().unregister(this);
            throw null;
        }
        loadingDialog.dismiss();
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRetryNetworkError(RetryOnNetworkErrorEvent retryOnNetworkErrorEvent) {
        int zero = 2 % 2;
        int next = stateIndex + 55;
        stateSeed = next % 128;
        if (next % 2 != 0) {
            // The order matters: reinitialize runs before the sticky content event is handled
            // again.
            CreditTrackerApplication.getInstance().reinitialize();
            AuthenticationManager.dispatch(new Object[0], -1141345890, 1141345902,
                    (int) System.currentTimeMillis());
            onApiContentResponseEvent(EventBus.getDefault().getStickyEvent(ApiContentStickyEvent.class));
            int next2 = stateIndex + 99;
            stateSeed = next2 % 128;
            if (next2 % 2 == 0) {
                int trap = 62 / 0;
            }
            return;
        }
        CreditTrackerApplication.getInstance().reinitialize();
        AuthenticationManager.dispatch(new Object[0], -1141345890, 1141345902,
                (int) System.currentTimeMillis());
        onApiContentResponseEvent(EventBus.getDefault().getStickyEvent(ApiContentStickyEvent.class));
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * The subscription is sticky, so a challenge result posted before onStart registered the
     * activity is still delivered. The event is removed at the end so the next start does not
     * deliver it again.
     */
    @Subscribe(sticky = true)
    public void onChallengeResult(ChallengeResultEvent challengeResultEvent) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int zero = 2 % 2;
        String tag = LoginActivity.logTag;
        int eventOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018154).substring(12, 18)
                .codePointAt(0) + 888;
        int eventLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(3) - 29;
        char eventSeed = (char) Drawable.resolveOpacity(0, 0);
        Object[] eventOut = new Object[1];
        decodeString(eventOffset, eventLength, eventSeed, eventOut);
        String eventPrefix = ((String) eventOut[0]).intern();
        LogInstrumentation.d(tag, new StringBuilder(eventPrefix).append(challengeResultEvent).toString());
        // The loading dialog is shown for every challenge event. In this method it is dismissed
        // only on the account-locked path. On success, navigation follows. On other failures,
        // handling passes to handleChallengeFailure.
        loadingDialog.show();
        // If the event carries an exception or a null result, nothing happens beyond the log line
        // and the sticky removal below.
        if (challengeResultEvent.getException() == null) {
            int next = stateSeed + 121;
            stateIndex = next % 128;
            int parity = next % 2;
            if (challengeResultEvent.getResult() != null) {
                IdentitySdk.Challenge.Result result = challengeResultEvent.getResult();
                int resultOffset = 937 - TextUtils.getOffsetAfter("", 0);
                int resultLength = 18 - (android.os.Process.myPid() >> 22);
                char resultSeed = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10948);
                Object[] resultOut = new Object[1];
                decodeString(resultOffset, resultLength, resultSeed, resultOut);
                String resultPrefix = ((String) resultOut[0]).intern();
                LogInstrumentation.d(tag, new StringBuilder(resultPrefix).append(result).toString());
                // The attribute map collects the result, the screen's simple class name and the
                // session id, and is then recorded as one New Relic custom event.
                Map<String, Object> attributes = Maps.ArtificialStackFrames();
                int resultKeyOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 257;
                int resultKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() - 22;
                char resultKeySeed = (char) Color.green(0);
                Object[] resultKeyOut = new Object[1];
                decodeString(resultKeyOffset, resultKeyLength, resultKeySeed, resultKeyOut);
                attributes.put(((String) resultKeyOut[0]).intern(), result.toString());
                int screenKeyOffset = 954 - (byte) KeyEvent.getModifierMetaStateMask();
                int screenKeyLength = 6 - TextUtils.getCapsMode("", 0, 0);
                char screenKeySeed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(15) - 99);
                Object[] screenKeyOut = new Object[1];
                decodeString(screenKeyOffset, screenKeyLength, screenKeySeed, screenKeyOut);
                attributes.put(((String) screenKeyOut[0]).intern(), getClass().getSimpleName());
                int sessionKeyOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018237)
                        .substring(6, 7).length() + 297;
                int sessionKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132017896)
                        .substring(0, 5).length() + 9;
                char sessionKeySeed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() - 28);
                Object[] sessionKeyOut = new Object[1];
                decodeString(sessionKeyOffset, sessionKeyLength, sessionKeySeed, sessionKeyOut);
                // The session id is stored under two separate attribute keys.
                attributes.put(((String) sessionKeyOut[0]).intern(),
                        SessionRequestInterceptor.getInstance(this).getSessionId());
                int secondSessionKeyOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() + 933;
                int secondSessionKeyLength = 24 - View.MeasureSpec.getSize(0);
                char secondSessionKeySeed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 8723);
                Object[] secondSessionKeyOut = new Object[1];
                decodeString(secondSessionKeyOffset, secondSessionKeyLength, secondSessionKeySeed, secondSessionKeyOut);
                attributes.put(((String) secondSessionKeyOut[0]).intern(),
                        SessionRequestInterceptor.getInstance(this).getSessionId());
                int eventNameOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132017282)
                        .substring(15, 16).length() + 984;
                int eventNameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(9) - 80;
                char eventNameSeed = (char) TextUtils.getCapsMode("", 0, 0);
                Object[] eventNameOut = new Object[1];
                decodeString(eventNameOffset, eventNameLength, eventNameSeed, eventNameOut);
                // The event is recorded before the outcome branches, so success, lock and other
                // failures are all reported.
                NewRelic.recordCustomEvent(((String) eventNameOut[0]).intern(), attributes);
                // The result is compared by identity with the singleton INSTANCE objects, so only
                // those exact instances match each branch.
                if (result == IdentitySdk.Challenge.Result.Success.INSTANCE) {
                    int next2 = stateIndex + 101;
                    stateSeed = next2 % 128;
                    if (next2 % 2 == 0) {
                        navigateToNext();
                        int trap = 24 / 0;
                    } else {
                        navigateToNext();
                    }
                } else if (result == IdentitySdk.Challenge.Result.Failure.AccountLocked.INSTANCE) {
                    // The loading dialog is closed first so the retry dialog is not shown behind
                    // it.
                    loadingDialog.dismiss();
                    int lockedOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019735)
                            .substring(1, 3).codePointAt(0) + 892;
                    int lockedLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018855)
                            .substring(2, 3).length() + 20;
                    char lockedSeed = (char) (Color.green(0) + 51074);
                    Object[] lockedOut = new Object[1];
                    decodeString(lockedOffset, lockedLength, lockedSeed, lockedOut);
                    LogInstrumentation.e(tag, ((String) lockedOut[0]).intern());
                    // The dialog is posted to the UI thread because this subscriber is not
                    // guaranteed to run on it.
                    runOnUiThread(this::showRetryDialog);
                } else {
                    int failureOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018117)
                            .substring(0, 5).codePointAt(4) + 907;
                    int failureLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 3;
                    char failureSeed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] failureOut = new Object[1];
                    decodeString(failureOffset, failureLength, failureSeed, failureOut);
                    String failurePrefix = ((String) failureOut[0]).intern();
                    LogInstrumentation.e(tag, new StringBuilder(failurePrefix).append(result).toString());
                    // These failure kinds are passed along with the result, so
                    // handleChallengeFailure can treat them apart from other failures.
                    ArrayList handledFailures = Lists.newArrayList(new ChallengeResult.Failure[]{ChallengeResult.Failure.UserCanceled.INSTANCE,
                            ChallengeResult.Failure.Handled.INSTANCE,
                            ChallengeResult.Failure.NoMethodsAvailable.INSTANCE,
                            ChallengeResult.Failure.StepUpDeclined.INSTANCE});
                    // Failure handling is posted to the UI thread for the same reason as the retry
                    // dialog.
                    runOnUiThread(() -> handleChallengeFailure(handledFailures, result));
                }
            }
        }
        // This runs on every path, including an exception or a null result, so a handled result is
        // never redelivered.
        EventBus.getDefault().removeStickyEvent(challengeResultEvent);
    }

    /**
     * Logs an error and shows a one-button dialog built from string resources. Its button logs out
     * through handleDialogDismiss.
     */
    private void showRetryDialog() {
        try {
            int zero = 2 % 2;
            String tag = LoginActivity.logTag;
            int logOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017543).substring(7, 8)
                    .length() + 409;
            int logLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020879).substring(0, 6)
                    .length() + 28;
            char logSeed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(0) + 60489);
            Object[] logOut = new Object[1];
            decodeString(logOffset, logLength, logSeed, logOut);
            LogInstrumentation.e(tag, ((String) logOut[0]).intern());
            Object[] buttonArgs = new Object[3];
            // The builder is given the title, then the message. The button label and listener are
            // passed separately through dispatch along with the same label resource.
            CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this);
            CreditWiseDialogBuilder titledBuilder = builder.setTitleRes(2132017197);
            buttonArgs[0] = titledBuilder.setMessageRes(2132017196);
            DialogInterface.OnClickListener listener = (dialog, which) -> handleDialogDismiss(dialog);
            buttonArgs[1] = 2132018321;
            buttonArgs[2] = listener;
            ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs, -1043033450, 1043033453,
                    2132018321)).create().show();
            int next = stateSeed + 107;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
}
