/*
 * Routes clicks on a view to the owning step's static onThirdViewClicked handler. onClick passes
 * itself and the view through dispatch to invoke. invoke sets counter from shadowCounter, calls
 * the handler with the stored step, then checks the parity of the mixed value.
 */
package com.velberen.credittracker.precustomerflow;

import android.view.View;

public final class EnterPIIStep2$$ExternalSyntheticLambda3 implements View.OnClickListener {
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
        dispatch(new Object[]{this, view}, 434023728, -434023728, System.identityHashCode(this));
    }

    public EnterPIIStep2$$ExternalSyntheticLambda3(EnterPIIStep2 step) {
        this.step = step;
    }

    private static Object invoke(Object[] args) {
        EnterPIIStep2$$ExternalSyntheticLambda3 lambda = (EnterPIIStep2$$ExternalSyntheticLambda3) args[0];
        View view = (View) args[1];
        int zero = 2 % 2;
        int current = shadowCounter;
        int flipped = current ^ 0x53;
        int doubled = (current & 0x53 | flipped) << 1;
        int negated = -flipped;
        // This class never assigns shadowCounter, so it reads 0: flipped is 83, doubled is 166 and
        // negated is -83. Since (a & b) + (a | b) equals a + b, mixed is 83, counter becomes 83
        // and parity is 1.
        int mixed = (doubled & negated) + (doubled | negated);
        counter = mixed % 128;
        int parity = mixed % 2;
        EnterPIIStep2.onThirdViewClicked(lambda.step);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
