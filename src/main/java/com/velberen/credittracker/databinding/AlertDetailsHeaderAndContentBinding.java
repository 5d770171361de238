/*
 * Binds a layout's two TextViews and one AppCompatImageView and exposes them as final fields.
 * inflate adds the layout to a parent and passes that parent to bind. bind looks up each child by
 * id and, at the first one it cannot find, builds a message with decodeStrings and throws
 * NullPointerException. decodeStrings turns pairs of ints into chars through a 16-round Feistel
 * pass over round keys, calling its helpers as reflected Method objects built with a string from
 * decodeText. getRoot, inflate, bind and decodeStrings also step the shared static counters.
 */
package com.velberen.credittracker.databinding;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

public final class AlertDetailsHeaderAndContentBinding implements ViewBinding {
    /**
     * Byte table read by decodeText, which subtracts each entry it reads from a running byte
     * value.
     */
    private static final byte[] encodedBytes = {};
    private static final int xorKey = 55;
    // Counters updated on each call; their parity selects between equivalent branches
    private static int stateA = 0;
    /**
     * Every update to these counters has the form (counter + constant) % 128 with non-negative
     * operands, so each counter stays in 0..127.
     */
    private static int stateB = 1;
    private static int stateC = 0;
    private static int stateD = 1;
    /**
     * Holds the raw entries that decodeStrings converts, one by one, into the round keys it uses
     * for every block.
     */
    private static int[] keyTable = new int[]{};
    /**
     * Holds the parent passed to inflate, or the view given to bind, not a view taken from the
     * inflated layout.
     */
    private final View rootView;
    public final TextView headerView;
    public final AppCompatImageView iconView;
    public final TextView contentView;

    /**
     * Returns the view bind received; the counter arithmetic around it does not change that
     * result.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int i = 2 % 2;
        int i1 = stateC + 105;
        int i2 = stateD = i1 % 128;
        int i3 = i1 % 2;
        View view = this.rootView;
        int i4 = i2 + 75;
        stateC = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }

    /**
     * Private, so instances come only from bind, which passes non-null children.
     */
    private AlertDetailsHeaderAndContentBinding(View view, TextView textView, AppCompatImageView appCompatImageView, TextView textView2) {
        this.rootView = view;
        this.headerView = textView;
        this.iconView = appCompatImageView;
        this.contentView = textView2;
    }

    /**
     * Because the two-argument inflate attaches the layout to viewGroup, the binding's root is
     * that parent, and bind searches its descendants for the three ids.
     */
    public static AlertDetailsHeaderAndContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i = 2 % 2;
        int i2 = stateD + 51;
        stateC = i2 % 128;
        int i3 = i2 % 2;
        // Inflating into the parent before bind runs is required, since bind finds the children
        // only once they are in the parent's tree.
        layoutInflater.inflate(R.layout.MediaSessionCompatQueueItem, viewGroup);
        AlertDetailsHeaderAndContentBinding alertDetailsHeaderAndContentBinding = bind(viewGroup);
        int i4 = stateC + 43;
        stateD = i4 % 128;
        int i5 = i4 % 2;
        return alertDetailsHeaderAndContentBinding;
    }

    /**
     * Looks up the three children in a fixed order: header, icon, content. It returns only when
     * all three are found, and otherwise falls through to the error path below.
     */
    private static AlertDetailsHeaderAndContentBinding bind(View view) {
        int i = 2 % 2;
        int i2 = stateC + 115;
        stateD = i2 % 128;
        // Tracks the id being looked up, so the error message names the first child that is
        // missing.
        int i5;
        // A break from this labelled block skips construction and jumps to the error message and
        // throw.
        missing: {
            TextView textView;
            if (i2 % 2 == 0) {
                i5 = R.id.setContentView;
                textView = (TextView) ViewBindings.findChildViewById(view, R.id.setContentView);
                int i6 = 55 / 0;
                if (textView == null) {
                    break missing;
                }
            } else {
                i5 = R.id.setContentView;
                textView = (TextView) ViewBindings.findChildViewById(view, R.id.setContentView);
                if (textView == null) {
                    break missing;
                }
            }
            // i5 is updated before each lookup so a failure at this step reports this id, not the
            // previous one.
            i5 = R.id.supportNavigateUpTo;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.supportNavigateUpTo);
            if (appCompatImageView != null) {
                int i8 = stateD + 99;
                stateC = i8 % 128;
                if (i8 % 2 != 0) {
                    int i7 = R.id.LinearLayoutCompat;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.LinearLayoutCompat);
                    throw null;
                }
                // Only this branch reaches construction; the content view must be found as well
                // before a binding is created.
                i5 = R.id.LinearLayoutCompat;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.LinearLayoutCompat);
                if (textView3 != null) {
                    AlertDetailsHeaderAndContentBinding alertDetailsHeaderAndContentBinding = new AlertDetailsHeaderAndContentBinding(view, textView, appCompatImageView, textView3);
                    int i9 = stateD + 123;
                    stateC = i9 % 128;
                    if (i9 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return alertDetailsHeaderAndContentBinding;
                }
            }
        }
        // getResourceName returns the full package:type/name form of the id that failed.
        String resourceName = view.getResources().getResourceName(i5);
        // getAbsoluteGravity(0, 0) yields 0 because no relative flags are set, so messageLength is
        // 31 characters.
        int messageLength = Gravity.getAbsoluteGravity(0, 0) + 31;
        int[] encoded = {};
        Object[] result = new Object[1];
        decodeStrings(messageLength, encoded, result);
        // The decoded prefix is interned before the missing view's resource name is added, so the
        // throw names the missing child.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the given blocks into a string of resultLength chars, stored in output[0]
    private static void decodeStrings(int resultLength, int[] encoded, Object[] output) {
        try {
            int i = 2 % 2;
            ICustomTabsServiceStub state = new ICustomTabsServiceStub();
            char[] block = new char[4];
            // Each int yields two 16-bit chars, so the buffer holds twice as many chars as encoded
            // has entries.
            char[] chars = new char[encoded.length * 2];
            int[] table = keyTable;
            Throwable t;
            // A break out of this block stores the failure in t, which is unwrapped and thrown
            // after the block.
            failed: {
                if (table != null) {
                    int i2 = stateA + 93;
                    stateB = i2 % 128;
                    int length;
                    int[] converted;
                    if (i2 % 2 == 0) {
                        length = table.length;
                        converted = new int[length];
                    } else {
                        length = table.length;
                        converted = new int[length];
                    }
                    for (int i3 = 0; i3 < length; i3++) {
                        int entry = table[i3];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            // The converter is fetched by a fixed integer key; only if that
                            // returns null is it built from the computed arguments and the
                            // decodeText string, then cast to Method and invoked statically.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int i5 = (android.os.Process.myTid() >> 22) + 15;
                                int i6 = android.os.Process.getGidForName("") + 598;
                                // TextUtils.lastIndexOf on an empty string returns -1, so this
                                // char evaluates to 54782.
                                char c = (char) (TextUtils.lastIndexOf("", '0') + 54783);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, 1512481468, false,
                                        decodeText(b, b1, (byte) (b1 | 6)), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            t = e1;
                            break failed;
                        }
                        converted[i3] = intValue;
                    }
                    table = converted;
                }
                // length comes from the converted copy, but the values copied into roundKeys come
                // from the second conversion of keyTable below. The rounds read indices 0 through
                // 17, so the table needs at least 18 entries.
                int length = table.length;
                int[] roundKeys = new int[length];
                int[] source = keyTable;
                if (source != null) {
                    int i2 = stateB + 29;
                    stateA = i2 % 128;
                    int i3 = i2 % 2;
                    int sourceLength = source.length;
                    int[] sourceConverted = new int[sourceLength];
                    int i4 = 0;
                    while (i4 < sourceLength) {
                        int i5 = stateB + 115;
                        stateA = i5 % 128;
                        if (i5 % 2 != 0) {
                            int entry = source[i4];
                            int intValue;
                            try {
                                Object[] args = {entry};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int i7 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15;
                                    int i8 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 597;
                                    char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 54783);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, 1512481468, false,
                                            decodeText(b, b1, (byte) (b1 | 6)), new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                t = e1;
                                break failed;
                            }
                            sourceConverted[i4] = intValue;
                            i4 >>>= 1;
                        } else {
                            int entry = source[i4];
                            int intValue;
                            try {
                                Object[] args = {entry};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    int i7 = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int i8 = TextUtils.getOffsetAfter("", 0) + 597;
                                    char c = (char) (54782 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, 1512481468, false,
                                            decodeText(b, b1, (byte) (b1 | 6)), new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // This path unwraps a reflective failure and throws its cause
                                // directly instead of breaking out, which gives the same result as
                                // the path after the labelled block.
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            sourceConverted[i4] = intValue;
                            i4++;
                        }
                    }
                    source = sourceConverted;
                }
                System.arraycopy(source, 0, roundKeys, 0, length);
                // Resets the block index before the first block. Nothing in this method moves it
                // afterwards; the loop advances only through the reflected call at the end of each
                // pass.
                state.ICustomTabsCallback = 0;
                blocks: while (true) {
                    if (state.ICustomTabsCallback < encoded.length) {
                        int i2 = stateB + 3;
                        stateA = i2 % 128;
                        int i3 = i2 % 2;
                        // Splits two 32-bit ints into four 16-bit chars, then joins them back into
                        // two 32-bit halves for the rounds.
                        block[0] = (char) (encoded[state.ICustomTabsCallback] >> 16);
                        block[1] = (char) encoded[state.ICustomTabsCallback];
                        block[2] = (char) (encoded[state.ICustomTabsCallback + 1] >> 16);
                        block[3] = (char) encoded[state.ICustomTabsCallback + 1];
                        state.ArtificialStackFrames = (block[0] << 16) + block[1];
                        state.a = (block[2] << 16) + block[3];
                        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
                        // Runs sixteen rounds. Each one XORs the left half with roundKeys[i4],
                        // derives a value from it, passes that value and the state to the
                        // reflected round function, then moves the old right half left and puts
                        // the result on the right.
                        for (int i4 = 0; i4 < 16; i4++) {
                            state.ArtificialStackFrames ^= roundKeys[i4];
                            int i5 = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = i5;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (method == null) {
                                    int i6 = 29 - TextUtils.getOffsetBefore("", 0);
                                    int i7 = 1754 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    // elapsedRealtimeNanos is positive on a running device, so its
                                    // sign is 1 and this char evaluates to 0.
                                    char c = (char) ((elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c, 240249545, false,
                                            decodeText(b, b1, (byte) (b1 + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                t = e1;
                                break blocks;
                            }
                            state.ArtificialStackFrames = state.a;
                            state.a = intValue;
                        }
                        // Undoes the last round's exchange of halves, then applies keys 16 and 17
                        // as the final whitening step.
                        int swap = state.ArtificialStackFrames;
                        state.ArtificialStackFrames = state.a;
                        state.a = swap;
                        state.a ^= roundKeys[16];
                        state.ArtificialStackFrames ^= roundKeys[17];
                        int left = state.ArtificialStackFrames;
                        int right = state.a;
                        block[0] = (char) (state.ArtificialStackFrames >>> 16);
                        block[1] = (char) state.ArtificialStackFrames;
                        block[2] = (char) (state.a >>> 16);
                        block[3] = (char) state.a;
                        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
                        // Writes the output block at twice the input index, matching the two chars
                        // per input int.
                        chars[state.ICustomTabsCallback * 2] = block[0];
                        chars[state.ICustomTabsCallback * 2 + 1] = block[1];
                        chars[state.ICustomTabsCallback * 2 + 2] = block[2];
                        chars[state.ICustomTabsCallback * 2 + 3] = block[3];
                        try {
                            // This reflected call receives the state whose index controls the
                            // loop, so progress through encoded depends on it.
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (method == null) {
                                int i6 = TextUtils.lastIndexOf("", '0') + 25;
                                int i7 = AndroidCharacter.getMirror('0') + 866;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char c = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        + 51741);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c, 1629930826, false,
                                        decodeText(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Going back to the loop test is the only way to reach the next block
                            // or the final string.
                            continue;
                        } catch (Throwable e1) {
                            t = e1;
                            break;
                        }
                    }
                    // Takes only the first resultLength chars, which drops padding from the final
                    // block; resultLength must not exceed chars.length.
                    output[0] = new String(chars, 0, resultLength);
                    return;
                }
            }
            // Unwraps the cause of a reflective failure, so callers see the helper's own exception
            // rather than the reflection wrapper.
            Throwable cause = t.getCause();
            if (cause != null) {
                throw cause;
            }
            throw t;
        } catch (Throwable th8) {
            // Passes every throwable on unchanged without declaring checked types.
            throw rethrow(th8);
        }
    }

    /**
     * Builds a string of 1 - 3 * arg0 bytes. The first byte is 116 - arg2, and each later byte
     * subtracts the next table entry, starting at index 4 - 3 * arg1. With arg0 = 0, as at every
     * call here, the loop returns after one byte and never reads the table.
     */
    private static String decodeText(byte arg0, short arg1, byte arg2) {
        int i = 4 - (arg1 * 3);
        int i2 = arg0 * 3;
        byte[] b = encodedBytes;
        int i3 = 116 - arg2;
        byte[] b2 = new byte[1 - i2];
        int i4 = 0 - i2;
        int i5 = -1;
        // With no table, the start index and first byte shift so that the first output byte stays
        // consistent.
        if (b == null) {
            i++;
            i3 += -i4;
        }
        while (true) {
            i5++;
            b2[i5] = (byte) i3;
            if (i5 == i4) {
                // This deprecated constructor sets each char's high byte to 0 and its low byte to
                // the unsigned byte value.
                return new String(b2, 0);
            }
            int delta = -b[i];
            i++;
            i3 += delta;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns this cast into a no-op at runtime, and T is inferred as
        // RuntimeException at the call site, so checked throwables pass undeclared; the return
        // type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
