/*
 * Click listener for the create-account submit button. onClick packs the listener and the clicked
 * view into an array and calls dispatch, which ignores its three key numbers and always runs
 * handleClick. handleClick then calls CreateAccountFragment.onSubmitClicked with the fragment
 * captured by the constructor.
 */
package com.velberen.credittracker.precustomerflow;

import android.view.View;

public final /* synthetic */ class CreateAccountFragment$$ExternalSyntheticLambda0
implements View.OnClickListener {
    private static int counterA;
    private static int counterB = 1;
    private CreateAccountFragment fragment;

    public static Object dispatch(Object[] objectArray, int x, int y, int z) {
        return handleClick(objectArray);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 1407235168, -1407235168, System.identityHashCode(this));
    }

    public CreateAccountFragment$$ExternalSyntheticLambda0(CreateAccountFragment createAccountFragment) {
        // Holds the fragment whose submit handler each click triggers.
        this.fragment = createAccountFragment;
    }

    private static Object handleClick(Object[] objectArray) {
        CreateAccountFragment$$ExternalSyntheticLambda0 createAccountFragment$$ExternalSyntheticLambda0 = (CreateAccountFragment$$ExternalSyntheticLambda0)objectArray[0];
        View view = (View)objectArray[1];
        int unused = 2 % 2;
        int current = counterA;
        int shared = current & 0x4b;
        int step = shared + (current ^ 0x4b | shared);
        counterB = step % 128;
        int parity = step % 2;
        // The counter arithmetic before and after this call does not change which fragment method
        // runs.
        CreateAccountFragment.onSubmitClicked(createAccountFragment$$ExternalSyntheticLambda0.fragment);
        int exitStep = counterB + 85;
        counterA = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }
}
