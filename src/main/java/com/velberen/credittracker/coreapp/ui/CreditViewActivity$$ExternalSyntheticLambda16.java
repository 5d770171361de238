/*
 * onChanged packs the adapter and the emitted value, onSearchTextChanged forwards them to
 * onNavStateChanged, which casts the value to NavPanelState and calls bindNavState with the
 * captured view model. Both references are fixed at construction, so one instance binds every
 * state it observes for the same view model on the same activity.
 */
package com.velberen.credittracker.coreapp.ui;

import androidx.lifecycle.Observer;

import com.velberen.credittracker.navigation.viewmodel.NavPanelState;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;

/**
 * LiveData observer that forwards each NavPanelState to
 * the activity's bindNavState.
 */
public final class CreditViewActivity$$ExternalSyntheticLambda16 implements Observer {
    private static int dispatchCounter;
    private static int stateCounter = 1;
    /**
     * Target of bindNavState on every emission; assigned only in the constructor.
     */
    private CreditViewActivity activity;
    /**
     * Passed as the first argument of bindNavState with each new state; assigned only in the
     * constructor.
     */
    private NavPanelViewModel navPanelViewModel;

    // Packed-argument entry point; the int parameters are not used.
    public static Object onSearchTextChanged(Object[] objArr, int i, int i2, int i3) {
        return onNavStateChanged(objArr);
    }

    @Override
    public final void onChanged(Object obj) {
        // onSearchTextChanged ignores the three ints; only the packed array reaches
        // onNavStateChanged.
        onSearchTextChanged(new Object[]{this, obj}, 1465147810, -1465147810, System.identityHashCode(this));
    }

    public CreditViewActivity$$ExternalSyntheticLambda16(CreditViewActivity creditViewActivity, NavPanelViewModel viewModel) {
        activity = creditViewActivity;
        navPanelViewModel = viewModel;
    }

    private static Object onNavStateChanged(Object[] objArr) {
        CreditViewActivity$$ExternalSyntheticLambda16 creditViewActivity$$ExternalSyntheticLambda16 = (CreditViewActivity$$ExternalSyntheticLambda16) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        // The counter arithmetic only updates the static counters.
        int i1 = dispatchCounter;
        int i2 = i1 & 0x2d;
        // (c ^ 0x2d) + 2(c & 0x2d) equals c + 45; with dispatchCounter at its initial 0,
        // stateCounter becomes 45.
        int i3 = ((i1 | 0x2d) & ~i2) + (i2 << 1);
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        creditViewActivity$$ExternalSyntheticLambda16.activity.bindNavState(
                creditViewActivity$$ExternalSyntheticLambda16.navPanelViewModel, (NavPanelState) obj);
        int counter = stateCounter;
        // (c & 0x57) + (c | 0x57) is c + 87, so from 45, i5 is 132 and dispatchCounter becomes 132
        // % 128 = 4.
        int i5 = (counter & 0x57) + (counter | 0x57);
        dispatchCounter = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 19 / 0;
        }
        return null;
    }
}
