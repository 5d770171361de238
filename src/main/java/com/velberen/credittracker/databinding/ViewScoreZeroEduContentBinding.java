/*
 * Wraps an inflated linear layout and holds its child views (a button, a divider sub-binding, an
 * image and two text views) in typed fields so callers reach them without repeated lookups.
 * inflate builds the layout, attaches it to the given parent and hands the new view to bind, which
 * looks each child up by id in a fixed order and builds the binding only when all five are found.
 * On the first failed lookup, bind computes a message prefix through decode and throws a
 * NullPointerException that ends with that child's resource name. decode maps characters through
 * methods it resolves reflectively, and decodeName builds a string argument for those lookups.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import decoder.DecoderState;
import o.MediaBrowserCompat;

/**
 * Immutable after construction; the only way to get an instance is inflate, which routes through
 * bind.
 */
public final class ViewScoreZeroEduContentBinding implements ViewBinding {
    /**
     * Byte table that decodeName walks, adding each entry to its running value.
     */
    private static final byte[] NAME_DATA = {};
    /**
     * Passed to the per-character method in decode as the second int argument for every character.
     */
    private static int decodeKey = 1474948453;

    @NonNull
    public final AppCompatButton button;
    /**
     * The LinearLayout cast in bind; exposed only as a plain View through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * A nested binding built over the divider child view, not the child view itself.
     */
    @NonNull
    public final HorizontalContentDividerBinding divider;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    private ViewScoreZeroEduContentBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final AppCompatButton button,
            @NonNull final HorizontalContentDividerBinding divider,
            @NonNull final AppCompatImageView image,
            @NonNull final TextView title,
            @NonNull final TextView subtitle) {
        this.rootView = rootView;
        this.button = button;
        this.divider = divider;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Widens the stored LinearLayout to View, as the ViewBinding interface requires.
        return getRootLayout();
    }

    private LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ViewScoreZeroEduContentBinding inflate(
            @NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // so bind receives the right view; the explicit addView then attaches it, so every binding
        // from this method is already in the parent.
        final View view = inflater
                .inflate(R.layout.PredictiveBackHandlerKtPredictiveBackHandler21, parent, false);
        parent.addView(view);
        return bind(view);
    }

    private static ViewScoreZeroEduContentBinding bind(@NonNull final View rootView) {
        AppCompatImageView imageView;
        HorizontalContentDividerBinding horizontalContentDividerBinding;
        TextView titleTextView;
        TextView subtitleTextView;
        // i always holds the id of the lookup in progress and is overwritten just before each
        // lookup. After a failure it still names the missing child; for example, if the button is
        // found but the divider is not, i is R.id.setSupportProgressBarVisibility when the error
        // is built.
        int i = R.id.createFullyDrawnExecutor;
        AppCompatButton button = ViewBindings.findChildViewById(rootView, i);
        if (button != null) {
            i = R.id.setSupportProgressBarVisibility;
            View view2 = ViewBindings.findChildViewById(rootView, i);
            if (view2 != null) {
                // The divider child is wrapped in its own binding, which does its own lookups
                // inside that child.
                horizontalContentDividerBinding = HorizontalContentDividerBinding.bind(view2);
                i = R.id.AppCompatDelegateImplApi24Impl;
                imageView = ViewBindings.findChildViewById(rootView, i);
                if (imageView != null) {
                    i = R.id.PopupMenu2;
                    titleTextView = ViewBindings.findChildViewById(rootView, i);
                    if (titleTextView != null) {
                        i = R.id.RtlSpacingHelper;
                        subtitleTextView = ViewBindings.findChildViewById(rootView, i);
                        if (subtitleTextView != null) {
                            // Assumes the root is a LinearLayout; any other root type makes this
                            // cast throw ClassCastException.
                            @NonNull LinearLayout id = ((LinearLayout) rootView);
                            return new ViewScoreZeroEduContentBinding(
                                    id, button, horizontalContentDividerBinding, imageView, titleTextView, subtitleTextView);
                        }
                    }
                }
            }
        }
        // A required child view is missing: report it by its resource name
        String resourceName = rootView.getResources().getResourceName(i);
        // A zero quarter-second input gives 0.0 degrees, so the sign term is 0 and shift is 15.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int shift = 15 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        char[] chars = {};
        int length = 31 - (ViewConfiguration.getTapTimeout() >> 16);
        int offset = ExpandableListView.getPackedPositionChild(0L) + 134;
        Object[] out = new Object[1];
        // reverse is false here, so decode only rotates its result and does not reverse it.
        decode(shift, chars, length, false, offset, out);
        // The decoded prefix is interned and then the resource name of the failed id is appended.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded message into out[0], using reflectively resolved helper methods
    private static void decode(int shift, char[] chars, int length, boolean reverse, int offset, Object[] out) {
        // Any throwable, checked or not, ends up at the outer catch and is rethrown unchanged
        // through sneakyThrow.
        try {
            DecoderState state = new DecoderState();
            char[] result = new char[length];
            state.index = 0;
            Throwable error;
            // Each pass stores offset plus the source char, replaces it with the Character
            // returned by a resolved method called with that char and decodeKey, then calls a
            // second resolved method with state twice. Nothing else in the loop changes
            // state.index, so the loop relies on that second call to move it toward length.
            decodeLoop: while (true) {
                if (state.index >= length) {
                    // Rotates the result left by shift and needs shift <= length. With length 31
                    // and shift 15, copy[0..14] moves to result[16..30] and copy[15..30] moves to
                    // result[0..15].
                    if (shift > 0) {
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                    }
                    if (reverse) {
                        // Fills reversed from the end of result, calling the same state method
                        // after each char as the main loop does.
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = result[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // A lookup by a single key is tried first, and the longer overload
                                // with computed arguments runs only when that lookup returns null.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                if (method == null) {
                                    int first = 33 - ExpandableListView.getPackedPositionType(0L);
                                    int second = 2064 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char marker = (char) (20752 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    byte count = 0;
                                    byte start = count;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -108810886, false,
                                            decodeName(count, start, (byte) (start + 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // The labeled break leaves both loops, so a failure here skips
                                // building the string and goes straight to the error handling
                                // below.
                                error = t;
                                break decodeLoop;
                            }
                        }
                        result = reversed;
                    }
                    out[0] = new String(result);
                    return;
                }
                state.current = chars[state.index];
                result[state.index] = (char) (offset + state.current);
                int index = state.index;
                char current = result[index];
                int key = decodeKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (method == null) {
                        int first = ExpandableListView.getPackedPositionGroup(0L) + 68;
                        int second = 1150 - ExpandableListView.getPackedPositionType(0L);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char marker = (char) (41096 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        byte count = 0;
                        byte start = count;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -107704919, false,
                                decodeName(count, start, start), new Class[]{int.class, int.class});
                    }
                    // The unboxing cast requires the resolved method to return a Character; any
                    // other return type throws ClassCastException, which is caught below.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                result[index] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (method == null) {
                        int first = TextUtils.getCapsMode("", 0, 0) + 33;
                        int second = Color.argb(0, 0, 0, 0) + 2064;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char marker = (char) (20752
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        byte count = 0;
                        byte start = count;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -108810886, false,
                                decodeName(count, start, (byte) (start + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to surface the underlying exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement never runs; it exists only to
            // satisfy the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a helper method name from the encoded byte table
    private static String decodeName(byte count, short start, int base) {
        // With count 0, length is 1, so the loop writes one byte and returns before reading the
        // table at all.
        int length = 1 - count * 3;
        int value = base * 2 + 112;
        byte[] data = NAME_DATA;
        int position = start * 4 + 4;
        byte[] bytes = new byte[length];
        int written;
        // A null table shifts both the starting value and the read position by one step.
        if (data == null) {
            value += length;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // Uses the hibyte String constructor, so each char is the byte with 0 as its high
                // byte.
                return new String(bytes, 0);
            }
            value += data[position];
            position++;
            written = next;
        }
    }

    /**
     * Because of erasure, the cast to T does nothing at runtime, so the original throwable
     * propagates unchanged without being declared. The RuntimeException return type lets callers
     * write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
