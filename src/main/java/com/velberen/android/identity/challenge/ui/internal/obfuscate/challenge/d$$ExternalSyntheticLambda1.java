/*
 * Forwards a ChallengeResult and a Boolean, with the view model and selection state captured at
 * construction, to ChallengeViewModel.sendResult. invoke wraps itself and its arguments in an
 * array, read passes it to length, and length unpacks it, steps the static counters, builds the
 * sendResult arguments and returns the resulting Unit. Because controlState and controlCounter are
 * static, every instance updates the same pair.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge;

import com.velberen.android.identity.challenge.ChallengeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class d$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * Written by length from controlCounter, then fed back into controlCounter at the end of each
     * call.
     */
    private static int controlState = 1;
    private static int controlCounter;
    private ChallengeViewModel viewModel;
    private ChallengeViewModel.SelectionState selectionState;

    public static Object read(Object[] objArr, int i, int i2, int i3) {
        return length(objArr);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object read = read(new Object[]{this, obj, obj2}, 1982313248, -1982313248, System.identityHashCode(this));
        return read;
    }

    public d$$ExternalSyntheticLambda1(ChallengeViewModel challengeViewModel, ChallengeViewModel.SelectionState selectionState) {
        this.viewModel = challengeViewModel;
        this.selectionState = selectionState;
    }

    private static Object length(Object[] objArr) {
        d$$ExternalSyntheticLambda1 lambda = (d$$ExternalSyntheticLambda1) objArr[0];
        Object obj = objArr[1];
        Object obj2 = objArr[2];
        int i = 2 % 2;
        // The next lines reduce to i5 = controlCounter + 35; starting from 0 this is 35, so
        // controlState becomes 35 and i6 is 1, selecting the else branch.
        int i2 = controlCounter;
        int i3 = (i2 | 35) << 1;
        int i4 = -(~i2 & 35 | i2 & ~35);
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        controlState = i5 % 128;
        int i6 = i5 % 2;
        ChallengeViewModel challengeViewModel = lambda.viewModel;
        ChallengeViewModel.SelectionState selectionState = lambda.selectionState;
        ChallengeResult challengeResult;
        Boolean bool;
        if (i6 == 0) {
            challengeResult = (ChallengeResult) obj;
            bool = (Boolean) obj2;
            int i7 = 25 / 0;
        } else {
            challengeResult = (ChallengeResult) obj;
            bool = (Boolean) obj2;
        }
        // Opaque predicate over the identity hash; both branches make the same call
        int identityHashCode = System.identityHashCode(lambda);
        int i8 = ~identityHashCode & 0x8bbad31f | 0x74452ce0 & identityHashCode | 0x8bbad31f & identityHashCode;
        int i9 = (i8 | ~i8) & ~i8;
        int i10 = ~i9 & 0x14012c40 | 0xebfed3bf & i9;
        int i11 = i9 & 0x14012c40;
        int i12 = (i11 & i10 | i10 ^ i11) * 1504;
        int i13 = 0x5ba823b9 & i12;
        int i14 = i12 ^ 0x5ba823b9 | i13;
        int i15 = (i13 & i14) + (i14 | i13);
        int i16 = ~(identityHashCode & 0x9fbbff5f | 0x9fbbff5f ^ identityHashCode) * -1504;
        int i17 = (i15 ^ i16 | i15 & i16) << 1;
        int i18 = -(i16 & ~i15 | ~i16 & i15);
        int i19 = (i17 ^ i18) + ((i18 & i17) << 1);
        int i20 = 0xcf3d3f8f & i19 | ~i19 & 0x30c2c070;
        int i21 = -(-((i19 & 0x30c2c070) << 1));
        int i22 = (i20 & i21) + (i20 | i21);
        int identityHashCode2 = System.identityHashCode(lambda);
        int i23 = ~identityHashCode2;
        int i24 = i23 & 0x4fff75db | 0x4fff75db ^ i23;
        int i25 = (i24 | ~i24) & ~i24;
        int i26 = (i25 & 0x450a1480 | i25 ^ 0x450a1480) * -591;
        int i27 = 0x1e7ab48e & i26;
        int i28 = ((i26 | 0x1e7ab48e) & ~i27) + (i27 << 1);
        int i29 = identityHashCode2 & 0x4ffb74ca;
        int i30 = (identityHashCode2 | 0x4ffb74ca) & ~i29;
        int i31 = -~-(-((i30 & i29 | i30 ^ i29 | 0x450e1591) * 591));
        // The Boolean is unboxed and boxed again into the argument array; a null second argument
        // throws NullPointerException here, since the casts above accept null.
        Object[] objArr2 = {challengeViewModel, selectionState, challengeResult, bool.booleanValue()};
        // The int cast passes only the low 32 bits of the current time to sendResult.
        long currentTimeMillis = System.currentTimeMillis();
        Unit unit;
        if (i22 > ((i28 | i31) << 1) - (i31 ^ i28) - 1) {
            unit = (Unit) ChallengeViewModel.sendResult(objArr2, 664343935, -664343909, (int) currentTimeMillis);
            int i32 = 99 / 0;
        } else {
            unit = (Unit) ChallengeViewModel.sendResult(objArr2, 664343935, -664343909, (int) currentTimeMillis);
        }
        // With controlState at 35, i33 is 128, so controlCounter returns to 0 and the even result
        // leads to the return; the next call starts again from the same state.
        int i33 = controlState + 93;
        controlCounter = i33 % 128;
        if (i33 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }
}
