/*
 * Binds the views of a footer layout by resource ID into final fields and returns its root
 * LinearLayout. bind looks up each child in a fixed order and builds the binding only once every
 * child is found. On the first missing child it decodes a message prefix through decryptChars,
 * appends the resource name of the missing ID, and throws NullPointerException. decryptChars does
 * its per-round work through methods fetched from MethodCache, and loading those methods needs a
 * name produced by decodeString. The static counters and key chars are shared across all calls and
 * instances.
 */
package com.velberen.credittracker.databinding;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import runtime.DecodePosition;
import runtime.MethodCache;

/**
 * Holds direct references to the footer's child views so callers skip repeated findViewById
 * lookups.
 */
public final class LoginFooterHelpLayoutBinding implements ViewBinding {
    public final TextView firstText;

    public final TextView fourthText;

    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it through getRootLayout.
     */
    private final LinearLayout rootLayout;
    /**
     * The child found under R.id.AppCompatSpinner1, kept as a plain View.
     */
    private View dividerView;

    private static final int seed = 105;
    // Counters updated only to obscure the control flow
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateIndex = 0;
    private static int stateCounter = 1;
    /**
     * Same object as rootLayout, because bind passes the cast view for both parameters.
     */
    private LinearLayout parentLayout;
    public final TextView secondText;

    public final TextView thirdText;

    private static final byte[] encodedBytes = new byte[]{};

    /**
     * The child found under R.id.AppCompatSpinnerApi23Impl, kept as a plain View.
     */
    private View buttonView;
    /**
     * keyA and keyC are XORed with a long constant in decryptChars, and only the low 16 bits
     * survive the char cast; keyB and keyD are passed unchanged as the fourth argument of each
     * round call.
     */
    private static char keyA = '\ud200';
    private static char keyB = '\u3148';
    private static char keyC = '\u0c4c';
    private static char keyD = '\ua9f1';

    /**
     * The child found under R.id.setSupportProgress.
     */
    private ConstraintLayout constraintLayout;

    // Decodes the chars pairwise over 16 rounds, each step done by a method looked up at run time
    private static void decryptChars(int length, char[] chars, Object[] out) {
        // Any failure, including an unwrapped cause from a reflective call, leaves through
        // rethrowUnchecked, so callers receive it without a throws clause.
        try {
            int ignored = 2 % 2;
            DecodePosition pointer = new DecodePosition();
            // chars is read two at a time, so its length must be even for the second index to stay
            // in bounds.
            char[] result = new char[chars.length];
            pointer.value = 0;
            char[] buffer = new char[2];
            int step = stateB + 85;
            stateA = step % 128;
            int parity = step % 2;
            // Nothing in this method sets pointer.value after it is zeroed; the loop depends on
            // the cached call made after each pair to move it forward.
            while (pointer.value < chars.length) {
                int step1 = stateB + 105;
                stateA = step1 % 128;
                int parity1 = step1 % 2;
                buffer[0] = chars[pointer.value];
                buffer[1] = chars[pointer.value + 1];
                int step2 = stateA + 61;
                stateB = step2 % 128;
                int parity2 = step2 % 2;
                // key restarts at 58224 for each pair and drops by 40503 per round, so round 0
                // uses 58224 and round 1 uses 17721; after 16 rounds it has fallen by 648048.
                int key = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    roundStep: {
                        if (round < 16) {
                            int step3 = stateB + 91;
                            stateA = step3 % 128;
                            int parity3 = step3 % 2;
                            char temp = buffer[1];
                            char first = buffer[0];
                            // By Java precedence this is (first + key) XOR ((first << 4) + k),
                            // where k is the low 16 bits of keyC XOR the long; it goes to the
                            // fetched method together with first >>> 5, keyD and the other half of
                            // the pair.
                            int mixed = first + key
                                    ^ (first << 4) + (char) (int) (keyC ^ 0x234a556318e91bf6L);
                            int shifted = first >>> 5;
                            char firstKey = keyD;
                            char firstValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) temp;
                                // The method is cached under a fixed number and is loaded only
                                // when the lookup returns null. Loading uses arguments built from
                                // platform queries and a name from decodeString, and the method's
                                // signature takes four ints.
                                Object method = MethodCache.lookup(-20413153);
                                if (method == null) {
                                    int firstArg = 35 - (KeyEvent.getMaxKeyCode() >> 16);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int secondArg = 695 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    char thirdArg = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 10528);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MethodCache.load(firstArg, secondArg, thirdArg, 436327759, false,
                                            decodeString(zero, minusOne, (byte) (minusOne + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The returned Character becomes the new second half of the pair.
                                firstValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break roundStep;
                            }
                            // The halves then swap roles: the new value is mixed using keyA and
                            // keyB, the old first half is passed along, and the output replaces
                            // buffer[0].
                            buffer[1] = firstValue;
                            char second = buffer[0];
                            int mixed1 = firstValue + key
                                    ^ (firstValue << 4) + (char) (int) (keyA ^ 0x234a556318e91bf6L);
                            int shifted1 = firstValue >>> 5;
                            char secondKey = keyB;
                            char secondValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shifted1;
                                args[1] = mixed1;
                                args[0] = (int) second;
                                Object method = MethodCache.lookup(-20413153);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int firstArg = 36 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    int secondArg = 695 - TextUtils.getCapsMode("", 0, 0);
                                    char thirdArg = (char) (10528 - TextUtils.indexOf("", ""));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MethodCache.load(firstArg, secondArg, thirdArg, 436327759, false,
                                            decodeString(zero, minusOne, (byte) (minusOne + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                secondValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break roundStep;
                            }
                            buffer[0] = secondValue;
                            key -= 40503;
                            round++;
                            continue;
                        }
                        // After the 16th round, the pair is written to the same positions in
                        // result that it was read from.
                        result[pointer.value] = buffer[0];
                        result[pointer.value + 1] = buffer[1];
                        try {
                            // The same DecodePosition fills both slots of a two-Object method
                            // taken from the cache.
                            Object[] args = {pointer, pointer};
                            Object method = MethodCache.lookup(180711233);
                            if (method == null) {
                                int firstArg = MotionEvent.axisFromString("") + 26;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int secondArg = 1810 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                char thirdArg = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MethodCache.load(firstArg, secondArg, thirdArg, -301187311, false,
                                        decodeString(zero, minusOne, (byte) -minusOne),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // This break leaves only the round loop, returning control to the
                            // outer check on pointer.value.
                            break;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                    }
                    // Reached only when a reflective call failed; Method.invoke wraps thrown
                    // errors in InvocationTargetException, so the real error is its cause and is
                    // thrown in its place.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }

            // Only the first length chars are kept, so the string can be shorter than the decoded
            // array.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the LinearLayout that bind received.
     */
    private LinearLayout getRootLayout() {
        int ignored = 2 % 2;
        int step = stateIndex + 25;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return rootLayout;
    }

    /**
     * Rebuilds a string byte by byte from a running key: key starts at shift + 98, and each later
     * byte adds the next table entry, starting at encodedBytes[offset + 5]. For example, with
     * count 1 the total is 3, so four bytes are written and entries offset+5 through offset+7 are
     * read.
     */
    private static String decodeString(int count, short offset, short shift) {
        int total = count * 3;
        int key = shift + 98;
        int pos = offset + 4;
        byte[] bytes = encodedBytes;

        // Sized one past total because each byte is written before the end check; with count 0,
        // one byte is written and the method returns without reading the table.
        byte[] out = new byte[total + 1];
        int idx;

        if (bytes == null) {
            key += total;
            idx = 0;
        } else {
            idx = 0;
        }

        while (true) {
            pos++;
            out[idx] = (byte) key;
            int next = idx + 1;
            if (idx == total) {
                // The (bytes, hibyte) String constructor with hibyte 0 maps each byte to a char
                // from 0 to 255.
                return new String(out, 0);
            }
            key += bytes[pos];
            idx = next;
        }
    }

    /**
     * Private, so in the shown code instances come only from bind, after every child has been
     * found.
     */
    private LoginFooterHelpLayoutBinding(LinearLayout rootLayout, TextView firstText, LinearLayout parentLayout, ConstraintLayout constraintLayout, TextView secondText, View dividerView, View buttonView, TextView thirdText, TextView fourthText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.parentLayout = parentLayout;
        this.constraintLayout = constraintLayout;
        this.secondText = secondText;
        this.dividerView = dividerView;
        this.buttonView = buttonView;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Throws NullPointerException naming the first missing child instead of returning null.
     */
    public static LoginFooterHelpLayoutBinding bind(View view) {
        int ignored = 2 % 2;
        int step = stateIndex + 9;
        stateCounter = step % 128;
        int parity = step % 2;
        // i always holds the ID currently being looked up, so the error at the end names the
        // missing view.
        int i = R.id.OnBackPressedDispatcher5;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.OnBackPressedDispatcher5);
        if (textView != null) {
            int step1 = stateCounter + 113;
            stateIndex = step1 % 128;
            int parity1 = step1 % 2;
            // The bound view itself is cast to LinearLayout without a check, so a root of any
            // other type fails with ClassCastException.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.setSupportProgress;
            ConstraintLayout ConstraintLayoutLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.setSupportProgress);
            if (ConstraintLayoutLayout != null) {
                int step2 = stateIndex + 39;
                stateCounter = step2 % 128;
                int parity2 = step2 % 2;
                i = R.id.setPadding;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.setPadding);
                if (textView2 != null) {
                    int step3 = stateCounter + 103;
                    stateIndex = step3 % 128;
                    if (step3 % 2 != 0) {
                        int skippedId = R.id.AppCompatSpinner1;
                        ViewBindings.findChildViewById(view, R.id.AppCompatSpinner1);
                        throw null;
                    }
                    i = R.id.AppCompatSpinner1;
                    View dividerView = ViewBindings.findChildViewById(view, R.id.AppCompatSpinner1);
                    if (dividerView != null) {
                        i = R.id.AppCompatSpinnerApi23Impl;
                        View buttonView = ViewBindings.findChildViewById(view, R.id.AppCompatSpinnerApi23Impl);
                        if (buttonView != null) {
                            i = R.id.AppCompatTextHelperApi28Impl;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.AppCompatTextHelperApi28Impl);
                            if (textView3 != null) {
                                i = R.id.ContentFrameLayoutOnAttachListener;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.ContentFrameLayoutOnAttachListener);
                                if (textView4 != null) {
                                    // linearLayout fills both the root slot and the parentLayout
                                    // slot.
                                    LoginFooterHelpLayoutBinding loginFooterHelpLayoutBinding = new LoginFooterHelpLayoutBinding(linearLayout, textView, linearLayout, ConstraintLayoutLayout, textView2, dividerView, buttonView, textView3, textView4);
                                    int step4 = stateCounter + 71;
                                    stateIndex = step4 % 128;
                                    if (step4 % 2 != 0) {
                                        throw null;
                                    }
                                    return loginFooterHelpLayoutBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form of the missing ID, which is appended
        // to the decoded prefix.
        String resourceName = view.getResources().getResourceName(i);
        int length = (KeyEvent.getMaxKeyCode() >> 16) + 31;
        char[] encoded = {};
        Object[] out = new Object[1];
        // decryptChars writes its string into out[0], and length sets how many decoded chars are
        // kept.
        decryptChars(length, encoded, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Meets the ViewBinding contract by returning the LinearLayout passed to bind, read through
     * getRootLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int ignored = 2 % 2;
        int step = stateCounter + 89;
        stateIndex = step % 128;
        int parity = step % 2;
        LinearLayout layout = getRootLayout();
        int next = stateIndex + 79;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so a checked Throwable leaves here undeclared.
        // Callers write throw rethrowUnchecked(...) so the compiler sees the branch end, even
        // though this method never returns.
        throw (T) thrown;
    }
}
