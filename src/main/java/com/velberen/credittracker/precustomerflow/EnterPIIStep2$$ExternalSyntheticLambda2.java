/*
 * Routes clicks on a view to the owning step's static onSecondViewClicked handler. onClick sends
 * itself and the view through dispatch to invoke. invoke mixes counter into shadowCounter, uses
 * that value's parity to choose one of two calls to the handler, and on the normal path mixes
 * shadowCounter back into counter.
 */
package com.velberen.credittracker.precustomerflow;

import android.view.View;

public final class EnterPIIStep2$$ExternalSyntheticLambda2 implements View.OnClickListener {
    // Scrambling counters, remixed on every call
    private static int shadowCounter;
    private static int counter = 1;
    private EnterPIIStep2 step;

    // The trailing int arguments are ignored
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        return invoke(args);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -2088132467, 2088132467, System.identityHashCode(this));
    }

    public EnterPIIStep2$$ExternalSyntheticLambda2(EnterPIIStep2 step) {
        this.step = step;
    }

    private static Object invoke(Object[] args) {
        EnterPIIStep2$$ExternalSyntheticLambda2 lambda = (EnterPIIStep2$$ExternalSyntheticLambda2) args[0];
        View view = (View) args[1];
        int zero = 2 % 2;
        int current = counter;
        int masked = current & 0x4b;
        // From counter 1, masked is 1, the or-term is 75 and ~75 is -76, so mixed is 1 + 76 - 1 =
        // 76. shadowCounter becomes 76, and because 76 is even the branch below is not taken.
        int mixed = masked - ~-(-(current ^ 0x4b | masked)) - 1;
        shadowCounter = mixed % 128;
        if (mixed % 2 != 0) {
            EnterPIIStep2.onSecondViewClicked(lambda.step);
            throw null;
        }
        EnterPIIStep2.onSecondViewClicked(lambda.step);
        int next = shadowCounter;
        // With shadowCounter 76, 76 ^ 74 is 6 and (76 & 74) << 1 is 144, so nextMixed is 6 + 144 -
        // 1 = 149 and counter becomes 21.
        int nextMixed = (next ^ 0x4a) + ((next & 0x4a) << 1) - 1;
        counter = nextMixed % 128;
        int nextParity = nextMixed % 2;
        return null;
    }
}
