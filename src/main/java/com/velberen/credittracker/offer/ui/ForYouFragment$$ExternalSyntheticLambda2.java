/*
 * Forwards scroll changes from a ViewTreeObserver to the fragment. onScrollChanged sends this
 * object through dispatch to dispatchBody, which calls ForYouFragment.dispatch with the stored
 * fragment as the only array element.
 */
package com.velberen.credittracker.offer.ui;

import android.view.ViewTreeObserver;

public final class ForYouFragment$$ExternalSyntheticLambda2 implements ViewTreeObserver.OnScrollChangedListener {
    private static int forName = 1;
    private static int s = 0;
    private ForYouFragment fragment;

    public static Object dispatch(Object[] args, int offset, int length, int key) {
        return dispatchBody(args);
    }

    @Override
    public final void onScrollChanged() {
        dispatch(new Object[]{this}, -113214767, 113214767, System.identityHashCode(this));
    }

    public ForYouFragment$$ExternalSyntheticLambda2(ForYouFragment forYouFragment) {
        this.fragment = forYouFragment;
    }

    private static Object dispatchBody(Object[] args) {
        ForYouFragment$$ExternalSyntheticLambda2 _this = (ForYouFragment$$ExternalSyntheticLambda2) args[0];
        int i = 2 % 2;
        int m = s;
        int i1 = m & ~105 | ~m & 105;
        int i2 = (m & 105) << 1;
        // i3 equals s + 105. From the initial s of 0, forName becomes 105 and s then becomes 124,
        // an even value, so the call returns null.
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        forName = i3 % 128;
        int i4 = i3 % 2;
        // The current time, cast to int, fills the key argument.
        ForYouFragment.dispatch(new Object[]{_this.fragment}, -1197567338, 1197567339, (int) System.currentTimeMillis());
        int i5 = forName + 19;
        s = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
