package com.velberen.credittracker.precustomerflow;

import android.widget.CompoundButton;

/**
 * Forwards checkbox or switch state changes to the owning step's static handleCheckedChanged,
 * passing the step and the new checked state. onCheckedChanged boxes the flag into an array with
 * the button and sends it through dispatch to invoke. invoke writes shadowCounter from counter
 * before and after the call.
 */
public final class EnterPIIStep2$$ExternalSyntheticLambda8 implements CompoundButton.OnCheckedChangeListener {
    // Scrambling counters, remixed on every call
    private static int counter = 1;
    private static int shadowCounter;
    private EnterPIIStep2 step;

    // The trailing int arguments are ignored
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        return invoke(args);
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        dispatch(new Object[]{this, button, isChecked}, 1534642443, -1534642443, System.identityHashCode(this));
    }

    public EnterPIIStep2$$ExternalSyntheticLambda8(EnterPIIStep2 step) {
        this.step = step;
    }

    private static Object invoke(Object[] args) {
        EnterPIIStep2$$ExternalSyntheticLambda8 lambda = (EnterPIIStep2$$ExternalSyntheticLambda8) args[0];
        CompoundButton button = (CompoundButton) args[1];
        // The flag arrives boxed as a Boolean from onCheckedChanged. The button is unpacked but
        // not passed on, so the handler sees only the state.
        boolean isChecked = (Boolean) args[2];
        int zero = 2 % 2;
        int current = counter;
        int masked = current & 3;
        // From counter 1, masked is 1 and (1 ^ 3) | 1 is 3, whose complement is -4, so mixed is 1
        // + 4 - 1 = 4 and shadowCounter becomes 4.
        int mixed = masked - ~(current ^ 3 | masked) - 1;
        shadowCounter = mixed % 128;
        int parity = mixed % 2;
        EnterPIIStep2.handleCheckedChanged(lambda.step, isChecked);
        int next = counter;
        // counter is still 1 here because this class never reassigns it, so nextMixed is (1 ^ 125)
        // + (1 << 1) = 124 + 2 = 126, and shadowCounter is overwritten with 126.
        int nextMixed = (next ^ 0x7d) + ((next & 0x7d) << 1);
        shadowCounter = nextMixed % 128;
        int nextParity = nextMixed % 2;
        return null;
    }
}
