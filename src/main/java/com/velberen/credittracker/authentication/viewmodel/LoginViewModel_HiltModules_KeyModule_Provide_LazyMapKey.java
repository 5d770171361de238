/*
 * Decodes a class-wide name string while the class initializes. The static block fixes the cursor
 * counters and the XOR key, then passes a key code and a char array to decodeChars and interns the
 * string it returns. decodeChars turns each input char into a long through a reflective method,
 * XORs the long with the key, and narrows it back to a char. The methods it calls are looked up by
 * numeric id on MediaBrowserCompat. The cursor fields are shared by the static block and
 * decodeChars, so each call moves them on.
 */
package com.velberen.credittracker.authentication.viewmodel;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Set only by initKey, which the static block calls before any decoding; decodeChars reads it
     * on every character.
     */
    private static long xorKey;

    /**
     * opCursor and opCursorNext take turns as input and output of a running sum kept modulo 128,
     * so each value stays in 0..127.
     */
    private static int opCursor;
    private static int opCursorNext;

    private static final byte[] encodedBytes;
    private static final int decodeSeed;
    public static String decodedName;

    private static int stepCounter;
    private static int stepNext;
    /**
     * Must run before decodeChars, because a zero key would change every decoded value.
     */
    static void initKey() {
        xorKey = 699755770046869992L;
    }

    static {
        encodedBytes = new byte[]{};
        decodeSeed = 27;
        opCursor = 0;
        opCursorNext = 1;
        stepCounter = 0;
        stepNext = 1;
        initKey();


        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // complexToFraction of a zero complex value is 0.0f, so the sign term is 0 and code is
        // 49957.
        int code = 49957 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1));
        char[] charsD = new char[]{};
        Object[] resultD = new Object[1];
        decodeChars(code, charsD, resultD);
        // interned so that equal strings built elsewhere share one instance.
        decodedName = ((String) resultD[0]).intern();
        // stepCounter is 0 here, so i4 is 5, which is odd, and the block returns normally.
        int i4 = stepCounter + 5;
        stepNext = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Decodes chars into result[0] in two passes, with helper.a as the shared index. Decoded
     * values are kept as longs until the second pass.
     */
    private static void decodeChars(int key, char[] chars, Object[] result) {
        try {
            int i = 2 % 2;
            // helper carries the key (ArtificialStackFrames) and the cursor (a) into every
            // reflective call, so both calls in a round see the same state.
            RemoteActionCompatParcelizer helper = new RemoteActionCompatParcelizer();
            helper.ArtificialStackFrames = key;
            long[] longs = new long[chars.length];
            helper.a = 0;
            int i3 = opCursorNext + 125;
            opCursor = i3 % 128;
            int i4 = i3 % 2;
            // Neither loop changes helper.a itself, so each loop ends only if the second
            // reflective call moves the index forward.
            try {
                while (true) {
                    if (helper.a >= chars.length) {
                        break;
                    }
                    int pos = helper.a;
                    char c = chars[helper.a];
                    Object[] args = new Object[3];
                    args[2] = helper;
                    args[1] = helper;
                    args[0] = Integer.valueOf(c);
                    // The Method is looked up by id first and is built from a descriptor only when
                    // that lookup returns null.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int i5 = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 38;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i5, 283 - TextUtils.indexOf("", "", 0, 0), (char) (-1 - ((byte) KeyEvent.getModifierMetaStateMask())), 871061962, false, "", new Class[]{Integer.TYPE, Object.class, Object.class});
                    }
                    // The first call receives (char code, helper, helper) and returns the raw long
                    // for this position.
                    long decoded = ((Long) ((Method) method).invoke(null, args)).longValue();
                    // The stored value is XORed with both the runtime key and a fixed mask.
                    // Changing either of them changes every output char.
                    longs[pos] = decoded ^ (LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.xorKey ^ 0x63ac783c8156cb00L);
                    Object[] args2 = new Object[2];
                    args2[1] = helper;
                    args2[0] = helper;
                    Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method2 == null) {
                        int blueOffset = 21 - Color.blue(0);
                        int keyCodeOffset = KeyEvent.keyCodeFromString("") + 660;
                        int jumpTapTimeout = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 23601);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        method2 = MediaBrowserCompat.CoroutineDebuggingKt(blueOffset, keyCodeOffset, (char) jumpTapTimeout, -930504990, false, decodeText(b, b2, (byte) (b2 - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method2).invoke(null, args2);
                }
                // Second pass: each long keeps only its low 16 bits when cast to char.
                char[] decodedChars = new char[longs.length];
                helper.a = 0;
                while (true) {
                    if (helper.a >= decodedChars.length) {
                        String s = new String(decodedChars);
                        int i6 = opCursor + 97;
                        opCursorNext = i6 % 128;
                        if (i6 % 2 == 0) {
                            int i7 = 77 / 0;
                            result[0] = s;
                            return;
                        }
                        // result[0] is set only after every position is filled; on an exception it
                        // stays unset.
                        result[0] = s;
                        return;
                    }
                    decodedChars[helper.a] = (char) longs[helper.a];
                    Object[] args3 = new Object[2];
                    args3[1] = helper;
                    args3[0] = helper;
                    Object method3 = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method3 == null) {
                        int doubleTapTimeout = 21 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 661;
                        int opacity = (char) (Drawable.resolveOpacity(0, 0) + 23601);
                        byte b3 = (byte) 0;
                        byte b4 = (byte) b3;
                        method3 = MediaBrowserCompat.CoroutineDebuggingKt(doubleTapTimeout, bitsPerPixel, (char) opacity, -930504990, false, decodeText(b3, b4, (byte) (b4 - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method3).invoke(null, args3);
                }
            } catch (Throwable e) {
                // Reflective failures surface their underlying cause
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a byte string of count*2+1 bytes. The first byte is 100 - start*2, and each later
     * byte adds the next delta from encodedBytes.
     */
    private static String decodeText(byte count, byte start, short offset) {
        int value = 100 - start * 2;
        int pos = offset + 4;
        byte[] source = encodedBytes;
        // With count 0, last is 0, so the loop writes one byte and returns before it reads source.
        int last = count * 2;
        byte[] result = new byte[last + 1];
        int i = -1;
        if (source == null) {
            value = pos + last;
        }
        while (true) {
            pos++;
            i++;
            result[i] = (byte) value;
            if (i == last) {
                // The hibyte constructor sets each char's high byte to 0, so each char equals its
                // byte value read as unsigned.
                return new String(result, 0);
            }
            value += source[pos];
        }
    }

    /**
     * Because of type erasure the cast does nothing, so checked throwables pass through without
     * being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
