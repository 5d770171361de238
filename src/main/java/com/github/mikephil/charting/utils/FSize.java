/*
 * Holds an immutable width and height pair of floats with value equality, an XOR-based hash and a
 * text form of width, a separator and height. toString gets the separator from decodeString, which
 * turns a char array into a String through two methods resolved reflectively via
 * MediaBrowserCompat and hands it back in a one-slot result array. decodeText builds the name
 * argument for one of those lookups from stringTable. The static ints stateA to stateD are stepped
 * modulo 128 inside the methods and shared by every instance.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class FSize {

    private static final byte[] stringTable = {
    };

    private static final int xorSeed = 0xcc;
    /**
     * Step counters kept in 0..127 after each update. Their parity selects branches in equals and
     * hashCode.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 0;
    private static int stateD = 1;
    /**
     * Mixed with a fixed constant and XORed into every value decodeString produces.
     */
    private static long xorKey = -6314039015879894127L;
    public final float height;
    public final float width;

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns false for null or a non-FSize and true for the same instance. Otherwise both floats
     * must compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        int zero = 2 % 2;
        int state = stateD;
        int step = state + 9;
        int next = step % 128;
        stateC = next;
        int stepParity = step % 2;
        if (obj == null) {
            next += 121;
            stateD = next % 128;
            int nextParity = next % 2;
            return false;
        } else if (this == obj) {
            next += 91;
            stateD = next % 128;
            int nextParity = next % 2;
            return true;
        } else if (!(obj instanceof FSize)) {
            return false;
        } else {
            FSize fSize = (FSize) obj;
            // Uses float comparison, so 0.0f and -0.0f match, while a NaN field in another
            // instance never matches.
            if (width != fSize.width || height != fSize.height) {
                return false;
            }
            state += 31;
            int updated = stateC = state % 128;
            int updatedParity = state % 2;
            int last = updated + 113;
            stateD = last % 128;
            // An even value ends in throw null, a NullPointerException, instead of returning true.
            if (last % 2 == 0) {
                throw null;
            }
            return true;
        }
    }

    /**
     * Builds width, then the decoded separator, then height. The separator is interned before it
     * is appended.
     */
    @Override
    public final String toString() {
        int zero = 2 % 2;
        StringBuilder append = new StringBuilder().append(width);
        char[] chars = {'\u50e9'};
        Object[] result = new Object[1];
        // With an unspecified measure spec, View.resolveSize(0, 0) returns 0, so the key is a
        // fixed constant.
        decodeString(49957 + View.resolveSize(0, 0), chars, result);
        String sb = append.append(((String) result[0]).intern()).append(height).toString();
        int step = stateC + 13;
        stateD = step % 128;
        int stepParity = step % 2;
        return sb;
    }

    /**
     * XORs the raw bit patterns of the two floats, so FSize(1, 2) and FSize(2, 1) get the same
     * hash.
     */
    @Override
    public final int hashCode() {
        int zero = 2 % 2;
        int step = stateD + 17;
        stateC = step % 128;
        int stepParity = step % 2;
        int hashCode = Float.floatToIntBits(width);
        int combined = Float.floatToIntBits(height) ^ hashCode;
        int next = stateD + 73;
        stateC = next % 128;
        // An odd step ends in a NullPointerException from the null dereference rather than
        // returning the hash.
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return combined;
    }

    // Decodes an obfuscated string through helper methods that are looked up reflectively.
    private static void decodeString(int key, char[] chars, Object[] result) {
        // cipherState carries the key and the loop position a. Neither loop advances a itself, so
        // the second reflective call in each pass has to move it forward for the loop to end.
        try {
            int zero = 2 % 2;
            RemoteActionCompatParcelizer cipherState = new RemoteActionCompatParcelizer();
            cipherState.ArtificialStackFrames = key;
            int length = chars.length;
            long[] values = new long[length];
            cipherState.a = 0;
            while (cipherState.a < chars.length) {
                int step = stateA + 113;
                stateB = step % 128;
                int stepParity = step % 2;
                int index = cipherState.a;
                char c = chars[cipherState.a];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = cipherState;
                    args[1] = cipherState;
                    args[0] = (int) c;
                    // Looks up the per-char method by id. When that gives null, it is resolved
                    // from the offset, size, char, id and parameter types shown: an int and two
                    // objects, returning a Long.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        int lookupOffset = TextUtils.getTrimmedLength("") + 37;
                        int lookupSize = Color.blue(0) + 283;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupSize,
                                (char) (1
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps a failure in InvocationTargetException. The cause is
                    // rethrown so callers see the target's own exception, and the wrapper is
                    // rethrown only when it has no cause.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // Each result is XORed with xorKey mixed with a fixed constant before it is stored
                // at its index.
                values[index] = value ^ (xorKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {cipherState, cipherState};
                    // Looked up the same way but with two object parameters, and called only for
                    // its effect on cipherState.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int lookupOffset = 20 - ImageFormat.getBitsPerPixel(0);
                        int lookupSize = 660 - View.resolveSize(0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char lookupChar = (char) (23601
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        byte b = (byte) 0;
                        byte copy = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupSize, lookupChar, -930504990, false,
                                decodeText(b, copy, (byte) copy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            // The second pass narrows each long to a char, keeping only its low 16 bits.
            char[] decoded = new char[length];
            cipherState.a = 0;
            while (cipherState.a < chars.length) {
                int step = stateA + 85;
                stateB = step % 128;
                int stepParity = step % 2;
                decoded[cipherState.a] = (char) (int) values[cipherState.a];
                try {
                    Object[] args = {cipherState, cipherState};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int lookupOffset = 22 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        int lookupSize = 660 - Color.argb(0, 0, 0, 0);
                        char lookupChar = (char) (23601 - Gravity.getAbsoluteGravity(0, 0));
                        byte b = (byte) 0;
                        byte copy = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupSize, lookupChar, -930504990, false,
                                decodeText(b, copy, (byte) copy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                int next = stateB + 63;
                stateA = next % 128;
                int nextParity = next % 2;
            }
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only satisfies the compiler, and checked
            // throwables escape without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes size bytes, where size is 1 - 3 * sizeKey. The first byte is the start value, and
     * each later byte adds the next stringTable entry from position onward. When size is 1 the
     * loop returns after one byte without reading the table. A size of 0 fails with
     * ArrayIndexOutOfBoundsException on the first write, and a negative size fails with
     * NegativeArraySizeException. String(byte[], int) uses its second argument as the high byte of
     * every char.
     */
    private static String decodeText(int sizeKey, short valueKey, int offsetKey) {
        int size = 1 - (sizeKey * 3);
        byte[] table = stringTable;
        int position = 4 - (offsetKey * 4);
        int value = (valueKey * 3) + 100;
        byte[] out = new byte[size];
        int written;
        // With no table, the start value becomes size + position and position moves one ahead. Any
        // further byte would then read from the null table.
        if (table == null) {
            value = size + position;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int nextWritten = written + 1;
            out[written] = (byte) value;
            if (nextWritten == size) {
                return new String(out, 0);
            }
            value += table[position];
            position++;
            written = nextWritten;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
