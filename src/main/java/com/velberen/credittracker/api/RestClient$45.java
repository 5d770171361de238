/*
 * Retrofit callback for a body-less request whose only effect is logging. onResponse fills a
 * format string produced by decode with the status code, a header message, a details string from
 * RestClient.dispatch and a header value, and logs the result at debug level. onFailure logs the
 * throwable at error level with one of two decoded messages: one for ConnectException or
 * UnknownHostException, the other for anything else. decode runs a sixteen-round Feistel-style
 * block cipher over pairs of ints, and it calls methods that MethodCache resolves at run time
 * through names built by methodName.
 */
package com.velberen.credittracker.api;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.UnknownHostException;

import runtime.CipherState;
import runtime.MethodCache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$45 implements Callback<Void> {
    private static final byte[] METHOD_NAME_BYTES = {};
    private static final int NAME_OFFSET;
    private static int decodeSequence;
    private static int decodeSeed;
    // Running counters mixed on each call.
    private static int seed;
    private static int sequence;
    /**
     * Key words for decode. Each word first passes through a reflected int-to-int method, and
     * decode reads subkeys 0 through 17, so the key must hold at least 18 words.
     */
    private static int[] cipherKey;
    private RestClient restClient;

    static {
        NAME_OFFSET = 196;
        decodeSequence = 0;
        decodeSeed = 1;
        seed = 0;
        sequence = 1;
        cipherKey = new int[]{};
    }

    // Decrypts the given words block by block and stores the first length chars in out[0].
    private static void decode(int length, int[] data, Object[] out) {
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] key = cipherKey;
            // Each key word is replaced by the result of the method cached under -1091570964, and
            // the length of that result sets the size of subkeys.
            if (key != null) {
                int count = key.length;
                int[] decoded = new int[count];
                int next = decodeSeed + 23;
                decodeSequence = next % 128;
                int parity = next % 2;
                for (int k = 0; k < count; k++) {
                    int word = key[k];
                    int value;
                    try {
                        Object[] args = {word};
                        Object method = MethodCache.findMethod(-1091570964);
                        if (method == null) {
                            // On a cache miss, the name length, start and char key come from
                            // platform calls and go to MethodCache.loadMethod, together with a
                            // name from methodName and an int parameter signature.
                            int nameLength = 14 - (byte) KeyEvent.getModifierMetaStateMask();
                            int nameStart = 597 - (ViewConfiguration.getScrollBarSize() >> 8);
                            char nameKey = (char) (54782 - TextUtils.getCapsMode("", 0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1512481468, false,
                                    methodName(first, second, (byte) second), new Class[]{int.class});
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[k] = value;
                }
                key = decoded;
            }
            int keyLength = key.length;
            int[] subkeys = new int[keyLength];
            // The same per-word transform is applied to cipherKey again. This second result is
            // what gets copied, and keyLength from the first pass bounds the copy.
            int[] source = cipherKey;
            if (source != null) {
                int count = source.length;
                int[] decoded = new int[count];
                for (int k = 0; k < count; k++) {
                    int next = decodeSeed + 31;
                    decodeSequence = next % 128;
                    int parity = next % 2;
                    int word = source[k];
                    int value;
                    try {
                        Object[] args = {word};
                        Object method = MethodCache.findMethod(-1091570964);
                        if (method == null) {
                            int nameLength = TextUtils.indexOf("", "") + 15;
                            int nameStart = (ViewConfiguration.getLongPressTimeout() >> 16) + 597;
                            char nameKey = (char) (54782 - KeyEvent.keyCodeFromString(""));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1512481468, false,
                                    methodName(first, second, (byte) second), new Class[]{int.class});
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[k] = value;
                }
                source = decoded;
            }
            System.arraycopy(source, 0, subkeys, 0, keyLength);
            state.index = 0;
            while (state.index < data.length) {
                int next = decodeSequence + 75;
                decodeSeed = next % 128;
                int parity = next % 2;
                // Each pair of ints is split into four 16-bit chars and rejoined into 32-bit
                // halves; for example, the word 0x00410042 gives block[0] = 0x0041, block[1] =
                // 0x0042 and left = 0x00410042.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // shuffleKey runs before and after every block, so the subkeys differ from block
                // to block and the blocks must be decoded in order.
                CipherState.shuffleKey(subkeys);
                int round = 0;
                while (true) {
                    Throwable e;
                    failed: {
                        // In each of the sixteen rounds, left is XORed with the round's subkey,
                        // and roundFunction of left plus the state go to the method cached under
                        // -359089511. That method's integer result becomes the new right half, and
                        // the old right becomes left.
                        if (round < 16) {
                            int roundNext = decodeSequence + 89;
                            decodeSeed = roundNext % 128;
                            int roundParity = roundNext % 2;
                            state.left ^= subkeys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.findMethod(-359089511);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 29;
                                    int nameStart = Color.rgb(0, 0, 0) + 16778970;
                                    char nameKey = (char) TextUtils.getCapsMode("", 0, 0);
                                    byte first = (byte) 5;
                                    byte second = (byte) (first - 5);
                                    method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 240249545, false,
                                            methodName(first, second, (byte) second),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                // Any failure leaves the labelled block and falls through to the
                                // shared cause-unwrapping code after it.
                                break failed;
                            }
                            state.left = state.right;
                            state.right = value;
                            round++;
                            continue;
                        }
                        // After the rounds, the halves are swapped back, then right is XORed with
                        // subkeys[16] and left with subkeys[17].
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= subkeys[16];
                        state.left ^= subkeys[17];
                        int leftCopy = state.left;
                        int rightCopy = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.shuffleKey(subkeys);
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        // The method cached under -2047896294 receives the state after each block.
                        // A normal return breaks out of the round loop, and the outer loop moves
                        // on to the next block.
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.findMethod(-2047896294);
                            if (method == null) {
                                int nameLength = 24 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int nameStart = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 914;
                                char nameKey = (char) (51741 - TextUtils.lastIndexOf("", '0'));
                                byte first = (byte) -METHOD_NAME_BYTES[1];
                                byte second = (byte) 0;
                                method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1629930826, false,
                                        methodName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            e = thrown;
                        }
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept, so any chars written by the last block beyond
            // that count are dropped.
            out[0] = new String(chars, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions caught here leave decode without being declared.
            throw rethrow(thrown);
        }
    }

    RestClient$45(RestClient restClient) {
        this.restClient = restClient;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<Void> call, Response<Void> response) {
        int zero = 2 % 2;
        int next = sequence + 39;
        seed = next % 128;
        int parity = next % 2;
        // formatArgs positions 0 to 3 hold the code, the header message, the string that
        // RestClient.dispatch returns for key pair -1130194624 and 1130194629, and the header
        // value, in the order the format string consumes them.
        String tag = RestClient.getTag();
        Object[] formatArgs = new Object[4];
        int code = response.code();
        String message = RestClient.getHeaderMessage(response);
        String details = (String) RestClient.dispatch(new Object[]{response}, -1130194624, 1130194629,
                (int) System.currentTimeMillis());
        String url = RestClient.getHeaderValue(response);
        formatArgs[0] = code;
        formatArgs[1] = message;
        formatArgs[2] = details;
        formatArgs[3] = url;
        // View.resolveSize(0, 0) returns 0 for size 0 with an unspecified spec, so the decoded
        // format is 92 chars long.
        int formatLength = View.resolveSize(0, 0) + 92;
        int[] encoded = {};
        Object[] decoded = new Object[1];
        decode(formatLength, encoded, decoded);
        // intern swaps the decoded string for its pooled instance before it is used as the format.
        LogInstrumentation.d(tag, String.format(((String) decoded[0]).intern(), formatArgs));
        int after = sequence + 73;
        seed = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        int zero = 2 % 2;
        int current = sequence;
        int next = current + 19;
        seed = next % 128;
        int parity = next % 2;
        networkError: {
            // ConnectException skips directly to the message after the labelled block. Otherwise,
            // with sequence 1, current becomes 118, which is even, so an UnknownHostException also
            // breaks out to that message. Every other throwable logs the first message and returns
            // early.
            if (!(throwable instanceof ConnectException)) {
                current += 117;
                seed = current % 128;
                if (current % 2 != 0) {
                    boolean unknownHost = throwable instanceof UnknownHostException;
                    int crash = 28 / 0;
                    if (!!unknownHost) {
                        break networkError;
                    }
                } else if (throwable instanceof UnknownHostException) {
                    break networkError;
                }
                String tag = RestClient.getTag();
                long uptimeMillis = SystemClock.uptimeMillis();
                // For a positive uptime the sign term is 1, which gives a message length of 28.
                int messageLength = 29 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int[] encoded = {};
                Object[] decoded = new Object[1];
                decode(messageLength, encoded, decoded);
                LogInstrumentation.e(tag, ((String) decoded[0]).intern(), throwable);
                int after = seed + 1;
                sequence = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return;
            }
        }
        String tag = RestClient.getTag();
        // Shifting the maximum drawing cache size right by 24 yields 0 for any size below 2^24,
        // which gives a length of 21.
        int messageLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21;
        int[] encoded = {};
        Object[] decoded = new Object[1];
        decode(messageLength, encoded, decoded);
        LogInstrumentation.e(tag, ((String) decoded[0]).intern(), throwable);
    }

    // Builds a reflective method name from METHOD_NAME_BYTES.
    private static String methodName(short start, byte count, int offset) {
        int value = start + 110;
        int position = 4 - offset * 2;
        int last = count * 4;
        byte[] source = METHOD_NAME_BYTES;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            position++;
            value += last;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            index++;
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    /**
     * The unchecked cast to T lets a caller write throw rethrow(e) for any Throwable; the method
     * always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
