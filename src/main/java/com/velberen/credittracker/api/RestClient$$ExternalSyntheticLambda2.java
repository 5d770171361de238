/*
 * A Runnable that holds a Retrofit Response and an ApiCallback and, when run, hands them to
 * RestClient.deliverLoginResponse through dispatch and execute. The guard fields are static and
 * shared by every instance. guardCounter is only read, though, so every computed step stays fixed.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$$ExternalSyntheticLambda2 implements Runnable {
    private static int guardCounter = 1;
    private static int guardState;
    private Response response;
    private ApiCallback callback;

    // Entry point for the obfuscated call sites; the trailing arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        return execute(args);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, 122289252, -122289252, System.identityHashCode(this));
    }

    public RestClient$$ExternalSyntheticLambda2(Response response, ApiCallback callback) {
        this.response = response;
        this.callback = callback;
    }

    private static Object execute(Object[] args) {
        RestClient$$ExternalSyntheticLambda2 lambda = (RestClient$$ExternalSyntheticLambda2) args[0];
        int i = 2 % 2;
        int counter = guardCounter;
        int shared = counter & 0x57;
        int merged = counter ^ 0x57 | shared;
        // With guardCounter at 1, shared is 1 and merged is 87, so step is 1 + 87 = 88.
        int step = (shared & merged) + (merged | shared);
        guardState = step % 128;
        int parity = step % 2;
        RestClient.deliverLoginResponse(lambda.response, lambda.callback);
        // next is always 1 + 95 = 96, which is even, so the branch below is not taken.
        int next = guardCounter + 95;
        guardState = next % 128;
        if (next % 2 != 0) {
            int crash = 13 / 0;
        }
        return null;
    }
}
