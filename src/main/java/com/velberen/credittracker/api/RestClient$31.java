/*
 * Bridges an empty-body Retrofit call to ApiCallback. onResponse wraps the callback and response
 * in RestClient$31$$ExternalSyntheticLambda0 and posts it to RestClient.mainHandler, so onSuccess
 * later runs on that handler's thread through deliverResponse. onFailure sends the callback and
 * the Throwable as a two-element array to RestClient.dispatch. The static counters flowSeed and
 * flowState are shared by all instances, and deliverResponse, onResponse and onFailure each derive
 * one from the other.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$31 implements Callback<Void> {
    // Counters driving the obfuscated control flow
    private static int flowState;
    private static int flowSeed = 1;
    private RestClient this$0;
    /**
     * Set once in the constructor and used for both the success and the failure route.
     */
    private ApiCallback $callback;

    public static Object dispatchResponse(Object[] args, int key1, int key2, int key3) {
        return deliverResponse(args);
    }

    RestClient$31(RestClient restClient, ApiCallback apiCallback) {
        this.$callback = apiCallback;
        this.this$0 = restClient;
    }

    /**
     * Needs an ApiCallback at args[0] and a Response at args[1]. The ApiResponse gets the status
     * code, three header values read by RestClient helpers, the headers, and the null Void body.
     */
    private static Object deliverResponse(Object[] args) {
        ApiCallback callback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int zero = 2 % 2;
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (Void) response.body());
        int state = flowState;
        // ((state | 0x76) << 1) - (state ^ 0x76) is state + 118, so flowSeed becomes state + 117
        // mod 128.
        int next = ((state | 0x76) << 1) - (state ^ 0x76) - 1;
        flowSeed = next % 128;
        int parity = next % 2;
        callback.onSuccess(apiResponse);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public void onResponse(Call<Void> call, final Response<Void> response) {
        int zero = 2 % 2;
        Handler mainHandler = RestClient.mainHandler;
        RestClient$31$$ExternalSyntheticLambda0 lambda = new RestClient$31$$ExternalSyntheticLambda0(this.$callback,
                response);
        int seed = flowSeed;
        int masked = seed & 0x1d;
        // The double negation cancels, and masked - ~x - 1 equals masked + x, so flowState =
        // flowSeed + 29. From the initial 1 that is 30.
        int next = masked - ~-(-(seed ^ 0x1d | masked)) - 1;
        flowState = next % 128;
        int parity = next % 2;
        mainHandler.post(lambda);
        if (parity != 0) {
            int fault = 19 / 0;
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable exception) {
        int zero = 2 % 2;
        int state = flowState;
        int masked = state & 0x2b;
        int merged = state ^ 0x2b | masked;
        // masked plus merged is (state & 0x2b) + (state | 0x2b), so flowSeed becomes flowState +
        // 43 mod 128.
        int next = (masked ^ merged) + ((merged & masked) << 1);
        flowSeed = next % 128;
        int parity = next % 2;
        // Same {callback, Throwable} order that the other callbacks pass to RestClient.dispatch.
        Object[] args = {this.$callback, exception};
        if (parity == 0) {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
    }

    /**
     * Delivers synchronously on the caller's thread, with the same argument values as the lambda's
     * call.
     */
    static void access$1100(ApiCallback callback, Response response) {
        dispatchResponse(new Object[]{callback, response}, 1963861788, -1963861788, (int) System.currentTimeMillis());
    }
}
