/*
 * Supplies a no-argument Kotlin function for a CreditViewActivity; invoke and callAction both go
 * through the static dispatch, which calls runAction to run the activity's checkAuthAndLoad and
 * return Unit.INSTANCE. Counters shared by all instances are advanced around each call.
 */
package com.velberen.credittracker.coreapp.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class CreditViewActivity$8 implements Function0 {
    private static int callCount;
    private static int callParity = 1;
    private CreditViewActivity activity;

    /**
     * Key, mask and hash are ignored; args[0] must be an instance of this class.
     */
    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return runAction(args);
    }

    CreditViewActivity$8(CreditViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        int i = 2 % 2;
        int count = callCount + 91;
        callParity = count % 128;
        Unit unit;
        if (count % 2 == 0) {
            unit = (Unit) dispatch(new Object[]{this}, 2046417296, -2046417296,
                    System.identityHashCode(this));
            int unreachable = 50 / 0;
        } else {
            unit = (Unit) dispatch(new Object[]{this}, 2046417296, -2046417296,
                    System.identityHashCode(this));
        }
        int current = callCount;
        // These bit steps reduce to current + 0x4f; with current 0, shifted is 158 and negated is
        // -79, giving 79.
        int both = current & 0x4f;
        int shifted = (current ^ 0x4f | both) << 1;
        int negated = -((current | 0x4f) & ~both);
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        callParity = next % 128;
        int nextParity = next % 2;
        return unit;
    }

    private static Object runAction(Object[] args) {
        CreditViewActivity$8 action = (CreditViewActivity$8) args[0];
        int i = 2 % 2;
        int current = callCount;
        // Equals current + 0x1d, since XOR plus the carried AND bits is addition; with 0 this is
        // 29.
        int count = (current ^ 0x1d) + ((current & 0x1d) << 1);
        callParity = count % 128;
        if (count % 2 == 0) {
            action.activity.checkAuthAndLoad();
            Unit unit = Unit.INSTANCE;
            throw null;
        }
        action.activity.checkAuthAndLoad();
        Unit unit = Unit.INSTANCE;
        int after = callCount;
        int both = after & 0x7d;
        // (a & b) + (a | b) equals a + b, so next is after + 125.
        int next = both + (after ^ 0x7d | both);
        callParity = next % 128;
        int nextParity = next % 2;
        return unit;
    }

    private Unit callAction() {
        return (Unit) dispatch(new Object[]{this}, 2046417296, -2046417296, System.identityHashCode(this));
    }
}
