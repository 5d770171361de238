/*
 * Wraps an ApiCallback and a Retrofit response so that they can be delivered as a Runnable. run
 * passes the object itself to the static dispatch, which unpacks the pair and forwards it to
 * RestClient$30.dispatchResponse.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

@SuppressWarnings("unused")
public final class CallbackResponseRunnable implements Runnable {

    private ApiCallback callback;
    private Response response;

    public static Object dispatch(Object[] args, int id, int check, int seed) {
        // args[0] must be a CallbackResponseRunnable, or this cast throws ClassCastException.
        CallbackResponseRunnable runnable = (CallbackResponseRunnable) args[0];
        RestClient$30.dispatchResponse(new Object[]{runnable.callback, runnable.response}, 2123278145, -2123278145, (int) System.currentTimeMillis());
        return null;
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, 834472812, -834472812, System.identityHashCode(this));
    }

    public CallbackResponseRunnable(ApiCallback callback, Response response){
        this.callback = callback;
        this.response = response;
    }

}
