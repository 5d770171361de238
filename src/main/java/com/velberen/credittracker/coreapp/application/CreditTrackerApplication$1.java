/*
 * Pairs the application with a Function0 callback as a Kotlin Function0<Unit>; invoking it hands
 * the callback to the application's invokeCallback. invoke routes through the static dispatch
 * method with the instance at index 0, and invokeBody reads both stored fields from it. invokeBody
 * returns null, so invoke's result is null cast to Unit.
 */
package com.velberen.credittracker.coreapp.application;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class CreditTrackerApplication$1 implements Function0<Unit> {
    private static int callCounter;
    private static int parityFlag = 1;
    private CreditTrackerApplication application;
    private Function0 callback;

    // The int arguments are not used; the call is forwarded to the body.
    public static Object dispatch(Object[] os, int n, int n2, int n3) {
        return invokeBody(os);
    }

    CreditTrackerApplication$1(CreditTrackerApplication creditTrackerApplication, Function0 function0) {
        this.application = creditTrackerApplication;
        this.callback = function0;
    }

    @Override
    public Unit invoke() {
        // -2 - ~x is x - 1, so n is parityFlag + 17; with the initial parityFlag of 1 it is 18,
        // which is even, so the return at the end runs.
        int n = -2 - ~(parityFlag + 18);
        callCounter = n % 128;
        if (n % 2 != 0) {
            dispatch(new Object[]{this}, -163867897, 163867897, System.identityHashCode(this));
            throw null;
        }
        return (Unit) dispatch(new Object[]{this}, -163867897, 163867897, System.identityHashCode(this));
    }

    private static Object invokeBody(Object[] os) {
        CreditTrackerApplication$1 self = (CreditTrackerApplication$1) os[0];
        int n = callCounter;
        // This reduces to callCounter + 85, and the value is overwritten below before anything
        // reads it.
        int n2 = ((n ^ 0x55 | n & 0x55) << 1) - ~-(~n & 0x55 | n & ~0x55) - 1;
        parityFlag = n2 % 128;
        self.application.invokeCallback(self.callback);
        int n3 = callCounter;
        // This equals callCounter + 109; after a first invoke with callCounter 18, parityFlag is
        // left at 127, the value the next invoke starts from.
        int n4 = ((n3 | 0x6e) << 1) - (n3 ^ 0x6e) - 1;
        parityFlag = n4 % 128;
        return null;
    }
}
