/*
 * Runnable that calls PersonalInfoFormView.hideKeyboardFor with the form and view captured at
 * construction. run wraps itself in an array, and dispatch passes it to handleRun, which reads
 * both fields back from the instance.
 */
package com.velberen.credittracker.shared.ui.view;

import android.view.View;

public final class PersonalInfoFormView$$ExternalSyntheticLambda4 implements Runnable {
    private static int counter = 1;
    private static int state = 0;
    private PersonalInfoFormView formView;
    /**
     * View handed to hideKeyboardFor; it is fixed at construction, so each runnable acts on
     * exactly one view.
     */
    private View view;

    @Override // java.lang.Runnable
    public final void run() {
        dispatch(new Object[]{this}, -1480164027, 1480164027, System.identityHashCode(this));
    }

    public PersonalInfoFormView$$ExternalSyntheticLambda4(PersonalInfoFormView personalInfoFormView, View view) {
        this.formView = personalInfoFormView;
        this.view = view;
    }

    /**
     * Only args[0] is read, and both arguments to hideKeyboardFor come from that instance's
     * fields.
     */
    private static Object handleRun(Object[] args) {
        PersonalInfoFormView$$ExternalSyntheticLambda4 parent = (PersonalInfoFormView$$ExternalSyntheticLambda4) args[0];
        int i = 2 % 2;
        int i1 = counter;
        int i2 = (i1 & ~9 | ~i1 & 9) - ~-(-((i1 & 9) << 1)) - 1;
        state = i2 % 128;
        if (i2 % 2 != 0) {
            PersonalInfoFormView.hideKeyboardFor(parent.formView, parent.view);
            int i3 = 24 / 0;
        } else {
            PersonalInfoFormView.hideKeyboardFor(parent.formView, parent.view);
        }
        return null;
    }

    public static Object dispatch(Object[] args, int callCount, int apiLevel, int featureFlags) {
        return handleRun(args);
    }
}
