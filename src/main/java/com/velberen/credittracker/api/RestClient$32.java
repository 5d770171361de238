/*
 * Turns each AccountFeatureState response into an ApiResponse and hands it to
 * ApiCallback.onSuccess. The path runs through RestClient$32$$ExternalSyntheticLambda0, which
 * calls dispatchResponse and then deliverResponse when the handler runs it. access$1100 reaches
 * the same path directly on the caller's thread. flowSeed and flowState are static and shared by
 * all instances, and every update adds a fixed amount to one counter and stores the result mod 128
 * in the other.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for calls returning AccountFeatureState. Responses reach the caller on the
 * handler's thread, and transport failures go through RestClient.dispatch.
 */
class RestClient$32 implements Callback<AccountFeatureState> {
    // Counters driving the obfuscated control flow
    private static int flowSeed = 1;
    private static int flowState;
    private RestClient this$0;
    /**
     * Set once in the constructor and used for both the success and the failure route.
     */
    private ApiCallback $callback;

    public static Object dispatchResponse(Object[] args, int key1, int key2, int key3) {
        return deliverResponse(args);
    }

    RestClient$32(RestClient restClient, ApiCallback apiCallback) {
        this.$callback = apiCallback;
        this.this$0 = restClient;
    }

    /**
     * args[0] must be the ApiCallback and args[1] the Response; any other layout fails with a cast
     * or index exception.
     */
    private static Object deliverResponse(Object[] args) {
        ApiCallback callback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int zero = 2 % 2;
        // Non-2xx responses take this path too. Retrofit's body() is null for them, so the
        // ApiResponse then carries a null AccountFeatureState and only the code marks the error.
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (AccountFeatureState) response.body());
        int seed = flowSeed;
        int masked = seed & 0x3d;
        int merged = seed ^ 0x3d | masked;
        // masked plus merged equals (seed & 0x3d) + (seed | 0x3d), so flowState = flowSeed + 61.
        // From the initial 1 that is 62.
        int next = (masked ^ merged) + ((merged & masked) << 1);
        flowState = next % 128;
        int parity = next % 2;
        callback.onSuccess(apiResponse);
        int state = flowState;
        // The shifted OR minus the XOR is state + 37, so from 62 flowSeed becomes 99.
        int next2 = ((state | 0x25) << 1) - (state ^ 0x25);
        flowSeed = next2 % 128;
        int parity2 = next2 % 2;
        return null;
    }

    @Override
    public void onResponse(Call<AccountFeatureState> call, final Response<AccountFeatureState> response) {
        int zero = 2 % 2;
        Handler mainHandler = RestClient.mainHandler;
        RestClient$32$$ExternalSyntheticLambda0 lambda = new RestClient$32$$ExternalSyntheticLambda0(this.$callback,
                response);
        // flowState = flowSeed + 67 mod 128, which is 68 from the initial 1.
        int next = flowSeed + 67;
        flowState = next % 128;
        int parity = next % 2;
        mainHandler.post(lambda);
        int state = flowState;
        // The XOR plus twice the AND is state + 118, so next2 = state + 117. From 68 that is 185,
        // stored as 57.
        int next2 = (state ^ 0x76) + ((state & 0x76) << 1) - 1;
        flowSeed = next2 % 128;
        if (next2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onFailure(Call<AccountFeatureState> call, Throwable exception) {
        int zero = 2 % 2;
        int state = flowState;
        int masked = state & 0xf;
        int cleared = (state | 0xf) & ~masked;
        int carry = masked << 1;
        // cleared is state ^ 0xf and carry is twice state & 0xf, so flowSeed becomes flowState +
        // 15 mod 128.
        int next = (cleared & carry) + (cleared | carry);
        flowSeed = next % 128;
        int parity = next % 2;
        RestClient.dispatch(new Object[]{this.$callback, exception}, 765628110, -765628099,
                (int) System.currentTimeMillis());
        int state2 = flowState;
        int masked2 = state2 & 0x49;
        int merged = state2 ^ 0x49 | masked2;
        // Recomputes from the same flowState as flowState + 73, replacing the value written before
        // the dispatch.
        int next2 = ((masked2 | merged) << 1) - (merged ^ masked2);
        flowSeed = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Skips the handler and delivers on the calling thread.
     */
    static void access$1100(ApiCallback callback, Response response) {
        dispatchResponse(new Object[]{callback, response}, 1767842005, -1767842005, (int) System.currentTimeMillis());
    }
}
