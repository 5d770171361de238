/*
 * Wraps a Retrofit Callback so that each finished call goes first to an optional delegate and then
 * to an optional RestClient, which cancels it. On a response the delegate gets onResponse before
 * the client runs. On a failure the delegate gets onFailure only while the call is not yet
 * cancelled, and the client's cancel runs after that check. The two static counters are shared by
 * every instance and every thread, and both callbacks rewrite them on each pass without any
 * locking.
 */
package com.velberen.credittracker.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the raw Callback type, so the call, response and throwable are handed on untyped and
 * unchanged.
 */
public class CallbackWrapper implements Callback {
    // Flow-state counters; only the delegate and client calls do real work.
    private static int counter = 1;
    /**
     * Static, like counter, so every wrapper reads and writes the same value.
     */
    private static int lastOperation;

    /**
     * May be null, in which case both callbacks go straight to the client step.
     */
    private Callback delegate;
    /**
     * May be null; the call is then not cancelled by this wrapper.
     */
    private RestClient restClient;

    public CallbackWrapper(Callback delegate, RestClient restClient) {
        this.delegate = delegate;
        this.restClient = restClient;
    }

    /**
     * Leaves both fields null, so an instance made this way only updates the counters.
     */
    private CallbackWrapper() {
    }

    @Override
    public void onResponse(Call call, Response response) {
        int i = 2 % 2;
        int i1 = counter;
        int i2 = (i1 & 47) + (i1 | 47);
        int i3 = i2 % 128;
        lastOperation = i3;
        int i4 = i2 % 2;
        // Reading the field once keeps the null check and the calls below on the same reference.
        Callback callback = delegate;
        if (callback != null) {
            int i5 = ((i3 | 21) << 1) - (i3 ^ 21);
            counter = i5 % 128;
            if (i5 % 2 == 0) {
                callback.onResponse(call, response);
                ((Object) null).hashCode();
                throw null;
            }
            // The delegate runs before the client step, so it sees the call before cancel is
            // requested on it.
            callback.onResponse(call, response);
            int last = lastOperation;
            int i6 = last & 49;
            int i7 = (last | 49) & ~i6;
            int i8 = i6 << 1;
            int i9 = (i7 & i8) + (i7 | i8);
            counter = i9 % 128;
            int i10 = i9 % 2;
        }
        // Runs whether or not a delegate was set, and after the delegate has returned.
        RestClient client = restClient;
        if (client != null) {
            int i5 = counter;
            int i6 = ((i5 ^ 95 | i5 & 95) << 1) - (~i5 & 95 | i5 & ~95);
            lastOperation = i6 % 128;
            if (i6 % 2 != 0) {
                client.cancel(call);
                int i7 = 69 / 0;
            } else {
                client.cancel(call);
            }
            int i7 = lastOperation + 9;
            counter = i7 % 128;
            int i8 = i7 % 2;
        }
        int i5 = counter;
        int i6 = i5 & 11;
        int i7 = i5 ^ 11 | i6;
        int i8 = (i6 & i7) + (i7 | i6);
        lastOperation = i8 % 128;
        if (i8 % 2 != 0) {
            int i9 = 70 / 0;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        int i = 2 % 2;
        int i1 = counter + 27;
        int i2 = i1 % 128;
        lastOperation = i2;
        int i3 = i1 % 2;
        notifyDelegate:
        {
            // The delegate is skipped when the call is already cancelled, so a failure that
            // arrives for a cancelled call is not reported to it.
            if (delegate != null) {
                int i4 = i2 & 45;
                int i5 = ((i2 ^ 45 | i4) << 1) - ((i2 | 45) & ~i4);
                counter = i5 % 128;
                if (i5 % 2 == 0) {
                    boolean canceled = call.isCanceled();
                    int i6 = 9 / 0;
                    if (canceled) {
                        break notifyDelegate;
                    }
                } else if (call.isCanceled()) {
                    break notifyDelegate;
                }
                int i6 = counter;
                int i7 = i6 & 63;
                int i8 = ((i6 | 63) & ~i7) + (i7 << 1);
                lastOperation = i8 % 128;
                int i9 = i8 % 2;
                // Passes the original throwable through unchanged.
                delegate.onFailure(call, t);
                System.identityHashCode(this);
                System.identityHashCode(this);
            }
        }
        // Cancelling only after the isCanceled check matters: if cancel ran first, isCanceled
        // would be true and the delegate would never hear of any failure.
        RestClient client = restClient;
        if (client != null) {
            int last = lastOperation;
            int i4 = (last & 47) + (last | 47);
            counter = i4 % 128;
            int i5 = i4 % 2;
            client.cancel(call);
            if (i5 == 0) {
                throw null;
            }
            int i6 = lastOperation + 113;
            counter = i6 % 128;
            int i7 = i6 % 2;
        }
        int last = lastOperation;
        int i4 = last & 59;
        int i5 = -(-(last ^ 59 | i4));
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        counter = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 69 / 0;
        }
    }
}
