/*
 * Computes an integer index window for a renderer from a chart data provider. process packs the
 * renderer, the provider and its int argument into an array and sends it through dispatch to
 * dispatchImpl. dispatchImpl reads the lowest and highest visible X indices, rounds each toward
 * zero to a multiple of that int, and writes the results into mMinBound and mMaxBound. The static
 * ints counter and guardState are rewritten modulo 128 during every call and are shared by all
 * instances. Their parity at each check picks which arithmetic branch runs.
 */
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.interfaces.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Renderer {
    /**
     * Shared step value kept in 0..127 after each update. Together with guardState, its parity
     * steers the branches in dispatchImpl, so a result can depend on the calls made before it.
     */
    private static int counter = 0;
    private static int guardState = 1;
    /**
     * Lower end of the window. It is 0 until process has run and is never negative once
     * dispatchImpl has set it.
     */
    public int mMinBound = 0;
    /**
     * Upper end of the window, capped at the provider's X chart maximum cast to int.
     */
    public int mMaxBound = 0;
    public ViewPortHandler mViewPortHandler;

    public Renderer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /**
     * args must hold the renderer, the provider and a boxed Number in that order, because
     * dispatchImpl casts each slot and a wrong type raises ClassCastException.
     */
    public static Object dispatch(Object[] args, int key, int negatedKey, int modulus) {
        return dispatchImpl(args);
    }

    // Rounds the provider's two int values to multiples of the modulus; the lower bound is
    // clamped at zero, the upper one at the provider's float limit.
    private static Object dispatchImpl(Object[] args) {
        Renderer thisReference = (Renderer) args[0];
        BarLineScatterCandleBubbleDataProvider idProviderClass = (BarLineScatterCandleBubbleDataProvider) args[1];
        int idRefOfMessage = ((Number) args[2]).intValue();
        int proc3 = 2 % 2;
        // guardState becomes (counter + 41) % 128. The mask sums below reduce to plain additions
        // because (c & m) + (c | m) equals c + m, so the next one is guardState + 95.
        int step = counter + 41;
        guardState = step % 128;
        int procAttemptThree = step % 2;
        int baseId = idProviderClass.getLowestVisibleXIndex();
        int counter2 = guardState;
        int lowBits = counter2 & 0x5f;
        int newindex = lowBits + (counter2 ^ 0x5f | lowBits);
        counter = newindex % 128;
        // An odd value leaves both bounds as they were and ends in throw null, which raises
        // NullPointerException.
        if (newindex % 2 != 0) {
            idProviderClass.getHighestVisibleXIndex();
            throw null;
        }
        int baseIdRefOfF = idProviderClass.getHighestVisibleXIndex();
        int baseIdRef_2 = guardState;
        // Reduces to guardState + 63. Its parity picks which divisibility test the next line uses.
        int sum = (baseIdRef_2 & 0x3f) - ~-(-(baseIdRef_2 | 0x3f)) - 1;
        int state = sum % 128;
        counter = state;
        int offset;
        // On the even path this is the remainder test: a low index that already sits on a multiple
        // steps back one full multiple, otherwise it steps back none.
        if (sum % 2 != 0 ? baseId << idRefOfMessage == 0 : baseId % idRefOfMessage == 0) {
            int flipped = state ^ 3;
            int doubled = (state & 3 | flipped) << 1;
            int negated = -flipped;
            int mixedSum = (doubled & negated) + (negated | doubled);
            guardState = mixedSum % 128;
            int mixedParity = mixedSum % 2;
            int toggled = state & ~0x7d | ~state & 0x7d;
            int carry = (state & 0x7d) << 1;
            int combined = (toggled ^ carry) + ((carry & toggled) << 1);
            guardState = combined % 128;
            int combinedParity = combined % 2;
            offset = idRefOfMessage;
        } else {
            int toggled = state & ~5 | ~state & 5;
            int carry = (state & 5) << 1;
            int combined = (toggled & carry) + (carry | toggled);
            guardState = combined % 128;
            int combinedParity = combined % 2;
            offset = 0;
        }
        // An index of zero raises ArithmeticException here or at the remainder test. Example with
        // index 4: low 10 gives 8 with offset 0, so 8; low 12 gives 12 with offset 4, so 8.
        int roundedLow = baseId / idRefOfMessage * idRefOfMessage;
        int adjustment = -~-offset;
        // adjustment is 1 - offset and the mask expression equals roundedLow + adjustment - 1,
        // which is roundedLow - offset. The clamp turns low 0 with index 4, which gives -4, into
        // 0.
        thisReference.mMinBound = Math.max(((roundedLow | adjustment) << 1) - (roundedLow ^ adjustment) - 1, 0);
        int current = guardState;
        int shared = current & 0x43;
        int merged = current ^ 0x43 | shared;
        int added = (shared ^ merged) + ((shared & merged) << 1);
        counter = added % 128;
        int addedParity = added % 2;
        int roundedHigh = baseIdRefOfF / idRefOfMessage * idRefOfMessage;
        int common = current & 0x3f;
        int different = (current | 0x3f) & ~common;
        int shiftedCommon = common << 1;
        int stepSum = (different & shiftedCommon) + (different | shiftedCommon);
        int stepState = stepSum % 128;
        counter = stepState;
        int product;
        // On the even path product is 503 * roundedHigh - 501 * index, since (a & b) * 2 + (a ^ b)
        // equals a + b.
        if (stepSum % 2 != 0) {
            product = -501 / idRefOfMessage >>> (503 >> roundedHigh);
        } else {
            int scaledModulus = idRefOfMessage * -501;
            int scaledHigh = -(-(roundedHigh * 503));
            int bothBits = scaledModulus & scaledHigh;
            int anyBits = -(-(scaledModulus ^ scaledHigh | bothBits));
            product = ((anyBits & bothBits) << 1) + (bothBits ^ anyBits);
        }
        // These masks reduce to ~index, so accumulated below is product + 502 * index + 502.
        int notHigh = ~roundedHigh;
        int onlyModulus = notHigh & idRefOfMessage;
        int rest = ~onlyModulus & (notHigh | idRefOfMessage);
        int notModulus = ~idRefOfMessage;
        int inverted = ~(onlyModulus & rest | rest ^ onlyModulus);
        int stateBits = stepState & 0x1b;
        int stateSum = ((stepState ^ 0x1b | stateBits) << 1) - ((stepState | 0x1b) & ~stateBits);
        int guard = stateSum % 128;
        guardState = guard;
        int stateSumParity = stateSum % 2;
        int overlap = idRefOfMessage & roundedHigh;
        int exclusive = ~overlap & (idRefOfMessage | roundedHigh);
        int neither = ~(overlap & exclusive | exclusive ^ overlap);
        int jointMask = inverted & neither;
        int splitMask = (inverted | neither) & ~jointMask;
        int accumulated = product - ~((splitMask & jointMask | splitMask ^ jointMask) * -502) - 1;
        int guardBits = guard & 0x5d;
        int guardSum = guardBits - ~-(-(guard ^ 0x5d | guardBits)) - 1;
        int latest = guardSum % 128;
        counter = latest;
        int shifted;
        int highComplement;
        // On the even path term is 0 and shifted equals accumulated. highComplement is
        // ~roundedHigh on both paths.
        if (guardSum % 2 != 0) {
            int invModulus = ~idRefOfMessage;
            int diff = notHigh ^ invModulus;
            int both = notHigh & invModulus;
            int either = both & diff | diff ^ both;
            shifted = accumulated >>> (-502 << ~(either & idRefOfMessage | either ^ idRefOfMessage));
            highComplement = ~roundedHigh;
        } else {
            int invModulus = ~idRefOfMessage;
            int diff = ~invModulus & notHigh | ~notHigh & invModulus;
            int both = invModulus & notHigh;
            int either = both & diff | diff ^ both;
            int eitherDiff = either ^ idRefOfMessage;
            int eitherBoth = either & idRefOfMessage;
            int union = eitherBoth & eitherDiff | eitherDiff ^ eitherBoth;
            int term = -(-(((union | ~union) & ~union) * -502));
            int termBits = accumulated & term;
            shifted = (accumulated ^ term | termBits) + termBits;
            highComplement = (roundedHigh | notHigh) & ~roundedHigh;
        }
        int finalSum = (latest ^ 0x3d) + ((latest & 0x3d) << 1);
        guardState = finalSum % 128;
        int upperBound;
        float chartMax;
        // On the odd path scaled is 502 * ~roundedHigh and upperBound is shifted + scaled, which
        // with the even choices above cancels to roundedHigh + index. Example: high 17 with index
        // 5 gives roundedHigh 15, product 5040, accumulated 8052, scaled -8032 and upperBound 20.
        if (finalSum % 2 == 0) {
            int allInverted = ~idRefOfMessage & (notModulus | idRefOfMessage);
            int overlapBits = allInverted & idRefOfMessage;
            int xorBits = (idRefOfMessage | allInverted) & ~overlapBits;
            int cleared = ~(xorBits & overlapBits | xorBits ^ overlapBits);
            int mixedBits = ~cleared & highComplement | ~highComplement & cleared;
            int sharedBits = cleared & highComplement;
            upperBound = shifted % (502 << (sharedBits & mixedBits | mixedBits ^ sharedBits));
            chartMax = idProviderClass.getXChartMax();
        } else {
            int allInverted = notModulus & notModulus | ~notModulus & idRefOfMessage;
            int overlapBits = idRefOfMessage & notModulus;
            int unionBits = overlapBits & allInverted | allInverted ^ overlapBits;
            int cleared = (unionBits | ~unionBits) & ~unionBits;
            int mixedBits = highComplement ^ cleared;
            int sharedBits = cleared & highComplement;
            int scaled = 502 * (sharedBits & mixedBits | mixedBits ^ sharedBits);
            upperBound = ((shifted ^ scaled | shifted & scaled) << 1) - ~-(scaled & ~shifted | ~scaled & shifted) - 1;
            chartMax = idProviderClass.getXChartMax();
        }
        // The cast truncates the float maximum toward zero before the min is taken.
        thisReference.mMaxBound = Math.min(upperBound, (int) chartMax);
        int lastState = guardState;
        // Reduces to guardState + 53, which leaves counter ready for the next call. The method
        // returns null, and its results live only in the two fields.
        int lastSum = ((lastState | 0x35) << 1) - (lastState ^ 0x35);
        counter = lastSum % 128;
        int lastParity = lastSum % 2;
        return null;
    }

    /**
     * index serves as the rounding modulus and is boxed into args for dispatchImpl.
     */
    public final void process(BarLineScatterCandleBubbleDataProvider barLineScatterCandleBubbleDataProvider, int index) {
        dispatch(new Object[]{this, barLineScatterCandleBubbleDataProvider, Integer.valueOf(index)}, -1956563163, 1956563163, index);
    }
}
