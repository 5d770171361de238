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

public class LoginActivity extends Hilt_LoginActivity implements
        View.OnClickListener,
        TextWatcher,
        CTTextUtils.OnClickableSpanListener,
        BiometricsUIAdapter.BiometricAuthenticationCallback {

    private static final byte[] emptyBytes;
    private static final int keyLength;
    private static boolean featureEnabled;
    private static char[] encodedChars;
    private static long lastSeed;
    private static int stateA = 0;
    private static int stateB = 1;
    static int callCounter = 0;
    static int callIndex = 1;
    private static final String logTag;
    private View contentGroup;
    private AppCompatImageView brandingImage;
    private TextView errorMessage;
    private IconFloatingHintEditTextLayout usernameGroup;
    private FloatingHintEditText usernameInput;
    private IconFloatingHintEditTextLayout passwordGroup;
    private FloatingHintEditText passwordInput;
    AppCompatButton loginButton;
    private TextView forgotCredentialsLink;
    private BiometricsUIAdapter biometricsUIAdapter;
    private StandardSwitch saveCredentialsToggle;
    private Headers pendingHeaders;
    private LoginViewModel loginViewModel;
    private LoginResponse loginResponse;
    private boolean rememberMe;
    private final Runnable hideErrorRunnable = () -> toggleWarning(false);
    private FullscreenDisclaimerFragment disclaimerFragment;
    private TextView warningMessage;
    private boolean warningShown;
    private IdentitySdkViewModel identitySdkViewModel;
    private TextView mainTitle;
    private boolean biometricEnabled;

    public LoginActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    }

    static {
        emptyBytes = new byte[]{};
        keyLength = 160;
        initResources();
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getMaximumFlingVelocity();
        Color.red(0);
        int i = 21 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int i2 = KeyEvent.normalizeMetaState(0) + 13;
        Object[] objArr = new Object[1];
        decodeString(i, i2, (char) (64647 - TextUtils.lastIndexOf("", '0')), objArr);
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
        try {
            int i4 = ~i2;
            int i5 = ~(i | i3);
            int i6 = ~i;
            int i7 = ~(i6 | i2);
            Object result = null;
            switch (i * -813 + i2 * 408 + (~(i4 | i) | i5) * -814 + (~(i4 | ~i3) | i7 | i5) * 407 + (~(i6 | i3) | i7 | ~(i2 | i3)) * 407) {
                case 1:
                    result = launchExperience(objArr);
                    break;
                case 2:
                    result = openCreditView(objArr);
                    break;
                case 3:
                    result = handleSignIn(objArr);
                    break;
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
                case 5:
                    result = showCredentialError(objArr);
                    break;
                case 6:
                    result = onCredentialsSaved(objArr);
                    break;
                case 7: {
                    LoginActivity loginActivity2 = (LoginActivity) objArr[0];
                    DialogInterface dialogInterface = (DialogInterface) objArr[1];
                    int i8 = 2 % 2;
                    int i9 = callCounter + 107;
                    callIndex = i9 % 128;
                    int i10 = i9 % 2;
                    loginActivity2.dismissWarning();
                    dialogInterface.dismiss();
                    int i11 = callCounter + 45;
                    callIndex = i11 % 128;
                    int i12 = i11 % 2;
                    break;
                }
                case 8: {
                    LoginActivity loginActivity3 = (LoginActivity) objArr[0];
                    ApiResponse apiResponse = (ApiResponse) objArr[1];
                    DialogInterface dialogInterface2 = (DialogInterface) objArr[2];
                    int i8 = 2 % 2;
                    int i9 = callIndex + 111;
                    callCounter = i9 % 128;
                    int i10 = i9 % 2;
                    loginActivity3.handleCreditError(apiResponse, dialogInterface2);
                    int i11 = callCounter + 3;
                    callIndex = i11 % 128;
                    int i12 = i11 % 2;
                    break;
                }
                case 9:
                    result = onBiometricResult(objArr);
                    break;
                case 10: {
                    LoginActivity loginActivity4 = (LoginActivity) objArr[0];
                    ExperienceFetchState experienceFetchState = (ExperienceFetchState) objArr[1];
                    int i8 = 2 % 2;
                    int i9 = callIndex + 115;
                    callCounter = i9 % 128;
                    int i10 = i9 % 2;
                    int i11;
                    if (experienceFetchState.isSuccess()) {
                        if ((Boolean) Optional.of(experienceFetchState.getMessage())
                                .map(new LoginActivity$$ExternalSyntheticLambda10()).orElse(Boolean.FALSE)) {
                            Intent intent = new Intent(loginActivity4, ExperienceActivity.class);
                            intent.addFlags(1073741824);
                            int i12 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 378;
                            int i13 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() - 14;
                            char c = (char) (15990 - (android.os.Process.myTid() >> 22));
                            Object[] objArr3 = new Object[1];
                            decodeString(i12, i13, c, objArr3);
                            String extraKey = ((String) objArr3[0]).intern();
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
                            loginActivity4.overridePendingTransition(com.velberen.credittracker.R.anim.a, com.velberen.credittracker.R.anim.ICustomTabsCallback);
                            i11 = callCounter + 107;
                        } else {
                            Optional.of(experienceFetchState.getMessage())
                                    .map(new LoginActivity$$ExternalSyntheticLambda12())
                                    .filter(new LoginActivity$$ExternalSyntheticLambda13())
                                    .ifPresent(new LoginActivity$$ExternalSyntheticLambda14());
                            loginActivity4.startActivity(new Intent(loginActivity4, CreditViewActivity.class));
                            i11 = callCounter + 33;
                        }
                        callIndex = i11 % 128;
                    } else {
                        if (!experienceFetchState.isFailure()) {
                            break;
                        }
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
                case 11:
                    result = onPasswordChanged(objArr);
                    break;
                case 12:
                    result = onUsernameChanged(objArr);
                    break;
                case 13:
                    result = onSessionExpired(objArr);
                    break;
                case 14:
                    result = onRetryClicked(objArr);
                    break;
                case 15:
                    result = onFocusChanged(objArr);
                    break;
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
                    if (!language.equals(((String) objArr5[0]).intern())) {
                        Object[] objArr6 = new Object[2];
                        int i24 = com.velberen.credittracker.R.string.removeOnConfigurationChangedListener;
                        AbstractMap.SimpleEntry[] entryArr = new AbstractMap.SimpleEntry[0];
                        objArr6[0] = i24;
                        objArr6[1] = entryArr;
                        AnalyticsWrapper.trackScreenName(objArr6, -1391956110, 1391956110, i24);
                        int i13 = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132020897).substring(6, 7).codePointAt(0) + 235;
                        int i14 = TextUtils.indexOf("", '0', 0) + 3;
                        char c1 = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132017927).substring(5, 6).codePointAt(0) + 26251);
                        Object[] objArr7 = new Object[1];
                        decodeString(i13, i14, c1, objArr7);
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
                    AnalyticsWrapper.trackScreenName(objArr8, -1391956110, 1391956110, i26);
                    FullscreenDisclaimerFragment fullscreenDisclaimerFragment = loginActivity5.disclaimerFragment = FullscreenDisclaimerFragment.createComponentManager(com.velberen.credittracker.R.string.ResolutionInfoResolutionInfoInternalBuilder, com.velberen.credittracker.R.string.ProcessingException, com.velberen.credittracker.R.string.ResolutionInfoResolutionInfoInternal, com.velberen.credittracker.R.string.RetryPolicy);
                    FragmentManager supportFragmentManager = loginActivity5.getSupportFragmentManager();
                    int blue = Color.blue(0) + 269;
                    int i27 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019322)
                            .substring(8, 9).codePointAt(0) - 94;
                    char c3 = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion + 14067);
                    Object[] objArr9 = new Object[1];
                    decodeString(blue, i27, c3, objArr9);
                    fullscreenDisclaimerFragment.show(supportFragmentManager, ((String) objArr9[0]).intern());
                    break;
                }
                default:
                    result = restoreState(objArr);
                    break;
            }
            return result;
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    // Decodes an obfuscated string from the encoded character table into out[0].
    private static void decodeString(int offset, int length, char key, Object[] out) {
        try {
            int i3 = 2 % 2;
            IntBox intBox = new IntBox();
            long[] jArr = new long[length];
            intBox.which = 0;
            Throwable error;
            while (true) {
                if (intBox.which >= length) {
                    char[] cArr = new char[length];
                    intBox.which = 0;
                    int i4 = stateA + 81;
                    stateB = i4 % 128;
                    int i5 = i4 % 2;
                    while (true) {
                        if (intBox.which >= length) {
                            out[0] = new String(cArr);
                            return;
                        }
                        int i6 = stateB + 107;
                        stateA = i6 % 128;
                        int i7 = i6 % 2;
                        cArr[intBox.which] = (char) (int) jArr[intBox.which];
                        try {
                            Object[] args = {intBox, intBox};
                            Object method = MethodCache.get(-1967682321);
                            if (method == null) {
                                int i8 = 17 - TextUtils.indexOf("", "");
                                int i9 = 2183 - KeyEvent.getDeadChar(0, 0);
                                char c1 = (char) (32848 - TextUtils.lastIndexOf("", '0', 0));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                method = MethodCache.resolve(i8, i9, c1, 1853807807, false,
                                        nameFromBytes(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                    }
                    break;
                }
                int position = intBox.which;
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
                                nameFromBytes(b, b1, (byte) b1), new Class[]{int.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                long index = position;
                long seed = lastSeed;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = longValue;
                    Object method = MethodCache.get(-2045371220);
                    if (method == null) {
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
                jArr[position] = mixed;
                try {
                    Object[] args = {intBox, intBox};
                    Object method = MethodCache.get(-1967682321);
                    if (method == null) {
                        int i4 = 17 - Drawable.resolveOpacity(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i5 = 2184 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        char c2 = (char) (32849 - TextUtils.getTrimmedLength(""));
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        method = MethodCache.resolve(i4, i5, c2, 1853807807, false,
                                nameFromBytes(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable th) {
                    error = th;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }
}
