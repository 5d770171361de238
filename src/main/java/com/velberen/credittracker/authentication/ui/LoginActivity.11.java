package com.velberen.credittracker.authentication.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.velberen.android.identity.IdentitySdk;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.login.LoginResponse;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.ExperienceFetchState;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import okhttp3.Headers;

public class LoginActivity extends Hilt_LoginActivity implements View.OnClickListener, TextWatcher,
        CTTextUtils.OnClickableSpanListener, BiometricsUIAdapter.BiometricAuthenticationCallback {
    private static boolean sessionFlag;
    private static char[] decodeChars;
    private static final byte[] encodedBytes = {};
    // Counters stepped on every call to vary which branch is taken.
    static int flowCounter;
    static int flowShadow;
    private static final String resolvedText;
    AppCompatButton loginButton;
    private AppCompatImageView logoImage;
    private View contentView;
    private BiometricsUIAdapter biometricsAdapter;
    private TextView warningText;
    private Headers headers;
    private LoginResponse loginResponse;

    private void reportIdentity() {
        invokeReflective(new Object[]{this}, 2063782629, -2063782623, System.identityHashCode(this));
    }

    private void reportResourceString() throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        invokeReflective(new Object[]{this}, 1552783379, -1552783370,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018706).substring(81, 83)
                .codePointAt(1) + 696797671);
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
        invokeReflective(new Object[]{this}, 1553644548, -1553644546,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() - 428346853);
    }

    private void reportAppLabel() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        invokeReflective(new Object[]{this}, 207505535, -207505535,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132018386).substring(0, 1)
                .codePointAt(0) - 512440138);
    }

    private void reportVersionName() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        invokeReflective(new Object[]{this}, -1548274117, 1548274118,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132019471).substring(0, 3)
                .codePointAt(1) - 1470408922);
    }

    private boolean checkFeature(int value) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (Boolean) invokeReflective(new Object[]{this, Integer.valueOf(value)}, 787738012, -787738001,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() - 772693716);
    }

    private void logIdentity() {
        invokeReflective(new Object[]{this}, 536578306, -536578292, System.identityHashCode(this));
    }

    private void reportDialogPackage(DialogInterface dialog) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        invokeReflective(new Object[]{this, dialog}, -880633292, 880633297,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(21) - 140640858);
    }

    private void reportFetchState(ExperienceFetchState state) {
        invokeReflective(new Object[]{this, state}, -1913093555, 1913093565, System.identityHashCode(this));
    }

    static boolean checkChallengeList(List list) {
        return (Boolean) invokeReflective(new Object[]{list}, 1148133211, -1148133208,
                (int) System.currentTimeMillis());
    }

    private void reportDialogResource(DialogInterface dialog) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        invokeReflective(new Object[]{this, dialog}, 2083626335, -2083626328,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017811).substring(0, 14)
                .codePointAt(10) - 2024906102);
    }

    private void reportDialogString(DialogInterface dialog) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        invokeReflective(new Object[]{this, dialog}, -1610788490, 1610788502,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017538).substring(2, 3)
                .codePointAt(0) + 1260323806);
    }

    private void reportTargetSdk() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        invokeReflective(new Object[]{this}, 1572870207, -1572870191,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 104795324);
    }

    static void requestLoginStateRefresh(LoginActivity activity) {
        int i = 2 % 2;
        int i1 = flowCounter + 1;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        activity.refreshLoginState();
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
        activity.handleResponse(response, code, message, extra);
        int i4 = flowCounter + 105;
        flowShadow = i4 % 128;
        int i5 = i4 % 2;
    }

    static void setHeaders(LoginActivity activity, Headers headers) {
        int i = 2 % 2;
        int i1 = flowCounter + 103;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        activity.headers = headers;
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
        BiometricsUIAdapter adapter = activity.biometricsAdapter;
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
            invokeReflective(new Object[]{activity, dialog}, -880633292, 880633297,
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
        activity.buildSdkInfo();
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
            boolean booleanValue = (Boolean) invokeReflective(new Object[]{activity, Integer.valueOf(value)},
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
        activity.reportServiceDialog(dialog);
        int i3 = flowShadow + 55;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public static void prepareChallenge(LoginActivity activity, List list, IdentitySdk.Challenge.Result result) {
        int i = 2 % 2;
        int i1 = flowShadow + 53;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.processChallenge(list, result);
        int i3 = flowShadow + 47;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public static void reportTimestamp(LoginActivity activity) {
        invokeReflective(new Object[]{activity}, -1579404015, 1579404030, (int) System.currentTimeMillis());
    }

    public static void syncMetadata(LoginActivity activity) {
        int i = 2 % 2;
        int i1 = flowCounter + 85;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        activity.applyMetadata();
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
            invokeReflective(args, -1913093555, 1913093565, identityHashCode);
            int i3 = 23 / 0;
        } else {
            invokeReflective(args, -1913093555, 1913093565, identityHashCode);
        }
    }

    public static void forwardParcelDialog(LoginActivity activity, DialogInterface dialog) {
        int i = 2 % 2;
        int i1 = flowCounter + 33;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        activity.handleParcelDialog(dialog);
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
                invokeReflective(args, 2083626335, -2083626328,
                        ((Context) activityThread.getMethod("currentApplication").invoke(null, null))
                        .getApplicationContext().getResources().getString(2132017811).substring(0, 14)
                        .codePointAt(10) - 2024906102);
                ((Object) null).hashCode();
                throw null;
            }
            invokeReflective(args, 2083626335, -2083626328,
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
        activity.reportDialog(dialog);
        int i3 = flowShadow + 5;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public static boolean isSessionActive(LoginActivity activity) {
        int i = 2 % 2;
        int i1 = flowShadow + 11;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        boolean active = activity.hasActiveSession();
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
        activity.initApi23();
        if (i2 != 0) {
            throw null;
        }
    }

    public static void reportTimeOnly(LoginActivity activity) {
        invokeReflective(new Object[]{activity}, 1569340224, -1569340220, (int) System.currentTimeMillis());
    }

    public static void refreshRating(LoginActivity activity) {
        int i = 2 % 2;
        int i1 = flowCounter + 73;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        activity.updateRating();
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
        activity.reloadMetadata();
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
        activity.handleDialog(dialog);
        int i3 = flowCounter + 11;
        flowShadow = i3 % 128;
        int i4 = i3 % 2;
    }

    public static void reportResponseDialog(LoginActivity activity, ApiResponse response, DialogInterface dialog) {
        invokeReflective(new Object[]{activity, response, dialog}, -963982676, 963982684,
                (int) System.currentTimeMillis());
    }

    public static void reportDialogTime(LoginActivity activity, DialogInterface dialog) {
        invokeReflective(new Object[]{activity, dialog}, 1121912159, -1121912146, (int) System.currentTimeMillis());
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
