/*
 * Forwards a click on an account row to its FCRAccountItemViewHolder's openAccountDetail. The
 * listener and the clicked view travel as an Object array through a static dispatch to invoke.
 */
package com.velberen.credittracker.fcr.ui.view.account;

import android.view.View;

public final class FCRAccountItemViewHolder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int dispatchCount = 0;
    private static int dispatchState = 1;
    /**
     * The holder whose openAccountDetail receives each click; the constructor sets it once.
     */
    private FCRAccountItemViewHolder f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Packs this listener as args[0] and the view as args[1], the order in which invoke
        // unpacks them.
        dispatch(new Object[]{this, view}, -1419615132, 1419615132, System.identityHashCode(this));
    }

    public FCRAccountItemViewHolder$$ExternalSyntheticLambda0(FCRAccountItemViewHolder holder) {
        this.f$0 = holder;
    }

    /**
     * The selector, check and hash arguments are ignored, so every call goes straight to invoke.
     */
    public static Object dispatch(Object[] args, int selector, int check, int hash) {
        return invoke(args);
    }

    private static Object invoke(Object[] args) {
        FCRAccountItemViewHolder$$ExternalSyntheticLambda0 lambda = (FCRAccountItemViewHolder$$ExternalSyntheticLambda0) args[0];
        View view = (View) args[1];
        int i = 2 % 2;
        int count = dispatchCount;
        int low = count & 0x17;
        // The masked terms add up to dispatchCount + 23. With dispatchCount at 0, next is 23,
        // dispatchState becomes 23 and the odd branch runs.
        int next = ((count | 0x17) & ~low) + (low << 1);
        dispatchState = next % 128;
        if (next % 2 == 0) {
            // Either parity hands the view to openAccountDetail on the bound holder.
            lambda.f$0.openAccountDetail(view);
            int i2 = 23 / 0;
        } else {
            lambda.f$0.openAccountDetail(view);
        }
        return null;
    }
}
