/*
 * Retrofit callback for an EnrollmentVerificationResponse call, holding a RestClient and an
 * ApiCallback. onResponse posts RestClient$18$$ExternalSyntheticLambda0 to RestClient.mainHandler,
 * and that Runnable later calls dispatch. dispatch builds an ApiResponse from the status code,
 * three RestClient header helpers, the headers and the body, then passes it to onSuccess whatever
 * the status. onFailure sends the callback and throwable to RestClient.dispatch, and access$1100
 * takes the success path without the Handler.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$18 implements Callback<EnrollmentVerificationResponse> {
    private static int shadowCounter = 1;
    private static int counter;
    private ApiCallback callback;
    private RestClient client;

    RestClient$18(RestClient restClient, ApiCallback apiCallback) {
        this.client = restClient;
        this.callback = apiCallback;
    }

    // Entry point; only the argument array is used.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return deliverResponse(args);
    }

    // Wraps the Retrofit response in an ApiResponse and hands it to the callback.
    private static Object deliverResponse(Object[] args) {
        // args must hold the callback and then the response, the order that both the Runnable and
        // access$1100 use.
        ApiCallback apiCallback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int i = 2 % 2;
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), response.body());
        int i1 = shadowCounter;
        int i2 = i1 & 0x2f;
        int i3 = (i1 | 0x2f) & ~i2;
        int i4 = -(-(i2 << 1));
        // Reduces to counter = (shadowCounter + 47) % 128; from the initial shadowCounter of 1
        // this gives 48.
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        counter = i5 % 128;
        int i6 = i5 % 2;
        // One onSuccess call per response.
        apiCallback.onSuccess(apiResponse);
        int i7 = counter;
        int i8 = i7 & ~0x69 | ~i7 & 0x69;
        int i9 = -(-((i7 & 0x69) << 1));
        // Reduces to shadowCounter = (counter + 105) % 128, e.g. 48 gives 153 % 128 = 25.
        int i10 = (i8 & i9) + (i9 | i8);
        shadowCounter = i10 % 128;
        int i11 = i10 % 2;
        return null;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<EnrollmentVerificationResponse> call, Response<EnrollmentVerificationResponse> response) {
        int i = 2 % 2;
        Handler handler = RestClient.mainHandler;
        RestClient$18$$ExternalSyntheticLambda0 lambda = new RestClient$18$$ExternalSyntheticLambda0(this.callback, response);
        // -2 - ~x equals x - 1, so this is counter = (shadowCounter + 71) % 128.
        int i1 = -2 - ~(shadowCounter + 72);
        counter = i1 % 128;
        int i2 = i1 % 2;
        handler.post(lambda);
        int i3 = counter;
        int i4 = i3 ^ 0x21;
        int i5 = -(-((i3 & 0x21) << 1));
        // Reduces to shadowCounter = (counter + 33) % 128.
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        shadowCounter = i6 % 128;
        int i7 = i6 % 2;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<EnrollmentVerificationResponse> call, Throwable th) {
        int i = 2 % 2;
        int i1 = shadowCounter;
        int i2 = i1 & 0x1f;
        int i3 = -(-(i1 ^ 0x1f | i2));
        // Reduces to counter = (shadowCounter + 31) % 128.
        int i4 = (i2 & i3) + (i3 | i2);
        counter = i4 % 128;
        int i5 = i4 % 2;
        RestClient.dispatch(new Object[]{this.callback, th}, 765628110, -765628099, (int) System.currentTimeMillis());
        int i6 = shadowCounter;
        int i7 = i6 & 0x45;
        int i8 = -(-(i6 | 0x45));
        // Reduces to counter = (shadowCounter + 69) % 128.
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        counter = i9 % 128;
        if (i9 % 2 != 0) {
            int i10 = 71 / 0;
        }
    }

    static void access$1100(ApiCallback callback, Response response) {
        dispatch(new Object[]{callback, response}, 129721264, -129721264, (int) System.currentTimeMillis());
    }
}
