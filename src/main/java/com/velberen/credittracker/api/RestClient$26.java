/*
 * Delivers the outcome of a Retrofit call with no response body to an ApiCallback. onResponse
 * posts a RestClient$26$$ExternalSyntheticLambda0 holding the callback and response to
 * RestClient.mainHandler. When it runs, it calls back into the static deliver through dispatch,
 * which wraps the status code, the header-derived values and the headers in an ApiResponse for
 * onSuccess. onFailure passes the callback and the Throwable to RestClient.dispatch. The static
 * counters sequence and checkpoint, kept within 0 to 127, are updated on each path.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$26 implements Callback<Void> {
    private static int sequence = 1;
    private static int checkpoint;
    private RestClient client;
    private ApiCallback callback;

    // Entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
        return deliver(objArr);
    }

    RestClient$26(RestClient restClient, ApiCallback apiCallback) {
        this.client = restClient;
        this.callback = apiCallback;
    }

    private static Object deliver(Object[] objArr) {
        ApiCallback apiCallback = (ApiCallback) objArr[0];
        Response response = (Response) objArr[1];
        int i = 2 % 2;
        // Void has no instances, so whenever this line completes, the body slot of the ApiResponse
        // is null and only the status and headers carry information.
        ApiResponse apiResponse = new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), (Void) response.body());
        // sequence becomes (checkpoint + 85) % 128; from checkpoint 0 that is 85, making i3 equal
        // to 1.
        int i2 = checkpoint + 85;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        // onSuccess runs before the check below, so the delivery happens whichever way the parity
        // falls.
        apiCallback.onSuccess(apiResponse);
        if (i3 == 0) {
            int i4 = 47 / 0;
        }
        int i5 = checkpoint;
        int i6 = i5 ^ 113;
        int i7 = (i5 & 113 | i6) << 1;
        int i8 = -i6;
        // The shifts and negation reduce to checkpoint + 113, because 2 * (x | 113) - (x ^ 113)
        // equals x + 113.
        int i9 = ((i7 | i8) << 1) - (i7 ^ i8);
        sequence = i9 % 128;
        int i10 = i9 % 2;
        return null;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<Void> call, final Response<Void> response) {
        int i = 2 % 2;
        Handler handler = RestClient.mainHandler;
        RestClient$26$$ExternalSyntheticLambda0 lambda = new RestClient$26$$ExternalSyntheticLambda0(this.callback, response);
        int i2 = checkpoint;
        // (x & 11) + (x | 11) is x + 11, so checkpoint 0 gives sequence 11.
        int i3 = (i2 & 11) + (i2 | 11);
        sequence = i3 % 128;
        int i4 = i3 % 2;
        // Posting returns at once; onSuccess runs later on the handler's thread, not inside this
        // method.
        handler.post(lambda);
        int i5 = sequence;
        int i6 = i5 & 5;
        // Simplifies to sequence + 5, stored into checkpoint; after the step above that is 16.
        int i7 = i6 - ~-(-(i5 ^ 5 | i6)) - 1;
        checkpoint = i7 % 128;
        int i8 = i7 % 2;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<Void> call, Throwable th) {
        int i = 2 % 2;
        int i2 = checkpoint;
        int i3 = i2 ^ 73;
        int i4 = (i2 & 73 | i3) << 1;
        int i5 = -i3;
        // Equals checkpoint + 73, since twice (x | 73) minus (x ^ 73) is the sum; checkpoint 0
        // gives sequence 73.
        int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
        sequence = i6 % 128;
        int i7 = i6 % 2;
        RestClient.dispatch(new Object[]{this.callback, th}, 765628110, -765628099, (int) System.currentTimeMillis());
        // checkpoint becomes (sequence + 69) % 128, which is 14 when sequence was just set to 73.
        int i8 = sequence + 69;
        checkpoint = i8 % 128;
        if (i8 % 2 != 0) {
            throw null;
        }
    }

    static void access$1100(ApiCallback apiCallback, Response response) {
        // Delivers directly on the calling thread, bypassing mainHandler, in the argument order
        // deliver unpacks.
        dispatch(new Object[]{apiCallback, response}, 980168667, -980168667, (int) System.currentTimeMillis());
    }
}
