/*
 * Adapts a Retrofit call that returns a SimulatedCreditScoreResponse to an ApiCallback. onResponse
 * posts a RestClient$5$$ExternalSyntheticLambda0 holding the callback and response to
 * RestClient.mainHandler. When that runnable runs, it calls this class's static dispatch, which
 * packs the status code, header-derived values, headers and body into an ApiResponse and calls
 * onSuccess. onFailure hands the callback and throwable to RestClient.dispatch without posting.
 * The static counters are shared by all instances, and their values never go into the delivered
 * arguments.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.simulator.SimulatedCreditScoreResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$5 implements Callback<SimulatedCreditScoreResponse> {
    private RestClient client;
    private ApiCallback callback;
    private static int dispatchState = 1;
    private static int lastState;

    /**
     * The int arguments are unused; every call resolves to deliverCallback.
     */
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return deliverCallback(args);
    }

    /**
     * Requires args[0] to be the ApiCallback and args[1] a Response whose body is a
     * SimulatedCreditScoreResponse or null.
     */
    private static Object deliverCallback(Object[] args) {
        ApiCallback apiCallback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int i = 2 % 2;
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (SimulatedCreditScoreResponse) response.body());
        int i1 = lastState;
        int i2 = (i1 ^ 0x2d | i1 & 0x2d) << 1;
        int i3 = -(~i1 & 0x2d | i1 & ~0x2d);
        // i2 is twice (lastState | 0x2d) and i3 is minus the xor, so i4 = lastState + 45; from 0,
        // dispatchState becomes 45.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        dispatchState = i4 % 128;
        int i5 = i4 % 2;
        apiCallback.onSuccess(apiResponse);
        if (i5 == 0) {
            int i6 = 43 / 0;
        }
        int i6 = dispatchState;
        // Adds 0xd to dispatchState, so 45 gives 58.
        int i7 = (i6 ^ 0xd) + ((i6 & 0xd) << 1);
        lastState = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }

    RestClient$5(RestClient restClient, ApiCallback apiCallback) {
        this.client = restClient;
        this.callback = apiCallback;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<SimulatedCreditScoreResponse> call, Response<SimulatedCreditScoreResponse> response) {
        int i = 2 % 2;
        Handler handler = RestClient.mainHandler;
        // The runnable is built before posting so the response is read later on the handler's
        // thread.
        RestClient$5$$ExternalSyntheticLambda0 lambda = new RestClient$5$$ExternalSyntheticLambda0(this.callback,
                response);
        int i1 = dispatchState;
        // Twice the or minus the xor is i1 + 0x48, and the trailing -1 makes it i1 + 71; from 1,
        // lastState becomes 72.
        int i2 = ((i1 | 0x48) << 1) - (i1 ^ 0x48) - 1;
        lastState = i2 % 128;
        int i3 = i2 % 2;
        handler.post(lambda);
        int i4 = lastState;
        int i5 = i4 | 0x31;
        int i6 = i5 << 1;
        int i7 = -(~(i4 & 0x31) & i5);
        // Reads the lastState just written and adds 0x31: 72 + 49 = 121 becomes dispatchState.
        int i8 = (i6 & i7) + (i7 | i6);
        dispatchState = i8 % 128;
        int i9 = i8 % 2;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<SimulatedCreditScoreResponse> call, Throwable throwable) {
        int i = 2 % 2;
        int i1 = lastState;
        int i2 = i1 & ~0x5f | ~i1 & 0x5f;
        int i3 = -(-((i1 & 0x5f) << 1));
        // The xor plus twice the and is lastState + 0x5f; from 0 this is 95.
        int i4 = (i2 & i3) + (i3 | i2);
        dispatchState = i4 % 128;
        int i5 = i4 % 2;
        RestClient.dispatch(new Object[]{this.callback, throwable}, 765628110, -765628099,
                (int) System.currentTimeMillis());
        int i6 = lastState;
        int i7 = (i6 ^ 0x2b | i6 & 0x2b) << 1;
        int i8 = -(~i6 & 0x2b | i6 & ~0x2b);
        // Reduces to lastState + 0x2b, so 0 gives 43.
        int i9 = (i7 & i8) + (i8 | i7);
        dispatchState = i9 % 128;
        if (i9 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Synchronous static route into deliverCallback, with the callback and response in the order
     * it reads them.
     */
    static void access$1100(ApiCallback apiCallback, Response response) {
        dispatch(new Object[]{apiCallback, response}, 1399746662, -1399746662, (int) System.currentTimeMillis());
    }
}
