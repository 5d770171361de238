/*
 * Passes the outcome of a body-less Retrofit call to an ApiCallback. onResponse posts a
 * RestClient$28$$ExternalSyntheticLambda0 to RestClient.mainHandler, and its run reaches invoke
 * through dispatch. invoke fills an ApiResponse from the status code, RestClient's header helpers
 * and the headers, then calls onSuccess. onFailure sends the callback and the Throwable to
 * RestClient.dispatch.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$28 implements Callback<Void> {
    private static int checkpoint;
    private static int sequence = 1;
    private RestClient client;
    private ApiCallback callback;

    // Entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
        return invoke(objArr);
    }

    RestClient$28(RestClient restClient, ApiCallback apiCallback) {
        this.client = restClient;
        this.callback = apiCallback;
    }

    private static Object invoke(Object[] objArr) {
        ApiCallback apiCallback = (ApiCallback) objArr[0];
        Response response = (Response) objArr[1];
        int i = 2 % 2;
        // Void has no instances, so whenever this line completes, the body passed into the
        // ApiResponse is null.
        ApiResponse apiResponse = new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), (Void) response.body());
        int i2 = checkpoint;
        // (x ^ 90) + ((x & 90) << 1) - 1 is x + 89; checkpoint 0 gives sequence 89, and i4 is then
        // 1.
        int i3 = (i2 ^ 90) + ((i2 & 90) << 1) - 1;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        apiCallback.onSuccess(apiResponse);
        if (i4 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<Void> call, final Response<Void> response) {
        int i = 2 % 2;
        Handler handler = RestClient.mainHandler;
        RestClient$28$$ExternalSyntheticLambda0 lambda = new RestClient$28$$ExternalSyntheticLambda0(this.callback, response);
        int i2 = checkpoint;
        // Adds 95 to checkpoint, giving sequence 95 from the start.
        int i3 = (i2 ^ 95) + ((i2 & 95) << 1);
        sequence = i3 % 128;
        int i4 = i3 % 2;
        handler.post(lambda);
        int i5 = sequence;
        int i6 = i5 ^ 95;
        int i7 = (i5 & 95 | i6) << 1;
        int i8 = -i6;
        // 2 * (x | 95) - (x ^ 95) is x + 95, so checkpoint becomes (sequence + 95) % 128; a
        // sequence of 95 gives 62.
        int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
        checkpoint = i9 % 128;
        int i10 = i9 % 2;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<Void> call, Throwable th) {
        int i = 2 % 2;
        int i2 = sequence;
        int i3 = i2 & ~61 | ~i2 & 61;
        int i4 = (i2 & 61) << 1;
        // Equals sequence + 61, since the XOR plus the doubled AND is the sum.
        int i5 = (i3 & i4) + (i4 | i3);
        checkpoint = i5 % 128;
        int i6 = i5 % 2;
        RestClient.dispatch(new Object[]{this.callback, th}, 765628110, -765628099, (int) System.currentTimeMillis());
        int i7 = sequence;
        int i8 = i7 & 37;
        int i9 = i7 ^ 37 | i8;
        // (x & 37) + (x | 37) is x + 37, and the result overwrites the checkpoint set before the
        // dispatch.
        int i10 = (i8 & i9) + (i9 | i8);
        checkpoint = i10 % 128;
        int i11 = i10 % 2;
    }

    static void access$1100(ApiCallback apiCallback, Response response) {
        // Delivers directly on the calling thread, with the callback first and the response
        // second, as invoke casts them.
        dispatch(new Object[]{apiCallback, response}, 813354116, -813354116, (int) System.currentTimeMillis());
    }
}
