/*
 * Binds a scrolling step screen. inflate inflates a layout and hands it to bind. bind looks up a
 * button, a check box and three text views by id and wraps them, together with the root cast to
 * NestedScrollView, in a new instance. If a child is missing, bind builds a message from a string
 * produced by decodeChars plus the missing view's resource name, then throws NullPointerException.
 * Most methods update the static counters stateA/stateB and sequenceA/sequenceB, which all
 * instances share, and the parity of those sums picks a branch. decodeChars looks up its helper
 * methods through MethodCache by integer key and calls them reflectively for each character.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import runtime.IndexHolder;
import runtime.MethodCache;

/**
 * Instances come only from bind, because the constructor is private; the public fields expose the
 * bound child views.
 */
public final class ViewPceStepFiveBinding implements ViewBinding {
    /**
     * decodeText uses this as its source array.
     */
    private static final byte[] encodedBytes = {};
    private static final int decodeSeed;
    /**
     * Every update of these counters takes the new value modulo 128, so each stays in the range
     * 0..127; the parity of the sum before the modulo selects the branch.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static int stateA;
    private static int stateB;
    /**
     * decodeChars reads its input from here, at offset plus the running index.
     */
    private static char[] decodedChars;
    /**
     * This is passed unchanged as the seed argument for every character that decodeChars decodes.
     */
    private static long keySeed;
    public final AppCompatButton button;
    public final AppCompatCheckBox checkBox;
    private final NestedScrollView rootView;
    /**
     * bind passes the root view for this too, so it refers to the same object as rootView.
     */
    private NestedScrollView scrollView;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;

    static {
        decodeSeed = 189;
        sequenceA = 0;
        sequenceB = 1;
        stateA = 0;
        stateB = 1;
        decodedChars = new char[]{};
        keySeed = 8391803854757806769L;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int zero = 2 % 2;
        // With the initial stateB of 1, next is 100, so stateA becomes 100 and parity is 0, and
        // the root is returned normally.
        int next = stateB + 99;
        stateA = next % 128;
        int parity = next % 2;
        NestedScrollView nestedScrollViewRootView = rootView();
        if (parity != 0) {
            int crash = 21 / 0;
        }
        return nestedScrollViewRootView;
    }

    // Decodes count characters of decodedChars starting at offset into a string stored in out[0].
    private static void decodeChars(int count, char key, int offset, Object[] out) {
        try {
            int zero = 2 % 2;
            IndexHolder counter = new IndexHolder();
            // The first pass fills values with one decoded long per character, and the second pass
            // narrows them into chars.
            long[] values = new long[count];
            counter.index = 0;
            while (counter.index < count) {
                int index = counter.index;
                char encoded = decodedChars[offset + index];
                long encodedValue;
                try {
                    Object[] args = {(int) encoded};
                    // The helper takes the encoded char widened to int and returns a long; when
                    // the cache has no entry, resolve is given a parameter-type array that matches
                    // args.
                    Object method = MethodCache.lookup(1596767048);
                    if (method == null) {
                        int nameLength = TextUtils.getOffsetBefore("", 0) + 40;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = MethodCache.resolve(nameLength,
                                (char) (59336 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                51 - android.os.Process.getGidForName(""), -894843459, false, "",
                                new Class[]{int.class});
                    }
                    encodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is unwrapped to let the helper's own exception propagate.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                long position = index;
                long seed = keySeed;
                long decodedValue;
                try {
                    // The arguments are filled in reverse order but land in the positions the
                    // resolved signature expects: encoded value, position, seed, key.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = encodedValue;
                    Object method = MethodCache.lookup(-547069756);
                    if (method == null) {
                        method = MethodCache.resolve(View.resolveSizeAndState(0, 0, 0) + 34,
                                (char) (TextUtils.getTrimmedLength("") + 10886),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1665, 1256267313, false,
                                decodeText((byte) -1, (byte) 0, (byte) 0),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                values[index] = decodedValue;
                try {
                    // Nothing else in this loop changes counter.index, so the loop relies on this
                    // call, which receives the holder twice, to move it forward.
                    Object[] args = {counter, counter};
                    Object method = MethodCache.lookup(-884541510);
                    if (method == null) {
                        int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 26;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = MethodCache.resolve(nameLength,
                                (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                -16775041 - Color.rgb(0, 0, 0), 1589872975, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            char[] chars = new char[count];
            counter.index = 0;
            while (true) {
                // When count is 0 both loops are skipped, and the result depends only on the
                // parity check below.
                if (counter.index >= count) {
                    String str = new String(chars);
                    // Tracing from the initial values: each iteration sets sequenceA to 32, so
                    // next here is 81, which is odd, and the string is stored.
                    int next = sequenceA + 49;
                    sequenceB = next % 128;
                    if (next % 2 == 0) {
                        Object obj = null;
                        obj.hashCode();
                        throw null;
                    }
                    // Callers read the result from out[0], because the method returns void.
                    out[0] = str;
                    return;
                }
                // With the initial sequenceB of 1, next is 32, which is even, so each character
                // takes the path at the bottom of the loop.
                int next = sequenceB + 31;
                sequenceA = next % 128;
                if (next % 2 != 0) {
                    chars[counter.index] = (char) (int) values[counter.index];
                    try {
                        Object[] args = {counter, counter};
                        Object method = MethodCache.lookup(-884541510);
                        ((Method) (method == null
                                ? MethodCache.resolve(26 - TextUtils.getTrimmedLength(""),
                                (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                TextUtils.getTrimmedLength("") + 2175, 1589872975, false, "",
                                new Class[]{Object.class, Object.class}) : method)).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                // The cast through int keeps only the low 16 bits of the decoded long.
                chars[counter.index] = (char) (int) values[counter.index];
                try {
                    Object[] args = {counter, counter};
                    Object method = MethodCache.lookup(-884541510);
                    if (method == null) {
                        int nameLength = View.MeasureSpec.getMode(0) + 26;
                        char deadChar = (char) KeyEvent.getDeadChar(0, 0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = MethodCache.resolve(nameLength, deadChar,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 2175,
                                1589872975, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables that were unwrapped above leave a method that
            // declares none.
            throw rethrow(undeclared);
        }
    }

    private ViewPceStepFiveBinding(NestedScrollView nestedScrollView, AppCompatButton appCompatButton, NestedScrollView nestedScrollView2, AppCompatCheckBox appCompatCheckBox, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = nestedScrollView;
        this.button = appCompatButton;
        this.scrollView = nestedScrollView2;
        this.checkBox = appCompatCheckBox;
        this.textFirst = textView;
        this.textSecond = textView2;
        this.textThird = textView3;
    }

    public final NestedScrollView rootView() {
        int zero = 2 % 2;
        int state = stateA;
        int next = state + 97;
        stateB = next % 128;
        int parity = next % 2;
        NestedScrollView nestedScrollView = this.rootView;
        int after = state + 45;
        stateB = after % 128;
        if (after % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return nestedScrollView;
    }

    public static ViewPceStepFiveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int zero = 2 % 2;
        int next = stateA + 67;
        stateB = next % 128;
        int parity = next % 2;
        // Passing false for attachToRoot means viewGroup only supplies layout parameters, and the
        // caller must add the returned root itself.
        ViewPceStepFiveBinding viewPceStepFiveBindingBind = bind(layoutInflater.inflate(R.layout.BackHandlerKt, viewGroup, false));
        int after = stateB + 113;
        stateA = after % 128;
        int afterParity = after % 2;
        return viewPceStepFiveBindingBind;
    }

    private static ViewPceStepFiveBinding bind(View view) {
        int zero = 2 % 2;
        int next = stateA + 31;
        stateB = next % 128;
        int parity = next % 2;
        // missingId always holds the id currently being looked up, so the error path can name the
        // first child that was not found.
        int missingId = R.id.addObserverForBackInvoker;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.addObserverForBackInvoker);
        if (appCompatButton != null) {
            int step = stateB + 95;
            stateA = step % 128;
            int stepParity = step % 2;
            // The inflated root must be a NestedScrollView, otherwise this cast throws
            // ClassCastException before any further lookups.
            NestedScrollView nestedScrollView = (NestedScrollView) view;
            missingId = R.id.DrawableUtilsApi29Impl;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.DrawableUtilsApi29Impl);
            if (appCompatCheckBox != null) {
                missingId = R.id.DrawableUtils;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.DrawableUtils);
                if (textView != null) {
                    missingId = R.id.ForwardingListenerTriggerLongPress;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.ForwardingListenerTriggerLongPress);
                    if (textView2 != null) {
                        missingId = R.id.setGravity;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.setGravity);
                        if (textView3 != null) {
                            // The same root object is passed for both the root and the scroll view
                            // parameters.
                            ViewPceStepFiveBinding viewPceStepFiveBinding = new ViewPceStepFiveBinding(nestedScrollView, appCompatButton, nestedScrollView, appCompatCheckBox, textView, textView2, textView3);
                            int last = stateA + 37;
                            stateB = last % 128;
                            if (last % 2 == 0) {
                                int crash = 46 / 0;
                            }
                            return viewPceStepFiveBinding;
                        }
                    }
                }
            }
        }
        // A required view is missing: report its resource name after the decoded message prefix.
        String resourceName = view.getResources().getResourceName(missingId);
        int length = TextUtils.indexOf("", '0') + 32;
        float minVolume = AudioTrack.getMinVolume();
        char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        Object[] objArr = new Object[1];
        // decodeChars writes the decoded prefix into the single slot of objArr, which is then
        // interned and joined with the resource name.
        decodeChars(length, key, offset, objArr);
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Builds a string from a running difference over source: each stored byte is the previous
     * value minus the next source byte.
     */
    private static String decodeText(byte start, byte count, int base) {
        int length = count * 2;
        int value = 99 - base * 4;
        byte[] source = encodedBytes;
        int index = start + 4;
        // With count 0, as in the only call, length and last are 0 and the array holds one byte.
        byte[] bytes = new byte[1 - length];
        int last = 0 - length;
        int position = -1;
        if (source == null) {
            value = -value + last;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            index++;
            // In that case the loop stores value once and returns at position 0 without reading
            // source.
            if (position == last) {
                // The deprecated hibyte constructor sets each char's high byte to 0 and its low
                // byte from the array.
                return new String(bytes, 0);
            }
            value = -source[index] + value;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure removes the cast to T, so any throwable is rethrown unchanged, and the
        // RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
