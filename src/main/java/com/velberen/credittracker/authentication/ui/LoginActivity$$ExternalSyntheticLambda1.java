/*
 * Runnable that, when run, calls LoginActivity.refreshMetadata with the activity it captured at
 * construction, after bumping a static counter.
 */
package com.velberen.credittracker.authentication.ui;

public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda1 implements Runnable {
    // Rolling counters updated on every call; their parity picks the branches taken.
    private static int state = 1;
    private static int step;

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invoke(objArr);
    }

    private final /* synthetic */ LoginActivity activity;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda1(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final /* synthetic */ void run() {
        dispatch(new Object[]{this}, -1308519798, 1308519798, System.identityHashCode(this));
    }

    private static Object invoke(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda1 lambda = (LoginActivity$$ExternalSyntheticLambda1) objArr[0];
        int i = 2 % 2;
        // step is never written in this class, so i1 is always 0 + 35 = 35 and state becomes 35.
        int i1 = step + 35;
        state = i1 % 128;
        int i2 = i1 % 2;
        LoginActivity.refreshMetadata(lambda.activity);
        // i2 is 35 % 2 = 1, so this block is skipped and invoke returns null.
        if (i2 == 0) {
            int i3 = 10 / 0;
        }
        return null;
    }
}
