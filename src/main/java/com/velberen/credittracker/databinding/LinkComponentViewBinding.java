/*
 * Binds a layout made of an image view, an included horizontal divider and a text view, and builds
 * a NullPointerException message naming any required child that is missing. inflate attaches the
 * layout into the given parent and then hands that parent to bind, which looks up each child by id
 * and wraps the divider in its own binding. When a lookup fails, bind decodes a message prefix
 * through decodeString, which reads charTable and passes each character through helpers resolved
 * reflectively from MediaBrowserCompat, with decrypt building one of the lookup names. All methods
 * share the static counters stateA, stateB, flagStep and flagIndex, which only ever hold values
 * from 0 to 127.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

public final class LinkComponentViewBinding implements ViewBinding {
    /**
     * flagStep and flagIndex are only changed inside decodeString, each time by adding a constant
     * and reducing modulo 128.
     */
    private static int flagStep = 1;
    /**
     * Source characters for decodeString, which reads entries offset through offset + length - 1,
     * so the table must be at least that long.
     */
    private static char[] charTable = new char[]{};
    private static final int cipherSeed = 67;
    /**
     * Byte steps that decrypt applies one after another, starting from its computed first value.
     */
    private static final byte[] cipherTable = new byte[]{};
    private static int flagIndex = 0;
    /**
     * Passed unchanged to the mixing helper for every character, together with the character's
     * index and the key.
     */
    private static long seedValue = -9124503993463612700L;
    /**
     * stateA and stateB are each set to a sum modulo 128 in every method here, so they stay within
     * 0 to 127.
     */
    private static int stateB = 1;
    private static int stateA = 0;
    /**
     * Wraps the divider child that bind found by id; the divider view is not inflated again.
     */
    private HorizontalContentDividerBinding dividerBinding;

    private AppCompatImageView imageView;

    @NonNull private final View rootView;

    @NonNull public final TextView textView;

    /**
     * Only bind calls this, and only after all three child lookups have returned non-null views.
     */
    private LinkComponentViewBinding(@NonNull View rootView, @NonNull AppCompatImageView imageView, @NonNull HorizontalContentDividerBinding dividerBinding, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.dividerBinding = dividerBinding;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        int length = 2 % 2;
        int i = stateA + 11;
        stateB = i % 128;
        int i3 = i % 2;
        // The counter steps around this read update static state only; the returned view is always
        // the rootView set at construction.
        View view = this.rootView;
        int i2 = stateB + 39;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return view;
    }

    @NonNull
    public static LinkComponentViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int length = 2 % 2;
        int i = stateA + 97;
        stateB = i % 128;
        int i3 = i % 2;
        // With a non-null parent, the two-argument inflate attaches the inflated views to parent,
        // so the children are found by binding parent itself, and parent becomes the root.
        inflater.inflate(R.layout.onUserLeaveHint, parent);
        LinkComponentViewBinding linkComponentViewBinding = bind(parent);
        int i2 = stateA + 55;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return linkComponentViewBinding;
    }

    @NonNull
    private static LinkComponentViewBinding bind(@NonNull View rootView) {
        // i always holds the id reported in the error message, and it is reassigned before each
        // later lookup so the message names the lookup that failed.
        int i = R.id.getDefaultViewModelProviderFactory;
        int i2 = 2 % 2;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362168);
        if (appCompatImageView != null) {
            int i3 = stateB + 15;
            stateA = i3 % 128;
            i = R.id.setSupportProgressBarVisibility;
            View view;
            if (i3 % 2 != 0) {
                view = ViewBindings.findChildViewById(rootView, R.id.setSupportProgressBarVisibility);
                int i8 = 39 / 0;
            } else {
                view = ViewBindings.findChildViewById(rootView, R.id.setSupportProgressBarVisibility);
            }
            if (view != null) {
                int i4 = stateB + 119;
                stateA = i4 % 128;
                int i5 = i4 % 2;
                // The divider child is given to its own binding class rather than being cast to a
                // widget type.
                HorizontalContentDividerBinding bind = HorizontalContentDividerBinding.bind(view);
                i = R.id.DropDownListViewApi30Impl;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.DropDownListViewApi30Impl);
                if (textView != null) {
                    // Reached only when the image, divider and text lookups have all succeeded;
                    // every other path falls through to the error below.
                    LinkComponentViewBinding linkComponentViewBinding = new LinkComponentViewBinding(rootView, appCompatImageView, bind, textView);
                    int i6 = stateA + 3;
                    stateB = i6 % 128;
                    int i7 = i6 % 2;
                    return linkComponentViewBinding;
                }
            }
        }
        // Resolves the resource name of the id in i, which is the last lookup tried, for the end
        // of the exception message.
        String resourceName = rootView.getResources().getResourceName(i);
        char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 50397);
        // getSize(0) is 0, so the decoded prefix is always 31 characters long.
        int length = View.MeasureSpec.getSize(0) + 31;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // This is 1 minus the sign of elapsedRealtime, so any positive uptime gives an offset of 0
        // and decoding starts at charTable[0].
        int offset = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        // The decoded prefix is interned and then followed directly by the resource name.
        String intern = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(intern);
    }

    // Decodes a slice of charTable through reflectively resolved helpers; the result goes into result[0].
    private static void decodeString(char key, int length, int offset, Object[] result) {
        // Every failure inside this method, checked or not, ends at the catch below and leaves
        // through rethrow.
        try {
            int i = 2 % 2;
            IntBox intBox = new IntBox();
            // Holds one mixed value per output character until the second phase narrows them to
            // chars.
            long[] longs = new long[length];
            intBox.value = 0;
            Throwable error;
            decode:
            while (true) {
                // The second phase starts only after all length entries of longs have been filled.
                if (intBox.value >= length) {
                    char[] chars = new char[length];
                    intBox.value = 0;
                    while (intBox.value < length) {
                        int i2 = flagStep + 79;
                        flagIndex = i2 % 128;
                        int i3 = i2 % 2;
                        // The cast to char keeps only the low 16 bits of each mixed value.
                        chars[intBox.value] = (char) (int) longs[intBox.value];
                        try {
                            Object[] args = {intBox, intBox};
                            // A non-null result is cast to Method and invoked with a null
                            // receiver, so it must be static; when it is null, the longer overload
                            // is called to supply it.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int i4 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 16;
                                int i5 = (byte) KeyEvent.getModifierMetaStateMask() + 2184;
                                char c1 = (char) (32849 - KeyEvent.getDeadChar(0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c1, 1853807807, false,
                                        decrypt(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Leaving the labeled loop skips building the result and goes to the
                            // cause-unwrapping code after the loop.
                            error = th;
                            break decode;
                        }
                        int i4 = flagStep + 111;
                        flagIndex = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    result[0] = new String(chars);
                    return;
                }
                int index = intBox.value;
                // Each index is shifted by offset, so a call with offset 0 and length 31 reads
                // charTable[0] through charTable[30].
                char c = charTable[offset + index];
                long longValue;
                try {
                    Object[] args = {(int) c};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        int i2 = 30 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        int i3 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 771;
                        char c1 = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 38418);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i2, i3, c1, -1012313643, false,
                                decrypt(b, b1, (byte) (b1 - 1)), new Class[]{int.class});
                    }
                    // The helper receives the character as an int and its result is unboxed as a
                    // Long.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                long position = index;
                long seed = seedValue;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    // The mixing helper takes its arguments in this order: value, index, seed,
                    // key.
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = longValue;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        int i2 = 32 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int i3 = TextUtils.lastIndexOf("", '0') + 193;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i2, i3,
                                (char) (65161 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), 1658801404,
                                false, "", new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                longs[index] = mixed;
                try {
                    Object[] args = {intBox, intBox};
                    // Nothing else in this loop changes intBox.value, so the loop ends only if
                    // this call advances it to length.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int i2 = Color.argb(0, 0, 0, 0) + 17;
                        int i3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 2183;
                        char c1 = (char) (32848 - MotionEvent.axisFromString(""));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i2, i3, c1, 1853807807, false,
                                decrypt(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable th) {
                    error = th;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause, when present, is the one rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            // rethrow lets checked throwables pass out of a method that declares none.
            throw rethrow(th);
        }
    }

    // Builds a name from cipherTable for the reflective lookups.
    private static String decrypt(short positionSeed, short valueSeed, short lengthSeed) {
        // The output holds last + 1 bytes: for example, a lengthSeed of 2 gives last 6 and seven
        // bytes.
        int last = lengthSeed * 3;
        int value = valueSeed * 52 + 65;
        int position = 3 - positionSeed * 4;
        byte[] table = cipherTable;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (table == null) {
            value = -value + last;
            index = -1;
        }
        while (true) {
            position++;
            index++;
            // Each step stores the current value, then subtracts the next table byte, so every
            // output byte depends on all the bytes before it.
            bytes[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor with 0 maps each byte b to the char b &
                // 0xff.
                return new String(bytes, 0);
            }
            value = -table[position] + value;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the throwable leaves unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
