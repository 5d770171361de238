/*
 * Defines the contract for running HTTP requests, together with an immutable Request built through
 * GET and POST factories and a Response holding the status, body, URL and a normalised header map.
 * Response flattens each header's value list into one comma-joined string under a lowercased key.
 * Response also looks up one header whose name it rebuilds at run time with a character-mixing
 * routine. That routine resolves its helper methods reflectively through MethodCache.
 */
package com.torrinix.sdk.mobileauth.process;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.torrinix.sdk.mobileauth.internal.network.CapabilityState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import runtime.CipherState;
import runtime.MethodCache;

/**
 * An interface for running HTTP requests.
 */
public interface HttpClient {
    CapabilityState getCapabilityState();
    void setReadTimeoutMillis(int readTimeoutMillis);

    /**
     * Failures surface as IOException, so callers must handle transport errors separately from
     * non-2xx responses.
     */
    Response execute(Request req) throws IOException;


    void cancel();

    /**
     * Immutable: every field is final and the only constructor is private, so requests come only
     * from the static factories.
     */
    class Request {
        private final String url;
        private final boolean post;
        private final String body;
        private final int timeout;

        public static Request get(String url) {
            // Passes -1 as the timeout, the same value a caller would pass to getWithTimeout to
            // leave the timeout unset.
            return getWithTimeout(url, -1);
        }

        public static Request getWithTimeout(String url, int timeout) {
            // GET requests always carry a null body.
            return new Request(url, false, null, timeout);
        }

        public static Request post(String url, String body, int timeout) {
            return new Request(url, true, body, timeout);
        }

        private Request(String url, boolean post, String body, int timeout) {
            this.url = url;
            this.post = post;
            this.body = body;
            this.timeout = timeout;
        }

        public final boolean isPost() {
            return post;
        }

        public final String getBody() {
            return body;
        }

        public final String getUrl() {
            return url;
        }

        public final int getTimeout() {
            return timeout;
        }
    }

    class Response {
        // Source bytes for the names of the reflectively resolved cipher methods.
        private static final byte[] NAME_DATA = {};
        /**
         * These three values are each XORed with the same 64-bit mask inside decrypt and folded
         * into every output character.
         */
        private static long CIPHER_LONG = -2211835783358727520L;
        private static int CIPHER_INT = -412632416;
        private static char CIPHER_CHAR = '\ua7dd';

        private String url;
        private int statusCode;
        private String body;
        private Map<String, String> headers;


        /**
         * headers must be non-null because its entrySet is iterated directly. Keys are lowercased
         * with the default locale, so keys that differ only in case collide and the later entry
         * wins. For example, "Set-Cookie" -> ["a=1", "b=2"] becomes "set-cookie" -> "a=1, b=2".
         */
        public Response(int statusCode, String body, String url, Map<String, List<String>> headers) {
            this.url = url;
            this.statusCode = statusCode;
            this.body = body;

            Map<String, String> headerMap = new HashMap<>();

            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                // Null keys are skipped because toLowerCase cannot be called on them.
                if(entry.getKey() != null) {
                    final String joinedHeaderValue = TextUtils.join(", ", entry.getValue());
                    headerMap.put(entry.getKey().toLowerCase(), joinedHeaderValue);
                }
            }
            // Wrapped so that the map returned by getHeaders cannot be modified by callers.
            this.headers = Collections.unmodifiableMap(headerMap);
        }

        /**
         * Decodes a protected string and stores it in results[0].
         */
        private static void decrypt(int shift, char[] data, char key, char[] seedB, char[] seedA, Object[] results) {
            try {
                // Works on copies of the seeds, so the caller's arrays are never changed. stateA
                // needs at least four elements, because index % 4 reads up to stateA[3], and
                // stateB needs at least three.
                CipherState state = new CipherState();
                char[] stateA = new char[seedA.length];
                char[] stateB = new char[seedB.length];
                System.arraycopy(seedA, 0, stateA, 0, seedA.length);
                System.arraycopy(seedB, 0, stateB, 0, seedB.length);
                stateA[0] ^= key;
                stateB[2] += (char) shift;
                char[] out = new char[data.length];
                state.index = 0;
                // Each pass produces one output character. Before using each of the four helper
                // methods, the loop tries MethodCache by id and loads the method only on a miss.
                while (state.index < data.length) {
                    try {
                        Object first = MethodCache.get(-753666793);
                        if (first == null) {
                            first = MethodCache.load(16 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    2246 - TextUtils.indexOf("", '0'),
                                    (char) (ImageFormat.getBitsPerPixel(0) + 59294), 937076039, false, "",
                                    new Class[]{Object.class});
                        }
                        // The first helper's result indexes stateB, and the second helper's result
                        // indexes both stateA and stateB.
                        int indexB = (Integer) ((Method) first).invoke(null, new Object[]{state});

                        Object second = MethodCache.get(-1634654498);
                        if (second == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            second = MethodCache.load((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14,
                                    597 - (android.os.Process.myTid() >> 22),
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 54783), 2052617870, false,
                                    decodeName((short) 0, (byte) 0, 0), new Class[]{Object.class});
                        }
                        int indexA = (Integer) ((Method) second).invoke(null, new Object[]{state});

                        int mixA = stateA[state.index % 4] * 32718;
                        char charB = stateB[indexB];
                        Object third = MethodCache.get(2027879510);
                        if (third == null) {
                            third = MethodCache.load((ViewConfiguration.getKeyRepeatDelay() >> 16) + 19,
                                    801 - (ViewConfiguration.getTapTimeout() >> 16),
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), -1676170234, false,
                                    decodeName((short) 0, (byte) 0, 1),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) third).invoke(null, new Object[]{state, mixA, (int) charB});

                        int mixB = stateA[indexA] * 32718;
                        char nextCharB = stateB[indexB];
                        Object fourth = MethodCache.get(-1971348590);
                        if (fourth == null) {
                            fourth = MethodCache.load((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 43,
                                    1259 - Color.alpha(0),
                                    (char) (16855 - (ViewConfiguration.getEdgeSlop() >> 16)), 1857473474, false,
                                    decodeName((short) 0, (byte) 0, 2), new Class[]{int.class, int.class});
                        }
                        char mixed = (Character) ((Method) fourth).invoke(null, new Object[]{mixB, (int) nextCharB});

                        // Writing the mixed value and state.value back into the arrays makes every
                        // later character depend on all earlier ones.
                        stateB[indexA] = mixed;
                        stateA[indexA] = state.value;
                        out[state.index] = (char) (int) (stateA[indexA] ^ data[state.index]
                                ^ (CIPHER_LONG ^ 0xe14dfb12e767baa0L)
                                ^ (int) (CIPHER_INT ^ 0xe14dfb12e767baa0L)
                                ^ (char) (int) (CIPHER_CHAR ^ 0xe14dfb12e767baa0L));
                        state.index++;
                    } catch (Throwable e) {
                        // Unwrap exceptions raised inside the reflectively invoked methods.
                        Throwable cause = e.getCause();
                        // Reflective calls wrap errors, so the cause is rethrown when one is
                        // present. That way the original exception reaches the outer handler.
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                results[0] = new String(out);
            } catch (Throwable thrown) {
                // rethrow lets any Throwable, including a checked one, escape without being
                // declared on decrypt.
                throw rethrow(thrown);
            }
        }

        public final String getUrl() {
            return this.url;
        }

        public final int getStatusCode() {
            return this.statusCode;
        }

        public final boolean isSuccessful() {
            int code = this.statusCode;
            // Inclusive 2xx range: 204 gives true, while 199 and 304 give false.
            boolean successful = 200 <= code && 299 >= code;
            return successful;
        }

        public final String getBody() {
            return this.body;
        }

        /**
         * Obtain the value of a fixed response header whose name is stored protected.
         */
        public final String getHeader() {
            Map<String, String> headers = this.headers;
            long now = SystemClock.elapsedRealtime();
            char[] data = {};
            char key = (char) TextUtils.getTrimmedLength("");
            char[] seedB = {};
            char[] seedA = {};
            Object[] results = new Object[1];
            // The shift is the sign of elapsedRealtime minus one. A positive uptime gives 1 - 1 =
            // 0, so stateB is left unshifted.
            decrypt((now < 0L ? -1 : now == 0L ? 0 : 1) - 1, data, key, seedB, seedA, results);
            // Interning does not change equality; the lookup returns null when the header is
            // absent. Stored keys are lowercase, so only a lowercase name can match.
            return headers.get(((String) results[0]).intern());
        }

        public final Map<String, String> getHeaders() {
            return this.headers;
        }

        /**
         * Builds the name of a cipher method from {@link #NAME_DATA}.
         */
        private static String decodeName(short length, byte offset, int seed) {
            byte[] source = NAME_DATA;
            // The output holds length * 4 + 1 bytes. The first byte is seed + 67, and each later
            // byte subtracts the next NAME_DATA byte, starting at index 4 - offset * 4. With
            // length 0 only the first byte is written and NAME_DATA is never read.
            int size = length * 4 + 1;
            int index = 4 - offset * 4;
            byte[] out = new byte[size];
            int value = seed + 67;
            int pos = 0;
            while (true) {
                out[pos++] = (byte) value;
                if (pos == size) {
                    break;
                }
                value -= source[index++];
            }
            // This String constructor maps each byte to a char whose high byte is 0.
            return new String(out, 0);
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast lets the compiler accept the throw. Erasure means no cast happens
            // at run time, so the original Throwable propagates unchanged and the declared
            // RuntimeException return is never produced.
            throw (T) thrown;
        }
    }
}
