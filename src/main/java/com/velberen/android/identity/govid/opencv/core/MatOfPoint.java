/*
 * Builds a Mat of integer point coordinates. The Point constructor shapes the Mat by point count,
 * then flattens each point into an x,y pair of ints. The Mat constructor wraps an existing Mat and
 * throws with a decoded message when a(4) is negative. Messages and reflected method names come
 * from two decodeString overloads driven by cipherKey, nameBytes and nameSeed. The static counter
 * and stateField are shared by all instances and stepped mod 128; their parity picks the channel
 * count and other branches.
 */
package com.velberen.android.identity.govid.opencv.core;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import runtime.CharDecoder;

public class MatOfPoint extends Mat {
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * decodeCounter and decodeState are stepped only by the char-array decodeString; counter and
     * stateField only by the instance code.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int counter;
    private static int stateField;
    /**
     * XORed with a fixed constant before CharDecoder.decode, and passed unchanged as the third
     * argument of each per-character reflected call.
     */
    private static long cipherKey;

    // Decodes an encrypted string and stores it in result[0].
    private static void decodeString(int offset, char[] encoded, Object[] result) {
        // Any failure, including checked exceptions from reflection, is rethrown unchanged through
        // sneakyThrow.
        try {
            int zero = 2 % 2;
            CharDecoder decoder = new CharDecoder();
            char[] chars = CharDecoder.decode(cipherKey ^ 0xfd7ea5f3076c89feL, encoded, offset);
            // The first four decoded chars act as a key block: work starts at index 4, and those
            // four are dropped from the result.
            decoder.position = 4;
            // No other statement in this loop changes position, so the loop depends on the second
            // reflected call, which receives decoder, to move it forward.
            while (decoder.position < chars.length) {
                int step = decodeCounter + 7;
                decodeState = step % 128;
                int parity = step % 2;
                decoder.offset = decoder.position - 4;
                int target = decoder.position;
                // Each char is XORed with the key-block char at position mod 4, then passed with
                // offset (position - 4) and cipherKey to the reflected three-long method; its
                // Character result replaces the char.
                long mixed = chars[decoder.position] ^ chars[decoder.position % 4];
                long shift = decoder.offset;
                long key = cipherKey;
                char charValue;
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = key;
                    callArgs[1] = shift;
                    callArgs[0] = mixed;
                    // The lookup by id is tried first; only on null is the method resolved from
                    // the lookup arguments and a name built by the short-argument decodeString.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                    if (method == null) {
                        int lookupSize = Color.alpha(0) + 25;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int lookupStart = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1833;
                        char lookupChar = (char) (38002 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte seedByte = (byte) (nameSeed - 3);
                        byte nameByte = nameBytes[0];
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize, lookupStart, lookupChar, 1668763518, false,
                                decodeString(seedByte, nameByte, (byte) nameByte), new Class[]{long.class, long.class, long.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    // Reflection wraps the target's exception, so the cause is rethrown when
                    // present to surface the underlying error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[target] = charValue;
                try {
                    Object[] callArgs = {decoder, decoder};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int lookupSize = 32 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int lookupStart = (ViewConfiguration.getJumpTapTimeout() >> 16) + 436;
                        char lookupChar = (char) (31774 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte seedByte = (byte) (nameSeed - 3);
                        byte nameByte = nameBytes[0];
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize, lookupStart, lookupChar, -2022676224, false,
                                decodeString(seedByte, nameByte, (byte) (nameByte + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String decoded = new String(chars, 4, chars.length - 4);
            int step = decodeState + 11;
            decodeCounter = step % 128;
            int parity = step % 2;
            result[0] = decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starting from 120 - 2*base, each byte is the previous one minus the next nameBytes entry,
     * with reads starting at start + 6. The output holds 1 - 2*count bytes, so count must be zero
     * or negative for a valid size, and the loop stops once position reaches -2*count.
     */
    private static String decodeString(short start, short count, int base) {
        int doubled = count * 2;
        byte[] source = nameBytes;
        int index = start + 5;
        int value = 120 - base * 2;
        byte[] output = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        if (source == null) {
            position = -1;
            value = -index + last;
        }
        while (true) {
            position++;
            output[position] = (byte) value;
            index++;
            if (position == last) {
                // The hibyte-0 String constructor maps each byte to the char with its unsigned
                // value.
                return new String(output, 0);
            }
            value = -source[index] + value;
        }
    }

    public MatOfPoint() {
    }

    /**
     * From the initial stateField of 1, next is 82, which is even, so the Mat gets depth 4 with
     * two channels, one x,y pair per row; an odd next picks five channels.
     */
    private void assignCount(int count) {
        int zero = 2 % 2;
        if (count > 0) {
            int next = stateField + 81;
            counter = next % 128;
            super.ICustomTabsCallbackStub(count,
                    next % 2 != 0 ? CvType.makeType(4, 5) : CvType.makeType(4, 2));
        }
        // counter + 15 goes to stateField; after 82 this gives 97.
        int after = counter + 15;
        stateField = after % 128;
        if (after % 2 == 0) {
            int crash = 14 / 0;
        }
    }

    private void assignPoints(Point... points) {
        int zero = 2 % 2;
        int next = stateField + 33;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // A null or empty array skips shaping and filling.
        if (points != null && points.length != 0) {
            int length = points.length;
            // Shapes the Mat by point count first, which also moves stateField before the step
            // below reads it.
            assignCount(length);
            // Two ints per point: x at index 2i, y at 2i+1.
            int[] coordinates = new int[length << 1];
            int step = stateField + 23;
            counter = step % 128;
            int parity = step % 2;
            for (int index = 0; index < length; index++) {
                Point point = points[index];
                int slot = index << 1;
                // The casts truncate toward zero, so 2.9 stores 2 and -2.9 stores -2.
                coordinates[slot] = (int) point.x;
                coordinates[slot + 1] = (int) point.y;
            }
            ICustomTabsCallbackStub(coordinates);
        }
    }

    public MatOfPoint(Mat mat) {
        // Wraps the source Mat over all of its rows via Range.all().
        super(mat, Range.all());
        // A non-empty Mat is rejected when a(4) returns a negative value; the message comes from
        // decodeString and is interned before the throw.
        if (!empty() && a(4) < 0) {
            int offset = -TextUtils.indexOf("", '0', 0, 0);
            char[] encoded = {};
            Object[] result = new Object[1];
            decodeString(offset, encoded, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message);
        }
        // Reached only when the Mat is accepted; stateField becomes counter + 63, reduced mod 128.
        int next = counter + 63;
        stateField = next % 128;
        int parity = next % 2;
    }

    public MatOfPoint(Point... points) {
        // Shaping and filling happen in assignPoints; the no-argument constructor does neither.
        assignPoints(points);
    }

    /**
     * Casting to the inferred type parameter lets a checked Throwable be thrown without a throws
     * clause, and the declared return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // nameSeed - 3 gives the start value passed to the short-argument decodeString from both
        // reflection lookups.
        nameSeed = 2;
        decodeCounter = 0;
        decodeState = 1;
        counter = 0;
        stateField = 1;
        cipherKey = 499085764336394899L;
    }
}
