/*
 * Resolves fragment classes by name and creates fragment instances reflectively. loadClass keeps a
 * two-level cache in sClassCacheMap, keyed by ClassLoader and then by class name, and
 * isFragmentClass, loadFragmentClass and instantiate all load through it, so a later lookup of the
 * same name with the same loader returns the cached Class. instantiate gets the class from
 * loadFragmentClass and calls a public constructor; the reflective failures caught on these paths
 * become Fragment.InstantiationException, whose message is the class name between two pieces of
 * text that b builds from stored char data. The static initializer runs S_ first, because b reads
 * the four char keys that S_ sets.
 */
package androidx.fragment.app;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.collection.SimpleArrayMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

public class FragmentFactory {
    /**
     * Keys set by S_ and read in every round of b: ArtificialStackFrames and
     * ICustomTabsCallbackStub feed the update of the right half, CoroutineDebuggingKt and
     * ICustomTabsCallback the update of the left half.
     */
    private static char ArtificialStackFrames;
    private static char CoroutineDebuggingKt;
    private static char ICustomTabsCallback;
    private static char ICustomTabsCallbackStub;
    private static final byte[] $$a = {};
    private static final int $$b;
    /**
     * Updated in each pass of b's loops; each write is a sum reduced mod 128, so both stay in
     * 0..127.
     */
    private static int $10;
    private static int $11;
    /**
     * Each write to a or ICustomTabsService is the other one (or itself) plus a constant, reduced
     * mod 128, and the parity of that sum picks branches in several methods.
     */
    private static int a;
    private static int ICustomTabsService;
    /**
     * Outer key is the ClassLoader, inner map goes from class name to the loaded Class; nothing in
     * this class removes entries, so every loader used here stays referenced.
     */
    private static final SimpleArrayMap<ClassLoader, SimpleArrayMap<String, Class<?>>> sClassCacheMap;

    static {
        $$b = 80;
        $10 = 0;
        $11 = 1;
        a = 0;
        ICustomTabsService = 1;
        // S_ must run before anything can call b, since b reads the keys it sets.
        S_();
        sClassCacheMap = new SimpleArrayMap<>();
        int counter = ICustomTabsService + 59;
        a = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Finds or creates the inner map for this loader, then looks up the name; on a miss it loads
     * with Class.forName(name, false, loader), which does not run static initializers, and caches
     * the result before returning it. A missing class propagates ClassNotFoundException and
     * nothing is cached for it, so the next call asks the loader again.
     */
    private static Class<?> loadClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        int ignored = 2 % 2;
        int counter = ICustomTabsService + 29;
        a = counter % 128;
        SimpleArrayMap classMap;
        found: {
            SimpleArrayMap cache;
            if (counter % 2 != 0) {
                cache = FragmentFactory.sClassCacheMap;
                classMap = (SimpleArrayMap) cache.get(classLoader);
                int crash = 49 / 0;
                if (classMap != null) {
                    break found;
                }
            } else {
                cache = FragmentFactory.sClassCacheMap;
                classMap = (SimpleArrayMap) cache.get(classLoader);
                if (classMap != null) {
                    break found;
                }
            }
            // First use of this loader: the new inner map is registered in the outer cache so
            // later calls find it.
            classMap = new SimpleArrayMap<>();
            cache.put(classLoader, classMap);
        }
        Class cached = (Class) classMap.get(className);
        if (cached == null) {
            int nextCounter = a + 99;
            ICustomTabsService = nextCounter % 128;
            int parity = nextCounter % 2;
            Class loaded = Class.forName(className, false, classLoader);
            classMap.put(className, loaded);
            return loaded;
        }
        return cached;
    }

    /**
     * Answers whether the named class is Fragment or a subclass of it; a class the loader cannot
     * find yields false instead of an exception.
     */
    static boolean isFragmentClass(ClassLoader classLoader, String className) {
        int ignored = 2 % 2;
        int counter = a + 57;
        ICustomTabsService = counter % 128;
        int parity = counter % 2;
        try {
            if (parity != 0) {
                return Fragment.class.isAssignableFrom(loadClass(classLoader, className));
            }
            Fragment.class.isAssignableFrom(loadClass(classLoader, className));
        } catch (ClassNotFoundException e) {
            return false;
        }
        ((Object) null).hashCode();
        throw null;
    }

    // Decodes an encrypted char array pairwise and stores the resulting string in out[0].
    private static void b(int length, char[] encoded, Object[] out) {
        try {
            int ignored = 2 % 2;
            // state.a is the read and write position in both arrays; nothing in this method
            // increases it, so the outer loop can end only through the reflected call made after
            // each pair.
            ICustomTabsCallbackStubProxy state = new ICustomTabsCallbackStubProxy();
            char[] decoded = new char[encoded.length];
            state.a = 0;
            // Works on two chars at a time, read from encoded at state.a and state.a + 1.
            char[] pair = new char[2];
            while (state.a < encoded.length) {
                pair[0] = encoded[state.a];
                pair[1] = encoded[state.a + 1];
                int counter = $11 + 103;
                $10 = counter % 128;
                int parity = counter % 2;
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, going
                // negative as an int: 17721 after round one, -22782 after round two, -589824 at
                // the end.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable e;
                    failed: {
                        if (round < 16) {
                            int roundCounter = $10 + 29;
                            $11 = roundCounter % 128;
                            int roundParity = roundCounter % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Because + binds tighter than ^, this is (left + sum) XOR ((left <<
                            // 4) + k), where k is the low 16 bits of the key char XORed with the
                            // long constant.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (ArtificialStackFrames ^ 0x234a556318e91bf6L);
                            int shifted = left >>> 5;
                            char key = ICustomTabsCallbackStub;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // Looks up a Method by numeric key; when that gives null, the
                                // method is resolved through the longer overload, then invoked
                                // statically with four int arguments.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (method == null) {
                                    // These platform calls give fixed inputs: getMaxVolume() is
                                    // 1.0, so offset is 35, and converting 0 quarter-seconds gives
                                    // 0.0, so seed is 10528; the lookup at the left-half step
                                    // reaches the same offset, count and seed.
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34;
                                    int count = 695 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char seed = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 10528);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offset, count, seed, 436327759, false,
                                            $$c(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The new right half is stored before the left-half step because
                                // that step mixes this new value, so the two updates must stay in
                                // this order.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break failed;
                            }
                            pair[1] = newRight;
                            char oldLeft = pair[0];
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (CoroutineDebuggingKt ^ 0x234a556318e91bf6L);
                            int shiftedRight = newRight >>> 5;
                            char rightKey = ICustomTabsCallback;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) oldLeft;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (method == null) {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int offset = (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 35;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int count = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 694;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char seed = (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 10527);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offset, count, seed, 436327759, false,
                                            $$c(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break failed;
                            }
                            pair[0] = newLeft;
                            // sum moves only once both halves of the round are updated.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is written back at the same position it was
                        // read from.
                        decoded[state.a] = pair[0];
                        decoded[state.a + 1] = pair[1];
                        try {
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                            if (method == null) {
                                int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 25;
                                int count = 1809 - KeyEvent.getDeadChar(0, 0);
                                char seed = (char) ExpandableListView.getPackedPositionType(0L);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(offset, count, seed, -301187311, false,
                                        $$c(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            e = thrown;
                        }
                    }
                    // Reflection wraps an exception thrown inside the invoked method in
                    // InvocationTargetException, so the cause is rethrown when there is one.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Decoding works in pairs, so length lets the string be shorter than decoded, for
            // example an odd number of chars.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked throwables leave a method that declares none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the cached or newly loaded class typed as a Fragment class; a load failure or cast
     * failure becomes Fragment.InstantiationException with the class name in its message and the
     * original exception as cause.
     */
    public static Class<? extends Fragment> loadFragmentClass(ClassLoader classLoader, String className) {
        int ignored = 2 % 2;
        int counter = ICustomTabsService + 75;
        a = counter % 128;
        int parity = counter % 2;
        Class cls;
        try {
            cls = loadClass(classLoader, className);
        } catch (ClassNotFoundException e) {
            // View.getDefaultSize(0, 0) returns 0 for an unspecified measure spec, so the prefix
            // length is 31.
            int prefixLength = 31 - View.getDefaultSize(0, 0);
            char[] prefixChars = {};
            Object[] prefixOut = new Object[1];
            b(prefixLength, prefixChars, prefixOut);
            // The decoded text is interned, so repeated failures share one String for each piece.
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(className);
            int suffixLength = 28 - MotionEvent.axisFromString("");
            char[] suffixChars = {};
            Object[] suffixOut = new Object[1];
            b(suffixLength, suffixChars, suffixOut);
            String message = builder.append(((String) suffixOut[0]).intern()).toString();
            throw new Fragment.InstantiationException(message, e);
        } catch (ClassCastException e) {
            // Same message layout as the branch above, with the ClassCastException kept as cause.
            int prefixLength = TextUtils.indexOf("", "", 0, 0) + 31;
            char[] prefixChars = {};
            Object[] prefixOut = new Object[1];
            b(prefixLength, prefixChars, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(className);
            int suffixLength = ImageFormat.getBitsPerPixel(0) + 50;
            char[] suffixChars = {};
            Object[] suffixOut = new Object[1];
            b(suffixLength, suffixChars, suffixOut);
            String message = builder.append(((String) suffixOut[0]).intern()).toString();
            throw new Fragment.InstantiationException(message, e);
        }
        int nextCounter = ICustomTabsService + 93;
        a = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            int crash = 81 / 0;
        }
        return cls;
    }

    /**
     * Creates a fragment by loading its class through loadFragmentClass and calling a public
     * constructor; a class that fails to load already arrives wrapped from loadFragmentClass, and
     * each constructor failure below is wrapped with the class name and the original exception.
     */
    public Fragment instantiate(ClassLoader classLoader, String className) {
        int ignored = 2 % 2;
        int counter = a + 121;
        ICustomTabsService = counter % 128;
        int parity = counter % 2;
        try {
            // On the odd-parity path, getConstructor() with no types finds the public no-argument
            // constructor and newInstance() calls it.
            return (Fragment) (parity == 0
                    ? loadFragmentClass(classLoader, className).getConstructor(new Class[1]).newInstance(new Object[1])
                    : loadFragmentClass(classLoader, className).getConstructor().newInstance());
        } catch (InstantiationException e) {
            int prefixLength = 31 - Gravity.getAbsoluteGravity(0, 0);
            char[] prefixChars = {};
            Object[] prefixOut = new Object[1];
            b(prefixLength, prefixChars, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(className);
            int suffixLength = 85 - View.getDefaultSize(0, 0);
            char[] suffixChars = {};
            Object[] suffixOut = new Object[1];
            b(suffixLength, suffixChars, suffixOut);
            String message = builder.append(((String) suffixOut[0]).intern()).toString();
            throw new Fragment.InstantiationException(message, e);
        } catch (IllegalAccessException e) {
            int prefixLength = TextUtils.getOffsetBefore("", 0) + 31;
            char[] prefixChars = {};
            Object[] prefixOut = new Object[1];
            b(prefixLength, prefixChars, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(className);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int suffixLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 85;
            char[] suffixChars = {};
            Object[] suffixOut = new Object[1];
            b(suffixLength, suffixChars, suffixOut);
            String message = builder.append(((String) suffixOut[0]).intern()).toString();
            throw new Fragment.InstantiationException(message, e);
        } catch (NoSuchMethodException e) {
            int prefixLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 31;
            char[] prefixChars = {};
            Object[] prefixOut = new Object[1];
            b(prefixLength, prefixChars, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(className);
            int suffixLength = 37 - TextUtils.getCapsMode("", 0, 0);
            char[] suffixChars = {};
            Object[] suffixOut = new Object[1];
            b(suffixLength, suffixChars, suffixOut);
            String message = builder.append(((String) suffixOut[0]).intern()).toString();
            throw new Fragment.InstantiationException(message, e);
        } catch (InvocationTargetException e) {
            int prefixLength = 31 - Drawable.resolveOpacity(0, 0);
            char[] prefixChars = {};
            Object[] prefixOut = new Object[1];
            b(prefixLength, prefixChars, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(className);
            int suffixLength = View.getDefaultSize(0, 0) + 50;
            char[] suffixChars = {};
            Object[] suffixOut = new Object[1];
            b(suffixLength, suffixChars, suffixOut);
            String message = builder.append(((String) suffixOut[0]).intern()).toString();
            throw new Fragment.InstantiationException(message, e);
        }
    }

    // Initializes the keys used by the string decoder.
    static void S_() {
        // b depends on these exact values; changing any of them changes every string it produces.
        CoroutineDebuggingKt = '\uae56';
        ICustomTabsCallback = '\ue33f';
        ArtificialStackFrames = '\ufbd0';
        ICustomTabsCallbackStub = '\u50bb';
    }

    // Builds a lookup name from the bytes in $$a.
    private static String $$c(int start, int lengthSeed, int base) {
        byte[] table = $$a;
        // value starts at 99 - base, index at 3 * start + 4.
        int value = 99 - base;
        int index = start * 3 + 4;
        int scaled = lengthSeed * 3;
        // The result holds 1 - 3 * lengthSeed bytes and last is its final index; the calls in b
        // pass lengthSeed 0, so it holds one byte.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        // A null table shifts index by one and adds -last to the starting value.
        if (table == null) {
            pos = 0;
            index++;
            value += -last;
        } else {
            pos = 0;
        }
        while (true) {
            // When last is 0 the first store returns at once and the table is never read.
            result[pos] = (byte) value;
            if (pos == last) {
                // new String(bytes, hibyte) puts hibyte in the high 8 bits and each byte in the
                // low 8, so with hibyte 0 each byte value 0..255 maps to one char.
                return new String(result, 0);
            }
            pos++;
            // Each later byte is the previous value minus the next table entry.
            int delta = -table[index];
            index++;
            value += delta;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked and the throwable leaves unchanged even when
        // checked; the RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
