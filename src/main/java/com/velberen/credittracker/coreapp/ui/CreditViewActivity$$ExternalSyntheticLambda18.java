/*
 * Adapts a two-argument Kotlin function to the activity's static handleNavPanelTab, supplying the
 * activity and NavPanelViewModel captured at construction. invoke packs the adapter and both
 * arguments, onBottomNavSelected forwards them to handleTabSelection, which casts the first
 * argument to NavPanelTabEnum and the second to String and returns the Unit from
 * handleNavPanelTab. The counters are advanced in three steps around the casts and the call.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreditViewActivity$$ExternalSyntheticLambda18 implements Function2 {
    private static int stateCounter = 1;
    private static int dispatchCounter;
    /**
     * Captured by the constructor and passed as the first argument of handleNavPanelTab.
     */
    private CreditViewActivity activity;
    /**
     * Captured by the constructor and passed as the second argument, ahead of the tab and text
     * supplied per call.
     */
    private NavPanelViewModel navPanelViewModel;

    // Packed-argument entry point; the int parameters are not used.
    public static Object onBottomNavSelected(Object[] objArr, int i, int i2, int i3) {
        return handleTabSelection(objArr);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result = onBottomNavSelected(new Object[]{this, obj, obj2}, 161328466, -161328466,
                System.identityHashCode(this));
        Object obj3 = (Object) result;
        return result;
    }

    public CreditViewActivity$$ExternalSyntheticLambda18(CreditViewActivity creditViewActivity, NavPanelViewModel viewModel) {
        activity = creditViewActivity;
        navPanelViewModel = viewModel;
    }

    private static Object handleTabSelection(Object[] objArr) {
        CreditViewActivity$$ExternalSyntheticLambda18 creditViewActivity$$ExternalSyntheticLambda18 = (CreditViewActivity$$ExternalSyntheticLambda18) objArr[0];
        Object obj = objArr[1];
        Object obj2 = objArr[2];
        int i = 2 % 2;
        // The counter arithmetic only updates the static counters.
        int counter = dispatchCounter;
        int i1 = counter & 1;
        int i2 = (counter | 1) & ~i1;
        int i3 = i1 << 1;
        // i2 is c ^ 1 and i3 is twice c & 1, so i4 is c + 1; with dispatchCounter at its initial
        // 0, i4 and stateCounter are 1 and i6 is 1.
        int i4 = (i2 & i3) + (i2 | i3);
        int i5 = i4 % 128;
        stateCounter = i5;
        int i6 = i4 % 2;
        CreditViewActivity creditViewActivity = creditViewActivity$$ExternalSyntheticLambda18.activity;
        NavPanelViewModel navPanelViewModel = creditViewActivity$$ExternalSyntheticLambda18.navPanelViewModel;
        NavPanelTabEnum navPanelTabEnum;
        if (i6 == 0) {
            navPanelTabEnum = (NavPanelTabEnum) obj;
            int i7 = 18 / 0;
        } else {
            navPanelTabEnum = (NavPanelTabEnum) obj;
        }
        int i7 = i5 & 0x71;
        int i8 = (i5 ^ 0x71 | i7) << 1;
        int i9 = -((i5 | 0x71) & ~i7);
        // i8 is twice i5 | 0x71 and i9 is minus i5 ^ 0x71, and the final step adds them, giving i5
        // + 113, so from 1 dispatchCounter becomes 114 and i11 is 0.
        int i10 = ((i8 | i9) << 1) - (i8 ^ i9);
        dispatchCounter = i10 % 128;
        int i11 = i10 % 2;
        // A non-String second argument fails this cast with ClassCastException; null passes on as
        // null text.
        String text = (String) obj2;
        if (i11 != 0) {
            CreditViewActivity.handleNavPanelTab(creditViewActivity, navPanelViewModel, navPanelTabEnum, text);
            ((Object) null).hashCode();
            throw null;
        }
        // handleNavPanelTab receives the captured activity and view model plus this call's tab and
        // text, and its Unit becomes the return value of invoke.
        Unit unit = CreditViewActivity.handleNavPanelTab(creditViewActivity, navPanelViewModel, navPanelTabEnum, text);
        int counter1 = dispatchCounter;
        // (c ^ 0x6f) + 2(c & 0x6f) is c + 111, so from 114, i12 is 225 and stateCounter becomes
        // 225 % 128 = 97.
        int i12 = (counter1 & ~0x6f | ~counter1 & 0x6f) + ((counter1 & 0x6f) << 1);
        stateCounter = i12 % 128;
        int i13 = i12 % 2;
        return unit;
    }
}
