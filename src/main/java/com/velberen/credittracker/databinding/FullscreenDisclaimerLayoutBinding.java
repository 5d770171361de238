/*
 * Builds the view binding for a disclaimer screen whose root is a ScrollView, holding a title, a
 * body and accept and decline buttons. inflate inflates a layout resource and passes the view to
 * bind, which looks each child up by id and either builds the binding or throws a
 * NullPointerException naming the missing id. The static counters flowCounter and flowState are
 * shared by getRoot, getRootView, inflate and bind, and each update stores a sum modulo 128. When
 * a lookup fails, bind calls decodeString, which builds the message prefix by calling methods
 * resolved through MediaBrowserCompat.CoroutineDebuggingKt.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

public final class FullscreenDisclaimerLayoutBinding implements ViewBinding {
    private static final byte[] nameBytes = {};
    private static final int nameBase;
    /**
     * decodeCounter and decodeState are advanced only by decodeString; flowCounter and flowState
     * by the binding methods.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    /**
     * Source characters read by decodeString at offset plus position; decodeKey is passed to the
     * per-character mixing call.
     */
    private static char[] encodedChars;
    private static long decodeKey;
    private final ScrollView rootView;
    public final TextView titleText;
    /**
     * bind passes the same ScrollView here as for rootView, so both fields refer to one object.
     */
    private ScrollView scrollView;
    public final TextView bodyText;
    public final AppCompatButton acceptButton;
    public final AppCompatButton declineButton;

    static {
        nameBase = 236;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        encodedChars = new char[]{};
        decodeKey = -5869832777721658244L;
    }

    @Override
    public final View getRoot() {
        int i = 2 % 2;
        // From the initial state (flowCounter 0), step is 41 and flowState becomes 41.
        int step = flowCounter + 41;
        flowState = step % 128;
        int parity = step % 2;
        // getRootView also advances both counters, so one getRoot call moves the shared state
        // three times in all.
        ScrollView view = getRootView();
        // Continuing the trace: getRootView leaves flowState at 61, so nextStep is 138,
        // flowCounter becomes 10 and, 138 being even, the view is returned.
        int nextStep = flowState + 77;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return view;
    }

    /**
     * Private, so instances come only from bind once all four children have been found.
     */
    private FullscreenDisclaimerLayoutBinding(ScrollView rootView, TextView titleText, ScrollView scrollView,
            TextView bodyText, AppCompatButton acceptButton, AppCompatButton declineButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
    }

    public final ScrollView getRootView() {
        int i = 2 % 2;
        // Trace from flowState 41: step 114 is even, so flowCounter becomes 114; next then becomes
        // 189 and flowState 61.
        int step = flowState + 73;
        int next = step % 128;
        flowCounter = next;
        if (step % 2 != 0) {
            throw null;
        }
        ScrollView root = this.rootView;
        next += 75;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    public static FullscreenDisclaimerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int i = 2 % 2;
        int step = flowCounter + 93;
        flowState = step % 128;
        int layoutId;
        boolean attachToParent;
        // Both branches use the same layout id; only attachToParent depends on the parity of step.
        // From flowCounter 0, step is 93, odd, so attachToParent is false.
        if (step % 2 == 0) {
            layoutId = R.layout.getViewModelStore;
            attachToParent = true;
        } else {
            layoutId = R.layout.getViewModelStore;
            attachToParent = false;
        }
        // LayoutInflater.inflate returns the parent when attaching and the inflated root
        // otherwise; bind receives whichever is returned.
        FullscreenDisclaimerLayoutBinding binding = bind(inflater.inflate(layoutId, parent, attachToParent));
        int nextStep = flowCounter + 21;
        flowState = nextStep % 128;
        int parity = nextStep % 2;
        return binding;
    }

    // Decodes a string from encodedChars through reflectively resolved helpers and stores it in out[0].
    private static void decodeString(char key, int length, int offset, Object[] out) {
        try {
            int i = 2 % 2;
            // No line here increments index.value; both loops pass index to the reflective call
            // made after each element, and they end only when index.value reaches length.
            IntBox index = new IntBox();
            // Holds the mixed value for each position; the second loop narrows them to chars.
            long[] values = new long[length];
            index.value = 0;
            int step = decodeCounter + 7;
            decodeState = step % 128;
            int parity = step % 2;
            Throwable error;
            while (true) {
                // Once every value is filled, the second phase reuses index from zero to copy them
                // into chars.
                if (index.value >= length) {
                    char[] chars = new char[length];
                    index.value = 0;
                    while (true) {
                        if (index.value >= length) {
                            String result = new String(chars);
                            int endStep = decodeCounter + 91;
                            decodeState = endStep % 128;
                            int endParity = endStep % 2;
                            out[0] = result;
                            return;
                        }
                        // The cast to char keeps only the low 16 bits of each long.
                        chars[index.value] = (char) (int) values[index.value];
                        try {
                            Object[] args = {index, index};
                            // The method is looked up by an int first; on null it is resolved with
                            // the fuller call, whose parameter types match the two-element args
                            // array.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int nameLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 16;
                                int nameOffset = Color.argb(0, 0, 0, 0) + 2183;
                                char nameKey = (char) (32849 - TextUtils.indexOf("", "", 0));
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807, false,
                                        decodeMemberName(one, zero, (byte) (zero - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure leaves the inner loop with error set; a successful run
                            // returns before reaching the outer break.
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                int current = index.value;
                // offset shifts the window into encodedChars, so several strings can share the
                // array.
                char encoded = encodedChars[offset + current];
                long decoded;
                try {
                    // The char is widened to int to match the int.class parameter of the resolved
                    // method.
                    Object[] args = {(int) encoded};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        int nameLength = Color.alpha(0) + 30;
                        int nameOffset = View.combineMeasuredStates(0, 0) + 771;
                        char nameKey = (char) (38418 - Color.alpha(0));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1012313643, false,
                                decodeMemberName(zero, same, (byte) (same - 1)), new Class[]{int.class});
                    }
                    // The invoked method's result is unboxed from Long.
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                long position = current;
                long keyValue = decodeKey;
                long mixed;
                try {
                    // Arguments are filled to match the parameter types long, long, long, int: the
                    // decoded value, the position, decodeKey and the char key.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = decoded;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(android.os.Process.getGidForName("") + 33,
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 192,
                                (char) (65159 - TextUtils.lastIndexOf("", '0', 0, 0)), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Stored at current, which was read before the reflective call that moves index
                // on.
                values[current] = mixed;
                try {
                    Object[] args = {index, index};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int nameLength = 17 - (ViewConfiguration.getTouchSlop() >> 8);
                        int nameOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2183;
                        char nameKey = (char) (32849 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte one = (byte) 1;
                        byte zero = (byte) (one - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807, false,
                                decodeMemberName(one, zero, (byte) (zero - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the invoked method in
            // InvocationTargetException, so the cause is rethrown when present to surface the
            // original.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    private static FullscreenDisclaimerLayoutBinding bind(View view) {
        int i = 2 % 2;
        // missingId always holds the id of the most recent lookup, so after a failed lookup it
        // names the view that was not found.
        int missingId = R.id.getTextClassifier;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, missingId);
        // Breaking out of this block, or falling out of the nested ifs, reaches the error path
        // below.
        lookup: {
            if (titleText != null) {
                int step = flowCounter + 5;
                flowState = step % 128;
                int parity = step % 2;
                // The layout root itself is the ScrollView, so the passed view is cast rather than
                // looked up.
                ScrollView scrollView = (ScrollView) view;
                missingId = R.id.getTextMetricsParamsCompat;
                TextView bodyText = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (bodyText != null) {
                    int nextStep = flowState + 125;
                    flowCounter = nextStep % 128;
                    AppCompatButton acceptButton;
                    if (nextStep % 2 != 0) {
                        missingId = R.id.isEmojiCompatEnabled;
                        acceptButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
                        int crash = 99 / 0;
                        if (acceptButton == null) {
                            break lookup;
                        }
                    } else {
                        missingId = R.id.isEmojiCompatEnabled;
                        acceptButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
                        if (acceptButton == null) {
                            break lookup;
                        }
                    }
                    // The decline button is found last; only when it is present is the binding
                    // built.
                    missingId = R.id.onDetachedFromWindow;
                    AppCompatButton declineButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
                    if (declineButton != null) {
                        FullscreenDisclaimerLayoutBinding binding = new FullscreenDisclaimerLayoutBinding(scrollView, titleText,
                                scrollView, bodyText, acceptButton, declineButton);
                        int endStep = flowCounter + 39;
                        flowState = endStep % 128;
                        int endParity = endStep % 2;
                        return binding;
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        int length = (android.os.Process.myTid() >> 22) + 31;
        int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        Object[] out = new Object[1];
        decodeString(key, length, offset, out);
        // The decoded prefix is interned and the resource name appended, giving a message that
        // identifies the missing view.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Builds a string one byte at a time: value starts at 117 minus 52 times seed, and each
     * further byte subtracts the next source byte. The result array has 1 - 3*length bytes.
     */
    private static String decodeMemberName(short seed, byte length, short start) {
        int value = 117 - seed * 52;
        byte[] source = nameBytes;
        int count = length * 3;
        int position = start + 4;
        // With length 0, as at both call sites, count is 0, so the array has one byte and the loop
        // returns after the first write, before any read of source.
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int index;
        if (source == null) {
            value = last + -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor of String sets each char's high byte to 0, so each char
                // equals its byte's unsigned value.
                return new String(result, 0);
            }
            index++;
            value += -source[position];
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
     * return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
