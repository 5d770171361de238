/*
 * Holds a pair of float scale factors, x and y, that default to 1 and 1, with getters, a setter,
 * an identity test and a text form. Most accessors also rewrite the shared static counters
 * readIndex and writeIndex with modular arithmetic. toString joins x and y around a separator
 * string that decodeString builds. decodeString unpacks a char array with CipherState, then
 * transforms each character after the first four through two methods that it looks up in
 * MethodCache and invokes reflectively. Errors from those calls surface unchecked through rethrow.
 */
package com.airbnb.lottie.value;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import java.lang.reflect.Method;

import internal.CipherState;
import internal.MethodCache;

public class ScaleXY {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int decodeWriteIndex;
    private static int decodeReadIndex;
    private static int writeIndex;
    private static int readIndex;
    /**
     * Mixed with a constant before unpacking, and also passed as the third argument to the
     * per-character method.
     */
    private static long cipherKey;
    private float x;
    private float y;

    static {
        NAME_SEED = 199;
        decodeWriteIndex = 0;
        decodeReadIndex = 1;
        writeIndex = 0;
        readIndex = 1;
        cipherKey = -2105721348121852878L;
    }

    /**
     * Stores both factors as given, with no range check, so zero or negative scales are kept.
     */
    public ScaleXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Defaults to 1 and 1, the same values that isIdentity compares against.
     */
    public ScaleXY() {
        this(1.0f, 1.0f);
    }

    public final float getX() {
        int i = 2 % 2;
        // Worked example: with readIndex at 1, writeIndex becomes (1 + 119) % 128 = 120.
        int counter = readIndex;
        int i2 = counter + 119;
        writeIndex = i2 % 128;
        int i3 = i2 % 2;
        float value = this.x;
        int i4 = counter + 93;
        writeIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final float getY() {
        int i = 2 % 2;
        int counter = readIndex;
        int i2 = counter + 39;
        writeIndex = i2 % 128;
        int i3 = i2 % 2;
        float value = this.y;
        int i4 = counter + 117;
        writeIndex = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    public final void set(float x, float y) {
        int i = 2 % 2;
        int i2 = readIndex + 85;
        writeIndex = i2 % 128;
        if (i2 % 2 != 0) {
            this.x = x;
            this.y = y;
            int i3 = 72 / 0;
        } else {
            this.x = x;
            this.y = y;
        }
    }

    public final boolean isIdentity() {
        int i = 2 % 2;
        int counter = readIndex;
        int i2 = counter + 89;
        writeIndex = i2 % 128;
        int i3 = i2 % 2;
        // The comparison is exact, so a factor of 1.0000001f does not count as identity.
        if (this.x == 1.0f && this.y == 1.0f) {
            counter += 113;
            writeIndex = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getX());
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        // decodeString returns its result through result[0] rather than a return value, which is
        // why a one-slot array is passed.
        decodeString(offsetAfter, encoded, result);
        // Interning makes equal separator strings share one instance.
        String str = builder.append(((String) result[0]).intern()).append(getY()).toString();
        int i2 = writeIndex + 89;
        readIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 30 / 0;
        }
        return str;
    }

    // Decodes the given characters into out[0]; each character step is done by a reflectively resolved method.
    private static void decodeString(int seed, char[] encoded, Object[] out) {
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            // The first four unpacked chars act as a header. Decoding starts at index 4, and the
            // header is dropped from the output.
            char[] chars = CipherState.unpack(cipherKey ^ 0x2d7ad3d184ac39ceL, encoded, seed);
            state.index = 4;
            while (state.index < chars.length) {
                int i2 = decodeReadIndex + 87;
                decodeWriteIndex = i2 % 128;
                int i3 = i2 % 2;
                state.offset = state.index - 4;
                int position = state.index;
                // Each character is XORed with one of the four header chars, chosen by index % 4.
                // For example, index 6 uses chars[2].
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = cipherKey;
                Throwable failure;
                decode: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The method is looked up by a numeric id, and it is resolved only when
                        // the cache has no entry for that id.
                        Object method = MethodCache.get(533475008);
                        if (method == null) {
                            int i4 = KeyEvent.normalizeMetaState(0) + 22;
                            char c = (char) Color.red(0);
                            int i5 = TextUtils.indexOf("", '0') + 1953;
                            byte b = NAME_BYTES[1];
                            byte negated = (byte) -b;
                            method = MethodCache.resolve(i4, c, i5, -1974906827, false,
                                    nameFor((byte) (b - 1), negated, (byte) (negated + 1)),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The reflective call returns a boxed Character, which replaces the
                        // character at the position being decoded.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    chars[position] = charValue;
                    try {
                        // The loop never increments state.index itself. The first method receives
                        // only primitives, so this call is the only step given state and therefore
                        // the only way the loop can advance.
                        Object[] args = {state, state};
                        Object method = MethodCache.get(1815059025);
                        if (method == null) {
                            int i4 = 29 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                            int i5 = Drawable.resolveOpacity(0, 0) + 1529;
                            byte b = NAME_BYTES[1];
                            method = MethodCache.resolve(i4, c, i5, -106240860, false,
                                    nameFor((byte) (b - 1), (byte) -b, (byte) b), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reflective calls wrap the callee's exception, so the cause is thrown in
                // preference to the wrapper when one exists.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The four header chars are skipped, so the output has chars.length - 4 characters.
            String str = new String(chars, 4, chars.length - 4);
            int i6 = decodeWriteIndex + 61;
            decodeReadIndex = i6 % 128;
            int i7 = i6 % 2;
            out[0] = str;
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword here only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Builds a member name from NAME_BYTES.
    private static String nameFor(byte lengthSeed, short indexSeed, byte valueSeed) {
        byte[] source = NAME_BYTES;
        // The first byte is 106 - 2 * valueSeed. Each later byte is the previous byte minus the
        // next entry of source.
        int value = 106 - valueSeed * 2;
        int index = indexSeed + 4;
        // Worked example: a lengthSeed of 1 gives a 4-byte name.
        int length = lengthSeed * 3 + 1;
        byte[] result = new byte[length];
        int written;
        if (source == null) {
            written = 0;
            value = -index + length;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            result[written] = (byte) value;
            index++;
            if (next == length) {
                // The hibyte constructor with 0 maps each byte to the char (b & 0xff).
                return new String(result, 0);
            }
            byte delta = source[index];
            written = next;
            value = -delta + value;
        }
    }

    /**
     * Because of erasure, T is unchecked at runtime, so any Throwable, including a checked one,
     * propagates without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
