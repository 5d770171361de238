/*
 * Binds a layout holding a LinearLayout and two TextViews. inflate attaches the layout to a parent
 * and hands that parent to bind, which looks up the three children by id and builds the binding.
 * If a child is missing, bind throws a NullPointerException whose message is a prefix built by
 * decodeString followed by the resource name of the first missing id. decodeString fills a long
 * per character through reflectively obtained methods, then narrows those longs to chars. The
 * static counters are shared by getRoot, inflate, bind and decodeString, and are rewritten on each
 * call without synchronization.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

public final class SomethingWrongFaqLayoutBinding implements ViewBinding {
    /**
     * Holds the view passed to bind; when the binding comes from inflate, this is the parent group
     * the layout was attached to, not the inflated child.
     */
    private final View rootView;

    public final LinearLayout container;

    public final TextView titleText;

    public final TextView bodyText;

    /**
     * Only bind calls this, and only after all three lookups returned non-null, so every public
     * field of a built binding is non-null.
     */
    private SomethingWrongFaqLayoutBinding(View rootView,
                                           LinearLayout container,
                                           TextView titleText,
                                           TextView bodyText) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @Override
    public final View getRoot() {
        // Each call derives counterB from counterA, kept below 128; for example, with counterA at
        // 0, next is 35 and counterB becomes 35.
        int unused = 2 % 2;
        int next = counterA + 35;
        counterB = next % 128;
        int parity = next % 2;
        View root = this.rootView;
        if (parity == 0) {
            int trap = 85 / 0;
        }
        return root;
    }

    /**
     * The two-argument inflate attaches the inflated views to parent when parent is non-null, so
     * bind searches parent for the three ids rather than a detached view.
     */
    public static SomethingWrongFaqLayoutBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent) {
        int unused = 2 % 2;
        int next = counterA + 93;
        counterB = next % 128;
        if (next % 2 == 0) {
            inflater.inflate(R.layout.OnBackPressedDispatcher5, parent);
            bind(parent);
            throw null;
        }
        inflater.inflate(R.layout.OnBackPressedDispatcher5, parent);
        return bind(parent);
    }

    /**
     * The lookups run in order (container, title, body) and stop at the first null; id is
     * reassigned before each lookup, so after a failure it names exactly the view that was not
     * found.
     */
    private static SomethingWrongFaqLayoutBinding bind(View rootView) {
        int unused = 2 % 2;
        int id = R.id.OnBackPressedDispatcher2;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            int next = counterB + 73;
            counterA = next % 128;
            int parity = next % 2;
            id = R.id.onTitleChanged;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                int next2 = counterB + 113;
                counterA = next2 % 128;
                int parity2 = next2 % 2;
                id = R.id.setSupportProgressBarIndeterminate;
                TextView bodyText = ViewBindings.findChildViewById(rootView, id);
                if (bodyText != null) {
                    SomethingWrongFaqLayoutBinding binding = new SomethingWrongFaqLayoutBinding(rootView, container, titleText, bodyText);
                    int next3 = counterA + 61;
                    counterB = next3 % 128;
                    int parity3 = next3 % 2;
                    return binding;
                }
            }
        }
        // Uses the id left from the failed lookup, so the message ends with the resource name of
        // the first missing view.
        String message = rootView.getResources().getResourceName(id);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // key is the sign of the converted value, so it can only be 0, 1 or the char produced by
        // casting -1.
        char key = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        int length = TextUtils.indexOf("", "", 0) + 31;
        int offset = TextUtils.getCapsMode("", 0, 0);
        Object[] out = new Object[1];
        // decodeString writes its result into out[0] rather than returning it, and passes any
        // failure on through rethrow.
        decodeString(key, length, offset, out);
        // The prefix from decodeString goes before the resource name, so a failed bind reports the
        // decoded text followed by that name.
        message = ((String) out[0]).intern().concat(message);
        NullPointerException exception = new NullPointerException(message);
        throw exception;
    }

    // Decodes an entry of charTable through reflectively resolved helpers and stores the result in out[0].
    private static void decodeString(char key, int length, int offset, Object[] out) {
        // Runs two passes over length positions sharing one IntBox index. The first pass maps each
        // char of charTable, starting at offset, to a long. The second pass narrows each long to a
        // char and builds the String.
        try {
            int unused = 2 % 2;
            IntBox index = new IntBox();
            long[] decoded = new long[length];
            index.value = 0;
            Throwable failure;
            while (true) {
                // index.value is changed only by the third reflective call, which receives the
                // IntBox as both arguments, so progress through the positions depends on that
                // call.
                if (index.value < length) {
                    int position = index.value;
                    char source = charTable[offset + position];
                    long mixed;
                    try {
                        Object[] args = { (int) source };
                        // The one-argument lookup may give back null; the longer overload is then
                        // called with computed numbers, a key string and the parameter types of
                        // the wanted method.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                        if (method == null) {
                            int first = 30 - View.combineMeasuredStates(0, 0);
                            float complex = TypedValue.complexToFloat(0);
                            int second = ((complex > 0.0F ? 1 : (complex == 0.0F ? 0 : -1)) + 771);
                            char marker = (char) (38418 - View.combineMeasuredStates(0, 0));
                            byte zero = 0;
                            byte one = 1;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -1012313643, false, buildKeyString((short) zero, (short) (zero + one), (one - 1)), new Class[]{int.class});
                        }
                        // The first method turns the source char into a long; the second combines
                        // that long with the position, longSeed and key.
                        mixed = (long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long positionValue = position;
                    long seed = longSeed;
                    long result;
                    try {
                        Object[] args = {mixed, positionValue, seed, (int) key};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                        if (method == null) {
                            int first = ImageFormat.getBitsPerPixel(0) + 33;
                            int second = 192 + View.resolveSize(0, 0);
                            char marker = (char) (65161 + android.os.Process.getGidForName(""));
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1658801404, false, "", new Class[]{long.class, long.class, long.class, int.class});
                        }
                        // Static invocation: null is passed as the receiver, and the boxed Long is
                        // unboxed to a long.
                        result = (long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    decoded[position] = result;
                    try {
                        Object[] args = {index, index};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (method == null) {
                            int first = 17 - View.resolveSize(0, 0);
                            int second = 2183 - View.resolveSizeAndState(0, 0, 0);
                            char marker = (char) (32848 - MotionEvent.axisFromString(""));
                            byte zero = 0;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1853807807, false, buildKeyString((short) zero, (short) zero, (short) zero), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Updates stateHigh from stateLow, kept below 128, once per position of the
                    // first pass.
                    int step = stateLow + 47;
                    stateHigh = step % 128;
                    int parity = step % 2;
                    continue;
                }
                char[] chars = new char[length];
                index.value = 0;
                while (true) {
                    if (index.value >= length) {
                        out[0] = new String(chars);
                        return;
                    }
                    int step = stateLow + 33;
                    stateHigh = step % 128;
                    int parity = step % 2;
                    // Keeps only the low 16 bits of each computed long as the output char.
                    chars[index.value] = (char) (int) decoded[index.value];
                    try {
                        Object[] args = {index, index};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (method == null) {
                            int first = 17 - (ViewConfiguration.getTapTimeout() >> 16);
                            int second = 2183 + (ViewConfiguration.getScrollBarSize() >> 8);
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char marker = (char) (32850 - (timeout > 0 ? 1 : (timeout == 0 ? 0 : -1)));
                            int zero = 0;
                            int other = 0;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1853807807, false, buildKeyString((short) zero, (short) other, (short) other), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in an
            // InvocationTargetException, so the cause is rethrown when present to surface the
            // target's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            } else throw failure;
        } catch (Throwable t) {
            // rethrow lets checked throwables escape without a throws clause on decodeString.
            throw rethrow(t);
        }
    }

    /**
     * Builds 2*length+1 bytes. The first byte is 65 plus 52*step, and each later byte adds the
     * next decodeTable entry, read from index 4-2*start upward. With length 0, count is 0, so one
     * byte is written and the table is never read.
     */
    private static String buildKeyString(short start, short step, int length) {
        byte[] table = decodeTable;
        int first = start;
        int tableIndex = (char) 4;
        tableIndex -= first * 2;
        int base = step;
        int count = length;
        count *= 2;
        int scaled = base * 52;
        int value = 65;
        value += scaled;
        byte[] key = new byte[count + 1];
        int position = 0;
        if (table == null) {
            position = 0;
            value += count;
            tableIndex += 1;
        }
        for (;; ++position) {
            key[position] = (byte) value;
            if (position == count) {
                break;
            }
            value += table[tableIndex];
            tableIndex += 1;
        }
        // This String constructor uses 0 as the high byte, so each char equals its byte's unsigned
        // value.
        return new String(key, 0);
    }

    /**
     * The unchecked cast to T makes the compiler treat the throw as unchecked. The
     * RuntimeException return type lets callers write throw rethrow(t), though the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final byte[] decodeTable = {};
    private static final int seedValue;
    /**
     * stateLow is read and stateHigh written by decodeString, which keeps stateHigh within 0..127.
     */
    private static int stateLow;
    private static int stateHigh;
    /**
     * counterA and counterB are the counters that getRoot, inflate and bind rewrite from each
     * other, each kept within 0..127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * decodeString reads charTable from offset for length entries.
     */
    private static char[] charTable;
    private static long longSeed;

    static {
        seedValue = 137;
        stateLow = 0;
        stateHigh = 1;
        counterA = 0;
        counterB = 1;
        charTable = new char[]{};
        // Passed as the third argument to the second reflective method for every character.
        longSeed = 6981034614369829509L;
    }
}
