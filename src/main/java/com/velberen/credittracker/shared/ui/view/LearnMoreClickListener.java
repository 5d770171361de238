/*
 * Forwards clicks on a card's learn-more button to CardBasicView, which posts the learn-more event
 * and may close the dialog. The listener keeps the card it was built with and sends it through
 * CardBasicView.dispatch on each click.
 */
package com.velberen.credittracker.shared.ui.view;

import android.view.View;

/**
 * Learn More click listener
 */
public final class LearnMoreClickListener implements View.OnClickListener {
    // Counters driving the parity branch below.
    private static int parityCounter = 1;
    private static int callCounter;
    /**
     * Card passed along on each click; set once, in the constructor.
     */
    private CardBasicView view;

    /**
     * Ignores code, mask and hash; every call goes to handleClick.
     */
    public static Object dispatch(Object[] args, int code, int mask, int hash) {
        return handleClick(args);
    }

    /**
     * Handle learn more click.
     */
    @Override
    public final void onClick(View v) {
        // Packs the listener and the clicked view into the array that handleClick unpacks.
        dispatch(new Object[]{this, v}, 1487333713, -1487333713, System.identityHashCode(this));
    }

    public LearnMoreClickListener(CardBasicView listenerView) {
        view = listenerView;
    }

    /**
     * Calls CardBasicView.dispatch with 401720667 + -401720665 = 2, the same route as
     * handleLearnMoreClick: resetViews, then hideViews, then onLearnMoreClicked.
     */
    private static Object handleClick(Object[] objects) {
        LearnMoreClickListener learnMoreClickListener = (LearnMoreClickListener) objects[0];
        View clicked = (View) objects[1];
        int i = 2 % 2;
        int state = callCounter;
        int mixed = state ^ 0xb;
        int next = ((state & 0xb | mixed) << 1) - mixed;
        parityCounter = next % 128;
        if (next % 2 == 0) {
            CardBasicView.dispatch(new Object[]{learnMoreClickListener.view}, 401720667, -401720665,
                    (int) System.currentTimeMillis());
            throw null;
        }
        CardBasicView.dispatch(new Object[]{learnMoreClickListener.view}, 401720667, -401720665,
                (int) System.currentTimeMillis());
        int after = callCounter;
        int masked = after & 0x55;
        int doubled = (after ^ 0x55 | masked) << 1;
        int negated = -((after | 0x55) & ~masked);
        int total = (doubled ^ negated) + ((negated & doubled) << 1);
        parityCounter = total % 128;
        int parity = total % 2;
        return null;
    }
}
