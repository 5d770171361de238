/*
 * Binds a layout's root LinearLayout and three TextViews into one object, and builds the error
 * text used when a required view is absent. bind looks up each TextView by id under the given
 * root, stops at the first one missing, and otherwise passes the root (twice) and the three views
 * to the private constructor. On failure it feeds five computed values to decodeText, which builds
 * a string one character at a time from static tables, using methods obtained from ReflectionCache
 * and invoked reflectively; that string prefixes the missing resource name in a
 * NullPointerException. getRoot, getRootLayout and bind all advance the static counters indexA and
 * indexB, which are shared by every instance and every thread, and decodeText advances stateIndex
 * and stateCount the same way.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.ReflectionCache;

/**
 * Instances come only from bind, since the constructor is private, so every field below is filled
 * from views that bind has already found.
 */
public final class SimulatorMiniResultsBinding implements ViewBinding {

    /**
     * Found by the id access201; never null in a built binding, because bind throws before
     * construction when the lookup fails.
     */
    public final TextView secondText;
    /**
     * Found by the id access001, the first lookup in bind.
     */
    public final TextView firstText;

    /**
     * Set from the same root view as rootLayout, so both fields refer to one object.
     */
    private LinearLayout contentLayout;

    /**
     * Found by the id getEmojiTextViewHelper, the last lookup in bind.
     */
    public final TextView thirdText;

    /**
     * Returned by getRoot through getRootLayout.
     */
    private final LinearLayout rootLayout;

    /**
     * Read by decodeName, starting at index (i2 * 2) + 4 and moving forward one entry per extra
     * output byte.
     */
    private static final byte[] keyBytes = {};
    private static final int keySeed = 0xc7;
    /**
     * Read by decodeText only when encodedBytes is null, indexed by a position that counts
     * downward.
     */
    private static short[] keyShorts;
    /**
     * stateIndex and stateCount are counters kept in 0..127 by % 128; decodeText tests their
     * parity to pick branches.
     */
    private static int stateIndex = 0;
    private static int stateCount = 1;
    /**
     * indexA and indexB are kept in 0..127 the same way, advanced by getRoot, getRootLayout and
     * bind.
     */
    private static int indexA = 0;
    private static int indexB = 1;
    /**
     * These three keys are passed to the reflective calls in decodeText or XORed with a long
     * constant; casting the result to int keeps only its low 32 bits.
     */
    private static int stubKey = -1710673000;
    private static int proxyKey = 200541904;
    private static int parcelKey = -663309620;
    /**
     * When non-null, decodeText copies this table through a reflective method or an XOR, and its
     * characters come from it rather than keyShorts.
     */
    private static byte[] encodedBytes =
            {};

    // region Getter Methods

    @Override
    public final View getRoot() {
        assert 2 % 2 >= 0;
        {
            // The parity of indexB + 43 picks the branch; both branches store the sum mod 128 in
            // indexA first.
            int i = indexB;
            indexA = (i + 43) % 128;
            if ((i + 43) % 2 != 0) {
                getRootLayout();
                ((Object) null).hashCode();
                throw null;
            }
            // Example from the initial state indexB = 1: indexA becomes 44 (even), getRootLayout
            // sets indexB to 103 and indexA to 72, then the next line sets indexB to (72 + 29) %
            // 128 = 101.
            LinearLayout rl = getRootLayout();
            // This overwrites the indexB value that getRootLayout just stored.
            indexB = (indexA + 29) % 128;
            return rl;
        }
    }
    // endregion

    // region Class Constructors

    private SimulatorMiniResultsBinding(LinearLayout rootView,
                                        TextView firstText,
                                        TextView secondText,
                                        LinearLayout contentLayout,
                                        TextView thirdText) {
        // No null checks happen here; bind reaches the constructor only after all three lookups
        // returned views.
        this.rootLayout = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.contentLayout = contentLayout;
        this.thirdText = thirdText;
    }
    // endregion

    private LinearLayout getRootLayout() {
        assert 2 % 2 == 0;
        // The unreduced sum is kept in next so its parity can be tested, while its value mod 128
        // goes to indexB.
        int next = indexA + 59;
        int nextB = next % 128;
        indexB = nextB;
        if (next % 2 == 0) {
            throw null;
        }
        LinearLayout layout = rootLayout;
        // indexA advances from the reduced value nextB, not from the sum.
        indexA = (nextB + 97) % 128;
        return layout;
    }


    public static SimulatorMiniResultsBinding bind(View rootView) {
        assert 2 % 2 >= 0;
        // id always holds the most recent id looked up, so after a failed lookup it names exactly
        // the view that was missing.
        int id = R.id.access001;
        // ViewBindings.findChildViewById searches rootView's descendants and returns null when no
        // view has the id.
        TextView firstText = ViewBindings.findChildViewById(rootView, R.id.access001);
        if (firstText != null) {
            int next = indexB + 115;
            indexA = next % 128;
            id = R.id.access201;
            TextView secondText = ViewBindings.findChildViewById(rootView, R.id.access201);
            if (next % 2 != 0) {
                int unused = 16 / 0;
            }
            if (secondText != null) {
                indexA = (indexB + 87) % 128;
                // The root itself serves as the content layout; a root that is not a LinearLayout
                // makes this cast throw ClassCastException.
                LinearLayout contentLayout = (LinearLayout) rootView;
                id = R.id.getEmojiTextViewHelper;
                TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.getEmojiTextViewHelper);
                if (thirdText != null) {
                    // The same rootView object is passed as both the root and the content layout.
                    SimulatorMiniResultsBinding result = new SimulatorMiniResultsBinding((LinearLayout) rootView,
                            firstText, secondText, contentLayout, thirdText);
                    indexA = (indexB + 9) % 128;
                    return result;
                }
            }
        }

        // Reached when any of the three lookups returns null; getResourceName throws
        // Resources.NotFoundException if the id is not a known resource.
        String resourceName = rootView.getResources().getResourceName(id);
        // Each of these five values joins a constant with a platform call and becomes one argument
        // to decodeText.
        byte b = (byte) (98 - TextUtils.indexOf("", "", 0, 0));
        int i = 1845676704 - TextUtils.indexOf("", '0', 0);
        short s = (short) (-1 - MotionEvent.axisFromString(""));
        int j = 746409074 - AndroidCharacter.getMirror('0');
        int k = 8 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] objArr = new Object[1];
        decodeText(b, i, s, j, k, objArr);
        // The built prefix is interned and then joined directly to the resource name, with no
        // separator added here.
        String str = ((String) objArr[0]).intern();
        throw new NullPointerException(str.concat(resourceName));
    }


    // Decodes an obfuscated string and stores it in objArr[0].
    private static void decodeText(byte b, int i, short s, int j, int k, Object[] objArr) {
        try {
            assert 2 % 2 == 0;
            // DecodeState carries position, count, currentChar and secondChar between the
            // reflective helper call and the character loop below.
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int proxy = proxyKey;
            Throwable failure;
            // Every reflective failure stores its Throwable in failure and breaks out of this
            // block, skipping the result assignment and reaching the unwrapping code after it.
            invocation:
            {
                int intValue;
                try {
                    // When lookup returns null for this key, resolve is called with computed
                    // numbers, a name from decodeName and the parameter types (int, int).
                    Method method = (Method) ReflectionCache.lookup(-1843677316);
                    if (method == null) {
                        method = (Method) ReflectionCache.resolve(
                                41 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                1217 + (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1)),
                                (char) (1 + MotionEvent.axisFromString("")),
                                1993533228, false,
                                decodeName((byte) (keySeed & 0xb), (byte) ((keySeed & 0xb) - 3), (byte) ((keySeed & 0xb) - 3)),
                                new Class[]{Integer.TYPE, Integer.TYPE});
                    }
                    // Invoked as a static method with a null receiver, passing k and proxyKey; the
                    // returned int is the character count unless it is -1.
                    intValue = ((Integer) method.invoke(null, k, proxy)).intValue();
                } catch (Throwable th) {
                    failure = th;
                    break invocation;
                }
                boolean remapped;
                // A result of -1 selects the remapped path, which replaces intValue with a value
                // read from a table.
                if (intValue == -1) {
                    remapped = true;
                } else {
                    remapped = false;
                }
                if (remapped) {
                    int step = stateCount + 65;
                    stateIndex = step % 128;
                    // Each byte is passed through a second reflected method into a new array; only
                    // the local reference is replaced, so the static encodedBytes keeps its
                    // contents.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        step = stateIndex + 45;
                        stateCount = step % 128;
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        int i2 = 0;
                        while (i2 < length) {
                            int i5 = stateCount + 3;
                            stateIndex = i5 % 128;
                            if (i5 % 2 != 0) {
                                byte value;
                                try {
                                    Method method3 = (Method) ReflectionCache.lookup(821933093);
                                    if (method3 == null) {
                                        method3 = (Method) ReflectionCache.resolve(
                                                35 - (SystemClock.uptimeMillis() > 0 ? 1 : (SystemClock.uptimeMillis() == 0 ? 0 : -1)),
                                                1983 - View.getDefaultSize(0, 0),
                                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 8567),
                                                -734731147, false,
                                                decodeName((byte) (keySeed & 0xa), (byte) ((keySeed & 0xa) - 2), (byte) ((keySeed & 0xa) - 2)),
                                                new Class[]{Integer.TYPE});
                                    }
                                    value = ((Byte) method3.invoke(null, Integer.valueOf(bytes[i2]))).byteValue();
                                } catch (Throwable th) {
                                    failure = th;
                                    break invocation;
                                }
                                decoded[i2] = value;
                                continue;
                            }
                            byte value;
                            try {
                                Method method2 = (Method) ReflectionCache.lookup(821933093);
                                if (method2 == null) {
                                    method2 = (Method) ReflectionCache.resolve(
                                            34 + View.combineMeasuredStates(0, 0),
                                            1982 - MotionEvent.axisFromString(""),
                                            (char) (8568 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))),
                                            -734731147, false,
                                            decodeName((byte) (keySeed & 0xa), (byte) ((keySeed & 0xa) - 2), (byte) ((keySeed & 0xa) - 2)),
                                            new Class[]{Integer.TYPE});
                                }
                                value = ((Byte) method2.invoke(null, Integer.valueOf(bytes[i2]))).byteValue();
                            } catch (Throwable th) {
                                failure = th;
                                break invocation;
                            }
                            decoded[i2] = value;
                            i2++;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        // bArr reads the static encodedBytes, not the remapped copy held in bytes.
                        byte[] bArr = encodedBytes;
                        int stub = stubKey;
                        int intValue2;
                        try {
                            Method method4 = (Method) ReflectionCache.lookup(-1843677316);
                            if (method4 == null) {
                                method4 = (Method) ReflectionCache.resolve(
                                        (android.os.Process.myTid() >> 22) + 41,
                                        1218 - ExpandableListView.getPackedPositionType(0L),
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        1993533228, false,
                                        decodeName((byte) (keySeed & 0xb), (byte) ((keySeed & 0xb) - 3), (byte) ((keySeed & 0xb) - 3)),
                                        new Class[]{Integer.TYPE, Integer.TYPE});
                            }
                            // The same method as the first call, now given i and stubKey; its
                            // result is used as an index into bArr.
                            intValue2 = ((Integer) method4.invoke(null, i, stub)).intValue();
                        } catch (Throwable th) {
                            failure = th;
                            break invocation;
                        }
                        // The (int) cast keeps the low 32 bits of each XOR with the long constant,
                        // and the (byte) casts keep only the low 8 bits.
                        intValue = (byte) ((byte) (int) (bArr[intValue2] ^ 0x386a4e3d0bf406c7L)
                                + (int) (proxyKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        intValue = (short) ((short) (int) (keyShorts[i + (int) (stubKey ^ 0x386a4e3d0bf406c7L)]
                                ^ 0x386a4e3d0bf406c7L) + (int) (proxyKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // When the count is zero or negative no characters are produced and objArr[0]
                // receives an empty string.
                if (intValue > 0) {
                    // The starting read position comes from i, the count and stubKey; on the
                    // remapped path extra adds 1 when stateCount + 81 is even.
                    int i14 = i + intValue - 2 + (int) (stubKey ^ 0x386a4e3d0bf406c7L);
                    int extra;
                    if (remapped) {
                        int i15 = stateCount + 81;
                        stateIndex = i15 % 128;
                        if (i15 % 2 == 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
                    state.position = i14 + extra;
                    int parcel = parcelKey;
                    Object appended;
                    try {
                        Method method5 = (Method) ReflectionCache.lookup(1530849184);
                        if (method5 == null) {
                            method5 = (Method) ReflectionCache.resolve(
                                    21 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    2043 - View.MeasureSpec.getMode(0),
                                    (char) (Color.argb(0, 0, 0, 0) + 12290),
                                    -1074284560, false,
                                    decodeName((byte) 0, (byte) 0, (byte) 0),
                                    new Class[]{Object.class, Integer.TYPE, Integer.TYPE, Object.class});
                        }
                        // The fifth reflected method takes the state, j, parcelKey and sb, and is
                        // expected to set state.currentChar before the next line reads it.
                        appended = method5.invoke(null, state, j, parcel, sb);
                    } catch (Throwable th) {
                        failure = th;
                        break invocation;
                    }
                    ((StringBuilder) appended).append(state.currentChar);
                    // secondChar holds the previous character, because each later character is
                    // computed as an offset from it.
                    state.secondChar = state.currentChar;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int i16 = stateCount + 77;
                        stateIndex = i16 % 128;
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        int i17;
                        if (i16 % 2 != 0) {
                            i17 = 1;
                        } else {
                            i17 = 0;
                        }
                        for (; i17 < length; i17++) {
                            // When i16 is odd the copy starts at index 1, leaving decoded[0] as
                            // zero.
                            decoded[i17] = (byte) (int) (bytes[i17] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = decoded;
                    }
                    boolean useBytes;
                    // useBytes is true exactly when encodedBytes is non-null, and the loop then
                    // reads encodedBytes directly.
                    if (bytes != null) {
                        int i18 = stateIndex + 117;
                        stateCount = i18 % 128;
                        if (i18 % 2 == 0) {
                            int unused = 3 / 5;
                        }
                        useBytes = true;
                    } else {
                        useBytes = false;
                    }
                    // Counting starts at 1 because the first character was already appended above.
                    state.count = 1;
                    while (state.count < intValue) {
                        int i19 = stateCount + 65;
                        stateIndex = i19 % 128;
                        if (i19 % 2 != 0) {
                            throw null;
                        }
                        if (useBytes) {
                            // position is read and then decremented, so characters come from
                            // descending table indices.
                            byte value = (byte) (int) (encodedBytes[state.position--] ^ 0x386a4e3d0bf406c7L);
                            // Example: with previous character 'A' (65), value + s = 3 and b = 1,
                            // the offset is 3 ^ 1 = 2, giving 'C'.
                            state.currentChar = (char) (state.secondChar + ((byte) (value + s) ^ b));
                        } else {
                            short value = (short) (int) (keyShorts[state.position--] ^ 0x386a4e3d0bf406c7L);
                            state.currentChar = (char) (state.secondChar + ((short) (value + s) ^ b));
                        }
                        sb.append(state.currentChar);
                        state.secondChar = state.currentChar;
                        state.count++;
                    }
                }
                objArr[0] = sb.toString();
                return;
            }
            // Method.invoke wraps a target's exception in InvocationTargetException, so getCause
            // hands the caller the underlying exception when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th4) {
            // Every Throwable, checked or not, leaves through rethrowUnchecked, so this method
            // declares no checked exceptions.
            throw rethrowUnchecked(th4);
        }
    }

    // Builds a method name from keyBytes for the reflective lookups.
    private static String decodeName(int i, int i2, short s) {
        // The output length is 1 - 4 * s; for example s = 0 gives a one-byte array, returned after
        // its first write before keyBytes is indexed.
        int i3 = 1 - (s * 4);
        int i4 = (i2 * 2) + 4;
        byte[] bArr = new byte[i3];
        int i5 = 0;
        // The first output byte is 111 - i; each later byte subtracts the next keyBytes entry from
        // the previous one.
        int i6 = 111 - i;
        if (keyBytes == null) {
            i6 = i3 + (-i4);
            i4++;
        }
        while (true) {
            int i7 = i5 + 1;
            bArr[i5] = (byte) i6;
            if (i7 == i3) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // with value byte & 0xff.
                return new String(bArr, 0);
            }
            i6 += (-keyBytes[i4]);
            i4++;
            i5 = i7;
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable can be rethrown without
     * a throws clause; the declared return type lets callers write throw rethrowUnchecked(...),
     * though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
