/*
 * Click listener that onCreateView attaches to the negative button. The call runs onClick, then
 * dispatch, then handleClick, and handleClick passes only the captured fragment to
 * AppRatingFragment.dispatch. It uses the same first two arguments as dismissDialog.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

public final class AppRatingFragment$$ExternalSyntheticLambda1 implements View.OnClickListener {
    private static int stackSeed;
    private static int counter;
    private AppRatingFragment fragment;
    static {
        stackSeed = 1;
    }

    public static Object dispatch(Object[] args, int first, int second, int key) {
        return AppRatingFragment$$ExternalSyntheticLambda1.handleClick(args);
    }

    @Override
    public final void onClick(View view) {
        Object[] array = {this, view};
        int identity = System.identityHashCode(this);
        AppRatingFragment$$ExternalSyntheticLambda1.dispatch(array, 935328918, -935328918, identity);
    }

    public AppRatingFragment$$ExternalSyntheticLambda1(AppRatingFragment appRatingFragment) {
        this.fragment = appRatingFragment;
    }

    private static Object handleClick(Object[] array) {
        Object[] forwarded = new Object[1];
        AppRatingFragment$$ExternalSyntheticLambda1 listener = (AppRatingFragment$$ExternalSyntheticLambda1) array[0];
        View view = (View) array[1];
        int zero = 2 % 2;
        // With the initial stackSeed of 1, next is 78, so counter becomes 78.
        int next = stackSeed + 77;
        counter = next % 128;
        int parity = next % 2;
        forwarded[0] = listener.fragment;
        AppRatingFragment.dispatch(forwarded, -1561371824, 1561371827, (int) System.currentTimeMillis());
        int state = stackSeed;
        // Because (a & b) + (a | b) equals a + b, this adds 0xb to state; a stackSeed of 1 gives 1
        // + 11 = 12.
        int after = (state & 0xb) + (state | 0xb);
        counter = after % 128;
        int afterParity = after % 2;
        return null;
    }
}
