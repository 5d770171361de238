/*
 * Forwards clicks on a view to EnterPIIStep2.dispatchClick instead of calling a step method
 * directly. onClick passes itself and the view through dispatch to invoke. invoke mixes counter
 * into shadowCounter, puts the stored step into a one-element array and hands it to dispatchClick
 * together with two fixed ints and the current time cast to int. Parity decides which of two call
 * sites runs.
 */
package com.velberen.credittracker.precustomerflow;

import android.view.View;

public final class EnterPIIStep2$$ExternalSyntheticLambda4 implements View.OnClickListener {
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
        dispatch(new Object[]{this, view}, -821015558, 821015558, System.identityHashCode(this));
    }

    public EnterPIIStep2$$ExternalSyntheticLambda4(EnterPIIStep2 step) {
        this.step = step;
    }

    private static Object invoke(Object[] args) {
        // A new array is built on each click, so dispatchClick receives only the step in slot 0
        // and nothing left over from an earlier click.
        Object[] handlerArgs = new Object[1];
        EnterPIIStep2$$ExternalSyntheticLambda4 lambda = (EnterPIIStep2$$ExternalSyntheticLambda4) args[0];
        View view = (View) args[1];
        int zero = 2 % 2;
        int current = counter;
        int flipped = current ^ 0x45;
        int carry = -(-((current & 0x45) << 1));
        // From counter 1, flipped is 68 and carry is 2, so mixed is ((68 | 2) << 1) - (2 ^ 68) =
        // 140 - 70 = 70. shadowCounter becomes 70 and parity is 0, so the call after the if block
        // runs.
        int mixed = ((flipped | carry) << 1) - (carry ^ flipped);
        shadowCounter = mixed % 128;
        int parity = mixed % 2;
        handlerArgs[0] = lambda.step;
        if (parity != 0) {
            EnterPIIStep2.dispatchClick(handlerArgs, 956593849, -956593847, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        // The cast keeps only the low 32 bits of the millisecond clock, so this argument can be
        // negative and changes from call to call.
        EnterPIIStep2.dispatchClick(handlerArgs, 956593849, -956593847, (int) System.currentTimeMillis());
        return null;
    }
}
