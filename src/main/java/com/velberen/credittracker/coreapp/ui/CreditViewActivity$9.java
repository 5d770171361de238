/*
 * A no-argument callback bound to one CreditViewActivity. invoke passes the callback through
 * dispatch into invokeBody. When the activity's ProtectFragment accessor returns non-null,
 * invokeBody hands that fragment to ProtectFragment.dispatch, and in every case it yields
 * Unit.INSTANCE. The static opaqueState and opaqueCounter are shared by all instances and are
 * rewritten on each pass as bitwise sums reduced modulo 128, and their parity picks between
 * branches.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.alert.ui.ProtectFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class CreditViewActivity$9 implements Function0 {
    private static int opaqueState = 1;
    private static int opaqueCounter;
    /**
     * The activity whose ProtectFragment is looked up on every call; it is set once in the
     * constructor and never replaced.
     */
    private CreditViewActivity activity;

    /**
     * The three integer keys are ignored, so every call goes to invokeBody with os[0] taken as the
     * callback.
     */
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return invokeBody(os);
    }

    CreditViewActivity$9(CreditViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        int i = 2 % 2;
        int i1 = opaqueCounter;
        int i2 = (i1 ^ 0x2d) + ((i1 & 0x2d) << 1);
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        // System.identityHashCode(this) only fills the third key, which dispatch never reads.
        Unit unit = (Unit) dispatch(new Object[]{this}, -1080135333, 1080135333,
                System.identityHashCode(this));
        int i4 = opaqueState;
        int i5 = i4 & 0x45;
        int i6 = (i4 ^ 0x45 | i5) << 1;
        int i7 = -((i4 | 0x45) & ~i5);
        int i8 = (i6 & i7) + (i7 | i6);
        opaqueCounter = i8 % 128;
        int i9 = i8 % 2;
        return unit;
    }

    private static Object invokeBody(Object[] os) {
        CreditViewActivity$9 callback = (CreditViewActivity$9) os[0];
        int i = 2 % 2;
        int i1 = opaqueState;
        int i2 = i1 & 0x47;
        int i3 = i1 ^ 0x47 | i2;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        opaqueCounter = i4 % 128;
        int i5 = i4 % 2;
        // The accessor is called again inside each branch rather than cached, so the fragment
        // passed on is read at that moment.
        if (CreditViewActivity.getProtectFragment(callback.activity) != null) {
            int i6 = opaqueState;
            int i7 = (i6 ^ 0x7d) + ((i6 & 0x7d) << 1);
            opaqueCounter = i7 % 128;
            if (i7 % 2 != 0) {
                Object[] os1 = new Object[1];
                // The assignment inside the identityHashCode argument stores the fragment in
                // os1[0] before the call, so ProtectFragment.dispatch receives it in its array;
                // the hash itself only serves as a key.
                ProtectFragment.dispatch(os1, 1652638636, -1652638636,
                        System.identityHashCode(os1[0] = CreditViewActivity.getProtectFragment(callback.activity)));
                int i8 = 20 / 0;
            } else {
                Object[] os1 = new Object[1];
                ProtectFragment.dispatch(os1, 1652638636, -1652638636,
                        System.identityHashCode(os1[0] = CreditViewActivity.getProtectFragment(callback.activity)));
            }
            int i8 = opaqueState;
            int i9 = ((i8 | 0x11) << 1) - (i8 ^ 0x11);
            opaqueCounter = i9 % 128;
            int i10 = i9 % 2;
        }
        // Unit is returned whether or not a fragment existed, so callers cannot tell the two cases
        // apart.
        Unit unit = Unit.INSTANCE;
        int i6 = opaqueState;
        int i7 = i6 & 0x55;
        int i8 = i7 + (i6 ^ 0x55 | i7);
        opaqueCounter = i8 % 128;
        int i9 = i8 % 2;
        return unit;
    }

    /**
     * Takes the same route as invoke into invokeBody but skips the counter updates around the call
     * and is typed as Unit.
     */
    private Unit invokeDirect() {
        return (Unit) dispatch(new Object[]{this}, -1080135333, 1080135333,
                System.identityHashCode(this));
    }
}
