/*
 * Runnable that, when run, hands a stored BaseActivity$4 callback, ApiResponse and
 * AuthenticationManager to BaseActivity$4.dispatch. run wraps itself as args[0] and calls its own
 * dispatch, which ignores the int arguments and forwards to invokeBody. invokeBody unpacks the
 * fields and steps the static counters around the call.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;

public final class BaseActivity$4$$ExternalSyntheticLambda1 implements Runnable {
    private static int counterA;
    private static int counterB = 1;
    private BaseActivity$4 callback;
    private ApiResponse response;
    private AuthenticationManager manager;

    public static Object dispatch(Object[] args, int seed, int check, int identity) {
        return invokeBody(args);
    }

    @Override // java.lang.Runnable
    public final void run() {
        dispatch(new Object[]{this}, -179091058, 179091058, System.identityHashCode(this));
    }

    public BaseActivity$4$$ExternalSyntheticLambda1(BaseActivity$4 callback, ApiResponse response,
            AuthenticationManager manager) {
        this.callback = callback;
        this.response = response;
        this.manager = manager;
    }

    private static Object invokeBody(Object[] args) {
        Object[] handlerArgs = new Object[3];
        BaseActivity$4$$ExternalSyntheticLambda1 lambda = (BaseActivity$4$$ExternalSyntheticLambda1) args[0];
        int i = 2 % 2;
        int current = counterB;
        int masked = current & 0x37;
        int combined = -(-(current ^ 0x37 | masked));
        // masked plus combined equals current + 55, so counterB 1 gives counterA 56.
        int step = (masked ^ combined) + ((combined & masked) << 1);
        counterA = step % 128;
        int parity = step % 2;
        // BaseActivity$4.dispatch receives the slots in this order, callback, response, manager;
        // reordering them changes which value it reads from each slot.
        handlerArgs[0] = lambda.callback;
        handlerArgs[1] = lambda.response;
        handlerArgs[2] = lambda.manager;
        BaseActivity$4.dispatch(handlerArgs, -1488667882, 1488667882, (int) System.currentTimeMillis());
        int next = counterB;
        int nextMasked = next & 0x7d;
        int nextCombined = next ^ 0x7d | nextMasked;
        int nextStep = ((nextMasked | nextCombined) << 1) - (nextCombined ^ nextMasked);
        counterA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return null;
    }
}
