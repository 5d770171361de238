/*
 * Holds one ApiCallback and one Response so that RestClient$31 can deliver a success later, on
 * whatever thread calls run. run puts the instance into a one-element array for dispatchRun.
 * performRun unpacks it and passes {callback, response} to RestClient$31.dispatchResponse, which
 * builds the ApiResponse and calls onSuccess.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$31$$ExternalSyntheticLambda0 implements Runnable {
    // Counters driving the obfuscated control flow
    private static int flowState;
    private static int flowSeed = 1;
    private ApiCallback callback;
    private Response response;

    public static Object dispatchRun(Object[] args, int key1, int key2, int key3) {
        return performRun(args);
    }

    public RestClient$31$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }

    @Override
    public final void run() {
        dispatchRun(new Object[]{this}, 759727006, -759727006, System.identityHashCode(this));
    }

    private static Object performRun(Object[] args) {
        RestClient$31$$ExternalSyntheticLambda0 lambda = (RestClient$31$$ExternalSyntheticLambda0) args[0];
        int zero = 2 % 2;
        // flowSeed becomes flowState + 15 mod 128, which is 15 from the initial 0.
        int next = flowState + 15;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            RestClient$31.dispatchResponse(new Object[]{lambda.callback, lambda.response},
                    1963861788, -1963861788, (int) System.currentTimeMillis());
            int fault = 92 / 0;
        } else {
            RestClient$31.dispatchResponse(new Object[]{lambda.callback, lambda.response},
                    1963861788, -1963861788, (int) System.currentTimeMillis());
        }
        // cleared is seed ^ 0x1f and carry is twice seed & 0x1f, so their sum sets flowState to
        // seed + 31 mod 128.
        int seed = flowSeed;
        int masked = seed & 0x1f;
        int cleared = (seed | 0x1f) & ~masked;
        int carry = -(-(masked << 1));
        int next2 = (cleared & carry) + (cleared | carry);
        flowState = next2 % 128;
        int parity = next2 % 2;
        return null;
    }
}
