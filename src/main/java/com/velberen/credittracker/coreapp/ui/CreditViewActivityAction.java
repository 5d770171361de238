/*
 * Turns a zero-argument callback into a call on its owning activity: invoking it passes the stored
 * activity to CreditViewActivity.dispatch and returns Unit. Control runs from invoke or
 * invokeAction through the static dispatch entry to runOnActivity, which takes the action back out
 * of args[0]. The static counters callState and callSeed change on each call and stay within 0 to
 * 127 through the modulo.
 */
package com.velberen.credittracker.coreapp.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class CreditViewActivityAction implements Function0<Unit> {
    private static int callState = 1;
    private static int callSeed;
    /**
     * Captured at construction; runOnActivity passes it on as the only element of the activity's
     * argument array.
     */
    private CreditViewActivity activity;

    /**
     * The three int arguments are not used; args[0] must be a CreditViewActivityAction or the cast
     * in runOnActivity fails.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        return runOnActivity(args);
    }

    CreditViewActivityAction(CreditViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        int ignored = 2 % 2;
        int seed = callSeed;
        int shared = seed & 0x69;
        int combined = seed ^ 0x69 | shared;
        // The bit arithmetic equals seed + 0x69, because the combined value reduces to seed |
        // 0x69; seed 0 gives tick 105 and callState 105.
        int tick = ((shared | combined) << 1) - (combined ^ shared);
        callState = tick % 128;
        if (tick % 2 == 0) {
            Unit unit = (Unit) dispatch(new Object[]{this}, 1362286415, -1362286415,
                    System.identityHashCode(this));
            throw null;
        }
        Unit unit = (Unit) dispatch(new Object[]{this}, 1362286415, -1362286415,
                System.identityHashCode(this));
        int state = callState;
        // This reduces to state + 0x5d, so state 105 gives 198 and callSeed 70.
        int next = (state ^ 0x5d) - ~((state & 0x5d) << 1) - 1;
        callSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return unit;
    }

    private static Object runOnActivity(Object[] args) {
        Object[] activityArgs = new Object[1];
        CreditViewActivityAction action = (CreditViewActivityAction) args[0];
        int ignored = 2 % 2;
        int seed = callSeed;
        // Equivalent to seed + 0x45, so seed 0 gives tick 69.
        int tick = (seed ^ 0x45) + ((seed & 0x45) << 1);
        callState = tick % 128;
        int parity = tick % 2;
        activityArgs[0] = action.activity;
        CreditViewActivity.dispatch(activityArgs, -1714007073, 1714007083, (int) System.currentTimeMillis());
        Unit unit = Unit.INSTANCE;
        int next = callSeed + 77;
        callState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }

    /**
     * Takes the same dispatch route as invoke but leaves both counters unchanged.
     */
    private Unit invokeAction() {
        return (Unit) dispatch(new Object[]{this}, 1362286415, -1362286415, System.identityHashCode(this));
    }
}
