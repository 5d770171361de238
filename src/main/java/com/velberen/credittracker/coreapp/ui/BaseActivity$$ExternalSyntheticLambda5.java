/*
 * Receives the app update information from a successful task and hands it, with the captured
 * activity, to BaseActivity.updateStatus. onSuccess takes an untyped Object, which handleSuccess
 * casts to AppUpdateInfo. Which of two calls to updateStatus runs depends on the parity of a sum
 * built from the static state.
 */
package com.velberen.credittracker.coreapp.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class BaseActivity$$ExternalSyntheticLambda5 implements OnSuccessListener {
    private static int lastState = 1;
    private static int state;
    private BaseActivity activity;

    // The key and hash arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleSuccess(args);
    }

    @Override
    public final void onSuccess(Object object) {
        dispatch(new Object[]{this, object}, 492884527, -492884527, System.identityHashCode(this));
    }

    public BaseActivity$$ExternalSyntheticLambda5(BaseActivity activity) {
        this.activity = activity;
    }

    private static Object handleSuccess(Object[] args) {
        BaseActivity$$ExternalSyntheticLambda5 lambda = (BaseActivity$$ExternalSyntheticLambda5) args[0];
        Object result = args[1];
        int zero = 2 % 2;
        // Scrambled counter update; an even result ends in a thrown NullPointerException.
        int current = state;
        int doubled = (current ^ 0x63 | current & 0x63) << 1;
        int negated = -(~current & 0x63 | current & ~0x63);
        // doubled is 2 * (state | 0x63) and negated is -(state ^ 0x63), so next is state + 0x63;
        // from state 0 this is 99, odd, so control skips the first branch.
        int next = (doubled & negated) + (negated | doubled);
        lastState = next % 128;
        int parity = next % 2;
        BaseActivity activity = lambda.activity;
        // The cast comes before the branch, so a result that is not an AppUpdateInfo fails with
        // ClassCastException whichever branch would be taken.
        AppUpdateInfo info = (AppUpdateInfo) result;
        if (parity == 0) {
            BaseActivity.updateStatus(activity, info);
            throw null;
        }
        BaseActivity.updateStatus(activity, info);
        int current2 = lastState;
        // Adds 0x1b to lastState: 99 + 27 = 126, which becomes state for the next success
        // callback.
        int after = (current2 ^ 0x1b) + ((current2 & 0x1b) << 1);
        state = after % 128;
        int parity2 = after % 2;
        return null;
    }
}
