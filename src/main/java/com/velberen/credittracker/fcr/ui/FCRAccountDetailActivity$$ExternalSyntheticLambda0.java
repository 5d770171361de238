/*
 * Click listener for the see-something-wrong row: onClick wraps itself and the view in an array,
 * dispatch hands that array to handleClick whatever its other arguments, and handleClick passes
 * the held activity to FCRAccountDetailActivity.onSeeSomethingWrongClick.
 */
package com.velberen.credittracker.fcr.ui;

import android.view.View;

public final class FCRAccountDetailActivity$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public static Object dispatch(Object[] args, int selector, int offset, int hash) {
        return handleClick(args);
    }

    private static Object handleClick(Object[] args) {
        FCRAccountDetailActivity$$ExternalSyntheticLambda0 lambda = (FCRAccountDetailActivity$$ExternalSyntheticLambda0) args[0];
        View view = (View) args[1];
        int zero = 2 % 2;
        int slot = stateSlot;
        // flipped equals slot XOR 7 and carry is twice slot's low three bits; the
        // XOR-plus-shifted-AND step adds them, so sum is slot + 7, e.g. slot 5 gives 2 + 10 = 12.
        int flipped = slot & ~7 | ~slot & 7;
        int carry = -(-((slot & 7) << 1));
        int sum = (flipped ^ carry) + ((carry & flipped) << 1);
        stateIndex = sum % 128;
        int parity = sum % 2;
        FCRAccountDetailActivity.onSeeSomethingWrongClick(lambda.activity);
        if (parity == 0) {
            int trap = 14 / 0;
        }
        return null;
    }

    public FCRAccountDetailActivity$$ExternalSyntheticLambda0(FCRAccountDetailActivity fCRAccountDetailActivity) {
        this.activity = fCRAccountDetailActivity;
    }

    private static int stateIndex = 1;
    private static int stateSlot;
    private FCRAccountDetailActivity activity;

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -386187094, 386187094, System.identityHashCode(this));
    }
}
