/*
 * Routes a click to the static PersonalInfoFormView.handleClearButtonClick for the form captured
 * at construction. onClick builds an args array, and dispatch forwards it unchanged to
 * handleClick.
 */
package com.velberen.credittracker.shared.ui.view;

import android.view.View;

/**
 * Click listener whose only effect on the form is PersonalInfoFormView.handleClearButtonClick; the clicked
 * view itself is not passed on.
 */
public final class PersonalInfoFormView$$ExternalSyntheticLambda2 implements View.OnClickListener {
    private static int state = 0;
    private static int counter = 1;
    /**
     * Form handed to handleClearButtonClick; it is the only per-instance state.
     */
    private PersonalInfoFormView view;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // dispatch ignores its int parameters, so neither the constants nor the identity hash
        // affect which handler runs.
        dispatch(new Object[]{this, view}, 1840068363, -1840068363, System.identityHashCode(this));
    }

    public PersonalInfoFormView$$ExternalSyntheticLambda2(PersonalInfoFormView personalInfoFormView) {
        this.view = personalInfoFormView;
    }

    /**
     * Static, so the listener instance has to arrive as args[0] for its form to be reached. The
     * counter arithmetic only rewrites state and never changes the call that is made.
     */
    private static Object handleClick(Object[] args) {
        PersonalInfoFormView$$ExternalSyntheticLambda2 parent = (PersonalInfoFormView$$ExternalSyntheticLambda2) args[0];
        View view = (View) args[1];
        int i = 2 % 2;
        int i1 = counter;
        int i2 = i1 & ~0xd | ~i1 & 0xd;
        int i3 = -(-((i1 & 0xd) << 1));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        state = i4 % 128;
        int i5 = i4 % 2;
        PersonalInfoFormView.handleClearButtonClick(parent.view);
        int i6 = counter;
        int i7 = (i6 | 0x75) << 1;
        int i8 = -(i6 ^ 0x75);
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        state = i9 % 128;
        int i10 = i9 % 2;
        return null;
    }

    public static Object dispatch(Object[] args, int callCount, int apiLevel, int featureFlags) {
        return handleClick(args);
    }
}
