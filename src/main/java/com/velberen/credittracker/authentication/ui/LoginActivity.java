/*
 * Runs the sign-in screen. It wires the username and password form and keeps the login button
 * enabled only while both trimmed fields hold text. It sends password or stored-token login
 * requests through restClient.login and turns each response's status code into a dialog, a
 * password-change screen or the next activity. Many steps go through the static dispatch switch,
 * whose case works out to the sum of its second and third arguments, and many literal texts are
 * rebuilt at run time by decodeString from offsets, lengths and keys computed on the spot. onStart
 * and onStop register with EventBus so the sticky API-content and challenge-result events arrive,
 * onResume either waits on the application's startup callback or calls showContent, and onPause
 * cancels the delayed biometric prompt that showContent may post. The static counters and decode
 * tables are shared by all instances.
 */
package com.velberen.credittracker.authentication.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import com.velberen.core.ui.components.FloatingHintEditText;
import com.velberen.core.ui.components.IconFloatingHintEditTextLayout;
import com.velberen.core.ui.components.StandardSwitch;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.login.LoginResponse;
import com.velberen.credittracker.authentication.IdentitySdkViewModel;
import com.velberen.credittracker.authentication.viewmodel.LoginViewModel;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity;
import com.velberen.credittracker.shared.ui.ExperienceActivity;
import com.velberen.credittracker.shared.ui.FullscreenDisclaimerFragment;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.ExperienceFetchState;
import com.velberen.credittracker.shared.util.LocaleHelper;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Optional;
import o.IntBox;
import helpers.MethodCache;
import okhttp3.Headers;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import androidx.lifecycle.ViewModelProvider;
import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.ActivityLoginBinding;
import com.velberen.credittracker.shared.ui.DevSettingsActivity;
import com.velberen.credittracker.shared.ui.WebViewActivity;
import com.velberen.credittracker.shared.util.LinkifiedTextBuilder;
import com.velberen.credittracker.shared.util.RememberMeUtils;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import dagger.hilt.android.AndroidEntryPoint;
import android.view.Gravity;
import android.view.MotionEvent;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.coreapp.ui.BaseActivity;
import com.velberen.credittracker.shared.data.manager.ComponentManager;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.TimeoutUtils;
import com.velberen.credittracker.shared.util.event.ApiContentStickyEvent;
import com.google.common.util.concurrent.ListenableFuture;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import org.greenrobot.eventbus.Subscribe;
import android.util.TypedValue;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.login.AlternativeLoginRequest;
import com.velberen.credittracker.shared.util.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.NewRelic;
import android.net.Uri;
import com.velberen.credittracker.alert.util.ItpUtils;
import com.velberen.credittracker.coreapp.repository.PushNotificationRepository;
import com.velberen.credittracker.ftux.ui.FTUXPromptActivity;
import com.velberen.credittracker.shared.data.manager.ExperienceManager;
import com.velberen.credittracker.shared.util.NewRelicAppEvent;
import com.velberen.credittracker.shared.util.NewRelicUtils;
import java.util.List;
import androidx.appcompat.app.AlertDialog;
import com.velberen.credittracker.api.SessionRequestInterceptor;
import com.velberen.credittracker.shared.util.AnalyticsUtils;
import com.google.common.collect.Maps;
import java.util.Map;
import android.media.AudioTrack;
import android.text.Editable;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.precustomerflow.SignUpActivity;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.NewRelicAuthType;
import com.velberen.credittracker.shared.util.UserInfoUtils;
import org.greenrobot.eventbus.EventBus;
import com.velberen.android.identity.IdentitySdk;
import com.velberen.android.identity.challenge.ChallengeResult;
import com.velberen.credittracker.shared.util.event.ChallengeResultEvent;
import com.velberen.credittracker.shared.util.event.RetryOnNetworkErrorEvent;
import com.google.common.collect.Lists;
import java.util.ArrayList;
import android.graphics.PointF;
import androidx.annotation.NonNull;
import com.velberen.credittracker.shared.util.event.DisclaimerResult;
import org.parceler.Parcels;
import java.nio.ByteBuffer;

/**
 * The activity fills several listener roles itself: View.OnClickListener for the title and footer
 * texts that reach onClick, TextWatcher for both input fields so afterTextChanged can re-evaluate
 * the login button, OnClickableSpanListener for the disclaimer link built in setupTermsText, and
 * the biometric adapter's callback for the onAuthentication methods and onBiometricFallback.
 */
public class LoginActivity extends Hilt_LoginActivity implements
        View.OnClickListener,
        TextWatcher,
        CTTextUtils.OnClickableSpanListener,
        BiometricsUIAdapter.BiometricAuthenticationCallback {


    private static final byte[] emptyBytes;

    private static final int keyLength;

    private static boolean featureEnabled;

    /**
     * Source characters for decodeString, indexed at offset + position; every offset and length
     * handed to decodeString must keep offset + length - 1 inside this array, or the read throws
     * ArrayIndexOutOfBoundsException and the failure leaves through rethrowUnchecked.
     */
    private static char[] encodedChars;

    /**
     * Passed unchanged as the third argument of the per-character mixing call in decodeString, so
     * every decode in the class shares this one value for every character it produces.
     */
    private static long lastSeed;

    private static int stateA = 0;

    private static int stateB = 1;

    static int callCounter = 0;

    static int callIndex = 1;

    /**
     * Set once in the static block from decodeString and interned. It is the tag for every
     * LogInstrumentation call in this class and also the event type that handleLoginResponse
     * passes to NewRelic.recordCustomEvent, so changing it changes both the log tag and the
     * reported event name.
     */
    private static final String logTag;

    /**
     * Root view of the included login layout. onCreate attaches the long-click listener that opens
     * DevSettingsActivity to it only when two decoded strings differ, so on most paths it has no
     * long-click behaviour at all.
     */
    private View contentGroup;

    /**
     * Logo image whose visibility signals stored credentials: onCreate shows it when biometrics
     * are supported and a stored value is non-empty, while toggleWarning(false), hideWarning and
     * the fallback path of showContent set it to GONE. Tapping it behaves like turning the
     * remember switch off.
     */
    private AppCompatImageView brandingImage;

    private TextView errorMessage;

    private IconFloatingHintEditTextLayout usernameGroup;

    private FloatingHintEditText usernameInput;

    private IconFloatingHintEditTextLayout passwordGroup;

    private FloatingHintEditText passwordInput;

    /**
     * Its enabled state follows isFormFilled through afterTextChanged and showContent, and
     * onApiContentResponseEvent disables it before storing credentials. It also hosts
     * pollRunnable, posted in showContent and removed in onPause, so both calls must go through
     * this same view to cancel each other.
     */
    AppCompatButton loginButton;

    private TextView forgotCredentialsLink;

    /**
     * Created in onCreate with this activity. showContent, startBiometricLogin and
     * startBiometricLoginP2 hand it to BiometricsUIAdapter.dispatch, onCreate and showContent ask
     * it about biometric support and enrolment, and showBiometricLogin reads the stored token from
     * it.
     */
    private BiometricsUIAdapter biometricsUIAdapter;

    /**
     * The remember switch. Its checked state decides whether storeCredentials keeps or removes the
     * session for the user name and whether processLoginResult assigns authMethod;
     * restoreSavedUsername checks it and clearFieldsP8 unchecks it, and its change listener is
     * toggleWarning.
     */
    private StandardSwitch saveCredentialsToggle;

    /**
     * Written only through the static setHeaders helper.
     */
    private Headers pendingHeaders;

    private LoginViewModel loginViewModel;

    /**
     * Latest response object from either login callback, also settable through setLoginResponse.
     * Both callbacks overwrite it before looking at the status code, so it may hold an error body.
     * onSaveInstanceState wraps it with Parcels and onRestoreInstanceState unwraps it after
     * recreation.
     */
    private LoginResponse loginResponse;

    /**
     * Survives recreation through the saved-instance bundle, under a decoded key;
     * dismissDialog(Object[]) sets it back to false after clearing the fields and session.
     */
    private boolean rememberMe;

    /**
     * Held in a field so showContent posts and onPause removes the same instance. removeCallbacks
     * matches by identity, so building a fresh lambda at either place would leave the delayed
     * refreshMetadata call, and with it the biometric prompt of startBiometricLoginP2, still
     * pending after the activity pauses.
     */
    private final Runnable pollRunnable = () -> refreshMetadata(this);

    /**
     * Assigned in dispatch case 16 when the current language matches the decoded value, just
     * before the fragment is shown with a decoded tag.
     */
    private FullscreenDisclaimerFragment disclaimerFragment;

    private TextView warningMessage;

    private boolean warningShown;

    /**
     * Obtained in onCreate from ViewModelProvider, so the same instance survives configuration
     * changes; handleLoginResponse calls startVerification on it for status 462, passing the
     * current value of read.
     */
    private IdentitySdkViewModel identitySdkViewModel;

    private TextView mainTitle;

    private boolean biometricEnabled;


    public LoginActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    }


    static {
        emptyBytes = new byte[]{};
        keyLength = 160;
        initDecodeTable();
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getMaximumFlingVelocity();
        Color.red(0);
        int i = 21 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int i2 = KeyEvent.normalizeMetaState(0) + 13;
        Object[] objArr = new Object[1];
        // makeMeasureSpec(0, 0) and normalizeMetaState(0) both give 0 and TextUtils.lastIndexOf on
        // an empty string gives -1, so this asks decodeString for 13 characters starting at offset
        // 21 with key 64648.
        decodeString(i, i2, (char) (64647 - TextUtils.lastIndexOf("", '0')), objArr);
        // Interning gives one shared String instance for the tag, so every log call and the New
        // Relic event type use the same object.
        logTag = ((String) objArr[0]).intern();
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getFadingEdgeLength();
        ExpandableListView.getPackedPositionGroup(0L);
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        Drawable.resolveOpacity(0, 0);
        android.os.Process.myPid();
        View.combineMeasuredStates(0, 0);
        android.os.Process.getElapsedCpuTime();
        SystemClock.uptimeMillis();
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getTapTimeout();
        SystemClock.elapsedRealtimeNanos();
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getJumpTapTimeout();
        View.MeasureSpec.getSize(0);
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getKeyRepeatTimeout();
        android.os.Process.myPid();
        ViewConfiguration.getTapTimeout();
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getScrollDefaultDelay();
        Color.green(0);
        ViewConfiguration.getPressedStateDuration();
        ImageFormat.getBitsPerPixel(0);
        KeyEvent.normalizeMetaState(0);
        View.combineMeasuredStates(0, 0);
        TextUtils.indexOf("", '0', 0);
        int i3 = callIndex + 45;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
    }


    // Routes a call to the member selected by the combined key arguments.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        // All cases run inside one try so that checked reflection exceptions raised by the case
        // bodies leave through rethrowUnchecked unchanged, without any case having to declare
        // them.
        try {
            int i4 = ~i2;
            int i5 = ~(i | i3);
            int i6 = ~i;
            int i7 = ~(i6 | i2);
            Object result = null;
            // Checking each bit position for all eight combinations of i, i2 and i3 shows the
            // weighted terms add up to i + i2, with i3 cancelling out, so the switch runs case i +
            // i2. For example 2063782629 + (-2063782623) = 6 selects processLoginResult and
            // 207505535 + (-207505535) = 0 falls to default. The fourth argument, whether an
            // identity hash, the clock or a resource-derived number, never changes which case
            // runs.
            switch (i * -813 + i2 * 408 + (~(i4 | i) | i5) * -814 + (~(i4 | ~i3) | i7 | i5) * 407 + (~(i6 | i3) | i7 | ~(i2 | i3)) * 407) {
                // Case 1: launchExperience, reached from onStateChanged's CreditViewActivity
                // routing and from reportVersionName.
                case 1:
                    result = launchExperience(objArr);
                    break;
                case 2:
                    result = showProgress(objArr);
                    break;
                case 3:
                    result = isNotEmpty(objArr);
                    break;
                // Case 4 adds nothing of its own: it wraps the activity in a fresh array and
                // dispatches with 536578306 + (-536578292) = 14, so reportTimeOnly ends in
                // invokeUpdateLoginUi and clearFieldsP8.
                case 4: {
                    Object[] objArr2 = new Object[1];
                    LoginActivity loginActivity = (LoginActivity) (objArr2[0] = (LoginActivity) objArr[0]);
                    int i8 = 2 % 2;
                    int i9 = callIndex + 39;
                    callCounter = i9 % 128;
                    int i10 = i9 % 2;
                    dispatch(objArr2, 536578306, -536578292, System.identityHashCode(loginActivity));
                    int i11 = callIndex + 71;
                    callCounter = i11 % 128;
                    int i12 = i11 % 2;
                    break;
                }
                // Case 5: resetAndDismiss, which expects the activity in slot 0 and a
                // DialogInterface in slot 1.
                case 5:
                    result = resetAndDismiss(objArr);
                    break;
                // Case 6: processLoginResult, the common step that the login button, the editor GO
                // action, reportIdentity and several activity results all reach.
                case 6:
                    result = processLoginResult(objArr);
                    break;
                // Case 7 casts both array slots before hiding the warning image, so callers must
                // pass the activity first and the dialog second; a wrong order fails with
                // ClassCastException.
                case 7: {
                    LoginActivity loginActivity2 = (LoginActivity) objArr[0];
                    DialogInterface dialogInterface = (DialogInterface) objArr[1];
                    int i8 = 2 % 2;
                    int i9 = callCounter + 107;
                    callIndex = i9 % 128;
                    int i10 = i9 % 2;
                    loginActivity2.hideWarning(dialogInterface);
                    int i11 = callCounter + 45;
                    callIndex = i11 % 128;
                    int i12 = i11 % 2;
                    break;
                }
                // Case 8 expects three slots, activity, ApiResponse and dialog, and forwards them
                // to openErrorContentAndDismiss, which opens the response's error link before
                // clearing the session and closing the dialog.
                case 8: {
                    LoginActivity loginActivity3 = (LoginActivity) objArr[0];
                    ApiResponse apiResponse = (ApiResponse) objArr[1];
                    DialogInterface dialogInterface2 = (DialogInterface) objArr[2];
                    int i8 = 2 % 2;
                    int i9 = callIndex + 111;
                    callCounter = i9 % 128;
                    int i10 = i9 % 2;
                    loginActivity3.openErrorContentAndDismiss(apiResponse, dialogInterface2);
                    int i11 = callCounter + 3;
                    callIndex = i11 % 128;
                    int i12 = i11 % 2;
                    break;
                }
                // Case 9: dispatchActivityAction, which in turn dispatches case 6.
                case 9:
                    result = dispatchActivityAction(objArr);
                    break;
                // Case 10 runs for every state the ExperienceManager LiveData emits, through the
                // observer launchExperience registers and reportFetch. A success state starts
                // ExperienceActivity or CreditViewActivity depending on what its message maps to,
                // a failure state starts CreditViewActivity, and any other state starts nothing.
                case 10: {
                    LoginActivity loginActivity4 = (LoginActivity) objArr[0];
                    ExperienceFetchState experienceFetchState = (ExperienceFetchState) objArr[1];
                    int i8 = 2 % 2;
                    int i9 = callIndex + 115;
                    callCounter = i9 % 128;
                    int i10 = i9 % 2;
                    int i11;
                    if (experienceFetchState.isSuccess()) {
                        // Optional.of requires getMessage() to be non-null, since it throws
                        // NullPointerException otherwise; the mapped value falls back to FALSE
                        // when the lambda yields nothing.
                        if ((Boolean) Optional.of(experienceFetchState.getMessage())
                                .map(new LoginActivity$$ExternalSyntheticLambda10()).orElse(Boolean.FALSE)) {
                            Intent intent = new Intent(loginActivity4, ExperienceActivity.class);
                            // 1073741824 is 0x40000000, Intent.FLAG_ACTIVITY_NO_HISTORY, so
                            // ExperienceActivity is not kept on the back stack once the user
                            // leaves it.
                            intent.addFlags(1073741824);
                            // The scroll bar fade duration shifted right by 16 is 0 for any
                            // duration under 65536 ms, leaving an offset of 378.
                            int i12 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 378;
                            // The current Application is fetched reflectively through
                            // ActivityThread.currentApplication; here its package name length
                            // minus 14 becomes the decode length. The same reflective lookup
                            // recurs throughout the class to derive decode arguments from the
                            // package name, the target SDK version and string resources.
                            int i13 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() - 14;
                            char c = (char) (15990 - (android.os.Process.myTid() >> 22));
                            Object[] objArr3 = new Object[1];
                            decodeString(i12, i13, c, objArr3);
                            // The first decode gives the extra's name and the second, below, its
                            // value; both are interned before use.
                            String extraKey = ((String) objArr3[0]).intern();
                            // substring(21, 22).length() is always 1 when the resource string has
                            // at least 22 characters, since a shorter string makes substring
                            // throw, so this offset is 392. Terms of the form substring(a,
                            // b).length() in this class are constants b - a in the same way.
                            int i14 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132021123).substring(21, 22).length() + 391;
                            int i15 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(5) - 79;
                            char c2 = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132020417).substring(31, 33).length() + 24134);
                            Object[] objArr4 = new Object[1];
                            decodeString(i14, i15, c2, objArr4);
                            intent.putExtra(extraKey, ((String) objArr4[0]).intern());
                            loginActivity4.startActivity(intent);
                            // The two animation resources replace the default transition for this
                            // start only; overridePendingTransition has to follow startActivity to
                            // apply to it.
                            loginActivity4.overridePendingTransition(com.velberen.credittracker.R.anim.a, com.velberen.credittracker.R.anim.ICustomTabsCallback);
                            i11 = callCounter + 107;
                        } else {
                            // When the message does not map to true, it is passed through the
                            // mapping, filter and consumer lambdas before CreditViewActivity
                            // starts, so this path always ends on the credit view.
                            Optional.of(experienceFetchState.getMessage())
                                    .map(new LoginActivity$$ExternalSyntheticLambda12())
                                    .filter(new LoginActivity$$ExternalSyntheticLambda13())
                                    .ifPresent(new LoginActivity$$ExternalSyntheticLambda14());
                            loginActivity4.startActivity(new Intent(loginActivity4, CreditViewActivity.class));
                            i11 = callCounter + 33;
                        }
                        callIndex = i11 % 128;
                    } else {
                        // A state that is neither success nor failure leaves the switch without
                        // starting an activity; the LiveData observer then waits for the next
                        // emitted state.
                        if (!experienceFetchState.isFailure()) {
                            break;
                        }
                        // The failure path uses a different filter lambda than the success path
                        // but the same map and consumer, then always falls back to
                        // CreditViewActivity.
                        Optional.of(experienceFetchState.getMessage())
                                .map(new LoginActivity$$ExternalSyntheticLambda12())
                                .filter(new LoginActivity$$ExternalSyntheticLambda15())
                                .ifPresent(new LoginActivity$$ExternalSyntheticLambda14());
                        loginActivity4.startActivity(new Intent(loginActivity4, CreditViewActivity.class));
                        i11 = callIndex + 69;
                        callCounter = i11 % 128;
                    }
                    int i16 = i11 % 2;
                    break;
                }
                // Case 11: dispatchResult, the password field's editor-action handler reached
                // through checkFeatureFlag and checkFeature.
                case 11:
                    result = dispatchResult(objArr);
                    break;
                // Case 12: the static dismissDialog(Object[]), which clears the fields and the
                // session before closing the dialog and resetting rememberMe.
                case 12:
                    result = dismissDialog(objArr);
                    break;
                // Case 13: dismissWithContext, which only re-dispatches to case 12.
                case 13:
                    result = dismissWithContext(objArr);
                    break;
                // Case 14: invokeUpdateLoginUi, which empties both fields, clears the user session
                // and unchecks the remember switch.
                case 14:
                    result = invokeUpdateLoginUi(objArr);
                    break;
                // Case 15: openSignUp.
                case 15:
                    result = openSignUp(objArr);
                    break;
                // Case 16 compares the current locale's language with a decoded value. A mismatch
                // records one analytics event and shows a decoded message in a dialog; a match
                // records another event and shows the full-screen disclaimer fragment.
                case 16: {
                    LoginActivity loginActivity5 = (LoginActivity) objArr[0];
                    int i8 = 2 % 2;
                    int i9 = callCounter + 77;
                    callIndex = i9 % 128;
                    int i10 = i9 % 2;
                    String language = LocaleHelper.getCurrentLocale().getLanguage();
                    int i11 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019255)
                            .substring(7, 8).length() + 266;
                    int i12 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018803)
                            .substring(10, 11).codePointAt(0) - 30;
                    char c = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().length() + 26255);
                    Object[] objArr5 = new Object[1];
                    decodeString(i11, i12, c, objArr5);
                    // equals is case-sensitive, so the language code must match the decoded text
                    // exactly. The two outcomes are exclusive because the mismatch branch ends
                    // with break.
                    if (!language.equals(((String) objArr5[0]).intern())) {
                        Object[] objArr6 = new Object[2];
                        int i24 = com.velberen.credittracker.R.string.removeOnConfigurationChangedListener;
                        AbstractMap.SimpleEntry[] entryArr = new AbstractMap.SimpleEntry[0];
                        objArr6[0] = i24;
                        objArr6[1] = entryArr;
                        // AnalyticsWrapper.dispatch receives the string resource id in slot 0 and
                        // as the fourth argument, with an empty SimpleEntry array in slot 1; every
                        // analytics dispatch in this class uses this same shape.
                        AnalyticsWrapper.dispatch(objArr6, -1391956110, 1391956110, i24);
                        int i13 = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132020897).substring(6, 7).codePointAt(0) + 235;
                        // TextUtils.indexOf finds nothing in an empty string and returns -1, so
                        // this length is 2.
                        int i14 = TextUtils.indexOf("", '0', 0) + 3;
                        char c1 = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132017927).substring(5, 6).codePointAt(0) + 26251);
                        Object[] objArr7 = new Object[1];
                        decodeString(i13, i14, c1, objArr7);
                        // showMessage(String) puts the decoded text in a dialog whose single
                        // button closes it.
                        loginActivity5.showMessage(((String) objArr7[0]).intern());
                        int i15 = callIndex + 33;
                        callCounter = i15 % 128;
                        int i25 = i15 % 2;
                        break;
                    }
                    Object[] objArr8 = new Object[2];
                    int i26 = com.velberen.credittracker.R.string.removeOnTrimMemoryListener;
                    AbstractMap.SimpleEntry[] entryArr2 = new AbstractMap.SimpleEntry[0];
                    objArr8[0] = i26;
                    objArr8[1] = entryArr2;
                    AnalyticsWrapper.dispatch(objArr8, -1391956110, 1391956110, i26);
                    // The chained assignment stores the new fragment in disclaimerFragment and
                    // keeps a local reference for show; the four string resources go straight to
                    // newInstance.
                    FullscreenDisclaimerFragment fullscreenDisclaimerFragment = loginActivity5.disclaimerFragment = FullscreenDisclaimerFragment.newInstance(com.velberen.credittracker.R.string.ResolutionInfoResolutionInfoInternalBuilder, com.velberen.credittracker.R.string.ProcessingException, com.velberen.credittracker.R.string.ResolutionInfoResolutionInfoInternal, com.velberen.credittracker.R.string.RetryPolicy);
                    FragmentManager supportFragmentManager = loginActivity5.getSupportFragmentManager();
                    // Color.blue(0) is 0, so the tag decode starts at offset 269.
                    int blue = Color.blue(0) + 269;
                    int i27 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019322)
                            .substring(8, 9).codePointAt(0) - 94;
                    char c3 = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion + 14067);
                    Object[] objArr9 = new Object[1];
                    decodeString(blue, i27, c3, objArr9);
                    // The fragment is added through the support fragment manager under the decoded
                    // tag.
                    fullscreenDisclaimerFragment.show(supportFragmentManager, ((String) objArr9[0]).intern());
                    break;
                }
                // Every other key, including 0 from the many calls whose two keys cancel out,
                // clears the password and session through clearSessionState.
                default:
                    result = clearSessionState(objArr);
                    break;
            }
            return result;
        } catch (Throwable th) {
            // rethrowUnchecked throws the original Throwable itself; the throw keyword here only
            // lets the compiler treat the path as finished.
            throw rethrowUnchecked(th);
        }
    }


    // Decodes an obfuscated string from the encoded character table into out[0].
    private static void decodeString(int offset, int length, char key, Object[] out) {
        // Decoding runs in two passes over a long[] buffer: the first turns each source character
        // into a mixed long, the second narrows each long to a char. A failure in any reflected
        // call stops both passes and is rethrown, preferring its cause.
        try {
            int i3 = 2 % 2;
            // IntBox carries the loop position so the reflected step call can receive it as an
            // Object; the same box is reset to 0 and reused for the second pass.
            IntBox intBox = new IntBox();
            // One slot per output character; a negative length makes this allocation throw
            // NegativeArraySizeException before anything is read.
            long[] jArr = new long[length];
            intBox.value = 0;
            Throwable error;
            while (true) {
                // The first pass ends once the box value reaches length, and only then does the
                // char array get built.
                if (intBox.value >= length) {
                    char[] cArr = new char[length];
                    intBox.value = 0;
                    int i4 = stateA + 81;
                    stateB = i4 % 128;
                    int i5 = i4 % 2;
                    while (true) {
                        // The second pass stops at the same length and publishes the chars as a
                        // new String in out[0], which is the method's only output; callers cast
                        // and intern it.
                        if (intBox.value >= length) {
                            out[0] = new String(cArr);
                            return;
                        }
                        int i6 = stateB + 107;
                        stateA = i6 % 128;
                        int i7 = i6 % 2;
                        // The cast keeps only the low 16 bits of the mixed long, so any higher
                        // bits the mixing step produces are dropped.
                        cArr[intBox.value] = (char) (int) jArr[intBox.value];
                        try {
                            Object[] args = {intBox, intBox};
                            // The step Method is looked up by id and resolved only when the cache
                            // returns null; the arguments for resolve are recomputed here from
                            // framework calls rather than stored.
                            Object method = MethodCache.get(-1967682321);
                            if (method == null) {
                                // TextUtils.indexOf with two empty strings returns 0,
                                // getDeadChar(0, 0) returns 0 and TextUtils.lastIndexOf on an
                                // empty string returns -1, so this resolve call uses 17, 2183 and
                                // 32849, the same values the first-pass lookup of this id reaches
                                // by other routes.
                                int i8 = 17 - TextUtils.indexOf("", "");
                                int i9 = 2183 - KeyEvent.getDeadChar(0, 0);
                                char c1 = (char) (32848 - TextUtils.lastIndexOf("", '0', 0));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                method = MethodCache.resolve(i8, i9, c1, 1853807807, false,
                                        decodeBytes(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                    }
                    break;
                }
                // position is read from the box before the reflected calls, so the mixing step
                // receives the index of the character being decoded even though the box is
                // advanced afterwards.
                int position = intBox.value;
                // The source character is widened to int and converted by the first reflected call
                // into a long.
                char encoded = encodedChars[offset + position];
                long longValue;
                try {
                    Object[] args = {(int) encoded};
                    Object method = MethodCache.get(660603269);
                    if (method == null) {
                        int i4 = android.os.Process.getGidForName("") + 31;
                        int i5 = View.MeasureSpec.getSize(0) + 771;
                        char c2 = (char) (TextUtils.getOffsetAfter("", 0) + 38418);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodCache.resolve(i4, i5, c2, -1012313643, false,
                                decodeBytes(b, b1, (byte) b1), new Class[]{int.class});
                    }
                    // The reflected call returns a boxed Long; unboxing a null result would throw
                    // NullPointerException, which is caught like any other failure and rethrown.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                long index = position;
                long seed = lastSeed;
                long mixed;
                try {
                    // The mixing step gets four values, the converted character, its position, the
                    // shared lastSeed and the caller's key, each placed in a fixed array slot to
                    // match the parameter types given to resolve.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = longValue;
                    Object method = MethodCache.get(-2045371220);
                    if (method == null) {
                        // TextUtils.indexOf and lastIndexOf on an empty string both return -1,
                        // making these resolve arguments 32, 192 and 65160.
                        method = MethodCache.resolve(TextUtils.indexOf("", '0', 0) + 33,
                                192 - TextUtils.indexOf("", "", 0, 0),
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 65161), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                // Stored by position so the second pass can read the results back in order.
                jArr[position] = mixed;
                try {
                    Object[] args = {intBox, intBox};
                    Object method = MethodCache.get(-1967682321);
                    if (method == null) {
                        int i4 = 17 - Drawable.resolveOpacity(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // elapsedRealtime is positive once the device has booted, so the sign term
                        // is 1 and this is 2183, matching the other lookup of the same id.
                        int i5 = 2184 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        char c2 = (char) (32849 - TextUtils.getTrimmedLength(""));
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        method = MethodCache.resolve(i4, i5, c2, 1853807807, false,
                                decodeBytes(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Only the reflected step call can change intBox.value in this loop, so
                    // continue relies on it to move the position forward; without that advance the
                    // loop would never reach length.
                    continue;
                } catch (Throwable th) {
                    error = th;
                }
                break;
            }
            // Reflection wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause, when present, is the exception the invoked method itself threw and is
            // rethrown in preference to the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }


    //Control flow counters
    static int opaqueCounter;

    static int opaqueIndex;

    /**
     * Layout wrapping the user name input; setupInputFields takes its EditText as usernameField.
     */
    private IconFloatingHintEditTextLayout usernameLayout;

    /**
     * Layout wrapping the password input; setupInputFields takes its EditText as passwordField,
     * and onActivityResult requests focus on it after an OK result for request code 1000.
     */
    private IconFloatingHintEditTextLayout passwordLayout;

    /**
     * Title text of the login layout; its clicks go to onClick.
     */
    private TextView registerText;

    /**
     * Second footer text; its clicks go to onClick.
     */
    private TextView privacyText;

    /**
     * Third footer text; its clicks go to onClick.
     */
    private TextView helpText;

    /**
     * First footer text, which setupTermsText fills on every showContent with the linkified
     * disclaimer and a spoken content description.
     */
    private TextView linkTextView;


    /**
     * Set to false in onCreate.
     */
    private boolean pendingLogin;


    /**
     * Starts biometric authentication with this activity as callback and tracks it.
     */
    private void startBiometricLogin() {
        int seed = 2 % 2;
        int next = opaqueCounter + 21;
        opaqueIndex = next % 128;
        int parity = next % 2;
        Object[] args = new Object[2];
        BiometricsUIAdapter adapter = biometricsUIAdapter;
        args[0] = adapter;
        args[1] = this;
        // The adapter goes in slot 0 and this activity as callback in slot 1, with the adapter's
        // identity hash as fourth argument; startBiometricLoginP2 makes the identical call.
        BiometricsUIAdapter.dispatch(args, -976921118, 976921118, System.identityHashCode(adapter));
        // The prompt page is tracked by string resource first, then the biometric login action is
        // recorded with an empty attribute array.
        AnalyticsWrapper.trackStringResource(R.string.biometric_prompt_page);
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


    /**
     * onCreate does the one-time wiring only; it neither fills the user name nor evaluates the
     * login button, which showContent does later from onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int seed = 2 % 2;
            // super.onCreate runs first so the generated Hilt base class can inject dependencies
            // before any view or view-model work below.
            super.onCreate(savedInstanceState);

            //Clear preferences if they need to be cleared
            if (SharedPreferenceUtils.getFlagDefaultTrue()) {
                SharedPreferenceUtils.setFlagFalse();
            }

            //Binding
            ActivityLoginBinding binding = ActivityLoginBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            //Views
            usernameLayout = binding.loginLayout.usernameLayout;
            passwordLayout = binding.loginLayout.passwordLayout;
            loginButton = binding.loginLayout.loginButton;
            // The login button does not use onClick; taps go to onLoginClicked, which reaches
            // dispatch case 9 and then case 6, processLoginResult.
            loginButton.setOnClickListener(v -> onLoginClicked());
            linkTextView = binding.footerHelpLayout.firstText;
            registerText = binding.loginLayout.titleText;
            privacyText = binding.footerHelpLayout.secondText;
            helpText = binding.footerHelpLayout.thirdText;
            saveCredentialsToggle = binding.loginLayout.rememberSwitch;
            contentGroup = binding.loginLayout.getRoot();
            brandingImage = binding.loginLayout.logoImage;
            // Tapping the logo acts like turning the remember switch off: toggleWarning(false)
            // records the event, removes the stored session for the typed user name and hides this
            // image. usernameField is assigned later in this method, which works because taps only
            // arrive after onCreate returns.
            brandingImage.setOnClickListener(v -> {
                toggleWarning(false);
            });

            // The fourth footer text reaches onClick through a method reference, while the title
            // and the other footer texts register the activity itself below; both routes end in
            // the same id checks.
            binding.footerHelpLayout.fourthText.setOnClickListener(this::onClick);

            //If the Remember Me preference is toggled on, make sure the associated username exists
            checkRememberMe();

            registerText.setOnClickListener(this);
            privacyText.setOnClickListener(this);
            helpText.setOnClickListener(this);

            //Input Validation
            setupInputFields();
            // The switch listener is attached after setupInputFields, so toggleWarning, which
            // reads usernameField, cannot run before that field exists; switching on only tracks,
            // switching off clears the stored session.
            saveCredentialsToggle.setOnCheckedChangeListener((buttonView, isChecked) -> toggleWarning(isChecked));

            // pendingLogin starts false on every create.
            pendingLogin = false;

            //IdentityViewModel
            identitySdkViewModel = new ViewModelProvider(this).get(IdentitySdkViewModel.class);

            //LoginViewModel
            loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

            //Biometrics
            biometricsUIAdapter = new BiometricsUIAdapter(this);

            //Developer settings on long press, depending on the decoded values
            int offset = 1070 - TextUtils.indexOf("", '0', 0, 0);
            // Two decodes are compared. The first starts at 1070 minus TextUtils.indexOf on an
            // empty string (-1), so offset 1071, with a length from a resource character minus 87;
            // the second also starts at 1071, since substring(6, 7).length() is 1, always has
            // length 10 (6 + 4), and uses key targetSdkVersion - 35.
            int count = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018251).substring(1, 3)
                    .codePointAt(0) - 87;
            // getEdgeSlop() shifted right by 16 is 0 for any slop under 65536 pixels.
            char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] decoded = new Object[1];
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
            // The long-press route to DevSettingsActivity is attached only when the two decoded
            // strings differ; when they are equal contentGroup gets no long-click listener at all.
            if (!actualValue.equals(((String) expectedDecoded[0]).intern())) {
                // openDevSettings returns true, which tells the framework the long press was
                // consumed.
                contentGroup.setOnLongClickListener(v -> openDevSettings());
                int next = opaqueCounter + 7;
                opaqueIndex = next % 128;
                if (next % 2 == 0) {
                    int remainder = 4 % 3;
                }
            }

            //If biometrics are possible and credentials are stored, show the icon
            if (biometricsUIAdapter.isBiometricsSupported()
                    && !TextUtils.isEmpty((String) SharedPreferenceUtils.dispatch(new Object[0], 972949724,
                    -972949716, (int) System.currentTimeMillis()))) {
                int index = opaqueIndex;
                int next = index + 119;
                opaqueCounter = next % 128;
                int parity = next % 2;
                AppCompatImageView view = brandingImage;
                if (view != null) {
                    int nextVisible = index + 7;
                    opaqueCounter = nextVisible % 128;
                    int parityVisible = nextVisible % 2;
                    view.setVisibility(View.VISIBLE);
                    // Returning here skips the GONE path below, so a visible icon stays visible.
                    return;
                }
            }
            // Reached when biometrics are unsupported, when nothing is stored, or when
            // brandingImage was null in the branch above.
            AppCompatImageView view = brandingImage;
            if (view != null) {
                int next = opaqueCounter + 65;
                opaqueIndex = next % 128;
                if (next % 2 == 0) {
                    view.setVisibility(65);
                } else {
                    // GONE removes the icon from layout as well as hiding it.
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
            throw rethrowUnchecked(thrown);
        }
    }


    /**
     * Case 9 body: takes the activity from slot 0 and re-dispatches it with 2063782629 +
     * (-2063782623) = 6, so the work is always processLoginResult's; it returns null.
     */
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


    /**
     * Login button handler; everything it does happens in dispatchOwnAction.
     */
    private void onLoginClicked() {
        int seed = 2 % 2;
        int next = opaqueIndex + 95;
        opaqueCounter = next % 128;
        int parity = next % 2;
        dispatchOwnAction();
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
            // The keys sum to 9, selecting dispatchActivityAction and so case 6. The fourth
            // argument only requires string resource 2132018706 to hold at least 83 characters,
            // since substring(81, 83) throws otherwise.
            dispatch(new Object[]{this}, 1552783379, -1552783370,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018706).substring(81, 83)
                    .codePointAt(1) + 696797671);
            int after = opaqueCounter + 47;
            opaqueIndex = after % 128;
            int parityAfter = after % 2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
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
        // Off path: every clearing step keys on the text currently in usernameField, so the
        // session removed is the one for whatever name is typed at that moment.
        if (!checked) {
            Object[] trackArgs = new Object[2];
            int actionId = R.string.toggle_off_action;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            trackArgs[0] = actionId;
            trackArgs[1] = entries;
            AnalyticsWrapper.dispatch(trackArgs, -1391956110, 1391956110, actionId);
            UserInfoUtils.removeSession(this, usernameField.getText().toString());
            // RememberMeUtils.dispatch runs after the session removal, and saveString(null) then
            // stores null as the saved string.
            RememberMeUtils.dispatch(new Object[0], 1524223311, -1524223311,
                    (int) System.currentTimeMillis());
            SharedPreferenceUtils.saveString((String) null);

            //Remove the warning indicator
            AppCompatImageView view = brandingImage;
            if (view != null) {
                int nextHide = opaqueCounter + 51;
                opaqueIndex = nextHide % 128;
                int parityHide = nextHide % 2;
                view.setVisibility(View.GONE);
            }
            return;
        }
        // On path: nothing is saved here. Credentials are stored later, when a login response
        // reaches storeCredentials, which reads the switch's state at that time.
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
        // true marks a long press as consumed when this method is the long-click listener;
        // isSessionActive returns the same value.
        return true;
    }


    /**
     * Sets up the disclaimer text with its link and its content description.
     */
    private void setupTermsText() throws ClassNotFoundException, IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
        // Called from showContent on every resume, so the span and the content description are
        // rebuilt each time.
        int seed = 2 % 2;
        String disclaimer = getString(R.string.login_disclaimer);
        // Only the text of login_disclaimer_link inside the disclaimer becomes clickable; taps on
        // it call onLinkClick on this activity.
        String[] highlighted = {getString(R.string.login_disclaimer_link)};
        SpannableString span = CTTextUtils.linkifyBuilder(new LinkifiedTextBuilder(this, disclaimer, highlighted,
                this, Typeface.NORMAL, false, true));
        // LinkMovementMethod is what lets a TextView pass taps to its ClickableSpans; without it
        // the link text would show but not respond.
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        linkTextView.setText(span);
        View view = linkTextView;
        StringBuilder builder = new StringBuilder().append(disclaimer);
        // Offset 600, because the edge slop shifted right by 16 is 0; the length comes from a
        // resource character minus 31.
        int offset = 600 - (ViewConfiguration.getEdgeSlop() >> 16);
        int count = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132019255).substring(7, 8)
                .codePointAt(0) - 31;
        char key = (char) Color.green(0);
        Object[] decoded = new Object[1];
        decodeString(offset, count, key, decoded);
        // The content description joins the disclaimer, the decoded middle text and
        // login_disclaimer_description with no separators, so accessibility services read one
        // continuous string.
        view.setContentDescription(builder.append(((String) decoded[0]).intern())
                .append(getString(R.string.login_disclaimer_description)).toString());
        int next = opaqueCounter + 45;
        opaqueIndex = next % 128;
        if (next % 2 == 0) {
            int quotient = 82 / 0;
        }
    }


    /**
     * Every clickable span opens WebViewActivity with the same extra; neither the clicked view nor
     * clickableText changes the intent.
     */
    @Override
    public final void onLinkClick(View view, String clickableText) {
        try {
            int seed = 2 % 2;
            Intent intent = new Intent(this, WebViewActivity.class);
            // Offset is targetSdkVersion + 1171; the length is 10 because the maximum fling
            // velocity shifted right by 16 is 0.
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1171;
            int count = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(16) + 7376);
            Object[] decoded = new Object[1];
            decodeString(offset, count, key, decoded);
            // The extra's value is the int 1, stored under the decoded name.
            intent.putExtra(((String) decoded[0]).intern(), 1);
            startActivity(intent);
            int next = opaqueIndex + 91;
            opaqueCounter = next % 128;
            int parity = next % 2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }


    /**
     * Checks for the remember me state and ensures it's been populated properly.
     */
    private static void checkRememberMe() {
        // Static, so it works only with stored preferences and never with this activity's views;
        // onCreate calls it before the form is wired.
        int seed = 2 % 2;
        //If the remember Me flag is enabled, check for the stored username
        if (SharedPreferenceUtils.INSTANCE.readFlag()) {
            int next = opaqueCounter + 67;
            opaqueIndex = next % 128;
            int parity = next % 2;
            // This key pair is the same SharedPreferenceUtils.dispatch read that tryStoredLogin,
            // showBiometricLogin and restoreSavedUsername use as the stored user name.
            if (TextUtils.isEmpty((String) SharedPreferenceUtils.dispatch(new Object[0], -770128686, 770128695, (int) System.currentTimeMillis()))) {
                //The username that should've been stored does not exist
                int inner = opaqueIndex + 111;
                opaqueCounter = inner % 128;
                if (inner % 2 != 0) {
                    RememberMeUtils.dispatch(new Object[0], 1524223311, -1524223311,
                            (int) System.currentTimeMillis());
                    throw null;
                }
                // Reached only when the flag is on but the stored name is empty or null;
                // RememberMeUtils.dispatch is then called with no arguments.
                RememberMeUtils.dispatch(new Object[0], 1524223311, -1524223311,
                        (int) System.currentTimeMillis());
            }
        }
    }

    /**
     * Static one-shot consumed by showContent: when true it keeps the biometric branch from
     * posting the delayed prompt, and showContent resets it to false.
     */
    private static boolean loginPending;

    private static char[] decodeTable;

    static int branchSeed;

    static int branchState;

    private TextView forgotLink;

    /**
     * Assigned in setupInputFields; read by isFormFilled, toggleWarning, clearFields and the
     * credential-storing path of onApiContentResponseEvent.
     */
    private FloatingHintEditText usernameField;

    /**
     * One of the conditions onApiContentResponseEvent checks before storing credentials
     * automatically.
     */
    private boolean awaitingLogin;

    /**
     * Must be false for onApiContentResponseEvent's automatic credential storage to run.
     */
    private boolean loginInProgress;

    private TextView titleView;

    /**
     * Assigned in setupInputFields with masked text input; cleared by clearFields, clearFieldsP8,
     * clearSessionState, the 401 path and request code 1004.
     */
    private FloatingHintEditText passwordField;


    /**
     * Sticky subscription: EventBus hands over the last posted ApiContentStickyEvent as soon as
     * onStart registers, and later posts arrive as they happen. processLoginResult and
     * onRetryNetworkError also call it directly with getStickyEvent's result, which is null when
     * no sticky event exists.
     */
    @Subscribe(sticky = true)
    public void onApiContentResponseEvent(ApiContentStickyEvent event) {
        try {
            int unused = 2 % 2;
            int step = branchState + 59;
            branchSeed = step % 128;
            // The labeled block separates the null case: break handled jumps past the status
            // handling to the error log and BaseActivity.dispatch at the end.
            handled: {
                if (step % 2 != 0) {
                    int trap = 56 / 0;
                    if (event == null) {
                        break handled;
                    }
                } else if (event == null) {
                    break handled;
                }
                String tag = logTag;
                // Offset 714, because the tap timeout shifted right by 16 is 0.
                int offset = 714 - (ViewConfiguration.getTapTimeout() >> 16);
                int length = MotionEvent.axisFromString("") + 48;
                char key = (char) (36882 - Gravity.getAbsoluteGravity(0, 0));
                Object[] out = new Object[1];
                decodeString(offset, length, key, out);
                String prefix = ((String) out[0]).intern();
                // The status is logged before any comparison, so every non-null event leaves a
                // debug line.
                LogInstrumentation.d(tag, new StringBuilder(prefix).append(event.getApiContentResponseStatus()).toString());
                String status = event.getApiContentResponseStatus();
                int offset1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 726;
                int length1 = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char key1 = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
                Object[] out1 = new Object[1];
                decodeString(offset1, length1, key1, out1);
                // equalsIgnoreCase makes the status match case-insensitive. All five conditions
                // must hold, so an empty form, a login already in progress or a disabled button
                // blocks the automatic path.
                if (status.equalsIgnoreCase(((String) out1[0]).intern())
                        && isFormFilled() && awaitingLogin
                        && !loginInProgress && loginButton.isEnabled()) {
                    // Disabling the button first stops another tap from starting a submission
                    // while credentials are being stored.
                    loginButton.setEnabled(false);
                    ComponentManager.publishUnseenOffers();
                    // Both values are trimmed here, the same way isFormFilled trims when it
                    // decides the form is filled.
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
                // Checked only after the first status failed to match; a status that matches
                // neither decoded value does nothing beyond the debug log.
                if (status1.equalsIgnoreCase(((String) out2[0]).intern())) {
                    int step2 = branchState + 37;
                    branchSeed = step2 % 128;
                    int parity2 = step2 % 2;
                    // The user sees the generic login error dialog; the decoded text below goes
                    // only to the error log.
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
            // Null event path: logs a decoded error and calls BaseActivity.dispatch with this
            // activity, keeping the returned ListenableFuture in a local.
            String tag = logTag;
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
            throw rethrowUnchecked(e);
        }
    }


    /**
     * Shows the content immediately only when the application's dispatch check returns true;
     * otherwise the progress dialog covers the screen and a LoginStartupCallback holding this
     * activity is registered instead.
     */
    @Override
    public void onResume() {
        try {
            int unused = 2 % 2;
            int step = branchSeed + 81;
            branchState = step % 128;
            int parity = step % 2;
            super.onResume();
            // The boxed Boolean from CreditTrackerApplication.dispatch picks the path; unboxing a
            // null result would throw and leave through rethrowUnchecked.
            if (!(Boolean) CreditTrackerApplication.dispatch(new Object[]{CreditTrackerApplication.getInstance()},
                    91240119, -91240114,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 238711322)) {
                // The dialog is shown only if it exists and is not already up, so repeated resumes
                // do not stack show calls.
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
                // The callback holds this activity; showContent calls clearStartupCallback before
                // any of its own setup.
                CreditTrackerApplication.getInstance().registerStartupCallback(new LoginStartupCallback(this));
                return;
            }
            showContent();
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }


    /**
     * Runs the per-resume setup in a fixed order, then chooses between the timeout dialog, a
     * delayed biometric prompt and clearing the biometric state.
     */
    public final void showContent() {
        try {
            int unused = 2 % 2;
            int step = branchSeed + 5;
            branchState = step % 128;
            int parity = step % 2;
            // The startup callback registered in onResume is cleared before any other setup.
            CreditTrackerApplication.getInstance().clearStartupCallback();
            BaseActivity.dispatch(new Object[]{this}, -1623635858, 1623635869,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1405208743);
            SharedPreferenceUtils.clearPending();
            // restoreSavedUsername runs before loginButton.setEnabled below, so a restored user
            // name counts when isFormFilled is evaluated.
            restoreSavedUsername();
            AnalyticsWrapper.trackStringResource(com.velberen.credittracker.R.string.analytics_login_screen);
            setupTermsText();
            // Initial enabled state; from here on afterTextChanged keeps it in step with each
            // edit.
            loginButton.setEnabled(isFormFilled());
            Object[] args = new Object[2];
            BiometricsUIAdapter adapter = (BiometricsUIAdapter) (args[0] = biometricsUIAdapter);
            args[1] = this;
            // This key pair goes to BiometricsUIAdapter.dispatch with the adapter and this
            // activity; startBiometricLogin uses a different key pair with the same two arguments.
            BiometricsUIAdapter.dispatch(args, 243665415, -243665414, System.identityHashCode(adapter));
            // While TimeoutUtils.isSending() is true, the session dialog is shown and the
            // biometric branch is skipped for this resume.
            if (TimeoutUtils.isSending()) {
                showSessionDialog();
                return;
            }
            // The boxed Boolean from SharedPreferenceUtils.dispatch gates the biometric branch;
            // when it is false, or no biometrics are enrolled, execution falls through to hiding
            // the icon and saving null.
            if ((Boolean) SharedPreferenceUtils.dispatch(new Object[0], 637504447, -637504446,
                    (int) System.currentTimeMillis())) {
                int step1 = branchState + 117;
                branchSeed = step1 % 128;
                int parity1 = step1 % 2;
                if (biometricsUIAdapter.hasEnrolledBiometrics()) {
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
                    // screenState gets a decoded value each time this branch runs.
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
                    // getBooleanExtra returns false when the decoded extra is absent. With neither
                    // the extra nor loginPending the prompt is scheduled one second later on the
                    // button's handler; either one being present suppresses it for this resume.
                    if (!intent.getBooleanExtra(((String) out1[0]).intern(), false) && !loginPending) {
                        // 1000L is the delay in milliseconds; onPause removes the runnable, so
                        // leaving within that second cancels the prompt.
                        loginButton.postDelayed(pollRunnable, 1000L);
                        return;
                    }
                    // Consumes the one-shot flag, so the next resume schedules the prompt again
                    // unless the intent still carries the extra.
                    loginPending = false;
                    String tag = logTag;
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
            // Fallback when biometric login is not offered: the icon is removed from layout and
            // the saved string is set to null.
            AppCompatImageView view = brandingImage;
            if (view != null) {
                int step2 = branchState + 125;
                branchSeed = step2 % 128;
                view.setVisibility(step2 % 2 != 0 ? 9 : 8);
                int step3 = branchSeed + 29;
                branchState = step3 % 128;
                int parity3 = step3 % 2;
            }
            SharedPreferenceUtils.saveString((String) null);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }


    /**
     * Removes the delayed prompt before pausing, so refreshMetadata never runs while another
     * activity is in front.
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
     * Runs from pollRunnable through refreshMetadata. Without enrolled biometrics it offers a
     * dialog whose buttons either close it or open a settings screen; with them it records two
     * analytics events and starts the adapter exactly as startBiometricLogin does.
     */
    private void startBiometricLoginP2() {
        int unused = 2 % 2;
        int step = branchSeed + 97;
        branchState = step % 128;
        int parity = step % 2;
        if (!biometricsUIAdapter.hasEnrolledBiometrics()) {
            Object[] args = new Object[3];
            CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                    .setTitle(com.velberen.credittracker.R.string.biometric_setup_title);
            int messageRes = com.velberen.credittracker.R.string.biometric_setup_message;
            CreditWiseDialogBuilder builder1 = builder.setMessage(2132020396);
            int cancelRes = com.velberen.credittracker.R.string.dialog_cancel;
            // The negative button only dismisses; the button added through
            // CreditWiseDialogBuilder.dispatch runs openSettingsIntent.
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
        BiometricsUIAdapter adapter = (BiometricsUIAdapter) (args2[0] = biometricsUIAdapter);
        args2[1] = this;
        // Same key pair and arguments as startBiometricLogin.
        BiometricsUIAdapter.dispatch(args2, -976921118, 976921118, System.identityHashCode(adapter));
    }


    /**
     * Static listener body that only dismisses the dialog; nothing else on the screen changes.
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
            // The action string is decoded from offset targetSdkVersion + 309 with length
            // targetSdkVersion - 1, so both depend on the installed target SDK.
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 309;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1;
            char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017763).substring(0, 4)
                    .codePointAt(2) - 118);
            Object[] out = new Object[1];
            decodeString(offset, length, key, out);
            String action = ((String) out[0]).intern();
            // startActivity throws ActivityNotFoundException when no installed activity handles
            // the action; it leaves through rethrowUnchecked.
            startActivity(new Intent(action));
            int step = branchState + 87;
            branchSeed = step % 128;
            if (step % 2 != 0) {
                int trap = 1 / 0;
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }


    /**
     * Must run before any path that reads usernameField or passwordField; onCreate calls it before
     * attaching the switch listener.
     */
    private void setupInputFields() {
        int unused = 2 % 2;
        // The password field gets input type 129, TYPE_CLASS_TEXT (1) plus
        // TYPE_TEXT_VARIATION_PASSWORD (128), so its text is masked.
        usernameField = usernameLayout.getEditText();
        (passwordField = passwordLayout.getEditText()).setInputType(129);
        // 524289 is TYPE_CLASS_TEXT plus TYPE_TEXT_FLAG_NO_SUGGESTIONS (524288), so the keyboard
        // offers no suggestions for the user name.
        usernameField.setInputType(524289);
        // Both fields share this activity as TextWatcher; only afterTextChanged does work.
        usernameField.addTextChangedListener(this);
        passwordField.addTextChangedListener(this);
        // IME option 5 is IME_ACTION_NEXT, moving focus on from the user name; 2 on the password
        // field is IME_ACTION_GO.
        usernameField.setImeOptions(5);
        passwordField.setImeOptions(2);
        // The editor action goes through checkFeatureFlag to dispatch case 11, dispatchResult,
        // whose boolean tells the TextView whether the action was consumed.
        passwordField.setOnEditorActionListener((textView, actionId, keyEvent) -> checkFeatureFlag(this, actionId));
        int step = branchSeed + 59;
        branchState = step % 128;
        if (step % 2 == 0) {
            int trap = 95 / 0;
        }
    }


    // Handles the password field's editor action: action id 2 submits when credentials are present.
    private static Object dispatchResult(Object[] args) {
        LoginActivity activity = (LoginActivity) args[0];
        int actionId = ((Number) args[1]).intValue();
        int unused = 2 % 2;
        int seed = branchSeed;
        int step = seed + 29;
        branchState = step % 128;
        int parity = step % 2;
        // Only action id 2, IME_ACTION_GO, can submit; any other id returns false so the default
        // editor handling proceeds.
        if (actionId == 2) {
            seed += 81;
            branchState = seed % 128;
            if (seed % 2 == 0) {
                boolean ready = activity.isFormFilled();
                int trap = 9 / 0;
                if (ready) {
                    dispatch(new Object[]{activity}, 2063782629, -2063782623,
                            System.identityHashCode(activity));
                    return true;
                }
            } else if (activity.isFormFilled()) {
                // With both trimmed fields filled this runs case 6 and returns true, consuming the
                // action; an empty field makes it fall through to false.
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

    // Counters that drive the opaque branches spread through the class.
    static int flowIndex;

    static int flowCounter;

    /**
     * Set true by dismissDialogP3 and onAuthenticationSucceeded.
     */
    private boolean biometricPending;

    private TextView errorText;

    private static boolean pendingFlag;

    private static long sequenceToken;

    private TextView messageText;


    /**
     * Listener body for the missing-token dialog shown by showBiometricLogin.
     */
    private void dismissDialogP3(DialogInterface dialogInterface) {
        int i = 2 % 2;
        int i1 = flowIndex + 75;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        this.biometricPending = true;
        dialogInterface.dismiss();
        int i3 = flowCounter + 3;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }


    /**
     * Chooses the user name for a password login: the stored one when present, otherwise the
     * sanitized first argument, and always sanitizes the password. Any Exception from these steps
     * is logged and turned into the generic login error dialog.
     */
    private void tryStoredLogin(String str, String str2) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = 2 % 2;
        int i1 = flowIndex + 81;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        Exception e;
        try {
            String str3;
            // A non-empty stored name wins over the argument, so the typed name is ignored
            // whenever a name is stored.
            if (!TextUtils.isEmpty((String) SharedPreferenceUtils.dispatch(new Object[0], -770128686, 770128695, (int) System.currentTimeMillis()))) {
                int i3 = flowIndex + 111;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                // ImageFormat.getBitsPerPixel(0) is -1 for the unknown format, so this offset is
                // 226; the decoded value lands in read, which handleLoginResponse later passes to
                // startVerification for status 462.
                int i5 = ImageFormat.getBitsPerPixel(0) + 227;
                int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018414)
                        .substring(0, 9).length() + 2;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char c = (char) (46215 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                Object[] os = new Object[1];
                decodeString(i5, i6, c, os);
                read = ((String) os[0]).intern();
                str3 = (String) SharedPreferenceUtils.dispatch(new Object[0], -770128686, 770128695,
                        (int) System.currentTimeMillis());
            } else {
                // Utils.sanitize is applied only to the typed name; a stored name is used as read.
                str3 = Utils.sanitize(str);
                int i3 = flowCounter + 101;
                flowIndex = i3 % 128;
                int i4 = i3 % 2;
            }
            // Crash and New Relic reports get the chosen name as user id before the request is
            // sent.
            FirebaseCrashlytics.getInstance().setUserId(str3);
            NewRelic.setUserId(str3);
            // The raw first argument travels with the chosen name so handleLoginResponse can
            // receive both.
            performPasswordLogin(str, str3, Utils.sanitize(str2));
            return;
        } catch (Exception ex) {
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
        decodeString(i3, i4, c, os);
        // The exception is attached to the error log entry, and then the user sees
        // login_error_message.
        LogInstrumentation.e(tag, ((String) os[0]).intern(), e);
        showMessage(com.velberen.credittracker.R.string.login_error_message);
    }


    /**
     * Empties both inputs and moves focus to the user name field; reached through
     * dismissDialog(Object[]) and refreshState.
     */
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
        view.setEnabled(z);
        this.usernameField.setFocusable(z);
        // requestFocus after clearing places the cursor in the empty user name field.
        this.usernameField.requestFocus();
        int i2 = flowIndex + 105;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }


    /**
     * Sends the PASSWORD-method request. Case 2, showProgress, runs first so the progress dialog
     * is up before the network call; handleLoginResponse dismisses it on the paths that show a
     * dialog or leave the screen.
     */
    private void performPasswordLogin(String str, String str2, String str3) {
        try {
            int i = 2 % 2;
            // Keys sum to 2, showProgress; the fourth argument, the package name length minus
            // 428346853, has no effect on the case.
            dispatch(new Object[]{this}, 1553644548, -1553644546,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 428346853);
            AlternativeLoginRequest alternativeLoginRequest = new AlternativeLoginRequest();
            alternativeLoginRequest.setAuthenticationMethod(AlternativeLoginRequest.AuthenticationMethod.PASSWORD);
            alternativeLoginRequest.setUserName(str2);
            alternativeLoginRequest.setPassword(str3);
            // restClient is inherited; its callback reports success and failure through separate
            // methods.
            restClient.login(alternativeLoginRequest, new ApiCallback<LoginResponse>() {
                public void onSuccess(ApiResponse<LoginResponse> apiResponse) {
                    // Every success callback overwrites loginResponse, including non-200 ones, so
                    // onSaveInstanceState always saves the latest body.
                    loginResponse = apiResponse.getResponseObject();
                    int statusCode = apiResponse.getStatusCode();
                    // A 200 stops here after the response object is stored; other codes go through
                    // handleLoginResponse with the caller's first argument and the user name.
                    if (statusCode != 200) {
                        handleLoginResponse(apiResponse, statusCode, str, str2);
                    }
                }

                public void onError(ApiResponse<LoginResponse> apiResponse) {
                    // A failed call goes through the same error path as a non-200 success.
                    handleLoginResponse(apiResponse, apiResponse.getStatusCode(), str, str2);
                }
            });
            int i1 = flowCounter + 39;
            flowIndex = i1 % 128;
            if (i1 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }


    /**
     * Token login used for the biometric fallback: it needs a stored token and a stored user name,
     * and sends a TOUCHID request with both.
     */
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
            decodeString(i3, i4, c, os);
            // read gets a decoded value before any check, so even the early-return paths leave it
            // set.
            read = ((String) os[0]).intern();
            String accessToken = this.biometricsUIAdapter.getStoredToken();
            // An empty or missing stored token means there is nothing to authenticate with. A
            // dialog is shown and no request is sent. Dismissing it sets biometricPending through
            // dismissDialogP3.
            if (TextUtils.isEmpty(accessToken)) {
                Object[] os1 = new Object[3];
                CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                        .setTitle(R.string.setCompoundDrawablesRelativeWithIntrinsicBounds);
                int messageRes = R.string.onCreateInputConnection;
                os1[0] = builder.setMessage(2132018619);
                int i5 = R.string.OutputConfigurationCompat;
                DialogInterface.OnClickListener listener = (dialogInterface, which) -> dismissDialogP3(dialogInterface);
                os1[1] = 2132020456;
                os1[2] = listener;
                ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(os1, -1043033450, 1043033453,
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
            // Only null stops here: an empty stored name passes this test and is sent as the user
            // name.
            if ((String) SharedPreferenceUtils.dispatch(new Object[0], -770128686, 770128695,
                    (int) System.currentTimeMillis()) == null) {
                showMessage(R.string.setLogoDescription);
                // No request is sent; handleLoginResponse runs with a locally built ApiResponse
                // and null credentials, so it takes the both-empty branch that decodes read again.
                handleLoginResponse(new ApiResponse<LoginResponse>(262), R.string.setShowText, null, null);
                return;
            }
            // Case 2 shows the progress dialog before the TOUCHID request.
            dispatch(new Object[]{this}, 1553644548, -1553644546,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 428346853);
            AlternativeLoginRequest alternativeLoginRequest = new AlternativeLoginRequest();
            alternativeLoginRequest.setAuthenticationMethod(AlternativeLoginRequest.AuthenticationMethod.TOUCHID);
            // The stored name is read separately for the request, the crash reporter and New
            // Relic, each through its own SharedPreferenceUtils.dispatch call.
            alternativeLoginRequest.setUserName((String) SharedPreferenceUtils.dispatch(new Object[0], -770128686,
                    770128695, (int) System.currentTimeMillis()));
            FirebaseCrashlytics.getInstance()
                    .setUserId((String) SharedPreferenceUtils.dispatch(new Object[0], -770128686,
                    770128695, (int) System.currentTimeMillis()));
            NewRelic.setUserId((String) SharedPreferenceUtils.dispatch(new Object[0], -770128686,
                    770128695, (int) System.currentTimeMillis()));
            // The stored token takes the place of a password in the TOUCHID request.
            alternativeLoginRequest.setTouchIdAccessToken(accessToken);
            restClient.login(alternativeLoginRequest, new ApiCallback<LoginResponse>() {
                public void onSuccess(ApiResponse<LoginResponse> apiResponse) {
                    loginResponse = apiResponse.getResponseObject();
                    int statusCode = apiResponse.getStatusCode();
                    // A 200 only stores the response object; other codes go on to
                    // handleLoginResponse.
                    if (statusCode != 200) {
                        handleLoginResponse(apiResponse, statusCode, apiResponse.getErrorContent(), null);
                    }
                }

                // Failures pass null for both credentials, so handleLoginResponse takes its
                // both-empty branch.
                public void onError(ApiResponse<LoginResponse> apiResponse) {
                    handleLoginResponse(apiResponse, apiResponse.getStatusCode(), null, null);
                }
            });
            int i7 = flowCounter + 49;
            flowIndex = i7 % 128;
            int i8 = i7 % 2;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }


    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        try {
            int i1 = 2 % 2;
            int i2 = flowIndex;
            int i3 = i2 + 19;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            // Error code 7 adds two tracking calls before the common ones; every code then tracks
            // one more event and logs the decoded prefix followed by the message text.
            if (i == 7) {
                i2 += 113;
                flowCounter = i2 % 128;
                int i5 = i2 % 2;
                AnalyticsWrapper.trackStringResource(R.string.FocusMeteringControl);
                AnalyticsWrapper.trackEvent(getString(R.string.SwitchCompatEmojiCompatInitCallback));
                int i6 = flowIndex + 63;
                flowCounter = i6 % 128;
                int i7 = i6 % 2;
            } else {
                AnalyticsWrapper.trackStringResource(R.string.DisplayInfoManager);
            }
            AnalyticsWrapper.trackEvent(getString(R.string.setTrackTintList));
            String str = logTag;
            // Offset targetSdkVersion + 1046 and key targetSdkVersion - 35; the length comes from
            // a resource character minus 72.
            int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1046;
            int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020187).substring(0, 7)
                    .codePointAt(4) - 72;
            char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
            Object[] os = new Object[1];
            decodeString(i5, i6, c, os);
            String prefix = ((String) os[0]).intern();
            LogInstrumentation.e(str, new StringBuilder(prefix).append((Object) charSequence).toString());
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }


    /**
     * Logs, sets biometricPending and records two analytics entries; this callback sends no login
     * request.
     */
    @Override
    public final void onAuthenticationSucceeded() {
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
            decodeString(i3, i4, c, os);
            LogInstrumentation.e(str, ((String) os[0]).intern());
            this.biometricPending = true;
            AnalyticsWrapper.trackStringResource(R.string.FocusMeteringControlExternalSyntheticLambda1);
            AnalyticsWrapper.trackEvent(getString(R.string.setTrackResource));
            int i5 = flowIndex + 85;
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }


    /**
     * Records the failed attempt with one tracked event and one analytics dispatch; the form and
     * dialogs are left as they are.
     */
    @Override
    public final void onAuthenticationFailed() {
        int i = 2 % 2;
        int i1 = flowIndex + 71;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            AnalyticsWrapper.trackEvent(getString(R.string.setTrackDrawable));
            Object[] os = new Object[2];
            int i2 = R.string.FocusMeteringControlExternalSyntheticLambda10;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            os[0] = i2;
            os[1] = entries;
            AnalyticsWrapper.dispatch(os, -1391956110, 1391956110, i2);
        } else {
            AnalyticsWrapper.trackEvent(getString(R.string.setTrackDrawable));
            Object[] os = new Object[2];
            int i2 = R.string.FocusMeteringControlExternalSyntheticLambda10;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            os[0] = i2;
            os[1] = entries;
            AnalyticsWrapper.dispatch(os, -1391956110, 1391956110, i2);
        }
    }


    /**
     * Records the cancel with a page and an event; the event string is the same one
     * onAuthenticationError tracks for every code.
     */
    @Override
    public final void onAuthenticationCancelled() {
        int i = 2 % 2;
        int i1 = flowIndex + 63;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        AnalyticsWrapper.trackStringResource(R.string.DynamicRangeResolver);
        AnalyticsWrapper.trackEvent(getString(R.string.setTrackTintList));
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

    private static boolean loginFlag;

    static int sequenceA;

    static int sequenceB;


    private boolean keepSignedIn;


    private static Object isNotEmpty(Object[] args) {
        List list = (List) args[0];
        int zero = 2 % 2;
        int next = sequenceA + 7;
        sequenceB = next % 128;
        int parity = next % 2;
        boolean notEmpty = !list.isEmpty();
        int step = sequenceA + 7;
        sequenceB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return notEmpty;
    }


    @Override
    public final void onStateChanged(boolean isLoggedIn, boolean isBirthDateValid) {
        try {
            int zero = 2 % 2;
            int next = sequenceB + 39;
            sequenceA = next % 128;
            int parity = next % 2;
            boolean showWarning = false;
            if (parity != 0) {
                ((Boolean) ItpUtils.dispatch(new Object[0], 1209978467, -1209978467, (int) System.currentTimeMillis()))
                        .booleanValue();
                ((Object) null).hashCode();
                throw null;
            }
            if ((Boolean) ItpUtils.dispatch(new Object[0], 1209978467, -1209978467, (int) System.currentTimeMillis())) {
                NewRelicUtils.recordEvent(NewRelicAppEvent.LOGIN_SUCCESS);
                SharedPreferenceUtils.INSTANCE.clearPrimaryFlag();
                SharedPreferenceUtils.prepare();
                // The activity to open may be passed in by class name; the credit view is the fallback.
                Class target;
                resolveTarget: {
                    try {
                        Intent current = getIntent();
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(21) + 52;
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 7;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 53168);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (current.hasExtra(((String) out[0]).intern())) {
                            Intent source = getIntent();
                            int nameOffset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(25) + 61;
                            int nameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(1) - 83;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char nameKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 53202);
                            Object[] nameOut = new Object[1];
                            decodeString(nameOffset, nameLength, nameKey, nameOut);
                            target = Class.forName(source.getStringExtra(((String) nameOut[0]).intern()));
                            break resolveTarget;
                        }
                        target = Class.forName(CreditViewActivity.class.getName());
                    } catch (ClassNotFoundException e) {
                        String tag = logTag;
                        int offset = 1215 - ExpandableListView.getPackedPositionChild(0L);
                        int length = View.getDefaultSize(0, 0) + 34;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char key = (char) (23041 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        LogInstrumentation.e(tag, ((String) out[0]).intern(), e);
                        target = CreditViewActivity.class;
                        break resolveTarget;
                    }
                    int step = sequenceA + 11;
                    sequenceB = step % 128;
                    int stepParity = step % 2;
                }
                Intent intent = new Intent(this, target);
                intent.fillIn(getIntent(), 3);
                String className = intent.getComponent().getClassName();
                Uri data = intent.getData();
                if (className.equals(CreditViewActivity.class.getName())) {
                    if (data != null) {
                        String uri = data.toString();
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132021092)
                                .substring(13, 14).codePointAt(0) + 268;
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132020267)
                                .substring(9, 10).codePointAt(0) - 85;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 15955);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (uri.contains(((String) out[0]).intern())) {
                            progressDialog.dismiss();
                            startActivity(intent);
                            return;
                        }
                    }
                    dispatch(new Object[]{this}, -1548274117, 1548274118,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019471)
                            .substring(0, 3).codePointAt(1) - 1470408922);
                    return;
                }
                progressDialog.dismiss();
                startActivity(intent);
                return;
            }
            if (isLoggedIn && isBirthDateValid) {
                int step = sequenceB + 19;
                sequenceA = step % 128;
                if (step % 2 != 0) {
                    NewRelicUtils.recordEvent(NewRelicAppEvent.LOGIN_SUCCESS);
                    SharedPreferenceUtils.hasSession();
                    throw null;
                }
                NewRelicUtils.recordEvent(NewRelicAppEvent.LOGIN_SUCCESS);
                Intent intent;
                if (SharedPreferenceUtils.hasSession()) {
                    intent = new Intent(this, FTUXPromptActivity.class);
                    Object decodedValue;
                    if ((Boolean) LocaleHelper.dispatch(new Object[0], -307033624, 307033624,
                            (int) System.currentTimeMillis())) {
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132020570)
                                .substring(0, 2).length() + 1248;
                        int length = 13 - (KeyEvent.getMaxKeyCode() >> 16);
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 58375);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        decodedValue = out[0];
                    } else {
                        int offset = 1263 - (KeyEvent.getMaxKeyCode() >> 16);
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132020907)
                                .substring(7, 8).codePointAt(0) - 84;
                        char key = (char) (7153 - KeyEvent.keyCodeFromString(""));
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        decodedValue = out[0];
                    }
                    String value = ((String) decodedValue).intern();
                    int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() + 1248;
                    int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 18;
                    char key = (char) (TextUtils.getCapsMode("", 0, 0) + 19776);
                    Object[] out = new Object[1];
                    decodeString(offset, length, key, out);
                    intent.putExtra(((String) out[0]).intern(), value);
                } else {
                    Class target;
                    try {
                        Intent current = getIntent();
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132020773)
                                .substring(0, 34).length() + 134;
                        int length = 28 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char key = (char) (53203 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (current.hasExtra(((String) out[0]).intern())) {
                            Intent source = getIntent();
                            int nameOffset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(18) + 68;
                            int nameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length();
                            char nameKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 53203);
                            Object[] nameOut = new Object[1];
                            decodeString(nameOffset, nameLength, nameKey, nameOut);
                            String targetName = source.getStringExtra(((String) nameOut[0]).intern());
                            String tag = logTag;
                            int messageOffset = TextUtils.lastIndexOf("", '0', 0) + 1287;
                            int messageLength = 26 - TextUtils.indexOf("", "", 0);
                            char messageKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017273).substring(0, 6).codePointAt(0) - 80);
                            Object[] messageOut = new Object[1];
                            decodeString(messageOffset, messageLength, messageKey, messageOut);
                            String prefix = ((String) messageOut[0]).intern();
                            LogInstrumentation.d(tag, new StringBuilder(prefix).append(targetName).toString());
                            target = Class.forName(targetName);
                        } else {
                            target = Class.forName(CreditViewActivity.class.getName());
                        }
                    } catch (ClassNotFoundException e) {
                        String tag = logTag;
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132018943)
                                .substring(9, 11).codePointAt(0) + 1101;
                        int length = Color.blue(0) + 34;
                        char key = (char) (MotionEvent.axisFromString("") + 23041);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        LogInstrumentation.e(tag, ((String) out[0]).intern(), e);
                        target = CreditViewActivity.class;
                    }
                    intent = new Intent(this, target);
                    int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132017721)
                            .substring(10, 12).codePointAt(1) + 1203;
                    int length = 42 - View.resolveSizeAndState(0, 0, 0);
                    char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132019453).substring(1, 2).codePointAt(0) - 101);
                    Object[] out = new Object[1];
                    decodeString(offset, length, key, out);
                    intent.putExtra(((String) out[0]).intern(), keepSignedIn);
                    intent.fillIn(getIntent(), 3);
                }
                Object[] args = new Object[1];
                Object[] viewModelArgs = new Object[1];
                args[0] = ((LoginViewModel) (viewModelArgs[0] = loginViewModel)).getPushRepository();
                Utils.dispatch(args, 190699895, -190699892, (int) System.currentTimeMillis());
                String className = intent.getComponent().getClassName();
                Uri data = intent.getData();
                if (className.equals(CreditViewActivity.class.getName())) {
                    if (data != null) {
                        int dataStep = sequenceB + 45;
                        sequenceA = dataStep % 128;
                        int dataParity = dataStep % 2;
                        String uri = data.toString();
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() + 350;
                        int length = 14 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132018359).substring(3, 4).length() + 15989);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (uri.contains(((String) out[0]).intern())) {
                            progressDialog.dismiss();
                            startActivity(intent);
                            return;
                        }
                    }
                    dispatch(new Object[]{this}, -1548274117, 1548274118,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019471)
                            .substring(0, 3).codePointAt(1) - 1470408922);
                    return;
                }
                progressDialog.dismiss();
                startActivity(intent);
                return;
            }
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 128;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 29;
            char key = (char) (11647 - View.resolveSizeAndState(0, 0, 0));
            Object[] out = new Object[1];
            decodeString(offset, length, key, out);
            showMessage(((String) out[0]).intern());
            if (!isLoggedIn) {
                int step = sequenceA + 1;
                sequenceB = step % 128;
                if (step % 2 == 0 ? !isBirthDateValid : !isBirthDateValid) {
                    showWarning = true;
                }
            }
            toggleWarning(showWarning);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }


    private static Object launchExperience(Object[] args) {
        LoginActivity activity = (LoginActivity) args[0];
        int zero = 2 % 2;
        ExperienceManager.INSTANCE.getStateLiveData().observe(activity, state -> reportFetch(activity, state));
        int next = sequenceA + 67;
        sequenceB = next % 128;
        int parity = next % 2;
        return null;
    }


    static boolean isListEmpty(List list) {
        int zero = 2 % 2;
        int next = sequenceB + 117;
        sequenceA = next % 128;
        int parity = next % 2;
        boolean empty = list.isEmpty();
        boolean result = parity == 0 ? !empty : empty;
        int step = sequenceB + 91;
        sequenceA = step % 128;
        int stepParity = step % 2;
        return result;
    }


    private static boolean sessionMismatch;

    private static long lastUpdate;

    static int stateCounter;

    static int stateIndex;

    private boolean dialogShown;

    /** The decoded value the 462 branch keeps and hands to the identity verification. */
    private String read;

    /** The authentication method the login reports (set when the remember switch is on). */
    String authMethod;

    private String screenState;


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
            if (!dialogShown) {
                DialogInterface.OnClickListener cancelListener = (dialog, which) -> cancelDialog(dialog);
                DialogInterface.OnClickListener linkListener = (dialog, which) -> {
                    try {
                        openErrorContentAndDismiss(response, dialog);
                    } catch (Throwable thrown) {
                        throw rethrowUnchecked(thrown);
                    }
                };
                DialogInterface.OnClickListener okListener = (dialog, which) -> {
                    try {
                        resetAndDismiss(new Object[]{this, dialog});
                    } catch (Throwable thrown) {
                        throw rethrowUnchecked(thrown);
                    }
                };
                DialogInterface.OnClickListener acknowledgeListener = (dialog, which) -> dismissDialogP6(dialog);
                Map<String, Object> attributes = Maps.newHashMap();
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
                if (response.getErrorCodeKey() == null) {
                    errorKey = getString(fallbackErrorKeyRes);
                } else {
                    errorKey = response.getErrorCodeKey();
                }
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
                trackAuthType(response.getStatusCode());
                int statusCode = response.getStatusCode();
                if (statusCode != 200) {
                    if (statusCode == 262) {
                        progressDialog.dismiss();
                        AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.analytics_status_262);
                        AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.action_status_262);
                        AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.action_status_262_dialog);
                        Object[] args = new Object[3];
                        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                                .setTitle(com.velberen.credittracker.R.string.dialog_status_262_title);
                        int messageRes = com.velberen.credittracker.R.string.dialog_status_262_message;
                        args[0] = builder.setMessage(2132017493);
                        int positiveRes = com.velberen.credittracker.R.string.button_ok;
                        DialogInterface.OnClickListener statusDialogListener = (dialog, which) -> {
                            try {
                                reportDialogString(dialog);
                            } catch (Throwable thrown) {
                                throw rethrowUnchecked(thrown);
                            }
                        };
                        args[1] = 2132020456;
                        args[2] = statusDialogListener;
                        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1043033450,
                                1043033453, 2132020456)).create().show();
                        return;
                    }
                    if (statusCode == 265) {
                        progressDialog.dismiss();
                        AnalyticsUtils.trackError(errorKey,
                                getString(com.velberen.credittracker.R.string.analytics_login_error_category),
                                com.velberen.credittracker.R.array.analytics_login_error);
                        AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.action_status_265);
                        Object[] args = new Object[3];
                        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                                .setTitle(getString(com.velberen.credittracker.R.string.dialog_status_265_title));
                        int messageRes = com.velberen.credittracker.R.string.dialog_status_265_message;
                        args[0] = builder.setMessage(getString(2132018507)).setErrorCodeKey(errorKey);
                        int positiveRes = com.velberen.credittracker.R.string.dialog_status_265_positive;
                        args[1] = 2132020410;
                        args[2] = okListener;
                        CreditWiseDialogBuilder buttonBuilder = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args,
                                -1043033450, 1043033453, 2132020410);
                        int negativeRes = com.velberen.credittracker.R.string.dialog_status_265_negative;
                        buttonBuilder.setNegativeButton(2132018508, cancelListener).create().show();
                        return;
                    }
                    int step = stateIndex + 61;
                    int counter = step % 128;
                    stateCounter = counter;
                    if (step % 2 != 0 ? statusCode == 21722 : statusCode == 401) {
                        passwordField.setText(null);
                        progressDialog.dismiss();
                        AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.action_status_401);
                        AnalyticsUtils.trackError(errorKey,
                                getString(com.velberen.credittracker.R.string.analytics_login_error_category),
                                com.velberen.credittracker.R.array.analytics_login_error);
                        Object[] args = new Object[3];
                        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                                .setTitle(getString(com.velberen.credittracker.R.string.dialog_status_401_title));
                        int messageRes = com.velberen.credittracker.R.string.dialog_status_401_message;
                        args[0] = builder.setMessage(getString(2132021242)).setErrorCodeKey(errorKey);
                        int positiveRes = com.velberen.credittracker.R.string.dialog_status_401_positive;
                        args[1] = 2132020865;
                        args[2] = okListener;
                        CreditWiseDialogBuilder buttonBuilder = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args,
                                -1043033450, 1043033453, 2132020865);
                        int negativeRes = com.velberen.credittracker.R.string.dialog_status_401_negative;
                        buttonBuilder.setNegativeButton(2132020863, cancelListener).create().show();
                        int after = stateIndex + 29;
                        stateCounter = after % 128;
                        int afterParity = after % 2;
                        return;
                    }
                    if (statusCode == 429) {
                        progressDialog.dismiss();
                        AnalyticsUtils.trackError(errorKey,
                                getString(com.velberen.credittracker.R.string.analytics_login_error_category),
                                com.velberen.credittracker.R.array.analytics_login_error);
                        AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.action_status_429);
                        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                                .setTitle(response.getErrorTitle() == null ? defaultTitle
                                : response.getErrorTitle());
                        String message = response.getErrorContent() == null ? defaultMessage
                                : response.getErrorContent();
                        Object[] args = new Object[3];
                        args[0] = builder.setMessage(message).setErrorCodeKey(errorKey);
                        int positiveRes = com.velberen.credittracker.R.string.button_ok;
                        args[1] = 2132020456;
                        args[2] = okListener;
                        CreditWiseDialogBuilder buttonBuilder = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args,
                                -1043033450, 1043033453, 2132020456);
                        if (CTTextUtils.containsMatch(response.getErrorContent())) {
                            buttonBuilder.setNegativeButton(com.velberen.credittracker.R.string.button_error_link,
                                    linkListener);
                        }
                        buttonBuilder.create().show();
                        return;
                    }
                    counter += 125;
                    stateIndex = counter % 128;
                    if (counter % 2 == 0 ? statusCode == 19726 : statusCode == 460) {
                        AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.action_status_460);
                        storeCredentials(username, password);
                        progressDialog.dismiss();
                        startActivityForResult(new Intent(this, ChangePasswordActivity.class), 1004);
                        int after = stateIndex + 55;
                        stateCounter = after % 128;
                        int afterParity = after % 2;
                        return;
                    }
                    if (statusCode == 466) {
                        progressDialog.dismiss();
                        Object[] showArgs = new Object[1];
                        Object[] buttonArgs = new Object[3];
                        Object[] contentArgs = new Object[4];
                        CreditWiseDialogBuilder builder = (CreditWiseDialogBuilder) (contentArgs[0] = new CreditWiseDialogBuilder(this));
                        contentArgs[1] = response;
                        contentArgs[2] = defaultTitle;
                        contentArgs[3] = defaultMessage;
                        buttonArgs[0] = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(contentArgs, 376656082,
                                -376656081, System.identityHashCode(builder))).setErrorCodeKey(errorKey);
                        int positiveRes = com.velberen.credittracker.R.string.button_ok;
                        buttonArgs[1] = 2132020456;
                        buttonArgs[2] = acknowledgeListener;
                        AlertDialog dialog = ((CreditWiseDialogBuilder) (showArgs[0] = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs,
                                -1043033450, 1043033453, 2132020456))).show();
                        return;
                    }
                    if (statusCode != 462) {
                        if (statusCode != 463) {
                            progressDialog.dismiss();
                            AnalyticsUtils.trackError(errorKey,
                                    getString(com.velberen.credittracker.R.string.analytics_login_error_category),
                                    com.velberen.credittracker.R.array.analytics_login_error);
                            CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                                    .setTitle(response.getErrorTitle() == null
                                    ? defaultTitle : response.getErrorTitle());
                            String message = response.getErrorContent() == null ? defaultMessage
                                    : response.getErrorContent();
                            Object[] args = new Object[3];
                            args[0] = builder.setMessage(message).setErrorCodeKey(errorKey);
                            int positiveRes = com.velberen.credittracker.R.string.button_ok;
                            args[1] = 2132020456;
                            args[2] = okListener;
                            CreditWiseDialogBuilder buttonBuilder = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args,
                                    -1043033450, 1043033453, 2132020456);
                            if (CTTextUtils.containsMatch(response.getErrorContent())) {
                                buttonBuilder.setNegativeButton(com.velberen.credittracker.R.string.button_error_link,
                                        linkListener);
                            }
                            buttonBuilder.create().show();
                            return;
                        }
                        AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.action_status_463);
                        storeCredentials(username, password);
                        progressDialog.dismiss();
                        startActivityForResult(new Intent(this, ChangePasswordActivity.class), 1003);
                        return;
                    }
                    storeCredentials(username, password);
                    AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.action_status_462);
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
                                AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, eventRes);
                                AnalyticsWrapper.trackScreenName(getString(com.velberen.credittracker.R.string.analytics_login_success_page));
                            } else {
                                Object[] eventArgs = new Object[2];
                                int eventRes = com.velberen.credittracker.R.string.analytics_login_success;
                                AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                                eventArgs[0] = eventRes;
                                eventArgs[1] = entries;
                                AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, eventRes);
                                AnalyticsWrapper.trackScreenName(getString(com.velberen.credittracker.R.string.analytics_login_success_page));
                            }
                        }
                    }
                    // State is saved before finishLogin, and the Kochava event, its name decoded,
                    // is sent last.
                    AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.action_status_200);
                    storeCredentials(username, password);
                    reportIdentity();
                    int successOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 127;
                    int successLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 22;
                    char successKey = (char) (37660 - View.combineMeasuredStates(0, 0));
                    Object[] eventName = new Object[1];
                    decodeString(successOffset, successLength, successKey, eventName);
                    trackKochavaEvent(((String) eventName[0]).intern());
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }


    /**
     * Resets the activity state and dismisses the dialog; expects the activity and the dialog in
     * {@code args}.
     */
    private static Object resetAndDismiss(Object[] args) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        LoginActivity activity = (LoginActivity) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        int zero = 2 % 2;
        int next = stateCounter + 11;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            BaseActivity.resetState(activity);
            dispatch(new Object[]{activity}, 207505535, -207505535,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018386).substring(0, 1)
                    .codePointAt(0) - 512440138);
            dialog.dismiss();
            int trap = 68 / 0;
        } else {
            BaseActivity.resetState(activity);
            dispatch(new Object[]{activity}, 207505535, -207505535,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018386).substring(0, 1)
                    .codePointAt(0) - 512440138);
            dialog.dismiss();
        }
        int after = stateCounter + 19;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return null;
    }


    private void openErrorContentAndDismiss(ApiResponse response, DialogInterface dialog) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int zero = 2 % 2;
        int next = stateIndex + 73;
        stateCounter = next % 128;
        int parity = next % 2;
        openLink(response.getErrorContent());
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

    static int controlCounter;

    private static boolean staticFlag;

    static int controlState;

    private boolean loaded;

    private TextView warningText;

    private boolean warningHidden, dialogDismissed;

    private FloatingHintEditText passwordFieldP6;


    @Override
    public void onClick(View v) {
        try {
            int i = 2 % 2;
            int id = v.getId();
            if (id == com.velberen.credittracker.R.id.setGroupDividerEnabled) {
                dispatchOwnAction();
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
            if (id == com.velberen.credittracker.R.id.ContentFrameLayoutOnAttachListener) {
                int i2 = controlState + 5;
                controlCounter = i2 % 128;
                int i3 = i2 % 2;
                dispatch(new Object[]{this}, 1572870207, -1572870191, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 104795324);
                return;
            }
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
        NewRelicAuthType type;
        if (index != 0) {
            if (index == 1) {
                type = NewRelicAuthType.CREDENTIALS;
            } else {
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
        NewRelicUtils.trackAuthentication(type, i);
    }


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
            if (TextUtils.isEmpty((String) SharedPreferenceUtils.dispatch(new Object[0], -770128686, 770128695, (int) System.currentTimeMillis()))) {
                UserInfoUtils.dispatch(new Object[]{this, username, password}, 1417674118, -1417674118, (int) System.currentTimeMillis());
                int i8 = controlCounter + 37;
                controlState = i8 % 128;
                if (i8 % 2 == 0) {
                    int i9 = 2 / 5;
                }
            }
            if (this.saveCredentialsToggle.isChecked()) {
                int i10 = controlState + 59;
                controlCounter = i10 % 128;
                int i11 = i10 % 2;
                this.passwordFieldP6.getText().clear();
                UserInfoUtils.dispatch(new Object[]{this}, 855439749, -855439747, (int) System.currentTimeMillis());
                int i12 = controlState + 85;
                controlCounter = i12 % 128;
                if (i12 % 2 != 0) {
                    int i13 = 32 / 0;
                }
                return;
            }
            UserInfoUtils.removeSession(this, username);
        }
    }


    private static Object processLoginResult(Object[] objArr) {
        try {
            ListenableFuture runBlockingUnchecked;
            LoginActivity loginActivity = (LoginActivity) objArr[0];
            int i = 2 % 2;
            if (loginActivity.saveCredentialsToggle.isChecked()) {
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
            BaseActivity.dispatch(new Object[]{loginActivity}, -1292222705, 1292222708, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132017892).substring(9, 11).codePointAt(1) - 103956669);
            int stringId = com.velberen.credittracker.R.string.CameraCaptureSessionStateCallbacksNoOpSessionStateCallback;
            AnalyticsWrapper.dispatch(new Object[]{stringId, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, stringId);
            loginActivity.logEvent(com.velberen.credittracker.R.string.setThumbTextPadding);
            loginActivity.logEvent(com.velberen.credittracker.R.string.setThumbDrawable);
            loginActivity.loaded = true;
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
                refresh = apiContentResponseStatus.equals(((String) decoded[0]).intern());
            }
            // The future returned by dispatch is assigned but not read later in this method.
            if (refresh) {
                AuthenticationManager.dispatch(new Object[0], -1141345890, 1141345902, (int) System.currentTimeMillis());
                runBlockingUnchecked = (ListenableFuture) BaseActivity.dispatch(new Object[]{loginActivity}, 1641073463, -1641073458, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132017209).substring(11, 16).codePointAt(1) + 1142277183);
            }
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


    private void dismissDialogP6(DialogInterface dialogInterface) {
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


    private void hideWarning(DialogInterface dialogInterface) {
        int i = 2 % 2;
        int i2 = controlCounter + 53;
        controlState = i2 % 128;
        int i3 = i2 % 2;
        this.warningHidden = true;
        this.brandingImage.setVisibility(8);
        dialogInterface.dismiss();
        int i4 = controlState + 75;
        controlCounter = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }


    private static Object showProgress(Object[] objArr) {
        LoginActivity loginActivity = (LoginActivity) objArr[0];
        int i = 2 % 2;
        int i2 = controlState + 15;
        controlCounter = i2 % 128;
        if (i2 % 2 != 0) {
            loginActivity.progressDialog.show();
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


    private boolean isFormFilled() {
        int i = 2 % 2;
        int i2 = controlCounter + 5;
        controlState = i2 % 128;
        int i3 = i2 % 2;
        if (!TextUtils.isEmpty(this.usernameField.getText().toString().trim())) {
            int i4 = controlState + 29;
            controlCounter = i4 % 128;
            int i5 = i4 % 2;
            if (!TextUtils.isEmpty(this.passwordFieldP6.getText().toString().trim())) {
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


    private void restoreSavedUsername() {
        int i = 2 % 2;
        int i2 = controlState + 61;
        controlCounter = i2 % 128;
        int i3 = i2 % 2;
        if (!TextUtils.isEmpty((String) SharedPreferenceUtils.dispatch(new Object[0], -770128686, 770128695, (int) System.currentTimeMillis()))) {
            int i4 = controlCounter + 15;
            controlState = i4 % 128;
            int i5 = i4 % 2;
            this.usernameField.setText((String) SharedPreferenceUtils.dispatch(new Object[0], -770128686, 770128695, (int) System.currentTimeMillis()));
            this.usernameField.setEnabled(false);
            this.passwordFieldP6.setFocusable(true);
            this.saveCredentialsToggle.setChecked(true);
        }
        int i7 = controlState + 45;
        controlCounter = i7 % 128;
        int i8 = i7 % 2;
    }

    private static boolean stateFlag;

    private static long stateMark;

    static int stateSeed;

    private FloatingHintEditText emailField;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            int zero = 2 % 2;
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == -1) {
                int index = stateIndex;
                int next = index + 11;
                stateSeed = next % 128;
                if (next % 2 == 0 ? requestCode != 2 : requestCode != 2) {
                    if (requestCode != 1000) {
                        int next2 = index + 93;
                        stateSeed = next2 % 128;
                        int parity = next2 % 2;
                        // Any OK request code other than 2, 1000 and 1004 goes straight to
                        // the login result step again (reportIdentity, dispatch case 6).
                        if (requestCode != 1004) {
                            index += 37;
                            stateSeed = index % 128;
                            int parity2 = index % 2;
                            reportIdentity();
                            int next3 = stateIndex + 31;
                            stateSeed = next3 % 128;
                            if (next3 % 2 == 0) {
                                throw null;
                            }
                            return;
                        }
                        passwordField.setText(null);
                        reportIdentity();
                        return;
                    }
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
                    if (!data.hasExtra(((String) checkOut[0]).intern())) {
                        Object[] buttonArgs = new Object[3];
                        buttonArgs[0] = new CreditWiseDialogBuilder(this).setTitle(dialogTitle)
                                .setMessage(dialogMessage).setErrorCodeKey(dialogDetail);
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
                    view.setText(data.getStringExtra(((String) emailOut[0]).intern()));
                    passwordLayout.requestFocus();
                    passwordField.setFocusable(true);
                    return;
                }
            }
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
            throw rethrowUnchecked(throwable);
        }
    }


    void handleDialogDismiss(DialogInterface dialogInterface) {
        int zero = 2 % 2;
        int next = stateSeed + 67;
        stateIndex = next % 128;
        int parity = next % 2;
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
            progressDialog.dismiss();
            super.onStop();
            EventBus.getDefault().unregister(this);
            throw null;
        }
        progressDialog.dismiss();
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onRetryNetworkError(RetryOnNetworkErrorEvent retryOnNetworkErrorEvent) {
        int zero = 2 % 2;
        int next = stateIndex + 55;
        stateSeed = next % 128;
        if (next % 2 != 0) {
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
        progressDialog.show();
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
                Map<String, Object> attributes = Maps.newHashMap();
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
                NewRelic.recordCustomEvent(((String) eventNameOut[0]).intern(), attributes);
                if (result == IdentitySdk.Challenge.Result.Success.INSTANCE) {
                    int next2 = stateIndex + 101;
                    stateSeed = next2 % 128;
                    if (next2 % 2 == 0) {
                        reportIdentity();
                        int trap = 24 / 0;
                    } else {
                        reportIdentity();
                    }
                } else if (result == IdentitySdk.Challenge.Result.Failure.AccountLocked.INSTANCE) {
                    progressDialog.dismiss();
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
                    ArrayList handledFailures = Lists.newArrayList(new ChallengeResult.Failure[]{ChallengeResult.Failure.UserCanceled.INSTANCE,
                            ChallengeResult.Failure.Handled.INSTANCE,
                            ChallengeResult.Failure.NoMethodsAvailable.INSTANCE,
                            ChallengeResult.Failure.StepUpDeclined.INSTANCE});
                    runOnUiThread(() -> showChallengeResult(handledFailures, result));
                }
            }
        }
        EventBus.getDefault().removeStickyEvent(challengeResultEvent);
    }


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
            CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this);
            CreditWiseDialogBuilder titledBuilder = builder.setTitle(2132017197);
            buttonArgs[0] = titledBuilder.setMessage(2132017196);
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
            throw rethrowUnchecked(throwable);
        }
    }


    private static boolean sessionFlag = false;


    // state for the opaque branch checks spread through the class
    static int counter;

    static int offset;


    private TextView messageView;


    private void refreshState() {
        int i = 2 % 2;
        int i2 = offset + 59;
        counter = i2 % 128;
        int i3 = i2 % 2;
        clearFields();
        if (i3 != 0) {
            throw null;
        }
        int i4 = counter + 105;
        offset = i4 % 128;
        int i5 = i4 % 2;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            int i = 2 % 2;
            int i1 = counter + 105;
            offset = i1 % 128;
            int i2 = i1 % 2;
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
            decodeString(i3, i4, c, os);
            LogInstrumentation.d(tag, ((String) os[0]).intern());
            super.onSaveInstanceState(outState);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i5 = 216 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int i6 = 11 - TextUtils.getOffsetAfter("", 0);
            char c1 = (char) Drawable.resolveOpacity(0, 0);
            Object[] os1 = new Object[1];
            decodeString(i5, i6, c1, os1);
            outState.putBoolean(((String) os1[0]).intern(), rememberMe);
            int i7 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018175).substring(36, 39)
                    .codePointAt(1) + 37;
            int i8 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 13;
            float length = PointF.length(0.0F, 0.0F);
            char c2 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] os2 = new Object[1];
            decodeString(i7, i8, c2, os2);
            outState.putParcelable(((String) os2[0]).intern(), Parcels.wrap(loginResponse));
            int i9 = offset + 119;
            counter = i9 % 128;
            if (i9 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }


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
            int i5 = (android.os.Process.myPid() >> 22) + 26;
            char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(4) + 40121);
            Object[] os = new Object[1];
            decodeString(i4, i5, c, os);
            LogInstrumentation.d(tag, ((String) os[0]).intern());
            super.onRestoreInstanceState(savedInstanceState);
            int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017736).substring(0, 9)
                    .length() + 206;
            int i7 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 24;
            char c1 = (char) View.resolveSizeAndState(0, 0, 0);
            Object[] os1 = new Object[1];
            decodeString(i6, i7, c1, os1);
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
            decodeString(i8, i9, c2, os2);
            this.loginResponse = (LoginResponse) Parcels.unwrap(savedInstanceState.getParcelable(((String) os2[0]).intern()));
            int i10 = counter + 107;
            offset = i10 % 128;
            int i11 = i10 % 2;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }


    private void clearFieldsP8() {
        int i = 2 % 2;
        int i2 = counter + 57;
        offset = i2 % 128;
        int i3 = i2 % 2;
        this.usernameField.setText("");
        this.passwordField.setText("");
        CreditTrackerApplication.getInstance().clearUserSession();
        EventBus.getDefault().removeStickyEvent(ApiContentStickyEvent.class);
        AuthenticationManager.dispatch(new Object[0], -1141345890, 1141345902, (int) System.currentTimeMillis());
        this.saveCredentialsToggle.setChecked(false);
        int i4 = counter + 11;
        offset = i4 % 128;
        int i5 = i4 % 2;
    }


    private static Object clearSessionState(Object[] objArr) {
        LoginActivity activity = (LoginActivity) objArr[0];
        int i = 2 % 2;
        int i1 = offset + 69;
        counter = i1 % 128;
        int i2 = i1 % 2;
        activity.passwordField.setText("");
        CreditTrackerApplication.getInstance().clearUserSession();
        EventBus.getDefault().removeStickyEvent(ApiContentStickyEvent.class);
        AuthenticationManager.dispatch(new Object[0], -1141345890, 1141345902, (int) System.currentTimeMillis());
        AnalyticsWrapper.flushPending();
        int i3 = offset + 97;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }


    private void showChallengeResult(final List results, final IdentitySdk.Challenge.Result result) {
        int i = 2 % 2;
        int i2 = offset + 31;
        counter = i2 % 128;
        int i3 = i2 % 2;
        progressDialog.dismiss();
        if (!results.contains(result)) {
            Object[] os = new Object[3];
            int messageRes = com.velberen.credittracker.R.string.challenge_dialog_message;
            CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this)
                    .setMessage(messageRes);
            os[0] = builder.setErrorCodeKey(getString(2132019647));
            int buttonRes = com.velberen.credittracker.R.string.challenge_dialog_button;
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


    /** Shows the message in a dialog that its button closes. */
    private void showMessage(String message) {
        new CreditWiseDialogBuilder(this).setMessage(message)
                .setPositiveButton(2132020456, (dialog, which) -> dialog.dismiss()).create().show();
    }


    private void showMessage(int messageRes) {
        showMessage(getString(messageRes));
    }


    /** The timed-out session's dialog, with the strings of the other screens' timeout dialog. */
    private void showSessionDialog() {
        new CreditWiseDialogBuilder(this).setTitle(com.velberen.credittracker.R.string.timeout_dialog_title)
                .setMessage(com.velberen.credittracker.R.string.timeout_dialog_message)
                .setPositiveButton(com.velberen.credittracker.R.string.timeout_dialog_button,
                        (dialog, which) -> dialog.dismiss())
                .create().show();
    }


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


    private void openForgotPassword() {
        try {
            int i = 2 % 2;
            NewRelicUtils.recordEvent(NewRelicAppEvent.FORGOT_PASSWORD);
            Object[] objArr = {LocaleHelper.getCurrentLocale().getLanguage()};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i1 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 443;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i2 = 27 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            char length = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018382).substring(0, 6)
                    .length() - 6);
            Object[] objArr2 = new Object[1];
            decodeString(i1, i2, length, objArr2);
            String action = ((String) objArr2[0]).intern();
            int i3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 470;
            int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018541).substring(23, 26)
                    .codePointAt(1) + 66;
            char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
            Object[] objArr3 = new Object[1];
            decodeString(i3, i4, c, objArr3);
            Uri parse = Uri.parse(String.format(((String) objArr3[0]).intern(), objArr));
            Intent intent = new Intent(action, parse);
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
                AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                os[0] = confirmedEventRes;
                os[1] = entries;
                AnalyticsWrapper.dispatch(os, -1391956110, 1391956110, confirmedEventRes);
                int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018516)
                        .substring(33, 42).length() + 592;
                int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() - 26;
                char tapTimeout = (char) (ViewConfiguration.getTapTimeout() >> 16);
                Object[] objArr = new Object[1];
                decodeString(i4, i5, tapTimeout, objArr);
                openLink(((String) objArr[0]).intern());
                int i6 = counter + 35;
                offset = i6 % 128;
                if (i6 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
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


    private static Object invokeUpdateLoginUi(Object[] objArr) {
        LoginActivity activity = (LoginActivity) objArr[0];
        int i = 2 % 2;
        int i1 = offset + 113;
        counter = i1 % 128;
        int i2 = i1 % 2;
        activity.clearFieldsP8();
        int i3 = offset + 69;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 68 / 0;
        }
        return null;
    }


    private static Object dismissDialog(Object[] objArr) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LoginActivity activity = (LoginActivity) objArr[0];
        DialogInterface dialog = (DialogInterface) objArr[1];
        int i = 2 % 2;
        int i1 = counter + 125;
        offset = i1 % 128;
        if (i1 % 2 == 0) {
            activity.clearFields();
            dispatch(new Object[]{activity}, 207505535, -207505535,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018386).substring(0, 1)
                    .codePointAt(0) - 512440138);
        } else {
            activity.clearFields();
            dispatch(new Object[]{activity}, 207505535, -207505535,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018386).substring(0, 1)
                    .codePointAt(0) - 512440138);
        }
        dialog.dismiss();
        activity.rememberMe = false;
        int i2 = counter + 5;
        offset = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }


    private static Object dismissWithContext(Object[] objArr) {
        try {
            Object[] args = {(LoginActivity) objArr[0], (DialogInterface) objArr[1]};
            int i = 2 % 2;
            int i2 = offset + 63;
            counter = i2 % 128;
            int i3 = i2 % 2;
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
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


    private static long decodeKey;


    // Fills the decode table from an encoded string and sets the decode key.
    static void initDecodeTable() {
        try {
            char[] cs = new char[1354];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1354);
            decodeTable = cs;
            decodeKey = 5772354170319534297L;
        } catch (Throwable undeclared$) {
            throw rethrowUnchecked(undeclared$);
        }
    }

    private static char[] decodeChars;

    private static final byte[] encodedBytes = {};

    static int flowShadow;


    private void reportIdentity() {
        dispatch(new Object[]{this}, 2063782629, -2063782623, System.identityHashCode(this));
    }


    private void reportResourceString() throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, 1552783379, -1552783370,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018706).substring(81, 83)
                .codePointAt(1) + 696797671);
    }


    /** The sign-in screen runs before any session, so no session timeout watches it. */
    @Override
    protected boolean isUpdateRequired() {
        return false;
    }

    @Override
    public final boolean isFaceAvailable() {
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = i1 + 85;
        flowShadow = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i1 + 101;
        flowShadow = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return false;
    }


    @Override
    public final boolean isBiometricsAuthenticationAvailable() {
        int i = 2 % 2;
        int i1 = flowCounter + 79;
        int i2 = flowShadow = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 107;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return false;
    }


    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        int i3 = 2 % 2;
        int i4 = flowCounter + 41;
        flowShadow = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 51 / 0;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        int i3 = 2 % 2;
        int i4 = flowShadow + 55;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    private void reportPackageName() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, 1553644548, -1553644546,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() - 428346853);
    }


    private void reportAppLabel() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, 207505535, -207505535,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018386).substring(0, 1)
                .codePointAt(0) - 512440138);
    }


    private void reportVersionName() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, -1548274117, 1548274118,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132019471).substring(0, 3)
                .codePointAt(1) - 1470408922);
    }


    private boolean checkFeature(int value) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (Boolean) dispatch(new Object[]{this, Integer.valueOf(value)}, 787738012, -787738001,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() - 772693716);
    }


    private void logIdentity() {
        dispatch(new Object[]{this}, 536578306, -536578292, System.identityHashCode(this));
    }


    private void reportDialogPackage(DialogInterface dialog) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, dialog}, -880633292, 880633297,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(21) - 140640858);
    }


    private void reportFetchState(ExperienceFetchState state) {
        dispatch(new Object[]{this, state}, -1913093555, 1913093565, System.identityHashCode(this));
    }


    static boolean checkChallengeList(List list) {
        return (Boolean) dispatch(new Object[]{list}, 1148133211, -1148133208,
                (int) System.currentTimeMillis());
    }


    private void reportDialogResource(DialogInterface dialog) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, dialog}, 2083626335, -2083626328,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017811).substring(0, 14)
                .codePointAt(10) - 2024906102);
    }


    private void reportDialogString(DialogInterface dialog) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, dialog}, -1610788490, 1610788502,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017538).substring(2, 3)
                .codePointAt(0) + 1260323806);
    }


    private void reportTargetSdk() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, 1572870207, -1572870191,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 104795324);
    }


    static void requestLoginStateRefresh(LoginActivity activity) {
        int i = 2 % 2;
        int i1 = flowCounter + 1;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        activity.requestRefresh();
        int i3 = flowCounter + 45;
        flowShadow = i3 % 128;
        int i4 = i3 % 2;
    }


    static void forwardResponse(LoginActivity activity, ApiResponse response, int code, String message,
            String extra) {
        int i1 = 2 % 2;
        int i2 = flowShadow + 43;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        activity.handleLoginResponse(response, code, message, extra);
        int i4 = flowCounter + 105;
        flowShadow = i4 % 128;
        int i5 = i4 % 2;
    }


    static void setHeaders(LoginActivity activity, Headers pendingHeaders) {
        int i = 2 % 2;
        int i1 = flowCounter + 103;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        activity.pendingHeaders = pendingHeaders;
        if (i2 == 0) {
            int i3 = 41 / 0;
        }
    }


    static void setLoginResponse(LoginActivity activity, LoginResponse response) {
        int i = 2 % 2;
        int i1 = flowShadow + 43;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.loginResponse = response;
        if (i2 != 0) {
            throw null;
        }
    }


    static BiometricsUIAdapter getBiometricsAdapter(LoginActivity activity) {
        int i = 2 % 2;
        int i1 = flowCounter + 49;
        int i2 = flowShadow = i1 % 128;
        int i3 = i1 % 2;
        BiometricsUIAdapter adapter = activity.biometricsUIAdapter;
        int i4 = i2 + 23;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return adapter;
    }


    public static void logDialogPackage(LoginActivity activity, DialogInterface dialog) {
        try {
            int i = 2 % 2;
            int i1 = flowShadow + 91;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
            dispatch(new Object[]{activity, dialog}, -880633292, 880633297,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(21) - 140640858);
            int i3 = flowShadow + 79;
            flowCounter = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }


    public static void prepareSdkInfo(LoginActivity activity) {
        int i = 2 % 2;
        int i1 = flowCounter + 71;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        try {
            activity.reportTargetSdk();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
        if (i2 == 0) {
            int i3 = 53 / 0;
        }
    }


    public static boolean checkFeatureFlag(LoginActivity activity, int value) {
        try {
            int i1 = 2 % 2;
            int i2 = flowShadow + 97;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            boolean booleanValue = (Boolean) dispatch(new Object[]{activity, Integer.valueOf(value)},
                    787738012, -787738001,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 772693716);
            int i4 = flowShadow + 55;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            return booleanValue;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }


    public static void forwardServiceDialog(LoginActivity activity, DialogInterface dialog) {
        int i = 2 % 2;
        int i1 = flowShadow + 69;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        try {
            activity.reportDialogResource(dialog);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
        int i3 = flowShadow + 55;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }


    public static void prepareChallenge(LoginActivity activity, List list, IdentitySdk.Challenge.Result result) {
        int i = 2 % 2;
        int i1 = flowShadow + 53;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.showChallengeResult(list, result);
        int i3 = flowShadow + 47;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }


    public static void reportTimestamp(LoginActivity activity) {
        dispatch(new Object[]{activity}, -1579404015, 1579404030, (int) System.currentTimeMillis());
    }


    public static void syncMetadata(LoginActivity activity) {
        int i = 2 % 2;
        int i1 = flowCounter + 85;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        try {
            activity.reportAppLabel();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
        if (i2 == 0) {
            int i3 = 32 / 0;
        }
        int i3 = flowShadow + 37;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 15 / 0;
        }
    }


    public static void reportFetch(LoginActivity activity, ExperienceFetchState state) {
        int i = 2 % 2;
        int i1 = flowShadow + 121;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        Object[] args = {activity, state};
        int identityHashCode = System.identityHashCode(activity);
        if (i2 != 0) {
            dispatch(args, -1913093555, 1913093565, identityHashCode);
            int i3 = 23 / 0;
        } else {
            dispatch(args, -1913093555, 1913093565, identityHashCode);
        }
    }


    public static void forwardParcelDialog(LoginActivity activity, DialogInterface dialog) {
        int i = 2 % 2;
        int i1 = flowCounter + 33;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        try {
            activity.reportDialogPackage(dialog);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
        int i3 = flowCounter + 59;
        flowShadow = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 0 / 0;
        }
    }


    public static void logServiceName(LoginActivity activity, DialogInterface dialog) {
        try {
            int i = 2 % 2;
            int i1 = flowCounter + 7;
            flowShadow = i1 % 128;
            int i2 = i1 % 2;
            Object[] args = {activity, dialog};
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            if (i2 == 0) {
                dispatch(args, 2083626335, -2083626328,
                        ((Context) activityThread.getMethod("currentApplication").invoke(null, null))
                        .getApplicationContext().getResources().getString(2132017811).substring(0, 14)
                        .codePointAt(10) - 2024906102);
                ((Object) null).hashCode();
                throw null;
            }
            dispatch(args, 2083626335, -2083626328,
                    ((Context) activityThread.getMethod("currentApplication").invoke(null, null))
                    .getApplicationContext().getResources().getString(2132017811).substring(0, 14)
                    .codePointAt(10) - 2024906102);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }


    public static void forwardDialogReport(LoginActivity activity, DialogInterface dialog) {
        int i = 2 % 2;
        int i1 = flowShadow + 9;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.hideWarning(dialog);
        int i3 = flowShadow + 5;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }


    public static boolean isSessionActive(LoginActivity activity) {
        int i = 2 % 2;
        int i1 = flowShadow + 11;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        boolean active = activity.openDevSettings();
        int i3 = flowShadow + 123;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return active;
    }


    public static void initApi23(LoginActivity activity) {
        int i = 2 % 2;
        int i1 = flowShadow + 125;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.startBiometricLogin();
        if (i2 != 0) {
            throw null;
        }
    }


    public static void reportTimeOnly(LoginActivity activity) {
        dispatch(new Object[]{activity}, 1569340224, -1569340220, (int) System.currentTimeMillis());
    }


    public static void refreshRating(LoginActivity activity) {
        int i = 2 % 2;
        int i1 = flowCounter + 73;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        try {
            activity.reportResourceString();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
        int i3 = flowCounter + 71;
        flowShadow = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 63 / 0;
        }
    }


    public static void setWarningVisible(LoginActivity activity, boolean visible) {
        int i = 2 % 2;
        int i1 = flowCounter + 17;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        activity.toggleWarning(visible);
        int i3 = flowShadow + 21;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 46 / 0;
        }
    }


    public static void refreshMetadata(LoginActivity activity) {
        int i = 2 % 2;
        int i1 = flowShadow + 55;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.startBiometricLoginP2();
        int i3 = flowShadow + 9;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    public static void forwardDialog(LoginActivity activity, DialogInterface dialog) {
        int i = 2 % 2;
        int i1 = flowShadow + 51;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        BaseActivity.handleDialog(activity, dialog);
        int i3 = flowCounter + 11;
        flowShadow = i3 % 128;
        int i4 = i3 % 2;
    }


    public static void reportResponseDialog(LoginActivity activity, ApiResponse response, DialogInterface dialog) {
        dispatch(new Object[]{activity, response, dialog}, -963982676, 963982684,
                (int) System.currentTimeMillis());
    }


    public static void reportDialogTime(LoginActivity activity, DialogInterface dialog) {
        dispatch(new Object[]{activity, dialog}, 1121912159, -1121912146, (int) System.currentTimeMillis());
    }


    // Builds a string from encodedBytes: lengthKey sets the length, offsetKey the start index,
    // valueKey the first byte; each next byte subtracts the following encoded byte.
    private static String decodeBytes(byte valueKey, byte offsetKey, byte lengthKey) {
        int length = 1 - lengthKey * 4;
        int index = 4 - offsetKey * 2;
        int value = 117 - valueKey * 52;
        byte[] source = encodedBytes;
        byte[] output = new byte[length];
        int position;
        if (source == null) {
            value += -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            output[position] = (byte) value;
            if (next == length) {
                return new String(output, 0);
            }
            value += -source[index];
            index++;
            position = next;
        }
    }


    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
