/*
 * Click listener that passes a tapped action view's card on to that card's own handling. onClick
 * packs this listener and the view into an array. dispatch ignores its seeds and always calls
 * handleClick. handleClick passes the held card to the card class's static dispatch and advances
 * two shared static counters, each kept modulo 128.
 */
package com.velberen.credittracker.shared.ui.view;

import android.view.View;

public final /* synthetic */ class ScoreZeroContentCardView$$ExternalSyntheticLambda0  implements View.OnClickListener {
    private static int clickState;
    private static int clickIndex = 1;
    /**
     * The card whose static dispatch receives each click; set once by the constructor.
     */
    private ScoreZeroContentCardView card;

    public static Object dispatch(Object[] state, int seedA, int seedB, int seedC) {
        return handleClick(state);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -437505393, 437505393, System.identityHashCode(this));
    }

    public ScoreZeroContentCardView$$ExternalSyntheticLambda0(ScoreZeroContentCardView scoreZeroContentCardView) {
        super();
        this.card = scoreZeroContentCardView;
    }

    private static Object handleClick(Object[] state) {
        ScoreZeroContentCardView$$ExternalSyntheticLambda0 self = (ScoreZeroContentCardView$$ExternalSyntheticLambda0) state[0];
        View view = (View) state[1];
        int ignored = 2 % 2;
        // -2 - ~x equals x - 1, so next is clickIndex + 119; from the initial clickIndex of 1 it
        // is 120, which makes clickState 120 and the parity even.
        int next = -2 - ~(clickIndex + 120);
        clickState = next % 128;
        if (next % 2 != 0) {
            ScoreZeroContentCardView.dispatch(new Object[]{self.card}, 1178687358, -1178687358, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        ScoreZeroContentCardView.dispatch(new Object[]{self.card}, 1178687358, -1178687358, (int) System.currentTimeMillis());
        int idx = clickState;
        // The bracketed terms reduce to idx | 0x79 and idx ^ 0x79, and twice the OR minus the XOR
        // is a plain sum, so guard is idx + 121; with idx 120 that is 241 and clickIndex becomes
        // 113.
        int guard = ((idx ^ 0x79 | idx & 0x79) << 1) - (~idx & 0x79 | idx & ~0x79);
        clickIndex = guard % 128;
        int parity = guard % 2;
        return null;
    }
}
