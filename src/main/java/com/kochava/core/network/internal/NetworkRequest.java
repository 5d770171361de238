/*
 * Builds HTTP GET or POST requests on top of the base request class, sends them, and turns the
 * outcome into a response object. transmit passes a 20000 ms default to transmitWithTimeout. That
 * method calls the inherited httpCallRespondJsonElement and replaces a missing body, headers or
 * status with empty defaults. It records error text and elapsed seconds in a timing JSON object,
 * then hands everything to resolveResponse, which asks the caller's listener whether the result is
 * a success and picks a retry delay. The timing JSON keys come from decryptInto, which maps values
 * through a static char table and returns the String in a one-element array.
 */
package com.kochava.core.network.internal;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonElement;
import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.network.base.internal.NetworkBaseRequest;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.core.util.internal.Triple;

import java.io.IOException;
import java.lang.reflect.Method;

import decode.DecodeCursor;
import decode.ReflectionCache;

public final class NetworkRequest
        extends NetworkBaseRequest
        implements NetworkRequestApi
{
    /**
     * decodeString reads this array as its source of per-step deltas, and reads it only when the
     * output is longer than one byte.
     */
    private static final byte[] encodedBytes = new byte[] {};
    private static final int seed = 248;
    /**
     * These counters are static, so every instance and every call shares them; each update takes a
     * remainder mod 128, which keeps non-negative values in 0..127.
     */
    private static int decodeCounterA = 0;
    private static int decodeCounterB = 1;
    private static int flowCounterA = 0;
    private static int flowCounterB = 1;
    /**
     * decryptInto indexes into this table. It first maps each entry through a reflected
     * int-to-char method, and the static array itself is never replaced.
     */
    private static char[] keyChars = new char[] {};
    /**
     * decryptInto passes this through a reflected int-to-int method; the result is then subtracted
     * from, or divided into, each char looked up in the table.
     */
    private static int keyInt = -2060753573;
    /**
     * Together with useReverseTable, this picks which array decryptInto reads: data when
     * useReverseTable is set, else keyData when this is set, else keyRef.
     */
    private static boolean useKeyTable = true;
    private static boolean useReverseTable = true;

    /**
     * The constructor is private, so instances come only from buildGet, which passes null
     * postData, and buildPost, which passes the caller's value.
     */
    private NetworkRequest(@NonNull Context context, @NonNull Uri url, @Nullable JsonElementApi postData) {
        super(context, url, postData);
    }

    @NonNull
    public static NetworkRequestApi buildGet(@NonNull Context context, @NonNull Uri url) {
        NetworkRequest request = new NetworkRequest(context, url, null);
        // With flowCounterB at its initial 1, counter is 74; flowCounterA becomes 74, the value is
        // even, and control reaches the return.
        int counter = flowCounterB + 73;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return request;
    }

    @NonNull
    public static NetworkRequestApi buildPost(@NonNull Context context, @NonNull Uri url, @Nullable JsonElementApi postData) {
        NetworkRequest request = new NetworkRequest(context, url, postData);
        // With flowCounterB at its initial 1, counter is 84, so flowCounterA becomes 84; the value
        // is not used otherwise here.
        int counter = flowCounterB + 83;
        flowCounterA = counter % 128;
        return request;
    }

    @NonNull
    @Override
    public synchronized NetworkResponseApi transmit(int requiredRetryCount, @NonNull NetworkValidateListener callback)
    {
        // Uses a default timeout of 20000 ms. The method is synchronized on the instance, so one
        // request object never transmits twice at once.
        return transmitWithTimeout(requiredRetryCount, 20000, callback);
    }

    @NonNull
    @Override
    public synchronized NetworkResponseApi transmitWithTimeout(int requiredRetryCount, int timeoutMs, @NonNull NetworkValidateListener callback)
    {
        // The start time is taken once, and every elapsed figure recorded below is measured from
        // it.
        final long now = TimeUtil.currentTimeMillis();
        // This object collects the error message, the stack trace and the elapsed seconds, and it
        // travels into the built response.
        final JsonObjectApi timingInfo = JsonObject.build();

        NetworkResponseApi output = null;
        // The defaults ensure the IOException path still passes a non-null body and non-null
        // headers to resolveResponse.
        JsonElementApi dataElement = JsonElement.fromString("");
        JsonObjectApi headersObject = JsonObject.build();
        int httpCode = 0;
        boolean transmitted;
        try {
            try {
                // The inherited call returns body, headers and status as a Triple; any element may
                // be null, and the next lines replace a null with an empty value or 0.
                final Triple<JsonElementApi, JsonObjectApi, Integer> response = httpCallRespondJsonElement(timingInfo, timeoutMs);
                dataElement = response.getFirst() != null ? response.getFirst() : JsonElement.fromString("");
                headersObject = (response.getSecond() != null) ? response.getSecond() : JsonObject.build();
                httpCode = (response.getThird() != null) ? response.getThird() : 0;
                transmitted = true;
            } catch (IOException e) {
                // decryptInto returns its String through this one-element array, so key[0] is read
                // and cast after the call.
                final Object[] key = new Object[1];
                // Thread priorities run from -20 to 19, so priority+20 is 0..39 and shifting it
                // right by 6 gives 0. The offset argument is therefore 127.
                decryptInto(null, null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, new byte[] {}, key);
                timingInfo.setString(((String) key[0]).intern(), ObjectUtil.optString(e.getMessage(), ""));
                timingInfo.setString("stacktrace", ObjectUtil.optString(Log.getStackTraceString(e), ""));

                // This is a duration in ms, not a clock reading, and it is passed in the
                // requestFinishTime position.
                final long t1 = TimeUtil.currentTimeMillis() - now;

                // An IOException means nothing came back, so the flag is false, the body and
                // headers are the empty defaults, and the status is 0.
                output = resolveResponse(requiredRetryCount, callback,                now,  t1, timingInfo, false, dataElement, headersObject, 0);
                transmitted = false;
            }
        } catch (Throwable e) {
            final long t2Nanos = SystemClock.elapsedRealtimeNanos();
            final Object[] key = new Object[1];
            // A positive clock reading has signum 1, so the offset is 128-1 = 127.
            decryptInto(null, null, 128 - (t2Nanos < 0L ? -1 : t2Nanos == 0L ? 0 : 1), new byte[] {}, key);
            timingInfo.setDouble(((String) key[0]).intern(), TimeUtil.millisToSecondsDecimal(TimeUtil.currentTimeMillis() - now));
            throw e;
        }

        // On the IOException path, the response was already built above; this records the total
        // elapsed seconds and returns it.
        if (!transmitted) {
            final Object[] key = new Object[1];
            // For any fling velocity below 65536, the shift by 16 gives 0, so the offset is 127.
            decryptInto(null, null, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, new byte[] {}, key);
            timingInfo.setDouble(((String) key[0]).intern(), TimeUtil.millisToSecondsDecimal(TimeUtil.currentTimeMillis() - now));
            return output;
        }

        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final Object[] key = new Object[1];
        // A positive uptime gives signum 1, so the offset is 1+126 = 127, matching the other
        // paths.
        decryptInto(null, null, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, new byte[] {}, key);
        timingInfo.setDouble(((String) key[0]).intern(), TimeUtil.millisToSecondsDecimal(TimeUtil.currentTimeMillis() - now));
        // The success path passes true and the real status. For example, an empty body with status
        // 204 still goes to the listener for validation.
        return resolveResponse(requiredRetryCount, callback,                now,  TimeUtil.currentTimeMillis() - now, timingInfo, true, dataElement, headersObject, httpCode);
    }

    /**
     * The listener decides success; on failure, the retry delay is either the listener's value or,
     * when that is negative, the base class's getRetryTimeMillis for this retry count.
     */
    @NonNull
    private NetworkResponseApi resolveResponse(int requiredRetryCount, @NonNull NetworkValidateListener callback, long requestStartTime, long requestFinishTime, @NonNull JsonObjectApi timingInfo, boolean isExceptionUnhandled, @NonNull JsonElementApi dataElement, @NonNull JsonObjectApi headersObject, int httpCode)
    {
        // The listener receives the retry count, the transmitted flag and the body, and its result
        // drives every branch below.
        final NetworkValidateResultApi validate = callback.onNetworkValidate(requiredRetryCount, isExceptionUnhandled, dataElement);
        final NetworkResponseApi output;
        if (validate.isSuccess()) {
            int counter = flowCounterB + 119;
            flowCounterA = counter % 128;
            output = NetworkResponse.buildSuccess(requestStartTime, requestFinishTime, timingInfo, dataElement, headersObject, httpCode);
            counter = flowCounterA + 7;
            flowCounterB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return output;
        } else {
            // A negative delay means the listener gave none. For example, -1 falls back to
            // getRetryTimeMillis(requiredRetryCount).
            if (validate.getRetryDelayMillis() < 0) {
                output = NetworkResponse.buildFailure(requestStartTime, requestFinishTime, validate.isRetryAllowed(), getRetryTimeMillis(requiredRetryCount), timingInfo, httpCode);
                return output;
            } else {
                // A delay of zero or more is used as given. For example, 5000 from the listener
                // becomes the response's retry delay unchanged.
                output = NetworkResponse.buildFailure(requestStartTime, requestFinishTime, validate.isRetryAllowed(), validate.getRetryDelayMillis(), timingInfo, httpCode);
                return output;
            }
        }
    }

    // Decodes an obfuscated string through the key table and stores it in out[0].
    private static void decryptInto( char[] keyData, int[] keyRef, int outLen, byte[] data, Object[] out )
    {
        // Every Throwable, including checked ones from reflection, ends in the outer catch and is
        // rethrown unchecked.
        try {
            // The cursor carries index and length for the three loops below, and reflected calls
            // receive it so they can move index.
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = keyChars;
            Throwable failure;
            decoding: {
                // A null table skips the per-char mapping and goes straight to the key lookup.
                if (chars != null) {
                    int counter = decodeCounterB + 35;
                    decodeCounterA = counter % 128;
                    int charsLen;
                    char[] charTemp;
                    int index;
                    // The parity of the counter picks the start index. With decodeCounterB at its
                    // initial 1, counter is 36, which is even, so mapping starts at 0.
                    if (counter % 2 != 0) {
                        charsLen = chars.length;
                        charTemp = new char[charsLen];
                        index = 1;
                    } else {
                        charsLen = chars.length;
                        charTemp = new char[charsLen];
                        index = 0;
                    }
                    while (index < charsLen) {
                        int step = decodeCounterA + 85;
                        decodeCounterB = step % 128;
                        if (step % 2 == 0) {
                            char tempChar = chars[index];
                            char decodedChar;
                            try {
                                Object[] args = {(int) tempChar};
                                // The method is looked up by numeric id and resolved through
                                // ReflectionCache.resolve only on a cache miss.
                                Object method = ReflectionCache.getCached(1319389947);
                                if (method == null) {
                                    // MotionEvent.axisFromString returns -1 for an unknown name,
                                    // so tag is 13513. This matches the other branch, where the
                                    // edge slop shifted by 16 gives 0 and the tag is 0+13513.
                                    char tag = (char) (13512 - MotionEvent.axisFromString(""));
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    // This yields 15 when the thread time is at least 0. The other
                                    // branch gets 15 for thread ids below 2^22, and both branches
                                    // give 672 for the offset.
                                    int nameLength = 16 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                    int nameOffset = 672 - (KeyEvent.getMaxKeyCode() >> 16);
                                    byte start = (byte) 0;
                                    byte base = (byte) (start + 1);
                                    method = ReflectionCache.resolve(tag, nameLength, nameOffset, 67139118,
                                            false, decodeString(start, base, (byte) (base - 1)), new Class[]{int.class});
                                }
                                // The reflected call returns a boxed Character. Any failure stops
                                // decoding and is rethrown after unwrapping.
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            charTemp[index] = decodedChar;
                            index %= 0;
                            continue;
                        }
                        char tempChar = chars[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) tempChar};
                            Object method = ReflectionCache.getCached(1319389947);
                            if (method == null) {
                                char tag = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 13513);
                                int nameLength = 15 - (android.os.Process.myTid() >> 22);
                                int nameOffset = 671 - TextUtils.indexOf("", '0');
                                byte start = (byte) 0;
                                byte base = (byte) (start + 1);
                                method = ReflectionCache.resolve(tag, nameLength, nameOffset, 67139118, false,
                                        decodeString(start, base, (byte) (base - 1)), new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        charTemp[index] = decodedChar;
                        index++;
                    }
                    // Later lookups use the mapped copy, while the static keyChars array keeps its
                    // unmapped values.
                    chars = charTemp;
                }

                // tempNum starts as keyInt, and the reflected call replaces it before any table
                // lookup.
                int tempNum = keyInt;
                try {
                    Object[] args = {tempNum};
                    Object method = ReflectionCache.getCached(-1592350197);
                    tempNum = (Integer) ((Method) (method == null
                            ? ReflectionCache.resolve((char) (ViewConfiguration.getKeyRepeatDelay()
                            >> 16), 30 - (android.os.Process.myPid() >> 22), View.getDefaultSize(0, 0) + 94, -340617506,
                            false, "", new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }

                // Reads data back to front. For length 3, tmp[0] comes from data[2], and each
                // value, offset by outLen, indexes the mapped table.
                if (useReverseTable) {
                    int counter = decodeCounterB + 43;
                    decodeCounterA = counter % 128;
                    char[] tmp;
                    if (counter % 2 != 0) {
                        cursor.length = data.length;
                        tmp = new char[cursor.length];
                    } else {
                        cursor.length = data.length;
                        tmp = new char[cursor.length];
                    }
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int step = decodeCounterB + 117;
                        decodeCounterA = step % 128;
                        if (step % 2 != 0) {
                            // On odd steps the table char is divided by tempNum; on even steps
                            // tempNum is subtracted.
                            tmp[cursor.index] = (char) (chars[data[cursor.length - 1 - cursor.index] + outLen] / tempNum);
                            try {
                                // The loop has no increment of its own, so progress depends on
                                // this reflected call changing cursor.index.
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.getCached(338970262);
                                if (method == null) {
                                    // Color.red(0) is 0, so tag is 27671. The other two loops also
                                    // resolve the same id 338970262, to 27671 and offset 1651.
                                    char tag = (char) (27671 - Color.red(0));
                                    int nameLength = TextUtils.getOffsetAfter("", 0) + 40;
                                    int nameOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1651;
                                    byte start = (byte) 0;
                                    byte base = (byte) start;
                                    method = ReflectionCache.resolve(tag, nameLength, nameOffset, 1586526787,
                                            false, decodeString(start, base, (byte) base), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        } else {
                            tmp[cursor.index] = (char) (chars[data[cursor.length - 1 - cursor.index] + outLen] - tempNum);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.getCached(338970262);
                                if (method == null) {
                                    char tag = (char) (27671 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int nameLength = 41 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    int nameOffset = Color.green(0) + 1651;
                                    byte start = (byte) 0;
                                    byte base = (byte) start;
                                    method = ReflectionCache.resolve(tag, nameLength, nameOffset, 1586526787,
                                            false, decodeString(start, base, (byte) base), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        }
                        int next = decodeCounterB + 91;
                        decodeCounterA = next % 128;
                    }
                    // The result goes into out[0]; callers read and cast it right after the call
                    // returns.
                    out[0] = new String(tmp);
                    return;
                }

                if (useKeyTable) {
                    // Unlike the data path, outLen is subtracted from each keyData value before it
                    // indexes the table.
                    cursor.length = keyData.length;
                    char[] tmp = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        tmp[cursor.index] = (char) (chars[keyData[cursor.length - 1 - cursor.index] - outLen] - tempNum);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.getCached(338970262);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                // AudioTrack.getMinVolume is 0.0, so the sign term is 0 and tag is
                                // 27671; a positive uptime gives an offset of 1+1650 = 1651.
                                char tag = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 27671);
                                int nameLength = 40 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int nameOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1650;
                                byte start = (byte) 0;
                                byte base = (byte) start;
                                method = ReflectionCache.resolve(tag, nameLength, nameOffset, 1586526787, false,
                                        decodeString(start, base, (byte) base), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    out[0] = new String(tmp);
                    return;
                }

                // This last path advances cursor.index itself instead of relying on a reflected
                // call.
                cursor.length = keyRef.length;
                char[] tmp = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    tmp[cursor.index] = (char) (chars[keyRef[cursor.length - 1 - cursor.index] - outLen] - tempNum);
                    cursor.index++;
                    int step = decodeCounterA + 71;
                    decodeCounterB = step % 128;
                }
                out[0] = new String(tmp);
                return;
            }
            // Method.invoke wraps a callee's exception in InvocationTargetException, so the cause
            // is thrown when present.
            Throwable cause = failure.getCause();
            if ( cause != null )
                throw cause;
            else
                throw failure;
        } catch (Throwable e) {
            // rethrowUnchecked lets a checked Throwable leave a method that declares none.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The output length is 1 - tempNum*4. Every call here passes tempNum 0, so one byte is written
     * and the loop returns before it reads encodedBytes.
     */
    private static String decodeString( byte outLen, byte data, byte tempNum ) {
        int value = data + 117;
        int outLength = 1 - tempNum * 4;
        byte[] tempData = encodedBytes;
        int tempC = 3 - outLen * 3;
        byte[] out = new byte[outLength];
        int dataIndex;
        if (tempData == null) {
            dataIndex = 0;
            // With no source array, the starting value is derived from tempC and the output length
            // instead of from data.
            value = tempC + -outLength;
        } else {
            dataIndex = 0;
        }
        while (true) {
            int nextIndex = dataIndex + 1;
            tempC++;
            out[dataIndex] = (byte) value;
            if (nextIndex == outLength) {
                // The String(byte[], int) constructor sets each char's high byte to the given 0,
                // so each byte maps to one char.
                return new String(out, 0);
            }
            // For longer outputs, each next byte is the previous value minus encodedBytes[tempC],
            // with tempC advancing by one each pass.
            byte delta = tempData[tempC];
            dataIndex = nextIndex;
            value += -delta;
        }
    }

    /**
     * The unchecked cast to T hides the checked type from the compiler. The RuntimeException
     * return type lets callers write throw, so the compiler knows the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }
}
