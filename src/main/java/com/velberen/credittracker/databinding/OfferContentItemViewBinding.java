/*
 * Binds an OfferContentItemView root to its two child TextViews, found by id through
 * ViewBindings.findChildViewById. bind is the entry point: it looks up the first child, then the
 * second, and builds the binding only when both exist. If either lookup returns null, it throws
 * NullPointerException with a message made of a text prefix decoded by decryptString plus the
 * missing view's resource name. decryptString maps encoded values through a char table, calling
 * helper methods that it fetches from MethodCache and invokes by reflection; buildString supplies
 * a name argument for one of those loads. The static counters counter, pending, toggleState and
 * toggleNext are shared and rewritten modulo 128 on each call, and their parity picks between
 * branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.offer.ui.view.OfferContentItemView;

import java.lang.reflect.Method;

import runtime.DecodeCursor;
import runtime.MethodCache;

/**
 * As a ViewBinding, it hands the inflated OfferContentItemView out through getRoot and exposes the
 * two TextViews as public final fields.
 */
public final class OfferContentItemViewBinding implements ViewBinding {
    /**
     * buildString reads byte deltas from this array, starting at its computed position.
     */
    private static final byte[] encodedBytes = {};
    private static final int keyBase;
    /**
     * These four counters are reassigned modulo 128 by getRoot, getRootView, bind and
     * decryptString, and their parity picks which branch runs.
     */
    private static int toggleState;
    private static int toggleNext;
    private static int counter;
    private static int pending;
    /**
     * When non-null, each entry is first passed through a cached reflective method, and the
     * results form the lookup table that decryptString indexes.
     */
    private static char[] charTable;
    /**
     * Seed passed through a second cached method, which yields the value subtracted from every
     * looked-up table char.
     */
    private static int key;
    /**
     * decryptString checks useBytes first, then useChars, and falls back to the int array only
     * when both are false.
     */
    private static boolean useChars;
    private static boolean useBytes;
    @NonNull
    private final OfferContentItemView rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Override
    @NonNull
    public final View getRoot() {
        int i = 2 % 2;
        // Example: with counter at 0, pending becomes 7, and the next step stores 7 + 109 = 116 in
        // counter.
        int i2 = counter + 7;
        pending = i2 % 128;
        int i3 = i2 % 2;
        OfferContentItemView offerContentItemView = getRootView();
        int i4 = pending + 109;
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 16 / 0;
        }
        return offerContentItemView;
    }
    /**
     * Private, so instances come only from bind, after it has checked both child views for null.
     */
    private OfferContentItemViewBinding(@NonNull OfferContentItemView offerContentItemView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = offerContentItemView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    private OfferContentItemView getRootView() {
        int i = 2 % 2;
        // The parity of counter + 29 decides whether rootView is returned.
        int i2 = counter + 29;
        pending = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return this.rootView;
    }

    /**
     * Casts the given view to OfferContentItemView, so passing any other view type ends in
     * ClassCastException once both children are found.
     */
    @NonNull
    public static OfferContentItemViewBinding bind(@NonNull View view) {
        // Holds the id whose resource name is reported if the second child lookup fails.
        int i;
        int i2 = 2 % 2;
        int i3 = counter + 5;
        pending = i3 % 128;
        TextView textView;
        // Both branches run the same lookup of the first child; they differ only in what follows
        // the lookup.
        if (i3 % 2 == 0) {
            textView = (TextView) ViewBindings.findChildViewById(view, 2131363674);
            int i4 = 68 / 0;
        } else {
            textView = (TextView) ViewBindings.findChildViewById(view, 2131363674);
        }
        // A null first child skips to the error path at the end, which reports the first id's
        // resource name.
        if (textView != null) {
            int i5 = pending + 3;
            counter = i5 % 128;
            TextView textView2;
            if (i5 % 2 != 0) {
                i = R.id.MenuPresenter;
                textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363675);
                int i6 = 43 / 0;
            } else {
                i = R.id.MenuPresenter;
                textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363675);
            }
            // The binding is built only when both children exist; the root is the passed view
            // itself, not a child.
            if (textView2 != null) {
                OfferContentItemView offerContentItemView = (OfferContentItemView) view;
                OfferContentItemViewBinding offerContentItemViewBinding = new OfferContentItemViewBinding(offerContentItemView, textView, textView2);
                int i7 = counter + 1;
                pending = i7 % 128;
                if (i7 % 2 != 0) {
                    return offerContentItemViewBinding;
                }
                int i8 = 35 / 0;
                return offerContentItemViewBinding;
            }
            // decryptString writes its decoded text into this one-slot array.
            Object[] result = new Object[1];
            String resourceName = view.getResources().getResourceName(i);
            // View.getDefaultSize(0, 0) returns 0 for an unspecified measure spec, so 127 is the
            // offset added to each encoded value before the table lookup.
            int i9 = View.getDefaultSize(0, 0) + 127;
            byte[] encoded = {};
            // useBytes is set by the static initializer, so the byte array path runs, and the null
            // int and char arrays go unread.
            decryptString(i9, null, encoded, null, result);
            // The decoded prefix is interned and then joined with the resource name, so the
            // message names the missing view.
            String message = ((String) result[0]).intern().concat(resourceName);
            throw new NullPointerException(message);
        }
        Object[] result2 = new Object[1];
        String resourceName2 = view.getResources().getResourceName(R.id.MenuItemWrapperICSOnActionExpandListenerWrapper);
        int i10 = View.getDefaultSize(0, 0) + 127;
        byte[] encoded2 = {};
        decryptString(i10, null, encoded2, null, result2);
        String message2 = ((String) result2[0]).intern().concat(resourceName2);
        throw new NullPointerException(message2);
    }

    // Decodes one of the three encoded inputs through the char table and stores the text in out[0].
    private static void decryptString(int i, int[] iArr, byte[] bArr, char[] cArr, Object[] out) {
        try {
            int i2 = 2 % 2;
            // The cursor carries the current index and, in second, the length of the input being
            // decoded.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                for (int i3 = 0; i3 < length; i3++) {
                    char c = table[i3];
                    Object[] args = {(int) c};
                    // Each cached method is looked up by its numeric id and is loaded only on a
                    // miss, with arguments computed from platform values.
                    Object method = MethodCache.get(-266190856);
                    if (method == null) {
                        method = MethodCache.load(26 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                Color.argb(0, 0, 0, 0) + 2200,
                                (char) (ExpandableListView.getPackedPositionType(0L) + 55234), 350973864, false,
                                "", new Class[]{Integer.TYPE});
                    }
                    decodedTable[i3] = (Character) ((Method) method).invoke(null, args);
                }
                // Later lookups use the transformed table, not the stored charTable.
                table = decodedTable;
            }
            int seed = key;
            Object[] keyArgs = {seed};
            Object keyMethod = MethodCache.get(1596886212);
            if (keyMethod == null) {
                int blue = 40 - Color.blue(0);
                int scrollDefaultDelay = 118 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                char offsetBefore = (char) (31112 - TextUtils.getOffsetBefore("", 0));
                keyMethod = MethodCache.load(blue, scrollDefaultDelay, offsetBefore, -1142432620, false, "", new Class[]{Integer.TYPE});
            }
            // This integer is subtracted from every char taken from the table.
            int intValue = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
            if (useBytes) {
                cursor.second = bArr.length;
                char[] chars = new char[cursor.second];
                cursor.index = 0;
                // The invoked step method advances the cursor.
                while (cursor.index < cursor.second) {
                    // Reads the input from its end, so the output comes out reversed; for a length
                    // of 3, index 0 reads bArr[2], offset by i.
                    chars[cursor.index] = (char) (table[bArr[cursor.second - 1 - cursor.index] + i] - intValue);
                    Object[] stepArgs = {cursor, cursor};
                    Object stepMethod = MethodCache.get(-48914213);
                    if (stepMethod == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int i3 = 35 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        int longPressTimeout = (ViewConfiguration.getLongPressTimeout() >> 16) + 1983;
                        char scrollDefaultDelay2 = (char) (8567 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte b = (byte) 0;
                        byte b1 = b;
                        stepMethod = MethodCache.load(i3, longPressTimeout, scrollDefaultDelay2, 433909899, false,
                                buildString(b, b1, b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                }
                out[0] = new String(chars);
                return;
            }
            // The parity of toggleNext + 85 sets the start index to 1 or to 0, and the first of
            // these skips the first output slot.
            if (useChars) {
                int i12 = toggleNext + 85;
                toggleState = i12 % 128;
                char[] chars;
                if (i12 % 2 != 0) {
                    cursor.second = cArr.length;
                    chars = new char[cursor.second];
                    cursor.index = 1;
                } else {
                    cursor.second = cArr.length;
                    chars = new char[cursor.second];
                    cursor.index = 0;
                }
                while (cursor.index < cursor.second) {
                    int i16 = toggleState + 63;
                    toggleNext = i16 % 128;
                    if (i16 % 2 == 0) {
                        chars[cursor.index] = (char) (table[cArr[cursor.second % 0 >>> cursor.index] * i] / intValue);
                        Object[] stepArgs = {cursor, cursor};
                        Object stepMethod = MethodCache.get(-48914213);
                        if (stepMethod == null) {
                            int i5 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 34;
                            int scrollBarFadeDuration = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1983;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char c = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8566);
                            byte b2 = (byte) 0;
                            byte b3 = b2;
                            stepMethod = MethodCache.load(i5, scrollBarFadeDuration, c, 433909899, false,
                                    buildString(b2, b3, b3), new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } else {
                        // Same reversed read as the byte path, but subtracts i from the encoded
                        // value instead of adding it.
                        chars[cursor.index] = (char) (table[cArr[cursor.second - 1 - cursor.index] - i] - intValue);
                        Object[] stepArgs = {cursor, cursor};
                        Object stepMethod = MethodCache.get(-48914213);
                        if (stepMethod == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int i5 = 34 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int i20 = 1983 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            char lastIndexOf = (char) (8566 - TextUtils.lastIndexOf("", '0', 0, 0));
                            byte b4 = (byte) 0;
                            byte b5 = b4;
                            stepMethod = MethodCache.load(i5, i20, lastIndexOf, 433909899, false,
                                    buildString(b4, b5, b5), new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // The int path moves the cursor itself, without the cached step method.
            cursor.second = iArr.length;
            char[] chars = new char[cursor.second];
            cursor.index = 0;
            while (cursor.index < cursor.second) {
                chars[cursor.index] = (char) (table[iArr[cursor.second - 1 - cursor.index] - i] - intValue);
                cursor.index++;
            }
            out[0] = new String(chars);
        } catch (Throwable th) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is unwrapped to surface the underlying failure.
            Throwable cause = th.getCause();
            if (cause == null) {
                throw rethrow(th);
            }
            throw rethrow(cause);
        }
    }

    /**
     * The first output byte is derived from b, and later bytes add successive deltas from
     * encodedBytes; the output length is 1 - 3 * i, so i must be zero or negative.
     */
    private static String buildString(short s, int i, byte b) {
        int value = 104 - (b * 2);
        int pos = 4 - (s * 2);
        byte[] source = encodedBytes;
        int scaled = i * 3;
        // With the zero arguments passed here, the array has length 1 and last is 0, so the loop
        // returns after its first write, before reading source.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int written = -1;
        // With no source, the start position shifts by one and last is folded into the first
        // value.
        if (source == null) {
            pos++;
            value = last + value;
        }
        while (true) {
            written++;
            bytes[written] = (byte) value;
            if (written == last) {
                // This String constructor uses 0 as the high byte, so each byte becomes one char.
                return new String(bytes, 0);
            }
            byte delta = source[pos];
            pos++;
            value += delta;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so checked throwables pass through unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        int i = 67;
        keyBase = i;
        toggleState = 0;
        toggleNext = 1;
        counter = 0;
        pending = 1;
        // Empty table, so the transform loop in decryptString has no entries to process.
        charTable = new char[]{};
        key = 1089839321;
        // Both flags are true, so decryptString takes its byte path; the char and int paths run
        // only if these values change.
        useChars = true;
        useBytes = true;
    }
}
