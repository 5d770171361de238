/*
 * A no-argument Kotlin function bound to a PreferenceActivity$1 instance. forward puts that owner
 * in a one-element array and passes it to PreferenceActivity$1.dispatch with a fixed key pair,
 * returning the result cast to Unit.
 */
package com.velberen.credittracker.preference.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PreferenceActivity$1$$ExternalSyntheticLambda3 implements Function0 {
    private static int stateIndex = 0;
    /**
     * Set once by the constructor and sent as the dispatcher's only argument.
     */
    private PreferenceActivity$1 owner;
    private static int stateSeed = 1;

    public static Object invokeDispatch(Object[] args, int key, int negatedKey, int extra) {
        return forward(args);
    }

    @Override
    public final Object invoke() {
        return invokeDispatch(new Object[]{this}, -714573533, 714573533, System.identityHashCode(this));
    }

    public /* synthetic */ PreferenceActivity$1$$ExternalSyntheticLambda3(PreferenceActivity$1 preferenceActivity$1) {
        this.owner = preferenceActivity$1;
    }

    // Forwards the owner to the outer class dispatcher; the counter arithmetic around the call is opaque.
    private static Object forward(Object[] args) {
        Object[] dispatchArgs = new Object[1];
        PreferenceActivity$1$$ExternalSyntheticLambda3 lambda = (PreferenceActivity$1$$ExternalSyntheticLambda3) args[0];
        int zero = 2 % 2;
        int currentSeed = stateSeed;
        int andPart = currentSeed & 0x7b;
        // Since -(-x) is x and ~x is -x - 1, this equals andPart + (s | 0x7b), which is stateSeed
        // + 123. stateSeed is only read here, so stateIndex becomes 124.
        int sum = andPart - ~-(-(currentSeed ^ 0x7b | andPart)) - 1;
        stateIndex = sum % 128;
        int parity = sum % 2;
        dispatchArgs[0] = lambda.owner;
        Unit unit = (Unit) PreferenceActivity$1.dispatch(dispatchArgs, -60511371, 60511372, (int) System.currentTimeMillis());
        int currentSeed2 = stateSeed;
        // (s & 1) + (s | 1) is stateSeed + 1, so every call leaves stateIndex at 2.
        int next = (currentSeed2 & 1) + (currentSeed2 | 1);
        stateIndex = next % 128;
        int nextParity = next % 2;
        return unit;
    }
}
