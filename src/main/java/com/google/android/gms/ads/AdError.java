/*
 * Holds an ad error as a code, message, domain and optional cause, and turns it into a zze record,
 * a JSON object or indented JSON text. toZze copies only the immediate cause as a parent record,
 * while toJson follows the whole cause chain recursively and, at the end of the chain, stores a
 * string produced by decodeString under "Cause". decodeString and decodeName rebuild strings from
 * the static key and table fields, using helper methods fetched from MethodCache and invoked by
 * reflection. The static counters branchState, branchSeed, loopState and loopSeed are shared
 * mutable state that the accessors, the conversions and decodeString each advance modulo 128.
 */
package com.google.android.gms.ads;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.internal.client.zze;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.MethodCache;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError {
    /**
     * Table that decodeString reads when encodedBytes is null; each entry is XORed with the long
     * constant and truncated to a short before use.
     */
    private static short[] encodedShorts;
    /**
     * Difference table for decodeName: each output byte is the previous byte plus the next entry
     * here.
     */
    private static final byte[] nameBytes = {};
    /**
     * Masked with 0xb or 0xa to derive decodeName arguments, e.g. 247 & 0xb = 3, minus 3 gives 0,
     * and 247 & 0xa = 2, minus 2 gives 0.
     */
    private static final int nameSeed;
    /**
     * loopState and loopSeed feed each other inside decodeString; every update takes the sum
     * modulo 128, so with non-negative starts both stay in 0..127.
     */
    private static int loopState;
    private static int loopSeed;
    /**
     * branchState and branchSeed are the same kind of pair, advanced by the accessors and
     * conversions.
     */
    private static int branchState;
    private static int branchSeed;
    /**
     * These three keys are XORed with the long constant and truncated to int to give index, length
     * and character adjustments; indexKey and charKey are also passed raw to reflective helpers.
     */
    private static int indexKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * When non-null, decodeString reads bytes from here instead of encodedShorts; it is
     * initialised to an empty, non-null array.
     */
    private static byte[] encodedBytes;
    private final int code;
    private final String message;
    private final String domain;
    /**
     * Next error in the chain, or null at its end; toJson recurses through it.
     */
    private final AdError cause;

    static {
        nameSeed = 247;
        loopState = 0;
        loopSeed = 1;
        branchState = 0;
        branchSeed = 1;
        indexKey = -425091242;
        lengthKey = 200541886;
        charKey = -898168427;
        encodedBytes = new byte[]{};
    }

    /**
     * Same as the four-argument constructor with a null cause.
     */
    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    /**
     * Only one level of cause survives: the parent record gets a null parent of its own. Example:
     * with branchSeed 1, step 34 sets branchState to 34, and a null cause then sets branchSeed to
     * (34 + 81) % 128 = 115.
     */
    public final zze toZze() {
        int step = branchSeed + 33;
        int next = step % 128;
        branchState = next;
        AdError e = cause;
        zze parent;
        if (e == null) {
            next += 81;
            branchSeed = next % 128;
            parent = null;
        } else {
            // The cause's own cause is not carried over.
            parent = new zze(e.code, e.message, e.domain, null, null);
        }
        return new zze(code, message, domain, parent, null);
    }

    /**
     * Fills "Code", "Message" and "Domain", then "Cause" as either a nested object from the
     * cause's toJson or, when there is no cause, a decoded string; nesting depth equals the chain
     * length.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("Code", code);
        object.put("Message", message);
        object.put("Domain", domain);
        AdError e = cause;
        if (e == null) {
            int step = branchSeed + 13;
            branchState = step % 128;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The key is 1 minus the sign of the CPU time, so a positive CPU time gives 0 and a
            // zero time gives 1.
            byte xorKey = (byte) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            // Shifting right by 8 yields 0 for any slop under 256, leaving the start at 312632943.
            int start = 312632943 + (ViewConfiguration.getWindowTouchSlop() >> 8);
            short addend = (short) (-3 - KeyEvent.normalizeMetaState(0));
            int seed = 1048375580 - TextUtils.indexOf("", "", 0);
            // A scroll bar size under 256 shifts to 0, giving -122.
            int lengthSeed = (ViewConfiguration.getScrollBarSize() >> 8) - 122;
            Object[] out = new Object[1];
            // The decoded text comes back through out[0] and is interned before being stored.
            decodeString(xorKey, start, addend, seed, lengthSeed, out);
            object.put("Cause", ((String) out[0]).intern());
            int next = branchState + 93;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                int trap = 77 / 0;
            }
            return object;
        }
        // Recursion here is what makes the JSON cover the full chain, unlike toZze.
        object.put("Cause", e.toJson());
        return object;
    }

    @Override
    public String toString() {
        // A JSONException from toJson anywhere in the chain produces the fixed fallback text
        // instead of propagating.
        int step = branchState + 115;
        branchSeed = step % 128;
        String text;
        try {
            if (step % 2 == 0) {
                toJson();
                throw null;
            }
            // Pretty-prints with an indent of two spaces per level.
            text = JSONObjectInstrumentation.toString(toJson(), 2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
        int next = branchState + 81;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 10 / 0;
        }
        return text;
    }

    // Rebuilds an encoded string from the key tables through reflectively resolved helpers; result goes to out[0].
    private static void decodeString(byte xorKey, int start, short addend, int seed, int lengthSeed, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // The length helper receives lengthSeed and this key; a result of -1 sends decoding
            // through the tables below.
            int lengthKeyValue = lengthKey;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    // Helpers are looked up by numeric id; on a miss, MethodCache.load builds one
                    // from a decodeName result and the listed parameter types. The same id is used
                    // again for the position lookup later.
                    Object method = MethodCache.get(-1843677316);
                    if (method == null) {
                        int nameLength = 41 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int nameOffset = ExpandableListView.getPackedPositionChild(0L) + 1219;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char nameChar = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        byte first = (byte) (nameSeed & 0xb);
                        byte second = (byte) (first - 3);
                        method = MethodCache.load(nameLength, nameOffset, nameChar, 1993533228, false,
                                decodeName(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int fromBytes;
                // fromBytes becomes 1 only when length is -1 and the advanced loop counter is
                // even, e.g. loopSeed 1 gives step 34 and selects the table path.
                if (length == -1) {
                    int step = loopSeed + 33;
                    loopState = step % 128;
                    if (step % 2 == 0) {
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                } else {
                    fromBytes = 0;
                }
                if (fromBytes != 0) {
                    // Each byte is mapped through a single-int helper into a local copy;
                    // encodedBytes itself is not changed.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] mapped = new byte[count];
                        for (int index = 0; index < count; index++) {
                            int step = loopSeed + 85;
                            loopState = step % 128;
                            byte value = bytes[index];
                            byte mappedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.get(821933093);
                                if (method == null) {
                                    int nameLength = 34 - TextUtils.getOffsetBefore("", 0);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int nameOffset = 1983 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                    char nameChar = (char) (8567 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte first = (byte) (nameSeed & 0xa);
                                    byte second = (byte) (first - 2);
                                    method = MethodCache.load(nameLength, nameOffset, nameChar, -734731147, false,
                                            decodeName(first, second, (byte) second), new Class[]{int.class});
                                }
                                mappedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            mapped[index] = mappedValue;
                        }
                        bytes = mapped;
                    }
                    // The position comes from the same two-int helper, fed with start and
                    // indexKey; the table byte at that position plus the adjusted lengthKey, cast
                    // to byte, gives a length in -128..127.
                    if (bytes != null) {
                        int step = loopSeed + 101;
                        loopState = step % 128;
                        byte[] source = encodedBytes;
                        int indexKeyValue = indexKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKeyValue;
                            args[0] = start;
                            Object method = MethodCache.get(-1843677316);
                            if (method == null) {
                                int nameLength = Color.blue(0) + 41;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int nameOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1217;
                                char nameChar = (char) (-1 - android.os.Process.getGidForName(""));
                                byte first = (byte) (nameSeed & 0xb);
                                byte second = (byte) (first - 3);
                                method = MethodCache.load(nameLength, nameOffset, nameChar, 1993533228, false,
                                        decodeName(first, second, (byte) second), new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Without bytes, the length comes from encodedShorts at start plus the
                        // adjusted indexKey, cast to short.
                        length = (short) ((short) (int) (encodedShorts[start
                                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                        int step = loopState + 15;
                        loopSeed = step % 128;
                    }
                }
                // A length of zero or less leaves the builder empty, so out[0] becomes an empty
                // string.
                if (length > 0) {
                    // Indexing starts at the far end of the segment because the loop below reads
                    // backwards with state.index--.
                    int index = start + length - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L);
                    int extra;
                    if (fromBytes != 0) {
                        int step = loopState + 121;
                        loopSeed = step % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    // The byte path starts one slot further than the short path.
                    state.index = index + extra;
                    int charKeyValue = charKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKeyValue;
                        args[1] = seed;
                        args[0] = state;
                        // This helper takes the state, seed, charKey and builder; its result is
                        // cast to StringBuilder and state.current is appended to it as the first
                        // character.
                        Object method = MethodCache.get(1530849184);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int nameLength = 21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int nameOffset = 2043 - Color.blue(0);
                            char nameChar = (char) (12290 - (android.os.Process.myTid() >> 22));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MethodCache.load(nameLength, nameOffset, nameChar, -1074284560, false,
                                    decodeName(first, second, (byte) second),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    // The XORed copy is used only to test for null; the loop re-reads encodedBytes
                    // and XORs each entry itself.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = loopState + 79;
                        loopSeed = step % 128;
                        int count = bytes.length;
                        byte[] mapped = new byte[count];
                        for (int i = 0; i < count; i++) {
                            mapped[i] = (byte) (int) (bytes[i] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = mapped;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    state.position = 1;
                    // Characters are delta-encoded: each is the previous char plus ((entry +
                    // addend) ^ xorKey). For example, previous 65 with entry + addend = 2 and
                    // xorKey 0 gives 67. The loop adds length - 1 characters after the first.
                    while (state.position < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((byte) (value + addend) ^ xorKey));
                            int step = loopSeed + 67;
                            loopState = step % 128;
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (value + addend) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // When the failure has a cause, such as the target exception that Method.invoke wraps,
            // that cause is thrown in its place.
            Throwable inner = failure.getCause();
            if (inner != null) {
                throw inner;
            }
            throw failure;
        } catch (Throwable t) {
            // Every throwable, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(t);
        }
    }

    public final String getMessage() {
        // Both counter updates compute the same value, because base + 89 equals step.
        int base = branchState;
        int step = base + 89;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String value = message;
        base += 89;
        branchSeed = base % 128;
        if (base % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final String getDomain() {
        // Reads branchSeed and writes branchState, the reverse of getMessage.
        int step = branchSeed + 29;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return domain;
    }

    public final int getCode() {
        // Advances branchSeed first, then branchState from it.
        int step = branchState + 109;
        int next = step % 128;
        branchSeed = next;
        if (step % 2 == 0) {
            throw null;
        }
        int value = code;
        next += 79;
        branchState = next % 128;
        return value;
    }

    // Builds the name of a reflectively resolved helper from the name table.
    private static String decodeName(int offset, byte start, byte count) {
        // Output length is count * 3 + 1, so a count of 0 yields one byte.
        int length = count * 3 + 1;
        int value = 111 - offset;
        byte[] source = nameBytes;
        int index = 4 - start * 3;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            // With no table, the first index is folded into the starting value and skipped.
            value += index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // The hibyte constructor with 0 maps each byte b to the char b & 0xff.
                return new String(result, 0);
            }
            // Running sum: each byte adds the next table entry to the previous value, wrapping
            // when cast to byte.
            value = source[index] + value;
            index++;
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does no checking and a checked throwable passes
        // through undeclared; the RuntimeException return type only lets callers write "throw
        // rethrow(t)", and the method never returns normally.
        throw (T) thrown;
    }
}
