/*
 * Click listener that keeps one CardScoreChangeBaseView and, on each click, sends itself through
 * dispatch to handleClick, which passes the kept view to CardScoreChangeBaseView.onActionClicked
 * so that the card's learn-more action runs.
 */
package com.velberen.credittracker.shared.ui.view;

import android.view.View;

public final class CardScoreChangeBaseView$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private CardScoreChangeBaseView f$0;

    /**
     * key, check and identityHash are ignored; args always goes to handleClick, which expects this
     * listener at args[0].
     */
    public static Object dispatch(Object[] args, int key, int check, int identityHash) {
        return handleClick(args);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -210250869, 210250869, System.identityHashCode(this));
    }

    public CardScoreChangeBaseView$$ExternalSyntheticLambda0(CardScoreChangeBaseView cardScoreChangeBaseView) {
        this.f$0 = cardScoreChangeBaseView;
    }

    private static Object handleClick(Object[] args) {
        CardScoreChangeBaseView$$ExternalSyntheticLambda0 listener = (CardScoreChangeBaseView$$ExternalSyntheticLambda0) args[0];
        View view = (View) args[1];
        CardScoreChangeBaseView.onActionClicked(listener.f$0);
        return null;
    }
}
