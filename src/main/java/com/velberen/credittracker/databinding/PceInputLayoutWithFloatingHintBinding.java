/*
 * Binds a relative-layout input row (a container, a floating hint label, an icon, a custom edit
 * text and a validating input layout) to typed fields. bind looks each child up by resource id and
 * throws a NullPointerException naming the first id it cannot find. The prefix of that message
 * comes from decodeString, which runs paired character halves through repeated rounds, each
 * half-step calling a reflectively resolved static method cached through MethodCache. Static
 * counters are shared by every instance and rewritten on each call, always kept within 0..127 by
 * modulo 128.
 */
package com.velberen.credittracker.databinding;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.precustomerflow.ValidatorInputLayout;
import com.velberen.credittracker.shared.ui.view.CreditWiseEditText;

import java.lang.reflect.Method;

import protection.DecodeCursor;
import protection.MethodCache;

/**
 * Instances exist only through bind, which checks all five children before calling the private
 * constructor, so the public child fields are never null.
 */
public final class PceInputLayoutWithFloatingHintBinding implements ViewBinding {
    public final TextView floatingHint;
    private LinearLayout inputContainer;
    public final CreditWiseEditText editText;
    public final ValidatorInputLayout inputLayout;
    private AppCompatImageView inputIcon;
    private final RelativeLayout rootView;
    /**
     * decodeState and decodeCounter are advanced only by decodeString; flowState and flowCounter
     * are advanced by getRoot, getRootLayout and bind.
     */
    private static int decodeState = 0;
    private static int decodeCounter = 1;
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * decodeString reads these four keys. Each is XORed with a long constant and then narrowed to
     * char, so only the low 16 bits of that XOR reach the arithmetic.
     */
    private static char cipherKey2 = '\u7d87';
    private static char cipherKey3 = '\u7c78';
    private static char cipherKey0 = '\u1b97';
    private static char cipherKey1 = '\u5594';
    /**
     * decodeName reads nameBytes as its table of step values.
     */
    private static final byte[] nameBytes = {}; private static final int nameSeed = 74;

    /**
     * Stores the views exactly as bind found them and does no checks of its own.
     */
    private PceInputLayoutWithFloatingHintBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, TextView textView, AppCompatImageView appCompatImageView, CreditWiseEditText creditWiseEditText, ValidatorInputLayout validatorInputLayout) {
        this.rootView = relativeLayout;
        this.inputContainer = linearLayout;
        this.floatingHint = textView;
        this.inputIcon = appCompatImageView;
        this.editText = creditWiseEditText;
        this.inputLayout = validatorInputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int i = 2 % 2;
        // Example: with flowCounter at 1, flowState becomes 20. getRootLayout then computes 79,
        // which is odd, so it returns. Here 20 + 91 = 111 is also odd, so the root is returned and
        // flowCounter ends at 111.
        int next = flowCounter + 19;
        flowState = next % 128;
        int parity = next % 2;
        RelativeLayout relativeLayout = getRootLayout();
        int after = flowState + 91;
        flowCounter = after % 128;
        // throw null raises a NullPointerException. Whether it is reached depends only on the
        // parity of the shared counter.
        if (after % 2 == 0) {
            throw null;
        }
        return relativeLayout;
    }

    private RelativeLayout getRootLayout() {
        int i = 2 % 2;
        int counter = flowState;
        int next = counter + 59;
        flowCounter = next % 128;
        // On an even sum the method throws before reading rootView. On an odd sum it returns
        // rootView and stores (flowState + 11) % 128 in flowCounter.
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        RelativeLayout relativeLayout = this.rootView;
        counter += 11;
        flowCounter = counter % 128;
        int parity = counter % 2;
        return relativeLayout;
    }

    public static PceInputLayoutWithFloatingHintBinding bind(View view) {
        int i = 2 % 2;
        int next = flowCounter + 89;
        flowState = next % 128;
        int parity = next % 2;
        // missingId always holds the id currently being looked up. If a lookup returns null,
        // control falls through to the error path with that id, so the message names the first
        // absent child. Example: when input_icon is missing, the message ends with its resource
        // name.
        int missingId = R.id.input_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.input_container);
        if (linearLayout != null) {
            missingId = R.id.floating_hint;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.floating_hint);
            if (textView != null) {
                int hintStep = flowCounter + 109;
                flowState = hintStep % 128;
                int hintParity = hintStep % 2;
                missingId = R.id.input_icon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.input_icon);
                if (appCompatImageView != null) {
                    int iconStep = flowCounter + 61;
                    flowState = iconStep % 128;
                    int iconParity = iconStep % 2;
                    missingId = R.id.edit_text;
                    CreditWiseEditText creditWiseEditText = (CreditWiseEditText) ViewBindings.findChildViewById(view, R.id.edit_text);
                    if (creditWiseEditText != null) {
                        int editStep = flowCounter + 65;
                        flowState = editStep % 128;
                        int editParity = editStep % 2;
                        missingId = R.id.input_layout;
                        ValidatorInputLayout validatorInputLayout = (ValidatorInputLayout) ViewBindings.findChildViewById(view, R.id.input_layout);
                        if (validatorInputLayout != null) {
                            // The root itself is cast, not looked up. A root that is not a
                            // RelativeLayout causes a ClassCastException instead of the
                            // NullPointerException below.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            return new PceInputLayoutWithFloatingHintBinding(relativeLayout, linearLayout, textView, appCompatImageView, creditWiseEditText, validatorInputLayout);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The comparison yields 1 for any thread time of zero or more, so length is 31 in that
        // case. It becomes 32 only at exactly -1 and 33 below that.
        int length = 32 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char[] encoded = {};
        Object[] result = new Object[1];
        // the message prefix is decoded at runtime and joined with the missing view's resource name
        decodeString(length, encoded, result);
        // intern returns the pooled copy of the decoded prefix, and the resource name is appended
        // to it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Writes its result into output[0] instead of returning it. Any Throwable from the reflective
     * calls is rethrown unchecked through sneakyThrow.
     */
    private static void decodeString(int length, char[] input, Object[] output) {
        try {
            int i = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] decoded = new char[input.length];
            cursor.index = 0;
            char[] pair = new char[2];
            // Nothing in this method changes cursor.index. The loop depends on the reflective call
            // that receives the cursor to move it forward past each processed pair.
            while (cursor.index < input.length) {
                int next = decodeCounter + 57;
                decodeState = next % 128;
                int parity = next % 2;
                int sum = 58224;
                int round;
                // On an odd counter only pair[1] is loaded, from input[0], and the rounds start at
                // one, so fifteen run. On an even counter both halves come from index and index +
                // 1, and sixteen rounds run.
                if (parity != 0) {
                    pair[1] = input[cursor.index];
                    int current = cursor.index;
                    pair[1] = input[0];
                    round = 1;
                } else {
                    pair[0] = input[cursor.index];
                    pair[1] = input[cursor.index + 1];
                    round = 0;
                }
                while (true) {
                    Throwable error;
                    step: {
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // Because + binds tighter than ^, this is (left + sum) XOR ((left <<
                            // 4) + key0), computed in int.
                            int mixed = left + sum
                                    ^ (left << 4) + (char) (int) (cipherKey0 ^ 0x234a556318e91bf6L);
                            int shifted = left >>> 5;
                            char key = cipherKey1;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The resolved method is looked up in the cache first, so the
                                // resolve arguments are built only on a miss.
                                Object method = MethodCache.get(-20413153);
                                if (method == null) {
                                    // resolveOpacity returns its argument when both are equal, so
                                    // first is 35. Shifting ordinary slop and fling-velocity
                                    // values right by 16 gives 0, which makes second 695 and
                                    // marker 10528.
                                    int first = 35 - Drawable.resolveOpacity(0, 0);
                                    int second = 695 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    char marker = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10528);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.resolve(first, second, marker, 436327759, false,
                                            decodeName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The static method must return a Character. Any other return type
                                // throws ClassCastException, which is caught below like an
                                // invocation failure.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                // Leaving the labeled block skips the rest of the round and goes
                                // straight to the rethrow that follows it.
                                break step;
                            }
                            pair[1] = newRight;
                            char leftHalf = pair[0];
                            // The new right half feeds the second half-step, mirroring the first
                            // but using cipherKey2 and cipherKey3.
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (cipherKey2 ^ 0x234a556318e91bf6L);
                            int shiftedRight = newRight >>> 5;
                            char secondKey = cipherKey3;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) leftHalf;
                                Object method = MethodCache.get(-20413153);
                                if (method == null) {
                                    // Thread priorities lie in -20..19, so the shifted value is 0.
                                    // Pids below 2^22 and getSize(0) give 0 as well, so this miss
                                    // path resolves with the same arguments as the first one.
                                    int first = 35 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int second = (android.os.Process.myPid() >> 22) + 695;
                                    char marker = (char) (View.MeasureSpec.getSize(0) + 10528);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.resolve(first, second, marker, 436327759, false,
                                            decodeName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break step;
                            }
                            pair[0] = newLeft;
                            // Example: sum starts at 58224 and is 17721 after one round. It keeps
                            // falling by 40503 per round, and the int arithmetic lets it go
                            // negative.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Both slots at cursor.index and cursor.index + 1 are written, so the
                        // cursor must stay at an even position inside the array.
                        decoded[cursor.index] = pair[0];
                        decoded[cursor.index + 1] = pair[1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.get(180711233);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                // getMaxVolume returns a positive value, making first 25 and
                                // second 1809.
                                int first = 26 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                float maxVolumeAgain = AudioTrack.getMaxVolume();
                                int second = (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1) + 1808;
                                char marker = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.resolve(first, second, marker, -301187311, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Ends the round loop after a successful store so the outer loop can
                            // test the advanced cursor.
                            break;
                        } catch (Throwable e1) {
                            error = e1;
                        }
                    }
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Unwrapping the cause rethrows the original
                    // exception.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars are kept, so decoded must hold at least that many.
            String text = new String(decoded, 0, length);
            int tail = decodeState + 117;
            decodeCounter = tail % 128;
            if (tail % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            output[0] = text;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Example: with count 0 the buffer holds one byte, base + 98, and the method returns before
     * reading nameBytes. Calls passing base 0 and base 1 get different one-char names.
     */
    private static String decodeName(short offset, int count, int base) {
        // The starting index into nameBytes is 4 - 3 * offset, so offset 0 starts at index 4.
        int current = 4 - offset * 3;
        int step = base + 98;
        byte[] source = nameBytes;
        int size = count * 4 + 1;
        byte[] result = new byte[size];
        fill: {
            int written;
            int position;
            if (source == null) {
                written = 0;
                position = current;
            } else {
                int slot = 0;
                position = current;
                current = step;
                written = slot + 1;
                result[slot] = (byte) current;
                if (written == size) {
                    break fill;
                }
                step = source[position];
            }
            while (true) {
                // Each later byte is the previous byte minus the next table value, truncated to a
                // byte when stored.
                current += -step;
                position++;
                int slot = written;
                written = slot + 1;
                result[slot] = (byte) current;
                if (written == size) {
                    break;
                }
                step = source[position];
            }
        }
        // This constructor builds each char from the given high byte (here 0) and the stored byte
        // taken as unsigned.
        return new String(result, 0);
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is erased. Checked
     * throwables therefore pass through unwrapped, and the RuntimeException return type lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
