/*
 * Builds the string in decodedText while the class initializes. The static block sets cipherKey,
 * and decode turns a char array into a buffer through CipherState. It rewrites each char after the
 * first four by calling a method fetched from ReflectionCache, and advances the shared CipherState
 * with a second fetched method. It returns the chars past that four-char prefix. decodeName builds
 * the names passed to ReflectionCache.resolve, and rethrow lets any failure leave decode
 * unchecked.
 */
package com.velberen.credittracker.navigation.viewmodel;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import runtime.ReflectionCache;
import runtime.CipherState;

public final class NavPanelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    private static long cipherKey;
    private static final byte[] nameTable = {};
    private static final int reserved;
    private static int loopCounter;
    private static int loopState;
    private static int initCounter;
    private static int initState;
    public static String decodedText;

    static {
        reserved = 14;
        loopCounter = 0;
        loopState = 1;
        initCounter = 0;
        initState = 1;
        // Must run before decode, which reads cipherKey both for the initial buffer and for each
        // char.
        initKey();
        char[] cs = {};
        int mode = View.MeasureSpec.getMode(0);
        Object[] os = new Object[1];
        decode(cs, mode, os);
        decodedText = ((String) os[0]).intern();
        int i = initCounter + 103;
        initState = i % 128;
        int i1 = i % 2;
    }

    // Decodes the given chars with the cipher key and stores the resulting string in os[0]
    private static void decode(char[] cs, int i, Object[] os) {
        try {
            int i1 = 2 % 2;
            CipherState state = new CipherState();
            char[] cs1 = CipherState.initBuffer(cipherKey ^ 0x534dbf1e67067c4cL, cs,
                    i);
            // Decoding starts at index 4 because the first four buffer chars act as a repeating
            // pad and are never rewritten.
            state.index = 4;
            while (state.index < cs1.length) {
                int i2 = loopCounter + 11;
                loopState = i2 % 128;
                int i3 = i2 % 2;
                state.offset = state.index - 4;
                int i4 = state.index;
                // Each char is XORed with one of the four pad chars, cycling by index: index 5
                // pairs with cs1[1], index 8 with cs1[0].
                long l = cs1[state.index] ^ cs1[state.index % 4];
                long l1 = state.offset;
                long l2 = cipherKey;
                Throwable e;
                // On success the loop continues past this labeled block; break l2 jumps to the
                // unwrapping code after it with e set.
                l2: {
                    char charValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = l2;
                        os1[1] = l1;
                        os1[0] = l;
                        // Looks up the char transform method, resolving it reflectively when not cached
                        Object o1 = ReflectionCache.get(-302737985);
                        if (o1 == null) {
                            char c = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 50920);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int i5 = 16 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            long uptimeMillis1 = SystemClock.uptimeMillis();
                            int i6 = 514 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1);
                            byte b = (byte) 1;
                            byte b1 = (byte) (b - 1);
                            o1 = ReflectionCache.resolve(c, i5, i6, -1487885974, false,
                                    decodeName(b, b1, (byte) b1), new Class[]{long.class, long.class, long.class});
                        }
                        // A null receiver means the resolved method is static; it receives the
                        // XORed char, the offset past the pad and the key, and its boxed Character
                        // is unboxed.
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    cs1[i4] = charValue;
                    try {
                        // The same CipherState fills both parameters; nothing else in the loop
                        // changes state.index, so progress depends on this call.
                        Object[] os1 = {state, state};
                        // Looks up the method that advances the cipher state
                        Object o1 = ReflectionCache.get(32716578);
                        if (o1 == null) {
                            char c = (char) (15553 - View.MeasureSpec.getSize(0));
                            int i5 = (android.os.Process.myPid() >> 22) + 31;
                            float minVolume = AudioTrack.getMinVolume();
                            int i6 = 831 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            o1 = ReflectionCache.resolve(c, i5, i6, 1263995895, false,
                                    decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    int i5 = loopCounter + 23;
                    loopState = i5 % 128;
                    if (i5 % 2 == 0) {
                        int i6 = 3 / 2;
                    }
                    continue;
                }
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // rethrowing the cause surfaces the underlying error when there is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Drops the four pad chars: a 10-char buffer yields a 6-char string.
            os[0] = new String(cs1, 4, cs1.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initKey() {
        cipherKey = -2431985836873941992L;
    }

    // Builds a method name from the name table
    private static String decodeName(int i, short s, byte b) {
        // Output bytes form a running sum starting at i * 56 + 66, adding table bytes read from
        // offset s * 3 + 4.
        int i1 = s * 3 + 4;
        int i2 = i * 56 + 66;
        int i3 = b * 3;
        byte[] bs = nameTable;
        // The result holds 1 - 3b bytes, so b of 0 gives one byte and each step below 0 adds
        // three.
        byte[] bs1 = new byte[1 - i3];
        int i4 = 0 - i3;
        int i5;
        if (bs == null) {
            i5 = 0;
            i1++;
            i2 = i4 + i2;
        } else {
            i5 = 0;
        }
        while (true) {
            bs1[i5] = (byte) i2;
            if (i5 == i4) {
                // The two-argument String constructor sets each char's high byte to 0, so every
                // byte maps to exactly one char.
                return new String(bs1, 0);
            }
            byte b1 = bs[i1];
            i5++;
            i1++;
            i2 += b1;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the compiler treats the throw as
        // unchecked.
        throw (T) thrown;
    }
}
