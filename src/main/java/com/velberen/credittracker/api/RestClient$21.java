/*
 * Carries the outcome of a Retrofit call back to an ApiCallback. onResponse posts the response and
 * the callback to RestClient.mainHandler. access$1100 turns a response into an ApiResponse: it
 * uses the body if there is one, or else the error body converted to
 * SubscriptionEnrollmentMxResponse, or else null. It reports through onSuccess, or through onError
 * with code 1001 when that conversion throws IOException. onFailure passes the callback and the
 * throwable to RestClient.dispatch instead. decryptInto and decodeBytes build the log tag and
 * prefix for the conversion failure, and the handlers advance the shared static counters modulo
 * 128.
 */
package com.velberen.credittracker.api;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.SubscriptionEnrollmentMxResponse;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

class RestClient$21 implements Callback<Object> {
    /**
     * Byte source that decodeBytes walks one step at a time, starting from a position derived from
     * its first argument.
     */
    private static final byte[] encryptedBytes;
    private static final int seed = 161;
    private static int decryptCounter;
    private static int decryptCounterBase;
    static int callbackCounter;
    static int callbackCounterBase;
    /**
     * Table that decryptInto maps, entry by entry, through a reflectively found int-to-int method.
     * It feeds both the mapped index array and the salt, so it sets how many salt words exist. The
     * rounds read salt[0] through salt[17].
     */
    private static int[] keyTable;

    static {
        encryptedBytes = new byte[]{};
        decryptCounter = 0;
        decryptCounterBase = 1;
        callbackCounter = 0;
        callbackCounterBase = 1;
        keyTable = new int[]{};
    }

    // Decodes the blocks in encryptedStringIndices and stores the resulting string in encryptedSByteArray[0].
    static void decryptInto(final int len, int[] encryptedStringIndices, Object[] encryptedSByteArray) {
        // The whole body is wrapped so that any throwable, checked or not, including those from
        // reflective invoke, leaves through rethrow$ unchanged.
        try {
            int zero = 2 % 2;
            ICustomTabsServiceStub tea = new ICustomTabsServiceStub();
            char[] buffer = new char[4];
            // Each input int splits into two 16-bit chars, so the buffer holds twice as many chars
            // as there are ints: 4 ints give 8 chars.
            char[] outData = new char[encryptedStringIndices.length * 2];
            int[] indices = keyTable;
            Throwable failure;
            decrypt: {
                // First pass: each keyTable entry is replaced by the result of a static method.
                // That method is fetched by id from a cache and is looked up in full only when the
                // cache returns null.
                if (indices != null) {
                    int counter = decryptCounterBase + 91;
                    decryptCounter = counter % 128;
                    int length;
                    int[] newIndices;
                    int i;
                    // decryptCounterBase stays 1 in this class, so the counter is 1 + 91 = 92,
                    // which is even, and mapping starts at index 0. A start of 1 would leave
                    // newIndices[0] at 0.
                    if (counter % 2 != 0) {
                        length = indices.length;
                        newIndices = new int[length];
                        i = 1;
                    } else {
                        length = indices.length;
                        newIndices = new int[length];
                        i = 0;
                    }
                    for (; i < length; i++) {
                        int loopCounter = decryptCounterBase + 113;
                        decryptCounter = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        int index = indices[i];
                        int mapped;
                        try {
                            Object[] args = {index};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                // The lookup arguments come from Android calls on constant input.
                                // TextUtils.lastIndexOf on an empty string returns -1, so the
                                // length is 15, and Color.green(0) is 0, so the offset is 597.
                                // These match the second pass.
                                int lookupLength = 14 - TextUtils.lastIndexOf("", '0', 0);
                                int lookupOffset = 597 - Color.green(0);
                                char lookupChar = (char) (54782 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupChar,
                                        1512481468, false, decodeBytes(first, second, (byte) second),
                                        new Class[]{int.class});
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure in a reflective call leaves both passes at once, and the
                            // throwable is rethrown after the labelled block.
                            failure = thrown;
                            break decrypt;
                        }
                        newIndices[i] = mapped;
                    }
                    indices = newIndices;
                }
                // The salt is sized to the mapped index array and filled from the start of the
                // mapped keyTable. Both come from the same table, so the copy below never runs
                // past the source.
                int keyLength = indices.length;
                int[] salt = new int[keyLength];
                int[] keySource = keyTable;
                if (keySource != null) {
                    int sourceLength = keySource.length;
                    int[] mappedSource = new int[sourceLength];
                    for (int i = 0; i < sourceLength; i++) {
                        int index = keySource[i];
                        int mapped;
                        try {
                            Object[] args = {index};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int lookupLength = View.MeasureSpec.getSize(0) + 15;
                                // Thread priorities lie between -20 and 19, so priority + 20 lies
                                // between 0 and 39. Shifting that right by 6 gives 0, which leaves
                                // the offset at 597, as in the first pass.
                                int lookupOffset = 597 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                char lookupChar = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54782);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupChar,
                                        1512481468, false, decodeBytes(first, second, (byte) second),
                                        new Class[]{int.class});
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decrypt;
                        }
                        mappedSource[i] = mapped;
                    }
                    keySource = mappedSource;
                }
                System.arraycopy(keySource, 0, salt, 0, keyLength);
                // The block position starts at 0. Inside the loop only the reflective call made
                // after each block changes it, so the loop ends only through that call or through
                // a failure.
                tea.ICustomTabsCallback = 0;
                blocks: while (true) {
                    if (tea.ICustomTabsCallback < encryptedStringIndices.length) {
                        // Two input ints are each split into a high and a low char and then joined
                        // back into two 32-bit halves. The split and the rejoin reproduce each int
                        // exactly.
                        buffer[0] = (char) (encryptedStringIndices[tea.ICustomTabsCallback] >> 16);
                        buffer[1] = (char) encryptedStringIndices[tea.ICustomTabsCallback];
                        buffer[2] = (char) (encryptedStringIndices[tea.ICustomTabsCallback + 1] >> 16);
                        buffer[3] = (char) encryptedStringIndices[tea.ICustomTabsCallback + 1];
                        tea.ArtificialStackFrames = (buffer[0] << 16) + buffer[1];
                        tea.a = (buffer[2] << 16) + buffer[3];
                        ICustomTabsServiceStub.ICustomTabsCallback(salt);
                        // Each round XORs the left half with salt[round] and runs it through a
                        // mixing step. A reflective call then turns the mixed value into the new
                        // right half, while the old right half becomes the left.
                        for (int round = 0; round < 16; round++) {
                            tea.ArtificialStackFrames ^= salt[round];
                            int mixed = ICustomTabsServiceStub.ICustomTabsCallback(tea.ArtificialStackFrames);
                            int roundValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = tea;
                                args[2] = tea;
                                args[1] = mixed;
                                args[0] = tea;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (method == null) {
                                    int lookupLength = Drawable.resolveOpacity(0, 0) + 29;
                                    int lookupOffset = 1754 - Color.alpha(0);
                                    char lookupChar = (char) TextUtils.indexOf("", "", 0);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 5);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset,
                                            lookupChar, 240249545, false,
                                            decodeBytes(first, second, (byte) (second - 5)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                roundValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            tea.ArtificialStackFrames = tea.a;
                            tea.a = roundValue;
                        }
                        // Swap the halves after the last round
                        int temp = tea.ArtificialStackFrames;
                        tea.ArtificialStackFrames = tea.a;
                        tea.a = temp;
                        // After the final swap, salt[16] and salt[17] are XORed into the halves,
                        // which is why the salt needs at least 18 words.
                        tea.a ^= salt[16];
                        tea.ArtificialStackFrames ^= salt[17];
                        int leftValue = tea.ArtificialStackFrames;
                        int rightValue = tea.a;
                        buffer[0] = (char) (tea.ArtificialStackFrames >>> 16);
                        buffer[1] = (char) tea.ArtificialStackFrames;
                        buffer[2] = (char) (tea.a >>> 16);
                        buffer[3] = (char) tea.a;
                        ICustomTabsServiceStub.ICustomTabsCallback(salt);
                        // Output goes at twice the block position, four chars per block; for
                        // position 0 this fills outData[0] through outData[3].
                        outData[tea.ICustomTabsCallback * 2] = buffer[0];
                        outData[tea.ICustomTabsCallback * 2 + 1] = buffer[1];
                        outData[tea.ICustomTabsCallback * 2 + 2] = buffer[2];
                        outData[tea.ICustomTabsCallback * 2 + 3] = buffer[3];
                        try {
                            Object[] args = {tea, tea};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (method == null) {
                                int lookupLength = 24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int lookupOffset = TextUtils.indexOf("", '0') + 915;
                                char lookupChar = (char) (51742 - View.MeasureSpec.getMode(0));
                                byte first = (byte) 0;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupChar,
                                        1629930826, false, decodeBytes(first, (byte) (first | 6), first),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // The call just made moves the block position forward before the next
                            // pass of the loop.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // The first len chars of outData become the result. len must not exceed
                    // outData's length, or the String constructor throws
                    // IndexOutOfBoundsException.
                    encryptedSByteArray[0] = new String(outData, 0, len);
                    return;
                }
            }
            // Method.invoke wraps errors in InvocationTargetException, so the cause is rethrown
            // when present and callers see the error raised inside the method.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private RestClient client;
    private ApiCallback callback;

    /**
     * Keeps the client and the callback that this call's results are delivered to.
     */
    RestClient$21(RestClient client, ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        int zero = 2 % 2;
        // Posting to mainHandler makes the later callback run on that handler's thread rather than
        // on the thread Retrofit calls back on.
        RestClient.mainHandler.post(new RestClient$21$$ExternalSyntheticLambda0(response, callback));
        int counter = callbackCounterBase + 1;
        callbackCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * A response with a body yields the body. With no body but an error body, it yields the body
     * converted to SubscriptionEnrollmentMxResponse. With neither, it yields null. Non-2xx
     * responses still end in onSuccess, carrying their code and header values.
     */
    static void access$1100(Response response, ApiCallback callback) {
        int zero = 2 % 2;
        Object body = response.body();
        Object result = null;
        if (body != null) {
            int counter = callbackCounterBase + 81;
            callbackCounter = counter % 128;
            // With callbackCounterBase at its initial 1, the counter is 82, which is even, so the
            // body is taken. An odd counter reaches throw null, which raises NullPointerException.
            if (counter % 2 != 0) {
                response.body();
                throw null;
            }
            result = response.body();
        } else if (response.errorBody() != null) {
            // The converter is asked from the current Retrofit instance on each error, using
            // SubscriptionEnrollmentMxResponse's own annotations.
            Converter converter = RestClient.getRetrofit()
                    .responseBodyConverter(SubscriptionEnrollmentMxResponse.class,
                    SubscriptionEnrollmentMxResponse.class.getAnnotations());
            try {
                result = converter.convert(response.errorBody());
            } catch (IOException e) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // getPackedPositionForGroup(0) returns 0, so the sign test yields 0 and tagLength
                // is 10.
                int tagLength = 10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int[] tagData = {};
                Object[] tagOut = new Object[1];
                decryptInto(tagLength, tagData, tagOut);
                String tag = ((String) tagOut[0]).intern();
                // The default scroll bar fade duration is far below 65536, so the shift gives 0
                // and prefixLength is 11.
                int prefixLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11;
                int[] prefixData = {};
                Object[] prefixOut = new Object[1];
                decryptInto(prefixLength, prefixData, prefixOut);
                String prefix = ((String) prefixOut[0]).intern();
                // After logging, the conversion failure goes to onError with code 1001, and the
                // return keeps onSuccess from also firing.
                LogInstrumentation.e(tag, new StringBuilder(prefix).append(e.getMessage()).toString());
                callback.onError(new ApiResponse<>(1001));
                return;
            }
        } else {
            int counter = callbackCounterBase + 85;
            callbackCounter = counter % 128;
            int parity = counter % 2;
        }
        // The status code and three values that RestClient reads from the headers travel together
        // with the raw headers and the result.
        int code = response.code();
        String message = RestClient.getHeaderMessage(response);
        String errorCode = RestClient.getHeaderDescription(response);
        String errorMessage = RestClient.getHeaderValue(response);
        Headers headers = response.headers();
        callback.onSuccess(new ApiResponse<>(code, message, errorCode, errorMessage, headers, result));
    }

    @Override
    public void onFailure(Call<Object> call, Throwable throwable) {
        int zero = 2 % 2;
        // callbackCounterBase is rebuilt from callbackCounter. Starting from 0, the counter is
        // 115, which is odd, so the normal dispatch runs. An even counter dispatches and then
        // reaches throw null.
        int counter = callbackCounter + 115;
        callbackCounterBase = counter % 128;
        int parity = counter % 2;
        Object[] args = {callback, throwable};
        int timestamp = (int) System.currentTimeMillis();
        if (parity == 0) {
            RestClient.dispatch(args, 765628110, -765628099, timestamp);
            throw null;
        }
        RestClient.dispatch(args, 765628110, -765628099, timestamp);
    }

    /**
     * The output holds b2 * 3 + 1 bytes. The first byte is b + 110, and each following byte
     * subtracts the next source byte from the running value, reading from position 4 - length * 4.
     * When b2 is 0 only one byte is written and the source is not read.
     */
    private static String decodeBytes(int length, byte b, byte b2) {
        int position = 4 - length * 4;
        byte[] source = encryptedBytes;
        int value = b + 110;
        int last = b2 * 3;
        byte[] out = new byte[last + 1];
        decode: {
            int step;
            int count;
            // A null source starts the loop with the position as the first step and last as the
            // running value.
            if (source == null) {
                step = position;
                value = last;
                count = 0;
            } else {
                int index = 0;
                out[index] = (byte) value;
                count = index + 1;
                if (index == last) {
                    break decode;
                }
                step = source[position];
            }
            while (true) {
                position++;
                value += -step;
                int index = count;
                out[index] = (byte) value;
                count = index + 1;
                if (index == last) {
                    break;
                }
                step = source[position];
            }
        }
        // String(byte[], int hibyte) with hibyte 0 maps each byte to a char from 0 to 255.
        return new String(out, 0);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat the throwable as type T, so checked
        // exceptions pass without a throws clause.
        throw (T) thrown;
    }
}
