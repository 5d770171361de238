/*
 * Adapts a focus-change callback to PersonalInfoFormView.handleFocusChange on the form captured at
 * construction. onFocusChange packs itself, the changed view and the focus flag into an array,
 * dispatch hands that array straight to handleFocusChange, and handleFocusChange unpacks it and
 * forwards the call.
 */
package com.velberen.credittracker.shared.ui.view;

import android.view.View;

public final class PersonalInfoFormView$$ExternalSyntheticLambda0 implements View.OnFocusChangeListener {
    private static int state;
    private static int stateIndex = 1;
    /**
     * Form that receives every forwarded focus change; it is set once in the constructor.
     */
    private PersonalInfoFormView view;

    /**
     * Expects args in the order onFocusChange builds them: the listener, the changed view, then a
     * boxed Boolean.
     */
    private static Object handleFocusChange(Object[] args) {
        PersonalInfoFormView$$ExternalSyntheticLambda0 parent = (PersonalInfoFormView$$ExternalSyntheticLambda0) args[0];
        View focusedView = (View) args[1];
        boolean hasFocus = ((Boolean) args[2]).booleanValue();
        int i = 2 % 2;
        int index = stateIndex;
        int i1 = index & 0x11;
        int i2 = i1 + (index ^ 0x11 | i1);
        state = i2 % 128;
        int i3 = i2 % 2;
        PersonalInfoFormView formView = parent.view;
        if (i3 != 0) {
            formView.handleFocusChange(focusedView, hasFocus);
            ((Object) null).hashCode();
            throw null;
        }
        formView.handleFocusChange(focusedView, hasFocus);
        int i4 = state + 107;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // Only the args array reaches the handler, because dispatch ignores its three int
        // parameters.
        dispatch(new Object[]{this, view, Boolean.valueOf(z)}, 376960523, -376960523, System.identityHashCode(this));
    }

    public PersonalInfoFormView$$ExternalSyntheticLambda0(PersonalInfoFormView personalInfoFormView) {
        this.view = personalInfoFormView;
    }

    public static Object dispatch(Object[] args, int callCount, int apiLevel, int featureFlags) {
        return handleFocusChange(args);
    }
}
