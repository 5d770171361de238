/*
 * Wraps an inflated FrameLayout as a view binding whose root and frameLayout field are the same
 * view. bind checks the view and builds the binding; for a null view it instead sends fixed
 * arguments to decodeString, which builds the NullPointerException message. decodeString reaches
 * its helper routines through MethodCache, falling back to MethodCache.resolve with a name from
 * decodeMethodName when a lookup returns null, and its calls share the DecodeState and
 * StringBuilder it creates. bind, getRoot and rootLayout advance callState and callStep,
 * decodeString advances decodeState and decodeStep, and each counter is reduced modulo 128.
 */
package com.velberen.android.identity.universal.hybrid.webview.databinding;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.MethodCache;

public final class IsdkUniversalIdentityHybridParentFragmentBinding implements ViewBinding {
    /**
     * Short-width entries that decodeString reads in place of encodedBytes whenever encodedBytes
     * is null.
     */
    private static short[] encodedShorts;
    /**
     * Running-sum source for decodeMethodName; its bytes are read only when the requested length s
     * is above zero.
     */
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed;
    private static int decodeState;
    private static int decodeStep;
    private static int callState;
    private static int callStep;
    /**
     * Each of these keys is XORed with the 64-bit mask before use, so only its low bits survive
     * the int, byte or short casts.
     */
    private static int tableKey;
    /**
     * Passed with lengthSeed to the first two-int call and added into the character count.
     */
    private static int lengthKey;
    /**
     * Passed with charSeed to the four-argument call that yields the first character.
     */
    private static int charKey;
    /**
     * Byte-width table; when it is non-null it takes priority over encodedShorts for both the
     * count and the characters.
     */
    private static byte[] encodedBytes;
    /**
     * Same instance as frameLayout, because bind passes the view twice; getRoot returns it through
     * rootLayout.
     */
    private final FrameLayout rootView;
    public final FrameLayout frameLayout;

    static {
        methodNameSeed = 152;
        decodeState = 0;
        decodeStep = 1;
        callState = 0;
        callStep = 1;
        tableKey = -814891450;
        lengthKey = 200541885;
        charKey = -1788126686;
        encodedBytes = new byte[]{};
    }

    private IsdkUniversalIdentityHybridParentFragmentBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.frameLayout = frameLayout2;
    }

    public static IsdkUniversalIdentityHybridParentFragmentBinding bind(View view) {
        int i = 2 % 2;
        int i1 = callState + 71;
        callStep = i1 % 128;
        int i2 = i1 % 2;
        if (view != null) {
            // A non-null view is cast to FrameLayout, so any other View type fails here with
            // ClassCastException.
            FrameLayout layout = (FrameLayout) view;
            IsdkUniversalIdentityHybridParentFragmentBinding binding = new IsdkUniversalIdentityHybridParentFragmentBinding(layout,
                    layout);
            // On the first bind, callState 0 gives callStep 71, so i3 is 140 and callState becomes
            // 12; since 140 is even, the binding is returned.
            int i3 = callStep + 69;
            callState = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return binding;
        }
        // A missing view is reported with a decoded message.
        byte b = (byte) (-16777107 - Color.rgb(0, 0, 0));
        // Each of the five decode arguments is a fixed constant shifted by the result of a
        // platform call, and the decoded text comes back through the one-element array.
        int i3 = View.resolveSize(0, 0) + 996558719;
        short s = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
        int i4 = 1633723277 + (ViewConfiguration.getLongPressTimeout() >> 16);
        int i5 = -115 - MotionEvent.axisFromString("");
        Object[] result = new Object[1];
        decodeString(b, i3, s, i4, i5, result);
        // intern returns the pooled instance of the decoded text, which becomes the exception
        // message.
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int i1 = callStep + 33;
        callState = i1 % 128;
        int i2 = i1 % 2;
        // getRoot and rootLayout both advance callState and callStep, so the branch each parity
        // check takes depends on how many counter updates came before.
        FrameLayout layout = rootLayout();
        int i3 = callState + 125;
        callStep = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    private FrameLayout rootLayout() {
        int i = 2 % 2;
        int i1 = callStep + 41;
        int i2 = i1 % 128;
        callState = i2;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        FrameLayout layout = rootView;
        i2 += 123;
        callStep = i2 % 128;
        int i3 = i2 % 2;
        return layout;
    }

    // Decodes an encoded string and stores it in out[0].
    private static void decodeString(byte xorKey, int tableOffset, short addend, int charSeed, int lengthSeed, Object[] out) {
        // Any failure in a method call breaks out of block l1, where its cause is unwrapped and
        // rethrown; the outer catch passes every throwable through rethrow, so none needs to be
        // declared.
        try {
            int i3 = 2 % 2;
            // state carries the read index and the current and previous characters between this
            // method and the character routine, while builder collects the output.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int i4 = lengthKey;
            Throwable e;
            l1: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = i4;
                    args[0] = lengthSeed;
                    // Looked up under the same id and (int, int) signature as the tableIndex call
                    // below; here it maps lengthSeed and lengthKey to count.
                    Object target = MethodCache.lookup(-1843677316);
                    // A null lookup falls back to MethodCache.resolve, which is given numbers
                    // derived from platform calls, a one-character name from decodeMethodName and
                    // the parameter types.
                    if (target == null) {
                        int i5 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41;
                        int i6 = KeyEvent.normalizeMetaState(0) + 1218;
                        char c = (char) (android.os.Process.myTid() >> 22);
                        byte b1 = (byte) 3;
                        byte b2 = (byte) (b1 - 3);
                        target = MethodCache.resolve(i5, i6, c, 1993533228, false,
                                decodeMethodName(b1, b2, (byte) b2), new Class[]{int.class, int.class});
                    }
                    // The boxed result is unboxed to int; a failing call or a null result throws
                    // inside the try block and is routed through l1.
                    count = (Integer) ((Method) target).invoke(null, args);
                } catch (Throwable thrown) {
                    e = thrown;
                    break l1;
                }
                int i5;
                // A count of -1 sets i5 to 1, which selects the table-driven recount below and
                // later adds one to the starting index.
                if (count == -1) {
                    i5 = 1;
                } else {
                    i5 = 0;
                }
                if (i5 != 0) {
                    // When encodedBytes exists, each of its bytes is passed through the one-int
                    // routine into a fresh array, and the field itself is left unchanged.
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int i6 = 0; i6 < length; i6++) {
                            byte b1 = table[i6];
                            byte byteValue;
                            try {
                                Object[] args = {(int) b1};
                                Object target = MethodCache.lookup(821933093);
                                if (target == null) {
                                    int i7 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 34;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int i8 = 1982
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                    char c = (char) (8567 - (android.os.Process.myTid() >> 22));
                                    byte b2 = (byte) 2;
                                    byte b3 = (byte) (b2 - 2);
                                    target = MethodCache.resolve(i7, i8, c, -734731147, false,
                                            decodeMethodName(b2, b3, (byte) b3), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) target).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break l1;
                            }
                            decoded[i6] = byteValue;
                        }
                        table = decoded;
                    }
                    // With a byte table, count comes from the entry at tableIndex; without one, it
                    // comes from encodedShorts at tableOffset plus the masked tableKey.
                    if (table != null) {
                        byte[] source = encodedBytes;
                        int keyValue = tableKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyValue;
                            args[0] = tableOffset;
                            Object target = MethodCache.lookup(-1843677316);
                            if (target == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int i6 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 41;
                                int i7 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1218;
                                char c = (char) View.combineMeasuredStates(0, 0);
                                byte b1 = (byte) 3;
                                byte b2 = (byte) (b1 - 3);
                                target = MethodCache.resolve(i6, i7, c, 1993533228, false,
                                        decodeMethodName(b1, b2, (byte) b2), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) target).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break l1;
                        }
                        // Both operands are masked and narrowed, and the sum is cast to a byte, so
                        // count lies in -128..127.
                        count = (byte) ((byte) (int) (source[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                        int i6 = decodeStep + 103;
                        decodeState = i6 % 128;
                        if (i6 % 2 != 0) {
                            int i7 = 5 % 4;
                        }
                    } else {
                        // On this path count is narrowed to a short, so it lies in -32768..32767.
                        count = (short) ((short) (int) (encodedShorts[tableOffset
                                + (int) (tableKey ^ 0x386a4e3d0bf406c7L)]
                                ^ 0x386a4e3d0bf406c7L) + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A count of zero or less skips decoding, so the method returns an empty string.
                if (count > 0) {
                    int i6 = decodeStep + 93;
                    decodeState = i6 % 128;
                    int i7;
                    int i8;
                    if (i6 % 2 != 0) {
                        // The parity of decodeStep + 93 chooses between two start-index formulas,
                        // and both add one more when i5 was set.
                        i7 = (tableOffset - count << 5)
                                - (int) (tableKey ^ 0x386a4e3d0bf406c7L);
                        if (i5 == 0) {
                            i8 = 0;
                        } else {
                            i8 = 1;
                        }
                    } else {
                        i7 = tableOffset + count - 2
                                + (int) (tableKey ^ 0x386a4e3d0bf406c7L);
                        if (i5 == 0) {
                            i8 = 0;
                        } else {
                            i8 = 1;
                        }
                    }
                    // index is where the loop starts reading, and it moves down one entry for each
                    // character.
                    state.index = i7 + i8;
                    int i9 = charKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = i9;
                        args[1] = charSeed;
                        args[0] = state;
                        // The four-argument routine receives state, charSeed, charKey and builder;
                        // its result is treated as a StringBuilder, and state.current is appended
                        // to it as the first character.
                        Object target = MethodCache.lookup(1530849184);
                        if (target == null) {
                            int i10 = 21 - Color.argb(0, 0, 0, 0);
                            int i11 = 2043 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            char c = (char) (12290 - Gravity.getAbsoluteGravity(0, 0));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            target = MethodCache.resolve(i10, i11, c, -1074284560, false,
                                    decodeMethodName(b1, b2, (byte) b2),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) target).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break l1;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous seeds the loop, because every later character is an offset from it.
                    state.previous = state.current;
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int i10 = decodeState + 95;
                        decodeStep = i10 % 128;
                        int i11 = i10 % 2;
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int i12 = 0; i12 < length; i12++) {
                            decoded[i12] = (byte) (int) (table[i12] ^ 0x386a4e3d0bf406c7L);
                        }
                        table = decoded;
                    }
                    // i10 is 1 when encodedBytes is non-null, so the loop reads bytes; otherwise
                    // it reads encodedShorts.
                    int i10 = table != null ? 1 : 0;
                    // position starts at 1 because the first character is already appended, so
                    // count characters are produced in total.
                    state.position = 1;
                    // Each character is derived from the previous one.
                    while (state.position < count) {
                        if (i10 != 0) {
                            // Each entry is read at a descending index, masked, shifted by addend
                            // and XORed with xorKey, then added to previous with char wraparound;
                            // for example, previous 'A' (65) and a term of 2 give 'C' (67).
                            byte b1 = (byte) (int) (encodedBytes[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((byte) (b1 + addend) ^ xorKey));
                        } else {
                            short s1 = (short) (int) (encodedShorts[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (s1 + addend) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present and the caught throwable otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // rethrow never returns; its RuntimeException return type only lets this line be
            // written as a throw.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the bytes of methodNameBytes.
    private static String decodeMethodName(int i, int i1, short s) {
        // The output has s * 2 + 1 bytes. Every caller here passes s = 0, so the result is a
        // single character built from 111 - i, and the array is never read.
        int i2 = s * 2;
        int i3 = 111 - i;
        byte[] bs = methodNameBytes;
        // i4 is the index just before the first array byte that is read, so with i1 of 0, reading
        // starts at index 4.
        int i4 = 3 - i1 * 3;
        byte[] bs1 = new byte[i2 + 1];
        int i5;
        if (bs == null) {
            i3 += i4;
            i5 = 0;
        } else {
            i5 = 0;
        }
        // Each further byte is the running sum of the previous output byte and the next array
        // byte, truncated to a byte.
        while (true) {
            bs1[i5] = (byte) i3;
            if (i5 == i2) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // 0..255 of its unsigned value.
                return new String(bs1, 0);
            }
            i4++;
            i5++;
            i3 = bs[i4] + i3;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the throwable passes out unchanged while the
        // compiler sees no checked exception to declare.
        throw (T) thrown;
    }
}
