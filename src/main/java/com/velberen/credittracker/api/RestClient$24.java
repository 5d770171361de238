/*
 * Receives the result of a Retrofit call whose body is an AlternativeLoginResponse and hands it to
 * an ApiCallback. For a response, onResponse wraps the callback and response in a Runnable and
 * posts it to RestClient.mainHandler. The static deliver path then packs the status code, three
 * header-derived values from RestClient, the raw headers and the typed body into an ApiResponse
 * and calls onSuccess. On failure, the callback and the Throwable go to RestClient.dispatch
 * instead. The static counters sequence and checkpoint are shared by every instance and are
 * rewritten, modulo 128, on each of these paths.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.login.AlternativeLoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$24 implements Callback<AlternativeLoginResponse> {
    /**
     * Starts at 1, and like checkpoint it is only ever assigned a remainder modulo 128 of a
     * non-negative sum, so it stays within 0 to 127.
     */
    private static int sequence = 1;
    private static int checkpoint;
    private RestClient client;
    private ApiCallback callback;

    // Entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
        return deliver(objArr);
    }

    RestClient$24(RestClient restClient, ApiCallback apiCallback) {
        this.client = restClient;
        this.callback = apiCallback;
    }

    /**
     * Expects objArr[0] to be the ApiCallback and objArr[1] the Retrofit Response; a shorter array
     * or other types fail with ArrayIndexOutOfBoundsException or ClassCastException before
     * anything is delivered.
     */
    private static Object deliver(Object[] objArr) {
        ApiCallback apiCallback = (ApiCallback) objArr[0];
        Response response = (Response) objArr[1];
        int i = 2 % 2;
        // Retrofit calls onResponse for any HTTP status, not just 2xx, so the code here may be an
        // error code, with body() returning null; onSuccess still receives it.
        ApiResponse apiResponse = new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), (AlternativeLoginResponse) response.body());
        int i2 = sequence;
        int i3 = i2 & 111;
        int i4 = i2 ^ 111 | i3;
        // The bit steps reduce to sequence + 111: with sequence at its starting 1 this gives 112,
        // so checkpoint becomes 112 and i6 is 0.
        int i5 = (i3 & i4) + (i4 | i3);
        checkpoint = i5 % 128;
        int i6 = i5 % 2;
        apiCallback.onSuccess(apiResponse);
        if (i6 != 0) {
            throw null;
        }
        int i7 = checkpoint;
        // (x ^ 9) + ((x & 9) << 1) equals x + 9, so sequence becomes (checkpoint + 9) % 128; from
        // checkpoint 112 that is 121.
        int i8 = (i7 & ~9 | ~i7 & 9) + ((i7 & 9) << 1);
        sequence = i8 % 128;
        if (i8 % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<AlternativeLoginResponse> call, final Response<AlternativeLoginResponse> response) {
        int i = 2 % 2;
        // The handler comes from RestClient; posting to it moves onSuccess off Retrofit's callback
        // thread.
        Handler handler = RestClient.mainHandler;
        // The Runnable captures only the callback and this response, so the handler's thread gets
        // both values without reading this object's fields.
        RestClient$24$$ExternalSyntheticLambda0 lambda = new RestClient$24$$ExternalSyntheticLambda0(this.callback, response);
        int i1 = checkpoint;
        int i2 = i1 & 109;
        int i3 = (i1 | 109) & ~i2;
        int i4 = -(-(i2 << 1));
        // Equals checkpoint + 109, since (x ^ 109) + ((x & 109) << 1) is x + 109; the initial
        // checkpoint of 0 gives sequence 109.
        int i5 = (i3 & i4) + (i3 | i4);
        sequence = i5 % 128;
        int i6 = i5 % 2;
        handler.post(lambda);
        // The steps from here on read only this object's identity hash and fixed constants, and
        // their result is used only by the comparison that closes the method, after the post has
        // already been made.
        int identityHashCode = System.identityHashCode(this);
        int i7 = ~identityHashCode;
        int i8 = 0x1ba8d3cd ^ identityHashCode | 0x1ba8d3cd & identityHashCode;
        int i9 = i8 & 0x8a13c12 | ~i8 & 0xf75ec3ed;
        int i10 = i8 & 0xf75ec3ed;
        int i11 = -(-((i10 & i9 | i9 ^ i10) * -627));
        int i12 = 0x5aeef0c & i11;
        int i13 = -(-(i11 ^ 0x5aeef0c | i12));
        int i14 = 0xe4572c32 & i7 | identityHashCode & 0x1ba8d3cd;
        int i15 = 0xe4572c32 & identityHashCode;
        int i16 = ~(i14 & i15 | i14 ^ i15);
        int i17 = 0x8a13c12 ^ i16;
        int i18 = i16 & 0x8a13c12;
        int i19 = ~(0x1ba8d3cd & i7 | (0xe4572c32 & i7 | ~i7 & 0x1ba8d3cd));
        int i20 = 0x8a13c12 & identityHashCode;
        int i21 = (identityHashCode | 0x8a13c12) & ~i20 | i20;
        int i22 = (i21 | ~i21) & ~i21;
        int i23 = ~i22 & i19 | ~i19 & i22;
        int i24 = i22 & i19;
        int i25 = (i12 & i13) + (i13 | i12) - ~-(-((i18 & i17 | i17 ^ i18) * -627)) - 1 + (i24 & i23 | i23 ^ i24) * 627;
        int identityHashCode1 = System.identityHashCode(this);
        int i26 = ~identityHashCode1 & 0x64df1ab4 | 0x9b20e54b & identityHashCode1;
        int i27 = 0x64df1ab4 & identityHashCode1;
        int i28 = ~(i26 & i27 | i26 ^ i27);
        int i29 = 0x2ce00717 ^ i28;
        int i30 = i28 & 0x2ce00717;
        int i31 = -(-((i30 & i29 | i29 ^ i30) * 56));
        int i32 = 0xafefbd63 & i31;
        int i33 = i31 ^ 0xafefbd63 | i32;
        int i34 = ((i32 | i33) << 1) - (i33 ^ i32);
        int i35 = 0x28310fbf & i34 | ~i34 & 0xd7cef040;
        int i36 = -(-((i34 & 0xd7cef040) << 1));
        int i37 = (i35 ^ i36) + ((i35 & i36) << 1);
        int i38 = ~identityHashCode1;
        int i39 = i38 & 0x2ce00717;
        int i40 = (i38 | 0x2ce00717) & ~i39;
        int i41 = ~(i40 & i39 | i40 ^ i39);
        int i42 = 0x64df1ab4 & i41;
        int i43 = (i41 | 0x64df1ab4) & ~i42;
        int i44 = -(-((i43 & i42 | i43 ^ i42) * 56));
        int i45 = i37 & i44;
        int i46 = (i37 ^ i44 | i45) << 1;
        int i47 = -((i44 | i37) & ~i45);
        if (i25 <= (i46 ^ i47) + ((i47 & i46) << 1)) {
            throw null;
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<AlternativeLoginResponse> call, Throwable th) {
        int i = 2 % 2;
        int i2 = checkpoint;
        // ((x | 36) << 1) - (x ^ 36) is x + 36, and the trailing minus one makes it checkpoint +
        // 35; checkpoint 0 gives sequence 35.
        int i3 = (((i2 | 36) << 1) - (i2 ^ 36)) - 1;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        // Failures go straight to RestClient.dispatch with the callback and the Throwable in that
        // order, without passing through mainHandler here.
        RestClient.dispatch(new Object[]{this.callback, th}, 765628110, -765628099, (int) System.currentTimeMillis());
        int i5 = checkpoint;
        // Another plain sum: sequence becomes (checkpoint + 95) % 128, which is 95 when checkpoint
        // is 0.
        int i6 = ((i5 | 95) << 1) - (i5 ^ 95);
        sequence = i6 % 128;
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Runs the same delivery as the posted Runnable, but directly on the caller's thread, passing
     * the pair in the order deliver unpacks it.
     */
    static void access$1100(ApiCallback apiCallback, Response response) {
        dispatch(new Object[]{apiCallback, response}, -1042899714, 1042899714, (int) System.currentTimeMillis());
    }
}
