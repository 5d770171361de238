/*
 * Retrofit callback for the subscription enrollment response, with a private string decoder used
 * only to build log text. onResponse posts a RestClient$11$$ExternalSyntheticLambda0 to
 * RestClient.mainHandler, and that lambda calls access$1100 on the handler's thread. access$1100
 * takes the body if there is one, or else converts the error body with RestClient's Retrofit
 * converter. It tells AuthenticationManager about a 200 status and then reports onSuccess. If the
 * conversion throws IOException, it logs and reports onError with 1001 instead. onFailure forwards
 * to RestClient.dispatch.
 */
package com.velberen.credittracker.api;

import android.media.AudioTrack;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.SubscriptionEnrollmentMxResponse;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.lang.reflect.Method;

import decoding.DecodeState;
import decoding.MethodResolver;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

class RestClient$11 implements Callback<SubscriptionEnrollmentMxResponse> {
    /**
     * Step table read by resolveName: each entry is added to the running byte value to give the
     * next output byte.
     */
    private static final byte[] NAME_DELTAS = {};
    private static final int DECODE_MARKER;
    private static int decodeState;
    private static int decodeCounter;
    static int guardState;
    static int guardCounter;
    /**
     * Mixed with a constant before DecodeState.decode, and passed unchanged as the key argument of
     * every per-character call.
     */
    private static long decodeKey;
    private RestClient client;
    private ApiCallback callback;

    static {
        DECODE_MARKER = 16;
        decodeState = 0;
        decodeCounter = 1;
        guardState = 0;
        guardCounter = 1;
        decodeKey = 8199338977256258102L;
    }

    // Decodes an obfuscated string and stores it in out[0].
    static void decodeString(int offset, char[] encoded, Object[] out) {
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            // The first four chars of the buffer act as a seed. That is why the loop starts at
            // position 4 and the result skips them.
            char[] chars = DecodeState.decode(decodeKey ^ 0xfd7ea5f3076c89feL, encoded, offset);
            state.position = 4;
            while (state.position < chars.length) {
                int step = decodeState + 31;
                decodeCounter = step % 128;
                int parity = step % 2;
                state.offset = state.position - 4;
                int index = state.position;
                // Each char from index 4 on is XORed with the seed char at position % 4 before the
                // resolved method transforms it using the offset and the key.
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long charOffset = state.offset;
                long key = decodeKey;
                Throwable e;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = charOffset;
                        args[0] = mixed;
                        // The transform method is looked up by id first. It is built through
                        // MethodResolver.resolve only on a miss, with arguments derived from
                        // platform calls and resolveName.
                        Object method = MethodResolver.lookup(-2017583314);
                        if (method == null) {
                            int nameLength = 25 - View.resolveSize(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int nameOffset = 1835 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            char c = (char) (MotionEvent.axisFromString("") + 38003);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodResolver.resolve(nameLength, nameOffset, c, 1668763518, false,
                                    resolveName(b, b1, (byte) b1), new Class[]{long.class, long.class, long.class});
                        }
                        // The resolved method is static, since it is invoked with a null receiver,
                        // and must return a Character. Any failure jumps out of the failed block.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    chars[index] = charValue;
                    try {
                        Object[] args = {state, state};
                        // Nothing else in the loop moves state.position, so the loop depends on
                        // this second resolved method, given the DecodeState twice, to advance it.
                        Object method = MethodResolver.lookup(1673083216);
                        if (method == null) {
                            int nameLength = 31 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int nameOffset = 435 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            char c = (char) (31774 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            method = MethodResolver.resolve(nameLength, nameOffset, c, -2022676224, false,
                                    resolveName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    int next = decodeCounter + 7;
                    decodeState = next % 128;
                    int nextParity = next % 2;
                    continue;
                }
                // Reflection wraps errors in InvocationTargetException, so the underlying cause is
                // thrown when there is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The four seed chars are dropped from the result.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    RestClient$11(RestClient client, ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<SubscriptionEnrollmentMxResponse> call,
            Response<SubscriptionEnrollmentMxResponse> response) {
        int i = 2 % 2;
        // Delivery is deferred to the handler thread, and the Response is parsed later in
        // access$1100.
        RestClient.mainHandler.post(new RestClient$11$$ExternalSyntheticLambda0(response, callback));
        // Writes in this class add odd constants, and % 128 keeps parity, so guardCounter stays
        // odd and guardState even. step is therefore even, for example 1 + 123 = 124, and the
        // branch below is skipped.
        int step = guardCounter + 123;
        guardState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void access$1100(Response response, ApiCallback callback) {
        int i = 2 % 2;
        Object body;
        // Retrofit sets body() only for successful responses and errorBody() otherwise. If both
        // are null, body stays null.
        if (response.body() != null) {
            int step = guardCounter + 27;
            guardState = step % 128;
            int parity = step % 2;
            body = response.body();
        } else if (response.errorBody() != null) {
            int step = guardCounter + 93;
            guardState = step % 128;
            int parity = step % 2;
            // The error payload is parsed as the same response type as a success body, so the
            // callback sees one body type either way.
            Converter converter = RestClient.getRetrofit()
                    .responseBodyConverter(SubscriptionEnrollmentMxResponse.class,
                    SubscriptionEnrollmentMxResponse.class.getAnnotations());
            try {
                body = converter.convert(response.errorBody());
            } catch (IOException e) {
                // The log tag and the message prefix both come from decodeString, with offsets
                // taken from platform values.
                int tagOffset = ViewConfiguration.getTouchSlop() >> 8;
                char[] tagChars = {};
                Object[] tagOut = new Object[1];
                decodeString(tagOffset, tagChars, tagOut);
                String logTag = ((String) tagOut[0]).intern();
                float minVolume = AudioTrack.getMinVolume();
                int prefixOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                char[] prefixChars = {};
                Object[] prefixOut = new Object[1];
                decodeString(prefixOffset, prefixChars, prefixOut);
                String logPrefix = ((String) prefixOut[0]).intern();
                LogInstrumentation.e(logTag, new StringBuilder(logPrefix).append(e.getMessage()).toString());
                // Only IOException is handled here. The callback gets an ApiResponse built from
                // 1001 alone, and onSuccess is skipped.
                callback.onError(new ApiResponse<>(1001));
                return;
            }
        } else {
            body = null;
        }
        // Enrollment success is signalled only for exactly 200, before the callback runs; other
        // 2xx codes do not trigger it.
        if (response.code() == 200) {
            AuthenticationManager.getInstance().onEnrollmentSuccess();
        }
        int code = response.code();
        String message = RestClient.getHeaderMessage(response);
        String statusText = RestClient.getHeaderDescription(response);
        String errorCode = RestClient.getHeaderValue(response);
        Headers headers = response.headers();
        // Non-200 responses, including parsed error bodies, are also reported through onSuccess,
        // so callers tell them apart by the code.
        callback.onSuccess(new ApiResponse<>(code, message, statusText, errorCode, headers, body));
    }

    @Override
    public void onFailure(Call<SubscriptionEnrollmentMxResponse> call, Throwable e) {
        int i = 2 % 2;
        int step = guardState + 17;
        guardCounter = step % 128;
        int parity = step % 2;
        Object[] args = {callback, e};
        // guardState stays even under this class's writes, so step is odd and the else branch is
        // the one taken.
        if (parity == 0) {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
            int crash = 97 / 0;
        } else {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
        }
    }

    // Builds a method name from the delta table.
    private static String resolveName(byte lengthKey, int valueKey, int indexKey) {
        // The keys are scaled and offset: index = 4 - 3*indexKey, length = 1 - 3*lengthKey and
        // value = 120 - 2*valueKey. length must be at least 1, because out[0] is written before
        // the length check.
        int index = 4 - indexKey * 3;
        int length = 1 - lengthKey * 3;
        int value = 120 - valueKey * 2;
        byte[] deltas = NAME_DELTAS;
        byte[] out = new byte[length];
        int pos;
        if (deltas == null) {
            value += length;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            // The loop writes the current value and then adds the next delta, so an output of
            // length n reads n - 1 table entries starting at index.
            out[pos] = (byte) value;
            if (next == length) {
                // new String(byte[], int) maps each byte to a char with that high byte, here 0, so
                // no charset is involved.
                return new String(out, 0);
            }
            value += deltas[index];
            index++;
            pos = next;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
