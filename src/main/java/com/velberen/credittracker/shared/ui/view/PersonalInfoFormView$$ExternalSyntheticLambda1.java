/*
 * Adapts a focus change to the static PersonalInfoFormView.onDateOfBirthFocusChanged and passes
 * the captured form as its first argument. It uses the same path as the other listeners here: pack
 * the arguments into an array, pass them through dispatch, then unpack them.
 */
package com.velberen.credittracker.shared.ui.view;

import android.view.View;

/**
 * Focus listener that forwards the changed view and its focus flag to
 * PersonalInfoFormView.onDateOfBirthFocusChanged.
 */
public final class PersonalInfoFormView$$ExternalSyntheticLambda1 implements View.OnFocusChangeListener {
    private static int counter = 1;
    private static int state;
    /**
     * Form passed as the first argument to onDateOfBirthFocusChanged; it is held from
     * construction.
     */
    private PersonalInfoFormView view;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // dispatch discards the int arguments, so only the array of listener, view and boxed flag
        // matters.
        dispatch(new Object[]{this, view, Boolean.valueOf(z)}, -1778448151, 1778448151, System.identityHashCode(this));
    }

    public PersonalInfoFormView$$ExternalSyntheticLambda1(PersonalInfoFormView personalInfoFormView) {
        this.view = personalInfoFormView;
    }

    /**
     * Unboxes args[2] with booleanValue, so the third element must be a non-null Boolean.
     */
    private static Object handleFocusChange(Object[] args) {
        PersonalInfoFormView$$ExternalSyntheticLambda1 parent = (PersonalInfoFormView$$ExternalSyntheticLambda1) args[0];
        View focusedView = (View) args[1];
        boolean hasFocus = ((Boolean) args[2]).booleanValue();
        int i = 2 % 2;
        int i1 = counter;
        int i2 = (i1 ^ 0x71) + ((i1 & 0x71) << 1);
        state = i2 % 128;
        int i3 = i2 % 2;
        PersonalInfoFormView.onDateOfBirthFocusChanged(parent.view, focusedView, hasFocus);
        int i4 = state;
        int i5 = ((i4 | 0x17) << 1) - (i4 ^ 0x17);
        counter = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return null;
    }

    public static Object dispatch(Object[] args, int callCount, int apiLevel, int featureFlags) {
        return handleFocusChange(args);
    }
}
