/*
 * Retrofit callback for a request whose body type is Void. onResponse does not call the
 * ApiCallback directly: it builds a RestClient$8$$ExternalSyntheticLambda0 from the callback and
 * response and posts it to RestClient.mainHandler. onFailure passes the callback and throwable to
 * RestClient.dispatch. The static dispatch entry, also reached through access$1100, runs
 * handleResponse. handleResponse packs the status code, three header-derived values, the headers
 * and the body into an ApiResponse and calls onSuccess. stateCounter and stateIndex are static, so
 * all instances update the same pair.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$8 implements Callback<Void> {
    private static int stateCounter = 1;
    private static int stateIndex;
    private RestClient client;
    private ApiCallback callback;

    /**
     * The three int arguments are ignored; args must be {ApiCallback, Response} in that order, as
     * access$1100 builds it.
     */
    public static Object dispatch(Object[] args, int keyA, int keyB, int salt) {
        return handleResponse(args);
    }

    RestClient$8(RestClient client, ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    // Wraps the Retrofit response into an ApiResponse and hands it to the callback.
    private static Object handleResponse(Object[] args) {
        // Both casts are unchecked against the array contents, so swapped elements fail here with
        // ClassCastException.
        ApiCallback callback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int i = 2 % 2;
        // Void has no instances, so the only body this cast accepts is null, and the ApiResponse
        // always carries a null payload.
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (Void) response.body());
        int i1 = stateCounter;
        // The expressions compute stateCounter + 15. For example, with stateCounter 1, i2 is 30
        // and i3 is -14, so i4 and stateIndex become 16.
        int i2 = (i1 ^ 15 | i1 & 15) << 1;
        int i3 = -(~i1 & 15 | i1 & ~15);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        callback.onSuccess(apiResponse);
        int i6 = stateCounter;
        int i7 = (i6 ^ 25) + ((i6 & 25) << 1);
        stateIndex = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
        return null;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        int i = 2 % 2;
        Handler handler = RestClient.mainHandler;
        RestClient$8$$ExternalSyntheticLambda0 task = new RestClient$8$$ExternalSyntheticLambda0(callback, response);
        int i1 = stateCounter;
        int i2 = i1 ^ 119;
        int i3 = -(-((i1 & 119) << 1));
        int i4 = (i2 & i3) + (i3 | i2);
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        // The callback runs later on the Looper thread of RestClient.mainHandler, not on the
        // thread Retrofit used to deliver onResponse.
        handler.post(task);
        if (i5 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable th) {
        int i = 2 % 2;
        int i1 = stateCounter;
        int i2 = i1 & 23;
        int i3 = i2 + (i1 ^ 23 | i2);
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        // The last argument is the low 32 bits of the current time in milliseconds.
        RestClient.dispatch(new Object[]{this.callback, th}, 765628110, -765628099, (int) System.currentTimeMillis());
        int i5 = stateCounter;
        int i6 = i5 & 35;
        int i7 = ((i5 | 35) & ~i6) + (i6 << 1);
        stateIndex = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Packs the callback and response into the two-element array that dispatch and handleResponse
     * expect.
     */
    static void access$1100(ApiCallback callback, Response response) {
        dispatch(new Object[]{callback, response}, 1799088292, -1799088292,
                (int) System.currentTimeMillis());
    }
}
