/*
 * Loads JSON, either from a file in the app's assets or from a string, and turns it with Jackson
 * into an instance of a given class or a list of it. The two asset readers prefix the file name
 * with a directory string made by decode, open it through the AssetManager, deserialize with a new
 * ObjectMapper and close the stream. On an IOException they log a decoded message plus the file
 * name under LOG_TAG and return null. decode builds each string from a key and a char array by
 * calling two methods looked up through MediaBrowserCompat.CoroutineDebuggingKt, and XORs in
 * cipherKey. The static counters are rewritten modulo 128 as these methods run and are shared by
 * all callers.
 */
package com.velberen.credittracker.shared.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public class JsonUtil
{
    /**
     * Set by initLongKey during class initialization; decode XORs it, together with a fixed mask,
     * into every mixed char value, so it must hold this value before the first decode.
     */
    private static long cipherKey;
    /**
     * Holds the deltas that decodeName subtracts after its first byte; with a length seed of 0,
     * which every call here passes, decodeName returns before indexing it.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * decodeStateA and decodeStateB are counters that each update reduces modulo 128, so they stay
     * within 0..127.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * sequenceA and sequenceB follow the same modulo-128 rule and are stepped by the asset
     * readers.
     */
    private static int sequenceA;
    private static int sequenceB;
    /**
     * Decoded once in the static block and interned; both asset readers log under it.
     */
    private static final String LOG_TAG;

    static {
        NAME_SEED = 133;
        decodeStateA = 0;
        decodeStateB = 1;
        sequenceA = 0;
        sequenceB = 1;
        // Must run before the decode below, because decode reads cipherKey and a still-zero key
        // would change every decoded char.
        initLongKey();
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so tagKey is 3228 + 1
        // = 3229.
        int tagKey = 3228 - android.text.TextUtils.indexOf("", '0', 0);
        char[] encodedTag = {};
        Object[] result = new Object[1];
        decode(tagKey, encodedTag, result);
        LOG_TAG = ((String) result[0]).intern();
        int next = sequenceB + 113;
        sequenceA = next % 128;
        int parity = next % 2;
    }

    /**
     * Called from the static initializer ahead of any decode; calling it again rewrites the same
     * constant.
     */
    static void initLongKey() {
        JsonUtil.cipherKey = -5745616345652974283L;
    }

    /**
     * Reads fileName from the app's asset directory and deserializes it to clazz; it returns null
     * after logging when the file cannot be opened or its JSON cannot be read, and rethrows
     * anything else unchecked.
     */
    public static Object readAsset(final Context context, final String fileName, final Class clazz) {
        try {
            int unused = 2 % 2;
            IOException error;
            try {
                AssetManager assets = context.getAssets();
                // A packed child position sets the top bit, so this long is negative, its sign is
                // -1 and pathKey is 37357, the same key readAssetList computes.
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int pathKey = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 37358;
                char[] encodedPath = {};
                Object[] result = new Object[1];
                decode(pathKey, encodedPath, result);
                String directory = ((String) result[0]).intern();
                // The directory string is a plain prefix, so fileName must be a path relative to
                // it.
                InputStream inputStream = assets.open(new StringBuilder(directory).append(fileName).toString());
                Object value;
                try {
                    // Jackson's parse and mapping errors are IOException subclasses, so they reach
                    // the IOException handler below and end in a null return.
                    value = new ObjectMapper().readValue(inputStream, clazz);
                } catch (Throwable readError) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                            int next = sequenceA + 29;
                            sequenceB = next % 128;
                            int parity = next % 2;
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                    }
                    throw readError;
                }
                if (inputStream != null) {
                    int next = sequenceA + 71;
                    sequenceB = next % 128;
                    int parity = next % 2;
                    if (parity != 0) {
                        inputStream.close();
                        return value;
                    }
                    inputStream.close();
                    ((Object) null).hashCode();
                    throw null;
                }
                return value;
            } catch (IOException e) {
                error = e;
            }
            String tag = LOG_TAG;
            // The four-argument indexOf also returns -1 on an empty string, making messageKey
            // 64033, the key readAssetList uses for its message.
            int messageKey = 64032 - android.text.TextUtils.indexOf("", '0', 0, 0);
            char[] encodedMessage = {};
            Object[] result = new Object[1];
            decode(messageKey, encodedMessage, result);
            String message = ((String) result[0]).intern();
            // The file name follows the decoded message, and the exception is passed along so its
            // stack trace is logged.
            LogInstrumentation.e(tag, new StringBuilder(message).append(fileName).toString(), error);
            // Callers get null for any I/O or parse failure and must check for it before use.
            return null;
        } catch (Throwable thrown) {
            // Any other throwable leaves through sneakyThrow unchanged, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /** The list of clazz a JSON array text holds, or null where the text is no such list. */
    public static <T> List<T> fromJsonList(final Context context, final String json, final Class<T> clazz) {
        try {
            final ObjectMapper objectMapper = new ObjectMapper();
            // constructCollectionType(ArrayList.class, clazz) makes Jackson build an ArrayList
            // whose elements are mapped to clazz rather than left as generic maps.
            return objectMapper.readValue(json, objectMapper.getTypeFactory().constructCollectionType(ArrayList.class, clazz));
        } catch (IOException | IllegalArgumentException error) {
            return null;
        }
    }

    /**
     * Follows the same flow as readAsset, but deserializes a JSON array into a List of clazz; it
     * returns null after logging on an I/O or parse failure.
     */
    public static <T> List<T> readAssetList(final Context context, final String fileName, final Class<T> clazz) {
        try {
            int unused = 2 % 2;
            IOException error;
            try {
                AssetManager assets = context.getAssets();
                float complexValue = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so its sign adds 0 and pathKey is 37357, matching
                // readAsset's directory key.
                int pathKey = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 37357;
                char[] encodedPath = {};
                Object[] result = new Object[1];
                decode(pathKey, encodedPath, result);
                String directory = ((String) result[0]).intern();
                InputStream inputStream = assets.open(new StringBuilder(directory).append(fileName).toString());
                List list;
                try {
                    final ObjectMapper objectMapper = new ObjectMapper();
                    // Jackson fills the abstract List type with an ArrayList; the raw List cast
                    // drops the element type the signature promises.
                    list = (List) objectMapper.readValue(inputStream,
                            objectMapper.getTypeFactory().constructCollectionType(List.class, clazz));
                } catch (Throwable readError) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                            int next = sequenceB + 59;
                            sequenceA = next % 128;
                            int parity = next % 2;
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                    }
                    throw readError;
                }
                if (inputStream != null) {
                    int next = sequenceA + 123;
                    sequenceB = next % 128;
                    int parity = next % 2;
                    if (parity != 0) {
                        inputStream.close();
                        return list;
                    }
                    inputStream.close();
                    int crash = 21 / 0;
                    return list;
                }
                return list;
            } catch (IOException e) {
                error = e;
            }
            String tag = LOG_TAG;
            // getScrollBarSize() >> 8 is 0 for any size under 256 pixels, leaving messageKey at
            // 64033.
            int messageKey = 64033 - (ViewConfiguration.getScrollBarSize() >> 8);
            char[] encodedMessage = {};
            Object[] result = new Object[1];
            decode(messageKey, encodedMessage, result);
            String message = ((String) result[0]).intern();
            LogInstrumentation.e(tag, new StringBuilder(message).append(fileName).toString(), error);
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
    private static void decode(final int key, final char[] encoded, final Object[] out) {
        // Works in two passes: the first fills mixed with one reflective result per input char,
        // and the second narrows those values into chars; out must have at least one slot.
        try {
            int unused = 2 % 2;
            // state carries the key and the running index a; both reflective helpers receive it.
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            state.ArtificialStackFrames = key;
            int length = encoded.length;
            long[] mixed = new long[length];
            state.a = 0;
            // This loop never changes state.a itself, so it ends only because the second
            // reflective call advances it.
            while (state.a < encoded.length) {
                int index = state.a;
                char c = encoded[state.a];
                long mixedValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // When the lookup by this id yields null, the longer overload resolves the
                    // method from its arguments; elapsed CPU time is positive in a running
                    // process, so the first of them works out to 38 - 1 = 37 and the char argument
                    // to 0.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(38
                                - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                283 - (ViewConfiguration.getTapTimeout() >> 16), (char) View.getDefaultSize(0, 0),
                                871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    // The helper must return a boxed Long; a null result would fail on unboxing.
                    mixedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Removes the combined mask of cipherKey and the fixed constant from the helper's
                // result before it is stored.
                mixed[index] = mixedValue ^ (cipherKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        // With an edge slop and double-tap timeout below 65536, both shifts give
                        // 0, so the fallback lookup uses length 21, offset 660 and key char 23601,
                        // since MeasureSpec.getMode(0) is 0.
                        int lookupLength = (ViewConfiguration.getEdgeSlop() >> 16) + 21;
                        int lookupOffset = 660 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        char lookupKey = (char) (23601 - View.MeasureSpec.getMode(0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                -930504990, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // In the second pass each char keeps only the low 16 bits of its mixed value.
            char[] decoded = new char[length];
            state.a = 0;
            while (state.a < encoded.length) {
                int next = decodeStateA + 49;
                decodeStateB = next % 128;
                if (next % 2 == 0) {
                    decoded[state.a] = (char) (int) mixed[state.a];
                    try {
                        Object[] args = {state, state};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            // These arguments again come to 21, 660 and 23601: a thread id below
                            // 2^22 shifts to 0, getDefaultSize(0, 0) is 0, and the positive key
                            // timeout adds 1 to 23600.
                            int lookupLength = (android.os.Process.myTid() >> 22) + 21;
                            int lookupOffset = View.getDefaultSize(0, 0) + 660;
                            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char lookupKey = (char) ((keyTimeout < 0L ? -1
                                    : keyTimeout == 0L ? 0 : 1) + 23600);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                    -930504990, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int crash = 73 / 0;
                } else {
                    decoded[state.a] = (char) (int) mixed[state.a];
                    try {
                        Object[] args = {state, state};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            // PointF.length(0, 0), resolveSizeAndState(0, 0, 0) and
                            // convertQuartSecToDecDegrees(0) are all 0, so these arguments are
                            // likewise 21, 660 and 23601.
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int lookupLength = 21 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            int lookupOffset = 660 - View.resolveSizeAndState(0, 0, 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char lookupKey = (char) ((degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1) + 23601);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                    -930504990, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int after = decodeStateB + 13;
                decodeStateA = after % 128;
                int parity = after % 2;
            }
            // The result goes back through out[0] rather than a return value, which is where every
            // caller reads it.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from NAME_BYTES.
    private static String decodeName(byte offsetSeed, byte valueSeed, short lengthSeed) {
        byte[] source = NAME_BYTES;
        // With all seeds 0, as every call passes, index starts at 4, value at 100 and length at 1.
        int index = offsetSeed * 3 + 4;
        int value = valueSeed * 2 + 100;
        int length = lengthSeed * 2 + 1;
        byte[] out = new byte[length];
        int written;
        // NAME_BYTES is a non-null final array, so this branch never runs.
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            written = 0;
            value = -index + value;
            index = nextIndex;
        } else {
            written = 0;
        }
        // Writes value, returns once length bytes are written, and otherwise subtracts the next
        // delta taken from source; for length 1 it returns after one byte and never indexes
        // source.
        while (true) {
            int count = written + 1;
            out[written] = (byte) value;
            if (count == length) {
                // The String(byte[], int) constructor uses the 0 as each char's high byte, so
                // every byte becomes one char.
                return new String(out, 0);
            }
            byte delta = source[index];
            index++;
            written = count;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves the cast to T unchecked at run time, so checked exceptions pass through
        // undeclared; the RuntimeException return type lets callers write throw sneakyThrow(...)
        // to end a path.
        throw (T) thrown;
    }

    /** The clazz a JSON object text holds, or null where the text is no such object. */
    public static <T> T fromJson(final Context context, final String json, final Class<T> clazz) {
        try {
            // Uses a new mapper per call; readValue maps the whole text to clazz and fails if the
            // JSON does not fit it.
            return new ObjectMapper().readValue(json, clazz);
        } catch (IOException | IllegalArgumentException error) {
            return null;
        }
    }
}
