/*
 * Wraps a SelfDescribingJson, supplied through a builder, as a self-describing event. getSchema
 * reads the "schema" entry of the JSON's map, and getDataPayload reads the entry under a key built
 * at run time by decodeString. getPayload and toPayload return the superclass payload by passing
 * the instance through the static dispatch and superJson helpers. Events are made by calling
 * builder(), then setJson, then build(); the constructor rejects a null json. Most methods rewrite
 * the static counters sequence and frameIndex, which every instance shares.
 */
package com.snowplowanalytics.snowplow.tracker.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.snowplowanalytics.snowplow.tracker.payload.Payload;
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson;
import com.snowplowanalytics.snowplow.tracker.utils.Preconditions;

import java.lang.reflect.Method;
import java.util.Map;

import runtime.CharCursor;
import runtime.MethodCache;

/**
 * Class that builds a self-describing event for the Snowplow trackers.
 */
public class SelfDescribing extends AbstractSelfDescribing {

    /**
     * Holds the JSON given to the builder; it is never null once the constructor returns.
     */
    private final SelfDescribingJson payloadJson;

    protected SelfDescribing(SelfDescribing.Builder<?> builder) {
        super(builder);
        // Checks only after super(builder) has run, so a builder without setJson fails when the
        // event is built, not when setJson is called.
        Preconditions.checkNotNull(builder.json);

        this.payloadJson = builder.json;
    }

    /**
     * Deprecated alias whose result comes from getPayload().
     */
    @Deprecated
    public final Payload toPayload() {
        int unused = 2 % 2;
        int step = frameIndex + 45;
        sequence = step % 128;
        if (step % 2 != 0) {
            getPayload();
            throw null;
        }
        return getPayload();
    }

    @Override
    public final Map<String, Object> getDataPayload() {
        int unused = 2 % 2;
        int step = frameIndex + 45;
        sequence = step % 128;
        int parity = step % 2;
        Map map;
        try {
            // Any exception raised while reading the map or decoding the key makes this method
            // return null instead of propagating. That includes a value under the key that is not
            // a Map, since the cast then fails inside the try.
            Map<String, Object> jsonMap = payloadJson.getMap();
            byte[] bytes = {0, 1, 1, 1};
            int[] iArr = {};
            Object[] obj = new Object[1];
            // decodeString leaves the lookup key in obj[0]; bytes is its mask, true asks for
            // reversal and iArr carries start, length, shift and rotation.
            decodeString(bytes, true, iArr, obj);
            map = (Map) jsonMap.get(((String) obj[0]).intern());
        } catch (Exception ignored) {
            return null;
        }
        int endStep = frameIndex + 33;
        sequence = endStep % 128;
        if (endStep % 2 != 0) {
            int unusedQuotient = 71 / 0;
        }
        return map;
    }

    @Override
    public final String getSchema() {
        int unused = 2 % 2;
        int step = sequence + 49;
        frameIndex = step % 128;
        int parity = step % 2;
        // Map.get yields null when the JSON has no "schema" entry, and that null is returned as
        // the schema.
        String schema = (String) payloadJson.getMap().get("schema");
        int endStep = sequence + 105;
        frameIndex = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
        return schema;
    }

    @Override
    @Deprecated
    public final SelfDescribingJson getPayload() {
        // Goes through the static dispatch because a static method cannot use super; the three int
        // arguments are ignored, and only the instance in the array matters.
        return (SelfDescribingJson) dispatch(new Object[]{this}, 1430603501, -1430603501,
                System.identityHashCode(this));
    }

    // Indirect entry used by getJson; only the first element of args is read.
    public static Object dispatch(Object[] args, int key, int salt, int hash) {
        // Forwards to superJson and ignores key, salt and hash.
        return superJson(args);
    }

    private static Object superJson(Object[] args) {
        // args[0] must be a SelfDescribing, or the cast throws ClassCastException.
        AbstractSelfDescribing describing = (SelfDescribing) args[0];
        int unused = 2 % 2;
        int step = frameIndex + 75;
        sequence = step % 128;
        int parity = step % 2;
        // Calls the private helper rather than getPayload(), because this class overrides
        // getPayload to come back through dispatch and would recurse forever.
        SelfDescribingJson json = ((SelfDescribing) describing).superGetJson();
        if (parity != 0) {
            int unusedQuotient = 54 / 0;
        }
        return json;
    }

    /**
     * Exposes AbstractSelfDescribing's getPayload to the static superJson, bypassing this class's
     * override.
     */
    private SelfDescribingJson superGetJson() {
        return super.getPayload();
    }

    /**
     * Returns a new Builder2 on each call; the byte argument only selects the constructor that the
     * outer class can reach.
     */
    public static SelfDescribing.Builder<?> builder() {
        int unused = 2 % 2;
        SelfDescribing.Builder2 builder = new SelfDescribing.Builder2((byte) 0);
        int step = sequence + 81;
        frameIndex = step % 128;
        int parity = step % 2;
        return builder;
    }

    /**
     * Self-typed builder: T is the concrete subclass, so inherited chained setters keep returning
     * that subclass.
     */
    public abstract static class Builder<T extends SelfDescribing.Builder<T>> extends AbstractEvent.Builder<T> {

        private SelfDescribingJson json;

        /**
         * Stores json without checking it; a null only fails later, in build().
         */
        public final T setJson(SelfDescribingJson json) {
            this.json = json;
            return self();
        }

        /**
         * Each call creates a separate event from the builder's current json and inherited
         * settings.
         */
        public final SelfDescribing build() {
            return new SelfDescribing(this);
        }
    }

    private static final int keyOffset;
    private static final byte[] encodedBytes = {};
    private static int stepCounter;
    private static int stepBase;
    /**
     * sequence and frameIndex are static and shared by all instances and threads; each method
     * stores (one counter + constant) % 128 into the other, keeping both in 0..127.
     */
    private static int sequence;
    private static int frameIndex;
    /**
     * Source characters for decodeString; each is mapped through a resolved method before slicing.
     */
    private static char[] encodedChars;

    /**
     * Builds a string of count * 4 + 1 bytes. The first byte is 106 - offset, and each later byte
     * adds the next encodedBytes element, read from index start * 4 + 4. With count 0 the loop
     * returns after the first byte and never reads encodedBytes.
     */
    private static String decodeText(int start, int offset, byte count) {
        byte[] bytes = encodedBytes;
        int len = count * 4 + 1;
        int i = start * 4 + 4;
        int j = 106 - offset;
        byte[] buf = new byte[len];
        int k;
        if (bytes == null) {
            int next = i;
            next++;
            k = 0;
            j = i + j;
            i = next;
        } else {
            k = 0;
        }
        while (true) {
            int k2 = k + 1;
            buf[k] = (byte) j;
            if (k2 == len) {
                return new String(buf, 0);
            }
            byte delta = bytes[i];
            i++;
            k = k2;
            j = delta + j;
        }
    }

    /**
     * The unchecked cast is erased, so any Throwable, checked or not, leaves through a method
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes an obfuscated string; the result is stored in out[0].
    private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] out) {
        try {
            int unused = 2 % 2;
            CharCursor cursor = new CharCursor();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // The chars are mapped into a new array, so the static encodedChars itself is never
            // altered.
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int step = stepBase + 103;
                        stepCounter = step % 128;
                        int parity = step % 2;
                        char original = source[index];
                        char converted;
                        try {
                            Object[] args = {(int) original};
                            // MethodCache.getCached returns null until the method for this id has
                            // been resolved; it is then looked up once with resolve and invoked
                            // statically.
                            Object method = MethodCache.getCached(1596916003);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = MethodCache.resolve(41
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        118 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) (31112 - TextUtils.indexOf("", "", 0, 0)), -1142533773, false, "",
                                        new Class[]{int.class});
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = converted;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Requires start + length <= source.length, or arraycopy throws before any
                // decoding.
                System.arraycopy(source, start, chars, 0, length);
                if (mask != null) {
                    int step = stepBase + 123;
                    stepCounter = step % 128;
                    int parity = step % 2;
                    char[] decoded = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < length) {
                        int loopStep = stepBase + 89;
                        stepCounter = loopStep % 128;
                        if (loopStep % 2 != 0 ? mask[cursor.index] == 1
                                : mask[cursor.index] == 1) {
                            // mask[i] == 1 picks the first converter and any other value the
                            // second. Both take the current char and the previously decoded char,
                            // so each output depends on the one before.
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.getCached(-1572799673);
                                if (method == null) {
                                    int first = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 36;
                                    long realtime = SystemClock.elapsedRealtime();
                                    int second = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 531;
                                    char seed = (char) Color.red(0);
                                    byte base = (byte) 0;
                                    byte next = (byte) base;
                                    method = MethodCache.resolve(first, second, seed, 1183427351, false,
                                            decodeText(base, next, (byte) next), new Class[]{int.class, int.class});
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = converted;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.getCached(953205604);
                                if (method == null) {
                                    int first = (ViewConfiguration.getTouchSlop() >> 8) + 24;
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    int second = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 345;
                                    char seed = (char) (3705 - Color.alpha(0));
                                    byte base = (byte) 0;
                                    byte next = (byte) (base + 1);
                                    method = MethodCache.resolve(first, second, seed, -602303692, false,
                                            decodeText(base, next, (byte) (next - 1)), new Class[]{int.class, int.class});
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = converted;
                        }
                        // Carries the decoded char, not the raw one, into the next step; this
                        // chains the whole conversion.
                        previous = decoded[cursor.index];
                        try {
                            // The loop has no index increment of its own; it relies on this
                            // resolved method, given the cursor twice, to advance cursor.index,
                            // and stalls if that never happens.
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.getCached(-898039892);
                            if (method == null) {
                                int first = 30 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int second = 253 - View.resolveSize(0, 0);
                                float complex = TypedValue.complexToFloat(0);
                                method = MethodCache.resolve(first, second,
                                        (char) (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1), 783396860,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        int endStep = stepBase + 63;
                        stepCounter = endStep % 128;
                        int endParity = endStep % 2;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation, which must not exceed length. For example, "abcde"
                // with rotation 2 copies "ab" to index 3 and "cde" to index 0, giving "cdeab".
                if (rotation > 0) {
                    int step = stepBase + 13;
                    stepCounter = step % 128;
                    int parity = step % 2;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses after rotation, so the two steps do not commute: "abcde" rotated by 2
                // and then reversed becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    int step = stepBase + 43;
                    stepCounter = step % 128;
                    int parity = step % 2;
                    chars = reversed;
                }
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        // params[2] is the same value as shift, so each char is lowered by shift;
                        // for example, 'd' with shift 3 becomes 'a'.
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the underlying cause is thrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Sends every failure out unchanged through rethrow, checked exceptions included.
            throw rethrow(undeclared);
        }
    }

    static {
        keyOffset = 112;
        stepCounter = 0;
        stepBase = 1;
        sequence = 0;
        frameIndex = 1;
        encodedChars = new char[]{};
    }

    /**
     * Concrete builder that builder() returns; self() returns this, so Builder's setters can hand
     * back the same object.
     */
    static class Builder2 extends SelfDescribing.Builder {
        @Override
        protected final AbstractEvent.Builder self() {
            return thisBuilder();
        }

        private Builder2() {
        }

        /**
         * Package-level entry to the private no-arg constructor, used by builder().
         */
        Builder2(byte b) {
            this();
        }

        private SelfDescribing.Builder2 thisBuilder() {
            return this;
        }
    }
}
