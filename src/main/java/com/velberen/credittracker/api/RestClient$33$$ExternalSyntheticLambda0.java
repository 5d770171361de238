/*
 * Deferred success delivery for RestClient$33. It stores the callback and the ExperianSummary
 * response, and run routes them through dispatchRun and performRun to
 * RestClient$33.dispatchResponse. Because onResponse posts it to RestClient.mainHandler, onSuccess
 * runs when that handler executes it.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$33$$ExternalSyntheticLambda0 implements Runnable {
    // Counters driving the obfuscated control flow
    private static int flowState;
    private static int flowSeed = 1;
    private ApiCallback callback;
    private Response response;

    public static Object dispatchRun(Object[] args, int key1, int key2, int key3) {
        return performRun(args);
    }

    public RestClient$33$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }

    @Override
    public final void run() {
        dispatchRun(new Object[]{this}, 878096369, -878096369, System.identityHashCode(this));
    }

    private static Object performRun(Object[] args) {
        RestClient$33$$ExternalSyntheticLambda0 lambda = (RestClient$33$$ExternalSyntheticLambda0) args[0];
        int zero = 2 % 2;
        int state = flowState;
        // The XOR plus twice the AND is flowState + 77. flowState is never written in this class,
        // so it stays 0 and flowSeed becomes 77.
        int next = (state ^ 0x4d) + ((state & 0x4d) << 1);
        flowSeed = next % 128;
        if (next % 2 == 0) {
            RestClient$33.dispatchResponse(new Object[]{lambda.callback, lambda.response}, -106744424, 106744424,
                    (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        RestClient$33.dispatchResponse(new Object[]{lambda.callback, lambda.response}, -106744424, 106744424,
                (int) System.currentTimeMillis());
        return null;
    }
}
