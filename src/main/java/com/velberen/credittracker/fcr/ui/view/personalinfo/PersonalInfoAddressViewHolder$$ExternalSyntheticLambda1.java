/*
 * Routes clicks on one view holder's third address line to that holder's static line3 handler.
 * Each click goes from onClick through dispatchClick to handleClick. That method advances two
 * static counters shared by all instances of this listener, before and after the holder call.
 */
package com.velberen.credittracker.fcr.ui.view.personalinfo;

import android.view.View;

public final class PersonalInfoAddressViewHolder$$ExternalSyntheticLambda1 implements View.OnClickListener {
    private static int clickCounter;
    private static int clickState = 1;
    private PersonalInfoAddressViewHolder holder;

    /**
     * Forwards only the array. args[0] must be this listener type and args[1] the view.
     */
    public static Object dispatchClick(Object[] args, int key, int check, int hash) {
        return handleClick(args);
    }

    @Override
    public final void onClick(View view) {
        dispatchClick(new Object[]{this, view}, 1971739413, -1971739413, System.identityHashCode(this));
    }

    public PersonalInfoAddressViewHolder$$ExternalSyntheticLambda1(PersonalInfoAddressViewHolder holder) {
        this.holder = holder;
    }

    private static Object handleClick(Object[] args) {
        PersonalInfoAddressViewHolder$$ExternalSyntheticLambda1 listener = (PersonalInfoAddressViewHolder$$ExternalSyntheticLambda1) args[0];
        View view = (View) args[1];
        int ignored = 2 % 2;
        int counter = clickCounter;
        // The OR-shift minus XOR form equals clickCounter + 0x2d (45), so from 0 clickState
        // becomes 45.
        int next = ((counter | 0x2d) << 1) - (counter ^ 0x2d);
        clickState = next % 128;
        int parity = next % 2;
        PersonalInfoAddressViewHolder.handleLine3Click(listener.holder);
        int state = clickState;
        int shared = state & 0x19;
        int combined = state ^ 0x19 | shared;
        // shared and combined are the carry and OR bits of state and 0x19, so updated is state +
        // 25. From 45 it gives 70, which is stored in clickCounter.
        int updated = (shared ^ combined) + ((combined & shared) << 1);
        clickCounter = updated % 128;
        if (updated % 2 != 0) {
            int trap = 0 / 0;
        }
        return null;
    }
}
