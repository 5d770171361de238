/*
 * Runnable holding a callback and a response, which it hands to RestClient$46.dispatch when run.
 * run routes itself through this class's dispatch into runCallback, and runCallback reads both
 * fields from the instance at args[0]. The static counters are updated around that call, and their
 * parity picks a branch.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$46$$ExternalSyntheticLambda0 implements Runnable {
    // Running counters mixed on each call.
    private static int sequence;
    private static int seed = 1;
    private ApiCallback callback;
    private Response response;

    /**
     * key, check and time are ignored; args[0] must be an instance of this class.
     */
    public static Object dispatch(Object[] args, int key, int check, int time) {
        return runCallback(args);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // System.identityHashCode(this) fills the time slot, which dispatch does not read.
        dispatch(new Object[]{this}, 198471917, -198471917, System.identityHashCode(this));
    }

    public RestClient$46$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }

    private static Object runCallback(Object[] args) {
        RestClient$46$$ExternalSyntheticLambda0 lambda = (RestClient$46$$ExternalSyntheticLambda0) args[0];
        int zero = 2 % 2;
        int current = RestClient$46$$ExternalSyntheticLambda0.seed;
        int both = current & 0x2d;
        // With both = c & 0x2d, the expression reduces to 2(c|0x2d) - (c^0x2d) = c + 45, so the
        // starting seed of 1 gives 46, which is even and skips the first branch.
        int next = ((current ^ 0x2d | both) << 1) - ~-((current | 0x2d) & ~both) - 1;
        sequence = next % 128;
        if (next % 2 != 0) {
            RestClient$46.dispatch(new Object[]{lambda.callback, lambda.response}, 346436503,
                    -346436503, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        // The key pair 346436503 and -346436503 selects the RestClient$46 handler, which receives
        // the stored callback and response.
        RestClient$46.dispatch(new Object[]{lambda.callback, lambda.response}, 346436503,
                -346436503, (int) System.currentTimeMillis());
        // seed + 17 gives 18 when seed is 1, which is even.
        int after = RestClient$46$$ExternalSyntheticLambda0.seed + 17;
        sequence = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return null;
    }
}
