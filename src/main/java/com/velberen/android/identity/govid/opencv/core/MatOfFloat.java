/*
 * Builds a float Mat from an array through a router. The varargs constructor and setFloats send
 * constants summing to 0, so dispatch runs fromArray. fromArray sends a sum of 1 back through
 * dispatch to resizeMat, then hands the values to the Mat. The counters state and savedState
 * advance modulo 128 along the way.
 */
package com.velberen.android.identity.govid.opencv.core;

public class MatOfFloat extends Mat {
    private static int state = 1;
    private static int savedState = 0;
    public MatOfFloat() {
    }
    private static Object resizeMat(Object[] args) {
        Mat mat = (MatOfFloat) args[0];
        int count = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int current = savedState;
        int next = current + 57;
        state = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A zero or negative count leaves the Mat unchanged; otherwise the type argument depends
        // on the parity of savedState + 105.
        if (count > 0) {
            // (c & 0x69) + (c | 0x69) equals savedState + 105; for example, 0 gives 105, which is
            // odd, so the type is built with 5.
            int step = (current & 0x69) + (current | 0x69);
            state = step % 128;
            mat.ICustomTabsCallbackStub(count, CvType.ICustomTabsCallbackStub(step % 2 == 0 ? 3 : 5, 1));
        }
        int afterCall = savedState;
        int low = afterCall & 9;
        int high = afterCall | 9;
        int updated = (low ^ high) + ((high & low) << 1);
        state = updated % 128;
        int parity = updated % 2;
        return null;
    }
    // Picks the handler to run from a selector derived from the three integer arguments.
    public static Object dispatch(Object[] args, int key, int salt, int seed) {
        int notSalt = ~salt;
        int notSeed = ~seed;
        // The bitwise terms cancel on every one-bit combination, so selector equals key + salt: 1
        // picks resizeMat and any other value picks fromArray.
        int selector = key * -405 + salt * 407 + (~(notSalt | seed) | ~(notSeed | key | salt)) * -406
                + ~(notSalt | notSeed | key) * -406
                + (~(~key | seed) | ~(salt | notSeed)) * 406;
        return selector != 1 ? fromArray(args) : resizeMat(args);
    }

    public MatOfFloat(float... values) {
        dispatch(new Object[]{this, values}, -153000486, 153000486, System.identityHashCode(this));
    }

    private void setFloats(float... values) {
        dispatch(new Object[]{this, values}, -153000486, 153000486, System.identityHashCode(this));
    }

    private static Object fromArray(Object[] args) {
        Mat mat = (MatOfFloat) args[0];
        float[] values = (float[]) args[1];
        int zero = 2 % 2;
        int current = savedState;
        int next = (current & 0x37) + (current | 0x37);
        int stored = next % 128;
        state = stored;
        if (next % 2 == 0) {
            throw null;
        }
        // A null or empty array leaves the Mat as constructed.
        if (values != null) {
            int low = stored & 0x6b;
            int doubled = (stored ^ 0x6b | low) << 1;
            int negated = -((stored | 0x6b) & ~low);
            // doubled + negated is 2(s | 0x6b) - (s ^ 0x6b), which equals stored + 107.
            int step = (doubled & negated) + (negated | doubled);
            savedState = step % 128;
            if (step % 2 != 0) {
                int length = values.length;
                ((Object) null).hashCode();
                throw null;
            }
            if (values.length != 0) {
                int length = values.length;
                // Sizes the Mat to the array length through resizeMat before ICustomTabsCallback
                // writes the values.
                dispatch(new Object[]{mat, Integer.valueOf(length)}, 1029936046, -1029936045, length);
                mat.ICustomTabsCallback(values);
                int afterPut = savedState;
                int updated = (afterPut & 0x1b) + (afterPut | 0x1b);
                state = updated % 128;
                int parity = updated % 2;
            }
        }
        int last = state;
        int shared = last & 0x43;
        // (l ^ 0x43) + 2(l & 0x43) equals state + 67.
        int result = ((last | 0x43) & ~shared) + (shared << 1);
        savedState = result % 128;
        if (result % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private void setSize(int size) {
        dispatch(new Object[]{this, Integer.valueOf(size)}, 1029936046, -1029936045, size);
    }
}
