/*
 * Runnable that carries a callback and a response. Running it sends both, through dispatchRun and
 * performRun, to RestClient$24.dispatch, and static counters are stepped modulo 128 around the
 * call.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$24$$ExternalSyntheticLambda0 implements Runnable {
    /**
     * runCounter starts at 1 and runCounterBase at 0. performRun reads only runCounterBase.
     */
    private static int runCounter = 1;
    private static int runCounterBase;
    private ApiCallback callback;
    private Response response;

    // Entry point taking the packed arguments; the trailing ints are not used
    public static Object dispatchRun(Object[] objArr, int i, int i2, int i3) {
        return performRun(objArr);
    }

    @Override
    public final void run() {
        dispatchRun(new Object[]{this}, 87997845, -87997845, System.identityHashCode(this));
    }

    public RestClient$24$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }

    private static Object performRun(Object[] objArr) {
        RestClient$24$$ExternalSyntheticLambda0 lambda = (RestClient$24$$ExternalSyntheticLambda0) objArr[0];
        int zero = 2 % 2;
        int base = runCounterBase;
        // (a & b) + (a | b) equals a + 0x13, which is 19 from 0. That is odd, so control skips the
        // throwing branch and reaches the second dispatch.
        int counter = (base & 0x13) + (base | 0x13);
        runCounter = counter % 128;
        if (counter % 2 == 0) {
            RestClient$24.dispatch(new Object[]{lambda.callback, lambda.response},
                    -1042899714, 1042899714, (int) System.currentTimeMillis());
            throw null;
        }
        RestClient$24.dispatch(new Object[]{lambda.callback, lambda.response},
                -1042899714, 1042899714, (int) System.currentTimeMillis());
        int nextBase = runCounterBase;
        // This gives nextBase + 0x2c - 1, which is 43 from 0. That is odd, so the division below
        // is not reached.
        int nextCounter = (nextBase & 0x2c) + (nextBase | 0x2c) - 1;
        runCounter = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            // Dividing by zero raises ArithmeticException when this branch is taken.
            int quotient = 92 / 0;
        }
        return null;
    }
}
