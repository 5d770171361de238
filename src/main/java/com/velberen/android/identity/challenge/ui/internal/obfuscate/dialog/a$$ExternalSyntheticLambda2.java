/*
 * Passes a GravityDialog.Builder together with eleven captured values to DialogDispatcher and
 * returns the result cast to Unit. The constructor stores the values, invoke wraps this object and
 * the builder, and dispatch forwards both to buildDialog. buildDialog copies the values into a
 * twelve-slot array in constructor order, with the builder last. Two static counters shared by all
 * instances are rewritten several times per call, and the parity of one of them chooses which of
 * two identically filled dispatch paths runs.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog;

import com.velberen.gravity.dialog.GravityDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class a$$ExternalSyntheticLambda2 implements Function1 {
    private static int opaqueState;
    private static int opaqueSeed = 1;
    private Integer firstValue;
    private Integer secondValue;
    private String label;
    private Integer thirdValue;
    private boolean firstFlag;
    private boolean secondFlag;
    private int number;
    private Integer fourthValue;
    private Function0 firstAction;
    private Function0 secondAction;
    private Function0 thirdAction;

    // Entry point; the integer arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int nonce) {
        return buildDialog(args);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        return dispatch(new Object[]{this, argument}, -1332703087, 1332703087,
                System.identityHashCode(this));
    }

    public a$$ExternalSyntheticLambda2(Integer firstValue, Integer secondValue, String label, Integer thirdValue,
            boolean firstFlag, boolean secondFlag, int number, Integer fourthValue, Function0 firstAction,
            Function0 secondAction, Function0 thirdAction) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.label = label;
        this.thirdValue = thirdValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.number = number;
        this.fourthValue = fourthValue;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    private static Object buildDialog(Object[] args) {
        a$$ExternalSyntheticLambda2 lambda = (a$$ExternalSyntheticLambda2) args[0];
        Object argument = args[1];
        int i = 2 % 2;
        // Opaque counter updates; an even result makes the call fail afterwards.
        int seed = opaqueSeed;
        // Since (s & k) + (s | k) is s + k, first is seed + 123. With the initial seed of 1 it is
        // 124.
        int first = (seed & 0x7b) + (seed | 0x7b);
        opaqueState = first % 128;
        int firstParity = first % 2;
        Integer firstValue = lambda.firstValue;
        Integer secondValue = lambda.secondValue;
        String label = lambda.label;
        Integer thirdValue = lambda.thirdValue;
        // state is (seed + 69) mod 128, so it has the opposite parity to seed, which every write
        // keeps non-negative. For seed 1, state is 70.
        int second = seed + 69;
        int state = second % 128;
        opaqueState = state;
        int secondParity = second % 2;
        boolean firstFlag = lambda.firstFlag;
        boolean secondFlag = lambda.secondFlag;
        int number = lambda.number;
        Integer fourthValue = lambda.fourthValue;
        int stateAnd = state & 0x55;
        int stateXor = ~stateAnd & (state | 0x55);
        int stateCarry = stateAnd << 1;
        // The bit steps rebuild state + 85, so with state 70 the seed becomes 155 mod 128 = 27,
        // until it is overwritten below.
        int third = ((stateXor | stateCarry) << 1) - (stateCarry ^ stateXor);
        opaqueSeed = third % 128;
        int thirdParity = third % 2;
        Function0 firstAction = lambda.firstAction;
        Function0 secondAction = lambda.secondAction;
        Function0 thirdAction = lambda.thirdAction;
        // The argument given to invoke must be a GravityDialog.Builder, or this cast fails.
        GravityDialog.Builder builder = (GravityDialog.Builder) argument;
        // This is state + 61, whose parity equals that of seed. An odd seed therefore makes fourth
        // odd (131 for seed 1), and the returning branch is taken.
        int fourth = (state ^ 0x3d) + ((state & 0x3d) << 1);
        opaqueSeed = fourth % 128;
        int fourthParity = fourth % 2;
        Object[] callArgs = new Object[12];
        if (fourthParity != 0) {
            callArgs[0] = firstValue;
            callArgs[1] = secondValue;
            callArgs[2] = label;
            callArgs[3] = thirdValue;
            callArgs[4] = firstFlag;
            callArgs[5] = secondFlag;
            callArgs[6] = number;
            callArgs[7] = fourthValue;
            callArgs[8] = firstAction;
            callArgs[9] = secondAction;
            callArgs[10] = thirdAction;
            callArgs[11] = builder;
            // The last int here is the captured number rather than a time or a hash.
            Unit unit = (Unit) DialogDispatcher.dispatch(callArgs, -1714550961, 1714550972, number);
            // state + 99 is odd when state is even, so the stored seed stays odd and, starting
            // from 1, every call takes this branch. For example, 70 + 99 = 169 stores 41.
            int fifth = opaqueState + 99;
            opaqueSeed = fifth % 128;
            int fifthParity = fifth % 2;
            return unit;
        }
        callArgs[0] = firstValue;
        callArgs[1] = secondValue;
        callArgs[2] = label;
        callArgs[3] = thirdValue;
        callArgs[4] = firstFlag;
        callArgs[5] = secondFlag;
        callArgs[6] = number;
        callArgs[7] = fourthValue;
        callArgs[8] = firstAction;
        callArgs[9] = secondAction;
        callArgs[10] = thirdAction;
        callArgs[11] = builder;
        Unit unit = (Unit) DialogDispatcher.dispatch(callArgs, -1714550961, 1714550972, number);
        ((Object) null).hashCode();
        throw null;
    }
}
