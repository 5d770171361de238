/*
 * A no-argument Kotlin function bound to a BaseActivity. invoke goes through the static dispatch
 * to runBackPress, which calls the activity's onBackPressed and returns Unit.INSTANCE. The static
 * flowState and flowCounter are stepped before and after each call and reduced modulo 128.
 */
package com.velberen.credittracker.coreapp.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class BaseActivity$8 implements Function0 {

    private static int flowCounter;

    private static int flowState = 1;

    private BaseActivity activity;

    /**
     * Routes to {@link #runBackPress(Object[])}; the extra arguments are not used.
     */
    public static Object dispatch(Object[] args, int selector, int mask, int identity) {
        return runBackPress(args);
    }

    BaseActivity$8(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public Object invoke() {
        int zero = 2 % 2;
        int state = flowState;
        int mixed = state & ~0x63 | ~state & 0x63;
        int carry = (state & 0x63) << 1;
        // The bit expressions above add 0x63 to state. Starting from flowState 1, mixed is 98 and
        // carry is 2, so next = 196 - 96 = 100.
        int next = ((mixed | carry) << 1) - (carry ^ mixed);
        flowCounter = next % 128;
        int parity = next % 2;
        Unit unit = (Unit) dispatch(new Object[]{this}, -653625092, 653625092,
                System.identityHashCode(this));
        int after = flowState + 11;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return unit;
    }

    private static Object runBackPress(Object[] objArr) {
        BaseActivity$8 callback = (BaseActivity$8) objArr[0];
        int zero = 2 % 2;
        int state = flowState;
        int mixed = state ^ 0x5d;
        int carry = (state & 0x5d) << 1;
        // (a & b) + (a | b) equals a + b, so next is flowState plus 0x5d.
        int next = (mixed & carry) + (carry | mixed);
        flowCounter = next % 128;
        if (next % 2 != 0) {
            callback.activity.onBackPressed();
            Unit unit = Unit.INSTANCE;
            throw null;
        }
        callback.activity.onBackPressed();
        Unit unit = Unit.INSTANCE;
        int counter = flowCounter;
        // The same identity gives flowCounter plus 0x1d.
        int after = (counter & 0x1d) + (counter | 0x1d);
        flowState = after % 128;
        if (after % 2 == 0) {
            int i = 15 / 0;
        }
        return unit;
    }

    private Unit callRunBackPress() {
        return (Unit) dispatch(new Object[]{this}, -653625092, 653625092, System.identityHashCode(this));
    }
}
