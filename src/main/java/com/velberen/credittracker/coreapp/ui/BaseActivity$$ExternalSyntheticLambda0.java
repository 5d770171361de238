package com.velberen.credittracker.coreapp.ui;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Listener for install state updates that passes each update to BaseActivity.trackInstallState.
 */
public final class BaseActivity$$ExternalSyntheticLambda0 implements InstallStateUpdatedListener {
    private static int state;
    private static int lastState = 1;

    // The key and hash arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleStateUpdate(args);
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        // Packs the receiver and the update into args, so that handleStateUpdate reads args[0] as
        // this listener and args[1] as the InstallState.
        dispatch(new Object[]{this, installState}, -814769485, 814769485, System.identityHashCode(this));
    }

    private static Object handleStateUpdate(Object[] args) {
        BaseActivity$$ExternalSyntheticLambda0 lambda = (BaseActivity$$ExternalSyntheticLambda0) args[0];
        Object update = args[1];
        int zero = 2 % 2;
        // Scrambled counter update; an odd result ends in a thrown NullPointerException.
        int current = lastState;
        // lastState is never written in this class, so this always computes (1&6)+(1|6)-1 = 0+7-1
        // = 6. The result is even, so the throw below is never reached.
        int next = (current & 6) + (current | 6) - 1;
        state = next % 128;
        int parity = next % 2;
        BaseActivity.trackInstallState((InstallState) update);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
