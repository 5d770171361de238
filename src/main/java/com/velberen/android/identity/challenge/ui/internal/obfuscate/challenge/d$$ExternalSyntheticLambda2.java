/*
 * Forwards a ChallengeResult and a Boolean, with the view model and selection state captured at
 * construction, to ChallengeViewModel.sendResult and returns its Unit. invoke wraps itself and its
 * two arguments into an array that start passes to toByteArray, which unpacks it and advances the
 * static counters controlState and controlCounter shared by all instances.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge;

import com.velberen.android.identity.challenge.ChallengeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class d$$ExternalSyntheticLambda2 implements Function2 {
    private static int controlState = 1;
    private static int controlCounter;
    private ChallengeViewModel viewModel;
    private ChallengeViewModel.SelectionState selectionState;

    public static Object start(Object[] objArr, int i, int i2, int i3) {
        return toByteArray(objArr);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object start = start(new Object[]{this, obj, obj2}, 649842595, -649842595, System.identityHashCode(this));
        return start;
    }

    public d$$ExternalSyntheticLambda2(ChallengeViewModel challengeViewModel, ChallengeViewModel.SelectionState selectionState) {
        this.viewModel = challengeViewModel;
        this.selectionState = selectionState;
    }

    private static Object toByteArray(Object[] objArr) {
        d$$ExternalSyntheticLambda2 lambda = (d$$ExternalSyntheticLambda2) objArr[0];
        Object obj = objArr[1];
        Object obj2 = objArr[2];
        int i = 2 % 2;
        // Obfuscated counter arithmetic; the parity picks the branch below
        int i2 = controlCounter;
        // The next three lines reduce to i5 = controlCounter + 65; from 0 that gives 65, so
        // controlState becomes 65 and the odd result enters the sendResult branch.
        int i3 = (i2 ^ 65 | i2 & 65) << 1;
        int i4 = -(~i2 & 65 | i2 & ~65);
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        int i6 = i5 % 128;
        controlState = i6;
        if (i5 % 2 != 0) {
            ChallengeViewModel challengeViewModel = lambda.viewModel;
            ChallengeViewModel.SelectionState selectionState = lambda.selectionState;
            ChallengeResult challengeResult = (ChallengeResult) obj;
            Boolean bool = (Boolean) obj2;
            int i7 = i6 & 91;
            int i8 = -(-(i6 ^ 91 | i7));
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            // i9 is i6 + 91; for 65 this is 156, stored as 156 % 128 = 28. controlCounter only
            // ever receives an odd controlState plus 91, reduced mod 128, which is even, so i5
            // stays odd and this branch is the one taken.
            controlCounter = i9 % 128;
            int i10 = i9 % 2;
            Unit unit = (Unit) ChallengeViewModel.sendResult(new Object[]{challengeViewModel, selectionState, challengeResult, Boolean.valueOf(bool.booleanValue())}, 442547891, -442547874, (int) System.currentTimeMillis());
            int i11 = controlState;
            int i12 = (i11 & 91) + (i11 | 91);
            controlCounter = i12 % 128;
            int i13 = i12 % 2;
            return unit;
        }
        ChallengeViewModel challengeViewModel = lambda.viewModel;
        ChallengeViewModel.SelectionState selectionState = lambda.selectionState;
        ChallengeResult challengeResult = (ChallengeResult) obj;
        Boolean bool = (Boolean) obj2;
        ((Object) null).hashCode();
        throw null;
    }
}
