/*
 * Handles the result of one Retrofit call and reports it to an ApiCallback. onResponse posts a
 * lambda holding the response and callback to RestClient.mainHandler. access$1100 chooses the body
 * to report: the parsed body, or the error body converted to SubscriptionEnrollmentMxResponse, or
 * null. It then calls onSuccess, or logs and calls onError when that conversion throws. onFailure
 * passes the callback and throwable to RestClient.dispatch. decodeString and decodeName rebuild
 * text from static tables and seeds, using helper methods found through MethodCache; the static
 * counters only steer parity branches.
 */
package com.velberen.credittracker.api;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.SubscriptionEnrollmentMxResponse;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.lang.reflect.Method;

import guard.DecoderState;
import guard.MethodCache;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

class RestClient$19 implements Callback<Object> {
    /**
     * decodeString reads this table instead of byteData when the byte path is not taken, starting
     * at offset plus the seedA term and walking downward.
     */
    private static short[] shortData;
    /**
     * decodeName reads this table when its span is nonzero; with span 0 it writes a single byte
     * and returns before touching the table.
     */
    private static final byte[] emptyBytes;
    /**
     * Only its low four bits are used, as the base argument to decodeName in the per-byte helper
     * lookup.
     */
    private static final int keyBase;
    /**
     * cursorA and cursorB are stepped modulo 128 during decoding, and their parity decides which
     * branch a step takes.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * stateA and stateB are package-visible counters that the callback methods step modulo 128;
     * their parity picks between branches in those methods.
     */
    static int stateA;
    static int stateB;
    /**
     * The three seeds are passed to the reflected helpers or mixed into table positions and
     * lengths, so the same arguments always give the same text for fixed seeds.
     */
    private static int seedA;
    private static int seedB;
    private static int seedC;
    /**
     * This is the encoded byte table. decodeString copies and transforms it into new arrays but
     * never writes to it, so repeated calls see the same data.
     */
    private static byte[] byteData;
    private RestClient restClient;
    /**
     * This is the callback that receives success or failure, handed on to the posted lambda and to
     * RestClient.dispatch.
     */
    private ApiCallback val$apiCallback;

    // Rebuilds an encoded string and stores it in out[0].
    static void decodeString(byte mask, int offset, short shift, int count, int selector, Object[] out) {
        // Any failure, including a checked one from reflection, leaves through rethrow unchanged,
        // so the method declares no exceptions.
        try {
            int i = 2 % 2;
            // state carries the read index, the current and previous characters and the loop
            // position between this method and the reflected appender.
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int seed = seedB;
            Throwable failure;
            // Each failed reflective call breaks out of this labeled block to the code after it,
            // which unwraps and rethrows the failure.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = selector;
                    // The Method is cached by this id. Only when lookup returns null is it
                    // resolved, from a name built by decodeName and an int,int signature, and then
                    // invoked statically.
                    Object method = MethodCache.lookup(-1843677316);
                    if (method == null) {
                        int nameStart = 41 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int nameEnd = (byte) KeyEvent.getModifierMetaStateMask() + 1219;
                        char nameKey = (char) (android.os.Process.myTid() >> 22);
                        byte first = (byte) 3;
                        byte second = (byte) (first - 3);
                        method = MethodCache.resolve(nameStart, nameEnd, nameKey, 1993533228, false,
                                decodeName(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    // The helper takes selector and seedB and returns the text length. A result of
                    // -1 means the length must be read from the tables instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int adjust;
                // When adjust is 1, the length came from a table entry, and the starting index
                // below moves one element further to skip that entry.
                if (length == -1) {
                    adjust = 1;
                } else {
                    int step = cursorA + 29;
                    cursorB = step % 128;
                    if (step % 2 == 0) {
                        int dummy = 5 / 5;
                    }
                    adjust = 0;
                }
                if (adjust != 0) {
                    // The reflected single-int helper maps each byte of byteData into a fresh
                    // array. Only whether the result is null decides the byte or short path that
                    // follows.
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        for (int j = 0; j < size; j++) {
                            byte value = bytes[j];
                            byte result;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.lookup(821933093);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int nameStart = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 34;
                                    int nameEnd = 1983 - Color.alpha(0);
                                    char nameKey = (char) (8566 - TextUtils.lastIndexOf("", '0', 0));
                                    byte first = (byte) (keyBase & 0xf);
                                    byte second = (byte) (first - 2);
                                    method = MethodCache.resolve(nameStart, nameEnd, nameKey, -734731147, false,
                                            decodeName(first, second, (byte) second), new Class[]{int.class});
                                }
                                result = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[j] = result;
                        }
                        bytes = decoded;
                    }
                    // On the byte path, the length is the byte at a position the helper derives
                    // from offset and seedA. On the short path, it is the shortData entry at
                    // offset plus the seedA term. Both add the seedB term.
                    if (bytes != null) {
                        byte[] source = byteData;
                        int seedValue = seedA;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = seedValue;
                            args[0] = offset;
                            Object method = MethodCache.lookup(-1843677316);
                            if (method == null) {
                                int nameStart = 40 - android.os.Process.getGidForName("");
                                int nameEnd = ExpandableListView.getPackedPositionType(0L) + 1218;
                                char nameKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                byte first = (byte) 3;
                                byte second = (byte) (first - 3);
                                method = MethodCache.resolve(nameStart, nameEnd, nameKey, 1993533228, false,
                                        decodeName(first, second, (byte) second), new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                                + (int) (seedB ^ 0x386a4e3d0bf406c7L));
                    } else {
                        length = (short) ((short) (int) (shortData[offset
                                + (int) (seedA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (seedB ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less appends nothing, so out[0] receives whatever the
                // builder holds, which is no characters.
                if (length > 0) {
                    // index points at the last element of the encoded run and is decremented on
                    // each read, so the stored values are read back to front.
                    state.index = offset + length - 2 + (int) (seedA ^ 0x386a4e3d0bf406c7L) + adjust;
                    int seedValue = seedC;
                    Object appended;
                    try {
                        // The four-argument helper receives state, count, seedC and the builder.
                        // Its result is used as a StringBuilder, and state.current is appended to
                        // it as the first character.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedValue;
                        args[1] = count;
                        args[0] = state;
                        Object method = MethodCache.lookup(1530849184);
                        if (method == null) {
                            int nameStart = ExpandableListView.getPackedPositionGroup(0L) + 21;
                            int nameEnd = 2042 - TextUtils.lastIndexOf("", '0', 0, 0);
                            char nameKey = (char) (12290 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MethodCache.resolve(nameStart, nameEnd, nameKey, -1074284560, false,
                                    decodeName(first, second, (byte) second),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // This inline pass over byteData again produces a new array. Its contents are
                    // not read later: the loop below indexes byteData or shortData directly.
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        int step = cursorB + 41;
                        cursorA = step % 128;
                        int parity = step % 2;
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        int j = 0;
                        while (j < size) {
                            int loopStep = cursorA + 21;
                            cursorB = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                decoded[j] = (byte) (int) (bytes[j] + 4065147637755807431L);
                                continue;
                            }
                            decoded[j] = (byte) (int) (bytes[j] ^ 0x386a4e3d0bf406c7L);
                            j++;
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int step = cursorA + 69;
                        cursorB = step % 128;
                        int parity = step % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Each further character is the previous one plus the table value shifted by
                    // shift and XORed with mask. The text is stored as running differences, and
                    // position starts at 1 because the first character is already in place.
                    state.position = 1;
                    while (state.position < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (byteData[state.index--] ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortData[state.index--] ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present to surface the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Keeps the outer client and the callback that this response handler reports to.
     */
    RestClient$19(RestClient restClient, ApiCallback apiCallback) {
        this.restClient = restClient;
        this.val$apiCallback = apiCallback;
    }

    /**
     * The response is not examined here; it is posted to RestClient.mainHandler and handled on
     * that handler's thread. The counter update afterwards only changes stateA.
     */
    @Override
    public void onResponse(Call<Object> call, final Response<Object> response) {

        int i = 2 % 2;
        RestClient.mainHandler.post(new RestClient$19$$ExternalSyntheticLambda0(response, this.val$apiCallback));
        int i2 = stateB + 39;
        stateA = i2 % 128;
        int parity = i2 % 2;
    }

    /**
     * A non-2xx response with a convertible error body is still reported through onSuccess, with
     * the converted object as its body. onError is reached only when conversion throws
     * IOException.
     */
    static void access$1100(Response response, ApiCallback callback) {
        int i = 2 % 2;
        Object body;
        resolved: {
            if (response.body() != null) {
                body = response.body();
            } else {
                if (response.errorBody() != null) {
                    int step = stateB + 65;
                    stateA = step % 128;
                    Throwable failure;
                    failed: {
                        // stateB parity selects the branch. In the even branch, a successful
                        // conversion becomes the body and jumps straight to the success report.
                        if (step % 2 == 0) {
                            Converter converter = RestClient.getRetrofit()
                                    .responseBodyConverter(SubscriptionEnrollmentMxResponse.class,
                                    SubscriptionEnrollmentMxResponse.class.getAnnotations());
                            try {
                                body = converter.convert(response.errorBody());
                                break resolved;
                            } catch (IOException e) {
                                failure = e;
                            }
                        } else {
                            Converter converter = RestClient.getRetrofit()
                                    .responseBodyConverter(SubscriptionEnrollmentMxResponse.class,
                                    SubscriptionEnrollmentMxResponse.class.getAnnotations());
                            try {
                                converter.convert(response.errorBody());
                            } catch (IOException e) {
                                failure = e;
                                break failed;
                            }
                            try {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    ((Object) null).hashCode();
                                    throw null;
                                } catch (IOException e) {
                                    failure = e;
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }
                    // On conversion failure, a log tag and a message prefix are rebuilt with
                    // decodeString. The exception message is appended to the prefix and logged
                    // with LogInstrumentation.e, then onError gets an ApiResponse with code 1001
                    // and onSuccess is skipped.
                    byte tagMask = (byte) View.MeasureSpec.getMode(0);
                    int tagOffset = -1522865526 + (ViewConfiguration.getFadingEdgeLength() >> 16);
                    short tagShift = (short) ((ViewConfiguration.getEdgeSlop() >> 16) + 96);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int tagCount = 390459622 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    int tagSelector = -90 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] tagOut = new Object[1];
                    decodeString(tagMask, tagOffset, tagShift, tagCount, tagSelector, tagOut);
                    // intern returns the pooled canonical instance of the rebuilt text, so equal
                    // decodes share one String.
                    String tag = ((String) tagOut[0]).intern();
                    byte prefixMask = (byte) (-1 - android.os.Process.getGidForName(""));
                    int prefixOffset = -1522865517 - android.os.Process.getGidForName("");
                    short prefixShift = (short) (101 - TextUtils.getOffsetBefore("", 0));
                    int prefixCount = 390459610 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    int prefixSelector = TextUtils.indexOf("", '0', 0, 0) - 88;
                    Object[] prefixOut = new Object[1];
                    decodeString(prefixMask, prefixOffset, prefixShift, prefixCount, prefixSelector, prefixOut);
                    String prefix = ((String) prefixOut[0]).intern();
                    LogInstrumentation.e(tag, new StringBuilder(prefix).append(failure.getMessage()).toString());
                    callback.onError(new ApiResponse<>(1001));
                    return;
                }
                // Neither a body nor an error body is present, so success is reported with a null
                // body and the real status code.
                int step = stateB + 53;
                stateA = step % 128;
                int parity = step % 2;
                body = null;
            }
        }
        // The success report combines the status code, the three RestClient header helpers'
        // results, the raw headers and the chosen body.
        int code = response.code();
        String message = RestClient.getHeaderMessage(response);
        String detail = RestClient.getHeaderDescription(response);
        String traceId = RestClient.getHeaderValue(response);
        Headers headers = response.headers();
        callback.onSuccess(new ApiResponse<>(code, message, detail, traceId, headers, body));
    }

    /**
     * The callback and throwable go to RestClient.dispatch with the same fixed selector arguments
     * RestClient$2 uses for failures, and the current time truncated to int as the last argument.
     */
    @Override
    public void onFailure(Call<Object> call, Throwable throwable) {
        int i = 2 % 2;
        int i2 = stateA + 11;
        stateB = i2 % 128;
        int parity = i2 % 2;
        Object[] args = {this.val$apiCallback, throwable};
        if (parity == 0) {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
        int i3 = stateA + 121;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    // Builds a member name from the emptyBytes table.
    private static String decodeName(int base, byte span, short start) {
        // value derives from base, index from start, and the output size from span: out holds 1 -
        // 3*span bytes, and pos stops at last = -3*span.
        int value = 111 - base;
        int index = 4 - (start * 2);
        int count = span * 3;
        byte[] table = emptyBytes;
        byte[] out = new byte[(1 - count)];
        int last = 0 - count;
        int pos = 0;
        if (table == null) {
            value = -value + last;
            index++;
            pos = 0;
        }
        // Each step stores value, then subtracts the next table byte from it. With span 0, as in
        // each call in this file, the first store already reaches last and the method returns.
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor turns each byte into a char whose low eight bits are the
                // byte and whose high byte is zero.
                return new String(out, 0);
            }
            pos++;
            value = (-table[index]) + value;
            index++;
        }
    }

    static {
        emptyBytes = new byte[0];
        keyBase = 98;
        cursorA = 0;
        cursorB = 1;
        stateA = 0;
        stateB = 1;
        seedA = 1362170801;
        seedB = 200541855;
        seedC = -481424980;
        byteData = new byte[]{};
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
