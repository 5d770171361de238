/*
 * Provides the view binding for a layout made of a root RelativeLayout holding a FrameLayout and a
 * CreditWiseToolbar. The inflate method wraps the inflater in an argument array and goes through
 * dispatch to inflateFromArgs, which inflates the layout and hands the view to bind. Bind looks up
 * both children and builds the binding, or throws a NullPointerException whose message joins a
 * string built by decodeString with the missing resource's name. Decoding loads helper methods by
 * reflection, and decodeName builds their lookup names. Static counters, kept in 0..127, are
 * updated on most calls, and their parity picks between a normal return and a branch that ends by
 * throwing.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;

import java.lang.reflect.Method;

import cipher.CipherState;
import o.MediaBrowserCompat;

public final class ActivityMissingPiiLayoutBinding implements ViewBinding {
    /**
     * Bytes that decodeName adds after its first byte; with a count of 0 the loop returns before
     * reading it.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    // Flow counters used by the string decoder.
    private static int decodeStep;
    private static int decodeRound;
    // Flow counters used by the binding methods.
    private static int flowCounter;
    private static int flowState;
    /**
     * Passed with each character to the per-character transform in decodeString.
     */
    private static int charKey;
    private final RelativeLayout rootView;
    /**
     * Set by the constructor only; other code reaches the frame through the root view.
     */
    private FrameLayout contentFrame;
    public final CreditWiseToolbar toolbar;

    static {
        NAME_SEED = 93;
        decodeStep = 0;
        decodeRound = 1;
        flowCounter = 0;
        flowState = 1;
        charKey = 1474948464;
    }

    /**
     * The key, check and time arguments are ignored; every call goes to inflateFromArgs with the
     * same array.
     */
    public static Object dispatch(Object[] args, int key, int check, int time) {
        return inflateFromArgs(args);
    }

    @Override
    public final View getRoot() {
        int parity = 2 % 2;
        // Adding 41 to the shared state and reducing mod 128 keeps flowCounter in 0..127; only an
        // even sum reaches the normal return.
        int step = flowState + 41;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    private ActivityMissingPiiLayoutBinding(RelativeLayout rootLayout, FrameLayout frameLayout, CreditWiseToolbar creditWiseToolbar) {
        rootView = rootLayout;
        contentFrame = frameLayout;
        toolbar = creditWiseToolbar;
    }

    public final RelativeLayout getRootLayout() {
        int parity = 2 % 2;
        int step = flowState + 5;
        // Both counters are updated here, so calling getRoot changes the state twice, once in
        // getRoot and once here.
        int counter = flowCounter = step % 128;
        int stepParity = step % 2;
        RelativeLayout root = rootView;
        int exitStep = counter + 13;
        flowState = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    public static ActivityMissingPiiLayoutBinding inflate(LayoutInflater inflater) {
        int parity = 2 % 2;
        int step = flowState + 57;
        flowCounter = step % 128;
        int stepParity = step % 2;
        // The inflater travels as element 0 of this array, which inflateFromArgs casts back.
        Object[] args = {inflater};
        long currentTimeMillis = System.currentTimeMillis();
        if (stepParity != 0) {
            ActivityMissingPiiLayoutBinding binding = (ActivityMissingPiiLayoutBinding) dispatch(args,
                    1250987434, -1250987434, (int) currentTimeMillis);
            ((Object) null).hashCode();
            throw null;
        }
        return (ActivityMissingPiiLayoutBinding) dispatch(args, 1250987434, -1250987434,
                (int) currentTimeMillis);
    }

    private static Object inflateFromArgs(Object[] args) {
        // Inflates with a null parent and attachToRoot false, so the root gets no parent layout
        // params and is not attached anywhere.
        LayoutInflater inflater = (LayoutInflater) args[0];
        int parity = 2 % 2;
        int step = flowCounter + 1;
        flowState = step % 128;
        int stepParity = step % 2;
        ActivityMissingPiiLayoutBinding binding = bind(inflater.inflate(R.layout.MediaBrowserCompatMediaItem,
                null, false));
        int exitStep = flowCounter + 25;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return binding;
    }

    /**
     * Binds an already inflated view; the view must be the RelativeLayout root, because it is cast
     * to that type without a check.
     */
    private static ActivityMissingPiiLayoutBinding bind(View view) {
        int parity = 2 % 2;
        int step = flowCounter + 25;
        flowState = step % 128;
        if (step % 2 == 0) {
            int missingId = R.id.ActionMenuItemView;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363553);
            throw null;
        }
        // missingId holds the resource whose name goes into the error message; it is changed
        // before the toolbar lookup, so a missing frame and a missing toolbar name different
        // resources.
        int missingId = R.id.ActionMenuItemView;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363553);
        if (frameLayout != null) {
            missingId = R.id.onTextChanged;
            CreditWiseToolbar creditWiseToolbar = (CreditWiseToolbar) ViewBindings.findChildViewById(view, 2131364113);
            if (creditWiseToolbar != null) {
                // Reached only when both children were found, so the binding never holds a null
                // child.
                RelativeLayout rootLayout = (RelativeLayout) view;
                ActivityMissingPiiLayoutBinding binding = new ActivityMissingPiiLayoutBinding(rootLayout, frameLayout, creditWiseToolbar);
                int exitStep = flowState + 101;
                flowCounter = exitStep % 128;
                int exitParity = exitStep % 2;
                return binding;
            }
        }
        // On failure the message is the decoded prefix followed by the full resource name, raised
        // as a NullPointerException.
        String resourceName = view.getResources().getResourceName(missingId);
        int shift = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        char[] encoded = {};
        int length = 30 - ExpandableListView.getPackedPositionChild(0L);
        int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 154;
        Object[] result;
        // decodeString returns its string through element 0 of this one-slot array rather than a
        // return value.
        Object[] holder = result = new Object[1];
        decodeString(shift, encoded, length, false, offset, result);
        String message = ((String) holder[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated character array and stores the resulting string in result[0].
    private static void decodeString(int shift, char[] encoded, int length, boolean reverse, int offset, Object[] result) {
        try {
            int parity = 2 % 2;
            CipherState state = new CipherState();
            char[] decoded = new char[length];
            state.position = 0;
            int step = decodeRound + 69;
            decodeStep = step % 128;
            int stepParity = step % 2;
            Throwable error;
            decode: while (true) {
                // The counter state.position only moves inside the reflected advance call, so the
                // loop ends when that call brings it to length or when a call throws.
                if (state.position >= length) {
                    // A left rotation by shift: with length 5 and shift 2, "abcde" becomes
                    // "cdeab". The shift must not exceed length, or the arraycopy calls throw.
                    if (shift > 0) {
                        state.shift = shift;
                        // The copy is needed because both arraycopy calls write into decoded while
                        // reading positions it has just changed.
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                        int rotateStep = decodeStep + 97;
                        decodeRound = rotateStep % 128;
                        int rotateParity = rotateStep % 2;
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.position = 0;
                        // Builds the reversed array from the end of decoded, again using the
                        // advance call to move position.
                        while (state.position < length) {
                            int reverseStep = decodeRound + 35;
                            decodeStep = reverseStep % 128;
                            int reverseParity = reverseStep % 2;
                            reversed[state.position] = decoded[length - state.position - 1];
                            try {
                                Object[] advanceArgs = {state, state};
                                // A lookup that returns null triggers the longer overload, whose
                                // result is cast to Method and invoked statically.
                                Object advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                if (advance == null) {
                                    int lookupLength = 33 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    int lookupOffset = View.getDefaultSize(0, 0) + 2064;
                                    char lookupKey = (char) (20750 - ExpandableListView.getPackedPositionChild(0L));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    advance = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, -108810886, false,
                                            decodeName(first, second, (byte) -second), new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable thrown) {
                                // Leaving through the labelled break skips the result assignment
                                // and goes to the rethrow code below.
                                error = thrown;
                                break decode;
                            }
                        }
                        decoded = reversed;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                state.current = encoded[state.position];
                decoded[state.position] = (char) (offset + state.current);
                int index = state.position;
                char source = decoded[index];
                int key = ActivityMissingPiiLayoutBinding.charKey;
                char charValue;
                try {
                    Object[] transformArgs = new Object[2];
                    transformArgs[1] = key;
                    transformArgs[0] = (int) source;
                    Object transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (transform == null) {
                        int lookupLength = 67 - TextUtils.indexOf("", '0', 0, 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // The nested conditional is the sign of the thread time, so the offset
                        // falls in 1148..1150.
                        int lookupOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1149;
                        char lookupKey = (char) (41096 - Color.blue(0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, -107704919, false,
                                decodeName(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
                    }
                    // The transform must return a Character; unboxing a null return would throw
                    // and be caught below.
                    charValue = (Character) ((Method) transform).invoke(null, transformArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                decoded[index] = charValue;
                try {
                    Object[] advanceArgs = {state, state};
                    Object advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (advance == null) {
                        int lookupLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 33;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Same sign trick as above on uptime, giving an offset in 2062..2064.
                        int lookupOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2063;
                        char lookupKey = (char) (20750 - TextUtils.lastIndexOf("", '0'));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, -108810886, false,
                                decodeName(first, second, (byte) -second), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Reflection wraps the callee's exception, so its cause is thrown first when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable failure) {
            // The outer catch also sees the throws above and rethrows them through sneakyThrow
            // without wrapping.
            throw sneakyThrow(failure);
        }
    }

    /**
     * Same path as inflate but without touching the flow counters.
     */
    private static ActivityMissingPiiLayoutBinding inflateDirect(LayoutInflater inflater) {
        return (ActivityMissingPiiLayoutBinding) dispatch(new Object[]{inflater}, 1250987434, -1250987434,
                (int) System.currentTimeMillis());
    }

    /**
     * Builds count * 4 + 1 bytes: the first is base * 2 + 112, and each next one adds a table
     * entry starting at index + 5. For example, count 0 gives a single byte and the loop returns
     * on its first pass.
     */
    private static String decodeName(byte count, short base, int index) {
        byte[] table = NAME_TABLE;
        int last = count * 4;
        int position = index + 4;
        int value = base * 2 + 112;
        byte[] bytes = new byte[last + 1];
        int written = -1;
        if (table == null) {
            value += last;
        }
        while (true) {
            written++;
            bytes[written] = (byte) value;
            position++;
            if (written == last) {
                // This String constructor uses each byte as the low eight bits of a char with a
                // zero high byte.
                return new String(bytes, 0);
            }
            value += table[position];
        }
    }

    /**
     * The cast to the type parameter is erased and unchecked, so checked throwables pass through
     * undeclared; the RuntimeException return type only lets callers write throw sneakyThrow(...),
     * and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
