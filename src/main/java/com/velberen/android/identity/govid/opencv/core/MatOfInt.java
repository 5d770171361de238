/*
 * Wraps a Mat for int arrays by sending every call through dispatch. dispatch runs processCount
 * when mode + modeComplement is 1 and assignPath otherwise. For a non-empty array, assignPath
 * first re-enters dispatch on the count path so the Mat is sized by the array length, then hands
 * the values to ICustomTabsCallbackStub. Both paths share the static counter and stateField: each
 * update adds a constant and reduces the result mod 128. The parity of these values decides some
 * branches, so the order of calls across all instances changes which branches run.
 */
package com.velberen.android.identity.govid.opencv.core;

public class MatOfInt extends Mat {
    /**
     * Each update reads counter or stateField and writes the other, reduced mod 128, so both stay
     * within 0..127 here.
     */
    private static int counter;
    private static int stateField;

    /**
     * Expects args[0] to be a MatOfInt and args[1] an int array; a null array skips straight to
     * the closing state update.
     */
    private static Object assignPath(Object[] args) {
        Mat target = (MatOfInt) args[0];
        int[] values = (int[]) args[1];
        int zero = 2 % 2;
        int state = stateField;
        // Reduces to state + 0x6f (111): from the initial stateField of 1 this gives 112, stored
        // as counter.
        int step = ((state ^ 0x6f | state & 0x6f) << 1) - ~-(~state & 0x6f | state & ~0x6f) - 1;
        int stepState = step % 128;
        counter = stepState;
        int stepParity = step % 2;
        if (values != null) {
            int low = stepState & 0x59;
            int high = ~low & (stepState | 0x59);
            int shifted = low << 1;
            // high is the XOR and shifted the doubled AND, so next equals stepState + 0x59 (89);
            // from 112 this gives 201, stored mod 128 as 73.
            int next = (high ^ shifted) + ((shifted & high) << 1);
            stateField = next % 128;
            if (next % 2 == 0) {
                int length = values.length;
                ((Object) null).hashCode();
                throw null;
            }
            if (values.length != 0) {
                // (s & 0x71) + (s | 0x71) equals s + 0x71 (113).
                int grown = (stepState & 0x71) + (stepState | 0x71);
                stateField = grown % 128;
                int grownParity = grown % 2;
                int length = values.length;
                // The two mode arguments sum to 1, so dispatch takes processCount and sizes the
                // Mat by the array length before the next line writes the values.
                dispatch(new Object[]{target, Integer.valueOf(length)}, -1093174273, 1093174274, length);
                target.ICustomTabsCallbackStub(values);
                int current = counter;
                int masked = current & 0x4f;
                // Equal to current + 0x4f (79).
                int mixed = ((current ^ 0x4f | masked) << 1) - ~-((current | 0x4f) & ~masked) - 1;
                stateField = mixed % 128;
                int mixedParity = mixed % 2;
            }
        }
        int last = stateField;
        // Equal to last + 0x75 (117), written back to counter.
        int closing = (last ^ 0x75) + ((last & 0x75) << 1);
        counter = closing % 128;
        int closingParity = closing % 2;
        return null;
    }

    // Routes to the array path or the count path depending on the mixed arguments.
    public static Object dispatch(Object[] args, int mode, int modeComplement, int seed) {
        int shiftedState = ~mode;
        int notComplement = ~modeComplement;
        int neither = ~(mode | seed);
        // The weighted OR terms cancel bit by bit, so the whole expression equals mode +
        // modeComplement and seed has no effect. The constructor's -228256039 and 228256039 sum to
        // 0, so assignPath runs; -1093174273 and 1093174274 sum to 1, so processCount runs.
        return mode * 881 + modeComplement * 881
                + (~(notComplement | seed) | (~(shiftedState | notComplement) | ~(shiftedState | seed))) * -880
                + (modeComplement | ~(shiftedState | ~seed) | neither) * -880
                + neither * 880 != 1 ? assignPath(args) : processCount(args);
    }

    /**
     * Expects args[0] to be a MatOfInt and args[1] any Number, read through intValue; counts of
     * zero or below skip the call on the Mat.
     */
    private static Object processCount(Object[] args) {
        Mat target = (MatOfInt) args[0];
        int intValue = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int current = counter;
        int masked = current & 0x61;
        int union = -(-(current | 0x61));
        // masked + union equals current + 0x61 (97).
        int next = (masked & union) + (masked | union);
        stateField = next % 128;
        int parity = next % 2;
        if (intValue > 0) {
            int shared = current & 0x29;
            // Equal to current + 0x29 (41), computed from the earlier read of counter rather than
            // from the value just stored.
            int bumped = shared + (current ^ 0x29 | shared);
            stateField = bumped % 128;
            int bumpedParity = bumped % 2;
            // Depth 4 with one channel, which in OpenCV's CvType numbering is a single 32-bit
            // signed integer per element.
            target.ICustomTabsCallbackStub(intValue, CvType.makeType(4, 1));
            int inverted = ~intValue;
            int maskedLow = 0xd0073247 & inverted;
            int maskedLowRest = ~maskedLow & (0xd0073247 | inverted);
            int firstTerm = ~(maskedLow & maskedLowRest | maskedLowRest ^ maskedLow);
            int maskedHigh = 0xa2f16486 & intValue;
            int maskedHighRest = ~maskedHigh & (0xa2f16486 | intValue);
            int invertedAgain = ~intValue;
            int secondTerm = ~(maskedHigh & maskedHighRest | maskedHighRest ^ maskedHigh);
            int termXor = firstTerm ^ secondTerm;
            int termAnd = firstTerm & secondTerm;
            int scaled = -(-((termAnd & termXor | termXor ^ termAnd) * 333));
            int partial = ~scaled & 0x60465d81 | 0x9fb9a27e & scaled;
            int carry = (scaled & 0x60465d81) << 1;
            int leftSum = (partial ^ carry) + ((carry & partial) << 1);
            int lowXor = 0xd0073247 ^ intValue;
            int lowAnd = 0xd0073247 & intValue;
            int thirdTerm = ~(lowAnd & lowXor | lowXor ^ lowAnd);
            int highUnion = inverted & 0xa2f16486 | inverted ^ 0xa2f16486;
            int highNone = (highUnion | ~highUnion) & ~highUnion;
            int scaledThird = -(-((highNone & thirdTerm | thirdTerm ^ highNone) * 333));
            int doubledUnion = (leftSum | scaledThird) << 1;
            int negatedXor = -(scaledThird ^ leftSum);
            int left = ((doubledUnion | negatedXor) << 1) - (negatedXor ^ doubledUnion);
            int selected = ~invertedAgain & 0x59ffffe6 | invertedAgain & 0xa6000019;
            int selectedAnd = 0x59ffffe6 & invertedAgain;
            int selectedNone = ~(selected & selectedAnd | selected ^ selectedAnd);
            int outside = ~(0xbfcff93b & intValue | 0xbfcff93b ^ intValue);
            int outsideXor = ~outside & selectedNone | ~selectedNone & outside;
            int outsideAnd = selectedNone & outside;
            int outsideUnion = outsideAnd & outsideXor | outsideXor ^ outsideAnd;
            int blended = 0xe73b76df & invertedAgain | 0x18c48920 & intValue;
            int blendedAnd = 0xe73b76df & intValue;
            int blendedNone = ~(blendedAnd & blended | blended ^ blendedAnd);
            int mergedXor = outsideUnion ^ blendedNone;
            int mergedAnd = outsideUnion & blendedNone;
            int scaledMerged = (mergedAnd & mergedXor | mergedXor ^ mergedAnd) * 765;
            int offsetMerged = (0xd89d7bef & scaledMerged) + (scaledMerged | 0xd89d7bef);
            int crossXor = 0x19cff922 ^ invertedAgain;
            int crossAnd = 0x19cff922 & invertedAgain;
            int crossNone = ~(crossXor & crossAnd | crossXor ^ crossAnd);
            int scaledCross = (crossNone & 0xa6000019 | 0xa6000019 ^ crossNone) * 1530;
            int sumAnd = offsetMerged & scaledCross;
            int rightSum = ((scaledCross | offsetMerged) & ~sumAnd) - ~(sumAnd << 1) - 1;
            int outerNone = ~(0x19cff922 ^ intValue | 0x19cff922 & intValue);
            int invertedThird = ~intValue;
            int picked = ~invertedThird & 0x413b76c6 | 0xbec48939 & invertedThird;
            int pickedAnd = invertedThird & 0x413b76c6;
            int pickedUnion = pickedAnd & picked | picked ^ pickedAnd;
            int folded = pickedUnion & 0xe63006dd | (0x19cff922 & pickedUnion | ~pickedUnion & 0xe63006dd);
            int foldedNone = (folded | ~folded) & ~folded;
            int lastXor = ~foldedNone & outerNone | ~outerNone & foldedNone;
            int lastAnd = foldedNone & outerNone;
            int scaledLast = (lastAnd & lastXor | lastXor ^ lastAnd) * 765;
            int finalAnd = rightSum & scaledLast;
            int finalUnion = -(-(scaledLast ^ rightSum | finalAnd));
            if (left <= (finalAnd ^ finalUnion) + ((finalUnion & finalAnd) << 1)) {
                int ignored = 4 / 3;
            }
        }
        int last = stateField;
        // doubled + negated is 2*(last|7) - (last^7), which equals last + 7.
        int doubled = (last ^ 7 | last & 7) << 1;
        int negated = -(~last & 7 | last & ~7);
        int closing = ((doubled | negated) << 1) - (negated ^ doubled);
        counter = closing % 128;
        if (closing % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    public MatOfInt() {
    }

    public MatOfInt(int... values) {
        // identityHashCode only fills the seed slot, which cancels out in dispatch; the modes sum
        // to 0, so the array path runs.
        dispatch(new Object[]{this, values}, -228256039, 228256039, System.identityHashCode(this));
    }

    private void assignInts(int... values) {
        // Same routing as the varargs constructor, applied to an existing instance.
        dispatch(new Object[]{this, values}, -228256039, 228256039, System.identityHashCode(this));
    }

    static {
        // Starting values from which the worked sums above are traced.
        counter = 0;
        stateField = 1;
    }

    private void assignCount(int count) {
        // The modes sum to 1, so the count path runs with count boxed as an Integer.
        dispatch(new Object[]{this, Integer.valueOf(count)}, -1093174273, 1093174274, count);
    }
}
