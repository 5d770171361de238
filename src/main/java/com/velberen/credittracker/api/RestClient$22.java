/*
 * Handles the result of a login call. A response goes to RestClient.postLoginResponse, and a
 * failure goes to RestClient.dispatch along with the callback and the current time. Each handler
 * recomputes phase from nextPhase modulo 128.
 */
package com.velberen.credittracker.api;

import com.velberen.credittracker.api.model.login.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$22 implements Callback<LoginResponse> {
    private RestClient client;
    private ApiCallback callback;
    private static int nextPhase;
    private static int phase;

    static {
        nextPhase = 0;
        phase = 1;
    }

    RestClient$22(RestClient client,final ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        int zero = 2 % 2;
        int base = nextPhase;
        // ((a | b) << 1) - (a ^ b) equals a + b. With nextPhase 0 the counter is 35, which is odd,
        // so the parity check does not throw.
        int counter = ((base | 0x23) << 1) - (base ^ 0x23);
        phase = counter % 128;
        int parity = counter % 2;
        RestClient.postLoginResponse(callback, response);
        if (parity == 0) {
            throw null;
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable throwable) {
        int zero = 2 % 2;
        int base = nextPhase;
        int masked = base & 0x25;
        // (a & b) + ((a ^ b) | (a & b)) equals a + b, so the counter is 0 + 37 = 37.
        int counter = masked + (base ^ 0x25 | masked);
        phase = counter % 128;
        int parity = counter % 2;
        RestClient.dispatch(new Object[]{callback, throwable}, 765628110, -765628099,
                (int) System.currentTimeMillis());
        int nextBase = nextPhase;
        int nextMasked = nextBase & 0x47;
        // The expression reduces to nextBase + 0x47, which is 71 from 0. That is odd, so the null
        // dereference below is skipped.
        int nextCounter = ((nextBase ^ 0x47 | nextMasked) << 1) - ((nextBase | 0x47) & ~nextMasked);
        phase = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
