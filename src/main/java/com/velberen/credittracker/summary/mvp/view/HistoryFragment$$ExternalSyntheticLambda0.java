/*
 * Click listener for the next-page arrow. onClick puts the listener and the clicked view into an
 * array and passes it through dispatch to handleClick. handleClick calls
 * HistoryFragment.onNextClick with the fragment given at construction.
 */
package com.velberen.credittracker.summary.mvp.view;

import android.view.View;

public final class HistoryFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int flowState = 1;
    private static int flowSeed;
    /**
     * The fragment whose onNextClick runs on each click. It is set once, in the constructor.
     */
    private HistoryFragment f;

    public HistoryFragment$$ExternalSyntheticLambda0(HistoryFragment historyFragment) {
        this.f = historyFragment;
    }

    /**
     * The three int arguments are ignored; the result always comes from handleClick.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handleClick(objArr);
    }

    private static Object handleClick(Object[] objArr) {
        HistoryFragment$$ExternalSyntheticLambda0 lambda = (HistoryFragment$$ExternalSyntheticLambda0) objArr[0];
        View view = (View) objArr[1];
        int i = 2 % 2;
        int i2 = flowSeed;
        int i3 = ((i2 ^ 0x27 | i2 & 0x27) << 1) - (~i2 & 0x27 | i2 & ~0x27);
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            HistoryFragment.onNextClick(lambda.f);
            throw null;
        }
        HistoryFragment.onNextClick(lambda.f);
        int i4 = flowSeed;
        int i5 = i4 & 3;
        int i6 = -(-(i4 | 3));
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        flowState = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -1556737765, 1556737765, System.identityHashCode(this));
    }
}
