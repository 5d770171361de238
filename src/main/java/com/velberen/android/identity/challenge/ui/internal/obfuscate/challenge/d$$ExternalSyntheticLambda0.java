/*
 * Adapts a two-argument callback into a call to ChallengeViewModel.sendResult, using the view
 * model and selection state captured by the constructor. invoke packs itself and its arguments
 * into an array, write hands it to read, and read casts them to ChallengeResult and Boolean and
 * returns the Unit from sendResult. The static counters are shared by every instance.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge;

import com.velberen.android.identity.challenge.ChallengeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class d$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * Never reassigned in this class, so it stays 1 and fixes the branch read takes.
     */
    private static int controlState = 1;
    private static int controlCounter;
    private ChallengeViewModel viewModel;
    private ChallengeViewModel.SelectionState selectionState;

    public static Object write(Object[] objArr, int i, int i2, int i3) {
        return read(objArr);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object write = write(new Object[]{this, obj, obj2}, -1255879416, 1255879416, System.identityHashCode(this));
        return write;
    }

    public d$$ExternalSyntheticLambda0(ChallengeViewModel challengeViewModel, ChallengeViewModel.SelectionState selectionState) {
        this.viewModel = challengeViewModel;
        this.selectionState = selectionState;
    }

    private static Object read(Object[] objArr) {
        d$$ExternalSyntheticLambda0 lambda = (d$$ExternalSyntheticLambda0) objArr[0];
        Object obj = objArr[1];
        Object obj2 = objArr[2];
        int i = 2 % 2;
        // Obfuscated counter arithmetic; the parity picks the branch below
        int i2 = controlState;
        // The bit mixing reduces to plain addition: controlState + 117.
        int i3 = (i2 ^ 117) + ((i2 & 117) << 1);
        controlCounter = i3 % 128;
        int i4 = i3 % 2;
        ChallengeViewModel challengeViewModel = lambda.viewModel;
        ChallengeViewModel.SelectionState selectionState = lambda.selectionState;
        ChallengeResult challengeResult = (ChallengeResult) obj;
        int i5 = (~(i2 & 73)) & (i2 | 73);
        int i6 = (i2 & 73) << 1;
        // Reduces to controlState + 73; with controlState at 1 this is 74, so i8 is 0 and read
        // returns the sendResult value.
        int i7 = (i5 & i6) + (i5 | i6);
        controlCounter = i7 % 128;
        int i8 = i7 % 2;
        // A null second argument throws NullPointerException here; a non-Boolean one throws
        // ClassCastException.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        if (i8 != 0) {
            Unit unit = (Unit) ChallengeViewModel.sendResult(new Object[]{challengeViewModel, selectionState, challengeResult, Boolean.valueOf(booleanValue)}, 164607300, -164607299, (int) System.currentTimeMillis());
            throw null;
        }
        return (Unit) ChallengeViewModel.sendResult(new Object[]{challengeViewModel, selectionState, challengeResult, Boolean.valueOf(booleanValue)}, 164607300, -164607299, (int) System.currentTimeMillis());
    }
}
