/*
 * Handles the outcome of an asynchronous credit-view request for a CreditViewActivity, as a Guava
 * FutureCallback. On success the response status code is logged and one of three paths is chosen:
 * 1000 dismisses the progress dialog and dispatches through AlertDialogUtil, 1001 dismisses it and
 * shows the activity's error dialog, and any other code goes to CreditViewActivity.dispatch. On
 * failure the throwable is logged and a runnable built from this callback and the throwable is
 * posted to the main looper. The log text and the message compared in handleFailure are built at
 * runtime by decrypt.
 */
package com.velberen.credittracker.coreapp.ui;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.google.common.util.concurrent.FutureCallback;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

class CreditViewActivity$4 implements FutureCallback {
    /**
     * Byte source for decodeName, indexed from 3 - offset * 4 and advanced before each read; with
     * start 0, decodeName never reads it.
     */
    private static final byte[] NAME_DATA = {};
    private static final int NAME_KEY;
    /**
     * Counters shared by all instances, advanced by a fixed step on each call and reduced modulo
     * 128, so they stay between 0 and 127.
     */
    private static int decryptCount;
    private static int decryptParity;
    private static int callCount;
    private static int callParity;
    /**
     * Key values that decrypt XORs with one shared 64-bit constant before mixing them into each
     * output character.
     */
    private static long longKey;
    private static int intKey;
    private static char charKey;
    /**
     * Owning activity; both result paths dismiss its progressDialog and call its dialog or
     * dispatch methods.
     */
    private CreditViewActivity activity;

    static {
        NAME_KEY = 30;
        decryptCount = 0;
        decryptParity = 1;
        callCount = 0;
        callParity = 1;
        longKey = 6353776311728879469L;
        intKey = -412632416;
        charKey = '\ubaa0';
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decrypt(int increment, char[] data, char xorKey, char[] keyTable, char[] seed, Object[] result) {
        // Works on copies of seed and keyTable, so the caller's arrays stay unchanged between
        // calls.
        try {
            int i = 2 % 2;
            ICustomTabsService_Parcel state = new ICustomTabsService_Parcel();
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = keyTable.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(keyTable, 0, tableCopy, 0, tableLength);
            // Needs seed to have at least one element and keyTable at least three; otherwise these
            // writes throw ArrayIndexOutOfBoundsException, which the outer catch rethrows.
            seedCopy[0] ^= xorKey;
            tableCopy[2] += (char) increment;
            int dataLength = data.length;
            char[] output = new char[dataLength];
            // The state object's counter is the output position; the loop makes one character per
            // data element, so empty data yields an empty string.
            state.CoroutineDebuggingKt = 0;
            int count = decryptCount + 1;
            decryptParity = count % 128;
            int parity = count % 2;
            while (state.CoroutineDebuggingKt < dataLength) {
                int tableIndex;
                try {
                    Object[] args = {state};
                    // A Method is fetched by key and, when that gives null, obtained from the
                    // second overload with the listed arguments; it is invoked statically with the
                    // state, and its Integer result picks the table entry.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.lastIndexOf("", '0') + 17,
                                TextUtils.indexOf("", '0', 0, 0) + 2248,
                                (char) (59293 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 937076039, false,
                                "", new Class[]{Object.class});
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when present to surface the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int seedIndex;
                try {
                    Object[] args = {state};
                    // Same lookup pattern; this Integer result selects the seed and table slot
                    // that is read and later overwritten.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (method == null) {
                        int first = 15 - View.resolveSizeAndState(0, 0, 0);
                        int second = TextUtils.indexOf("", "") + 597;
                        char third = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54782);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 2052617870, false,
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{Object.class});
                    }
                    seedIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Cycles through seed positions 0 to 3, so the seed copy needs up to four elements
                // depending on data length.
                int seedValue = seedCopy[state.CoroutineDebuggingKt % 4] * 32718;
                char tableValue = tableCopy[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableValue;
                    args[1] = seedValue;
                    args[0] = state;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (method == null) {
                        int first = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int second = 802 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        char third = (char) (android.os.Process.getGidForName("") + 1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1676170234, false,
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Second mixing step: the invoked method takes the scaled seed entry and the table
                // entry and returns the char written back to the table.
                int mixedSeed = seedCopy[seedIndex] * 32718;
                char mixedTable = tableCopy[tableIndex];
                char mixedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) mixedTable;
                    args[0] = mixedSeed;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (method == null) {
                        int first = 42 - TextUtils.lastIndexOf("", '0', 0, 0);
                        int second = TextUtils.lastIndexOf("", '0') + 1260;
                        char third = (char) (16855 - (android.os.Process.myPid() >> 22));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1857473474, false,
                                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                    }
                    mixedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing back into both copies carries state forward, so each output character
                // depends on the earlier ones and the loop order matters.
                tableCopy[seedIndex] = mixedChar;
                seedCopy[seedIndex] = state.ArtificialStackFrames;
                int position = state.CoroutineDebuggingKt;
                char current = data[state.CoroutineDebuggingKt];
                // The output character is the updated seed entry XOR the input character XOR three
                // values from longKey, intKey and charKey, each XORed with the same constant and
                // truncated to a char.
                output[position] = (char) (int) (seedCopy[seedIndex] ^ current ^ (longKey ^ 0xe14dfb12e767baa0L)
                        ^ (int) (intKey ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (charKey ^ 0xe14dfb12e767baa0L));
                state.CoroutineDebuggingKt++;
                int loopCount = decryptCount + 27;
                decryptParity = loopCount % 128;
                int loopParity = loopCount % 2;
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // Passing through rethrow lets a checked Throwable leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Keeps the activity that every handler acts on; its progressDialog must be non-null when a
     * handler runs.
     */
    CreditViewActivity$4(CreditViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The raw result is cast to ApiResponse, so any other type fails with ClassCastException
     * before handling.
     */
    @Override
    public void onSuccess(Object result) {
        int i = 2 % 2;
        // Advances the shared counters; with callCount 0 this gives 125, so callParity becomes
        // 125.
        int count = callCount + 125;
        callParity = count % 128;
        int parity = count % 2;
        handleResponse((ApiResponse) result);
        int nextCount = callParity + 63;
        callCount = nextCount % 128;
        int nextParity = nextCount % 2;
    }

    private void handleResponse(ApiResponse<CreditViewResponse> response) {
        int i = 2 % 2;
        // The log line is the decoded prefix followed by the numeric status code, written at debug
        // level.
        String tag = CreditViewActivity.getLogTag();
        int longPressTimeout = ViewConfiguration.getLongPressTimeout() >> 16;
        Object[] decrypted = new Object[1];
        decrypt(longPressTimeout, new char[0], (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 57435), new char[0], new char[0], decrypted);
        StringBuilder message = new StringBuilder(((String) decrypted[0]).intern());
        message.append(response.getStatusCode());
        LogInstrumentation.d(tag, message.toString());
        // Status 1000: the progress dialog is dismissed only if it is showing, then the alert is
        // dispatched with the activity as the sole argument and the current time truncated to an
        // int.
        if (response.getStatusCode() == 1000) {
            if (this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
            AlertDialogUtil.dispatch(new Object[]{this.activity}, -179852622, 179852624,
                    (int) System.currentTimeMillis());
            return;
        }
        // Status 1001 takes the same dismissal step but ends with the activity's own error dialog.
        if (response.getStatusCode() == 1001) {
            if (this.activity.progressDialog.isShowing()) {
                int dismissCount = callParity + 3;
                callCount = dismissCount % 128;
                if (dismissCount % 2 != 0) {
                    this.activity.progressDialog.dismiss();
                    throw null;
                }
                this.activity.progressDialog.dismiss();
            }
            CreditViewActivity creditViewActivity = this.activity;
            creditViewActivity.showErrorDialog();
            return;
        }
        // Every other status code is passed, together with the activity, to
        // CreditViewActivity.dispatch.
        CreditViewActivity.dispatch(new Object[]{this.activity, response}, 1196803044,
                -1196803026, (int) System.currentTimeMillis());
        int count = callCount + 29;
        callParity = count % 128;
        if (count % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Logged at error level with the throwable attached, so its stack trace reaches the log.
     */
    @Override
    public void onFailure(Throwable e) {
        int i = 2 % 2;
        String tag = CreditViewActivity.getLogTag();
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        Object[] decrypted = new Object[1];
        decrypt(capsMode, new char[0], (char) (ViewConfiguration.getEdgeSlop() >> 16), new char[0], new char[0], decrypted);
        LogInstrumentation.e(tag, ((String) decrypted[0]).intern(), e);
        // The Handler is bound to the main looper, so the posted runnable runs on the UI thread
        // whichever thread completed the future.
        new Handler(Looper.getMainLooper()).post(new CreditViewActivity$4$$ExternalSyntheticLambda0(this, e));
        int count = callParity + 115;
        callCount = count % 128;
        int parity = count % 2;
    }

    private void handleFailure(Throwable e) {
        int i = 2 % 2;
        int count = callParity + 45;
        callCount = count % 128;
        int parity = count % 2;
        // Dismissal comes first so that no progress dialog stays open behind the dialog shown
        // next.
        if (this.activity.progressDialog.isShowing()) {
            int dismissCount = callCount + 51;
            callParity = dismissCount % 128;
            if (dismissCount % 2 == 0) {
                this.activity.progressDialog.dismiss();
                ((Object) null).hashCode();
                throw null;
            }
            this.activity.progressDialog.dismiss();
        }
        // A null message never equals the decoded string, so such failures fall through to the
        // error dialog.
        String message = e.getMessage();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] decrypted = new Object[1];
        decrypt(-1649435096 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), new char[0], (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 7440), new char[0], new char[0], decrypted);
        // Only an exact, case-sensitive match with the decoded string gets the AlertDialogUtil
        // alert; any other message shows the error dialog.
        if (((String) decrypted[0]).intern().equals(message)) {
            int dialogCount = callCount + 21;
            callParity = dialogCount % 128;
            if (dialogCount % 2 == 0) {
                AlertDialogUtil.dispatch(new Object[]{this.activity}, -179852622, 179852624,
                        (int) System.currentTimeMillis());
                int unreachable = 11 / 0;
            } else {
                AlertDialogUtil.dispatch(new Object[]{this.activity}, -179852622, 179852624,
                        (int) System.currentTimeMillis());
            }
            return;
        }
        CreditViewActivity creditViewActivity = this.activity;
        creditViewActivity.showErrorDialog();
    }

    // Runs the failure handling on the main thread.
    public static void runFailureHandler(CreditViewActivity$4 callback, Throwable e) {
        int i = 2 % 2;
        int count = callParity + 15;
        callCount = count % 128;
        int parity = count % 2;
        // Static entry point that runs handleFailure for the given callback, advancing the shared
        // counters before and after.
        callback.handleFailure(e);
        int nextCount = callCount + 57;
        callParity = nextCount % 128;
        if (nextCount % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes a reflection member name from NAME_DATA.
    private static String decodeName(short offset, byte start, byte end) {
        byte[] data = NAME_DATA;
        int value = 69 - end;
        int index = 3 - offset * 4;
        int scaled = start * 3;
        // With start 0, out holds one byte and last is 0, so the loop stores a single byte derived
        // from end and returns before reading data.
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // When data is null the first value becomes last minus value instead.
        if (data == null) {
            value = -value + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor maps each byte to a char with a zero high
                // byte, so only values 0 to 255 appear.
                return new String(out, 0);
            }
            position++;
            value = -data[index] + value;
        }
    }

    /**
     * The unchecked cast to T, inferred as RuntimeException at the call site, lets any Throwable
     * propagate unchanged; the return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
