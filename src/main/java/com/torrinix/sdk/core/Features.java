/*
 * Holds feature flags as string keys mapped to number, string or boolean values, and answers typed
 * reads against them. Every write goes through setFeature, which keeps only those three value
 * types and logs a warning for anything else. Every read goes through getValue, which tries the
 * key with an "android." prefix before the plain key and returns the value only if it is of the
 * requested type. get and hasFeature reach getValue through dispatch and lookup, while getString
 * and getNumber call it directly. The static block runs initStatics first, then creates the
 * logger, then builds DEFAULT.
 */
package com.torrinix.sdk.core;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import o.ICustomTabsServiceStubProxy;
import o.MediaBrowserCompat;

public class Features {
    /**
     * Shared by all instances and assigned in the static block, so it is set before any instance
     * can call setFeature.
     */
    private static Logger logger;
    /**
     * LinkedHashMap keeps keys in the order they were first set; re-setting a key replaces its
     * value without moving it.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * The three int arguments are ignored and the result is always lookup(objArray), so objArray
     * must hold a Features at index 0 and a String at index 1, or the casts in lookup throw.
     */
    public static Object dispatch(Object[] objArray, int n, int n2, int n3) {
        return Features.lookup(objArray);
    }

    /**
     * Copies this map into a new instance, then applies each override through setFeature, so an
     * override wins for the same key and an unsupported override is dropped, leaving the copied
     * value. Example: this {a=1}, overrides {a="x", b=list} gives {a="x"}. Because reads prefer
     * the prefixed key, an override of "a" stays hidden behind an existing "android.a". A null
     * overrides map throws NullPointerException at entrySet.
     */
    public final Features copyWith(Map<String, Object> overrides) {
        Features tmp = new Features();
        tmp.putAll(this.values);
        for (Map.Entry<String, Object> entry : overrides.entrySet()) {
            tmp.setFeature(entry.getKey(), entry.getValue());
        }
        return tmp;
    }

    /**
     * Replaces the whole contents; a null map leaves the instance empty instead of failing.
     */
    private void putAll(Map<String, Object> map) {
        this.clearValues();
        if (map == null) return;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            this.setFeature(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns whatever is stored, of any type, or null when neither key form is present, since
     * lookup asks getValue for Object.class.
     */
    public final Object get(String key) {
        return dispatch(new Object[]{this, key}, 874898236, -874898236, System.identityHashCode(this));
    }

    private static Object lookup(Object[] objArray) {
        Features features = (Features) objArray[0];
        return features.getValue((String) objArray[1], null, Object.class);
    }

    // Looks the key up with the "android." prefix first, then as given.
    private Object getValue(String key, Object defaultValue, Class<?> type) {
        Object arg = null;
        // A key that already starts with "android." skips the prefixed lookup. Example: "dark"
        // checks "android.dark" then "dark", but "android.dark" is checked only once.
        arg = !key.startsWith("android.") ? this.values.get("android." + key) : null;
        // Only a missing prefixed entry falls back to the plain key. Example: with
        // "android.x"="on" and "x"=5, getNumber("x", 0) returns 0, because the prefixed string is
        // found and fails the type test.
        if (arg == null) {
            arg = this.values.get(key);
        }
        // isInstance is false for null, so a missing key also yields defaultValue.
        return type.isInstance(arg) ? arg : defaultValue;
    }

    // Only numbers, strings and booleans are stored; anything else is logged and dropped.
    private void setFeature(String string, Object object) {
        // Any Number subclass is accepted. put replaces an earlier value for the same key. null
        // matches none of the tests and falls into the warning branch.
        if (object instanceof Number || object instanceof String || object instanceof Boolean) {
            logger.trace("set feature %s=%s", string, object);
            this.values.put(string, object);
        } else {
            Logger logger = Features.logger;
            String typeName;
            // A null value has no class to name, so its type name for the warning comes from
            // decryptString instead.
            if (object == null) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // The offset is 127 plus the sign (-1, 0 or 1) of the fraction computed above.
                int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 127;
                byte[] keys = {};
                Object[] output = new Object[1];
                decryptString(offset, null, keys, null, output);
                typeName = ((String) output[0]).intern();
            } else {
                typeName = object.getClass().getSimpleName();
            }
            logger.warn("ignore feature %s of type %s", string, typeName);
        }
    }

    /**
     * Truthiness rules: a Boolean gives its own value, a Number is true when its intValue is
     * non-zero, and any other stored value is true, even the string "false". A missing key gives
     * false. Example: 0.7 truncates to intValue 0, so it reads as false.
     */
    public final boolean hasFeature(String name) {
        Object value = dispatch(new Object[]{this, name}, 874898236, -874898236, System.identityHashCode(this));
        if (value instanceof Boolean) {
            return Boolean.TRUE.equals(value);
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return value != null;
    }

    /**
     * A stored value of another type gives defaultValue, just as a missing key does.
     */
    public final String getString(String key, String defaultValue) {
        return (String) this.getValue(key, defaultValue, String.class);
    }

    /**
     * Integer, Long and Double values all satisfy Number.class, so callers must convert the result
     * themselves.
     */
    public final Number getNumber(String key, Number defaultValue) {
        return (Number) this.getValue(key, defaultValue, Number.class);
    }

    private void clearValues() {
        this.values.clear();
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown without being
     * declared. The return type only lets callers write "throw rethrow(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // Decodes an obfuscated string and stores it in output[0].
    private static void decryptString(int offset, int[] intKeys, byte[] byteKeys, char[] charKeys, Object[] output) {
        try {
            // cursor's fields a and ICustomTabsCallback are used as the loop length and the loop
            // index for the result array.
            ICustomTabsServiceStubProxy cursor = new ICustomTabsServiceStubProxy();
            char[] table = charTable;
            Throwable failure;
            // Any failure inside this labeled block breaks out with failure set, and the code
            // after the block rethrows it.
            decode: {
                // When charTable is set, each of its chars is first mapped through a reflectively
                // invoked method. That method is fetched by a short id, or through the longer call
                // when the short one returns null.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = table[i];
                        char mappedChar;
                        try {
                            Object[] args = {(int) c};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(26
                                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        2200 - View.MeasureSpec.getMode(0),
                                        (char) (TextUtils.getCapsMode("", 0, 0) + 55234), 350973864, false, "",
                                        new Class[]{int.class});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = mappedChar;
                    }
                    table = mapped;
                }
                // The subtraction key comes from invoking a reflectively obtained method on seed.
                int key;
                try {
                    Object[] args = {seed};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 40,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 119,
                                (char) (31112 - (ViewConfiguration.getTouchSlop() >> 8)), -1142432620, false, "",
                                new Class[]{int.class});
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Branches are tried in order: byteKeys when useByteKey is set, then charKeys when
                // useCharKey is set, else intKeys. With the flags as initStatics sets them, the
                // byte branch is the one reached.
                if (useByteKey) {
                    cursor.a = byteKeys.length;
                    char[] result = new char[cursor.a];
                    cursor.ICustomTabsCallback = 0;
                    while (cursor.ICustomTabsCallback < cursor.a) {
                        // Keys are read from the end, so with length 3, result[0] uses keys[2].
                        // Byte keys index the table at key plus offset, while char and int keys
                        // use key minus offset. The fetched key is then subtracted from the table
                        // char.
                        result[cursor.ICustomTabsCallback] = (char) (table[byteKeys[cursor.a - 1 - cursor.ICustomTabsCallback] + offset]
                                - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int param1 = 34 - Color.blue(0);
                                int param2 = 1983 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char param3 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                        + 8566);
                                byte first = (byte) -encodedBytes[1];
                                byte second = (byte) (first + 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(param1, param2, param3, 433909899, false,
                                        decodeString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    output[0] = new String(result);
                    return;
                }
                if (useCharKey) {
                    cursor.a = charKeys.length;
                    char[] result = new char[cursor.a];
                    cursor.ICustomTabsCallback = 0;
                    while (cursor.ICustomTabsCallback < cursor.a) {
                        result[cursor.ICustomTabsCallback] = (char) (table[charKeys[cursor.a - 1 - cursor.ICustomTabsCallback] - offset]
                                - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int param1 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 34;
                                int param2 = 1982 - MotionEvent.axisFromString("");
                                float maxVolume = AudioTrack.getMaxVolume();
                                char param3 = (char) (8568 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte first = (byte) -encodedBytes[1];
                                byte second = (byte) (first + 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(param1, param2, param3, 433909899, false,
                                        decodeString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    output[0] = new String(result);
                    return;
                }
                // Only this loop advances the index itself; the two loops above leave that to the
                // invoked method.
                cursor.a = intKeys.length;
                char[] result = new char[cursor.a];
                cursor.ICustomTabsCallback = 0;
                while (cursor.ICustomTabsCallback < cursor.a) {
                    result[cursor.ICustomTabsCallback] = (char) (table[intKeys[cursor.a - 1 - cursor.ICustomTabsCallback] - offset]
                            - key);
                    cursor.ICustomTabsCallback = cursor.ICustomTabsCallback + 1;
                }
                output[0] = new String(result);
                return;
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the wrapped
            // cause is thrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Passes the throwable on unchanged and unchecked, so the method needs no throws
            // clause.
            throw rethrow(th);
        }
    }

    /**
     * It must run before any decryptString call, because decryptString reads all four of these
     * fields.
     */
    static void initStatics() {
        charTable = new char[]{};
        seed = 1089839158;
        useCharKey = true;
        useByteKey = true;
    }

    /**
     * Builds count*3+1 bytes. The first byte is base*3+104, and each later byte adds the next
     * source byte, starting at index start+5. With count 1 the result has 4 chars. String(byte[],
     * 0) turns each byte into a char in the range 0 to 255.
     */
    private static String decodeString(short start, int count, byte base) {
        byte[] source = encodedBytes;
        int last = count * 3;
        int position = start + 4;
        int value = base * 3 + 104;
        byte[] decoded = new byte[last + 1];
        int index = -1;
        if (source == null) {
            value = position + last;
        }
        while (true) {
            index++;
            decoded[index] = (byte) value;
            if (index == last) {
                return new String(decoded, 0);
            }
            position++;
            value += source[position];
        }
    }

    /**
     * An empty instance, created only after the logger exists.
     */
    public static final Features DEFAULT;
    private static char[] charTable;
    private static int seed;
    private static boolean useByteKey;
    private static boolean useCharKey;
    private static final int keyMask = 0x7F;
    private static final byte[] encodedBytes = {};

    static {
        // Runs first so the decoding fields are ready before anything else in the class is used.
        initStatics();
        logger = LoggerFactory.getLogger("features");
        DEFAULT = new Features();
    }
}
