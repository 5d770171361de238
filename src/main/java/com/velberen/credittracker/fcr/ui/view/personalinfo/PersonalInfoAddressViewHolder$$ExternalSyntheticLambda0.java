/*
 * Routes clicks on one view holder's street line to that holder's static street-click handler.
 * Each click is packed into an argument array and sent through dispatchClick to handleClick.
 * Around that call, two static counters are advanced, and every instance of this listener class
 * shares them.
 */
package com.velberen.credittracker.fcr.ui.view.personalinfo;

import android.view.View;

public final class PersonalInfoAddressViewHolder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int clickCounter;
    private static int clickState = 1;
    private PersonalInfoAddressViewHolder holder;

    /**
     * Reads only args. The key, check and hash values are ignored. args[0] must be the listener
     * and args[1] the clicked view.
     */
    public static Object dispatchClick(Object[] args, int key, int check, int hash) {
        return handleClick(args);
    }

    @Override
    public final void onClick(View view) {
        dispatchClick(new Object[]{this, view}, 1826249365, -1826249365, System.identityHashCode(this));
    }

    public PersonalInfoAddressViewHolder$$ExternalSyntheticLambda0(PersonalInfoAddressViewHolder holder) {
        this.holder = holder;
    }

    private static Object handleClick(Object[] args) {
        PersonalInfoAddressViewHolder$$ExternalSyntheticLambda0 listener = (PersonalInfoAddressViewHolder$$ExternalSyntheticLambda0) args[0];
        View view = (View) args[1];
        int ignored = 2 % 2;
        // Since ~x is -x - 1, this equals clickCounter + 99. From 0 it stores 99 in clickState.
        int next = -2 - ~(clickCounter + 100);
        clickState = next % 128;
        int parity = next % 2;
        PersonalInfoAddressViewHolder.handleStreetClick(listener.holder);
        int state = clickState;
        // This is state + 0x6f (111) written as sum and carry parts. From 99 it gives 210, which
        // reduces to 82.
        int updated = (state ^ 0x6f) + ((state & 0x6f) << 1);
        clickCounter = updated % 128;
        int updatedParity = updated % 2;
        return null;
    }
}
