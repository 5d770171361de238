/*
 * Kotlin one-argument function bound to a View. Each invoke goes through dispatch to invokeImpl,
 * which casts its argument to Throwable and calls EnterCodeFragment.EnterCodePresenter.updateView
 * with the captured view, returning that Unit. Class-wide counters are stepped before the call to
 * pick a branch, and after it to decide whether to throw before returning.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda2 implements Function1 {
    private static int primaryState = 1;
    private static int secondaryState;
    /**
     * View captured at construction; the Throwable passed to invoke is not forwarded to
     * updateView.
     */
    private View view;

    // Indirect entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int key, int negatedKey, int callerHash) {
        return invokeImpl(objArr);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return dispatch(new Object[]{this, obj}, 929899212, -929899212, System.identityHashCode(this));
    }

    public EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda2(View view) {
        this.view = view;
    }

    private static Object invokeImpl(Object[] objArr) {
        EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda2 lambda = (EnterCodeFragment$EnterCodePresenter$$ExternalSyntheticLambda2) objArr[0];
        Object obj = objArr[1];
        int unused = 2 % 2;
        // Counter update; an odd result takes the failing branch.
        int state = primaryState;
        int flipped = state & ~0x35 | ~state & 0x35;
        int carry = -(-((state & 0x35) << 1));
        // flipped is s ^ 0x35 and carry is 2(s & 0x35), so this equals s + 53. With primaryState
        // 1, next is 54, which is even, so the else branch runs.
        int next = ((flipped | carry) << 1) - (carry ^ flipped);
        secondaryState = next % 128;
        Unit unit;
        if (next % 2 != 0) {
            View view = lambda.view;
            Throwable error = (Throwable) obj;
            unit = EnterCodeFragment.EnterCodePresenter.updateView(view);
            int failure = 20 / 0;
        } else {
            View view = lambda.view;
            Throwable error = (Throwable) obj;
            unit = EnterCodeFragment.EnterCodePresenter.updateView(view);
        }
        int stateAfter = primaryState;
        int mask = stateAfter & 0x4f;
        int merged = stateAfter ^ 0x4f | mask;
        // mask ^ merged gives s ^ 0x4f and the shifted term adds 2(s & 0x4f), so the sum is s +
        // 79. From 1 that is 80, which is even, so unit is returned.
        int nextAfter = (mask ^ merged) + ((merged & mask) << 1);
        secondaryState = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }
}
