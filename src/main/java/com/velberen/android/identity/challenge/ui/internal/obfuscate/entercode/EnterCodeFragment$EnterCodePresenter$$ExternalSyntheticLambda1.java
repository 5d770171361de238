/*
 * Click listener that steps a pair of class-wide counters on each click and calls the static
 * EnterCodeFragment.EnterCodePresenter.dispatch. That call gets an empty argument array, a fixed
 * key pair and the current time truncated to int. The clicked view is read from the array but not
 * passed on, and null is returned to the void onClick.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode;

import android.view.View;

public final class EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda1 implements View.OnClickListener {
    private static int primaryState = 1;
    private static int secondaryState;

    // Indirect entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int key, int negatedKey, int callerHash) {
        return invokeImpl(objArr);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 1075350149, -1075350149, System.identityHashCode(this));
    }

    private static Object invokeImpl(Object[] objArr) {
        EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda1 lambda = (EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda1) objArr[0];
        View view = (View) objArr[1];
        int unused = 2 % 2;
        // Counter update; an even result takes the failing branch.
        int state = secondaryState;
        // Since -~-(-y) - 1 equals y, next is (s ^ 0x39) + 2(s & 0x39), that is s + 57. From
        // secondaryState 0 it is 57, which is odd, so the else branch runs.
        int next = (state & ~0x39 | ~state & 0x39) - ~-(-((state & 0x39) << 1)) - 1;
        primaryState = next % 128;
        if (next % 2 == 0) {
            EnterCodeFragment.EnterCodePresenter.dispatch(new Object[0], -1496231037, 1496231041, (int) System.currentTimeMillis());
            int failure = 31 / 0;
        } else {
            EnterCodeFragment.EnterCodePresenter.dispatch(new Object[0], -1496231037, 1496231041, (int) System.currentTimeMillis());
        }
        int stateAfter = primaryState;
        // Twice the OR minus the XOR equals s + 0x59, so 57 + 89 = 146 leaves secondaryState 18.
        // Calls made one at a time keep secondaryState even and next odd.
        int nextAfter = ((stateAfter | 0x59) << 1) - (stateAfter ^ 0x59);
        secondaryState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return null;
    }
}
