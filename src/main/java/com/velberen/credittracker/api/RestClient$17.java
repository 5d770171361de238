/*
 * Retrofit callback for a call whose body type is Object, built with a RestClient and an
 * ApiCallback. onResponse wraps the callback and Response in
 * RestClient$17$$ExternalSyntheticLambda0 and posts it to RestClient.mainHandler, and that
 * Runnable later calls back into dispatch. dispatch builds an ApiResponse from the status code,
 * three RestClient header helpers, the headers and the body, then passes it to onSuccess.
 * onFailure forwards the callback and throwable to RestClient.dispatch, and access$1100 reaches
 * the success path directly, without the Handler.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$17 implements Callback<Object> {
    private static int counter;
    private static int shadowCounter = 1;
    private ApiCallback callback;
    private RestClient client;

    // Entry point; only the argument array is used.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return deliverResponse(args);
    }

    RestClient$17(RestClient restClient, ApiCallback apiCallback) {
        this.client = restClient;
        this.callback = apiCallback;
    }

    // Wraps the Retrofit response in an ApiResponse and hands it to the callback.
    private static Object deliverResponse(Object[] args) {
        // args[0] must be the ApiCallback and args[1] the Response; any other order fails these
        // casts with ClassCastException.
        ApiCallback callback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int i = 2 % 2;
        // Retrofit's body() is null for unsuccessful responses, and the ApiResponse is still built
        // with that null body.
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), response.body());
        int i1 = (int) System.currentTimeMillis();
        int i2 = ~i1;
        int i3 = ~i1 & (i2 | i1);
        int i4 = ~(0xb66caa4e ^ i3 | 0xb66caa4e & i3);
        int i5 = i4 & 0x2440224a | i4 ^ 0x2440224a;
        int i6 = 0x499355b1 & i1;
        int i7 = (0x499355b1 | i1) & ~i6;
        int i8 = ~(i7 & i6 | i7 ^ i6);
        int i9 = i5 & i8;
        int i10 = 647680975 - ~(((i5 | i8) & ~i9 | i9) * -338);
        int i11 = i10 & 0x2cf63f60;
        int i12 = (0x2cf63f60 | i10) & ~i11;
        int i13 = -(-(i11 << 1));
        int i14 = ((i12 | i13) << 1) - (i12 ^ i13);
        int i15 = 0xb66caa4e & i3;
        int i16 = (i3 | 0xb66caa4e) & ~i15;
        int i17 = ~(i16 & i15 | i16 ^ i15);
        int i18 = i2 & 0x6dd377fb | 0x922c8804 & i1;
        int i19 = i1 & 0x6dd377fb;
        int i20 = ~(i19 & i18 | i18 ^ i19);
        int i21 = (i20 & i17 | (~i20 & i17 | ~i17 & i20)) * 338;
        int i22 = ((i14 | i21) << 1) - (i21 ^ i14);
        int i23 = (int) System.currentTimeMillis();
        int i24 = ~i23 & 0x501ce6ac | i23 & 0xafe31953 | 0x501ce6ac & i23;
        int i25 = (i24 | ~i24) & ~i24;
        int i26 = ~i25 & 0x81420803 | 0x7ebdf7fc & i25;
        int i27 = i25 & 0x81420803;
        int i28 = i27 & i26 | i26 ^ i27;
        int i29 = ~i23;
        int i30 = i29 & 0xd1424ca3 | i29 ^ 0xd1424ca3;
        int i31 = i30 & 0xafe31953 | i30 ^ 0xafe31953;
        int i32 = (i31 | ~i31) & ~i31;
        int i33 = i28 & i32;
        int i34 = (i28 | i32) & ~i33;
        int i35 = -~((i34 & i33 | i34 ^ i33) * 886);
        int i36 = ((0x3c1638f8 | i35) << 1) - (i35 ^ 0x3c1638f8) - 1;
        int i37 = ~i23;
        int i38 = ~i37;
        int i39 = i37 & 0x501ce6ac | 0xafe31953 & i38;
        int i40 = 0xafe31953 & i37;
        int i41 = ~(i39 & i40 | i39 ^ i40);
        int i42 = 0xd1424ca3 & i41;
        int i43 = (i41 | 0xd1424ca3) & ~i42;
        int i44 = -~((i43 & i42 | i43 ^ i42) * -1772);
        int i45 = -2 - ~((i36 & i44) + (i44 | i36))
                - ~-~-(-(~(i37 & 0xd1424ca3 | (i38 & 0xd1424ca3 | 0x2ebdb35c & i37)) * 886)) - 1;
        // No status check comes first, so onSuccess receives error responses too, with the code
        // carried inside the ApiResponse.
        callback.onSuccess(apiResponse);
        if (i22 <= ~i45 + (i45 << 1)) {
            int i46 = 6 / 0;
        }
        return null;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<Object> call, Response<Object> response) {
        int i = 2 % 2;
        Handler handler = RestClient.mainHandler;
        // Posting instead of calling directly moves the onSuccess call onto the thread that runs
        // RestClient.mainHandler's Looper.
        RestClient$17$$ExternalSyntheticLambda0 lambda = new RestClient$17$$ExternalSyntheticLambda0(this.callback,
                response);
        // counter = (shadowCounter + 5) % 128; from the initial shadowCounter of 1 this is 6.
        int i1 = shadowCounter + 5;
        counter = i1 % 128;
        int i2 = i1 % 2;
        handler.post(lambda);
        int i3 = counter;
        int i4 = i3 & 0x57;
        // Reduces to shadowCounter = (counter + 87) % 128, e.g. 6 gives 93.
        int i5 = ((i3 | 0x57) & ~i4) - ~(i4 << 1) - 1;
        shadowCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<Object> call, Throwable th) {
        int i = 2 % 2;
        int before = RestClient$17.shadowCounter;
        int i1 = before & 0x17;
        int i2 = (before | 0x17) & ~i1;
        int i3 = i1 << 1;
        // These steps reduce to counter = (shadowCounter + 23) % 128.
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        counter = i4 % 128;
        int i5 = i4 % 2;
        Object[] args = {this.callback, th};
        // Both branches hand the same {callback, throwable} pair to RestClient.dispatch.
        if (i5 != 0) {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
            int i6 = 13 / 0;
        } else {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
        }
        int after = RestClient$17.shadowCounter;
        int i6 = after ^ 3;
        int i7 = -(-((after & 3) << 1));
        // Reduces to counter = (shadowCounter + 3) % 128.
        int i8 = (i6 & i7) + (i7 | i6);
        counter = i8 % 128;
        if (i8 % 2 != 0) {
            int i9 = 35 / 0;
        }
    }

    /**
     * Static bridge that runs deliverResponse on the caller's thread, without the Handler post
     * that onResponse does.
     */
    static void access$1100(ApiCallback callback, Response response) {
        dispatch(new Object[]{callback, response}, 791682650, -791682650,
                (int) System.currentTimeMillis());
    }
}
