/*
 * Holds the callback and the AccountFeatureState response for RestClient$32. When run, it forwards
 * them through dispatchRun and performRun to RestClient$32.dispatchResponse. onSuccess then runs
 * on the thread that calls run, which is the handler's thread when RestClient$32.onResponse posts
 * it.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$32$$ExternalSyntheticLambda0 implements Runnable {
    // Counters driving the obfuscated control flow
    private static int flowSeed = 1;
    private static int flowState;
    private ApiCallback callback;
    private Response response;

    public static Object dispatchRun(Object[] args, int key1, int key2, int key3) {
        return performRun(args);
    }

    public RestClient$32$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }

    @Override
    public final void run() {
        dispatchRun(new Object[]{this}, -1033300024, 1033300024, System.identityHashCode(this));
    }

    private static Object performRun(Object[] args) {
        // args must hold an instance of this class at index 0, as run supplies.
        RestClient$32$$ExternalSyntheticLambda0 lambda = (RestClient$32$$ExternalSyntheticLambda0) args[0];
        int zero = 2 % 2;
        // flowState is never written in this class, so it stays 0, and each run sets flowSeed to 0
        // + 17 = 17.
        int next = flowState + 17;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            RestClient$32.dispatchResponse(new Object[]{lambda.callback, lambda.response}, 1767842005, -1767842005,
                    (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        RestClient$32.dispatchResponse(new Object[]{lambda.callback, lambda.response}, 1767842005, -1767842005,
                (int) System.currentTimeMillis());
        return null;
    }
}
