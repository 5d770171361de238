/*
 * Adapts a Retrofit call that returns a VehicleLookupResponse to the app's ApiCallback. onResponse
 * does not deliver the result itself: it wraps the stored callback and the Response in a runnable
 * and posts it to RestClient.mainHandler. Static dispatch, also reachable through access$1100,
 * turns a Response into an ApiResponse and calls onSuccess. onFailure passes the callback and
 * throwable to RestClient.dispatch. Two static counters shared by all instances are recomputed
 * modulo 128 along each path, and their values never reach the ApiResponse or the callback.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.auto.VehicleLookupResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$46 implements Callback<VehicleLookupResponse> {
    private RestClient client;
    private ApiCallback callback;
    /**
     * Starting values are dispatchState 1 and lastState 0; each update derives one counter from
     * the other.
     */
    private static int dispatchState = 1;
    private static int lastState;

    /**
     * The three int arguments are ignored; every call goes to deliverCallback, which returns null.
     */
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return deliverCallback(args);
    }

    /**
     * Requires args[0] to be the ApiCallback and args[1] a Response whose body is a
     * VehicleLookupResponse or null.
     */
    private static Object deliverCallback(Object[] args) {
        ApiCallback apiCallback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int i = 2 % 2;
        // Bundles the status code, three values read by RestClient's header helpers, the full
        // header set and the body; the body may be null, as Retrofit gives for an error status,
        // and is passed on as it is.
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (VehicleLookupResponse) response.body());
        int i1 = lastState;
        int i2 = i1 & 0x55;
        // (lastState & 0x55) + (lastState | 0x55) equals lastState + 0x55, so from lastState 0
        // dispatchState becomes 85.
        int i3 = i2 + (i1 ^ 0x55 | i2);
        dispatchState = i3 % 128;
        int i4 = i3 % 2;
        apiCallback.onSuccess(apiResponse);
        int i5 = lastState;
        int i6 = i5 ^ 0x7b;
        // The same identity gives lastState + 0x7b; from 0 that is 123, stored in dispatchState.
        int i7 = ((i5 & 0x7b | i6) << 1) - i6;
        dispatchState = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }

    RestClient$46(RestClient restClient, ApiCallback apiCallback) {
        this.client = restClient;
        this.callback = apiCallback;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<VehicleLookupResponse> call, Response<VehicleLookupResponse> response) {
        int i = 2 % 2;
        Handler handler = RestClient.mainHandler;
        // The runnable captures the callback and this response so the work runs later on the
        // handler's thread, after onResponse has returned.
        RestClient$46$$ExternalSyntheticLambda0 lambda = new RestClient$46$$ExternalSyntheticLambda0(this.callback, response);
        int i1 = dispatchState;
        int i2 = i1 & ~0xf | ~i1 & 0xf;
        int i3 = -(-((i1 & 0xf) << 1));
        // (i1 ^ 0xf) plus twice (i1 & 0xf) is i1 + 15; from the initial dispatchState 1, lastState
        // becomes 16.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        lastState = i4 % 128;
        int i5 = i4 % 2;
        handler.post(lambda);
        if (i5 != 0) {
            throw null;
        }
        int i6 = dispatchState;
        // Adds 0x1d to dispatchState, so 1 gives lastState 30.
        int i7 = (i6 ^ 0x1d) + ((i6 & 0x1d) << 1);
        lastState = i7 % 128;
        int i8 = i7 % 2;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<VehicleLookupResponse> call, Throwable throwable) {
        int i = 2 % 2;
        int i1 = lastState;
        int i2 = i1 & 0x13;
        int i3 = (i1 ^ 0x13 | i2) << 1;
        int i4 = -((i1 | 0x13) & ~i2);
        // i3 is twice (i1 | 0x13) and i4 is minus (i1 ^ 0x13), so i5 = lastState + 19; from 0,
        // dispatchState becomes 19.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        dispatchState = i5 % 128;
        int i6 = i5 % 2;
        // Failures are handed straight to RestClient.dispatch with the callback at index 0
        // and the throwable at index 1.
        RestClient.dispatch(new Object[]{this.callback, throwable}, 765628110, -765628099, (int) System.currentTimeMillis());
        int i7 = dispatchState;
        int i8 = i7 & 0x4f;
        // Reduces to dispatchState + 0x4f; with the 19 from the step above, lastState becomes 98.
        int i9 = ((i7 | 0x4f) & ~i8) - ~-(-(i8 << 1)) - 1;
        lastState = i9 % 128;
        int i10 = i9 % 2;
    }

    /**
     * Static route with the same argument layout as deliverCallback, delivering a Response to the
     * given callback synchronously without the handler.
     */
    static void access$1100(ApiCallback apiCallback, Response response) {
        dispatch(new Object[]{apiCallback, response}, 346436503, -346436503, (int) System.currentTimeMillis());
    }
}
