/*
 * Retrofit callback for the terms-and-conditions update response. onResponse does not read the
 * response itself. It wraps the ApiCallback and Response in a
 * RestClient$10$$ExternalSyntheticLambda0 and posts it to RestClient.mainHandler. That lambda
 * later calls dispatch, so execute and ApiCallback.onSuccess run on the handler's thread.
 * access$1100 reaches the same execute path directly. onFailure hands the callback and the
 * Throwable to RestClient.dispatch.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.updatetermsandconditions.UpdateTermsAndConditionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$10 implements Callback<UpdateTermsAndConditionResponse> {
    private static int guardState;
    private static int guardCounter = 1;
    private RestClient client;
    private ApiCallback callback;

    // Entry point for the obfuscated call sites; the trailing arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        // args must be the ApiCallback followed by the Response, the order used by both the posted
        // lambda and access$1100.
        return execute(args);
    }

    RestClient$10(RestClient client, ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    private static Object execute(Object[] args) {
        ApiCallback callback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int i = 2 % 2;
        // Every status code ends in onSuccess. For a non-2xx response Retrofit's body() is null,
        // so the ApiResponse carries only the code, the headers and the header-derived values.
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (UpdateTermsAndConditionResponse) response.body());
        int state = guardState;
        int shared = state & 0xb;
        int merged = state | 0xb;
        // The sum is guardState + 11, for example 11 while guardState is still 0.
        int step = (shared & merged) + (merged | shared);
        guardCounter = step % 128;
        int parity = step % 2;
        callback.onSuccess(apiResponse);
        int nextState = guardState;
        int nextShared = nextState & 0x33;
        int nextMerged = -(-(nextState ^ 0x33 | nextShared));
        // This likewise reduces to guardState + 51.
        int next = (nextShared & nextMerged) + (nextMerged | nextShared);
        guardCounter = next % 128;
        int nextParity = next % 2;
        return null;
    }

    @Override
    public void onResponse(Call<UpdateTermsAndConditionResponse> call,
            Response<UpdateTermsAndConditionResponse> response) {
        int i = 2 % 2;
        // mainHandler is a static RestClient field. Posting defers delivery, so onSuccess is never
        // called inside this Retrofit callback.
        Handler handler = RestClient.mainHandler;
        RestClient$10$$ExternalSyntheticLambda0 lambda = new RestClient$10$$ExternalSyntheticLambda0(callback,
                response);
        int state = guardState;
        int shared = state & 0x17;
        int merged = -(-(state ^ 0x17 | shared));
        int step = (shared & merged) + (merged | shared);
        guardCounter = step % 128;
        int parity = step % 2;
        handler.post(lambda);
        int nextState = guardState;
        int next = (nextState & 0x19) + (nextState | 0x19);
        guardCounter = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public void onFailure(Call<UpdateTermsAndConditionResponse> call, Throwable e) {
        int i = 2 % 2;
        int base = guardState + 28;
        // ~base + 2*base equals base - 1, so step is guardState + 27, for example 27 at start.
        int step = ~base + (base << 1);
        guardCounter = step % 128;
        int parity = step % 2;
        RestClient.dispatch(new Object[]{callback, e}, 765628110, -765628099,
                (int) System.currentTimeMillis());
        int counter = guardCounter;
        int shared = counter & 0x23;
        int merged = -(-(counter ^ 0x23 | shared));
        // This reduces to guardCounter + 35.
        int next = (shared ^ merged) + ((merged & shared) << 1);
        guardState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Sends a Response straight to execute on the calling thread, skipping the handler post that
     * onResponse uses.
     */
    static void access$1100(ApiCallback callback, Response response) {
        dispatch(new Object[]{callback, response}, -1331756271, 1331756271,
                (int) System.currentTimeMillis());
    }
}
