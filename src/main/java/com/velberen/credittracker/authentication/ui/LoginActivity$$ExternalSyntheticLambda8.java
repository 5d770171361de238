/*
 * Runnable that calls LoginActivity.refreshMetadata on the captured activity. run wraps the
 * instance in an array, and dispatch ignores its numeric arguments and passes the array to
 * handleRun. The static counter and seed are shared by every instance and are updated on each run.
 */
package com.velberen.credittracker.authentication.ui;

public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda8 implements Runnable {
    // Branch state; the parity of the computed value picks the path taken.
    private static int counter;
    private static int seed = 1;
    private LoginActivity f$0;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda8(LoginActivity loginActivity) {
        this.f$0 = loginActivity;
    }

    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleRun(args);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, -131062923, 131062923, System.identityHashCode(this));
    }

    private static Object handleRun(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda8 lambda = (LoginActivity$$ExternalSyntheticLambda8) objArr[0];
        int zero = 2 % 2;
        // On the first run counter is 0, so entry is 109 and seed becomes 109. The next
        // computation then gives xor 74, shifted 222, and 222 - 74 = 148, which is even.
        int entry = counter + 109;
        seed = entry % 128;
        int entryParity = entry % 2;
        LoginActivity.refreshMetadata(lambda.f$0);
        int current = seed;
        int currentXor = current ^ 0x27;
        int currentSum = ((current & 0x27 | currentXor) << 1) - currentXor;
        counter = currentSum % 128;
        if (currentSum % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
