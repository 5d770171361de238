/*
 * Binds an inflated view tree to typed fields. inflate inflates a layout without attaching it and
 * passes its root to bind. bind looks up four child views by id, wraps two as day-layout bindings
 * and one as a months-layout binding, keeps a title text view, and builds the instance only when
 * all four are found. If a lookup returns null, bind decodes a message prefix through
 * decodeIntoArray, appends the missing id's resource name and throws NullPointerException. Static
 * counters stepped modulo 128 are updated by getRoot, getRootLayout, inflate and bind, and their
 * parity selects branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

public final class FragmentMiniSimOnTimeBinding implements ViewBinding {
    /**
     * Byte source that buildName reads its deltas from, starting at index start * 3 + 4.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_OFFSET;
    /**
     * Counter pair written only inside decodeIntoArray, kept separate from flowResult and
     * flowBase.
     */
    private static int decodeFlowResult;
    private static int decodeFlowBase;
    /**
     * Shared by instance and static methods alike, so each call shifts the parity that later calls
     * see.
     */
    private static int flowResult;
    private static int flowBase;
    /**
     * Characters that decodeIntoArray reads at offset + index, one per output character.
     */
    private static char[] decodeChars;
    /**
     * Passed as the seed argument to the second reflective helper for every character.
     */
    private static long seedValue;

    /**
     * The bound view itself, cast to LinearLayout in bind and returned by getRoot.
     */
    private final LinearLayout rootLayout;

    public final SimulatorDaysLayoutBinding daysLayout;

    public final SimulatorDaysLayoutBinding secondDaysLayout;

    public final SimulatorMonthsLayoutBinding monthsLayout;

    public final TextView titleView;

    /**
     * Private, so instances come only from bind after all four child lookups succeed; note the
     * argument order of days, title, second days, months.
     */
    private FragmentMiniSimOnTimeBinding(LinearLayout linearLayout, SimulatorDaysLayoutBinding simulatorDaysLayoutBinding, TextView textView, SimulatorDaysLayoutBinding simulatorDaysLayoutBinding2, SimulatorMonthsLayoutBinding simulatorMonthsLayoutBinding) {
        this.rootLayout = linearLayout;
        this.daysLayout = simulatorDaysLayoutBinding;
        this.titleView = textView;
        this.secondDaysLayout = simulatorDaysLayoutBinding2;
        this.monthsLayout = simulatorMonthsLayoutBinding;
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // With the initial flowBase of 1, step is 14, which is even, so flowResult becomes 14 and
        // the call returns through the final line.
        int step = flowBase + 13;
        flowResult = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Reads flowResult and writes both counters; from flowResult 14, step is 27 and flowBase
     * becomes 27, then next becomes 58, flowResult becomes 58, and the layout is returned.
     */
    private LinearLayout getRootLayout() {
        int unused = 2 % 2;
        int step = flowResult + 13;
        int next = step % 128;
        flowBase = next;
        int parity = step % 2;
        LinearLayout layout = this.rootLayout;
        if (parity == 0) {
            int trap = 34 / 0;
        }
        next += 31;
        flowResult = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return layout;
    }

    public static FragmentMiniSimOnTimeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int unused = 2 % 2;
        int step = flowBase + 99;
        flowResult = step % 128;
        int parity = step % 2;
        // Passing false means the inflated view is not added to viewGroup; the parent only
        // supplies layout parameters.
        FragmentMiniSimOnTimeBinding binding = bind(layoutInflater.inflate(R.layout.addOnTrimMemoryListener, viewGroup, false));
        int step2 = flowBase + 119;
        flowResult = step2 % 128;
        int parity2 = step2 % 2;
        return binding;
    }

    private static FragmentMiniSimOnTimeBinding bind(View view) {
        int unused = 2 % 2;
        int step = flowBase + 59;
        flowResult = step % 128;
        // Holds the id of the lookup attempted most recently, so the error path names the first
        // child that was not found.
        int missingId;
        // Any break out of this labeled block skips the success return and falls through to the
        // error message.
        missing: {
            View daysView;
            if (step % 2 != 0) {
                missingId = R.id.MediaControllerCompatApi21;
                daysView = ViewBindings.findChildViewById(view, R.id.MediaControllerCompatApi21);
                int trap = 48 / 0;
                if (daysView == null) {
                    break missing;
                }
            } else {
                missingId = R.id.MediaControllerCompatApi21;
                daysView = ViewBindings.findChildViewById(view, R.id.MediaControllerCompatApi21);
                if (daysView == null) {
                    break missing;
                }
            }
            // The first child is wrapped before the title lookup runs, so binding work on it
            // happens even when a later lookup fails.
            SimulatorDaysLayoutBinding days = SimulatorDaysLayoutBinding.bind(daysView);
            missingId = R.id.ViewPropertyAnimatorCompatSet1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ViewPropertyAnimatorCompatSet1);
            if (textView != null) {
                int step2 = flowResult + 81;
                flowBase = step2 % 128;
                if (step2 % 2 == 0) {
                    int unusedId = R.id.setContentHeight;
                    ViewBindings.findChildViewById(view, R.id.setContentHeight);
                    throw null;
                }
                missingId = R.id.setContentHeight;
                View secondDaysView = ViewBindings.findChildViewById(view, R.id.setContentHeight);
                if (secondDaysView != null) {
                    int step3 = flowResult + 15;
                    flowBase = step3 % 128;
                    int parity3 = step3 % 2;
                    SimulatorDaysLayoutBinding secondDays = SimulatorDaysLayoutBinding.bind(secondDaysView);
                    missingId = R.id.access401;
                    View monthsView = ViewBindings.findChildViewById(view, R.id.access401);
                    if (monthsView != null) {
                        SimulatorMonthsLayoutBinding months = SimulatorMonthsLayoutBinding.bind(monthsView);
                        // The cast requires the inflated layout's root to be a LinearLayout; any
                        // other root type raises ClassCastException here.
                        LinearLayout layout = (LinearLayout) view;
                        return new FragmentMiniSimOnTimeBinding(layout, days, textView, secondDays, months);
                    }
                }
            }
        }
        // Throws with an encoded prefix followed by the resource name of the view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        char key = (char) (TextUtils.indexOf("", '0') + 54547);
        // Color.alpha(0) is 0, so 31 characters are decoded.
        int length = Color.alpha(0) + 31;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // A positive CPU time gives sign 1 and offset 0, while zero gives offset -1.
        int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
        Object[] decoded = new Object[1];
        decodeIntoArray(key, length, offset, decoded);
        // The decoded prefix is interned first, then the resource name is appended to form the
        // exception message.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string into out[0] through reflectively resolved helpers.
    private static void decodeIntoArray(char key, int length, int offset, Object[] out) {
        // Everything sits in one try so that checked exceptions from reflection or from the
        // helpers leave through rethrow without being declared.
        try {
            int unused = 2 % 2;
            // box.value is never incremented in this method; both loops advance only through the
            // reflective call that receives box twice.
            IntBox box = new IntBox();
            long[] decodedValues = new long[length];
            box.value = 0;
            Throwable failure;
            // First phase: while box.value is below length, one long per index is stored in
            // decodedValues; once it reaches length, the second phase converts them to characters.
            decode: while (true) {
                if (box.value >= length) {
                    char[] chars = new char[length];
                    box.value = 0;
                    while (box.value < length) {
                        // Each long is narrowed to a char, keeping only its low 16 bits.
                        chars[box.value] = (char) (int) decodedValues[box.value];
                        try {
                            Object[] args = {box, box};
                            // Helpers are looked up by an integer key first; only when that
                            // returns null are they resolved from size, offset, char and a name
                            // built by buildName.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                int sizeArg = 16 - TextUtils.lastIndexOf("", '0', 0);
                                int offsetArg = 2182 - TextUtils.indexOf("", '0');
                                char charArg = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 32849);
                                byte nameByte = (byte) 0;
                                byte nameByteCopy = (byte) nameByte;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, charArg, 1853807807, false,
                                        buildName(nameByte, nameByteCopy, (byte) (nameByteCopy + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        int flowStep = decodeFlowBase + 29;
                        decodeFlowResult = flowStep % 128;
                        int flowParity = flowStep % 2;
                    }
                    // The string is written into out[0] instead of returned, so callers read it
                    // from the array they passed in.
                    out[0] = new String(chars);
                    return;
                }
                int flowStep = decodeFlowBase + 95;
                decodeFlowResult = flowStep % 128;
                int flowParity = flowStep % 2;
                int index = box.value;
                // offset + index must stay inside decodeChars, otherwise the index exception is
                // caught below and rethrown.
                char encoded = decodeChars[offset + index];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        int sizeArg = (ViewConfiguration.getJumpTapTimeout() >> 16) + 30;
                        int offsetArg = (android.os.Process.myTid() >> 22) + 771;
                        char charArg = (char) (38418 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte nameByte = (byte) 0;
                        byte nameByteCopy = (byte) nameByte;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, charArg, -1012313643, false,
                                buildName(nameByte, nameByteCopy, (byte) nameByteCopy), new Class[]{int.class});
                    }
                    // The first helper maps the encoded char to a long, unboxed from the
                    // reflective result.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Position, seed and key are combined with mixed by the second helper to produce
                // the stored value for this index.
                long position = index;
                long seed = seedValue;
                long result;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getDoubleTapTimeout() >> 16)
                                + 32, 192 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) (65159 - TextUtils.lastIndexOf("", '0', 0, 0)), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    result = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                decodedValues[index] = result;
                try {
                    Object[] args = {box, box};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int sizeArg = 17 - TextUtils.indexOf("", "", 0);
                        int offsetArg = 2183 - Color.green(0);
                        char charArg = (char) (32849 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte nameByte = (byte) 0;
                        byte nameByteCopy = (byte) nameByte;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, charArg, 1853807807, false,
                                buildName(nameByte, nameByteCopy, (byte) (nameByteCopy + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful advance continues to the next index; a failure falls to
                    // the break and then to the throw.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when present and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds count * 2 + 1 bytes: the first is 117 - shift * 52, and each later byte is the
     * previous one minus the next delta from NAME_BYTES. With count 0, the array holds one byte
     * and the source is never read.
     */
    private static String buildName(short start, short count, int shift) {
        byte[] source = NAME_BYTES;
        int current = 117 - shift * 52;
        int last = count * 2;
        int index = start * 3 + 4;
        byte[] result = new byte[last + 1];
        done: {
            int delta;
            int position;
            if (source == null) {
                delta = current;
                position = 0;
                current = index;
            } else {
                int slot = 0;
                result[slot] = (byte) current;
                position = slot + 1;
                if (slot == last) {
                    break done;
                }
                delta = source[index];
            }
            while (true) {
                index++;
                current += -delta;
                int slot = position;
                result[slot] = (byte) current;
                position = slot + 1;
                if (slot == last) {
                    break;
                }
                delta = source[index];
            }
        }
        // This constructor uses 0 as the high byte, so each char takes the byte's value in 0 to
        // 255.
        return new String(result, 0);
    }

    /**
     * Generic cast lets any Throwable, checked or not, escape undeclared; the RuntimeException
     * return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    static {
        NAME_OFFSET = 226;
        // Both counter pairs start at result 0 and base 1, which fixes the parity sequence from
        // the first call.
        decodeFlowResult = 0;
        decodeFlowBase = 1;
        flowResult = 0;
        flowBase = 1;
        decodeChars = new char[]{};
        seedValue = 9076419139914560692L;
    }
}
