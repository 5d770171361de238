/*
 * Click listener for the previous-page arrow. onClick puts the listener and the clicked view into
 * an array and passes it through dispatch to handleClick. handleClick calls
 * HistoryFragment.onPreviousClick with the fragment given at construction.
 */
package com.velberen.credittracker.summary.mvp.view;

import android.view.View;

public final class HistoryFragment$$ExternalSyntheticLambda1 implements View.OnClickListener {
    private static int flowSeed = 1;
    private static int flowState;
    /**
     * The fragment whose onPreviousClick runs on each click. It is set once, in the constructor.
     */
    private HistoryFragment f;

    public HistoryFragment$$ExternalSyntheticLambda1(HistoryFragment historyFragment) {
        this.f = historyFragment;
    }

    /**
     * The three int arguments are ignored; the result always comes from handleClick and is null.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handleClick(objArr);
    }

    private static Object handleClick(Object[] objArr) {
        HistoryFragment$$ExternalSyntheticLambda1 lambda = (HistoryFragment$$ExternalSyntheticLambda1) objArr[0];
        View view = (View) objArr[1];
        int i = 2 % 2;
        int i2 = flowSeed;
        int i3 = i2 ^ 0x29;
        int i4 = ((i2 & 0x29 | i3) << 1) - i3;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        HistoryFragment.onPreviousClick(lambda.f);
        int i6 = flowSeed;
        int i7 = i6 ^ 0x47;
        int i8 = (i6 & 0x47 | i7) << 1;
        int i9 = -i7;
        int i10 = (i8 & i9) + (i8 | i9);
        flowState = i10 % 128;
        int i11 = i10 % 2;
        return null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -204128463, 204128463, System.identityHashCode(this));
    }
}
