/*
 * When run, passes the Uri captured at construction to BaseActivity.sendDeeplinkEvent. run sends
 * only the runnable itself through dispatch, and handleRun reads the Uri from its field.
 */
package com.velberen.credittracker.coreapp.ui;

import android.net.Uri;

public final class BaseActivity$$ExternalSyntheticLambda12 implements Runnable {
    private static int lastState = 1;
    private static int state;
    private Uri uri;

    // The key and hash arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleRun(args);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, -891042694, 891042694, System.identityHashCode(this));
    }

    public BaseActivity$$ExternalSyntheticLambda12(Uri uri) {
        this.uri = uri;
    }

    private static Object handleRun(Object[] args) {
        BaseActivity$$ExternalSyntheticLambda12 lambda = (BaseActivity$$ExternalSyntheticLambda12) args[0];
        int zero = 2 % 2;
        // Scrambled counter updates around the call.
        int current = state;
        int shared = current & 0x5f;
        // x - ~y - 1 equals x + y, and the masked parts add up to state + 0x5f; from state 0 this
        // is 95, which is stored in lastState.
        int next = ((current | 0x5f) & ~shared) - ~(shared << 1) - 1;
        lastState = next % 128;
        int parity = next % 2;
        BaseActivity.sendDeeplinkEvent(lambda.uri);
        int current2 = lastState;
        int doubled = (current2 ^ 1 | current2 & 1) << 1;
        int negated = -(~current2 & 1 | current2 & ~1);
        // doubled is 2 * (lastState | 1) and negated is -(lastState ^ 1), so after is lastState +
        // 1; following the step above, 95 gives 96 for state.
        int after = (doubled & negated) + (negated | doubled);
        state = after % 128;
        int parity2 = after % 2;
        return null;
    }
}
