/*
 * Adapts a Retrofit call returning ExperianSummary to ApiCallback. A response is posted to
 * RestClient.mainHandler inside RestClient$33$$ExternalSyntheticLambda0, which later calls
 * dispatchResponse and then deliverResponse. deliverResponse builds an ApiResponse from the status
 * code, header-derived values, headers and body, then calls onSuccess. A failure goes as
 * {callback, Throwable} to RestClient.dispatch. The static counters flowSeed and flowState are
 * shared across instances.
 */
package com.velberen.credittracker.api;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.ExperianSummary;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$33 implements Callback<ExperianSummary> {
    // Counters driving the obfuscated control flow
    private static int flowSeed = 1;
    private static int flowState;
    private RestClient this$0;
    private ApiCallback $callback;

    public static Object dispatchResponse(Object[] args, int key1, int key2, int key3) {
        return deliverResponse(args);
    }

    RestClient$33(RestClient restClient, ApiCallback apiCallback) {
        this.$callback = apiCallback;
        this.this$0 = restClient;
    }

    /**
     * args[0] must be the ApiCallback and args[1] the Response.
     */
    private static Object deliverResponse(Object[] args) {
        ApiCallback callback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int zero = 2 % 2;
        // Whatever the status code, onSuccess is called. For a non-2xx response body() is null, so
        // the ExperianSummary in the ApiResponse is null.
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (ExperianSummary) response.body());
        int state = flowState;
        int masked = state & 9;
        // masked + (state ^ 9 | masked) is (state & 9) + (state | 9), so flowSeed becomes
        // flowState + 9 mod 128.
        int next = masked + (state ^ 9 | masked);
        flowSeed = next % 128;
        int parity = next % 2;
        callback.onSuccess(apiResponse);
        if (parity == 0) {
            throw null;
        }
        int seed = flowSeed;
        int toggled = seed & ~0x75 | ~seed & 0x75;
        int carry = (seed & 0x75) << 1;
        // toggled plus carry is seed + 117, and the shifted OR minus the XOR equals that sum, so
        // flowState becomes seed + 117 mod 128.
        int next2 = ((toggled | carry) << 1) - (carry ^ toggled);
        flowState = next2 % 128;
        int parity2 = next2 % 2;
        return null;
    }

    @Override
    public void onResponse(Call<ExperianSummary> call, final Response<ExperianSummary> response) {
        int zero = 2 % 2;
        // Only the callback and response are captured, and onSuccess does not run inside this
        // Retrofit callback.
        RestClient.mainHandler.post(new RestClient$33$$ExternalSyntheticLambda0(this.$callback, response));
        int seed = flowSeed;
        int masked = seed & 0x79;
        int merged = -(-(seed ^ 0x79 | masked));
        // masked plus merged is seed + 121, so from the initial flowSeed 1, flowState becomes 122.
        int next = (masked & merged) + (merged | masked);
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onFailure(Call<ExperianSummary> call, Throwable exception) {
        int zero = 2 % 2;
        int state = flowState;
        int toggled = state ^ 7;
        int carry = (state & 7) << 1;
        // The AND plus the OR of toggled and carry equals their sum, state + 7, which is stored in
        // flowSeed mod 128.
        int next = (toggled & carry) + (carry | toggled);
        flowSeed = next % 128;
        int parity = next % 2;
        // Same {callback, Throwable} layout that the other callbacks pass to RestClient.dispatch.
        Object[] args = {this.$callback, exception};
        if (parity == 0) {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
            int fault = 90 / 0;
        } else {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
        }
    }

    /**
     * Delivers on the caller's thread instead of through the handler.
     */
    static void access$1100(ApiCallback callback, Response response) {
        dispatchResponse(new Object[]{callback, response}, -106744424, 106744424, (int) System.currentTimeMillis());
    }
}
