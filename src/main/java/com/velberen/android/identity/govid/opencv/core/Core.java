/*
 * Forwards Mat and MatOfDouble arguments to four native routines through one router. Each public
 * method packs its arguments into an Object array and calls dispatch with two constants whose sum
 * picks the wrapper. The third argument never changes that choice. Each wrapper casts the entries
 * back and passes their nativeObj handles to the matching native method. It also advances the
 * shared static counters state and savedState modulo 128.
 */
package com.velberen.android.identity.govid.opencv.core;

public class Core {
    private static int savedState = 0;
    private static int state = 1;

    private static Object dispatchWrite(Object[] args) {
        Mat source = (Mat) args[0];
        Mat target = (Mat) args[1];
        int zero = 2 % 2;
        int current = state;
        // -2 - ~x equals x - 1, and (c & 0x58) + (c | 0x58) equals c + 0x58, so next is current +
        // 87; with state 1, savedState becomes 88.
        int next = -2 - ~((current & 0x58) + (current | 0x58));
        savedState = next % 128;
        // Both ternary branches pass the same handle, so the parity changes only the counter and
        // not the call.
        write(next % 2 != 0 ? source.nativeObj : source.nativeObj, target.nativeObj, 1);
        return null;
    }

    private static Object dispatchCount(Object[] args) {
        Mat mat = (Mat) args[0];
        int zero = 2 % 2;
        int current = savedState;
        // (c & 0x2d) + (c | 0x2d) is savedState + 45.
        int next = (current & 0x2d) + (current | 0x2d);
        state = next % 128;
        int parity = next % 2;
        int result = a(mat.nativeObj);
        int afterCall = state;
        int doubled = (afterCall | 0x63) << 1;
        int negated = -(~afterCall & 0x63 | afterCall & ~0x63);
        // doubled + negated is 2(a | 0x63) - (a ^ 0x63), which equals afterCall + 99.
        int updated = (doubled & negated) + (negated | doubled);
        savedState = updated % 128;
        int updatedParity = updated % 2;
        return result;
    }

    private static Object dispatchOnCreate(Object[] args) {
        Mat source = (Mat) args[0];
        Mat target = (Mat) args[1];
        int value = ((Number) args[2]).intValue();
        int zero = 2 % 2;
        int current = savedState;
        int low = current & 0x6d;
        int high = current ^ 0x6d | low;
        // low + high equals savedState + 0x6d, so next is savedState + 109.
        int next = (low ^ high) + ((high & low) << 1);
        state = next % 128;
        if (next % 2 == 0) {
            onCreate(source.nativeObj, target.nativeObj, value);
            ((Object) null).hashCode();
            throw null;
        }
        onCreate(source.nativeObj, target.nativeObj, value);
        int afterCall = savedState;
        int shared = afterCall & 0x6f;
        int updated = shared + (afterCall ^ 0x6f | shared);
        state = updated % 128;
        if (updated % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object dispatchRead(Object[] args) {
        Mat source = (Mat) args[0];
        Mat firstOut = (MatOfDouble) args[1];
        Mat secondOut = (MatOfDouble) args[2];
        int zero = 2 % 2;
        int next = savedState + 81;
        state = next % 128;
        if (next % 2 == 0) {
            read(source.nativeObj, firstOut.nativeObj, secondOut.nativeObj);
            int never = 75 / 0;
        } else {
            read(source.nativeObj, firstOut.nativeObj, secondOut.nativeObj);
        }
        int current = savedState;
        int mixed = current & ~0x33 | ~current & 0x33;
        int carry = -(-((current & 0x33) << 1));
        // mixed + carry is (c ^ 0x33) + 2(c & 0x33), which equals savedState + 51.
        int updated = (mixed & carry) + (carry | mixed);
        state = updated % 128;
        if (updated % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    // Picks the wrapper to run from a selector derived from the three integer arguments.
    public static Object dispatch(Object[] args, int key, int salt, int seed) {
        int keyOnly = ~(~key | salt);
        int notSalt = ~salt;
        int notSeed = ~seed;
        // Each bitwise term cancels across all eight bit combinations of key, salt and seed, so
        // selector always equals key + salt. processPair's constants give 1442632843 - 1442632841
        // = 2, which selects the onCreate wrapper.
        int selector = key * -1975 + salt * 989 + (seed | keyOnly) * 988
                + (~(key | notSeed) | ~(notSalt | key)) * -1976
                + (~(notSalt | seed) | keyOnly | ~(salt | notSeed)) * 988;
        // 1 runs read, 2 onCreate and 3 write; every other value runs the count wrapper.
        return selector != 1 ? selector != 2 ? selector != 3 ? dispatchCount(args) : dispatchWrite(args) : dispatchOnCreate(args)
                : dispatchRead(args);
    }

    public static void processPair(Mat first, Mat second, int value) {
        dispatch(new Object[]{first, second, Integer.valueOf(value)}, 1442632843, -1442632841, value);
    }

    private static native void read(long first, long second, long third);

    public static void processTriple(Mat mat, MatOfDouble first, MatOfDouble second) {
        // The constants sum to 1, so the read wrapper runs; the time-based seed has no effect on
        // the selector.
        dispatch(new Object[]{mat, first, second}, -857157364, 857157365, (int) System.currentTimeMillis());
    }

    public static void processTwo(Mat first, Mat second) {
        // The constants sum to 3, which selects the write wrapper with flag 1.
        dispatch(new Object[]{first, second}, 562554497, -562554494, (int) System.currentTimeMillis());
    }

    private static native void write(long first, long second, int value);

    private static native int a(long nativeObj);

    private static native void onCreate(long first, long second, int value);

    public static int processSize(Mat mat) {
        // The constants sum to 0, so the count wrapper runs, and its boxed result from a is
        // unboxed here.
        return ((Integer) dispatch(new Object[]{mat}, -1233032506, 1233032506, (int) System.currentTimeMillis())).intValue();
    }

}
