/*
 * Click listener for the close image that restoreState attaches: a click goes through dispatch and
 * handleClick to CardDialogActivity.onCloseButtonClicked for the activity given to the
 * constructor. The view passed to onClick is unpacked but not used.
 */
package com.velberen.credittracker.shared.mvp.view;

import android.view.View;

public final class CardDialogActivity$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int flowCounter = 1;
    private static int flowState;
    private CardDialogActivity activity;

    /**
     * Ignores key, code and salt; every call runs handleClick with args holding this listener and
     * the clicked view.
     */
    public static Object dispatch(Object[] args, int key, int code, int salt) {
        return handleClick(args);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 1400331483, -1400331483, System.identityHashCode(this));
    }

    public CardDialogActivity$$ExternalSyntheticLambda0(CardDialogActivity activity) {
        this.activity = activity;
    }

    private static Object handleClick(Object[] args) {
        CardDialogActivity$$ExternalSyntheticLambda0 listener = (CardDialogActivity$$ExternalSyntheticLambda0) args[0];
        View view = (View) args[1];
        int zero = 2 % 2;
        // -2 - ~x equals x - 1, so step is flowState + 91; flowState is never written in this
        // class, so with its default 0 flowCounter becomes 91.
        int step = -2 - ~(flowState + 92);
        flowCounter = step % 128;
        int parity = step % 2;
        CardDialogActivity.onCloseButtonClicked(listener.activity);
        int next = flowState + 25;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return null;
    }
}
