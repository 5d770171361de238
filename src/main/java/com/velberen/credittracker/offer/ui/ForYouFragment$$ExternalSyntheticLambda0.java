/*
 * Connects an androidx Observer to the fragment. Each onChanged call wraps this object and the
 * emitted value in an array, and dispatch passes the array to handleChanged. handleChanged casts
 * the value to Page and calls ForYouFragment.onPageChanged with the stored fragment.
 */
package com.velberen.credittracker.offer.ui;

import androidx.lifecycle.Observer;

import com.velberen.credittracker.api.model.page.Page;

public final class ForYouFragment$$ExternalSyntheticLambda0 implements Observer {
    private static int counter = 0;
    private static int stateIndex = 1;
    private ForYouFragment fragment;

    /**
     * The offset, length and key arguments are ignored, so every call goes straight to
     * handleChanged.
     */
    public static Object dispatch(Object[] args, int offset, int length, int key) {
        return handleChanged(args);
    }

    @Override
    public final void onChanged(Object obj) {
        dispatch(new Object[]{this, obj}, 1186637904, -1186637904, System.identityHashCode(this));
    }

    public ForYouFragment$$ExternalSyntheticLambda0(ForYouFragment forYouFragment) {
        this.fragment = forYouFragment;
    }

    private static Object handleChanged(Object[] args) {
        ForYouFragment$$ExternalSyntheticLambda0 _this = (ForYouFragment$$ExternalSyntheticLambda0) args[0];
        Object page = args[1];
        int i = 2 % 2;
        int i2 = counter;
        // i3 works out to counter + 6 and i4 to i3 - 1. From the initial counter of 0, stateIndex
        // becomes 5, the odd branch runs, and counter then becomes 18.
        int i3 = ((i2 | 6) << 1) - (i2 ^ 6);
        int i4 = ~i3 + (i3 << 1);
        stateIndex = i4 % 128;
        if (i4 % 2 == 0) {
            ForYouFragment.onPageChanged(_this.fragment, (Page) page);
            int i5 = 50 / 0;
        } else {
            ForYouFragment.onPageChanged(_this.fragment, (Page) page);
        }
        int i5 = -2 - ~(stateIndex + 14);
        counter = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
