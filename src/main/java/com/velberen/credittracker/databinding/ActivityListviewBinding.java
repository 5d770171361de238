/*
 * Inflates the activity_listview layout and exposes its root LinearLayout, a ComposeView and a
 * ListView through the ViewBinding interface. The public inflate call packs the inflater into an
 * array for dispatch, which forwards it to createBinding and then inflateBinding, which inflates
 * the layout and hands the view to bind for the child lookups. The static counters stateA and
 * stateB are advanced modulo 128 on these calls and in getRoot, so they stay within 0 to 127. When
 * a child view is missing, bind builds its error message through decodeString, which calls
 * reflectively looked-up helpers for each character.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class ActivityListviewBinding implements ViewBinding {
    /**
     * In bind this is given the same LinearLayout as rootLayout, so both fields refer to one view.
     */
    private LinearLayout wrapperLayout;
    private final LinearLayout rootLayout;
    public final ComposeView composeView;
    public final ListView listView;
    private static final byte[] stringData = {};
    private static final int seedValue = 121;
    /**
     * stepCounterA and stepCounterB feed each other inside the decodeString loops, and the parity
     * of each sum picks the branch taken for that element.
     */
    private static int stepCounterA = 0;
    private static int stepCounterB = 1;
    /**
     * stateA and stateB are written only as a sum modulo 128, so their values stay between 0 and
     * 127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * decodeString XORs every reflected value with a mask derived from this key, either key %
     * 7182247707012418304L or key ^ 0x63ac783c8156cb00L depending on the branch.
     */
    private static long key = 6416941772999864614L;

    /**
     * The three int parameters are not read, so only paramArray matters and its first element must
     * be the LayoutInflater.
     */
    public static Object dispatch(Object[] paramArray, int unusedA, int unusedB, int unusedC) {
        return createBinding(paramArray);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int zero = 2 % 2;
        int next = stateA + 35;
        stateB = next % 128;
        int parity = next % 2;
        LinearLayout linearLayout = getRootLayout();
        int after = stateB + 95;
        stateA = after % 128;
        int afterParity = after % 2;
        return linearLayout;
    }

    /**
     * Private, so instances come only from bind once both child views have been found.
     */
    private ActivityListviewBinding(LinearLayout linearLayout, LinearLayout wrapper, ComposeView composeView, ListView listView) {
        this.rootLayout = linearLayout;
        this.wrapperLayout = wrapper;
        this.composeView = composeView;
        this.listView = listView;
    }

    public final LinearLayout getRootLayout() {
        int zero = 2 % 2;
        int next = stateB + 15;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.rootLayout;
    }

    /**
     * Casts args[0] without checking it, so a non-inflater element fails with ClassCastException
     * before anything is inflated.
     */
    private static Object createBinding(Object[] args) {
        LayoutInflater layoutInflater = (LayoutInflater) args[0];
        int zero = 2 % 2;
        int next = stateB + 39;
        stateA = next % 128;
        int parity = next % 2;
        ActivityListviewBinding activityListviewBinding = inflateBinding(layoutInflater);
        int after = stateA + 21;
        stateB = after % 128;
        if (after % 2 == 0) {
            int quotient = 56 / 0;
        }
        return activityListviewBinding;
    }

    // Decodes the given characters through reflective helpers and stores the resulting string in out[0].
    private static void decodeString(int seed, char[] data, Object[] out) {
        // Works in two passes over data: the first turns each char into a long through a
        // reflective call and a key mask, and the second narrows those longs back into chars.
        try {
            int zero = 2 % 2;
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            parcelizer.ArtificialStackFrames = seed;
            int length = data.length;
            long[] values = new long[length];
            parcelizer.a = 0;
            // The loop condition compares parcelizer.a against data.length, and after each element
            // a second reflective helper receives parcelizer as both of its arguments.
            while (parcelizer.a < data.length) {
                int next = stepCounterA + 43;
                stepCounterB = next % 128;
                if (next % 2 == 0) {
                    int index = parcelizer.a;
                    char c = data[parcelizer.a];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = parcelizer;
                        args[1] = parcelizer;
                        args[0] = (int) c;
                        // The lookup by a single int is tried first, and only when it yields null
                        // is the longer overload called, with parameter types matching the three
                        // arguments built above.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = MediaBrowserCompat.CoroutineDebuggingKt((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 37, 283 - TextUtils.getTrimmedLength(""), (char) TextUtils.getOffsetAfter("", 0), 871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw e;
                        }
                        throw cause;
                    }
                    // In this branch the mask is key % 7182247707012418304L, while the other
                    // branch XORs with key ^ 0x63ac783c8156cb00L, so the branch chosen for an
                    // element changes its result.
                    values[index] = value ^ (key % 7182247707012418304L);
                    try {
                        Object[] args = new Object[2];
                        args[0] = parcelizer;
                        args[1] = parcelizer;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            byte zeroByte = (byte) 0;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 659 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (23600 - MotionEvent.axisFromString("")), -930504990, false, decodeAscii(zeroByte, zeroByte, zeroByte), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw e;
                        }
                        throw cause;
                    }
                } else {
                    int index = parcelizer.a;
                    char c = data[parcelizer.a];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = parcelizer;
                        args[1] = parcelizer;
                        args[0] = (int) c;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (method == null) {
                            // Same lookup as in the other branch, with the fallback arguments
                            // built from different framework calls.
                            method = MediaBrowserCompat.CoroutineDebuggingKt(37 - Color.red(0), (ViewConfiguration.getScrollBarSize() >> 8) + 283, (char) (-16777216 - Color.rgb(0, 0, 0)), 871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw e;
                        }
                        throw cause;
                    }
                    values[index] = value ^ (key ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] args = new Object[2];
                        args[0] = parcelizer;
                        args[1] = parcelizer;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            byte zeroByte = (byte) 0;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.getOffsetBefore("", 0) + 21, 660 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 23601), -930504990, false, decodeAscii(zeroByte, zeroByte, zeroByte), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw e;
                        }
                        throw cause;
                    }
                }
            }
            // The second pass keeps only the low 16 bits of each long, so a value of 0x10041
            // becomes the char 0x41.
            char[] cArr = new char[length];
            parcelizer.a = 0;
            while (parcelizer.a < data.length) {
                int next = stepCounterB + 75;
                stepCounterA = next % 128;
                if (next % 2 != 0) {
                    cArr[parcelizer.a] = (char) (int) values[parcelizer.a];
                    try {
                        Object[] args = new Object[2];
                        args[0] = parcelizer;
                        args[1] = parcelizer;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            byte zeroByte = (byte) 0;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(View.resolveSizeAndState(0, 0, 0) + 21, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 660, (char) (23601 - TextUtils.indexOf("", "", 0)), -930504990, false, decodeAscii(zeroByte, zeroByte, zeroByte), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw e;
                        }
                        throw cause;
                    }
                    ((Object) null).hashCode();
                    throw null;
                }
                cArr[parcelizer.a] = (char) (int) values[parcelizer.a];
                try {
                    Object[] args = new Object[2];
                    args[0] = parcelizer;
                    args[1] = parcelizer;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        byte zeroByte = (byte) 0;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.getTrimmedLength("") + 21, 660 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (23601 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), -930504990, false, decodeAscii(zeroByte, zeroByte, zeroByte), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    throw cause;
                }
            }
            // The method returns nothing, so the result travels through out[0] and the caller
            // reads it back from its own array.
            out[0] = new String(cArr);
        } catch (Throwable e) {
            // Throwables from reflection are passed on unwrapped through rethrow instead of being
            // declared or wrapped.
            throw rethrow(e);
        }
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is not attached to
     * any view group.
     */
    private static ActivityListviewBinding inflateBinding(LayoutInflater layoutInflater) {
        int zero = 2 % 2;
        int next = stateB + 125;
        stateA = next % 128;
        int parity = next % 2;
        // bind performs the child lookups on the freshly inflated view.
        ActivityListviewBinding activityListviewBinding = bind(layoutInflater.inflate(R.layout.activity_listview, null, false));
        int after = stateB + 121;
        stateA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return activityListviewBinding;
    }

    /**
     * The view must be a LinearLayout because of the unchecked cast, and id tracks which child
     * lookup is in progress so the failure message names the right resource.
     */
    private static ActivityListviewBinding bind(View view) {
        int zero = 2 % 2;
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.removeOnConfigurationChangedListener;
        // findChildViewById returns null when no child has this id, which sends control to the
        // error path below.
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362232);
        if (composeView != null) {
            int next = stateA + 107;
            stateB = next % 128;
            if (next % 2 == 0) {
                int listId = R.id.WindowDecorActionBar1;
                ViewBindings.findChildViewById(view, 2131363480);
                ((Object) null).hashCode();
                throw null;
            }
            // id is switched before the ListView lookup so that a missing ListView is reported by
            // its own resource name rather than the ComposeView's.
            id = R.id.WindowDecorActionBar1;
            ListView listView = (ListView) ViewBindings.findChildViewById(view, 2131363480);
            if (listView != null) {
                // The root LinearLayout is passed twice, filling both rootLayout and
                // wrapperLayout.
                ActivityListviewBinding activityListviewBinding = new ActivityListviewBinding(linearLayout, linearLayout, composeView, listView);
                int after = stateB + 91;
                stateA = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
                return activityListviewBinding;
            }
        }
        // Reached only when one of the two lookups returned null, and the name of the resource
        // from id is appended to a prefix built by decodeString.
        String resourceName = view.getResources().getResourceName(id);
        // The seed for decodeString is derived from KeyEvent.getDeadChar(0, 0) plus 62383.
        int deadChar = KeyEvent.getDeadChar(0, 0) + 62383;
        char[] cArr = new char[0];
        Object[] objArr = new Object[1];
        decodeString(deadChar, cArr, objArr);
        // Interning makes equal decoded prefixes share one String instance.
        String intern = ((String) objArr[0]).intern();
        throw new NullPointerException(intern.concat(resourceName));
    }

    /**
     * Public entry point: it wraps the inflater in a one-element array, and the int arguments it
     * passes are not read by dispatch.
     */
    public static ActivityListviewBinding inflate(LayoutInflater layoutInflater) {
        return (ActivityListviewBinding) dispatch(new Object[]{layoutInflater}, 765107787, -765107787, (int) System.currentTimeMillis());
    }

    // Builds a string from stringData, one byte per step, starting at the given seeds.
    private static String decodeAscii(byte lengthSeed, byte valueSeed, int indexSeed) {
        // Every call in this class passes three zero seeds, which gives index 4, last 0 and value
        // 100, so the loop stores one byte and returns before reading stringData.
        int index = (indexSeed * 2) + 4;
        byte[] source = stringData;
        int last = lengthSeed * 4;
        int value = 100 - valueSeed * 3;
        byte[] result = new byte[last + 1];
        int position;
        // The null check on stringData is taken only when the array is null, and then it shifts
        // the starting value and index.
        if (source == null) {
            position = 0;
            value += -last;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            // Each step stores the running value, then subtracts the next source byte for the
            // following position, so the output has last + 1 bytes.
            result[position] = (byte) value;
            if (position == last) {
                // This byte constructor uses 0 as the high byte of every char, so each output char
                // equals its byte's low eight bits.
                return new String(result, 0);
            }
            position++;
            value += -source[index];
            index++;
        }
    }

    // Throws the given throwable without the caller having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked throwables pass without being
        // declared, and the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
