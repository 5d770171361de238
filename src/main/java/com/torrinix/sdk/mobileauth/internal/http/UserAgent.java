/*
 * Builds the user-agent string from a fixed SDK prefix, the Android release and a device name.
 * deviceName joins manufacturer and model, and when the model lacks the manufacturer prefix it
 * decodes a short piece of text with decrypt to place between them. decrypt maps an encoded char
 * array pair by pair through a char table, fetching its helper methods reflectively, then XORs
 * every char and hands the string back through an out array. Four static counters are advanced
 * along these paths and shared between calls, and failures inside decrypt are rethrown unchecked
 * through sneakyThrow.
 */
package com.torrinix.sdk.mobileauth.internal.http;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

public class UserAgent {


    // looks like "Prove SDK;version=3.0.0;os=Android 10;device=<device name>"
    public static String buildUserAgent() {
        String userAgent = new StringBuilder("Prove SDK;version=3.0.0;os=Android ").append(Build.VERSION.RELEASE)
                .append(";device=").append(deviceName()).toString();
        // Advances the shared counters: counterB becomes (counterA + 105) % 128, so counterA 0
        // gives 105.
        int next = counterA + 105;
        counterB = next % 128;
        if (next % 2 == 0) {
            int trap = 88 / 0;
        }
        return userAgent;
    }

    // decodes the encoded chars into a string stored in out[0]
    private static void decrypt(int length, byte shift, char[] encoded, Object[] out) {
        try {
            // state carries the pair cursor ICustomTabsCallbackStub and the current pair's two
            // chars, and its other fields are read below as indices into the char table.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = keys;
            Throwable failure;
            decode: {
                // When keys is set, every entry goes through a reflectively fetched
                // int-to-Character method into a fresh table. The parity of opIndexA + 31 picks
                // the start: opIndexA 0 gives 31, which is odd, so start is 0; an even sum starts
                // at 1 and leaves entry 0 as the zero char.
                if (table != null) {
                    int next = opIndexA + 31;
                    opIndexB = next % 128;
                    int tableLength;
                    char[] decodedTable;
                    int start;
                    if (next % 2 == 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        start = 1;
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        start = 0;
                    }
                    for (int index = start; index < tableLength; index++) {
                        int step = opIndexA + 9;
                        opIndexB = step % 128;
                        char encodedChar = table[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encodedChar};
                            // The method is looked up by id first and is only built from the
                            // arguments below when that lookup returns null; for example,
                            // Color.alpha(0) is 0, giving an offset of 41.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int lookupOffset = 41 - Color.alpha(0);
                                int lookupLength = 1218 - TextUtils.getCapsMode("", 0, 0);
                                char lookupKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                                byte nameSeed = (byte) emptyBytes.length;
                                byte nameShift = (byte) (nameSeed - 4);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey,
                                        1453215924, false, decodeConstant(nameSeed, nameShift, (byte) nameShift),
                                        new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[index] = decodedChar;
                    }
                    table = decodedTable;
                }
                // keyChar goes through the same char method, and the result, width, is the row
                // length that turns two indices into one table position as row * width + column.
                char key = keyChar;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int lookupOffset = Color.red(0) + 41;
                        int lookupLength = 1218 - (android.os.Process.myPid() >> 22);
                        char lookupKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        byte nameSeed = (byte) emptyBytes.length;
                        byte nameShift = (byte) (nameSeed - 4);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey,
                                1453215924, false, decodeConstant(nameSeed, nameShift, (byte) nameShift),
                                new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // For an odd length the last char takes only the shift, leaving an even count for
                // the pair loop. For example, length 5 gives pairLength 4, result[4] = encoded[4]
                // - shift, and pairs (0,1) and (2,3). A length of 1, as deviceName passes when the
                // zoom timeout is positive, skips the pair loop.
                char[] result = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    result[pairLength] = (char) (encoded[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.ICustomTabsCallbackStub = 0;
                    while (state.ICustomTabsCallbackStub < pairLength) {
                        state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1];
                        // A pair of identical chars bypasses the table and is only shifted.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            result[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - shift);
                            result[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - shift);
                        } else {
                            int column;
                            try {
                                // The int result of this reflective call is compared with
                                // state.ICustomTabsService to pick one of three table mappings for
                                // the pair.
                                Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                        (int) width, state, state, (int) width, state};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    int lookupOffset = 22 - TextUtils.indexOf("", '0');
                                    int lookupLength = 1926 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    char lookupKey = (char) (4345 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    byte nameSeed = (byte) 1;
                                    byte nameShift = (byte) (nameSeed - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength,
                                            lookupKey, -1009003530, false,
                                            decodeConstant(nameSeed, nameShift, (byte) nameShift),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // On a match, the first char's table index comes from a second
                            // reflective call and the second char's from ArtificialStackFrames *
                            // width + ICustomTabsService.
                            if (column == state.ICustomTabsService) {
                                int mappedIndex;
                                try {
                                    Object[] args = {state, state, (int) width, (int) width, state, state,
                                            (int) width, (int) width, state, (int) width, state};
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int lookupOffset = 68
                                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                        int lookupLength = 1150 - Color.blue(0);
                                        char lookupKey = (char) (41096
                                                - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        byte nameSeed = (byte) 0;
                                        byte nameShift = (byte) nameSeed;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength,
                                                lookupKey, -423821741, false,
                                                decodeConstant(nameSeed, nameShift, (byte) nameShift),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    mappedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int second = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                result[state.ICustomTabsCallbackStub] = table[mappedIndex];
                                result[state.ICustomTabsCallbackStub + 1] = table[second];
                            } else if (state.a == state.ArtificialStackFrames) {
                                // When state.a equals ArtificialStackFrames, both column fields
                                // move one left with wraparound: with width 5, column 0 becomes (0
                                // + 5 - 1) % 5 = 4 and column 3 becomes 2.
                                int step = opIndexB + 59;
                                opIndexA = step % 128;
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width
                                        - 1) % width;
                                state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                                int first = state.a * width + state.ICustomTabsCallbackStubProxy;
                                int second = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                result[state.ICustomTabsCallbackStub] = table[first];
                                result[state.ICustomTabsCallbackStub + 1] = table[second];
                            } else {
                                int first = state.a * width + state.ICustomTabsService;
                                int second = state.ArtificialStackFrames * width
                                        + state.ICustomTabsCallbackStubProxy;
                                result[state.ICustomTabsCallbackStub] = table[first];
                                result[state.ICustomTabsCallbackStub + 1] = table[second];
                            }
                        }
                        // The cursor moves by two per pair, so it stays even and never reaches the
                        // odd tail set before the loop.
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                // The XOR runs over the whole result after mapping, the odd tail included, so
                // every char is mapped or shifted first and masked last.
                for (int index = 0; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // This point is only reached by breaking out of decode after a failed reflective step.
            // The cause is preferred because Method.invoke wraps exceptions thrown by the target
            // in InvocationTargetException.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // prefixes the model with the manufacturer unless it already starts with it
    private static String deviceName() {
        // The comparison ignores case. With MANUFACTURER "Maker", MODEL "maker X1" is returned as
        // is, while MODEL "X1" becomes "Maker", then the decoded text, then "X1".
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            int next = counterB + 13;
            counterA = next % 128;
            return model;
        }
        StringBuilder builder = new StringBuilder().append(manufacturer);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the zoom controls timeout sets the decoded length: a positive timeout gives
        // 1 and zero gives 0.
        int length = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        byte shift = (byte) (android.os.Process.getGidForName("") + 34);
        char[] encoded = {'\u35db'};
        Object[] out = new Object[1];
        decrypt(length, shift, encoded, out);
        // Only the first element of out is read, and the decoded text is interned before it is
        // placed between manufacturer and model.
        String name = builder.append(((String) out[0]).intern()).append(model).toString();
        // This is the same counter step as the other branch but with 5, writing counterA from
        // counterB: counterB 1 gives 6.
        int next = counterB + 5;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 24 / 0;
        }
        return name;
    }

    private static final int xorKey = 78;
    /**
     * opIndexA and opIndexB are advanced inside decrypt, and opIndexA feeds the parity test on the
     * table start index.
     */
    private static int opIndexA = 0;
    private static int opIndexB = 1;
    /**
     * buildUserAgent and deviceName write counterA and counterB in turn, each from the other,
     * modulo 128.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Its length seeds the name arguments in decrypt, and it is the byte source that
     * decodeConstant steps through.
     */
    private static final byte[] emptyBytes = new byte[]{};
    /**
     * keys is the char table that decrypt maps entry by entry before indexing; keyChar is mapped
     * the same way to get the table width.
     */
    private static char[] keys = { 64112};
    private static char keyChar = 53195;

    /**
     * Builds a string of 1 - 2 * strLen bytes. The first byte is 121 - 2 * len, and each later
     * byte adds the next emptyBytes entry, read from position 4 - 4 * lenOffset onward. With
     * strLen 0 the length is 1, so the loop returns after writing one byte and never reads the
     * array.
     */
    private static String decodeConstant(short len, short lenOffset, short strLen) {
        int index = 3 - lenOffset * 4;
        int value = 121 - len * 2;
        byte[] bytes = emptyBytes;
        int outLength = 1 - strLen * 2;
        byte[] decoded = new byte[outLength];
        int pos;
        if (bytes == null) {
            value = outLength + value;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            decoded[pos] = (byte) value;
            if (nextPos == outLength) {
                // The hibyte form of the String constructor puts 0 in each char's high byte, so
                // every char is the byte's value taken as 0 to 255.
                return new String(decoded, 0);
            }
            index++;
            value += bytes[index];
            pos = nextPos;
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked ones included, is thrown
     * without being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...), so the compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
