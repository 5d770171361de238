/*
 * Holds the views of the protect fragment layout, whose root LinearLayout is returned by getRoot
 * and getRootLayout and is also exposed as the root field. inflate inflates the layout and passes
 * the view to bind, which wraps it; a null view makes bind build an exception message through
 * decode instead. decode turns an encoded char array into a String by offsetting each char,
 * passing it through a reflectively looked-up method, then optionally rotating and reversing it;
 * decodeName builds the names used in those lookups. The public methods, bind and decode also
 * advance shared static counter pairs.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import helpers.CharCursor;
import o.MediaBrowserCompat;

public final class FragmentProtectBinding implements ViewBinding {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_KEY = 224;
    /**
     * Counter pair advanced by decode; each assignment stores a sum modulo 128, so the stored
     * values stay within 0..127.
     */
    private static int decodeIndex = 0;
    private static int decodeSeed = 1;
    /**
     * Counter pair advanced by getRoot, getRootLayout, inflate and bind, using the same modulo 128
     * rule.
     */
    private static int flowIndex = 0;
    private static int flowSeed = 1;
    /**
     * Passed as the second int argument to the per-character transform in decode.
     */
    private static int charKey = 1474948583;

    /**
     * bind passes the same view for both parameters, so rootLayout and root refer to one
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout root;

    @Override
    @NonNull
    public final View getRoot() {
        int i = 2 % 2;
        // Reads one counter of the pair and writes the other, so calls from different methods
        // interleave through the same two statics.
        int step = flowSeed + 89;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        LinearLayout layout = getRootLayout();
        int next = flowSeed + 17;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return layout;
    }

    /**
     * Private, so instances come only from bind.
     */
    private FragmentProtectBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout root) {
        this.rootLayout = rootLayout;
        this.root = root;
    }

    @NonNull
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int step = flowIndex + 61;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootLayout;
    }

    @NonNull
    public static FragmentProtectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        int i = 2 % 2;
        int step = flowSeed + 101;
        flowIndex = step % 128;
        // The attachToParent flag is taken from the counter parity; with flowSeed 0, step is 101,
        // which is odd, so the flag is true.
        FragmentProtectBinding inflate = bind(layoutInflater.inflate(R.layout.fragment_protect, viewGroup, step % 2 != 0));
        return inflate;
    }

    @NonNull
    private static FragmentProtectBinding bind(View view) {
        int i = 2 % 2;
        int step = flowIndex + 5;
        flowSeed = step % 128;
        int parity = step % 2;
        if (view != null) {
            // Assumes the layout's root view is a LinearLayout; any other view type raises
            // ClassCastException here.
            LinearLayout linearLayout = (LinearLayout) view;
            FragmentProtectBinding binding = new FragmentProtectBinding(linearLayout, linearLayout);
            int next = flowSeed + 29;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                int trap = 81 / 0;
            }
            return binding;
        }
        int rotation = 7 - TextUtils.indexOf("", "", 0, 0);
        char[] encoded = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        // Length is 7 plus the sign of the uptime, so it is 8 once the uptime is positive.
        int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 7;
        // makeMeasureSpec(0, 0) yields 0, so the offset is 275.
        int offset = 275 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] result = new Object[1];
        decode(rotation, encoded, length, true, offset, result);
        // intern returns the pooled instance of the decoded message.
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes an encoded string into out[0]; the per-character helpers are resolved reflectively.
    private static void decode(int rotation, char[] input, int length, boolean reverse, int offset, Object[] out) {
        // The outer catch rethrows through sneakyThrow, so checked throwables from reflection
        // leave without a throws clause.
        try {
            int i = 2 % 2;
            CharCursor cursor = new CharCursor();
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                // Each char starts as offset plus the input char, truncated to 16 bits by the
                // cast, and is then replaced by the transform result.
                cursor.current = input[cursor.index];
                chars[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char c = chars[position];
                int key = charKey;
                Throwable failure;
                failed: {
                    char transformed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) c;
                        // A numeric lookup is tried first; only when it yields null is the longer
                        // overload called with a descriptor, a name from decodeName and two int
                        // parameter types.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                        if (method == null) {
                            int classIndex = Color.rgb(0, 0, 0) + 16777284;
                            int classOffset = 1150 - ExpandableListView.getPackedPositionGroup(0L);
                            char classKey = (char) (41096 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte base = (byte) 0;
                            byte baseCopy = (byte) base;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, classOffset, classKey, -107704919, false,
                                    decodeName(base, baseCopy, (byte) baseCopy), new Class[]{int.class, int.class});
                        }
                        // A null receiver means the method is invoked as static; its boxed
                        // Character result is unboxed into the array.
                        transformed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    chars[position] = transformed;
                    try {
                        Object[] args = {cursor, cursor};
                        // Receives the cursor twice; nothing in this method increments
                        // cursor.index, so the loop can only move on through this call.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int classIndex = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 32;
                            int classOffset = 2064 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            char classKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 20751);
                            byte base = (byte) 0;
                            byte baseCopy = (byte) base;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, classOffset, classKey, -108810886, false,
                                    decodeName(base, baseCopy, (byte) (baseCopy + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int step = decodeSeed + 49;
                    decodeIndex = step % 128;
                    int parity = step % 2;
                    continue;
                }
                // Reflective failures arrive wrapped, so the cause is rethrown when present and
                // the callee's own exception surfaces; otherwise the throwable itself is rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Rotates left by shift: for length 5, shift 2 and "abcde", copy[0..1] lands at
            // positions 3..4 and copy[2..4] at 0..2, giving "cdeab". A shift larger than length
            // makes arraycopy throw.
            if (rotation > 0) {
                cursor.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    int step = decodeIndex + 81;
                    decodeSeed = step % 128;
                    int parity = step % 2;
                    // Mirrors the array: with length 4, index 0 reads position 3 and index 3 reads
                    // position 0.
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    // The same cursor-advancing call as in the first loop, with failures unwrapped
                    // the same way.
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int classIndex = 34 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            int classOffset = 2064 - TextUtils.indexOf("", "", 0, 0);
                            char classKey = (char) (20751 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte base = (byte) 0;
                            byte baseCopy = (byte) base;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, classOffset, classKey, -108810886, false,
                                    decodeName(base, baseCopy, (byte) (baseCopy + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                chars = reversed;
            }
            // The decoded string is handed back through the single-element out array.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from NAME_BYTES by accumulating byte offsets.
    private static String decodeName(short lengthSeed, short indexSeed, short valueSeed) {
        byte[] bytes = NAME_BYTES;
        // With all three seeds 0, value is 112, index is 4, count is 0, so result has one slot and
        // last is 0.
        int value = valueSeed * 2 + 112;
        int index = indexSeed * 4 + 4;
        int count = lengthSeed * 3;
        // The result array holds last + 1 bytes, one per loop pass.
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int position;
        if (bytes == null) {
            int next = index;
            next++;
            position = 0;
            value = index + value;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int nextPosition = position + 1;
            // Each pass writes value, then stops once the just-written position equals last; for
            // seeds (0, 0, 0) the string is the single byte 112, and for (0, 0, 1) it is 114.
            if (position == last) {
                // The hibyte form of the String constructor puts 0 in each char's high 8 bits, so
                // each byte becomes one char.
                return new String(result, 0);
            }
            byte current = bytes[index];
            index++;
            position = nextPosition;
            // Otherwise the next table byte is added to the running value before the next write.
            value = current + value;
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown unchanged;
     * the RuntimeException return type lets callers write throw sneakyThrow(...) and the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
