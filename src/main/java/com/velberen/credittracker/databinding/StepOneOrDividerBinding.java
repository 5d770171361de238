/*
 * Binds a ConstraintLayout root to one TextView and two plain Views, each found by resource id
 * with ViewBindings.findChildViewById. bind looks the three children up in order and builds the
 * binding only if all are present; otherwise it throws a NullPointerException whose message is a
 * string made by decodeString with the missing id's resource name appended. decodeString maps a
 * character table and a key character through methods found reflectively, then rewrites the input
 * two characters at a time and applies an XOR mask. The static counters are shared by every
 * method, kept in 0..127 by taking them modulo 128, and their parity picks branches.
 */
package com.velberen.credittracker.databinding;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

public final class StepOneOrDividerBinding implements ViewBinding {
    /**
     * Byte source that decodeName reads from; decodeString also uses its length as the start value
     * when building method names.
     */
    private static final byte[] cipherBytes = {};
    /**
     * Set to 51 in the static block; decodeString uses it as resetPasswordToken & 5, which is 1
     * (binary 110011 & 101 = 001).
     */
    private static final int resetPasswordToken;
    /**
     * decodeCounter and decodeCounterNext are running values used by decodeString; each update
     * takes a sum modulo 128, and its parity picks a branch.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    /**
     * Running values updated by getRoot, getRootLayout and bind in the same modulo-128 pattern.
     */
    private static int bindCounter;
    private static int bindCounterNext;
    /**
     * Character table that decodeString indexes into; when it is non-null, each entry is first
     * passed through the reflective character mapping.
     */
    private static char[] getPackageName;
    /**
     * Key character that decodeString maps in the same way; the mapped value serves as row width
     * and modulus in the pair step.
     */
    private static char keyCode;
    /**
     * Root of the binding, set once by the constructor and returned by getRoot.
     */
    private final ConstraintLayout rootView;
    private TextView secure;
    private View viewStepOneA;
    private View viewStepOneB;

    static {
        resetPasswordToken = 51;
        decodeCounter = 0;
        decodeCounterNext = 1;
        bindCounter = 0;
        bindCounterNext = 1;
        getPackageName = new char[]{};
        keyCode = '\ucfcf';
    }

    /**
     * Advances bindCounterNext from bindCounter plus 53, then returns the stored root by way of
     * getRootLayout.
     */
    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int next = bindCounter + 53;
        bindCounterNext = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Private constructor; only bind creates instances, and only after all three child views have
     * been found.
     */
    private StepOneOrDividerBinding(ConstraintLayout constraintLayout, TextView secure, View viewStepOneA, View viewStepOneB) {
        this.rootView = constraintLayout;
        this.secure = secure;
        this.viewStepOneA = viewStepOneA;
        this.viewStepOneB = viewStepOneB;
    }

    /**
     * Reads rootView after setting bindCounterNext from bindCounter plus 31.
     */
    private ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int next = bindCounter + 31;
        bindCounterNext = next % 128;
        int parity = next % 2;
        ConstraintLayout layout = rootView;
        if (parity == 0) {
            int zero = 56 / 0;
        }
        return layout;
    }

    /**
     * Looks up the text view, then the two plain views; a lookup that finds nothing leaves the
     * labelled block and drops into the failure path below.
     */
    public static StepOneOrDividerBinding bind(View view) {
        int i = 2 % 2;
        int next = bindCounter + 111;
        bindCounterNext = next % 128;
        // Holds the id of the lookup in progress, so the failure path can name the child that was
        // not found.
        int id;
        missingView: {
            TextView textView;
            // Both branches look up the same text view id; only the counter parity tells them
            // apart.
            if (next % 2 == 0) {
                id = R.id.OnBackPressedDispatcherOnBackPressedCancellable;
                textView = (TextView) ViewBindings.findChildViewById(view, R.id.OnBackPressedDispatcherOnBackPressedCancellable);
                int zero = 17 / 0;
                if (textView == null) {
                    break missingView;
                }
            } else {
                id = R.id.OnBackPressedDispatcherOnBackPressedCancellable;
                textView = (TextView) ViewBindings.findChildViewById(view, R.id.OnBackPressedDispatcherOnBackPressedCancellable);
                if (textView == null) {
                    break missingView;
                }
            }
            // Reached only once the text view exists; the counter update here has no effect on
            // which view is looked up next.
            int afterText = bindCounterNext + 53;
            bindCounter = afterText % 128;
            int textParity = afterText % 2;
            id = R.id.LayoutIncludeDetector;
            View view2 = ViewBindings.findChildViewById(view, R.id.LayoutIncludeDetector);
            if (view2 != null) {
                int afterFirst = bindCounter + 65;
                bindCounterNext = afterFirst % 128;
                int firstParity = afterFirst % 2;
                id = R.id.setFilters;
                View view3 = ViewBindings.findChildViewById(view, R.id.setFilters);
                if (view3 != null) {
                    // The cast requires the bound view itself to be a ConstraintLayout; any other
                    // view type causes a ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    return new StepOneOrDividerBinding(layout, textView, view2, view3);
                }
            }
        }
        // id is whichever lookup failed last, so the message names that child's resource.
        String resourceName = view.getResources().getResourceName(id);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The message length is 30 plus the sign of the zoom controls timeout: 31 if the timeout
        // is positive, 30 if it is zero.
        int messageLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 30;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction with base and pbase both 0.0 returns 0.0, so the sign term is 0 and
        // the offset is 93.
        byte messageOffset = (byte) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 93);
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(messageLength, messageOffset, encoded, out);
        // The decoded prefix is interned and the resource name is appended to it.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the given characters and stores the resulting string in out[0].
    private static void decodeString(int length, byte offset, char[] input, Object[] out) {
        // Every Throwable, checked ones included, passes through rethrow, so the method needs no
        // throws clause.
        try {
            int i = 2 % 2;
            // The state object holds the pair index (ICustomTabsCallbackStub), the two characters
            // of the current pair, and the row and column fields read after the reflective calls.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = getPackageName;
            // A null table is used as it is; otherwise a mapped copy replaces it, and the static
            // array itself is not changed.
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char c = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // Looks the method up by a numeric key; when that gives null, it is
                        // obtained through the longer overload, using a name built by decodeName
                        // and a single int parameter, and then invoked as a static method.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                        if (method == null) {
                            int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 41;
                            int second = TextUtils.lastIndexOf("", '0', 0, 0) + 1219;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char third = (char) (1
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            byte nameStart = (byte) cipherBytes.length;
                            byte nameCount = (byte) (nameStart - 4);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                                    decodeName(nameStart, nameCount, (byte) (nameCount - 1)), new Class[]{int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                table = mapped;
            }
            // The key goes through the same mapping; its result charValue sets the row width of
            // the table for the index arithmetic.
            char key = keyCode;
            Throwable error;
            failed: {
                char charValue;
                try {
                    Object[] args = {(int) key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int first = 41 - (ViewConfiguration.getTapTimeout() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int second = 1219 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        char third = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                        byte nameStart = (byte) cipherBytes.length;
                        byte nameCount = (byte) (nameStart - 4);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                                decodeName(nameStart, nameCount, (byte) (nameCount - 1)), new Class[]{int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                char[] result = new char[length];
                int pairEnd;
                // With an odd length the last character is handled alone by subtracting offset;
                // for example, length 31 gives pairEnd 30 and result[30] = input[30] - 93.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (input[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                // Pairs are processed only when there are at least two characters to pair.
                if (pairEnd > 1) {
                    state.ICustomTabsCallbackStub = 0;
                    while (state.ICustomTabsCallbackStub < pairEnd) {
                        int next = decodeCounter + 9;
                        decodeCounterNext = next % 128;
                        pair: {
                            // In this branch both fields read input[i], so they always compare
                            // equal and both outputs become input[i] minus offset.
                            if (next % 2 == 0) {
                                state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub];
                                state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub];
                                if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                                    result[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                                    result[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
                                    break pair;
                                }
                            } else {
                                // In this branch the pair is input[i] and input[i+1]; two equal
                                // characters are only shifted by offset and skip the table.
                                state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub];
                                state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1];
                                if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                                    result[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                                    result[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
                                    break pair;
                                }
                            }
                            // For an unequal pair, a reflective call receives the state and
                            // charValue, and its integer result is compared with
                            // state.ICustomTabsService.
                            int intValue;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) charValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) charValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) charValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) charValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    int first = 23 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int second = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1925;
                                    char third = (char) (AndroidCharacter.getMirror('0') + 4297);
                                    byte nameStart = (byte) (resetPasswordToken & 5);
                                    byte nameCount = (byte) (nameStart - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1009003530, false,
                                            decodeName(nameStart, nameCount, (byte) (nameCount - 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            // On a match, a second reflective call gives the first table index,
                            // and the second index is row times charValue plus column in the
                            // table's row-major layout.
                            if (intValue == state.ICustomTabsService) {
                                int sameRow = decodeCounterNext + 47;
                                decodeCounter = sameRow % 128;
                                int sameRowParity = sameRow % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) charValue;
                                    args[8] = state;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        int first = 68 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        int second = 1150 - TextUtils.indexOf("", "", 0);
                                        char third = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 41096);
                                        byte nameStart = (byte) 0;
                                        byte nameCount = (byte) nameStart;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -423821741, false,
                                                decodeName(nameStart, nameCount, (byte) (nameCount - 1)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                                int secondIndex = state.ArtificialStackFrames * charValue + state.ICustomTabsService;
                                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + charValue
                                        - 1) % charValue;
                                state.ICustomTabsService = (state.ICustomTabsService + charValue - 1) % charValue;
                                int firstIndex = state.a * charValue + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * charValue + state.ICustomTabsService;
                                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.a * charValue + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * charValue
                                        + state.ICustomTabsCallbackStubProxy;
                                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                                int otherRow = decodeCounter + 25;
                                decodeCounterNext = otherRow % 128;
                                int otherRowParity = otherRow % 2;
                            }
                        }
                        // Moves to the next pair; pairEnd is always even here, so the loop ends
                        // exactly at pairEnd.
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                int index = 0;
                // decodeCounterNext does not change inside this loop, so next is the same on every
                // pass and a single branch applies to the whole string: either every character is
                // XORed with 0x359a, or only indices 0, 21, 42 and so on are XORed with 0x2516.
                while (index < length) {
                    int next = decodeCounterNext + 17;
                    decodeCounter = next % 128;
                    if (next % 2 != 0) {
                        result[index] ^= 0x2516;
                        index += 21;
                        continue;
                    }
                    result[index] ^= 0x359a;
                    index++;
                }
                out[0] = new String(result);
                return;
            }
            // Failure path for any of the reflective calls: the cause is rethrown if there is one,
            // otherwise the caught throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - 3*count bytes; the first byte is 121 - 2*start, and each later byte
     * subtracts source[position] from the running value, reading from offset + 5 onward. For
     * example, start 1 and count 0 give one byte of value 119 and return without reading source.
     */
    private static String decodeName(byte start, int count, byte offset) {
        int value = 121 - start * 2;
        byte[] source = cipherBytes;
        int position = offset + 4;
        int scaled = count * 3;
        // The length 1 - 3*count means count is zero or negative whenever this method is called
        // with a usable value.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // With a null source, the starting value is also lowered by the initial position.
        if (source == null) {
            value += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            // last equals the length minus one, so the string is returned right after its final
            // byte is stored.
            if (index == last) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into the
                // character (b & 0xff).
                return new String(result, 0);
            }
            byte delta = source[position];
            index++;
            value += -delta;
        }
    }

    /**
     * The cast to T is erased, so the throwable is thrown unchanged, checked or not; the
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler sees the
     * branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
