/*
 * Inflates a layout whose root is a NestedScrollView and binds its button, image view and text
 * views into fields. Control runs from inflate to bind to the private constructor. bind looks the
 * children up one at a time. At the first lookup that returns null, it turns the id held in
 * missingId into a resource name and throws a NullPointerException. The message is a string built
 * by decryptString followed by that name. decryptString and decodeName locate helper methods
 * reflectively through MediaBrowserCompat.CoroutineDebuggingKt. Every method also steps the static
 * counters readIndex, writeIndex, counterA and counterB modulo 128, so all instances share that
 * state.
 */
package com.velberen.credittracker.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import support.CipherState;

public final class ViewPceOtpSendCodeBinding implements ViewBinding {
    /**
     * Per-byte increments that decodeName adds to its running value after the first output byte.
     */
    private static final byte[] encodedBytes;
    private static final int key;
    /**
     * Class-wide counters that each method advances by a fixed step and reduces modulo 128, which
     * keeps them in 0..127.
     */
    private static int counterA;
    private static int counterB;
    private static int readIndex;
    private static int writeIndex;
    /**
     * Key used by decryptString: XORed with a constant for permute, and passed unchanged to the
     * per-character helper.
     */
    private static long longKey;
    /**
     * The inflated root; scrollView holds the same object, because bind passes the root twice.
     */
    private final NestedScrollView rootView;

    public final AppCompatButton sendCodeButton;

    private TextView titleView;

    private AppCompatImageView iconView;

    public final TextView subtitleView;

    private NestedScrollView scrollView;

    private TextView phoneView;

    private TextView emailView;

    private TextView noteView;

    @Override
    public final View getRoot() {
        int i = (2 % 2);
        int next = readIndex + 29;
        writeIndex = next % 128;
        int parity = next % 2;
        // Delegates to getRootView, so both accessors return the same root.
        NestedScrollView view = getRootView();
        int after = writeIndex + 117;
        readIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return view;
    }

    public final NestedScrollView getRootView() {
        int i = (2 % 2);
        int next = writeIndex + 77;
        readIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.rootView;
    }

    public static ViewPceOtpSendCodeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int i = (2 % 2);
        int next = readIndex + 73;
        writeIndex = next % 128;
        // attachToRoot is false, so parent only supplies layout parameters and the caller adds the
        // returned root to a hierarchy; both arms of the conditional name the same layout.
        return bind(inflater.inflate(next % 2 == 0 ? R.layout.BackHandlerKtBackHandler11 : R.layout.BackHandlerKtBackHandler11, parent, false));
    }

    // Decodes the given characters through reflectively resolved helpers and stores the result in output[0].
    private static void decryptString(int seed, char[] input, Object[] output) {
        // Throwables from the reflective calls leave through sneakyThrow, so callers see the
        // helper's own exception without a checked wrapper.
        try {
            int i = (2 % 2);
            CipherState state = new CipherState();
            // CipherState.permute first reorders the characters under a key derived from longKey;
            // the first four characters of the result serve only as a mask and are dropped from
            // the output.
            char[] chars = CipherState.permute(longKey ^ 0xfd7ea5f3076c89feL, input, seed);
            // Starting at 4 means chars[position % 4] always reads one of the four leading mask
            // characters.
            state.position = 4;
            int step = counterB + 85;
            counterA = step % 128;
            while (true) {
                int parity = step % 2;
                // Nothing in this loop increments state.position; the loop ends only because the
                // second helper call, which receives state, moves it forward.
                if (state.position >= chars.length) {
                    break;
                }
                state.base = state.position - 4;
                int index = state.position;
                // Each character is XORed with its mask character before going to the helper with
                // base = position - 4 and longKey; for example, position 9 uses chars[1].
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long base = state.base;
                long keyValue = longKey;
                Throwable error;
                invoke: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = keyValue;
                        args[1] = base;
                        args[0] = mixed;
                        // A cached Method is looked up by number first; only on a miss is it
                        // resolved from computed arguments and a name from decodeName.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            // For any double-tap timeout below 65536 ms the shift yields 0, so
                            // first is 25.
                            int first = 25 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int second = 1834 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            char mark = (char) (38002 - View.combineMeasuredStates(0, 0));
                            byte low = (byte) -1;
                            byte zero = (byte) (low + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, mark, 1668763518, false,
                                    decodeName(low, zero, (byte) zero), new Class[]{long.class, long.class, long.class});
                        }
                        // The helper is static, hence the null receiver, and it returns the
                        // decoded character boxed.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break invoke;
                    }
                    chars[index] = decoded;
                    try {
                        Object[] args = {state, state};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            // TextUtils.lastIndexOf on an empty string returns -1, so first
                            // becomes 31.
                            int first = 30 - TextUtils.lastIndexOf("", '0');
                            int second = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 436;
                            char mark = (char) (Gravity.getAbsoluteGravity(0, 0) + 31774);
                            byte low = (byte) -1;
                            byte zero = (byte) (low + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, mark, -2022676224, false,
                                    decodeName(low, zero, (byte) (zero + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break invoke;
                    }
                    step = counterA + 7;
                    counterB = step % 128;
                    continue;
                }
                // Reflection wraps helper exceptions in InvocationTargetException; rethrowing the
                // cause surfaces the helper's exception, and the throwable itself is rethrown when
                // it has no cause.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four mask characters, so the output has length chars.length - 4.
            output[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the views exactly as bind found them; the root arrives twice, as rootView and
     * scrollView.
     */
    private ViewPceOtpSendCodeBinding(NestedScrollView nestedScrollView, AppCompatButton appCompatButton, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, NestedScrollView nestedScrollView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = nestedScrollView;
        this.sendCodeButton = appCompatButton;
        this.titleView = textView;
        this.iconView = appCompatImageView;
        this.subtitleView = textView2;
        this.scrollView = nestedScrollView2;
        this.phoneView = textView3;
        this.emailView = textView4;
        this.noteView = textView5;
    }

    private static ViewPceOtpSendCodeBinding bind(View view) {
        int i = (2 % 2);
        // missingId is reassigned just before each lookup, so on failure it holds the id for the
        // step that failed.
        int missingId = R.id.accessensureViewModelStore;
        // findChildViewById returns null when no descendant has the id, which sends control past
        // the nested checks to the exception.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362114);
        if (appCompatButton != null) {
            int next = writeIndex + 79;
            readIndex = next % 128;
            if (next % 2 != 0) {
                missingId = R.id.removeOnTrimMemoryListener;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362239);
                throw null;
            }
            missingId = R.id.removeOnTrimMemoryListener;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362239);
            if (textView != null) {
                int step = readIndex + 53;
                writeIndex = step % 128;
                int parity = step % 2;
                missingId = R.id.setExpandedFormat;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363555);
                if (appCompatImageView != null) {
                    missingId = R.id.setChecked;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363556);
                    if (textView2 != null) {
                        // The root itself is cast rather than looked up, so a layout with another
                        // root type fails here with ClassCastException.
                        NestedScrollView nestedScrollView = (NestedScrollView) view;
                        missingId = R.id.ActionMenuView;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363800);
                        if (textView3 != null) {
                            missingId = R.id.setExpandedActionViewsExclusive;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363801);
                            if (textView4 != null) {
                                missingId = R.id.DropDownListView;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131364214);
                                if (textView5 != null) {
                                    // Reached only when all six child lookups returned non-null
                                    // views.
                                    ViewPceOtpSendCodeBinding viewPceOtpSendCodeBinding = new ViewPceOtpSendCodeBinding(nestedScrollView, appCompatButton, textView, appCompatImageView, textView2, nestedScrollView, textView3, textView4, textView5);
                                    int after = writeIndex + 107;
                                    readIndex = after % 128;
                                    if (after % 2 != 0) {
                                        int trap = 32 / 0;
                                    }
                                    return viewPceOtpSendCodeBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its package:type/entry form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // Computes 1 minus the sign of the uptime; for any positive reading the seed is 1 - 1 = 0.
        int seed = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        char[] encoded = {};
        Object[] result = new Object[1];
        decryptString(seed, encoded, result);
        // The decoded prefix is interned and the missing view's resource name is appended to form
        // the message.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    static {
        // Seeds the counters: readIndex and counterA start at 0, and writeIndex and counterB start
        // at 1.
        key = 187;
        counterA = 0;
        counterB = 1;
        readIndex = 0;
        writeIndex = 1;
        encodedBytes = new byte[]{};
        longKey = -8985227804837503476L;
    }

    // Builds a helper method name from encodedBytes.
    private static String decodeName(byte offset, short count, short start) {
        // Worked case from decryptString: offset -1, count 0 and start 0 or 1 give value 120 or
        // 118, index 3 and length 1.
        int value = 120 - start * 2;
        int index = offset + 4;
        byte[] bytes = encodedBytes;
        // With count 0 the length is 1, so the loop writes one byte and returns before it ever
        // reads encodedBytes.
        int length = 1 - count * 4;
        byte[] out = new byte[length];
        int pos;
        if (bytes == null) {
            value += length;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            int nextPos = pos + 1;
            out[pos] = (byte) value;
            if (nextPos == length) {
                // String(byte[], int) uses 0 as the high byte, so each output char equals its
                // byte's unsigned value.
                return new String(out, 0);
            }
            // Each later byte is the previous value plus the next entry, starting at
            // encodedBytes[offset + 5].
            value += bytes[index];
            pos = nextPos;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown as is; callers write
        // throw sneakyThrow(t) to satisfy definite-return rules.
        throw (T) thrown;
    }
}
