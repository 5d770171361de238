/*
 * Click listener bound to one option view in a FeedbackOptionContainerLayout, capturing the
 * layout, that view and its position. On click it routes through its own dispatch to handleClick,
 * which forwards the captured triple to the container's dispatch.
 */
package com.velberen.credittracker.shared.ui.view;

import android.view.View;

public final class FeedbackOptionContainerLayout$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int secondaryCounter = 1;
    private static int primaryCounter = 0;
    /**
     * Set once in the constructor and read on every click; the captured option view, not the View
     * passed to onClick, is what gets forwarded.
     */
    private FeedbackOptionContainerLayout layout;
    private FeedbackCardOptionView optionView;
    private int index;

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return handleClick(args);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 97532546, -97532546, System.identityHashCode(this));
    }

    public FeedbackOptionContainerLayout$$ExternalSyntheticLambda0(FeedbackOptionContainerLayout feedbackOptionContainerLayout, FeedbackCardOptionView optionView, int index) {
        this.layout = feedbackOptionContainerLayout;
        this.optionView = optionView;
        this.index = index;
    }

    private static Object handleClick(Object[] args) {
        FeedbackOptionContainerLayout$$ExternalSyntheticLambda0 listener = (FeedbackOptionContainerLayout$$ExternalSyntheticLambda0) args[0];
        View view = (View) args[1];
        int i = 2 % 2;
        int i1 = secondaryCounter;
        int i2 = (i1 & 95) + (i1 | 95);
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        FeedbackOptionContainerLayout feedbackOptionContainerLayout = listener.layout;
        FeedbackCardOptionView optionView = listener.optionView;
        int index = listener.index;
        // The captured index travels both inside the argument array and as the last key argument.
        FeedbackOptionContainerLayout.dispatch(new Object[]{feedbackOptionContainerLayout, optionView, index}, 375668910, -375668909, index);
        int i4 = secondaryCounter;
        int i5 = (i4 ^ 41 | i4 & 41) << 1;
        int i6 = -(~i4 & 41 | i4 & ~41);
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        primaryCounter = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }
}
