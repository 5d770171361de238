package com.velberen.credittracker.precustomerflow;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Handles editor actions on a text field by asking the owning step's static handleEditorAction
 * whether the action was handled. onEditorAction packs the view, action id and key event into an
 * array and sends it through dispatch to invoke. Only the step and the action id reach the
 * handler. invoke mixes counter into shadowCounter before the call and shadowCounter back into
 * counter after it.
 */
public final class EnterPIIStep2$$ExternalSyntheticLambda6 implements TextView.OnEditorActionListener {
    // Scrambling counters, remixed on every call
    private static int shadowCounter;
    private static int counter = 1;
    private EnterPIIStep2 step;

    // The trailing int arguments are ignored
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        return invoke(args);
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The Boolean returned from invoke is unboxed here. A true result tells the TextView that
        // the action was consumed.
        return (Boolean) dispatch(new Object[]{this, view, actionId, event}, 598460136, -598460136, actionId);
    }

    public EnterPIIStep2$$ExternalSyntheticLambda6(EnterPIIStep2 step) {
        this.step = step;
    }

    private static Object invoke(Object[] args) {
        EnterPIIStep2$$ExternalSyntheticLambda6 lambda = (EnterPIIStep2$$ExternalSyntheticLambda6) args[0];
        TextView view = (TextView) args[1];
        int actionId = ((Number) args[2]).intValue();
        KeyEvent event = (KeyEvent) args[3];
        int zero = 2 % 2;
        // counter starts at 1, so the first mixed value is 42 and shadowCounter becomes 42.
        // Because 42 is even, the branch below is skipped.
        int mixed = counter + 41;
        shadowCounter = mixed % 128;
        if (mixed % 2 != 0) {
            EnterPIIStep2.handleEditorAction(lambda.step, actionId);
            throw null;
        }
        boolean handled = EnterPIIStep2.handleEditorAction(lambda.step, actionId);
        int next = shadowCounter;
        int combined = next | 0x7d;
        int doubled = combined << 1;
        int negated = -(~(next & 0x7d) & combined);
        // For shadowCounter 42, combined is 127, doubled is 254, and 42 & 125 is 40, which makes
        // negated -87. Since (a & b) + (a | b) equals a + b, nextMixed is 167, counter becomes 39,
        // and the odd result skips the next branch.
        int nextMixed = (doubled & negated) + (negated | doubled);
        counter = nextMixed % 128;
        if (nextMixed % 2 == 0) {
            int crash = 85 / 0;
            return handled;
        }
        return handled;
    }
}
