/*
 * Holds an ApiCallback and a Response and, when run, hands them as a {callback, response} array to
 * RestClient$34.dispatch through dispatchRun and performRun. The static counters flowState and
 * flowSeed are shared by every instance. performRun derives flowSeed from flowState, then
 * flowState from flowSeed.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$34$$ExternalSyntheticLambda0 implements Runnable {
    // Counters driving the obfuscated control flow
    private static int flowState;
    private static int flowSeed = 1;
    private ApiCallback callback;
    private Response response;

    public static Object dispatchRun(Object[] args, int key1, int key2, int key3) {
        return performRun(args);
    }

    public RestClient$34$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }

    @Override
    public final void run() {
        dispatchRun(new Object[]{this}, -1118980435, 1118980435, System.identityHashCode(this));
    }

    /**
     * args must hold an instance of this class at index 0, as run supplies.
     */
    private static Object performRun(Object[] args) {
        RestClient$34$$ExternalSyntheticLambda0 lambda = (RestClient$34$$ExternalSyntheticLambda0) args[0];
        int zero = 2 % 2;
        // flowSeed = flowState + 71 mod 128, which is 71 from the initial 0.
        int next = flowState + 71;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            RestClient$34.dispatch(new Object[]{lambda.callback, lambda.response},
                    -1431192184, 1431192184, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        RestClient$34.dispatch(new Object[]{lambda.callback, lambda.response},
                -1431192184, 1431192184, (int) System.currentTimeMillis());
        int seed = flowSeed;
        int masked = seed & 0x41;
        // (seed | 0x41) & ~masked is seed ^ 0x41, and adding twice the AND gives seed + 65. From
        // 71 that is 136, stored as 8.
        int next2 = ((seed | 0x41) & ~masked) + (masked << 1);
        flowState = next2 % 128;
        if (next2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
