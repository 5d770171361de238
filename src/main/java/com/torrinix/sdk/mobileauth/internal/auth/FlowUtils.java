/*
 * Validates endpoint URLs, turns response statuses into AuthLocalException error codes, and reads
 * a value from a redirect URL's query string. getValue tries one query key and falls back to
 * lookupValue, which tries a second key built at runtime by decodeInto. decodeInto first passes
 * each char of table and the field key through methods resolved via MethodCache. It then selects
 * chars from one of three index arrays, chosen by useIndices and useChars. The static counters
 * cursor and counter are rewritten modulo 128 by most methods and feed the parity tests in
 * getValue and lookupValue, so call order changes which branch runs.
 */
package com.torrinix.sdk.mobileauth.internal.auth;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.torrinix.sdk.mobileauth.ErrorCode;
import com.torrinix.sdk.mobileauth.internal.AuthLocalException;
import com.torrinix.sdk.mobileauth.internal.http.HttpUtils;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import runtime.DecodeState;
import runtime.MethodCache;

public final class FlowUtils {

    private static final int seedValue = 0xFC;
    // Bookkeeping counters: flipCounterA and cursor stay even, flipCounterB and counter stay odd.
    private static int flipCounterA = 0;
    private static int flipCounterB = 1;
    private static int cursor = 0;
    private static int counter = 1;
    /**
     * Source chars for decodeInto; each passes through a resolved int-to-char method before any
     * index reaches it, and the field itself is never overwritten.
     */
    private static char[] table = {};
    /**
     * Base value that decodeInto transforms through a resolved method and then applies to each
     * selected char.
     */
    private static int key = 1089839426;
    /**
     * Read by decodeInto only when useIndices is false.
     */
    private static boolean useChars = true;
    /**
     * Checked before useChars, so when both are true the byte-index path wins.
     */
    private static boolean useIndices = true;
    /**
     * decodeName subtracts its elements from a running byte value, one per output byte after the
     * first.
     */
    private static final byte[] encodedBytes = {};


    /**
     * Ensures the provided Url is valid.
     *
     * @param endpoint Url
     * @return Url
     * @throws AuthLocalException If the Url is malformed.
     */
    static String validateUrl(String endpoint) throws AuthLocalException {
        try {
            // The URL is built only so its constructor rejects bad input; the instance is dropped
            // and the original string is returned unchanged.
            new URL(endpoint);
        } catch (MalformedURLException e) {
            throw new AuthLocalException(ErrorCode.AUTH_MALFORMED_INPUT_DATA, "Malformed url " + endpoint);
        }
        // With counter 1, result is 60 and cursor becomes 60.
        int result = counter + 59;
        cursor = result % 128;
        return endpoint;
    }


    /**
     * Throws the exception that matches the given response status.
     *
     * @param statusCode Status Code
     * @throws AuthLocalException Always; 404 and 410 have their own error codes.
     */
    static void throwForStatus(int statusCode) throws AuthLocalException {
        // cursor is set from counter + 35 before any status test, so it changes even though every
        // path throws.
        int start = counter;
        int result = start + 35;
        cursor = result % 128;
        // every status ends in an exception; only 404 and 410 have their own codes
        if (statusCode == 404) {
            throw new AuthLocalException(ErrorCode.AUTH_BAD_CREDENTIALS);
        }
        // With counter 1, start becomes 64 and cursor 64.
        start += 63;
        cursor = start % 128;
        // Any other status, including success codes, ends here with AUTH_INVALID_RESPONSE and the
        // status in the message.
        if (statusCode != 410) {
            throw new AuthLocalException(ErrorCode.AUTH_INVALID_RESPONSE, "Unsupported response status=" + statusCode);
        }
        // Only status 410 reaches this line.
        throw new AuthLocalException(ErrorCode.AUTH_VFP_KEY_EXPIRED);
    }

    /**
     * Reads a value from the query of the given url; when it is missing,
     * {@link #lookupValue(String)} is asked.
     *
     * @param replayUri Redirect Url
     * @return Value in query
     */
    static String getValue(String replayUri) {
        int flipCounter = 2 % 2;
        // With counter 1, result is 120, which is even, so the branch below is skipped and cursor
        // becomes 120.
        int result = counter + 119;
        cursor = result % 128;
        if (result % 2 != 0) {
            String value = HttpUtils.parseQueryParameters(replayUri).get("");
            ((Object) null).hashCode();
            throw null;
        }
        // A present value is returned at once; otherwise lookupValue is asked, and it may still
        // return null.
        String value = HttpUtils.parseQueryParameters(replayUri).get("");
        if (value != null) {
            // cursor is advanced only on this early-return path.
            int next = counter + 55;
            cursor = next % 128;
            return value;
        }
        return lookupValue(replayUri);
    }

    /**
     * Reads a value from the query of the given url, trying a second, decoded key
     * when the first one is missing.
     *
     * @param replayUri Redirect Url
     * @return Value in query, or null
     */
    static String lookupValue(String replayUri) {
        int flipCounter = 2 % 2;
        // Continuing the trace from getValue, cursor 120 gives 165, so counter becomes 37 and the
        // odd result skips the branch below.
        int result = cursor + 45;
        counter = result % 128;
        if (result % 2 == 0) {
            String value = HttpUtils.parseQueryParameters(replayUri).get("");
            throw null;
        }
        // The map is parsed once and reused for both key lookups.
        Map<String, String> parameters = HttpUtils.parseQueryParameters(replayUri);
        String value = parameters.get("");
        if (value == null) {
            int next = counter + 51;
            cursor = next % 128;
            // For any touch slop below 256 pixels the shift yields 0, making this offset 127.
            int leftShiftValue = 127 - (ViewConfiguration.getTouchSlop() >> 8);
            byte[] buffer = new byte[]{};
            Object[] decodedObjects = new Object[1];
            // useIndices is true, so decodeInto reads the empty byte buffer, and the result
            // arrives in decodedObjects[0].
            FlowUtils.decodeInto(leftShiftValue, null, buffer, null, decodedObjects);
            // intern returns an equal string, so the map lookup behaves as with the uninterned
            // key.
            String uri = parameters.get(((String) decodedObjects[0]).intern());
            // counter is updated again from cursor before returning.
            int last = cursor + 45;
            counter = last % 128;
            if (last % 2 == 0) {
                throw null;
            }
            // Null when neither key is in the query.
            return uri;
        }
        return value;
    }

    /**
     * Decodes a string at runtime from {@link #table} and stores it in {@code decodedValues[0]}.
     *
     * @param key1          offset applied to each index
     * @param key2          int indices, used when neither flag is set
     * @param buffer        byte indices, used when {@link #useIndices} is set
     * @param cachedValue   char indices, used when {@link #useChars} is set
     * @param decodedValues receives the decoded string at position 0
     */
    private static void decodeInto(int key1, int[] key2, byte[] buffer, char[] cachedValue, Object[] decodedValues) {
        // Holds the loop position (index) and length (second); it is passed to the resolved step
        // method after each char.
        DecodeState state = new DecodeState();
        char[] cachedStringArray = table;
        // table is mapped into a fresh array, so the field keeps its original contents.
        if (cachedStringArray != null) {
            int size = cachedStringArray.length;
            char[] charArray = new char[size];
            for (int index = 0; index < size; index++) {
                try {
                    // MethodCache.lookup is tried first; resolve runs only on a miss.
                    Method method = (Method) MethodCache.lookup(-266190856);
                    if (method == null) {
                        method = (Method) MethodCache.resolve(TextUtils.getCapsMode("", 0, 0) + 26, 2200 - (Color.red(0)), (char) (AndroidCharacter.getMirror('0') + 55186), 350973864, false, "", new Class[]{int.class});
                    }
                    charArray[index] = (char) method.invoke(null, Integer.valueOf(cachedStringArray[index]));
                } catch (Throwable throwable) {
                    // Reflective calls wrap failures in InvocationTargetException; the cause is
                    // unwrapped so the real error propagates unchecked.
                    Throwable th = throwable.getCause();
                    if (th != null) {
                        throw sneakyThrow(th);
                    }
                    throw sneakyThrow(throwable);
                }
                int result = FlowUtils.flipCounterA + 55;
                FlowUtils.flipCounterB = result % 128;
                result %= 2;
            }
            cachedStringArray = charArray;
        }
        // This local shadows the field, which stays unchanged.
        int key = FlowUtils.key;
        try {
            Method method = (Method) MethodCache.lookup(1596886212);
            if (method == null) {
                method = (Method) MethodCache.resolve(40 - (android.os.Process.myTid() >> 22), TextUtils.indexOf("", "") + 118, (char) (31112 - (View.resolveSize(0, 0))), -1142432620, false, "", new Class[]{int.class});
            }
            key = (int) method.invoke(null, key);
        } catch (Throwable throwable) {
            Throwable th = throwable.getCause();
            if (th != null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(throwable);
        }
        // Once this branch has filled the array it returns, so useChars and key2 are not
        // consulted.
        if (FlowUtils.useIndices) {
            int result = FlowUtils.flipCounterB + 61;
            FlowUtils.flipCounterA = result % 128;
            result %= 2;
            state.second = buffer.length;
            char[] charArray = new char[state.second];
            state.index = 0;
            while (state.index < state.second) {
                // Indices are read back to front: for a buffer of length 3, position 0 takes
                // buffer[2], adds key1, looks up the char and subtracts key.
                charArray[state.index] = (char) (cachedStringArray[buffer[(state.second - 1) - state.index] + key1] - key);
                try {
                    Method method = (Method) MethodCache.lookup(-48914213);
                    if (method == null) {
                        method = (Method) MethodCache.resolve(34 + (View.combineMeasuredStates(0, 0)), 1983 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) (8567 - (TextUtils.indexOf("", "", 0))), 433909899, false, FlowUtils.decodeName((byte) 0, (byte) 0, (byte) -1), new Class[]{Object.class, Object.class});
                    }
                    // These loops never advance state.index themselves; state is only handed to
                    // the resolved method after each char.
                    method.invoke(null, state, state);
                } catch (Throwable throwable) {
                    Throwable th = throwable.getCause();
                    if (th != null) {
                        throw sneakyThrow(th);
                    }
                    throw sneakyThrow(throwable);
                }
            }
            decodedValues[0] = new String(charArray);
            return;
        }
        // Here key1 is subtracted from each char index instead of added.
        if (FlowUtils.useChars) {
            state.second = cachedValue.length;
            char[] charArray = new char[state.second];
            state.index = 0;
            while (state.index < state.second) {
                int result = FlowUtils.flipCounterA + 125;
                FlowUtils.flipCounterB = result % 128;
                // The parity of flipCounterA + 125 chooses which of two formulas fills this
                // position.
                if (result % 2 != 0) {
                    charArray[state.index] = (char) (cachedStringArray[cachedValue[(state.second - 1) - state.index] - key1] - key);
                    try {
                        Method method = (Method) MethodCache.lookup(-48914213);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = (Method) MethodCache.resolve(35 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), 1983 + (View.MeasureSpec.makeMeasureSpec(0, 0)), (char) (8567 - (TextUtils.getOffsetAfter("", 0))), 433909899, false, FlowUtils.decodeName((byte) 0, (byte) 0, (byte) -1), new Class[]{Object.class, Object.class});
                        }
                        method.invoke(null, state, state);
                    } catch (Throwable throwable) {
                        Throwable th = throwable.getCause();
                        if (th != null) {
                            throw sneakyThrow(th);
                        }
                        throw sneakyThrow(throwable);
                    }
                } else {
                    charArray[state.index] = (char) (cachedStringArray[cachedValue[0 / state.index] << key1] + key);
                    try {
                        Method method4 = (Method) MethodCache.lookup(-48914213);
                        if (method4 == null) {
                            method4 = (Method) MethodCache.resolve(34 + (Color.green(0)), 2031 - (AndroidCharacter.getMirror('0')), (char) (TextUtils.indexOf("", "") + 8567), 433909899, false, FlowUtils.decodeName((byte) 0, (byte) 0, (byte) (0 - 1)), new Class[]{Object.class, Object.class});
                        }
                        method4.invoke(null, state, state);
                    } catch (Throwable throwable) {
                        Throwable th = throwable.getCause();
                        if (th != null) {
                            throw sneakyThrow(th);
                        }
                        throw sneakyThrow(throwable);
                    }
                }
            }
            decodedValues[0] = new String(charArray);
            return;
        }
        // Fallback when both flags are false; unlike the branches above, this loop advances
        // state.index itself.
        state.second = key2.length;
        char[] charArray = new char[state.second];
        state.index = 0;
        while (state.index < state.second) {
            // Same back-to-front order as the byte path, but subtracting key1 from each int index.
            charArray[state.index] = (char) (cachedStringArray[key2[(state.second - 1) - state.index] - key1] - key);
            state.index++;
        }
        decodedValues[0] = new String(charArray);
    }

    /**
     * Builds a short name from {@link #encodedBytes}.
     */
    private static String decodeName(short length2, byte byteNumber, byte key1) {
        // Output length is three times length2 plus one; the call sites pass 0, so one byte is
        // produced and encodedBytes is never read.
        int sum = length2 * 3 + 1;
        byte[] array = encodedBytes;
        // Starting byte value, 104 when byteNumber is 0.
        int value = 104 - byteNumber * 3;
        // index is incremented before each use, so the first element read sits at key1 + 5.
        int index = key1 + 4;
        byte[] newArray = new byte[sum];
        int counter;
        if (array == null) {
            value = -value + index;
            counter = 0;
        } else {
            counter = 0;
        }
        while (true) {
            int next = counter + 1;
            index++;
            newArray[counter] = (byte) value;
            if (next == sum) {
                // The hibyte form of the String constructor sets each char to (hibyte << 8) | (b &
                // 0xff); with hibyte 0, each byte gives a char of the same unsigned value.
                return new String(newArray, 0);
            }
            // Each later byte is the previous value minus the next encodedBytes element.
            value = -array[index] + value;
            counter = next;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
