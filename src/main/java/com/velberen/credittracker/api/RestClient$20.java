/*
 * Handles the result of a Retrofit call for RestClient. A response is wrapped in a runnable built
 * from the response and the stored ApiCallback and handed to RestClient.mainHandler, and a failure
 * is packed with the callback into an argument array for RestClient.dispatch. access$1100 turns a
 * Response into an ApiResponse: it takes the body when present, otherwise converts the error body
 * into a SubscriptionEnrollmentMxResponse, and reports conversion failures through onError.
 * decryptChars builds log strings at run time by mapping each char through reflected helpers, then
 * optionally rotating and reversing the array, and decryptString supplies the helper names it
 * resolves. The static counters are stepped by the callbacks and decryptChars and reduced modulo
 * 128.
 */
package com.velberen.credittracker.api;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.SubscriptionEnrollmentMxResponse;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.lang.reflect.Method;

import cipher.CipherState;

import o.MediaBrowserCompat;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

class RestClient$20 implements Callback<Object> {
    private static final byte[] stringTable = {};
    private static final int stringSeed;
    private static int decryptCounter;
    private static int decryptState;
    static int flowCounter;
    static int flowState;
    private static int charKey;
    private RestClient client;
    /**
     * Receives the outcome of the call; it is passed into the posted runnable or the dispatch
     * arguments rather than called directly in the callbacks.
     */
    private ApiCallback callback;

    static {
        stringSeed = 44;
        decryptCounter = 0;
        decryptState = 1;
        flowCounter = 0;
        flowState = 1;
        charKey = 1474948563;
    }

    RestClient$20(RestClient client, ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Object> call, final Response<Object> response) {
        int i = 2 % 2;
        // The lambda captures the response and callback, and RestClient.mainHandler runs it later
        // via post, so onResponse returns before the callback fires.
        RestClient.mainHandler.post(new RestClient$20$$ExternalSyntheticLambda0(response, callback));
        // The modulo 128 keeps flowState in 0..127 while the counters stay non-negative.
        int next = flowCounter + 7;
        flowState = next % 128;
        int parity = next % 2;
    }

    // Decodes the given chars through reflected helpers; the step helper advances cipherParams.mark.
    static void decryptChars(int size, char[] encryptedChars, int length, boolean forward, int seedN, Object[] charResult) {
        // Results come back through charResult[0] because the method is void; any Throwable,
        // checked or not, leaves through rethrow.
        try {
            int i = 2 % 2;
            CipherState cipherParams = new CipherState();
            // Working buffer. mark is both the loop index and the field the step helper advances,
            // so it must start at 0 before the loop.
            char[] charResult2 = new char[length];
            cipherParams.mark = 0;
            while (cipherParams.mark < length) {
                cipherParams.current = encryptedChars[cipherParams.mark];
                // Each input char is first shifted by seedN; char arithmetic wraps modulo 65536.
                charResult2[cipherParams.mark] = (char) (seedN + cipherParams.current);
                int index = cipherParams.mark;
                char plain = charResult2[index];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) plain;
                    // The per-char mapping method is looked up by a numeric id. When that yields
                    // null, the longer overload resolves it from a table offset, a length, a key
                    // and a name built by decryptString, with parameter types (int, int).
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (method == null) {
                        int tableOffset = 67 - MotionEvent.axisFromString("");
                        int tableLength = Color.alpha(0) + 1150;
                        char tableKey = (char) (TextUtils.indexOf("", "") + 41096);
                        byte nameSeed = (byte) 0;
                        byte nameCount = (byte) nameSeed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(tableOffset, tableLength, tableKey, -107704919, false,
                                decryptString(nameSeed, nameCount, (byte) nameCount), new Class[]{int.class, int.class});
                    }
                    // Static invocation with (char code, charKey); the boxed Character it returns
                    // replaces the shifted char.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // thrown when present to surface the real error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                charResult2[index] = charValue;
                try {
                    Object[] args = {cipherParams, cipherParams};
                    // The loop body never changes mark itself, so the loop ends only because this
                    // reflected step call moves it on.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int tableOffset = 34 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        int tableLength = 2064 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        char tableKey = (char) (20751 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte nameSeed = (byte) 1;
                        byte nameCount = (byte) (nameSeed - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(tableOffset, tableLength, tableKey, -108810886, false,
                                decryptString(nameSeed, nameCount, (byte) nameCount), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = decryptCounter + 93;
                decryptState = next % 128;
                int parity = next % 2;
            }
            // A positive size rotates the buffer left by size: with length 5 and size 2, "abcde"
            // becomes "cdeab". A size larger than length makes arraycopy throw, and rethrow passes
            // that on.
            if (size > 0) {
                int next = decryptState + 7;
                decryptCounter = next % 128;
                int parity = next % 2;
                cipherParams.offset = size;
                // A copy is needed because both arraycopy calls write into charResult2 from ranges
                // that overlap it.
                char[] charResult3 = new char[length];
                System.arraycopy(charResult2, 0, charResult3, 0, length);
                System.arraycopy(charResult3, 0, charResult2, length - cipherParams.offset, cipherParams.offset);
                System.arraycopy(charResult3, cipherParams.offset, charResult2, 0, length - cipherParams.offset);
            }
            // forward reverses the buffer after any rotation, so "cdeab" becomes "baedc".
            if (forward) {
                int next = decryptState + 107;
                decryptCounter = next % 128;
                int parity = next % 2;
                char[] charResult4 = new char[length];
                cipherParams.mark = 0;
                while (cipherParams.mark < length) {
                    // This mirrored index assumes mark covers each position from 0 to length-1
                    // through the step call.
                    charResult4[cipherParams.mark] = charResult2[length - cipherParams.mark - 1];
                    try {
                        Object[] args = {cipherParams, cipherParams};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            int tableOffset = 33 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int tableLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 2065;
                            char tableKey = (char) (TextUtils.getTrimmedLength("") + 20751);
                            byte nameSeed = (byte) 1;
                            byte nameCount = (byte) (nameSeed - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(tableOffset, tableLength, tableKey, -108810886, false,
                                    decryptString(nameSeed, nameCount, (byte) nameCount), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                charResult2 = charResult4;
            }
            charResult[0] = new String(charResult2);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the ApiResponse for a completed call, preferring the body over the error body.
     * onSuccess is reached for any status code, even when both are null and the payload stays
     * null.
     */
    static void access$1100(Response response, ApiCallback callback) {
        int i = 2 % 2;
        int entry = flowCounter + 53;
        flowState = entry % 128;
        int entryParity = entry % 2;
        Object responseBody = null;
        if (entryParity == 0) {
            response.body();
            ((Object) null).hashCode();
            throw null;
        }
        if (response.body() != null) {
            int bodyStep = flowState + 25;
            flowCounter = bodyStep % 128;
            if (bodyStep % 2 != 0) {
                responseBody = response.body();
                int trap = 63 / 0;
            } else {
                responseBody = response.body();
            }
            int bodyAfter = flowState + 57;
            flowCounter = bodyAfter % 128;
            if (bodyAfter % 2 != 0) {
                int unused = 2 / 2;
            }
        } else if (response.errorBody() != null) {
            // Error bodies are parsed as SubscriptionEnrollmentMxResponse through the shared
            // Retrofit converter, using that class's annotations.
            Converter converter = RestClient.getRetrofit()
                    .responseBodyConverter(SubscriptionEnrollmentMxResponse.class,
                    SubscriptionEnrollmentMxResponse.class.getAnnotations());
            try {
                responseBody = converter.convert(response.errorBody());
            } catch (IOException e2) {
                // The log tag and the message prefix are produced by decryptChars from run-time
                // platform values, and each result is interned.
                int tagSize = 2 - TextUtils.lastIndexOf("", '0', 0);
                char[] tagChars = {};
                int tagLength = 10 - (ViewConfiguration.getScrollBarSize() >> 8);
                int tagSeed = 258 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] tagResult = new Object[1];
                decryptChars(tagSize, tagChars, tagLength, true, tagSeed, tagResult);
                String tag = ((String) tagResult[0]).intern();
                int prefixSize = 8 - TextUtils.getCapsMode("", 0, 0);
                char[] prefixChars = {};
                int prefixLength = 11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int prefixSeed = 249 - (android.os.Process.myPid() >> 22);
                Object[] prefixResult = new Object[1];
                decryptChars(prefixSize, prefixChars, prefixLength, false, prefixSeed, prefixResult);
                String prefix = ((String) prefixResult[0]).intern();
                // The IOException message is appended to the prefix and logged as an error through
                // the New Relic log wrapper.
                LogInstrumentation.e(tag, new StringBuilder(prefix).append(e2.getMessage()).toString());
                // A conversion failure ends the call with onError and code 1001, so onSuccess is
                // not called in that case.
                callback.onError(new ApiResponse<>(1001));
                return;
            }
        }
        // The status code and three header-derived strings from RestClient helpers go into the
        // response together with the raw headers and the payload.
        int code = response.code();
        String responseMessage = RestClient.getHeaderMessage(response);
        String errorCode = RestClient.getHeaderDescription(response);
        String errorMessage = RestClient.getHeaderValue(response);
        Headers headers = response.headers();
        callback.onSuccess(new ApiResponse<>(code, responseMessage, errorCode, errorMessage, headers, responseBody));
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        int i = 2 % 2;
        int next = flowState + 121;
        flowCounter = next % 128;
        int parity = next % 2;
        // Failure handling is delegated: the callback and the throwable go to RestClient.dispatch
        // with fixed selector values and the current time truncated to int.
        Object[] args = {callback, t};
        if (parity != 0) {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
            throw null;
        }
        RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
        int after = flowCounter + 57;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Produces a String of 1 - 2*count bytes. The first byte comes from seed, and each later one
     * subtracts the next table entry, starting at index 4 - 2*start. The loop stops when pos
     * reaches -2*count, so a count of 0 writes one byte. new String(bytes, 0) uses a high byte of
     * zero, so each byte maps to one char.
     */
    private static String decryptString(byte seed, int count, short start) {
        int index = 4 - start * 2;
        int doubled = count * 2;
        byte[] table = stringTable;
        int value = seed * 2 + 112;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        // When the table is null, the first value is recomputed from index and last, and index
        // moves on by one.
        if (table == null) {
            pos = 0;
            value = index + -last;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            value += -table[index];
            index++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the compiler demands no throws clause for
        // checked types. The RuntimeException return type lets callers write throw rethrow(x), so
        // flow analysis sees the path end.
        throw (T) thrown;
    }
}
