/*
 * Binds a layout whose root is a ConstraintLayout to typed references for its guideline and four
 * TextViews. bind looks up each child by numeric id in a fixed order and keeps in i the resource
 * id of the view it is looking for. When a lookup returns null, control falls to a tail that
 * builds a message from a decoded prefix plus that resource's name and throws
 * NullPointerException. getRoot reaches the root through getConstraintLayout. These three methods
 * also advance the shared static pair cursor and cursorNext, and decryptString advances
 * callCounter and callCounterNext while it turns a char array into a string through reflected
 * helpers fetched from MethodCache.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import internal.DecodeState;
import internal.MethodCache;

/**
 * Instances come only from bind through the private constructor, so every field is set once from
 * views that already exist in the hierarchy.
 */
public final class ValueVehicleLicenseStateLayoutBinding implements ViewBinding {
    /**
     * The view that getRoot returns; bind passes the same object for rootView and rootContainer.
     */
    private final ConstraintLayout rootView;
    private TextView titleView;
    public final TextView subtitleView;
    private TextView detailView;
    public final TextView valueView;
    private ConstraintLayout rootContainer;
    private Guideline guideline;

    /**
     * Returns rootView and advances cursor and cursorNext, each kept in 0..127 by % 128. With the
     * starting values, cursorNext 1 gives p = 4 and cursor 4, then q = 55 and cursorNext 55; q is
     * odd, so rootView is returned.
     */
    public final ConstraintLayout getConstraintLayout() {
        int a = 2 % 2;
        int p = cursorNext + 3;
        cursor = p % 128;
        int a2 = p % 2;
        ConstraintLayout constraintLayout = rootView;
        int q = cursor + 51;
        cursorNext = q % 128;
        if (q % 2 == 0) {
            Object o = null;
            o.hashCode();
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Meets the ViewBinding contract by delegating to getConstraintLayout, so the result is the
     * ConstraintLayout given to the constructor, typed as View.
     */
    @Override
    public final View getRoot() {
        int a = 2 % 2;
        int p = cursor + 15;
        cursorNext = p % 128;
        int a2 = p % 2;
        ConstraintLayout constraintLayout = getConstraintLayout();
        if (a2 != 0) {
            return constraintLayout;
        }

        int i = 93 / 0;
        return constraintLayout;
    }

    /**
     * The lookups run in the order guideline, titleView, subtitleView, detailView, valueView, and
     * i is updated before each one. After a failed lookup, i still names the id that was missing.
     * view must be the ConstraintLayout root, because it is cast without a check once all five
     * children are found.
     */
    public static ValueVehicleLicenseStateLayoutBinding bind(View view) {
        int a = 2 % 2;
        // Id of the child view being looked up, reported when it is missing
        int i = R.id.onSupportActionModeStarted;
        // findChildViewById returns null when no child of view carries this id, and each null
        // check below then skips straight to the error tail.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131362762);
        if (guideline != null) {
            i = R.id.ToolbarActionBarActionMenuPresenterCallback;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131363466);
            if (titleView != null) {
                int p = cursorNext + 103;
                cursor = p % 128;
                if (p % 2 != 0) {
                    int i2 = R.id.TwilightManager;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, 2131363469);
                    throw null;
                }
                i = R.id.TwilightManager;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, 2131363469);
                if (subtitleView != null) {
                    i = R.id.setTextFuture;
                    TextView detailView = (TextView) ViewBindings.findChildViewById(view, 2131364126);
                    if (detailView != null) {
                        i = R.id.setTextMetricsParamsCompat;
                        TextView valueView = (TextView) ViewBindings.findChildViewById(view, 2131364128);
                        if (valueView != null) {
                            // The root is used both as rootView and as rootContainer, so those two
                            // fields hold the same object.
                            ConstraintLayout rootContainer = (ConstraintLayout) view;
                            // The constructor takes its arguments as root, guideline, title,
                            // subtitle, detail, value, container. This order differs from the
                            // lookup order, so keep the two lists aligned when adding a view.
                            ValueVehicleLicenseStateLayoutBinding valueView2 = new ValueVehicleLicenseStateLayoutBinding(rootContainer, guideline, titleView, subtitleView, detailView, valueView, rootContainer);
                            int i6 = cursorNext + 31;
                            cursor = i6 % 128;
                            if ((i6 % 2 != 0 ? 'K' : 26) != 'K') {
                                return valueView2;
                            }

                            throw null;
                        }
                    }
                }
            }
        }
        // Runs only after a lookup returned null. getResourceName turns the id left in i into its
        // full package:type/entry name for the message.
        String l = view.getResources().getResourceName(i);
        // getPressedStateDuration returns an int. For any value below 65536 the shift by 16 gives
        // 0, so the key passed to decryptString stays 64793.
        int key = 64793 - (ViewConfiguration.getPressedStateDuration() >> 16);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        // decryptString returns nothing and writes its string into objArr[0], which the next line
        // reads, interns and prefixes to the resource name.
        decryptString(key, cArr, objArr);
        String c = ((String) objArr[0]).intern().concat(l);
        // NullPointerException is unchecked, so bind needs no throws clause and callers see a
        // missing view as a runtime failure.
        throw new NullPointerException(c);
    }

    /**
     * Only stores references. The root arrives twice, once as the first and once as the last
     * parameter.
     */
    private ValueVehicleLicenseStateLayoutBinding(ConstraintLayout constraintLayout, Guideline guideline, TextView titleView, TextView subtitleView, TextView detailView, TextView textView, ConstraintLayout rootContainer) {
        this.rootView = constraintLayout;
        this.guideline = guideline;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.valueView = textView;
        this.rootContainer = rootContainer;
    }

    private static final int keyLength;

    /**
     * Read and written only by decryptString, always reduced % 128.
     */
    private static int callCounter;
    private static int callCounterNext;

    /**
     * Read and written by getConstraintLayout, getRoot and bind. The static block starts them at 0
     * and 1.
     */
    private static int cursor;
    private static int cursorNext;
    private static final byte decryptKey[] = {};

    static {
        keyLength = 19;
        callCounter = 0;
        callCounterNext = 1;

        cursor = 0;
        cursorNext = 1;
        mask = -353057341191744360L;
    }

    /**
     * Builds 1 - 4*b bytes. The first byte is 100 - 2*b2, and each later byte is the previous one
     * plus decryptKey at an index that starts at s + 5 and rises by one per byte. For example, b =
     * -1 gives 5 bytes and b2 = 10 gives a first byte of 80. new String(bytes, 0) is the hibyte
     * constructor, so each char takes the byte's low 8 bits with a zero high byte.
     */
    private static String decodeBytes(byte b, short s, byte b2) {
        int value = 100 - b2 * 2; // byte value
        byte[] key = decryptKey;
        int length = 1 - b * 4;
        int offset = s + 4; // input offset
        byte[] bytes = new byte[length];
        int index = 0;
        if (key == null) {
            value = offset + length;
        }
        while (true) {
            offset++;
            int next = index + 1;
            bytes[index] = (byte) value;
            // The test is on next, not index, so exactly length bytes are written before the
            // return.
            if (next == length) {
                return new String(bytes, 0);
            }
            index = next;
            value = key[offset] + value;
        }
    }

    /**
     * Works in two passes over cArr with one DecodeState, whose field second is the shared index
     * and is reset to 0 before each pass. Neither loop increments second itself. It moves only
     * through the reflected call made on (state, state) after each element. The first pass maps
     * each input char to a long in larr, and the second narrows those longs to chars.
     */
    private static void decryptString(int i, char[] cArr, Object[] objArr) {
        try {
            int i4 = 2 % 2;
            DecodeState state = new DecodeState();
            state.key = i;
            int length = cArr.length;
            long[] larr = new long[length];
            state.second = 0;
            while (true) {
                Throwable e;
                failed: {
                    // Once the first pass has covered every input char, this branch starts the
                    // second pass.
                    if (state.second >= cArr.length) {
                        // Second pass: turn the decoded values into characters
                        char[] cArr1 = new char[length];
                        state.second = 0;
                        int i15 = callCounterNext + 115;
                        // Set once per call, before the second pass. It is the only place that
                        // writes callCounter, so the parity test in the first pass reads the value
                        // left by the previous call.
                        callCounter = i15 % 128;
                        int i16 = i15 % 2;
                        while (true) {
                            if (state.second >= cArr.length) {
                                // The string goes into objArr[0] because the method is void.
                                objArr[0] = new String(cArr1);
                                return;
                            }
                            // The (char)(int) casts keep only the low 16 bits of each long.
                            cArr1[state.second] = (char) (int) larr[state.second];
                            try {
                                Object[] objArr3 = {state, state};
                                Object b5 = MethodCache.get(742444722);
                                // resolve runs only when MethodCache.get returns null for the id;
                                // on later calls the Method returned by get is used directly.
                                if (b5 == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int i2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 21;
                                    int i17 = 660 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    char mnemonicChar = (char) (Color.argb(0, 0, 0, 0) + 23601);
                                    byte b7 = decryptKey[2];
                                    byte b8 = (byte) b7;
                                    b5 = MethodCache.resolve(i2, i17, mnemonicChar, -930504990, false,
                                            decodeBytes(b8, (byte) (b8 - 1), (byte) b7), new Class[]{Object.class, Object.class});
                                }
                                ((Method) b5).invoke(null, objArr3);
                            } catch (Throwable e1) {
                                // Leaves the inner loop with e set. The code after the labelled
                                // block then unwraps and rethrows it.
                                e = e1;
                                break;
                            }
                        }
                    } else {
                        int i5 = callCounter + 17;
                        callCounterNext = i5 % 128;
                        // On the first call callCounter is 0, so i5 = 17 is odd and this XOR
                        // branch handles the element.
                        if (i5 % 2 != 0) {
                            int i3 = state.second;
                            char c = cArr[state.second];
                            long j;
                            try {
                                Object[] objArr2 = new Object[3];
                                objArr2[2] = state;
                                objArr2[1] = state;
                                objArr2[0] = (int) c;
                                Object b4 = MethodCache.get(-685635174);
                                if (b4 == null) {
                                    b4 = MethodCache.resolve(37 - View.resolveSize(0, 0),
                                            282 - TextUtils.lastIndexOf("", '0', 0),
                                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1), 871061962, false, "",
                                            new Class[]{int.class, Object.class, Object.class});
                                }
                                j = (Long) ((Method) b4).invoke(null, objArr2);
                            } catch (Throwable e1) {
                                // Method.invoke wraps an exception thrown by the target in
                                // InvocationTargetException, so getCause is rethrown to surface
                                // the target's own exception.
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            // Combines the reflected result with mask XORed with a fixed constant.
                            larr[i3] = j ^ (mask ^ 0x63ac783c8156cb00L);
                            try {
                                Object[] objArr3 = {state, state};
                                Object b5 = MethodCache.get(742444722);
                                if (b5 == null) {
                                    int i2 = (android.os.Process.myPid() >> 22) + 21;
                                    int i17 = 660 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    char mnemonicChar = (char) (KeyEvent.normalizeMetaState(0) + 23601);
                                    byte b7 = decryptKey[2];
                                    byte b8 = (byte) b7;
                                    b5 = MethodCache.resolve(i2, i17, mnemonicChar, -930504990, false,
                                            decodeBytes(b8, (byte) (b8 - 1), (byte) b7), new Class[]{Object.class, Object.class});
                                }
                                ((Method) b5).invoke(null, objArr3);
                                continue;
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                        // Same mapping as the branch above, except that the result is combined by
                        // addition rather than XOR.
                        int i3 = state.second; // result index
                        char c = cArr[state.second]; // input char
                        long j;
                        try {
                            Object[] objArr2 = new Object[3];
                            objArr2[2] = state;
                            objArr2[1] = state;
                            objArr2[0] = (int) c;
                            Object b4 = MethodCache.get(-685635174);
                            if (b4 == null) {
                                b4 = MethodCache.resolve(View.combineMeasuredStates(0, 0) + 37,
                                        283 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (char) (-1 - android.os.Process.getGidForName("")), 871061962, false, "",
                                        new Class[]{int.class, Object.class, Object.class});
                            }
                            j = (Long) ((Method) b4).invoke(null, objArr2);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        // Adds the bits that mask and the fixed constant share, instead of XORing
                        // as the branch above does.
                        larr[i3] = j + (mask & 0x63ac783c8156cb00L);
                        try {
                            Object[] objArr3 = {state, state};
                            Object b5 = MethodCache.get(742444722);
                            if (b5 == null) {
                                int i2 = TextUtils.indexOf("", "") + 21;
                                int i17 = 660 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char mnemonicChar = (char) (23602 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte b7 = decryptKey[2];
                                byte b8 = (byte) b7;
                                b5 = MethodCache.resolve(i2, i17, mnemonicChar, -930504990, false,
                                        decodeBytes(b8, (byte) (b8 - 1), (byte) b7), new Class[]{Object.class, Object.class});
                            }
                            ((Method) b5).invoke(null, objArr3);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                }
                // Shared exit for failures in the first pass's combine step and in the second
                // pass. It unwraps one level of InvocationTargetException as the branch above
                // does.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Combined with the constant 0x63ac783c8156cb00L in decryptString, by XOR in one branch and by
     * AND then addition in the other.
     */
    private static long mask;

    /**
     * The cast to the inferred T is unchecked because of erasure, so th is thrown unchanged
     * whether checked or not. The declared RuntimeException return is never produced, and the
     * throw at the call site exists only to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
