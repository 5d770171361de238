/*
 * Builds a page-view event from a builder that needs a non-empty page URL and may also take a
 * title and a referrer. getDataPayload copies the three values into a new map, under the literal
 * keys "page" and "refr" for title and referrer and under a key that decode computes at run time
 * for the URL. decode reads the static tables and keys, fetches helper methods through
 * MediaBrowserCompat.CoroutineDebuggingKt and calls them by reflection, then builds the string one
 * character at a time, each character derived from the one before it. The static counters are
 * shared by all calls and rewritten as the methods run.
 */
package com.snowplowanalytics.snowplow.tracker.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.snowplowanalytics.snowplow.tracker.utils.Preconditions;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

public class PageView extends AbstractPrimitive {

    /**
     * Read by decode in place of encodedBytes whenever encodedBytes is null.
     */
    private static short[] encodedShorts;
    /**
     * Read by buildName, which subtracts successive entries from a running value.
     */
    private static final byte[] nameData = {};
    /**
     * ANDed with small constants in decode to make the seed bytes passed to buildName.
     */
    private static final int nameMask;
    private static int decodeState;
    private static int decodeSeed;
    /**
     * callSeed is only read here, while callState receives values of the form (callSeed + k) %
     * 128, which keeps it within 0..127.
     */
    private static int callSeed;
    private static int callState;
    /**
     * offsetKey, lengthKey and startKey are XORed with the same 64-bit constant before use, and
     * the low 32 bits of each result feed decode's position, length and start values.
     */
    private static int offsetKey;
    private static int lengthKey;
    private static int startKey;
    /**
     * Main table for decode; whenever it is non-null its bytes are read and encodedShorts is
     * ignored.
     */
    private static byte[] encodedBytes;

    private final String pageUrl;
    private final String title;
    private final String referrer;

    static {
        nameMask = 211;
        decodeState = 0;
        decodeSeed = 1;
        callSeed = 0;
        callState = 1;
        offsetKey = -892759352;
        lengthKey = 200541825;
        startKey = -262951741;
        encodedBytes = new byte[]{};
    }

    protected PageView(Builder<?> builder) {
        super(builder);
        // pageUrl is checked for null and for emptiness before any field is assigned; title and
        // referrer are copied without checks.
        Preconditions.checkNotNull(builder.pageUrl);
        Preconditions.checkArgument(!builder.pageUrl.isEmpty(), "pageUrl cannot be empty");
        pageUrl = builder.pageUrl;
        title = builder.title;
        referrer = builder.referrer;
    }

    public static Builder<?> builder() {
        int unused = 2 % 2;
        // Builder2 is the only concrete builder here, returned as Builder<?> so that callers chain
        // setters and finish with build().
        Builder2 builder = new Builder2();
        int counter = callSeed + 33;
        callState = counter % 128;
        int unusedParity = counter % 2;
        return builder;
    }

    @Override
    public final String getName() {
        int unused = 2 % 2;
        // Stores (callSeed + 15) % 128 in callState before returning a constant literal as the
        // event name.
        int counter = callSeed + 15;
        callState = counter % 128;
        if (counter % 2 == 0) {
            int unusedQuotient = 81 / 0;
        }
        return "";
    }

    @Override
    public final Map<String, Object> getDataPayload() {
        int unused = 2 % 2;
        // Each call creates a new map, so a caller can change it without affecting this event.
        Map<String, Object> payload = new HashMap<>();
        int offset = 1052929008 - MotionEvent.axisFromString("");
        short charShift = (short) (126 - Drawable.resolveOpacity(0, 0));
        int start = 72898160 - TextUtils.indexOf("", '0');
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The comparisons are against -1, not 0: charMask is 0 when threadTime is above -1, -1
        // when it equals -1, and -2 below that.
        byte charMask = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        // getPressedStateDuration() >> 16 is 0 for any duration under 65536, which gives -67.
        int lengthSeed = (ViewConfiguration.getPressedStateDuration() >> 16) - 67;
        // decode hands back its string through this one-element array instead of a return value.
        Object[] decoded = new Object[1];
        decode(offset, charShift, start, charMask, lengthSeed, decoded);
        // intern() swaps the decoded key for the canonical String instance with the same contents.
        payload.put(((String) decoded[0]).intern(), pageUrl);
        // title and referrer are stored even when null, since HashMap accepts null values.
        payload.put("page", title);
        payload.put("refr", referrer);
        int counter = callSeed + 81;
        callState = counter % 128;
        if (counter % 2 == 0) {
            int unusedQuotient = 82 / 0;
        }
        return payload;
    }

    /**
     * Self-typed builder: T is the concrete subclass, and each setter returns self() so that
     * chained calls keep that type. A setter overwrites any earlier value, and nothing is checked
     * until build() runs the PageView constructor.
     */
    public static abstract class Builder<T extends Builder<T>> extends AbstractEvent.Builder<T> {

        private String pageUrl;
        private String title;
        private String referrer;

        public final T pageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
            return self();
        }

        public final T title(String title) {
            this.title = title;
            return self();
        }

        public final T referrer(String referrer) {
            this.referrer = referrer;
            return self();
        }

        public final PageView build() {
            // Each call makes a new PageView from the current field values, so one builder can
            // produce several events.
            return new PageView(this);
        }

    }

    static class Builder2 extends Builder<Builder2> {
        /**
         * The private constructor can be called only from code inside PageView, which is what
         * builder() does.
         */
        private Builder2() {}

        @Override
        protected Builder2 self() {
            return this;
        }
    }

    // Decodes an obfuscated string from the encoded tables and stores it in out[0].
    private static void decode(int offset, short charShift, int start, byte charMask, int lengthSeed, Object[] out) {
        // Every throwable caught below goes to sneakyThrow, so checked exceptions from reflection
        // leave decode without being declared.
        try {
            int unused = 2 % 2;
            ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
            StringBuilder result = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable failure;
            // Labeled block: each reflective failure stores its throwable in failure and breaks
            // out to the rethrow code that follows, while success stores the string and returns
            // from inside the block.
            decoding: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    // Fetches a Method by an integer id; when that gives null, the seven-argument
                    // overload is called with the lookup values below, a name from buildName and
                    // the parameter types.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        int lookupOffset = 40 - TextUtils.lastIndexOf("", '0', 0, 0);
                        int lookupLength = 1218 - View.MeasureSpec.getMode(0);
                        char lookupKey = (char) KeyEvent.keyCodeFromString("");
                        byte nameSeed = (byte) 0;
                        byte nameStart = (byte) (nameSeed - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, 1993533228, false,
                                buildName(nameSeed, nameStart, (byte) (nameStart + 1)), new Class[]{int.class, int.class});
                    }
                    // The invocation is static (null receiver) and the Integer result is unboxed;
                    // a length of -1 means the real length must be read from the tables.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                int lengthStored;
                if (length == -1) {
                    lengthStored = 1;
                } else {
                    lengthStored = 0;
                }
                if (lengthStored != 0) {
                    // Each byte goes through a reflected one-argument method to fill decodedData,
                    // and decodeState is updated on every pass.
                    byte[] data = encodedBytes;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decodedData = new byte[dataLength];
                        for (int index = 0; index < dataLength; index++) {
                            int counter = decodeSeed + 65;
                            decodeState = counter % 128;
                            int unusedParity = counter % 2;
                            byte raw = data[index];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int lookupOffset = Color.rgb(0, 0, 0) + 16777250;
                                    int lookupLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 1983;
                                    char lookupKey = (char) (TextUtils.getOffsetAfter("", 0) + 8567);
                                    byte nameSeed = (byte) (nameMask & 5);
                                    byte nameStart = (byte) -nameSeed;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, -734731147, false,
                                            buildName(nameSeed, nameStart, (byte) (nameStart + 1)), new Class[]{int.class});
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decodedData[index] = value;
                        }
                        data = decodedData;
                    }
                    // With a byte table, a position is fetched by reflection from offset and
                    // offsetKey, and the length is the unmasked byte at that position plus the
                    // unmasked lengthKey, truncated to a byte; otherwise encodedShorts is indexed
                    // directly and the sum is truncated to a short.
                    if (data != null) {
                        byte[] source = encodedBytes;
                        int offsetKeyValue = offsetKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKeyValue;
                            args[0] = offset;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int lookupOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40;
                                int lookupLength = (KeyEvent.getMaxKeyCode() >> 16) + 1218;
                                char lookupKey = (char) TextUtils.getTrimmedLength("");
                                byte nameSeed = (byte) 0;
                                byte nameStart = (byte) (nameSeed - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, 1993533228, false,
                                        buildName(nameSeed, nameStart, (byte) (nameStart + 1)), new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        length = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[offset
                                + (int) (offsetKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips all character work, so out[0] receives the
                // still-empty builder.
                if (length > 0) {
                    // Reading starts at the end of the run and moves backwards; adjustment adds 1
                    // only when the length came from the tables and decodeSeed + 25 is even.
                    int position = offset + length - 2 + (int) (offsetKey ^ 0x386a4e3d0bf406c7L);
                    int adjustment;
                    if (lengthStored != 0) {
                        int counter = decodeSeed + 25;
                        decodeState = counter % 128;
                        if (counter % 2 == 0) {
                            adjustment = 1;
                        } else {
                            adjustment = 0;
                        }
                    } else {
                        int counter = decodeSeed + 81;
                        decodeState = counter % 128;
                        if (counter % 2 != 0) {
                            int unusedRemainder = 4 % 4;
                        }
                        adjustment = 0;
                    }
                    state.ArtificialStackFrames = position + adjustment;
                    int startKeyValue = startKey;
                    Object appended;
                    // A reflected four-argument method receives state, start, the start key and
                    // result, and its return value is used as the StringBuilder that takes the
                    // first character.
                    try {
                        Object[] args = new Object[4];
                        args[3] = result;
                        args[2] = startKeyValue;
                        args[1] = start;
                        args[0] = state;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int lookupOffset = KeyEvent.normalizeMetaState(0) + 21;
                            int lookupLength = TextUtils.lastIndexOf("", '0') + 2044;
                            char lookupKey = (char) (12290 - (android.os.Process.myTid() >> 22));
                            byte nameSeed = (byte) (nameMask & 0xf);
                            byte nameStart = (byte) (nameSeed - 4);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, -1074284560, false,
                                    buildName(nameSeed, nameStart, (byte) (nameStart + 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(state.ICustomTabsCallbackStub);
                    // state.a always holds the previous character, which each later character is
                    // computed from.
                    state.a = state.ICustomTabsCallbackStub;
                    byte[] data = encodedBytes;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decodedData = new byte[dataLength];
                        for (int index = 0; index < dataLength; index++) {
                            int counter = decodeState + 111;
                            decodeSeed = counter % 128;
                            int unusedParity = counter % 2;
                            decodedData[index] = (byte) (int) (data[index] ^ 0x386a4e3d0bf406c7L);
                        }
                        data = decodedData;
                    }
                    // useBytes is 1 whenever encodedBytes is non-null, so the loop reads the byte
                    // table; otherwise it reads encodedShorts.
                    int useBytes = data != null ? 1 : 0;
                    // The count starts at 1 because one character has already been appended; for a
                    // length of 3 the loop runs for counts 1 and 2, which gives three characters
                    // in total.
                    state.ICustomTabsCallback = 1;
                    while (state.ICustomTabsCallback < length) {
                        int counter = decodeSeed + 123;
                        decodeState = counter % 128;
                        if (counter % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (useBytes != 0) {
                            // Reads the entry at ArtificialStackFrames and then decrements it,
                            // unmasks the entry, adds charShift, XORs with charMask and adds the
                            // previous character, truncated to a char; for example, previous 'a'
                            // (97) plus 2 gives 'c' (99).
                            byte raw = (byte) (int) (encodedBytes[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (raw + charShift) ^ charMask));
                        } else {
                            short raw = (short) (int) (encodedShorts[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((short) (raw + charShift) ^ charMask));
                        }
                        result.append(state.ICustomTabsCallbackStub);
                        state.a = state.ICustomTabsCallbackStub;
                        state.ICustomTabsCallback++;
                    }
                }
                out[0] = result.toString();
                return;
            }
            // Reflection wraps exceptions thrown inside the invoked method in
            // InvocationTargetException, so the cause is rethrown when there is one; otherwise the
            // failure itself, such as a failed lookup or cast, is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a lookup name from nameData.
    private static String buildName(byte seed, short start, short length) {
        // Writes length * 2 + 1 bytes: the first is seed + 108, or lastIndex - index when nameData
        // is null, and each later byte subtracts the next nameData entry, starting at index start
        // + 5. For a length of 1, lastIndex is 2, so three bytes are written and two entries are
        // read.
        int index = start + 4;
        int lastIndex = length * 2;
        byte[] data = nameData;
        int value = seed + 108;
        byte[] name = new byte[lastIndex + 1];
        int position;
        if (data == null) {
            value = lastIndex + -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            name[position] = (byte) value;
            if (position == lastIndex) {
                // new String(bytes, 0) turns each byte into a char whose high byte is 0, with no
                // charset involved.
                return new String(name, 0);
            }
            position++;
            value += -data[index];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
