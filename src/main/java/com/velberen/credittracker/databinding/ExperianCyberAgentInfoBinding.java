/*
 * Binds a layout whose root is a CyberAgentFieldValueView holding one TextView label. inflate
 * inflates the layout, adds the returned view to parent and passes that view to bind, which finds
 * the label by id and wraps root and label. When the label is missing, bind throws a
 * NullPointerException whose message is a prefix from decryptString joined to the label's resource
 * name. The step and counter fields are static state advanced on every call, and their parity
 * decides some branches. keyLong and unpackString serve decryptString and the helpers it invokes
 * reflectively.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.ui.view.CyberAgentFieldValueView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class ExperianCyberAgentInfoBinding implements ViewBinding {
    /**
     * Source bytes for unpackString; empty, and the only call asks for one byte, so it is never
     * indexed.
     */
    private static final byte[] encodedBytes;
    private static final int seedValue;
    private static int counterA;
    private static int counterB;
    private static int stepA;
    private static int stepB;
    /**
     * XORed with a fixed long to form the mask applied to every helper result in decryptString.
     */
    private static long keyLong;
    /**
     * The bound view itself, cast in bind; getRoot returns it through getFieldValueView.
     */
    private final CyberAgentFieldValueView root;
    /**
     * Set only in the constructor within this code.
     */
    private TextView label;

    @Override
    public final View getRoot() {
        // Starting from the initial stepB of 1: stepA becomes 126, getFieldValueView leaves stepB
        // at (126 + 49) % 128 = 47, then 126 + 31 = 157 is odd, so the view is returned.
        int guard;
        int prev;
        int next;
        guard = 2 % 2;
        prev = stepB;
        next = prev + 125;
        stepA = next % 128;
        int check = next % 2;

        CyberAgentFieldValueView view = getFieldValueView();

        next = stepA + 31;
        stepB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return view;
    }

    private ExperianCyberAgentInfoBinding(CyberAgentFieldValueView root, TextView label) {
        this.root = root;
        this.label = label;
    }

    /**
     * Both updates to stepB derive from the same stepA, so only the second, (stepA + 49) % 128,
     * remains.
     */
    private CyberAgentFieldValueView getFieldValueView() {
        int guard = 2 % 2;
        int val = stepA;
        int next = val + 77;
        stepB = next % 128;
        int check = next % 2;

        CyberAgentFieldValueView r = root;

        val = val + 49;
        stepB = val % 128;
        next = val % 2;
        return r;
    }

    /**
     * Parity of stepA + 111 picks the attachToRoot flag. From the initial stepA of 0 the sum is
     * 111, odd, so the layout is inflated detached and addView attaches it.
     */
    public static ExperianCyberAgentInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int guard = 2 % 2;
        int next = stepA + 111;
        stepB = next % 128;
        int check = next % 2;

        View view;
        if (check == 0) {
            view = inflater.inflate(R.layout.r8lambdah6vvr6zUWA2U1fE0KsKpOgpr28, parent, true);
        } else {
            view = inflater.inflate(R.layout.r8lambdah6vvr6zUWA2U1fE0KsKpOgpr28, parent, false);
        }

        parent.addView(view);
        ExperianCyberAgentInfoBinding binding = bind(view);

        int after = stepB + 89;
        stepA = after % 128;
        int rem = after % 2;
        return binding;
    }

    // Decodes each input char through reflectively resolved helpers.
    private static void decryptString(int selector, char[] input, Object[] output) {
        // Two passes over the input, both indexed by parcelizer.a: the first stores masked helper
        // results in longArray, the second narrows each to a char.
        try {
            int guard = 2 % 2;
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            parcelizer.ArtificialStackFrames = selector;

            long[] longArray = new long[input.length];
            parcelizer.a = 0;

            int val = counterB + 43;
            counterA = val % 128;
            if (val % 2 != 0) {
                int check = 2 % 3;
            }

            while (parcelizer.a < input.length) {
                int i = parcelizer.a;
                char current = input[parcelizer.a];

                try {
                    Object[] args = new Object[3];
                    args[2] = parcelizer;
                    args[1] = parcelizer;
                    args[0] = (int) current;

                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.getOffsetAfter("", 0) + 37,
                                Color.green(0) + 283,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                871061962, false,
                                "",
                                new Class[] { int.class, Object.class, Object.class });
                    }
                    long result = (Long) ((Method) method).invoke(null, args);
                    // The XOR masks all 64 bits of the helper result, but only the low 16 bits
                    // survive the char cast in the second pass.
                    longArray[i] = result ^ (keyLong ^ 0x63ac783c8156cb00L);
                } catch (Throwable throwable) {
                    // Method.invoke wraps a helper's exception; rethrowing the cause lets the
                    // helper's own throwable propagate.
                    Throwable cause = throwable.getCause();
                    if (cause != null) throw cause;
                    throw throwable;
                }

                try {
                    Object[] args2 = new Object[2];
                    args2[1] = parcelizer;
                    args2[0] = parcelizer;

                    // This helper receives the parcelizer as both arguments after each char and is
                    // also called in the second pass.
                    Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method2 == null) {
                        method2 = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.resolveSizeAndState(0, 0, 0) + 21,
                                660 - Color.green(0),
                                (char) (android.os.Process.getGidForName("") + 23602),
                                -930504990, false,
                                unpackString(0, 0, (byte) 0),
                                new Class[] { Object.class, Object.class });
                    }
                    ((Method) method2).invoke(null, args2);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) throw cause;
                    throw throwable;
                }

                int step = counterA + 21;
                counterB = step % 128;
                int check = step % 2;
            }
            val = counterA + 49;
            counterB = val % 128;
            int check2 = val % 2;

            char[] outChars = new char[input.length];
            // Reset so the second pass starts again at position 0.
            parcelizer.a = 0;

            while (parcelizer.a < input.length) {
                int idx = parcelizer.a;
                // The char cast keeps the low 16 bits of each masked long.
                outChars[idx] = (char) longArray[idx];

                try {
                    Object[] args3 = new Object[2];
                    args3[1] = parcelizer;
                    args3[0] = parcelizer;

                    Object method3 = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method3 == null) {
                        method3 = MediaBrowserCompat.CoroutineDebuggingKt(
                                AndroidCharacter.getMirror('0') - 27,
                                659 - ExpandableListView.getPackedPositionChild(0L),
                                (char) (View.resolveSizeAndState(0, 0, 0) + 23601),
                                -930504990, false,
                                unpackString(0, 0, (byte) 0),
                                new Class[] { Object.class, Object.class });
                    }
                    ((Method) method3).invoke(null, args3);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) throw cause;
                    throw throwable;
                }
            }

            // The whole array becomes the string, so the output has exactly input.length chars.
            output[0] = new String(outChars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Parity of stepA + 5 chooses the branch; from the initial stepA of 0 this is 5, odd, so
     * execution continues to the lookup below.
     */
    private static ExperianCyberAgentInfoBinding bind(View view) {
        int guard = 2 % 2;
        int next = stepA + 5;
        stepB = next % 128;
        int resId;
        TextView labelView;
        if (next % 2 == 0) {
            resId = R.id.MediaDescriptionCompatBuilder;
            labelView = (TextView) ViewBindings.findChildViewById(view, 2131361922);
            throw null;
        }
        resId = R.id.MediaDescriptionCompatBuilder;
        labelView = (TextView) ViewBindings.findChildViewById(view, 2131361922);

        if (labelView != null) {
            // The view passed in is cast to CyberAgentFieldValueView, so bind must receive the
            // layout's root; any other view type throws ClassCastException.
            CyberAgentFieldValueView root = (CyberAgentFieldValueView) view;
            ExperianCyberAgentInfoBinding binding = new ExperianCyberAgentInfoBinding(root, labelView);

            int temp = stepB + 125;
            stepA = temp % 128;
            int check2 = temp % 2;
            return binding;
        }

        // The name is fetched for the literal id used in the lookup, not through resId.
        String name = view.getResources().getResourceName(2131361922);
        // View.resolveSizeAndState(0, 0, 0) returns 0, so the selector given to decryptString is
        // 48751.
        int key = View.resolveSizeAndState(0, 0, 0) + 48751;
        char[] data = {};
        Object[] out = new Object[1];

        decryptString(key, data, out);
        String result = ((String) out[0]).intern().concat(name);
        throw new NullPointerException(result);
    }

    // Builds a member name from encodedBytes.
    private static String unpackString(int sizeSeed, int valueSeed, byte offsetSeed) {
        // The result has 1 - 2 * sizeSeed bytes: the first is 100 - 4 * valueSeed, and each later
        // one subtracts the next encodedBytes entry, from index 4 + 4 * offsetSeed on. Every call
        // here passes zeros, so one byte is written and the array is never read.
        int size = 1 - sizeSeed * 2;
        int value = 100 - valueSeed * 4;
        int offset = offsetSeed * 4 + 4;
        byte[] data = ExperianCyberAgentInfoBinding.encodedBytes;
        byte[] dest = new byte[size];
        int counter = 0;

        // Taken only for a null array, which the static block rules out.
        if (data == null) {
            value = -value + size;
            offset++;
        }

        for (;;) {
            int next = counter + 1;
            dest[counter] = (byte) value;
            if (next == size) {
                return new String(dest, 0);
            }

            value = -data[offset] + value;
            offset++;

            counter = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The erased cast lets a checked throwable escape undeclared; callers write throw
        // rethrow(...) to satisfy the compiler.
        throw (T) throwable;
    }

    static {
        // Steps and counters start at 0 and 1; the parity traces in getRoot, inflate and bind
        // assume these values before any call has changed them.
        seedValue = 247;
        encodedBytes = new byte[0];

        counterA = 0;
        counterB = 1;
        stepA = 0;
        stepB = 1;
        keyLong = -4917209894941785958L;
    }

}
