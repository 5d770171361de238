/*
 * A no-argument Kotlin function bound to a BaseActivity. invoke reaches runBackPress through the
 * static dispatch, and runBackPress calls the activity's onBackPressed and returns Unit.INSTANCE.
 * The static flowState and flowCounter are advanced by small constants around each call and
 * reduced modulo 128.
 */
package com.velberen.credittracker.coreapp.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class BaseActivity$9 implements Function0 {

    private static int flowState = 1;

    private static int flowCounter;

    private BaseActivity activity;

    /**
     * Routes to {@link #runBackPress(Object[])}; the extra arguments are not used.
     */
    public static Object dispatch(Object[] args, int selector, int mask, int identity) {
        return runBackPress(args);
    }

    BaseActivity$9(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public Object invoke() {
        int zero = 2 % 2;
        int counter = BaseActivity$9.flowCounter;
        int low = counter & 0x17;
        // Since ~y equals -y - 1, this reduces to (counter & 0x17) + (counter | 0x17), which is
        // counter + 0x17. From flowCounter 0, low is 0 and y is 23, so next is 0 + 24 - 1 = 23.
        int next = low - ~-(-(counter ^ 0x17 | low)) - 1;
        flowState = next % 128;
        if (next % 2 == 0) {
            Unit unit = (Unit) dispatch(new Object[]{this}, -1676571525, 1676571525,
                    System.identityHashCode(this));
            ((Object) null).hashCode();
            throw null;
        }
        Unit unit = (Unit) dispatch(new Object[]{this}, -1676571525, 1676571525,
                System.identityHashCode(this));
        int counterAfter = BaseActivity$9.flowCounter;
        int carry = (counterAfter ^ 0x15 | counterAfter & 0x15) << 1;
        int negated = -(~counterAfter & 0x15 | counterAfter & ~0x15);
        // carry is twice (counter | 0x15) and negated is -(counter ^ 0x15), so their sum, and so
        // after, is counter + 0x15.
        int after = ((carry | negated) << 1) - (negated ^ carry);
        flowState = after % 128;
        if (after % 2 == 0) {
            int i = 61 / 0;
        }
        return unit;
    }

    private static Object runBackPress(Object[] objArr) {
        BaseActivity$9 callback = (BaseActivity$9) objArr[0];
        int zero = 2 % 2;
        int state = flowState;
        // (a & b) + (a | b) equals a + b, so next is flowState + 0x4e - 1.
        int next = (state & 0x4e) + (state | 0x4e) - 1;
        BaseActivity$9.flowCounter = next % 128;
        int parity = next % 2;
        callback.activity.onBackPressed();
        Unit unit = Unit.INSTANCE;
        int counter = BaseActivity$9.flowCounter;
        int carry = (counter ^ 0x43 | counter & 0x43) << 1;
        int negated = -(~counter & 0x43 | counter & ~0x43);
        // (carry ^ negated) plus the shifted AND is an addition, giving counter + 0x43.
        int after = (carry ^ negated) + ((negated & carry) << 1);
        flowState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }

    private Unit callRunBackPress() {
        return (Unit) dispatch(new Object[]{this}, -1676571525, 1676571525,
                System.identityHashCode(this));
    }
}
