/*
 * Wraps a layout whose root LinearLayout holds a ComposeView, an inner LinearLayout and a
 * TextView, and exposes those views as final fields. inflate inflates the layout with no parent
 * and passes the view to bind, which looks up each child by id and builds a binding only when all
 * three are found. When a child is missing, bind builds a message from a string produced by
 * decodeString plus the missing id's resource name, and throws NullPointerException. getRoot and
 * getRootLayout reach rootView through rootDispatch and rootViewOf. Most methods step the static
 * counters tick and tock modulo 128 and pick branches by their parity.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.MethodLookup;

public final class ActivitySeeSomethingWrongDetailsBinding implements ViewBinding {
    /**
     * Byte table read by buildName; decodeString derives buildName's start and count arguments
     * from its fourth entry.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decodeState;
    private static int decodeBase;
    /**
     * tick and tock stay in 0..127 because every update takes the sum modulo 128; their parity
     * decides which branch a method takes.
     */
    private static int tick;
    private static int tock;
    /**
     * Passed as the second int argument to the per-character helper in decodeString.
     */
    private static int cipherKey;
    private final LinearLayout rootView;
    public final ComposeView composeView;
    public final LinearLayout container;
    public final TextView textView;

    static {
        nameSeed = 72;
        decodeState = 0;
        decodeBase = 1;
        tick = 0;
        tock = 1;
        cipherKey = 1474948467;
    }

    /**
     * Ignores key, keyComplement and identity and forwards args to rootViewOf, so args[0] must be
     * a binding instance.
     */
    public static Object rootDispatch(Object[] args, int key, int keyComplement, int identity) {
        return rootViewOf(args);
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // Example: with tock = 1, next is 70, so tick becomes 70 and the even branch is skipped;
        // after is 70 + 107 = 177, tock becomes 49, 177 is odd, and root is returned.
        int next = tock + 69;
        tick = next % 128;
        if (next % 2 != 0) {
            LinearLayout root = (LinearLayout) rootDispatch(new Object[]{this}, 799335127, -799335127,
                    System.identityHashCode(this));
            ((Object) null).hashCode();
            throw null;
        }
        LinearLayout root = (LinearLayout) rootDispatch(new Object[]{this}, 799335127, -799335127,
                System.identityHashCode(this));
        int after = tick + 107;
        tock = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, and only after all three child lookups returned
     * non-null views.
     */
    private ActivitySeeSomethingWrongDetailsBinding(LinearLayout linearLayout, ComposeView composeView,
            LinearLayout linearLayout2, TextView textView) {
        this.rootView = linearLayout;
        this.composeView = composeView;
        this.container = linearLayout2;
        this.textView = textView;
    }

    /**
     * Both tock assignments start from the same snapshot of tick, so the second overwrites the
     * first; with tick = 70, tock is set to 81 and then to 129 % 128 = 1.
     */
    private static Object rootViewOf(Object[] args) {
        ActivitySeeSomethingWrongDetailsBinding binding = (ActivitySeeSomethingWrongDetailsBinding) args[0];
        int unused = 2 % 2;
        int current = tick;
        int next = current + 11;
        tock = next % 128;
        int parity = next % 2;
        LinearLayout root = binding.rootView;
        int after = current + 59;
        tock = after % 128;
        if (after % 2 == 0) {
            int crash = 63 / 0;
        }
        return root;
    }

    public static ActivitySeeSomethingWrongDetailsBinding inflate(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        // Example: with tock = 49, next is 172, tick becomes 44, and the even value sends control
        // to the second inflateInternal call; after is 92, so tick ends at 92.
        int next = tock + 123;
        tick = next % 128;
        if (next % 2 != 0) {
            inflateInternal(layoutInflater);
            ((Object) null).hashCode();
            throw null;
        }
        ActivitySeeSomethingWrongDetailsBinding binding = inflateInternal(layoutInflater);
        int after = tock + 43;
        tick = after % 128;
        int parity = after % 2;
        return binding;
    }

    private static ActivitySeeSomethingWrongDetailsBinding inflateInternal(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int next = tock + 23;
        tick = next % 128;
        int parity = next % 2;
        // Inflating with a null parent and attachToRoot false returns the layout's own root view,
        // unattached; bind later casts that root to LinearLayout.
        ActivitySeeSomethingWrongDetailsBinding bind = bind(layoutInflater.inflate(R.layout.MediaMetadataCompat,
                null, false));
        int after = tick + 17;
        tock = after % 128;
        int afterParity = after % 2;
        return bind;
    }

    private static ActivitySeeSomethingWrongDetailsBinding bind(View view) {
        int unused = 2 % 2;
        // missingId is reassigned before each later lookup, so when a lookup returns null it holds
        // the id that is reported in the exception.
        int missingId = R.id.removeOnConfigurationChangedListener;
        // findChildViewById searches the descendants of view for the id; a null result skips all
        // remaining lookups and falls through to the exception path.
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362232);
        if (composeView != null) {
            int composeStep = tick + 15;
            tock = composeStep % 128;
            int composeParity = composeStep % 2;
            missingId = R.id.setContentView;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362251);
            if (linearLayout != null) {
                int containerStep = tick + 35;
                tock = containerStep % 128;
                int containerParity = containerStep % 2;
                missingId = R.id.OnBackPressedDispatcher4;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362352);
                if (textView != null) {
                    // The inflated root must itself be a LinearLayout, or this cast throws
                    // ClassCastException.
                    LinearLayout root = (LinearLayout) view;
                    ActivitySeeSomethingWrongDetailsBinding activitySeeSomethingWrongDetailsBinding =
                            new ActivitySeeSomethingWrongDetailsBinding(root, composeView, linearLayout, textView);
                    int textStep = tick + 73;
                    tock = textStep % 128;
                    if (textStep % 2 == 0) {
                        int crash = 6 / 0;
                    }
                    return activitySeeSomethingWrongDetailsBinding;
                }
            }
        }
        // Everything from here runs only when one of the three lookups failed; the resource name
        // of missingId becomes the tail of the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume is added to 24; a minimum volume of 0.0 gives a rotation
        // of 24.
        int rotation = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24;
        char[] encoded = {};
        // Color.red(0) is 0, so length is 31.
        int length = 31 - Color.red(0);
        int offset = 150 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] result = new Object[1];
        decodeString(rotation, encoded, length, false, offset, result);
        // decodeString leaves its result in result[0]; it is interned and then joined to the
        // resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int rotation, char[] chars, int length, boolean reverse, int offset,
            Object[] out) {
        try {
            int unused = 2 % 2;
            // CipherState carries mark, the loop index, which is also passed to the second helper;
            // nothing else here increments mark, so the loop ends only if that helper advances it.
            CipherState cipherState = new CipherState();
            char[] decoded = new char[length];
            cipherState.mark = 0;
            while (cipherState.mark < length) {
                cipherState.currentChar = chars[cipherState.mark];
                // Each character is first shifted by offset and then replaced by the first
                // helper's result for (character, cipherKey).
                decoded[cipherState.mark] = (char) (offset + cipherState.currentChar);
                int index = cipherState.mark;
                char current = decoded[index];
                int key = cipherKey;
                char mixed;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = key;
                    callArgs[0] = (int) current;
                    // A null cache entry means the helper is not yet resolved;
                    // MethodLookup.resolve is then given the computed numbers, a name from
                    // buildName and the (int, int) parameter types.
                    Object method = MethodLookup.cached(492690937);
                    if (method == null) {
                        int resolveOpacity = Drawable.resolveOpacity(0, 0) + 68;
                        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0) + 1150;
                        char myPid = (char) (41096 - (android.os.Process.myPid() >> 22));
                        byte first = (byte) -nameBytes[3];
                        byte second = (byte) (first + 1);
                        method = MethodLookup.resolve(resolveOpacity, resolveSizeAndState, myPid, -107704919, false,
                                buildName(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    mixed = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable th) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the helper's own exception.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                decoded[index] = mixed;
                try {
                    Object[] callArgs = {cipherState, cipherState};
                    Object method = MethodLookup.cached(491453738);
                    if (method == null) {
                        int scrollBarSize = (ViewConfiguration.getScrollBarSize() >> 8) + 33;
                        int combineMeasuredStates = View.combineMeasuredStates(0, 0) + 2064;
                        char offsetBefore = (char) (TextUtils.getOffsetBefore("", 0) + 20751);
                        byte base = nameBytes[3];
                        byte negated = (byte) -base;
                        method = MethodLookup.resolve(scrollBarSize, combineMeasuredStates, offsetBefore, -108810886,
                                false, buildName(negated, (byte) (negated + 1), (byte) base),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Rotates left by shift; for "abcde" with shift 2, copy[0..1] lands at positions 3..4
            // and copy[2..4] at 0..2, giving "cdeab". arraycopy throws if shift exceeds length.
            if (rotation > 0) {
                cipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - cipherState.shift, cipherState.shift);
                System.arraycopy(copy, cipherState.shift, decoded, 0, length - cipherState.shift);
                int next = decodeBase + 91;
                decodeState = next % 128;
                int parity = next % 2;
            }
            // The parity of decodeBase + 113 picks the starting mark; with decodeBase = 1, next is
            // 114, so mark starts at 0.
            if (reverse) {
                int next = decodeBase + 113;
                decodeState = next % 128;
                char[] reversed;
                if (next % 2 != 0) {
                    reversed = new char[length];
                    cipherState.mark = 1;
                } else {
                    reversed = new char[length];
                    cipherState.mark = 0;
                }
                while (cipherState.mark < length) {
                    // Mirrors the array, so "abc" becomes "cba" when the loop starts at 0.
                    reversed[cipherState.mark] = decoded[length - cipherState.mark - 1];
                    try {
                        Object[] callArgs = {cipherState, cipherState};
                        Object method = MethodLookup.cached(491453738);
                        if (method == null) {
                            int maxKeyCode = (KeyEvent.getMaxKeyCode() >> 16) + 33;
                            int trimmedLength = 2064 - TextUtils.getTrimmedLength("");
                            float maxVolume = AudioTrack.getMaxVolume();
                            char volumeChar = (char) (20752 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte base = nameBytes[3];
                            byte negated = (byte) -base;
                            method = MethodLookup.resolve(maxKeyCode, trimmedLength, volumeChar, -108810886, false,
                                    buildName(negated, (byte) (negated + 1), (byte) base),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                decoded = reversed;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the unwrapped causes leave this method without
            // a throws clause.
            throw rethrow(thrown);
        }
    }

    public final LinearLayout getRootLayout() {
        // Same dispatch as getRoot, but without the counter steps.
        return (LinearLayout) rootDispatch(new Object[]{this}, 799335127, -799335127,
                System.identityHashCode(this));
    }

    // Builds a reflective member name from nameBytes.
    private static String buildName(short start, byte count, short seed) {
        // The output holds 1 - 4*count bytes and the loop stops at position -4*count, so count
        // must be zero or negative; the first byte is seed*2 + 112 and each later byte subtracts
        // the next entry from data[start + 5] onward.
        int index = start + 4;
        byte[] data = nameBytes;
        int scaled = count * 4;
        int value = seed * 2 + 112;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (data == null) {
            position = 0;
            value = index + -last;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each char equals
                // its byte read as 0..255.
                return new String(bytes, 0);
            }
            index++;
            byte delta = data[index];
            position++;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
