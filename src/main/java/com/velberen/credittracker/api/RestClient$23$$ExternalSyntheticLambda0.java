/*
 * Runnable that RestClient$23 posts to the main handler. run() passes the instance through
 * dispatchRun and performRun, which unpack the stored callback and response and hand them to
 * RestClient$23.deliverResponse. Static counters are advanced around that call.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$23$$ExternalSyntheticLambda0 implements Runnable {
    private static int runCounter;
    private static int runCounterBase = 1;
    private ApiCallback callback;
    private Response response;

    // Entry point taking the packed arguments; the trailing ints are not used
    public static Object dispatchRun(Object[] objArr, int i, int i2, int i3) {
        return performRun(objArr);
    }

    @Override
    public final void run() {
        // The fourth argument is the instance's identity hash, and performRun ignores it.
        dispatchRun(new Object[]{this}, 253207988, -253207988, System.identityHashCode(this));
    }

    public RestClient$23$$ExternalSyntheticLambda0(ApiCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    private static Object performRun(Object[] objArr) {
        Object[] args = new Object[2];
        RestClient$23$$ExternalSyntheticLambda0 lambda = (RestClient$23$$ExternalSyntheticLambda0) objArr[0];
        int zero = 2 % 2;
        int base = runCounterBase;
        // The expression equals base + 0x71. With runCounterBase 1 the counter is 114.
        int counter = ((base | 0x71) << 1) - (base ^ 0x71);
        runCounter = counter % 128;
        int parity = counter % 2;
        args[0] = lambda.callback;
        args[1] = lambda.response;
        RestClient$23.deliverResponse(args, -1891996880, 1891996880, (int) System.currentTimeMillis());
        int nextBase = runCounterBase;
        int masked = nextBase & 0x5d;
        int combined = nextBase ^ 0x5d | masked;
        // masked plus combined equals nextBase + 0x5d, which is 94 from 1. That is even, so the
        // odd-only throw is not reached.
        int nextCounter = (masked & combined) + (combined | masked);
        runCounter = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
