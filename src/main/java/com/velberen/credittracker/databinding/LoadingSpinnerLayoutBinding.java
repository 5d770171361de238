/*
 * Binds an inflated spinner layout to typed fields. The public inflate inflates the layout without
 * a parent and passes its root to bind, which looks up an image view, a StandardProgressBar and a
 * TextView by id and hands them to the private constructor, with the root RelativeLayout supplied
 * twice. If a child is missing, bind throws a NullPointerException whose message is a string built
 * by decodeString followed by that id's resource name. getRoot and getRootLayout reach the stored
 * root through invoke and extractRootLayout. Many methods also update static counters that every
 * instance and thread shares, with no synchronization.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardProgressBar;
import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.MethodCache;

/**
 * Implements ViewBinding so that hosts get the layout root through getRoot; the constructor is
 * private, so instances come only from bind, reached through the static inflate.
 */
public final class LoadingSpinnerLayoutBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        int i = 2 % 2;
        // Adds a constant to one shared counter and stores the remainder mod 128 in the other,
        // keeping both in 0..127.
        int i2 = stateA + 25;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            RelativeLayout relativeLayout = (RelativeLayout) invoke(new Object[]{this}, 1662934728, -1662934728,
                    System.identityHashCode(this));
            throw null;
        }
        // Delegates to invoke, which casts objArr[0] back to this binding and returns its private
        // rootLayout.
        return (RelativeLayout) invoke(new Object[]{this}, 1662934728, -1662934728,
                System.identityHashCode(this));
    }

    /**
     * Because the layout is inflated with a null parent and attachToRoot false, the caller must
     * add getRoot() to its own view hierarchy.
     */
    public static LoadingSpinnerLayoutBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = stateB + 55;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        LoadingSpinnerLayoutBinding inflate = inflateInternal(layoutInflater);
        int i4 = stateA + 51;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return inflate;
    }

    private static LoadingSpinnerLayoutBinding inflateInternal(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = stateB + 87;
        stateA = i2 % 128;
        // Both arms of the conditional name the same layout resource, so the counter's parity
        // never changes what is inflated.
        LoadingSpinnerLayoutBinding binding = bind(layoutInflater.inflate(i2 % 2 != 0
                ? R.layout.removeMenuProvider : R.layout.removeMenuProvider, null, false));
        int i3 = stateA + 1;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Looks up the children in a fixed order: image, progress bar, text. missingId is assigned
     * before each lookup, so when a lookup returns null the labelled break leaves it naming the id
     * that failed.
     */
    private static LoadingSpinnerLayoutBinding bind(View view) {
        int i = 2 % 2;
        int i2 = stateA + 61;
        stateB = i2 % 128;
        int missingId;
        missing: {
            AppCompatImageView appCompatImageView;
            if (i2 % 2 == 0) {
                missingId = R.id.supportRequestWindowFeature;
                appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.supportRequestWindowFeature);
                int i3 = 64 / 0;
                if (appCompatImageView == null) {
                    break missing;
                }
            } else {
                missingId = R.id.supportRequestWindowFeature;
                // ViewBindings.findChildViewById searches below the given root and returns null
                // when no view has the id; the cast then yields null rather than failing.
                appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.supportRequestWindowFeature);
                if (appCompatImageView == null) {
                    break missing;
                }
            }
            // Reached only after the image view was found; a null progress bar falls through both
            // labelled blocks to the error path with missingId naming this id.
            missingId = R.id.TwilightManagerTwilightState;
            StandardProgressBar standardProgressBar = (StandardProgressBar) ViewBindings.findChildViewById(view, R.id.TwilightManagerTwilightState);
            if (standardProgressBar != null) {
                int i4 = stateA + 45;
                stateB = i4 % 128;
                textMissing: {
                    RelativeLayout relativeLayout;
                    TextView textView;
                    if (i4 % 2 == 0) {
                        relativeLayout = (RelativeLayout) view;
                        missingId = R.id.DrawableWrapperCompat;
                        textView = (TextView) ViewBindings.findChildViewById(view, R.id.DrawableWrapperCompat);
                        int i5 = 29 / 0;
                        if (textView == null) {
                            break textMissing;
                        }
                    } else {
                        // The inflated root is cast to RelativeLayout, so a layout whose root is
                        // another type fails here with a ClassCastException instead of the
                        // NullPointerException below.
                        relativeLayout = (RelativeLayout) view;
                        missingId = R.id.DrawableWrapperCompat;
                        textView = (TextView) ViewBindings.findChildViewById(view, R.id.DrawableWrapperCompat);
                        if (textView == null) {
                            break textMissing;
                        }
                    }
                    // The same RelativeLayout fills both the rootLayout and containerLayout slots.
                    return new LoadingSpinnerLayoutBinding(relativeLayout, appCompatImageView, standardProgressBar, relativeLayout, textView);
                }
            }
        }
        // Resolves the missing id to its full resource name so that the message identifies which
        // view was absent.
        String resourceName = view.getResources().getResourceName(missingId);
        // The decodeString arguments come from platform calls with fixed results for these inputs;
        // for example, Color.argb(0, 0, 0, 0) is 0, so b is 100, and View.combineMeasuredStates(0,
        // 0) ORs two zeros, so i3 is 2110658269.
        byte b = (byte) (100 - Color.argb(0, 0, 0, 0));
        int i3 = 2110658269 - View.combineMeasuredStates(0, 0);
        short s = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i4 = -1594815949 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int i5 = -48 - TextUtils.indexOf("", "", 0, 0);
        Object[] result = new Object[1];
        decodeString(b, i3, s, i4, i5, result);
        // decodeString leaves its string in result[0]; it is interned, then the resource name is
        // appended to form the exception message.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    /**
     * Stores the views exactly as bind passes them; relativeLayout and relativeLayout2 are the
     * same object.
     */
    private LoadingSpinnerLayoutBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, StandardProgressBar standardProgressBar, RelativeLayout relativeLayout2, TextView textView) {
        this.rootLayout = relativeLayout;
        this.imageView = appCompatImageView;
        this.progressBar = standardProgressBar;
        this.containerLayout = relativeLayout2;
        this.textView = textView;
    }

    /**
     * Private, so callers reach it only through getRoot or getRootLayout, both of which go through
     * invoke.
     */
    private final RelativeLayout rootLayout;
    public final AppCompatImageView imageView;
    public final StandardProgressBar progressBar;
    public final RelativeLayout containerLayout;
    public final TextView textView;

    /**
     * Expects objArr[0] to be a LoadingSpinnerLayoutBinding; any other element type raises a
     * ClassCastException before a field is read.
     */
    private static Object extractRootLayout(Object[] objArr) {
        LoadingSpinnerLayoutBinding loadingSpinnerLayoutBinding = (LoadingSpinnerLayoutBinding) objArr[0];
        int i = 2 % 2;
        int i2 = stateB;
        int i3 = i2 + 5;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        RelativeLayout relativeLayout = loadingSpinnerLayoutBinding.rootLayout;
        if (i4 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i2 += 41;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i5 = 69 / 0;
        }
        return relativeLayout;
    }

    private static final byte[] emptyBytes = {};
    private static final int seed = 204;
    /**
     * Counters updated only inside decodeString, using the same add-then-mod-128 pattern as stateA
     * and stateB, so they stay within 0..127.
     */
    private static int flagA = 0;
    private static int flagB = 1;

    /**
     * Counters shared by getRoot, inflate, inflateInternal, bind and extractRootLayout; each
     * update stores (other + constant) % 128, keeping both values in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Mutable static keys read by decodeString and passed as extra arguments to the methods it
     * resolves through MethodCache.
     */
    private static int keyA = -1983516700;
    private static int keyB = 200541832;
    private static int keyC = 1425731804;
    private static short[] shortTable;
    private static byte[] encodedBytes = {};

    /**
     * Throws any Throwable, checked or not, from a method that declares none: the cast to T is
     * erased at runtime, and the RuntimeException return type lets callers write throw rethrow(x)
     * so the compiler treats the path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Always dispatches to extractRootLayout, whatever the three int arguments are.
     */
    public static Object invoke(Object[] objArr, int i, int i2, int i3) {
        return extractRootLayout(objArr);
    }

    public final RelativeLayout getRootLayout() {
        // Same route to the root as getRoot, but without touching the shared counters.
        return (RelativeLayout) invoke(new Object[]{this}, 1662934728, -1662934728,
                System.identityHashCode(this));
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(byte xorKey, int startIndex, short addend, int builderArg, int lengthArg, Object[] out) {
        // The outer try sends every Throwable, including checked ones from reflection, through
        // rethrow unchanged, so the method needs no throws clause.
        try {
            int i = 2 % 2;
            // state carries the read position, the current and previous characters, and the loop
            // count across the whole character loop.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = keyB;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthArg;
                    // Each helper is looked up in MethodCache by a numeric key; on a miss it is
                    // resolved from a name built by decodeName plus parameter types. The null
                    // receiver at invoke means the resolved method is static.
                    Object method = MethodCache.getCached(-1843677316);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int i2 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40;
                        int i3 = 1218 - TextUtils.getOffsetAfter("", 0);
                        char c = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 - 1);
                        method = MethodCache.resolve(i2, i3, c, 1993533228, false,
                                decodeName(b1, b2, (byte) (b2 + 4)), new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                int isNegative;
                // isNegative records whether the first helper returned -1; it later selects the
                // table path and shifts the starting index by one.
                if (length == -1) {
                    int i2 = flagB + 63;
                    flagA = i2 % 128;
                    int i3 = i2 % 2;
                    isNegative = 1;
                } else {
                    isNegative = 0;
                }
                // isNegative ^ 1 is 0 only when isNegative is 1, so this table-reading path runs
                // only when the length helper returned -1; otherwise that result is used as the
                // length directly.
                if ((isNegative ^ 1) != 1) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        // Builds a transformed copy of encodedBytes one byte at a time through a
                        // reflectively resolved helper; an empty table gives count 0, and the loop
                        // body never runs.
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        int i2 = flagB + 119;
                        flagA = i2 % 128;
                        if (i2 % 2 != 0) {
                            int i3 = 2 % 4;
                        }
                        int index = 0;
                        while (index < count) {
                            int i4 = flagB + 123;
                            flagA = i4 % 128;
                            if (i4 % 2 != 0) {
                                byte b1 = bytes[index];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) b1};
                                    Object method = MethodCache.getCached(821933093);
                                    if (method == null) {
                                        int i5 = TextUtils.indexOf("", '0', 0) + 35;
                                        int i6 = 1982 - (byte) KeyEvent.getModifierMetaStateMask();
                                        char c = (char) (8567 - TextUtils.getOffsetAfter("", 0));
                                        byte b2 = (byte) 0;
                                        byte b3 = (byte) (b2 - 1);
                                        method = MethodCache.resolve(i5, i6, c, -734731147, false,
                                                decodeName(b2, b3, (byte) (b3 + 3)), new Class[]{int.class});
                                    }
                                    decodedByte = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                decoded[index] = decodedByte;
                                index >>= 1;
                                continue;
                            }
                            byte b1 = bytes[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) b1};
                                Object method = MethodCache.getCached(821933093);
                                if (method == null) {
                                    int i5 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 34;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int i6 = 1984 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    char c = (char) (8568
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) (b2 - 1);
                                    method = MethodCache.resolve(i5, i6, c, -734731147, false,
                                            decodeName(b2, b3, (byte) (b3 + 3)), new Class[]{int.class});
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            decoded[index] = decodedByte;
                            index++;
                        }
                        bytes = decoded;
                    }
                    // When a byte table is present, the length comes from one table entry at an
                    // index computed from startIndex and keyA, combined with keyB; otherwise the
                    // same combination is applied to shortTable.
                    if (bytes != null) {
                        int i2 = flagA + 35;
                        flagB = i2 % 128;
                        int value;
                        if (i2 % 2 == 0) {
                            byte[] source = encodedBytes;
                            int indexKey = keyA;
                            int sourceIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKey;
                                args[0] = startIndex;
                                Object method = MethodCache.getCached(-1843677316);
                                if (method == null) {
                                    int i3 = 41 - TextUtils.indexOf("", "", 0, 0);
                                    int i4 = 1218 - TextUtils.getCapsMode("", 0, 0);
                                    char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) (b1 - 1);
                                    method = MethodCache.resolve(i3, i4, c, 1993533228, false,
                                            decodeName(b1, b2, (byte) (b2 + 4)), new Class[]{int.class, int.class});
                                }
                                sourceIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            value = (byte) (int) (source[sourceIndex] & 0x386a4e3d0bf406c7L)
                                    / (int) (keyB ^ 0x386a4e3d0bf406c7L);
                        } else {
                            byte[] source = encodedBytes;
                            int indexKey = keyA;
                            int sourceIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKey;
                                args[0] = startIndex;
                                Object method = MethodCache.getCached(-1843677316);
                                if (method == null) {
                                    int i3 = TextUtils.indexOf("", '0', 0, 0) + 42;
                                    int i4 = TextUtils.getCapsMode("", 0, 0) + 1218;
                                    char c = (char) Gravity.getAbsoluteGravity(0, 0);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) (b1 - 1);
                                    method = MethodCache.resolve(i3, i4, c, 1993533228, false,
                                            decodeName(b1, b2, (byte) (b2 + 4)), new Class[]{int.class, int.class});
                                }
                                sourceIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            value = (byte) (int) (source[sourceIndex] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (keyB ^ 0x386a4e3d0bf406c7L);
                        }
                        // Narrowing to byte keeps the length in -128..127, so at most 127
                        // characters are produced.
                        length = (byte) value;
                    } else {
                        length = (short) ((short) (int) (shortTable[startIndex
                                + (int) (keyA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips the character loop, and out[0] receives the empty
                // builder's text.
                if (length > 0) {
                    int i2 = flagA + 93;
                    flagB = i2 % 128;
                    int i3 = i2 % 2;
                    // Points at the last entry to read; the loop below decrements state.index, so
                    // the table is read backwards from here.
                    state.index = startIndex + length - 2
                            + (int) (keyA ^ 0x386a4e3d0bf406c7L) + isNegative;
                    int builderKey = keyC;
                    Object result;
                    try {
                        // The first character comes from a reflective helper that receives the
                        // state, builderArg, keyC and the builder, and returns the StringBuilder
                        // to append to; it also leaves the character in state.current.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = builderKey;
                        args[1] = builderArg;
                        args[0] = state;
                        Object method = MethodCache.getCached(1530849184);
                        if (method == null) {
                            int i4 = Color.red(0) + 21;
                            int i5 = 2043 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            char c = (char) (TextUtils.indexOf("", "") + 12290);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 - 1);
                            method = MethodCache.resolve(i4, i5, c, -1074284560, false,
                                    decodeName(b1, b2, (byte) (b2 + 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    // previous seeds the running sum from which every later character is derived.
                    state.previous = state.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int i4 = flagA + 93;
                        flagB = i4 % 128;
                        int i5 = i4 % 2;
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int index = 0; index < count; index++) {
                            int i6 = flagA + 3;
                            flagB = i6 % 128;
                            int i7 = i6 % 2;
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = decoded;
                    }
                    // hasBytes chooses between the byte table and shortTable for every remaining
                    // character.
                    int hasBytes = bytes != null ? 1 : 0;
                    state.count = 1;
                    // Each new character is the previous one plus ((entry + addend) ^ xorKey),
                    // cast to char, so the values accumulate modulo 65536. For example, previous
                    // 65, entry 3, addend 1 and xorKey 0 give 65 + 4 = 69.
                    while (state.count < length) {
                        int i4 = flagB + 75;
                        flagA = i4 % 128;
                        if (i4 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if ((hasBytes ^ 1) != 1) {
                            byte b1 = (byte) (int) (encodedBytes[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((byte) (b1 + addend) ^ xorKey));
                        } else {
                            short s1 = (short) (int) (shortTable[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (s1 + addend) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // out[0] is written only on success; every failure leaves through the break to
                // decode and the throw below.
                out[0] = builder.toString();
                return;
            }
            // Reflective calls wrap a helper's exception, so its cause is thrown when present;
            // callers then see the helper's own exception rather than the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the emptyBytes table.
    private static String decodeName(int i, short s, int i1) {
        // The result holds i * 4 + 1 bytes; the calls in decodeString pass i = 0, so the name is
        // one byte long.
        int length = i * 4 + 1;
        int index = s + 4;
        byte[] source = emptyBytes;
        // The first output byte is 111 - i1; each later byte subtracts the next source byte from
        // the previous value.
        int value = 111 - i1;
        byte[] result = new byte[length];
        int position;
        // A null table resets the starting value to index - length; otherwise the value computed
        // above is kept.
        if (source == null) {
            value = index + -length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            index++;
            result[position] = (byte) value;
            // With length 1, the loop stores one byte and returns here before emptyBytes is ever
            // read.
            if (next == length) {
                // The String(byte[], int hibyte) constructor builds each char as (hibyte << 8) |
                // (b & 0xff), so a hibyte of 0 yields characters 0 to 255.
                return new String(result, 0);
            }
            value += -source[index];
            position = next;
        }
    }

}
