/*
 * Routes clicks on a view to the owning step's static onFirstViewClicked handler. onClick wraps
 * itself and the view in an array and passes it through dispatch to invoke. invoke mixes counter
 * into shadowCounter, calls the handler with the stored step, then mixes shadowCounter back into
 * counter, so the two statics feed each other from one click to the next.
 */
package com.velberen.credittracker.precustomerflow;

import android.view.View;

public final class EnterPIIStep2$$ExternalSyntheticLambda1 implements View.OnClickListener {
    // Scrambling counters, remixed on every call
    private static int counter = 1;
    private static int shadowCounter;
    private EnterPIIStep2 step;

    // The trailing int arguments are ignored
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        return invoke(args);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -170763358, 170763358, System.identityHashCode(this));
    }

    public EnterPIIStep2$$ExternalSyntheticLambda1(EnterPIIStep2 step) {
        this.step = step;
    }

    private static Object invoke(Object[] args) {
        EnterPIIStep2$$ExternalSyntheticLambda1 lambda = (EnterPIIStep2$$ExternalSyntheticLambda1) args[0];
        View view = (View) args[1];
        int zero = 2 % 2;
        int current = counter;
        int masked = current & 0x1f;
        // On the first click counter is 1, so masked is 1 and mixed is 1 + (30 | 1) = 32, which
        // makes shadowCounter 32.
        int mixed = masked + (current ^ 0x1f | masked);
        shadowCounter = mixed % 128;
        int parity = mixed % 2;
        EnterPIIStep2.onFirstViewClicked(lambda.step);
        int next = shadowCounter;
        int nextMasked = next & 0x73;
        int combined = -(-(next ^ 0x73 | nextMasked));
        // Continuing from shadowCounter 32, nextMasked is 32 and combined is 115, so nextMixed is
        // (32 ^ 115) + (32 << 1) = 83 + 64 = 147, and counter wraps to 147 % 128 = 19.
        int nextMixed = (nextMasked ^ combined) + ((combined & nextMasked) << 1);
        counter = nextMixed % 128;
        int nextParity = nextMixed % 2;
        return null;
    }
}
