/*
 * Adapts a CTTextUtils.OnClickableSpanListener onto EducationalContentActivity.handleSpanClick.
 * onLinkClick packs the lambda, the view and the string into an array, and dispatch forwards that
 * array to runLambda, which calls handleSpanClick with the captured activity. Two static counters,
 * shared by every instance, advance around that call.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

import com.velberen.credittracker.shared.util.CTTextUtils;

public final class EducationalContentActivity$$ExternalSyntheticLambda9 implements CTTextUtils.OnClickableSpanListener {
    private static int state = 1;
    private static int dispatchSeed;
    private EducationalContentActivity f$0;

    /**
     * Key, mask and seed are not read; every call goes to runLambda.
     */
    public static Object dispatch(Object[] args, int key, int mask, int seed) {
        return runLambda(args);
    }

    @Override
    public final void onLinkClick(View view, String str) {
        dispatch(new Object[]{this, view, str}, 88902920, -88902920, System.identityHashCode(this));
    }

    public EducationalContentActivity$$ExternalSyntheticLambda9(EducationalContentActivity educationalContentActivity) {
        this.f$0 = educationalContentActivity;
    }

    private static Object runLambda(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda9 lambda = (EducationalContentActivity$$ExternalSyntheticLambda9) args[0];
        View view = (View) args[1];
        String str = (String) args[2];
        int i = 2 % 2;
        // Starting from the initial state of 1, this gives 82 as the new dispatchSeed.
        int i1 = state + 81;
        dispatchSeed = i1 % 128;
        int i2 = i1 % 2;
        EducationalContentActivity.handleSpanClick(lambda.f$0);
        int i3 = dispatchSeed;
        int i4 = i3 & 1;
        // For any value this equals dispatchSeed + 1, so 82 becomes 83. Because state starts odd
        // and each call adds 81 and then 1, state stays odd and the even check below does not
        // fire.
        int i5 = i4 + (i3 ^ 1 | i4);
        state = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return null;
    }
}
