/*
 * Defers a call to LoginActivity.prepareChallenge with the activity, list and challenge result
 * captured at construction. run packs the instance into an array, and dispatch passes it to
 * handleRun, which reads the three fields back out. The static counter is rewritten on every run,
 * while seed is only ever read.
 */
package com.velberen.credittracker.authentication.ui;

import com.velberen.android.identity.IdentitySdk;

import java.util.List;

/**
 * Runnable that passes the captured activity, list and challenge result to
 * LoginActivity.prepareChallenge when it runs.
 */
public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda9 implements Runnable {
    // Branch state; the parity of the computed value picks the path taken.
    private static int seed = 1;
    private static int counter;
    private LoginActivity f$0;
    private List f$1;
    private IdentitySdk.Challenge.Result f$2;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda9(LoginActivity loginActivity, List list, IdentitySdk.Challenge.Result result) {
        this.f$0 = loginActivity;
        this.f$1 = list;
        this.f$2 = result;
    }

    /**
     * key, check and hash do not influence anything; the call always reaches handleRun.
     */
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleRun(args);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, 448895516, -448895516, System.identityHashCode(this));
    }

    private static Object handleRun(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda9 loginActivity$$ExternalSyntheticLambda9 = (LoginActivity$$ExternalSyntheticLambda9) objArr[0];
        int zero = 2 % 2;
        // With seed fixed at 1, this adds 1 and 7 bitwise: xor 6 and carry 2, so (6 ^ 2) + ((2 &
        // 6) << 1) = 4 + 4 = 8.
        int entry = seed;
        int entryXor = entry & ~7 | ~entry & 7;
        int entryCarry = (entry & 7) << 1;
        int entrySum = (entryXor ^ entryCarry) + ((entryCarry & entryXor) << 1);
        counter = entrySum % 128;
        int entryParity = entrySum % 2;
        LoginActivity.prepareChallenge(loginActivity$$ExternalSyntheticLambda9.f$0, loginActivity$$ExternalSyntheticLambda9.f$1, loginActivity$$ExternalSyntheticLambda9.f$2);
        // seed is still 1, so exitSum is (1 & 11) + (11 | 1) = 1 + 11 = 12, which is even.
        int exit = seed;
        int exitMasked = exit & 0xb;
        int exitMixed = -(-(exit | 0xb));
        int exitSum = (exitMasked & exitMixed) + (exitMixed | exitMasked);
        counter = exitSum % 128;
        if (exitSum % 2 != 0) {
            throw null;
        }
        return null;
    }
}
