/*
 * A Runnable that RestClient$11.onResponse posts to the main handler. When run, it passes the
 * captured Response and ApiCallback to RestClient$11.access$1100, which parses the body or the
 * error body and reports to the callback. Unlike the RestClient$10 lambda, it calls that static
 * method directly rather than through a dispatch array.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$11$$ExternalSyntheticLambda0 implements Runnable {
    private static int guardState;
    private static int guardCounter = 1;
    private Response response;
    private ApiCallback callback;

    // Entry point for the obfuscated call sites; the trailing arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        return execute(args);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, 215623300, -215623300, System.identityHashCode(this));
    }

    public RestClient$11$$ExternalSyntheticLambda0(Response response, ApiCallback callback) {
        this.response = response;
        this.callback = callback;
    }

    private static Object execute(Object[] args) {
        RestClient$11$$ExternalSyntheticLambda0 lambda = (RestClient$11$$ExternalSyntheticLambda0) args[0];
        int i = 2 % 2;
        int state = guardState;
        int flipped = state & ~7 | ~state & 7;
        int carry = (state & 7) << 1;
        // flipped + carry reduces to guardState + 7. guardState is only read in this class and
        // stays 0, so step is always 7. That is odd, so the plain call at the end is the one
        // taken.
        int step = (flipped ^ carry) + ((carry & flipped) << 1);
        guardCounter = step % 128;
        int parity = step % 2;
        Response response = lambda.response;
        ApiCallback callback = lambda.callback;
        if (parity == 0) {
            RestClient$11.access$1100(response, callback);
            ((Object) null).hashCode();
            throw null;
        }
        RestClient$11.access$1100(response, callback);
        return null;
    }
}
