/*
 * Passes taps on a personal-info value view to the holder that owns it. onClick packs this
 * listener and the view into an array. invokeClick hands that array unchanged to onClickImpl.
 * onClickImpl reads the holder back out and calls the holder's invokeAction with the keys that
 * select its row-click implementation. The holder is set once, in the constructor.
 */
package com.velberen.credittracker.fcr.ui.view.personalinfo;

import android.view.View;

public final class PersonalInfoNameValueViewHolder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int branchState;
    private static int branchSeed = 1;

    /**
     * The holder whose stored row and views the tap acts on; nothing else here reassigns it.
     */
    private PersonalInfoNameValueViewHolder holder;

    public static Object invokeClick(Object[] args, int i, int i1, int i2) {
        return onClickImpl(args);
    }

    @Override
    public final void onClick(View view) {
        // invokeClick ignores its three int arguments, so only the array reaches onClickImpl.
        invokeClick(new Object[]{this, view}, 1017850398, -1017850398, System.identityHashCode(this));
    }

    public PersonalInfoNameValueViewHolder$$ExternalSyntheticLambda0(PersonalInfoNameValueViewHolder personalInfoNameValueViewHolder) {
        this.holder = personalInfoNameValueViewHolder;
    }

    private static Object onClickImpl(Object[] args) {
        Object[] clickArgs = new Object[2];
        PersonalInfoNameValueViewHolder$$ExternalSyntheticLambda0 listener = (PersonalInfoNameValueViewHolder$$ExternalSyntheticLambda0) args[0];
        View view = (View) args[1];
        int i = 2 % 2;
        int i1 = branchState + 55;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
        PersonalInfoNameValueViewHolder personalInfoNameValueViewHolder = listener.holder;
        clickArgs[0] = personalInfoNameValueViewHolder;
        clickArgs[1] = view;
        if (i2 == 0) {
            PersonalInfoNameValueViewHolder.invokeAction(clickArgs, -849428575, 849428575,
                    System.identityHashCode(personalInfoNameValueViewHolder));
            ((Object) null).hashCode();
            throw null;
        }
        // These keys sum to zero, and invokeAction routes that sum to onRowClickImpl, the same
        // keys the holder's own onRowClick passes.
        PersonalInfoNameValueViewHolder.invokeAction(clickArgs, -849428575, 849428575,
                System.identityHashCode(personalInfoNameValueViewHolder));
        int i3 = branchState;
        int i4 = i3 | 0x5d;
        int i5 = i4 << 1;
        int i6 = -(~(i3 & 0x5d) & i4);
        int i7 = (i5 & i6) + (i6 | i5);
        branchSeed = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }
}
