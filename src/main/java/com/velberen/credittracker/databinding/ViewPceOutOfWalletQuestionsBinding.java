/*
 * Inflates a layout whose root is a FrameLayout holding two included sections. Each section's view
 * is bound through OutOfWalletQuestionsSectionBinding.bind or ConfirmIdentitySectionBinding.bind,
 * and the resulting bindings are kept in public fields. Control runs from inflate to bind to the
 * private constructor. When a section view is missing, bind resolves the id stored in missingId to
 * a resource name and throws a NullPointerException prefixed with a string from decryptString.
 * decryptString runs the characters through reflectively located helpers that share one
 * RemoteActionCompatParcelizer as their state. All methods step the static counters readIndex,
 * writeIndex, counterA and counterB modulo 128.
 */
package com.velberen.credittracker.databinding;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class ViewPceOutOfWalletQuestionsBinding implements ViewBinding {
    /**
     * Byte increments that decodeName reads only once its output is longer than one byte.
     */
    private static final byte[] encodedBytes;
    private static final int key;
    /**
     * Class-wide counters stepped by fixed amounts and kept in 0..127 by the modulo.
     */
    private static int counterA;
    private static int counterB;
    private static int readIndex;
    private static int writeIndex;
    /**
     * XORed with a constant to form the mask applied to every helper result in decryptString.
     */
    private static long longKey;
    private final FrameLayout rootView;
    /**
     * Binding for the nested section view, built by ConfirmIdentitySectionBinding.bind from the
     * child found in bind.
     */
    public final ConfirmIdentitySectionBinding confirmIdentitySection;

    public final OutOfWalletQuestionsSectionBinding outOfWalletSection;

    @Override
    public final View getRoot() {
        int i = (2 % 2);
        int next = readIndex + 93;
        writeIndex = next % 128;
        if (next % 2 == 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        // The same root object that getRootView returns; getRoot adds only counter updates.
        FrameLayout frameLayout = getRootView();
        int after = readIndex + 31;
        writeIndex = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return frameLayout;
    }

    public final FrameLayout getRootView() {
        int i = (2 % 2);
        int next = writeIndex;
        int step = next + 73;
        readIndex = step % 128;
        int parity = step % 2;
        // Returns the root captured at construction; the counter arithmetic around it does not
        // change it.
        FrameLayout frameLayout = this.rootView;
        if (parity != 0) {
            int trap = 98 / 0;
        }
        next += 97;
        readIndex = next % 128;
        int parityAfter = next % 2;
        return frameLayout;
    }

    public static ViewPceOutOfWalletQuestionsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int i = (2 % 2);
        int next = readIndex + 19;
        writeIndex = next % 128;
        int parity = next % 2;
        // attachToRoot is false, so parent only contributes layout parameters and the caller
        // attaches the returned root.
        ViewPceOutOfWalletQuestionsBinding bind = bind(inflater.inflate(R.layout.ViewTreeOnBackPressedDispatcherOwner, parent, false));
        int after = writeIndex + 33;
        readIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return bind;
    }

    /**
     * Takes the questions section first and the identity section second, and bind passes them in
     * that order.
     */
    private ViewPceOutOfWalletQuestionsBinding(FrameLayout frameLayout, OutOfWalletQuestionsSectionBinding outOfWalletQuestionsSectionBinding, ConfirmIdentitySectionBinding confirmIdentitySectionBinding) {
        this.rootView = frameLayout;
        this.outOfWalletSection = outOfWalletQuestionsSectionBinding;
        this.confirmIdentitySection = confirmIdentitySectionBinding;
    }

    // Decodes the given characters through reflectively resolved helpers and stores the result in output[0].
    private static void decryptString(int seed, char[] input, Object[] output) {
        // Makes two passes driven by parcelizer.a: the first fills values from the input, and the
        // second narrows those values to chars; exceptions leave through sneakyThrow unwrapped.
        try {
            int i = (2 % 2);
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            // The seed is stored on the shared parcelizer, which is the only way it reaches the
            // helpers.
            parcelizer.ArtificialStackFrames = seed;
            int length = input.length;
            long[] values = new long[length];
            parcelizer.a = 0;
            Throwable error;
            while (true) {
                // Only the helper invoked with parcelizer advances the index, so each pass relies
                // on that call to end.
                if (parcelizer.a >= input.length) {
                    char[] chars = new char[length];
                    // Resets the shared index so the second pass starts again at the first
                    // element.
                    parcelizer.a = 0;
                    int step = counterB + 37;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        int filler = 2 / 5;
                    }
                    while (true) {
                        if (parcelizer.a >= input.length) {
                            output[0] = new String(chars);
                            return;
                        }
                        // Casting to char keeps only the low 16 bits of each long.
                        chars[parcelizer.a] = (char) (int) values[parcelizer.a];
                        try {
                            Object[] args = {parcelizer, parcelizer};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                int first = (byte) KeyEvent.getModifierMetaStateMask() + 22;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                // ViewConfiguration.getScrollFriction is positive, so second is
                                // 660, the same value the first-pass lookup computes.
                                int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 659;
                                // getPackedPositionType(0L) is 0, so mark is 23601, matching the
                                // first-pass lookup.
                                char mark = (char) (ExpandableListView.getPackedPositionType(0L) + 23601);
                                byte low = (byte) -1;
                                byte zero = (byte) (low + 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, mark, -930504990, false,
                                        decodeName(low, zero, (byte) zero), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                int step = counterB + 115;
                counterA = step % 128;
                int parity = step % 2;
                int index = parcelizer.a;
                char ch = input[parcelizer.a];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = parcelizer;
                    args[1] = parcelizer;
                    // The character goes to the helper as an int, with the parcelizer passed
                    // twice; the helper's long result is masked below.
                    args[0] = (int) ch;
                    // Looks up a cached Method by number; only on a miss is it resolved from
                    // computed arguments.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        int first = 37 - Gravity.getAbsoluteGravity(0, 0);
                        int second = TextUtils.lastIndexOf("", '0', 0) + 284;
                        // The char argument is the sign of the process CPU time minus 1, which is
                        // 0 for any positive reading.
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), 871061962,
                                false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // The mask does not depend on the position, so equal helper results always produce
                // equal values.
                values[index] = longValue ^ (longKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {parcelizer, parcelizer};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        // getPackedPositionChild(0L) is -1 because 0L packs a group position, so
                        // first is 21.
                        int first = ExpandableListView.getPackedPositionChild(0L) + 22;
                        int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 660;
                        char mark = (char) (23601 - TextUtils.getOffsetAfter("", 0));
                        byte low = (byte) -1;
                        byte zero = (byte) (low + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, mark, -930504990, false,
                                decodeName(low, zero, (byte) zero), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Reflection wraps helper exceptions; the cause is rethrown when present, otherwise
            // the throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static ViewPceOutOfWalletQuestionsBinding bind(View view) {
        int i = (2 % 2);
        int next = writeIndex + 65;
        readIndex = next % 128;
        if (next % 2 != 0) {
            int missingId = R.id.setSplitBackground;
            ViewBindings.findChildViewById(view, 2131363707);
            throw null;
        }
        // missingId tracks the id being looked up, so the message names the section that was
        // absent.
        int missingId = R.id.setSplitBackground;
        View questionsView = ViewBindings.findChildViewById(view, 2131363707);
        if (questionsView != null) {
            int step = readIndex + 87;
            writeIndex = step % 128;
            if (step % 2 == 0) {
                OutOfWalletQuestionsSectionBinding bind = OutOfWalletQuestionsSectionBinding.bind(questionsView);
                missingId = R.id.setStackedBackground;
                View identityView = ViewBindings.findChildViewById(view, 2131363708);
                int trap = 95 / 0;
                if (identityView != null) {
                    ConfirmIdentitySectionBinding bind2 = ConfirmIdentitySectionBinding.bind(identityView);
                    FrameLayout frameLayout = (FrameLayout) view;
                    return new ViewPceOutOfWalletQuestionsBinding(frameLayout, bind, bind2);
                }
            } else {
                // The found view goes to OutOfWalletQuestionsSectionBinding.bind, and the result
                // becomes outOfWalletSection.
                OutOfWalletQuestionsSectionBinding bind3 = OutOfWalletQuestionsSectionBinding.bind(questionsView);
                missingId = R.id.setStackedBackground;
                View identitySectionView = ViewBindings.findChildViewById(view, 2131363708);
                if (identitySectionView != null) {
                    ConfirmIdentitySectionBinding bind4 = ConfirmIdentitySectionBinding.bind(identitySectionView);
                    // The root is cast rather than looked up, so a root of another type fails here
                    // with ClassCastException.
                    FrameLayout frameLayout2 = (FrameLayout) view;
                    return new ViewPceOutOfWalletQuestionsBinding(frameLayout2, bind3, bind4);
                }
            }
        }
        // getResourceName gives the package:type/entry name that ends the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        // makeMeasureSpec(0, 0) is 0, so the seed is 47857 on every call.
        int seed = View.MeasureSpec.makeMeasureSpec(0, 0) + 47857;
        char[] encoded = {};
        Object[] result = new Object[1];
        decryptString(seed, encoded, result);
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    static {
        // Seeds the counters: readIndex and counterA start at 0, and writeIndex and counterB start
        // at 1.
        key = 157;
        counterA = 0;
        counterB = 1;
        readIndex = 0;
        writeIndex = 1;
        encodedBytes = new byte[]{};
        longKey = 6561757371922344272L;
    }

    // Builds a helper method name from encodedBytes.
    private static String decodeName(short offset, byte start, int count) {
        // Worked case from decryptString: offset -1, start 0 and count 0 give index 3, value 100,
        // a one-byte array and last 0.
        int index = offset + 4;
        int scaled = count * 4;
        byte[] bytes = encodedBytes;
        int value = start * 4 + 100;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        // pos starts at -1 so the first pass writes out[0]; with last 0 it returns at once, before
        // reading encodedBytes.
        int pos = -1;
        if (bytes == null) {
            value = index + value;
        }
        while (true) {
            index++;
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                // String(byte[], int) uses 0 as the high byte, so each char equals its byte's
                // unsigned value.
                return new String(out, 0);
            }
            // Each later byte is the previous value plus the next entry, starting at
            // encodedBytes[offset + 5].
            value += bytes[index];
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the throwable unchanged, while callers write throw
        // sneakyThrow(t) to satisfy the compiler.
        throw (T) thrown;
    }
}
