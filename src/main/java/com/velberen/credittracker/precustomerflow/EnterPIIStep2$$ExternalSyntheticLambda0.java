/*
 * Forwards radio-group selection changes to the owning step's static onRadioSelectionChanged
 * handler. onCheckedChanged packs itself, the group and the checked id into an array and calls
 * dispatch, which hands the array to invoke. invoke unpacks the array, remixes counter from
 * shadowCounter and then calls the handler with the stored step.
 */
package com.velberen.credittracker.precustomerflow;

import android.widget.RadioGroup;

public final class EnterPIIStep2$$ExternalSyntheticLambda0 implements RadioGroup.OnCheckedChangeListener {
    // Scrambling counters, remixed on every call
    private static int counter = 1;
    private static int shadowCounter;
    /**
     * Set once by the constructor; invoke reads it to choose which step instance receives the
     * selection change.
     */
    private EnterPIIStep2 step;

    // The trailing int arguments are ignored
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        return invoke(args);
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        dispatch(new Object[]{this, group, checkedId}, -272507403, 272507403, checkedId);
    }

    public EnterPIIStep2$$ExternalSyntheticLambda0(EnterPIIStep2 step) {
        this.step = step;
    }

    private static Object invoke(Object[] args) {
        EnterPIIStep2$$ExternalSyntheticLambda0 lambda = (EnterPIIStep2$$ExternalSyntheticLambda0) args[0];
        RadioGroup group = (RadioGroup) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        int current = shadowCounter;
        // This class never assigns shadowCounter, so it reads 0: the first term is 0 | 15 = 15 and
        // ~-(-0) is -1, so mixed is 15 - (-1) - 1 = 15, counter becomes 15 and parity is 1.
        int mixed = (current & ~0xf | ~current & 0xf) - ~-(-((current & 0xf) << 1)) - 1;
        counter = mixed % 128;
        int parity = mixed % 2;
        EnterPIIStep2.onRadioSelectionChanged(lambda.step);
        if (parity == 0) {
            throw null;
        }
        return null;
    }
}
