/*
 * Click listener that forwards a click to AppRatingFragment; onCreateView attaches it to the
 * positive button. onClick packs this listener and the view into an array and calls the static
 * dispatch, which passes the array straight to handleClick. handleClick takes the fragment
 * captured by the constructor and calls AppRatingFragment.dispatch with it, using the same first
 * two arguments as showRatingDialog. It also advances the static counter and stackSeed values.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

public final class AppRatingFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int counter;
    private AppRatingFragment fragment;
    private static int stackSeed;
    static {
        stackSeed = 1;
    }

    /**
     * Ignores its three int arguments and always delegates to handleClick.
     */
    public static Object dispatch(Object[] args, int first, int second, int key) {
        return AppRatingFragment$$ExternalSyntheticLambda0.handleClick(args);
    }

    @Override
    public final void onClick(View view) {
        Object[] array = {this, view};
        int identity = System.identityHashCode(this);
        AppRatingFragment$$ExternalSyntheticLambda0.dispatch(array, 1423217341, -1423217341, identity);
    }

    public AppRatingFragment$$ExternalSyntheticLambda0(AppRatingFragment appRatingFragment) {
        this.fragment = appRatingFragment;
    }

    private static Object handleClick(Object[] array) {
        Object[] forwarded = new Object[1];
        AppRatingFragment$$ExternalSyntheticLambda0 listener = (AppRatingFragment$$ExternalSyntheticLambda0) array[0];
        View view = (View) array[1];
        int zero = 2 % 2;
        int seed = stackSeed;
        // This equals seed + 13. With the initial stackSeed of 1, it gives 15 + 0 - 1 = 14, so
        // counter becomes 14 and parity is 0.
        int next = (seed ^ 0xe) + ((seed & 0xe) << 1) - 1;
        counter = next % 128;
        int parity = next % 2;
        forwarded[0] = listener.fragment;
        if (parity != 0) {
            AppRatingFragment.dispatch(forwarded, 1403582898, -1403582894, (int) System.currentTimeMillis());
            int trap = 50 / 0;
        } else {
            AppRatingFragment.dispatch(forwarded, 1403582898, -1403582894, (int) System.currentTimeMillis());
        }
        int state = counter;
        // (a | b) * 2 - (a ^ b) is a + b, so this is state + 119. A counter of 14 gives 133, and
        // stackSeed becomes 5.
        int after = ((state | 0x78) << 1) - (state ^ 0x78) - 1;
        stackSeed = after % 128;
        if (after % 2 == 0) {
            int trap = 10 / 0;
        }
        return null;
    }
}
