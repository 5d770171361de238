/*
 * Routes a radio-group selection change to PersonalInfoFormView.revalidateContactFields for the
 * captured form, without passing on which group or button id changed. onCheckedChanged boxes its
 * arguments into an array, and dispatch passes that array to handleCheckedChange.
 */
package com.velberen.credittracker.shared.ui.view;

import android.widget.RadioGroup;

public final class PersonalInfoFormView$$ExternalSyntheticLambda3 implements RadioGroup.OnCheckedChangeListener {
    private static int counter = 1;
    private static int state = 0;
    /**
     * Form whose contact fields are revalidated on every checked change.
     */
    private PersonalInfoFormView view;

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked id is passed both boxed in the array and as the last int, but dispatch uses
        // neither int.
        dispatch(new Object[]{this, radioGroup, Integer.valueOf(i)}, 1202858580, -1202858580, i);
    }

    public PersonalInfoFormView$$ExternalSyntheticLambda3(PersonalInfoFormView personalInfoFormView) {
        this.view = personalInfoFormView;
    }

    private static Object handleCheckedChange(Object[] args) {
        PersonalInfoFormView$$ExternalSyntheticLambda3 parent = (PersonalInfoFormView$$ExternalSyntheticLambda3) args[0];
        RadioGroup radioGroup = (RadioGroup) args[1];
        ((Number) args[2]).intValue();
        int i = 2 % 2;
        int i1 = state + 61;
        counter = i1 % 128;
        if (i1 % 2 == 0) {
            PersonalInfoFormView.revalidateContactFields(parent.view);
            ((Object) null).hashCode();
            throw null;
        }
        PersonalInfoFormView.revalidateContactFields(parent.view);
        return null;
    }

    public static Object dispatch(Object[] args, int callCount, int apiLevel, int featureFlags) {
        return handleCheckedChange(args);
    }
}
