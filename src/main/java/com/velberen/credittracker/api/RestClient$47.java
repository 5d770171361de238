/*
 * Retrofit callback for a VehicleLookupResponse whose onResponse posts a
 * RestClient$47$$ExternalSyntheticLambda0 to RestClient.mainHandler. That runnable later calls
 * back into this class's static dispatch. Success therefore takes two hops: onResponse wherever
 * Retrofit invokes it, then deliverCallback on the handler's thread, where onSuccess receives the
 * built ApiResponse. Failures skip the handler and go straight to RestClient.dispatch with the
 * callback and throwable. The static counters are updated modulo 128 along the way and do not feed
 * into the delivered values.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.auto.VehicleLookupResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$47 implements Callback<VehicleLookupResponse> {
    private RestClient client;
    private ApiCallback callback;
    private static int dispatchState = 1;
    private static int lastState;

    /**
     * The int arguments are unused; both access$1100 and the posted runnable reach deliverCallback
     * through here.
     */
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return deliverCallback(args);
    }

    RestClient$47(RestClient restClient, ApiCallback apiCallback) {
        this.client = restClient;
        this.callback = apiCallback;
    }

    /**
     * Requires args[0] to be the ApiCallback and args[1] a Response with a VehicleLookupResponse
     * body or null.
     */
    private static Object deliverCallback(Object[] args) {
        ApiCallback apiCallback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int i = 2 % 2;
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (VehicleLookupResponse) response.body());
        int i1 = dispatchState;
        // The xor plus twice the and, written as the subtraction of a complement, equals
        // dispatchState + 7; from 1, lastState becomes 8.
        int i2 = (i1 & ~7 | ~i1 & 7) - ~((i1 & 7) << 1) - 1;
        lastState = i2 % 128;
        int i3 = i2 % 2;
        apiCallback.onSuccess(apiResponse);
        if (i3 != 0) {
            throw null;
        }
        return null;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<VehicleLookupResponse> call, Response<VehicleLookupResponse> response) {
        int i = 2 % 2;
        Handler handler = RestClient.mainHandler;
        // The response is captured here so it is read later on the handler's thread.
        RestClient$47$$ExternalSyntheticLambda0 lambda = new RestClient$47$$ExternalSyntheticLambda0(this.callback,
                response);
        // With dispatchState 1, lastState becomes 126.
        int i1 = dispatchState + 125;
        lastState = i1 % 128;
        int i2 = i1 % 2;
        handler.post(lambda);
        int i3 = dispatchState;
        // (i3 & 0x5d) + (i3 | 0x5d) is i3 + 0x5d, so 1 gives 94.
        int i4 = (i3 & 0x5d) - ~-(-(i3 | 0x5d)) - 1;
        lastState = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<VehicleLookupResponse> call, Throwable throwable) {
        int i = 2 % 2;
        int state = lastState;
        // Adds 3 to lastState, so 0 gives dispatchState 3.
        int i1 = (state ^ 3) + ((state & 3) << 1);
        dispatchState = i1 % 128;
        int i2 = i1 % 2;
        // The callback goes at index 0 and the throwable at index 1; nothing is posted to the
        // handler on this path.
        RestClient.dispatch(new Object[]{this.callback, throwable}, 765628110, -765628099,
                (int) System.currentTimeMillis());
        int state1 = lastState;
        int i3 = state1 & 0x3f;
        int i4 = -(-(state1 ^ 0x3f | i3));
        // The sum of the and and the or is lastState + 0x3f, so 0 gives 63.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        dispatchState = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Synchronous static route into deliverCallback, with the same argument layout.
     */
    static void access$1100(ApiCallback apiCallback, Response response) {
        dispatch(new Object[]{apiCallback, response}, 1744791424, -1744791424,
                (int) System.currentTimeMillis());
    }
}
