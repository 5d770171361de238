/*
 * A no-argument Kotlin function whose invoke goes through invokeDispatch and forward to
 * PreferenceActivity$1.dispatch. It passes an empty argument array and a fixed key pair, and
 * returns the result cast to Unit.
 */
package com.velberen.credittracker.preference.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PreferenceActivity$1$$ExternalSyntheticLambda0 implements Function0 {
    private static int stateIndex = 0;
    private static int stateSeed = 1;

    public static Object invokeDispatch(Object[] args, int key, int negatedKey, int extra) {
        return forward(args);
    }

    @Override
    public final Object invoke() {
        // The identity hash is passed along, but invokeDispatch reads none of its int arguments.
        return invokeDispatch(new Object[]{this}, -1996242210, 1996242210, System.identityHashCode(this));
    }

    // Forwards to the outer class dispatcher; the counter arithmetic around the call is opaque.
    private static Object forward(Object[] args) {
        PreferenceActivity$1$$ExternalSyntheticLambda0 lambda = (PreferenceActivity$1$$ExternalSyntheticLambda0) args[0];
        int zero = 2 % 2;
        int currentIndex = stateIndex;
        int andPart = currentIndex & 0x73;
        int orPart = -(-(currentIndex ^ 0x73 | andPart));
        // andPart plus orPart equals stateIndex + 115. stateIndex is never assigned in this class,
        // so the sum is 115, which is odd, and the else branch supplies the result.
        int sum = (andPart ^ orPart) + ((orPart & andPart) << 1);
        stateSeed = sum % 128;
        Unit unit;
        if (sum % 2 == 0) {
            unit = (Unit) PreferenceActivity$1.dispatch(new Object[0], 1983481819, -1983481813, (int) System.currentTimeMillis());
            int s = 94 / 0;
        } else {
            // The last argument is the current time in milliseconds truncated to its low 32 bits.
            // A non-null result that is not a Unit makes the cast throw ClassCastException.
            unit = (Unit) PreferenceActivity$1.dispatch(new Object[0], 1983481819, -1983481813, (int) System.currentTimeMillis());
        }
        return unit;
    }
}
