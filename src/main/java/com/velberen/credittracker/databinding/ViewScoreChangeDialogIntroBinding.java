/*
 * Binds a dialog layout whose root is a ScrollView holding an image, a title, a body and a footer
 * text view. inflate inflates the layout, attaches it to the given parent and passes it to bind,
 * which looks up each child in turn and builds the holder. If a child lookup returns null, bind
 * throws a NullPointerException whose message joins a string built by decodeString with the
 * resource name of the missing view. decodeString and poolString rebuild strings at run time
 * through reflectively resolved static methods. The binding and decode methods step shared static
 * counters modulo 128, so those counters carry state from one call to the next.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.SpannedTextView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

/**
 * Holds the views found by bind. The public fields are assigned once in the private constructor,
 * so instances come only from bind.
 */
public final class ViewScoreChangeDialogIntroBinding implements ViewBinding {
    private static final byte[] stringPool = {};
    private static final int poolSeed;
    /**
     * decodeString steps decodeState and decodeStateMirror, and the parity of each step picks
     * which of its two combining branches runs.
     */
    private static int decodeState;
    private static int decodeStateMirror;
    /**
     * getRoot, getRootScrollView, inflate and bind step bindState and bindStateMirror. Each update
     * is reduced modulo 128, which keeps both in the range 0 to 127.
     */
    private static int bindState;
    private static int bindStateMirror;
    /**
     * decodeKey is mixed into every code that decodeString computes, by XOR in one branch and by
     * subtraction in the other.
     */
    private static long decodeKey;
    public final AppCompatImageView imageView;
    private final ScrollView rootView;
    public final SpannedTextView bodyText;
    public final TextView footerText;
    public final TextView titleText;

    static {
        poolSeed = 116;
        decodeState = 0;
        decodeStateMirror = 1;
        bindState = 0;
        bindStateMirror = 1;
        decodeKey = 1940936173754506310L;
    }

    /**
     * Meets the ViewBinding contract by stepping the shared counter and then delegating to
     * getRootScrollView for the stored root.
     */
    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        int next = bindState + 101;
        bindStateMirror = next % 128;
        if (next % 2 == 0) {
            getRootScrollView();
            throw null;
        }
        return getRootScrollView();
    }

    /**
     * Stores the views exactly as bind found them, with no null checks, because bind calls this
     * only after all four lookups succeeded.
     */
    private ViewScoreChangeDialogIntroBinding(ScrollView scrollView, AppCompatImageView appCompatImageView, TextView textView, SpannedTextView spannedTextView, TextView textView2) {
        this.rootView = scrollView;
        this.imageView = appCompatImageView;
        this.titleText = textView;
        this.bodyText = spannedTextView;
        this.footerText = textView2;
    }

    /**
     * Advances both bind counters and returns the stored root. The parity values computed here do
     * not affect the result.
     */
    private ScrollView getRootScrollView() {
        int unused = 2 % 2;
        int next = bindState + 101;
        int mirror = bindStateMirror = next % 128;
        int parity = next % 2;
        ScrollView view = rootView;
        int after = mirror + 89;
        bindState = after % 128;
        int afterParity = after % 2;
        return view;
    }

    // Decodes an encoded string through reflectively resolved helpers; the result is stored in result[0]
    private static void decodeString(int seed, char[] chars, Object[] result) {
        // The whole body sits in a try, so any Throwable leaves through rethrow without a throws
        // clause, including checked ones unwrapped from reflective calls.
        try {
            int unused = 2 % 2;
            // state carries the seed and the running index state.a. It is passed to both reflected
            // methods, which read and update it.
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            state.ArtificialStackFrames = seed;
            int length = chars.length;
            long[] codes = new long[length];
            state.a = 0;
            // The loop never advances state.a itself, so each pass ends only when the method
            // resolved with key 742444722 moves the index forward.
            while (true) {
                Throwable error;
                decode: {
                    // Once every input char has a code, the second pass narrows each long code to
                    // a char and builds the result string.
                    if (state.a >= chars.length) {
                        char[] decoded = new char[length];
                        state.a = 0;
                        while (true) {
                            if (state.a >= chars.length) {
                                result[0] = new String(decoded);
                                return;
                            }
                            int next = decodeStateMirror + 7;
                            decodeState = next % 128;
                            int parity = next % 2;
                            // The cast keeps only the low 16 bits of each long code.
                            decoded[state.a] = (char) (int) codes[state.a];
                            try {
                                Object[] args = {state, state};
                                // The method is looked up by key first. If that returns null, it
                                // is resolved through the longer overload, with parameter types
                                // matching the two Object arguments.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                                if (method == null) {
                                    int first = TextUtils.lastIndexOf("", '0', 0) + 22;
                                    int second = Color.green(0) + 660;
                                    char marker = (char) (23601 - View.combineMeasuredStates(0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -930504990, false,
                                            poolString(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // A failure here leaves the inner loop and reaches the shared
                                // unwrapping code below.
                                error = thrown;
                                break;
                            }
                        }
                    } else {
                        int next = decodeState + 81;
                        decodeStateMirror = next % 128;
                        // The parity of the stepped counter picks how the raw value is combined
                        // with decodeKey: XOR with a constant here, subtraction in the other
                        // branch. For example, with decodeState at its initial 0, next is 81,
                        // which is odd, so this branch runs.
                        if (next % 2 != 0) {
                            int index = state.a;
                            char ch = chars[state.a];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) ch;
                                // Computes the raw long for one char. The args order matches the
                                // declared types int, Object, Object.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(KeyEvent.keyCodeFromString("") + 37,
                                            283 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            (char) KeyEvent.keyCodeFromString(""), 871061962, false, "",
                                            new Class[]{int.class, Object.class, Object.class});
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Reflection wraps the target's exception, so its cause is
                                // rethrown when present and the throwable itself otherwise.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            codes[index] = longValue ^ (0x63ac783c8156cb00L ^ decodeKey);
                            try {
                                Object[] args = {state, state};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21;
                                    int second = View.combineMeasuredStates(0, 0) + 660;
                                    char marker = (char) (View.getDefaultSize(0, 0) + 23601);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -930504990, false,
                                            poolString(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // continue restarts the outer loop for the next index.
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        int index = state.a;
                        char ch = chars[state.a];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) ch;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                            if (method == null) {
                                int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 37;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 283,
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16), 871061962, false, "",
                                        new Class[]{int.class, Object.class, Object.class});
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        // In this branch the code is the raw value minus decodeKey plus a
                        // constant. Long arithmetic wraps on overflow.
                        codes[index] = longValue - (decodeKey + 7182247707012418304L);
                        try {
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int first = 21 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                int second = View.MeasureSpec.makeMeasureSpec(0, 0) + 660;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char marker = (char) (23601 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -930504990, false,
                                        poolString(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                }
                // Unwraps the error collected through break, so the underlying exception escapes
                // instead of the reflection wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared) {
            // rethrow never returns normally. The throw keyword only tells the compiler this path
            // ends.
            throw rethrow(undeclared);
        }
    }

    public static ViewScoreChangeDialogIntroBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int unused = 2 % 2;
        int next = bindStateMirror + 11;
        bindState = next % 128;
        int parity = next % 2;
        // attachToRoot is false, so the view is then added to viewGroup explicitly; a null
        // viewGroup therefore fails at addView.
        View inflate = layoutInflater.inflate(R.layout.OnBackInstancejob1, viewGroup, false);
        viewGroup.addView(inflate);
        // bind finds the children inside the freshly inflated view.
        ViewScoreChangeDialogIntroBinding bind = bind(inflate);
        int after = bindStateMirror + 77;
        bindState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return bind;
    }

    /**
     * Looks up the children in the order image, title, body, footer. id is updated before each
     * lookup, so the message built below names the resource in id where the chain stopped.
     */
    private static ViewScoreChangeDialogIntroBinding bind(View view) {
        int unused = 2 % 2;
        int id = R.id.AppCompatDelegateImplApi24Impl;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363415);
        if (appCompatImageView != null) {
            int next = bindStateMirror + 109;
            bindState = next % 128;
            int parity = next % 2;
            id = R.id.MenuPopupWindowApi29Impl;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364308);
            if (textView != null) {
                id = R.id.PopupMenu2;
                SpannedTextView spannedTextView = (SpannedTextView) ViewBindings.findChildViewById(view, 2131364317);
                if (spannedTextView != null) {
                    int after = bindState + 125;
                    bindStateMirror = after % 128;
                    if (after % 2 == 0) {
                        int unusedId = R.id.RtlSpacingHelper;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364320);
                        throw null;
                    }
                    id = R.id.RtlSpacingHelper;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364320);
                    if (textView2 != null) {
                        // The root itself is cast to ScrollView, so a layout with any other root
                        // type fails with ClassCastException.
                        ScrollView scrollView = (ScrollView) view;
                        return new ViewScoreChangeDialogIntroBinding(scrollView, appCompatImageView, textView, spannedTextView, textView2);
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id is not a known resource.
        String resourceName = view.getResources().getResourceName(id);
        int seed = TextUtils.indexOf("", "", 0) + 26339;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        // decodeString fills decoded[0] with the message prefix. intern returns the pooled
        // instance before the resource name is appended.
        decodeString(seed, encoded, decoded);
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a string from the running sums of the byte pool
    private static String poolString(byte offset, short count, int base) {
        // index starts at 4 - offset*4 and the byte count is 1 - count*3. For example, offset 0
        // and count -2 give index 4 and size 7. A positive count makes size negative, and new
        // byte[size] then throws NegativeArraySizeException.
        int index = 4 - offset * 4;
        int size = 1 - count * 3;
        // value starts at base*2 + 100 and is written as the first byte.
        int value = base * 2 + 100;
        byte[] pool = stringPool;
        byte[] bytes = new byte[size];
        int pos;
        if (pool == null) {
            int step = index;
            index++;
            value += step;
            pos = 0;
        } else {
            pos = 0;
        }
        // Each later byte is the previous value plus the next pool entry, so the pool holds
        // differences rather than bytes. The cast to byte keeps the low 8 bits.
        while (true) {
            int nextPos = pos + 1;
            bytes[pos] = (byte) value;
            if (nextPos == size) {
                // The hibyte constructor with 0 maps each byte to the char with the same unsigned
                // value, from 0 to 255.
                return new String(bytes, 0);
            }
            byte delta = pool[index];
            index++;
            value += delta;
            pos = nextPos;
        }
    }

    /**
     * The unchecked cast to T lets checked throwables escape without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(x), though it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
