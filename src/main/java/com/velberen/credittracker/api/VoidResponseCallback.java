/*
 * Two Retrofit callbacks for calls whose response carries no body, each turning any HTTP response
 * into an ApiResponse for ApiCallback.onSuccess on RestClient.mainHandler and sending failures as
 * {callback, throwable} to RestClient.dispatch. VoidResponseCallback posts a VoidDeliveryRunnable,
 * which re-enters through dispatch to deliverResponse. VoidResponseCallback2 first writes a debug
 * line under RestClient.getTag() with text built by decode, then posts an inline Runnable; its
 * toString also gets its text from decode. decode walks the input one char at a time, calling
 * helper methods that ReflectionCache resolves and keeps, with running state held in a
 * DecoderState.
 */
package com.velberen.credittracker.api;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.velberen.credittracker.api.model.ApiResponse;

import java.lang.reflect.Method;

import decoding.DecoderState;
import decoding.ReflectionCache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VoidResponseCallback implements Callback<Void> {
    private RestClient client;
    private ApiCallback callback;

    // Entry point taking {callback, response}; the trailing ints are not used.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return deliverResponse(args);
    }

    VoidResponseCallback(RestClient client, ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    private static Object deliverResponse(Object[] args) {
        // Reads args as {callback, response}, the order VoidDeliveryRunnable builds; a swapped
        // array fails at these casts with ClassCastException.
        ApiCallback callback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (Void) response.body());
        callback.onSuccess(apiResponse);
        return null;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // Posting defers the work so onSuccess runs on whatever thread mainHandler is bound to.
        RestClient.mainHandler.post(new VoidDeliveryRunnable(callback, response));
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        RestClient.dispatch(new Object[]{callback, t}, 765628110, -765628099, (int) System.currentTimeMillis());
    }
}

/** A Void callback of the same name in another piece (VoidResponseCallback.2): it logs a line before posting the delivery. */
@SuppressWarnings("unused")
class VoidResponseCallback2 implements Callback<Void> {

    /**
     * Table read by decodeLiteral; every call below passes a count of zero, and with that the loop
     * returns before indexing it.
     */
    private static final byte[] LITERAL_BYTES = {};
    /**
     * These three statics are XORed into every char that decode produces, each first combined with
     * the same 64-bit constant; no shown code changes them.
     */
    private static long longKey = -2211835783358727520L;
    private static int intKey = -412632416;
    private static char charKey = '\ua324';

    private RestClient client;
    private ApiCallback callback;

    VoidResponseCallback2(RestClient client, ApiCallback callback){
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Void> call, final Response<Void> response) {
        String tag = RestClient.getTag();
        long uptimeMillis = SystemClock.uptimeMillis();
        // The subtracted term is the sign of the uptime, so for any positive uptime the seed is
        // 363183967.
        int seed = 363183968 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char[] input = {};
        char mask = (char) (TextUtils.indexOf("", '0') + 16470);
        char[] table = {};
        char[] keyChars = {};
        Object[] colors = new Object[1];
        // decode stores its String in colors[0] instead of returning it; the cast on the next line
        // relies on that slot being filled.
        decode(seed, input, mask, table, keyChars, colors);
        LogInstrumentation.d(tag, ((String) colors[0]).intern());
        // The anonymous Runnable captures the final response and the callback field, so the later
        // delivery on mainHandler sees the same response object.
        RestClient.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Builds the ApiResponse inline rather than through a delivery runnable, taking
                // status, the three RestClient header extractions and the raw headers from one
                // response.
                callback.onSuccess(new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body()));
            }
        });
    }

    @Override
    public void onFailure(Call<Void> call, final Throwable throwable) {
        RestClient.dispatch(new Object[]{callback, throwable}, 765628110, -765628099, (int) System.currentTimeMillis());
    }

    @Override
    public String toString() {
        // With size 0 and an unspecified measure spec, resolveSizeAndState returns 0, so the seed
        // is just the literal.
        int seed = 1991375890 - View.resolveSizeAndState(0, 0, 0);
        char[] input = {};
        // getAbsoluteGravity leaves a gravity of 0 unchanged, so the mask stays at the literal.
        char mask = (char) (Gravity.getAbsoluteGravity(0, 0) + 54319);
        char[] table = {};
        char[] keyChars = {};
        Object[] colors = new Object[1];
        decode(seed, input, mask, table, keyChars, colors);
        // Each call decodes again; intern() returns the pooled instance for equal text.
        return ((String) colors[0]).intern();
    }

    // Decodes input with the given seed, mask and key tables; the resulting String is stored in out[0].
    private static void decode(int seed, char[] input, char mask, char[] table, char[] keyChars, Object[] out) {
        // Every failure, checked or not, leaves through sneakyThrow, so callers see the original
        // exception type without a throws clause.
        try {
            DecoderState state = new DecoderState();
            int keyLength = keyChars.length;
            char[] keys = new char[keyLength];
            int tableLength = table.length;
            char[] values = new char[tableLength];
            // The loop rewrites keys and values, so copying keeps the caller's arrays unchanged
            // between calls.
            System.arraycopy(keyChars, 0, keys, 0, keyLength);
            System.arraycopy(table, 0, values, 0, tableLength);
            // The mask perturbs only the first key slot and the seed only the third table slot, so
            // keyChars needs at least one element and table at least three.
            keys[0] ^= mask;
            values[2] += (char) seed;
            int inputLength = input.length;
            char[] result = new char[inputLength];
            // The position lives in the shared DecoderState, which is passed to every reflective
            // helper.
            state.position = 0;
            while (state.position < inputLength) {
                try {
                    // Each helper is looked up by id first and loaded with its parameter types
                    // only on a miss, so later iterations reuse the cached Method.
                    Object firstIndexMethod = ReflectionCache.get(-753666793);
                    if (firstIndexMethod == null) {
                        firstIndexMethod = ReflectionCache.load(16 - Color.red(0),
                                AndroidCharacter.getMirror('0') + 2199,
                                (char) (View.MeasureSpec.getMode(0) + 59293), 937076039, false, "",
                                new Class[]{Object.class});
                    }
                    int firstIndex = (Integer) ((Method) firstIndexMethod).invoke(null, state);
                    Object secondIndexMethod = ReflectionCache.get(-1634654498);
                    if (secondIndexMethod == null) {
                        // Shifting right by 16 drops any value below 65536, so ordinary readings
                        // leave the size and offset at their literals.
                        int size = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 15;
                        int offset = 597 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        char salt = (char) (54782 - Color.alpha(0));
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        secondIndexMethod = ReflectionCache.load(size, offset, salt, 2052617870, false,
                                decodeLiteral(start, count, (byte) (count + 2)), new Class[]{Object.class});
                    }
                    int secondIndex = (Integer) ((Method) secondIndexMethod).invoke(null, state);
                    // keys is indexed modulo 4, so it must hold at least four entries; the char
                    // widens to int before the multiply.
                    int mixedKey = keys[state.position % 4] * 32718;
                    char value = values[firstIndex];
                    Object mixMethod = ReflectionCache.get(2027879510);
                    if (mixMethod == null) {
                        int size = ExpandableListView.getPackedPositionChild(0L) + 20;
                        int offset = 801 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        char salt = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        mixMethod = ReflectionCache.load(size, offset, salt, -1676170234, false,
                                decodeLiteral(start, count, (byte) (count + 1)),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) mixMethod).invoke(null, state, mixedKey, (int) value);
                    // The second step uses the key at secondIndex, while both table reads use
                    // firstIndex.
                    int nextMixedKey = keys[secondIndex] * 32718;
                    char nextValue = values[firstIndex];
                    Object combineMethod = ReflectionCache.get(-1971348590);
                    if (combineMethod == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        int size = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 43;
                        int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1259;
                        char salt = (char) (AndroidCharacter.getMirror('0') + 16807);
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        combineMethod = ReflectionCache.load(size, offset, salt, 1857473474, false,
                                decodeLiteral(start, count, (byte) count), new Class[]{int.class, int.class});
                    }
                    // The combine helper returns a boxed Character, which is unboxed into the new
                    // table entry.
                    char combined = (Character) ((Method) combineMethod).invoke(null, nextMixedKey, (int) nextValue);
                    values[secondIndex] = combined;
                    // The key stored here is the one the next line XORs with the input char.
                    keys[secondIndex] = state.nextKey;
                    int position = state.position;
                    char encoded = input[state.position];
                    // The output char is this key XOR the input char XOR the three static keys;
                    // the cast to char keeps only the low 16 bits.
                    result[position] = (char) (int) (keys[secondIndex] ^ encoded ^ (longKey ^ 0xe14dfb12e767baa0L)
                            ^ (int) (intKey ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (charKey ^ 0xe14dfb12e767baa0L));
                    // Position advances only after a char is written, so an exception leaves it at
                    // the failing index.
                    state.position++;
                } catch (Throwable e) {
                    // Reflective calls wrap their failures; rethrow the original one.
                    Throwable cause = e.getCause();
                    // Any throwable with a cause is unwrapped, not only InvocationTargetException;
                    // one without a cause is rethrown as is.
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Built only after every char is written, so on failure out[0] stays empty.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so thr is thrown unchanged; callers write throw sneakyThrow(x) so
     * the compiler treats the branch as ending, though the return is never reached.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thr) throws T {
        throw (T) thr;
    }

    /**
     * Builds a string of i * 4 + 1 chars: it starts from 69 - s2 and subtracts successive
     * LITERAL_BYTES entries beginning at index s + 5. With s = -1 and i = 0, last is 0, so one
     * byte is written and the method returns before reading the table.
     */
    private static String decodeLiteral(short s, int i, short s2) {
        int last = i * 4;
        int index = s + 4;
        byte[] bytes = LITERAL_BYTES;
        int current = 69 - s2;
        byte[] bArr = new byte[last + 1];
        int position;
        if (bytes == null) {
            position = 0;
            current = -index + current;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bArr[position] = (byte) current;
            int next = position + 1;
            if (position == last) {
                // The high-byte constructor with 0 turns each byte into a char in the range 0 to
                // 255.
                return new String(bArr, 0);
            }
            byte b = bytes[index];
            position = next;
            current = -b + current;
        }
    }
}
