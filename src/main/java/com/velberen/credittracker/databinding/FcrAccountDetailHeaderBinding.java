/*
 * Binds an account header layout: bind finds three child views by id under a root
 * FCRAccountHeaderView and keeps them with the root in final fields, and getRoot returns the root
 * through getHeaderView. When a child is missing, bind builds an error message with decodeChars,
 * which maps each character through reflectively resolved methods and uses decodeString to name
 * them. Each method steps the shared static counters modulo 128 and some branch on their parity,
 * so the order of calls changes their values. Reflection failures are unwrapped and rethrown
 * unchecked through sneakyThrow.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardTextView;
import com.velberen.core.ui.resizable.ResizableAmountTextView;
import com.velberen.credittracker.R;
import com.velberen.credittracker.fcr.ui.view.account.FCRAccountHeaderView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class FcrAccountDetailHeaderBinding implements ViewBinding {
    private static final byte[] sKey = {};
    private static final int sSalt;
    /**
     * Each update adds a fixed step and takes the result modulo 128, which keeps these counters in
     * 0..127.
     */
    private static int sCounterA;
    private static int sCounterB;
    private static int stateIndex;
    private static int stateIndexNext;
    /**
     * Set only in the static block; decodeChars XORs it with a second constant to mask each
     * decoded value.
     */
    private static long xorKey;
    /**
     * Root view of the binding; the public fields hold the children that bind found beneath it.
     */
    private final FCRAccountHeaderView headerView;
    public final ResizableAmountTextView amountView;
    public final StandardTextView titleView;
    public final TextView statusView;

    static {
        sSalt = 68;
        sCounterA = 0;
        sCounterB = 1;
        stateIndex = 0;
        stateIndexNext = 1;
        xorKey = 2519411455446951504L;
    }

    @Override
    public final FCRAccountHeaderView getRoot() {
        int n = 2 % 2;
        // Advances the shared counters before and after delegating to getHeaderView, which itself
        // may throw depending on their parity.
        int stateIndexNext2 = stateIndexNext + 19;
        stateIndex = stateIndexNext2 % 128;
        int s = stateIndexNext2 % 2;
        FCRAccountHeaderView view = getHeaderView();
        n = stateIndex + 59;
        stateIndexNext = n % 128;
        n = n % 2;
        return view;
    }

    private FcrAccountDetailHeaderBinding(FCRAccountHeaderView headerView, ResizableAmountTextView amountView, StandardTextView titleView, TextView statusView) {
        this.headerView = headerView;
        this.amountView = amountView;
        this.titleView = titleView;
        this.statusView = statusView;
    }

    public final FCRAccountHeaderView getHeaderView() {
        int n = 2 % 2;
        int current = stateIndexNext;
        int stateIndexNext2 = current + 103;
        stateIndex = stateIndexNext2 % 128;
        n = stateIndexNext2 % 2;
        FCRAccountHeaderView view = this.headerView;
        stateIndexNext2 = current + 121;
        stateIndex = stateIndexNext2 % 128;
        // Throws when current + 121 is odd; with the initial stateIndexNext of 1 the sum is 122,
        // which is even, so the view is returned.
        if (stateIndexNext2 % 2 != 0) {
            throw null;
        }
        return view;
    }

    // Decodes the given characters through reflectively resolved helpers; the result is stored in out[0].
    private static void decodeChars(int what, char[] length, Object[] out) {
        try {
            int n = 2 % 2;
            RemoteActionCompatParcelizer holder = new RemoteActionCompatParcelizer();
            // The key travels inside holder, which is passed as an argument to every reflective
            // call.
            holder.ArtificialStackFrames = what;
            int count = length.length;
            long[] arr = new long[count];
            holder.a = 0;
            int counter = sCounterB + 103;
            sCounterA = counter % 128;
            int parity = counter % 2;
            // The loop never increments holder.a itself, so it only moves forward if an invoked
            // method changes holder.
            while (holder.a < length.length) {
                int loopCounter = sCounterB + 119;
                sCounterA = loopCounter % 128;
                int loopParity = loopCounter % 2;
                int position = holder.a;
                char ch = length[holder.a];
                Throwable failure;
                step: {
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = holder;
                        args[1] = holder;
                        args[0] = (int) ch;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(37 - Color.red(0),
                                    283 - View.combineMeasuredStates(0, 0),
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 1), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        // If the first lookup yields null, a second lookup with computed arguments
                        // supplies the method, and its result is unboxed as a Long.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break step;
                    }
                    // Each value is XORed with the combination of the stored key and a fixed
                    // constant, and the result is stored at the same position as its source
                    // character.
                    arr[position] = value ^ (xorKey ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] args = {holder, holder};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            int first = 20 - ImageFormat.getBitsPerPixel(0);
                            int second = TextUtils.indexOf("", "") + 660;
                            char third = (char) (23601 - View.MeasureSpec.getSize(0));
                            byte base = (byte) 0;
                            byte next = (byte) base;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                    decodeString(base, next, (byte) next), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // On success this skips the error handling and returns to the loop
                        // condition.
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present, and the caught
                // throwable only when it has none.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The second pass turns the longs from the first pass into characters, advancing
            // through the same reflective step method.
            char[] chars = new char[count];
            holder.a = 0;
            while (holder.a < length.length) {
                // The cast keeps only the low 16 bits of each long.
                chars[holder.a] = (char) (int) arr[holder.a];
                try {
                    Object[] args = {holder, holder};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int first = TextUtils.getCapsMode("", 0, 0) + 21;
                        int second = 659 - TextUtils.lastIndexOf("", '0');
                        char third = (char) (23601 - ExpandableListView.getPackedPositionType(0L));
                        byte base = (byte) 0;
                        byte next = (byte) base;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                decodeString(base, next, (byte) next), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int tail = sCounterA + 75;
                sCounterB = tail % 128;
                if (tail % 2 == 0) {
                    int remainder = 3 % 4;
                }
            }
            // The result goes back through the array because the method returns nothing.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Checked exceptions leave here without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each lookup runs only if the previous one succeeded, so id still holds the id of the first
     * child that was not found.
     */
    public static FcrAccountDetailHeaderBinding bind(View rootView) {
        int n = 2 % 2;
        int stateIndexNext2 = stateIndexNext + 63;
        stateIndex = stateIndexNext2 % 128;
        n = stateIndexNext2 % 2;
        int id = R.id.ICustomTabsServiceStub;
        ResizableAmountTextView amountView = (ResizableAmountTextView) ViewBindings.findChildViewById(rootView, id);
        // For example, if amountView is found but titleView is null, control reaches the error
        // path with id equal to R.id.ActionBarLayoutParams.
        if (amountView != null) {
            id = R.id.ActionBarLayoutParams;
            StandardTextView titleView = (StandardTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                stateIndexNext2 = stateIndexNext + 81;
                stateIndex = stateIndexNext2 % 128;
                n = stateIndexNext2 % 2;
                id = R.id.AppCompatButton;
                TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (statusView != null) {
                    // The cast throws ClassCastException when the root view passed in is not an
                    // FCRAccountHeaderView.
                    FCRAccountHeaderView headerView = (FCRAccountHeaderView) rootView;
                    FcrAccountDetailHeaderBinding binding = new FcrAccountDetailHeaderBinding(headerView, amountView,
                            titleView, statusView);
                    stateIndexNext2 = stateIndexNext + 49;
                    stateIndex = stateIndexNext2 % 128;
                    n = stateIndexNext2 % 2;
                    return binding;
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource entry,
        // which replaces the NullPointerException below.
        String resourceName = rootView.getResources().getResourceName(id);
        int key = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 51647;
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeChars(key, encoded, out);
        // The message is the decoded prefix followed by the resource name of the missing view.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a method name from sKey for the reflective lookups.
    private static String decodeString(short offset, byte pos, int lengthInBytes) {
        // The output holds lengthInBytes * 2 + 1 bytes, and after each byte the value drops by the
        // next sKey entry.
        int value = pos * 2 + 100;
        int last = lengthInBytes * 2;
        int index = 3 - offset * 4;
        byte[] table = sKey;
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            position = 0;
            value = -index + value;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            // With lengthInBytes 0, last is 0, so one byte is written and the method returns
            // without reading the table.
            if (position == last) {
                return new String(bytes, 0);
            }
            position++;
            value = -table[index] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so any throwable passes through unchanged,
        // and the declared return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
