/*
 * Copies pixel data between an OpenCV Mat and an Android Bitmap through two native methods, once
 * both arguments have been checked for null. matToBitmap goes through loadBitmap to the native
 * read, and bitmapToMat goes through checkedBitmapToMat to the native a. Both pass the Mat's
 * nativeAddress and false for premultiplyAlpha. When an argument is null, the exception message is
 * rebuilt at run time by decryptString from the static encodedChars table, a key derived from
 * seedValue and an index array, with the preferDirect and fallbackEnabled flags choosing which
 * array is read. The calls also update static counters (sequenceIndex, cursorA, cursorB) that
 * every caller shares.
 */
package com.velberen.android.identity.govid.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velberen.android.identity.govid.opencv.core.Mat;

import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.MethodCache;

/**
 * Holds only static members, so all callers share the counters and the decoding inputs below.
 */
public class Utils {
    /**
     * Source of the running byte deltas that expandToString adds to its starting value.
     */
    private static final byte[] keyBytes = { };
    private static final int keyLength = 224;
    /**
     * cursorA and cursorB are rewritten modulo 128 while decryptString runs, and their parity
     * picks between two otherwise similar branches.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Read as the base of each step computation, and never written in this class.
     */
    private static int sequenceBase = 0;
    private static int sequenceIndex = 1;
    /**
     * Table of encoded characters that decryptString maps one by one through a reflectively
     * resolved method before indexing into it.
     */
    private static char[] encodedChars = { };
    /**
     * Passed to a reflectively resolved method whose integer result is subtracted from every
     * decoded character.
     */
    private static int seedValue = 1089839108;
    /**
     * Only consulted when preferDirect is false, and then it selects charIndices over intIndices.
     */
    private static boolean fallbackEnabled = true;
    /**
     * Checked first in decryptString, so when true the byteIndices path runs and neither of the
     * other index arrays is read.
     */
    private static boolean preferDirect = true;

    /**
     * Native copy from the Mat at matAddress into bitmap, reached only from loadBitmap after both
     * null checks pass.
     */
    private static native void read(long matAddress, Bitmap bitmap, boolean premultiplyAlpha);

    /**
     * Native copy from bitmap into the Mat at matAddress, reached only from checkedBitmapToMat
     * after both null checks pass.
     */
    private static native void a(Bitmap bitmap, long matAddress, boolean premultiplyAlpha);

    /**
     * Delegates to loadBitmap, so a null mat or a null bitmap surfaces here as an
     * IllegalArgumentException.
     */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int parity = 2 % 2;
        int step = sequenceBase + 121;
        sequenceIndex = step % 128;
        int stepParity = step % 2;
        loadBitmap(mat, bitmap);
        int nextStep = sequenceBase + 49;
        sequenceIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Delegates to checkedBitmapToMat, which rejects a null bitmap before it looks at mat.
     */
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int parity = 2 % 2;
        int step = sequenceBase + 125;
        sequenceIndex = step % 128;
        int stepParity = step % 2;
        checkedBitmapToMat(bitmap, mat);
        int nextStep = sequenceBase + 7;
        sequenceIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private static void checkedBitmapToMat(Bitmap bitmap, Mat mat) {
        int parity = 2 % 2;
        int step = sequenceBase + 79;
        sequenceIndex = step % 128;
        int stepParity = step % 2;
        // The bitmap is tested before the mat, so when both are null the bitmap's message is the
        // one thrown.
        if (bitmap == null) {
            // The offset shifts every table lookup in decryptString, so each error site builds its
            // own offset from a platform call plus a constant.
            int offset = Process.getGidForName("") + 128;
            byte[] indices = { };
            Object[] result = new Object[1];
            decryptString(offset, null, indices, null, result);
            // decryptString puts its String into result[0], and it is interned before being used
            // as the message.
            throw new IllegalArgumentException(((String) result[0]).intern());
        } else if (mat != null) {
            // false is passed for premultiplyAlpha, the same as the read call in loadBitmap.
            a(bitmap, mat.nativeAddress, false);
            int nextStep = sequenceBase + 119;
            sequenceIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        } else {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 127;
            byte[] indices = { };
            Object[] result = new Object[1];
            decryptString(offset, null, indices, null, result);
            throw new IllegalArgumentException(((String) result[0]).intern());
        }
    }

    private static void loadBitmap(Mat mat, Bitmap bitmap) {
        int parity = 2 % 2;
        int base = sequenceBase;
        int step = base + 59;
        sequenceIndex = step % 128;
        int stepParity = step % 2;
        // Unlike checkedBitmapToMat, this checks the mat first, so a null mat wins when both
        // arguments are null.
        if (mat == null) {
            int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
            byte[] indices = { };
            Object[] result = new Object[1];
            decryptString(offset, null, indices, null, result);
            throw new IllegalArgumentException(((String) result[0]).intern());
        }
        // Adds to the local copy only; sequenceBase itself stays unchanged.
        base += 83;
        sequenceIndex = base % 128;
        int baseParity = base % 2;
        if (bitmap != null) {
            // Runs only after both arguments are known to be non-null, so nativeAddress is never
            // read from a null Mat.
            read(mat.nativeAddress, bitmap, false);
        } else {
            int offset = (Process.myPid() >> 22) + 127;
            byte[] indices = { };
            Object[] result = new Object[1];
            decryptString(offset, null, indices, null, result);
            throw new IllegalArgumentException(((String) result[0]).intern());
        }
    }

    // Decodes an obfuscated string from one of the index tables and stores it in out[0].
    private static void decryptString(int offset, int[] intIndices, byte[] byteIndices, char[] charIndices, Object[] out) {
        // Every Throwable, including ones raised while decoding, ends in the outer catch and
        // leaves through rethrow unchanged.
        try {
            int parity = 2 % 2;
            // Shared index and length holder; the reflective step below receives it twice as both
            // of its arguments.
            DecodeState state = new DecodeState();
            char[] table = encodedChars;
            Throwable failure;
            decode: {
                // First pass: each encoded char is replaced by the Character that a resolved
                // static method returns for its int value, leaving encodedChars itself untouched.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    int position = 0;
                    while (position < length) {
                        int step = cursorB + 51;
                        cursorA = step % 128;
                        if (step % 2 != 0) {
                            char encoded = table[position];
                            char value;
                            try {
                                Object[] args = {(int) encoded};
                                // A cached Method is reused if present, and otherwise it is
                                // resolved from these arguments; a null receiver means it is
                                // invoked as static.
                                Object method = MethodCache.lookup(-266190856);
                                if (method == null) {
                                    method = MethodCache.resolve(Color.red(0) + 26,
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2200,
                                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 55234), 350973864, false,
                                            "", new Class[]{int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                // Leaves the labelled block so that the failure handling after it
                                // runs instead of any further decoding.
                                break decode;
                            }
                            decodedTable[position] = value;
                            continue;
                        }
                        char encoded = table[position];
                        char value;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodCache.lookup(-266190856);
                            if (method == null) {
                                method = MethodCache.resolve((ViewConfiguration.getDoubleTapTimeout()
                                        >> 16) + 26, TextUtils.indexOf("", "", 0) + 2200,
                                        (char) (KeyEvent.normalizeMetaState(0) + 55234), 350973864, false, "",
                                        new Class[]{int.class});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[position] = value;
                        position++;
                    }
                    table = decodedTable;
                }
                // The key comes from seedValue through another resolved method and is subtracted
                // from every character picked out of the table.
                int seed = seedValue;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = MethodCache.lookup(1596886212);
                    key = (Integer) ((Method) (method == null
                            ? MethodCache.resolve(TextUtils.indexOf("", "", 0) + 40,
                            118 - TextUtils.getOffsetAfter("", 0),
                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31112), -1142432620, false,
                            "", new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (preferDirect) {
                    int step = cursorB + 87;
                    cursorA = step % 128;
                    char[] decoded;
                    if (step % 2 != 0) {
                        state.second = byteIndices.length;
                        decoded = new char[state.second];
                        state.index = 1;
                    } else {
                        state.second = byteIndices.length;
                        decoded = new char[state.second];
                        state.index = 0;
                    }
                    // Indices are read back to front, with offset added: for three byte indices,
                    // position 0 reads byteIndices[2], and if that holds 5 with offset 10,
                    // table[15] minus key is stored.
                    while (state.index < state.second) {
                        // A byte index plus offset must land inside the decoded table, or the
                        // array access throws and is rethrown from the outer catch.
                        decoded[state.index] = (char) (table[byteIndices[state.second - 1 - state.index] + offset]
                                - key);
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.lookup(-48914213);
                            if (method == null) {
                                int first = 34 - TextUtils.indexOf("", "", 0, 0);
                                int second = 1983 - TextUtils.getCapsMode("", 0, 0);
                                char marker = (char) ((Process.getThreadPriority(0) + 20 >> 6) + 8567);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.resolve(first, second, marker, 433909899, false,
                                        expandToString(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            // Advances the decoding state.
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    // Returns as soon as the string is stored, so the fallback and int-index paths
                    // are skipped.
                    out[0] = new String(decoded);
                    return;
                }
                // Here the offset is subtracted rather than added, so the char indices are
                // expected to sit offset above their table positions.
                if (fallbackEnabled) {
                    state.second = charIndices.length;
                    char[] decoded = new char[state.second];
                    state.index = 0;
                    while (state.index < state.second) {
                        int step = cursorA + 71;
                        cursorB = step % 128;
                        int stepParity = step % 2;
                        // Same reverse order as the direct path: position i reads
                        // charIndices[second - 1 - i].
                        decoded[state.index] = (char) (table[charIndices[state.second - 1 - state.index] - offset]
                                - key);
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.lookup(-48914213);
                            if (method == null) {
                                int first = TextUtils.lastIndexOf("", '0') + 35;
                                int second = Color.green(0) + 1983;
                                char marker = (char) (Drawable.resolveOpacity(0, 0) + 8567);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.resolve(first, second, marker, 433909899, false,
                                        expandToString(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            // Advances the decoding state.
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        int nextStep = cursorB + 27;
                        cursorA = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Reached only when both flags are false; this loop advances state.index itself
                // instead of calling the reflective step.
                state.second = intIndices.length;
                char[] decoded = new char[state.second];
                state.index = 0;
                while (state.index < state.second) {
                    int step = cursorB + 99;
                    cursorA = step % 128;
                    int stepParity = step % 2;
                    // Subtracts offset and then key, as in the char-index path.
                    decoded[state.index] = (char) (table[intIndices[state.second - 1 - state.index] - offset]
                            - key);
                    state.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions thrown by the invoked method in an
            // InvocationTargetException, so the cause is thrown in its place when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string from the running sum of the key bytes.
    private static String expandToString(byte count, int start, int base) {
        // With count 0, as in both call sites, length is 1 and the loop returns after writing the
        // first byte, before source is ever read.
        int length = count * 3 + 1;
        byte[] source = keyBytes;
        int position = 3 - start * 3;
        // The first byte written is this starting value, and each later byte adds the next source
        // delta to the previous one.
        int value = base * 3 + 104;
        byte[] result = new byte[length];
        int written;
        // When keyBytes is null the starting value becomes position plus length, and any later
        // read of source would throw.
        if (source == null) {
            written = 0;
            value = position + length;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            result[written] = (byte) value;
            position++;
            if (next == length) {
                // The high-byte constructor builds each char from 0 as its high byte and the
                // stored byte as its low 8 bits.
                return new String(result, 0);
            }
            byte delta = source[position];
            written = next;
            value = delta + value;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable pass out undeclared, and it never
        // returns, so callers can write throw rethrow(...) to satisfy the compiler.
        throw (T) thrown;
    }
}
