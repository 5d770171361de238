/*
 * Handles the result of an asynchronous enrollment-verification request as a Guava FutureCallback.
 * onSuccess and onFailure each pass the result, with this callback, to a Runnable posted through
 * activity.runOnUiThread, and the static entries handleResponseOn and handleErrorOn do the
 * processing for a given instance. The success path runs handleResponseOn, dispatch,
 * dispatchResponse and then processResponse, which copies enrollment and terms-acceptance flags
 * onto the activity and AuthenticationManager or shows an error alert. On failure, handleError
 * chooses between AlertDialogUtil.dispatch and a default alert. Static counters, shared by every
 * instance, are rewritten throughout and always kept below 128.
 */
package com.velberen.credittracker.coreapp.ui;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.login.VerifyEnrollmentResponse;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.google.common.util.concurrent.FutureCallback;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

/**
 * The raw FutureCallback type means onSuccess receives a plain Object, which is cast to
 * ApiResponse before use.
 */
class BaseActivity$4 implements FutureCallback {

    /**
     * Both references are fixed at construction; handleResponse hands this manager on with the
     * response, so processResponse receives it as a parameter rather than reading the field.
     */
    private BaseActivity activity;
    private AuthenticationManager manager;
    private static final int seed = 119;
    /**
     * These counters are static, so every instance reads and writes the same values; each update
     * stores (other counter + constant) % 128, keeping results in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int counterA = 0;
    private static int counterB = 1;
    private static final byte[] encodedBytes = {};
    private static long mixKey = -6863339605462105285L;

    BaseActivity$4(BaseActivity activity, AuthenticationManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    private void handleResponse(ApiResponse<VerifyEnrollmentResponse> response) {
        int unused = 2 % 2;
        // runOnUiThread runs the Runnable at once when already on the main thread and otherwise
        // posts it there, so the callback thread never touches the activity directly.
        activity.runOnUiThread(
                new BaseActivity$4$$ExternalSyntheticLambda1(this, response, manager));
        // With counterB at 1 this stores 62 in counterA; the parity is computed but not used here.
        int pos = counterB + 61;
        counterA = pos % 128;
        int parity = pos % 2;
    }

    private void processResponse(ApiResponse<VerifyEnrollmentResponse> response, AuthenticationManager manager) {
        int unused = 2 % 2;
        // Both checks must pass; a 200 with a null body, or any other status, falls through to the
        // error dialog at the end of the method.
        if (response.getResponseObject() != null && response.getStatusCode() == 200) {
            int pos = counterB + 17;
            counterA = pos % 128;
            int parity = pos % 2;

            // This value is later passed as the first argument to both checkMissingPersonalInfo
            // and callApplyFlags, so it must be set before either call.
            activity.needsRefresh =
                    response.getResponseObject().isEnrolled();
            // The last argument is the current time cast to int, which truncates it; the result of
            // this call is ignored.
            BaseActivity.dispatch(
                    new Object[]{
                        activity,
                        response.getResponseObject().isCreditWiseOnlyCustomer()
                    },
                    -769198936,
                    769198946,
                    (int) System.currentTimeMillis());
            // The two per-product acceptance flags are recorded on the manager on every successful
            // response, whichever branch follows.
            manager.setExistingUserITPTDAcceptance(response.getResponseObject().isAcceptedLatestTermsItp());
            manager.setExistingUserCWTDAcceptance(response.getResponseObject().isAcceptedLatestTermsCw());
            // The overall terms flag is stored on the activity and immediately read back to pick
            // the branch.
            BaseActivity.setItemCallbackFlag(
                    activity,
                    response.getResponseObject().hasAcceptedTheLatestTermsAndConditions());

            if (BaseActivity.getItemCallbackFlag(activity)) {
                pos = counterB + 81;
                counterA = pos % 128;
                // Both arms make the same checkMissingPersonalInfo call with the same arguments.
                if (pos % 2 != 0) {
                    activity.checkMissingPersonalInfo(
                            activity.needsRefresh,
                            (Boolean) BaseActivity.dispatch(
                                    new Object[]{activity},
                                    -1555294722,
                                    1555294728,
                                    (int) System.currentTimeMillis()));
                    int crash = 2 / 0;
                } else {
                    activity.checkMissingPersonalInfo(
                            activity.needsRefresh,
                            (Boolean) BaseActivity.dispatch(
                                    new Object[]{activity},
                                    -1555294722,
                                    1555294728,
                                    (int) System.currentTimeMillis()));
                }
                // Returning here skips completeEnrollmentCheck, which only runs when the latest
                // terms have not been accepted.
                return;
            }
            // The Boolean from dispatch is unboxed with booleanValue, so a null result would throw
            // NullPointerException here.
            BaseActivity.callApplyFlags(activity,
                    activity.needsRefresh,
                    ((Boolean) BaseActivity.dispatch(
                            new Object[]{activity},
                            -1555294722,
                            1555294728,
                            (int) System.currentTimeMillis())).booleanValue());
            manager.completeEnrollmentCheck();
            pos = counterB + 101;
            counterA = pos % 128;
            if (pos % 2 != 0) {
                int crash = 22 / 0;
            }
            return;
        }
        // TextUtils.isEmpty is true for null or empty text, and each field falls back on its own:
        // an empty title with a present content gives the default title beside the server's
        // message.
        activity.showAlertDialog(
                TextUtils.isEmpty(response.getErrorTitle())
                        ? activity.defaultTitle
                        : response.getErrorTitle(),
                TextUtils.isEmpty(response.getErrorContent())
                        ? activity.defaultMessage
                        : response.getErrorContent(),
                TextUtils.isEmpty(response.getErrorCodeKey())
                        ? activity.getString(R.string.generic_error_code)
                        : response.getErrorCodeKey());
    }

    @Override
    public void onFailure(Throwable throwable) {
        int unused = 2 % 2;
        // The throwable is captured in the Runnable so the failure is handled on the main thread.
        activity.runOnUiThread(new BaseActivity$4$$ExternalSyntheticLambda0(this, throwable));
        int pos = counterA + 17;
        counterB = pos % 128;
        if (pos % 2 == 0) {
            int crash = 1 / 0;
        }
    }

    /**
     * On either branch a decoded string is compared with the throwable's message; a match hands
     * the activity to AlertDialogUtil.dispatch and returns, skipping the default alert. A null
     * message never matches, since String.equals(null) is false.
     */
    private void handleError(Throwable throwable) {
        int unused = 2 % 2;
        int pos = counterB + 95;
        counterA = pos % 128;
        if (pos % 2 != 0) {
            int key = TextUtils.indexOf("", 'n', 0) * 60638;
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decryptString(key, encoded, decoded);
            if (((String) decoded[0]).intern().equals(throwable.getMessage())) {
                AlertDialogUtil.dispatch(
                        new Object[]{activity},
                        -179852622,
                        179852624,
                        (int) System.currentTimeMillis());
                return;
            }
        } else {
            int key = TextUtils.indexOf("", '0', 0) + 60638;
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decryptString(key, encoded, decoded);
            if (((String) decoded[0]).intern().equals(throwable.getMessage())) {
                AlertDialogUtil.dispatch(
                        new Object[]{activity},
                        -179852622,
                        179852624,
                        (int) System.currentTimeMillis());
                return;
            }
        }
        // Reached when the message did not match, showing the activity's default title, message
        // and the generic error code.
        activity.showAlertDialog(
                activity.defaultTitle,
                activity.defaultMessage,
                activity.getString(R.string.generic_error_code));
        pos = counterA + 51;
        counterB = pos % 128;
        if (pos % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The array layout is fixed: index 0 the callback, 1 the response, 2 the manager; reordering
     * it in handleResponseOn would throw ClassCastException here.
     */
    private static Object dispatchResponse(Object[] args) {
        BaseActivity$4 self = (BaseActivity$4) args[0];
        ApiResponse response = (ApiResponse) args[1];
        AuthenticationManager manager = (AuthenticationManager) args[2];
        int unused = 2 % 2;
        int pos = counterB + 81;
        counterA = pos % 128;
        int parity = pos % 2;
        self.processResponse(response, manager);
        pos = counterB + 15;
        counterA = pos % 128;
        if (pos % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Static entry that runs handleError on the given instance.
     */
    public static void handleErrorOn(BaseActivity$4 self, Throwable throwable) {
        int unused = 2 % 2;
        int pos = counterA + 3;
        counterB = pos % 128;
        int parity = pos % 2;
        self.handleError(throwable);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        pos = counterA + 113;
        counterB = pos % 128;
        int nextParity = pos % 2;
    }

    /**
     * Packs the arguments in the order dispatchResponse expects; the three int values are ignored
     * by dispatch.
     */
    public static void handleResponseOn(BaseActivity$4 self, ApiResponse response, AuthenticationManager manager) {
        dispatch(
                new Object[]{self, response, manager},
                -1488667882,
                1488667882,
                (int) System.currentTimeMillis());
    }

    /**
     * A result that is not an ApiResponse throws ClassCastException at the cast below.
     */
    @Override
    public void onSuccess(Object response) {
        int unused = 2 % 2;
        int pos = counterA + 81;
        counterB = pos % 128;
        int parity = pos % 2;
        handleResponse((ApiResponse) response);
        pos = counterB + 73;
        counterA = pos % 128;
        int nextParity = pos % 2;
    }

    /**
     * The method, myArg and target values are ignored; every call goes straight to
     * dispatchResponse.
     */
    public static Object dispatch(Object[] args, int method, int myArg, int target) {
        return dispatchResponse(args);
    }

    // Builds a short string from the encoded byte table
    private static String decryptLiteral(int typeId, short length, short offset) {
        // The running value os is written to the output before each step and then advanced by the
        // next table byte, so each output byte is a prefix sum of the table starting at the
        // offset.
        int len = length * 2;
        int cs = 3 - typeId * 3;
        byte[] data = encodedBytes;
        int os = offset * 2 + 100;
        byte[] out = new byte[1 - len];
        int j = 0 - len;
        int i;
        if (data == null) {
            os = j + os;
            i = 0;
        } else {
            i = 0;
        }

        while (true) {
            out[i] = (byte) os;
            int next = i + 1;
            if (i == j) {
                return new String(out, 0);
            }
            cs++;
            os += data[cs];
            i = next;
        }
    }

    // Decodes the given characters with reflectively loaded helpers and stores the result in d[0]
    private static void decryptString(int i, char[] c, Object[] d) {
        try {
            int unused = 2 % 2;
            CipherState h = new CipherState();
            h.key = i;
            int length = c.length;
            // First pass: one long is computed per input character through a reflectively loaded
            // method that receives the character code and the shared CipherState.
            long[] j = new long[length];
            h.second = 0;
            Throwable error;
            while (true) {
                // Neither loop increments h.second itself; it advances only through the second
                // reflective call, so each loop ends only if that method moves the index forward.
                if (h.second < c.length) {
                    int i2 = stateB + 23;
                    stateA = i2 % 128;
                    int parity = i2 % 2;
                    int index = h.second;
                    char ch = c[h.second];
                    long k;
                    try {
                        Object[] args = new Object[3];
                        args[2] = h;
                        args[1] = h;
                        args[0] = (int) ch;
                        // The method is looked up in the cache first and only loaded when absent,
                        // so later calls reuse it.
                        Object method = MethodCache.getCachedMethod(-685635174);
                        if (method == null) {
                            method = MethodCache.loadMethod((ViewConfiguration.getTouchSlop() >> 8) + 37,
                                    283 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) KeyEvent.keyCodeFromString(""), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        k = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    // The computed value is mixed with mixKey combined with a fixed constant
                    // before being stored.
                    j[index] = k ^ (mixKey ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] args = {h, h};
                        Object method = MethodCache.getCachedMethod(742444722);
                        if (method == null) {
                            int first = 21 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int second = (ViewConfiguration.getEdgeSlop() >> 16) + 660;
                            float maxVolume = AudioTrack.getMaxVolume();
                            char third = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23600);
                            byte zero = (byte) 0;
                            method = MethodCache.loadMethod(first, second, third, -930504990, false,
                                    decryptLiteral(zero, zero, zero), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    int i4 = stateB + 111;
                    stateA = i4 % 128;
                    int nextParity = i4 % 2;
                    continue;
                }
                // Second pass: each stored long is narrowed to a char, keeping its low 16 bits, to
                // build the result.
                char[] l = new char[length];
                h.second = 0;
                while (true) {
                    if (h.second >= c.length) {
                        // The result is returned through d[0], since the method itself returns
                        // nothing.
                        d[0] = new String(l);
                        return;
                    }
                    l[h.second] = (char) (int) j[h.second];
                    try {
                        Object[] args = {h, h};
                        Object method = MethodCache.getCachedMethod(742444722);
                        if (method == null) {
                            int first = ExpandableListView.getPackedPositionChild(0L) + 22;
                            int second = TextUtils.indexOf("", "", 0) + 660;
                            char third = (char) (23601 - TextUtils.indexOf("", "", 0, 0));
                            byte zero = (byte) 0;
                            method = MethodCache.loadMethod(first, second, third, -930504990, false,
                                    decryptLiteral(zero, zero, zero), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    int index = stateA + 47;
                    stateB = index % 128;
                    int parity = index % 2;
                }
                break;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the cause is thrown when present to surface the real error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, escape without a throws clause;
     * the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
