/*
 * Forwards clicks on the header's details layout to FCRAccountsHeaderViewHolder.dispatch with a
 * key sum of 2, which ends in the TOTAL EventBus post.
 */
package com.velberen.credittracker.fcr.ui.view.account;

import android.view.View;

public final class FCRAccountsHeaderViewHolderClickListener implements View.OnClickListener {
    private FCRAccountsHeaderViewHolder holder;

    /**
     * The keys and salt are ignored; every call goes to onClickTracked, so args[0] must be a
     * listener.
     */
    public static Object dispatchEmpty(Object[] args, int key1, int key2, int salt) {
        return onClickTracked(args);
    }

    @Override
    public final void onClick(View view) {
        dispatchEmpty(new Object[]{this, view}, -32457664, 32457664, System.identityHashCode(this));
    }

    public FCRAccountsHeaderViewHolderClickListener(FCRAccountsHeaderViewHolder holder) {
        this.holder = holder;
    }

    private static Object onClickTracked(Object[] args) {
        FCRAccountsHeaderViewHolderClickListener listener = (FCRAccountsHeaderViewHolderClickListener) args[0];
        // 1232720941 - 1232720939 = 2, the same route FCRAccountsHeaderViewHolder.refresh takes;
        // the clicked view is not used.
        FCRAccountsHeaderViewHolder.dispatch(new Object[]{listener.holder}, 1232720941, -1232720939,
                (int) System.currentTimeMillis());
        return null;
    }
}
