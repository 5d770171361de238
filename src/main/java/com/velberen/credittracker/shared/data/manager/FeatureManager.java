/*
 * Static registry of feature flags, kept in three maps: features, overrides and defaults.
 * isFeatureEnabled looks only in features. isFeatureOn looks in defaults first and falls back to
 * overrides, never to features. setFeatures and setOverrides replace a map only when given a
 * non-null argument; setOverrides does this by way of route to overrideFeatures. reset swaps in
 * empty features and overrides maps after logging. Log text such as TAG comes from decode, which
 * turns a span of cipherChars into characters through static methods fetched by reflection, with
 * decodeName building member names from nameData.
 */
package com.velberen.credittracker.shared.data.manager;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.api.model.features.Feature;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import o.MediaBrowserCompat;
import o.IntBox;

public class FeatureManager {
    /**
     * Source characters for decode. loadCipherTable must fill this before any decode runs.
     */
    private static char[] cipherChars;
    /**
     * Passed, with each position and the seed, to the second reflective step of decode.
     */
    private static long cipherKey;
    /**
     * Read by decodeName. decode passes nameData[1] as both count and start.
     */
    private static final byte[] nameData = {};
    private static final int nameBase;
    private static int decodeCounter;
    private static int decodeParity;
    private static int flowParity;
    private static int flowCounter;
    private static final String TAG;
    /**
     * setFeatures stores the caller's map reference itself, so later changes the caller makes to
     * that map show up in isFeatureEnabled.
     */
    private static Map<String, Feature> features;
    /**
     * Consulted by isFeatureOn only when defaults lacks the key.
     */
    private static Map<String, Feature> overrides;
    /**
     * Takes precedence in isFeatureOn. reset leaves this map as it is.
     */
    private static Map<String, Feature> defaults;

    static {
        nameBase = 123;
        decodeCounter = 0;
        decodeParity = 1;
        flowParity = 0;
        flowCounter = 1;
        // Must come before decode, which reads cipherChars and cipherKey.
        loadCipherTable();
        char c = (char) (Color.argb(0, 0, 0, 0) + 56583);
        int i = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14;
        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
        Object[] out = new Object[1];
        decode(c, i, normalizeMetaState, out);
        // TAG is decoded once, at class load, and interned. reset reuses it as its log tag.
        TAG = ((String) out[0]).intern();
        features = new HashMap<>();
        overrides = new HashMap<>();
        defaults = new HashMap<>();
        int i1 = flowParity + 119;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    // Every key pair leads to overrideFeatures.
    public static Object route(Object[] args, int key, int keyComplement, int seed) {
        // key, keyComplement and seed are ignored. args[0] must hold the map, as setOverrides
        // supplies.
        return overrideFeatures(args);
    }

    public static void setFeatures(Map<String, Feature> map) {
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = i1 + 69;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        // A null map leaves the previous features map in place rather than clearing it.
        if (map != null) {
            int i4 = i1 + 75;
            flowParity = i4 % 128;
            int i5 = i4 % 2;
            features = map;
            if (i5 != 0) {
                throw null;
            }
        }
        i1 += 17;
        flowParity = i1 % 128;
        int i4 = i1 % 2;
    }

    public static boolean isFeatureEnabled(String str) {
        int i = 2 % 2;
        int i1 = flowParity + 73;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            Feature feature = features.get(str);
            throw null;
        }
        // A missing key and an entry whose isEnabled is false both give false.
        Feature feature = features.get(str);
        if (feature != null && feature.isEnabled()) {
            int i2 = flowCounter + 27;
            flowParity = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    private static Object overrideFeatures(Object[] args) {
        Map<String, Feature> map = (Map<String, Feature>) args[0];
        int i = 2 % 2;
        int i1 = flowParity;
        int i2 = i1 + 95;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        // As in setFeatures, a null map keeps the current overrides.
        if (map != null) {
            i1 += 21;
            flowCounter = i1 % 128;
            int i4 = i1 % 2;
            overrides = map;
            if (i4 == 0) {
                int i5 = 5 / 0;
            }
        }
        int i4 = flowCounter + 43;
        flowParity = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    public static boolean isFeatureOn(String str) {
        int i = 2 % 2;
        int i1 = flowCounter + 115;
        flowParity = i1 % 128;
        int i2 = i1 % 2;
        // containsKey, not get, decides the branch. A key mapped to null in defaults therefore
        // returns false without falling back to overrides.
        if (defaults.containsKey(str)) {
            int i3 = flowCounter + 73;
            flowParity = i3 % 128;
            Feature feature;
            if (i3 % 2 != 0) {
                feature = defaults.get(str);
                int i4 = 90 / 0;
                if (feature == null) {
                    return false;
                }
            } else {
                feature = defaults.get(str);
                if (feature == null) {
                    return false;
                }
            }
            if (feature.isEnabled()) {
                int i4 = flowParity + 73;
                flowCounter = i4 % 128;
                int i5 = i4 % 2;
                return true;
            }
            return false;
        }
        // Reached only when defaults lacks the key. The features map is never consulted here.
        Feature feature = overrides.get(str);
        if (feature != null && feature.isEnabled()) {
            return true;
        }
        int i3 = flowCounter + 119;
        flowParity = i3 % 128;
        int i4 = i3 % 2;
        return false;
    }

    public static void reset() {
        int i = 2 % 2;
        // The message text is decoded afresh on each call, unlike TAG.
        String tag = TAG;
        char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        int i1 = 32 - Gravity.getAbsoluteGravity(0, 0);
        int i2 = 14 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] out = new Object[1];
        decode(c, i1, i2, out);
        LogInstrumentation.d(tag, ((String) out[0]).intern());
        // Fresh maps replace the old references, so maps handed earlier to setFeatures or
        // setOverrides are not emptied. defaults is kept.
        features = new HashMap<>();
        overrides = new HashMap<>();
        int i3 = flowCounter + 15;
        flowParity = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 53 / 0;
        }
    }

    // Decodes a string from the cipher table through reflectively resolved helpers; the result goes to out[0].
    private static void decode(char seed, int length, int offset, Object[] out) {
        try {
            int i2 = 2 % 2;
            // index is a mutable holder passed to the reflective step call. The while loop ends
            // only if that call changes index.value, because nothing else in the loop body does.
            IntBox index = new IntBox();
            long[] decoded = new long[length];
            index.value = 0;
            int i3 = decodeCounter + 83;
            decodeParity = i3 % 128;
            int i4 = i3 % 2;
            while (index.value < length) {
                int position = index.value;
                // Reads cipherChars[offset + position], so offset + length must not exceed
                // cipherChars.length.
                char source = cipherChars[offset + position];
                long longValue;
                try {
                    Object[] args = {(int) source};
                    // The method is first looked up by an integer id. Only when that lookup
                    // returns null is the longer lookup used, with a name from decodeName and the
                    // parameter types.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        int i6 = TextUtils.lastIndexOf("", '0') + 31;
                        int i7 = 771 - Color.red(0);
                        char c2 = (char) (TextUtils.indexOf("", '0', 0) + 38419);
                        byte b = nameData[1];
                        byte b1 = b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c2, -1012313643, false,
                                decodeName(b, b1, (byte) (b1 + 1)), new Class[]{int.class});
                    }
                    // The first step turns the source char into a long.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. The cause is rethrown so the original exception
                    // surfaces; anything else is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long positionValue = position;
                long key = cipherKey;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = key;
                    args[1] = positionValue;
                    // Arguments go in as (value, position, cipherKey, seed), matching the
                    // parameter types long, long, long, int.
                    args[0] = longValue;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.getCapsMode("", 0, 0) + 32,
                                192 - TextUtils.getTrimmedLength(""), (char) (65160 - Color.blue(0)), 1658801404, false,
                                "", new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = mixed;
                try {
                    // The same holder goes in twice. This is the call the loop relies on to move
                    // index.value forward.
                    Object[] args = {index, index};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int i6 = 17 - TextUtils.getTrimmedLength("");
                        int i7 = ExpandableListView.getPackedPositionType(0L) + 2183;
                        char c2 = (char) ((android.os.Process.myTid() >> 22) + 32849);
                        byte b = nameData[1];
                        byte b1 = b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c2, 1853807807, false,
                                decodeName(b, b1, b1), new Class[]{Object.class, Object.class});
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
            char[] chars = new char[length];
            // The second pass restarts the holder at 0 and narrows each long to a char.
            index.value = 0;
            while (index.value < length) {
                // decodeCounter is assigned only in the static initializer, where it is 0. So i5
                // is always 7, which is odd, and each pass skips the first if and continues after
                // it.
                int i5 = decodeCounter + 7;
                decodeParity = i5 % 128;
                Throwable e;
                failed: {
                    if (i5 % 2 == 0) {
                        chars[index.value] = (char) (int) decoded[index.value];
                        try {
                            Object[] args = {index, index};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                int i6 = 16 - TextUtils.lastIndexOf("", '0');
                                int i7 = 2182 - ExpandableListView.getPackedPositionChild(0L);
                                char c1 = (char) (32849 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte b = nameData[1];
                                byte b1 = b;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c1, 1853807807, false,
                                        decodeName(b, b1, b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        throw null;
                    }
                    // The cast keeps the low 16 bits of the long.
                    chars[index.value] = (char) (int) decoded[index.value];
                    try {
                        Object[] args = {index, index};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (method == null) {
                            int i6 = 17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int i7 = 2184 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char c1 = (char) (32850
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            byte b = nameData[1];
                            byte b1 = b;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c1, 1853807807, false,
                                    decodeName(b, b1, b1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Reached only when a step call threw. Its cause is rethrown when present.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The text is returned through out[0] because the method itself returns nothing.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave decode without a throws clause.
            throw rethrow(thrown);
        }
    }

    static void loadCipherTable() {
        cipherChars = new char[]{};
        cipherKey = 2769854092908873200L;
    }

    public static void setOverrides(Map<String, Feature> map) {
        // Goes through route, which ignores the keys and calls overrideFeatures.
        route(new Object[]{map}, -445141849, 445141849, (int) System.currentTimeMillis());
    }

    // Builds a member name from nameData by successive subtraction.
    private static String decodeName(byte count, short start, byte initial) {
        // value starts at initial * 52 + 65, length is count * 4, and reading begins at
        // nameData[start * 2 + 4]. For example, count 2 gives 8 subtractions and a 9-byte result.
        int value = initial * 52 + 65;
        int length = count * 4;
        int pos = start * 2 + 4;
        byte[] data = nameData;
        byte[] result = new byte[length + 1];
        int written;
        if (data == null) {
            int next = pos;
            written = 0;
            next++;
            value = pos + -length;
            pos = next;
        } else {
            written = 0;
        }
        while (true) {
            // Each byte written is the running value, and then the next data byte is subtracted.
            // The loop therefore writes length + 1 bytes before returning.
            result[written] = (byte) value;
            if (written == length) {
                // The String constructor with a high byte of 0 maps each byte b to the char b &
                // 0xff, in the range 0..255.
                return new String(result, 0);
            }
            byte step = data[pos];
            written++;
            pos++;
            value += -step;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. Callers write
        // throw rethrow(...) so the compiler treats that path as ending there.
        throw (T) thrown;
    }
}
