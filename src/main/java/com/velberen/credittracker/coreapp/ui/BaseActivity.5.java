package com.velberen.credittracker.coreapp.ui;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import androidx.core.content.ContextCompat;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.authentication.ui.LoginActivity;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.MapUtils;
import com.velberen.credittracker.shared.util.event.MapAddressEvent;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.lang.reflect.Method;
import java.util.Locale;

import internal.DecodeState;
import internal.ReflectionCache;
import org.greenrobot.eventbus.Subscribe;

abstract public class BaseActivity extends Hilt_BaseActivity {

    private static final String tagName;
    public String screenTitle;
    public RestClient restClient;
    public CustomProgressDialog progressDialog;
    private Locale locale;
    private AppUpdateManager appUpdateManager;
    static boolean sessionChecked;
    static int resultCounter;
    static int mediaItemCounter;
    private static int callCounter;
    private static int callIndex;
    private static long lastTimestamp;
    private static AppOpsManager.OnOpNotedCallback opNotedCallback;

    private static Object hideKeyboard(Object[] args) {
        try {
            BaseActivity activity = (BaseActivity) args[0];
            int unused = 2 % 2;
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                int step = mediaItemCounter + 77;
                resultCounter = step % 128;
                int parity = step % 2;
                char[] encoded = {};
                int first = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018583)
                        .substring(100, 102).codePointAt(0) - 20;
                int second = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018499)
                        .substring(8, 13).length() + 5;
                float complexToFloat = TypedValue.complexToFloat(0);
                int third = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 166;
                Object[] decoded = new Object[1];
                decodeWithKey(encoded, first, second, third, false, decoded);
                ((InputMethodManager) activity.getSystemService(((String) decoded[0]).intern()))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                int nextStep = mediaItemCounter + 25;
                resultCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int filler = 5 % 4;
                }
            }
            int finalStep = resultCounter + 5;
            mediaItemCounter = finalStep % 128;
            if (finalStep % 2 == 0) {
                throw null;
            }
            return null;
        } catch (Throwable failure) {
            throw rethrowUnchecked(failure);
        }
    }

    @Subscribe
    public void onLaunchAddressMap(MapAddressEvent event) {
        int unused = 2 % 2;
        int step = mediaItemCounter + 47;
        resultCounter = step % 128;
        int parity = step % 2;
        MapUtils.openMap(this, event.getAddress());
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Sends the user to the login screen when there is neither a cached credit report nor an active
     * session; otherwise shows the progress dialog and waits for the authentication result.
     */
    private void handleSessionCheck(String response, Bundle savedInstanceState) {
        try {
            int unused = 2 % 2;
            if (isSupported()) {
                Object[] reportArgs = new Object[1];
                checkSession: {
                    if ((FullCreditReport) FCRSingleton.dispatch(reportArgs, -657901263, 657901268,
                            System.identityHashCode(reportArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                            -2073462488, 2073462490, (int) System.currentTimeMillis()))) == null) {
                        int step = resultCounter + 121;
                        mediaItemCounter = step % 128;
                        if (step % 2 == 0) {
                            AuthenticationManager.getInstance().isLoggedIn();
                            throw null;
                        }
                        if (!AuthenticationManager.getInstance().isLoggedIn()) {
                            String simpleName = getClass().getSimpleName();
                            int logSeed = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 36945;
                            char[] logChars = {};
                            Object[] logMessage = new Object[1];
                            decodeChars(logSeed, logChars, logMessage);
                            LogInstrumentation.d(simpleName, ((String) logMessage[0]).intern());
                            Intent intent = new Intent(this, LoginActivity.class);
                            char[] extraChars = {};
                            int extraFirst = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132020991).substring(0, 1).length() + 27;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int extraSecond = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23;
                            int extraThird = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(24) + 67;
                            Object[] extraKey = new Object[1];
                            decodeWithKey(extraChars, extraFirst, extraSecond, extraThird, false, extraKey);
                            intent.putExtra(((String) extraKey[0]).intern(), getClass().getName());
                            intent.fillIn(getIntent(), 3);
                            intent.setFlags(335577088);
                            startActivity(intent);
                            break checkSession;
                        }
                    }
                    progressDialog.show();
                    Object[] messageArgs = new Object[2];
                    CustomProgressDialog dialog = (CustomProgressDialog) (messageArgs[0] = progressDialog);
                    messageArgs[1] = getString(com.velberen.credittracker.R.string.SearchViewSearchAutoComplete);
                    CustomProgressDialog.invokeDialog(messageArgs, -511018870, 511018870,
                            System.identityHashCode(dialog));
                    Object[] iconArgs = new Object[2];
                    iconArgs[0] = progressDialog;
                    int iconRes = com.velberen.credittracker.R.drawable.MediaMetadataCompatApi21;
                    iconArgs[1] = iconRes;
                    CustomProgressDialog.invokeDialog(iconArgs, 762446450, -762446448, iconRes);
                    int step = resultCounter + 47;
                    mediaItemCounter = step % 128;
                    int parity = step % 2;
                }
                BaseActivity activityRef = this;
                Futures.addCallback(AuthenticationManager.getInstance()
                        .getLoginFuture(), new FutureCallback() {
                    private static final byte[] keyBytes = {};
                    private static final int keyOffset;
                    private static int decodeCounter;
                    private static int decodeIndex;
                    private static int branchCounter;
                    private static int branchState;
                    private static long decodeKey;

                    static {
                        keyOffset = 107;
                        decodeCounter = 0;
                        decodeIndex = 1;
                        branchCounter = 0;
                        branchState = 1;
                        decodeKey = -3872328771439628431L;
                    }

                    // Turns each character through reflectively loaded helpers and stores the resulting string in out[0].
                    private static void decode(int seed, char[] cs, Object[] out) {
                        int unused = 2 % 2;
                        DecodeState state = new DecodeState();
                        state.seed = seed;
                        int length = cs.length;
                        long[] values = new long[length];
                        state.index = 0;
                        while (true) {
                            Throwable failure;
                            readChars: {
                                if (state.index < cs.length) {
                                    int index = state.index;
                                    char c = cs[state.index];
                                    long longValue;
                                    try {
                                        Object[] callArgs = new Object[3];
                                        callArgs[2] = state;
                                        callArgs[1] = state;
                                        callArgs[0] = (int) c;
                                        Object method = ReflectionCache.lookup(-685635174);
                                        if (method == null) {
                                            method = ReflectionCache.resolve(37
                                                    - TextUtils.getCapsMode("", 0, 0),
                                                    282 - ImageFormat.getBitsPerPixel(0),
                                                    (char) (ViewConfiguration.getTapTimeout() >> 16), 871061962, false,
                                                    "", new Class[]{int.class, Object.class, Object.class});
                                        }
                                        longValue = (Long) ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e1) {
                                        failure = e1;
                                        break readChars;
                                    }
                                    values[index] = longValue ^ (decodeKey ^ 0x63ac783c8156cb00L);
                                    try {
                                        Object[] callArgs = {state, state};
                                        Object method = ReflectionCache.lookup(742444722);
                                        if (method == null) {
                                            int first = ImageFormat.getBitsPerPixel(0) + 22;
                                            int second = 660 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                            char third = (char) (TextUtils.indexOf("", "", 0) + 23601);
                                            byte b = keyBytes[0];
                                            byte b1 = (byte) b;
                                            method = ReflectionCache.resolve(first, second, third, -930504990, false,
                                                    decodeName(b1, (byte) (b1 - 1), (byte) b),
                                                    new Class[]{Object.class, Object.class});
                                        }
                                        ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e1) {
                                        failure = e1;
                                        break readChars;
                                    }
                                    int step = decodeCounter + 41;
                                    decodeIndex = step % 128;
                                    int parity = step % 2;
                                    continue;
                                }
                                char[] chars = new char[length];
                                state.index = 0;
                                while (true) {
                                    if (state.index >= cs.length) {
                                        out[0] = new String(chars);
                                        return;
                                    }
                                    int step = decodeCounter + 55;
                                    decodeIndex = step % 128;
                                    if (step % 2 == 0) {
                                        chars[state.index] = (char) (int) values[state.index];
                                        try {
                                            Object[] callArgs = {state, state};
                                            Object method = ReflectionCache.lookup(742444722);
                                            if (method == null) {
                                                int first = 21 - Color.green(0);
                                                int second = 660 - Color.alpha(0);
                                                char third = (char) (ExpandableListView.getPackedPositionGroup(0L) + 23601);
                                                byte b = keyBytes[0];
                                                byte b1 = (byte) b;
                                                method = ReflectionCache.resolve(first, second, third, -930504990,
                                                        false, decodeName(b1, (byte) (b1 - 1), (byte) b),
                                                        new Class[]{Object.class, Object.class});
                                            }
                                            ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable e1) {
                                            Throwable cause = e1.getCause();
                                            if (cause != null) {
                                                throw rethrowUnchecked(cause);
                                            }
                                            throw rethrowUnchecked(e1);
                                        }
                                        int filler = 51 / 0;
                                        continue;
                                    }
                                    chars[state.index] = (char) (int) values[state.index];
                                    try {
                                        Object[] callArgs = {state, state};
                                        Object method = ReflectionCache.lookup(742444722);
                                        if (method == null) {
                                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            int first = 21 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                            int second = ExpandableListView.getPackedPositionGroup(0L) + 660;
                                            char third = (char) (23601 - TextUtils.getOffsetAfter("", 0));
                                            byte b = keyBytes[0];
                                            byte b1 = (byte) b;
                                            method = ReflectionCache.resolve(first, second, third, -930504990, false,
                                                    decodeName(b1, (byte) (b1 - 1), (byte) b),
                                                    new Class[]{Object.class, Object.class});
                                        }
                                        ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e1) {
                                        failure = e1;
                                        break;
                                    }
                                }
                            }
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw rethrowUnchecked(cause);
                            }
                            throw rethrowUnchecked(failure);
                        }
                    }

                    @Override
                    public void onSuccess(Object value) {
                        int unused = 2 % 2;
                        int step = branchCounter + 47;
                        branchState = step % 128;
                        int parity = step % 2;
                        ApiResponse result = (ApiResponse) value;
                        dispatchAction();
                        int nextStep = branchCounter + 37;
                        branchState = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }

                    // Runs the follow-up step that matches the requested action.
                    private void dispatchAction() {
                        int unused = 2 % 2;
                        int step = branchState + 17;
                        branchCounter = step % 128;
                        int parity = step % 2;
                        activityRef.refreshState();
                        String s = response;
                        int hashCode = s.hashCode();
                        int action;
                        if (hashCode != -1336895037) {
                            if (hashCode != 1046116283) {
                                if (hashCode != 1463983852) {
                                    action = -1;
                                } else {
                                    int seed = 26849 - Drawable.resolveOpacity(0, 0);
                                    char[] encoded = {};
                                    Object[] decoded = new Object[1];
                                    decode(seed, encoded, decoded);
                                    if (s.equals(((String) decoded[0]).intern())) {
                                        action = 2;
                                    } else {
                                        action = -1;
                                    }
                                }
                            } else {
                                int seed = 21269 - KeyEvent.keyCodeFromString("");
                                char[] encoded = {};
                                Object[] decoded = new Object[1];
                                decode(seed, encoded, decoded);
                                if (!s.equals(((String) decoded[0]).intern())) {
                                    action = -1;
                                } else {
                                    int branchStep = branchCounter + 61;
                                    branchState = branchStep % 128;
                                    if (branchStep % 2 != 0) {
                                        action = 1;
                                    } else {
                                        action = 0;
                                    }
                                }
                            }
                        } else {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int seed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 42820;
                            char[] encoded = {};
                            Object[] decoded = new Object[1];
                            decode(seed, encoded, decoded);
                            if (!s.equals(((String) decoded[0]).intern())) {
                                action = -1;
                            } else {
                                int branchStep = branchCounter + 51;
                                branchState = branchStep % 128;
                                int branchParity = branchStep % 2;
                                action = 0;
                            }
                        }
                        if (action != 0) {
                            if (action != 1) {
                                if (action != 2) {
                                    String tag = BaseActivity.getLogTag();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int seed = 10099 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    char[] encoded = {};
                                    Object[] decoded = new Object[1];
                                    decode(seed, encoded, decoded);
                                    LogInstrumentation.w(tag, ((String) decoded[0]).intern());
                                    return;
                                }
                                activityRef.navigateBack();
                                return;
                            }
                            activityRef.handleBundle(savedInstanceState);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        int unused = 2 % 2;
                        int step = branchState + 27;
                        branchCounter = step % 128;
                        dismissDialog: {
                            if (step % 2 != 0) {
                                boolean showing = activityRef.progressDialog.isShowing();
                                int filler = 61 / 0;
                                if (!showing) {
                                    break dismissDialog;
                                }
                            } else if (!activityRef.progressDialog.isShowing()) {
                                break dismissDialog;
                            }
                            activityRef.progressDialog.dismiss();
                            int dismissStep = branchCounter + 49;
                            branchState = dismissStep % 128;
                            int dismissParity = dismissStep % 2;
                        }
                        int finalStep = branchCounter + 103;
                        branchState = finalStep % 128;
                        if (finalStep % 2 == 0) {
                            int filler = 57 / 0;
                        }
                    }

                    private static String decodeName(byte base, int offset, byte count) {
                        int position = offset + 5;
                        int last = count * 3;
                        byte[] source = keyBytes;
                        int value = base * 2 + 100;
                        byte[] result = new byte[last + 1];
                        int index;
                        if (source == null) {
                            value += position;
                            index = 0;
                        } else {
                            index = 0;
                        }
                        while (true) {
                            result[index] = (byte) value;
                            position++;
                            if (index == last) {
                                return new String(result, 0);
                            }
                            byte next = source[position];
                            index++;
                            value += next;
                        }
                    }
                }, ContextCompat.getMainExecutor(this));
            }
        } catch (Throwable failure) {
            throw rethrowUnchecked(failure);
        }
    }

}
