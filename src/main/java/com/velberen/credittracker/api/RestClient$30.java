/*
 * Wraps an empty-body Retrofit response in an ApiResponse and hands it to ApiCallback.onSuccess
 * through deliverResponse. Both dispatchResponse and access$1100 reach deliverResponse with a
 * two-element {callback, response} array. The static counters flowSeed and flowState are shared by
 * all instances. onResponse, onFailure and deliverResponse each read one counter and write the
 * other.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a call with no response body. Success is posted to the handler from
 * RestClient.mainHandler, and failure is routed through RestClient.dispatch.
 */
class RestClient$30 implements Callback<Void> {
    // Counters driving the obfuscated control flow
    private static int flowSeed = 1;
    /**
     * Static like flowSeed, so every instance sees the same value; every write stores a sum
     * reduced with % 128.
     */
    private static int flowState;
    private RestClient this$0;
    /**
     * Set once in the constructor and used for both the success and the failure route.
     */
    private ApiCallback $callback;

    /**
     * Passes the packed array to deliverResponse and returns its result, which is null.
     */
    public static Object dispatchResponse(Object[] args, int key1, int key2, int key3) {
        return deliverResponse(args);
    }

    RestClient$30(RestClient restClient, ApiCallback apiCallback) {
        this.$callback = apiCallback;
        this.this$0 = restClient;
    }

    /**
     * Expects an ApiCallback at args[0] and a retrofit2.Response at args[1]. A shorter array fails
     * with ArrayIndexOutOfBoundsException, and other types fail with ClassCastException.
     */
    private static Object deliverResponse(Object[] args) {
        ApiCallback callback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int zero = 2 % 2;
        // Whatever the status code, this method ends in onSuccess, so callers must use the code to
        // tell errors apart. A Void body can only be null.
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (Void) response.body());
        // (seed & 0x31) + (seed | 0x31) equals seed + 49. Starting from flowSeed 1, flowState
        // becomes 50.
        int seed = flowSeed;
        int masked = seed & 0x31;
        int merged = seed | 0x31;
        int next = (masked & merged) + (merged | masked);
        flowState = next % 128;
        int parity = next % 2;
        callback.onSuccess(apiResponse);
        int state = flowState;
        // toggled is state ^ 0x39 and carry is twice state & 0x39, so next2 = state + 57. From 50
        // that gives 107.
        int toggled = state & ~0x39 | ~state & 0x39;
        int carry = (state & 0x39) << 1;
        int next2 = (toggled ^ carry) + ((carry & toggled) << 1);
        flowSeed = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public void onResponse(Call<Void> call, final Response<Void> response) {
        int zero = 2 % 2;
        Handler mainHandler = RestClient.mainHandler;
        CallbackResponseRunnable lambda = new CallbackResponseRunnable(this.$callback,
                response);
        // masked + (state ^ 0x33 | masked) equals (state & 0x33) + (state | 0x33), so flowSeed
        // becomes flowState + 51 mod 128.
        int state = flowState;
        int masked = state & 0x33;
        int next = masked + (state ^ 0x33 | masked);
        flowSeed = next % 128;
        int parity = next % 2;
        mainHandler.post(lambda);
        int seed = flowSeed;
        // The XOR plus twice the AND is seed + 96, so flowState becomes seed + 95 mod 128.
        int next2 = (seed ^ 0x60) + ((seed & 0x60) << 1) - 1;
        flowState = next2 % 128;
        if (next2 % 2 != 0) {
            int fault = 98 / 0;
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable exception) {
        int zero = 2 % 2;
        int state = flowState;
        // The shifted OR minus the XOR is state + 14, and -2 - ~x is x - 1, so flowSeed becomes
        // flowState + 13 mod 128.
        int next = -2 - ~(((state | 0xe) << 1) - (state ^ 0xe));
        flowSeed = next % 128;
        int parity = next % 2;
        // Failures skip the ApiResponse wrapper. The callback and the Throwable travel as a
        // two-element array to RestClient.dispatch.
        RestClient.dispatch(new Object[]{this.$callback, exception}, 765628110, -765628099,
                (int) System.currentTimeMillis());
        // flowState + 47 overwrites the flowSeed value that was written before the dispatch.
        int state2 = flowState;
        int masked = state2 & 0x2f;
        int merged = state2 ^ 0x2f | masked;
        int next2 = ((masked | merged) << 1) - (merged ^ masked);
        flowSeed = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Runs deliverResponse on the calling thread without going through the handler.
     */
    static void access$1100(ApiCallback callback, Response response) {
        dispatchResponse(new Object[]{callback, response}, 2123278145, -2123278145, (int) System.currentTimeMillis());
    }
}
