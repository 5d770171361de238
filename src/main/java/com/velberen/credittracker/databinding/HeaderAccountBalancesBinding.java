/*
 * Binds the views of an account-balances header layout. inflate inflates one layout resource and
 * hands the view to bind, which looks up five child views by id and stores them, with the root
 * LinearLayout, in final fields. When any child is absent, bind builds a message from a prefix
 * produced by decryptString plus the resource name of the missing id, and throws
 * NullPointerException. decryptString fetches helper methods reflectively through
 * MediaBrowserCompat, using decodeName for their names, and runs a 16-round block loop over a
 * FeistelState. The static counters are shared mutable state rewritten by getRoot, getRootLayout,
 * inflate, bind and decryptString.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.resizable.ResizableAmountTextView;
import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import runtime.FeistelState;

public final class HeaderAccountBalancesBinding implements ViewBinding {
    /**
     * Byte source for decodeName; decryptString reads its first element to derive the arguments it
     * passes to decodeName.
     */
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    /**
     * decryptString reads decodeCounter and writes decodeState as (decodeCounter + k) % 128 for
     * fixed k, so with decodeCounter at 0 the first write stores 61.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * flowState and flowCounter are read and written alternately by getRoot, getRootLayout,
     * inflate and bind, each write a sum taken modulo 128; for example getRoot with flowCounter 1
     * stores (1 + 105) % 128 = 106 in flowState.
     */
    private static int flowState;
    private static int flowCounter;
    /**
     * Round-key source for decryptString, which maps every entry through a reflectively fetched
     * int-to-int method and then reads entries 0 through 17 of the copied result.
     */
    private static int[] keySchedule;

    /**
     * The inflated view itself, cast to LinearLayout in bind and returned by both getRoot and
     * getRootLayout.
     */
    private final LinearLayout rootLayout;

    /**
     * Each public view field is assigned once in the constructor; bind only constructs after every
     * lookup returned non-null, so none of them holds null.
     */
    public final ResizableAmountTextView amountView;

    public final LinearLayout detailsLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView valueView;

    static {
        // Starting values for the modular sequences; flowState 0 and flowCounter 1 decide the
        // first branch taken in inflate and bind.
        nameSeed = 175;
        decodeCounter = 0;
        decodeState = 1;
        flowState = 0;
        flowCounter = 1;
        keySchedule = new int[]{};
    }

    /**
     * Private; only bind calls it, after all five child lookups succeeded.
     */
    private HeaderAccountBalancesBinding(LinearLayout linearLayout, ResizableAmountTextView resizableAmountTextView, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3) {
        rootLayout = linearLayout;
        amountView = resizableAmountTextView;
        detailsLayout = linearLayout2;
        titleView = textView;
        subtitleView = textView2;
        valueView = textView3;
    }

    // The counter arithmetic in these methods is control-flow padding.
    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int step = flowCounter + 105;
        flowState = step % 128;
        int parity = step % 2;
        // Meets the ViewBinding contract by returning the same LinearLayout as getRootLayout,
        // widened to View.
        LinearLayout root = getRootLayout();
        int nextStep = flowCounter + 111;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Returns rootLayout while updating the counters: flowState = (flowCounter + 99) % 128, then
     * flowCounter = (flowState + 85) % 128; with flowCounter 1 that gives flowState 100 and
     * flowCounter 185 % 128 = 57.
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int step = flowCounter + 99;
        int next = step % 128;
        flowState = next;
        int parity = step % 2;
        LinearLayout root = rootLayout;
        if (parity != 0) {
            int trap = 31 / 0;
        }
        next += 85;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Both branches pick the same layout id and differ only in attachToRoot: true when flowState +
     * 63 is even, false when odd; with flowState 0, 63 is odd so the view is inflated without
     * attaching.
     */
    public static HeaderAccountBalancesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i = 2 % 2;
        int step = flowState + 63;
        flowCounter = step % 128;
        int layoutId;
        boolean attachToRoot;
        if (step % 2 == 0) {
            layoutId = R.layout.onMultiWindowModeChanged;
            attachToRoot = true;
        } else {
            layoutId = R.layout.onMultiWindowModeChanged;
            attachToRoot = false;
        }
        // Whatever LayoutInflater.inflate returns is passed to bind, which treats it as the
        // layout's root and searches its children.
        HeaderAccountBalancesBinding binding = bind(layoutInflater.inflate(layoutId, viewGroup, attachToRoot));
        int nextStep = flowCounter + 33;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * Looks up the children in a fixed order (amount, details, title, subtitle, value); before
     * each lookup missingId is set to the id reported if that lookup fails, so the exception names
     * the first absent view.
     */
    private static HeaderAccountBalancesBinding bind(View view) {
        int i = 2 % 2;
        // Initial value covers a failure of the very first lookup, the amount view.
        int missingId = R.id.ICustomTabsServiceStub;
        ResizableAmountTextView amount = (ResizableAmountTextView) ViewBindings.findChildViewById(view, 2131361847);
        // The labeled block lets every failed lookup break out to the one shared error path after
        // it instead of repeating it.
        missing: {
            if (amount != null) {
                int step = flowState + 65;
                flowCounter = step % 128;
                LinearLayout details;
                // The two branches repeat the same details lookup and choose between them by the
                // parity of flowState + 65.
                if (step % 2 == 0) {
                    missingId = R.id.RemoteActionCompatParcelizer;
                    details = (LinearLayout) ViewBindings.findChildViewById(view, 2131361851);
                    int trap = 65 / 0;
                    if (details == null) {
                        break missing;
                    }
                } else {
                    missingId = R.id.RemoteActionCompatParcelizer;
                    details = (LinearLayout) ViewBindings.findChildViewById(view, 2131361851);
                    if (details == null) {
                        break missing;
                    }
                }
                missingId = R.id.setEnabled;
                TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362345);
                if (title != null) {
                    missingId = R.id.OnBackPressedDispatcher1;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131362351);
                    if (subtitle != null) {
                        missingId = R.id.setItemInvoker;
                        TextView value = (TextView) ViewBindings.findChildViewById(view, 2131363566);
                        if (value != null) {
                            // The root is cast to LinearLayout, so a layout whose root is another
                            // view type fails here with ClassCastException.
                            LinearLayout root = (LinearLayout) view;
                            HeaderAccountBalancesBinding binding = new HeaderAccountBalancesBinding(root, amount,
                                    details, title, subtitle, value);
                            // flowState is advanced once more before returning; the parity value
                            // is computed but does not change the result.
                            int nextStep = flowCounter + 103;
                            flowState = nextStep % 128;
                            int parity = nextStep % 2;
                            return binding;
                        }
                    }
                }
            }
        }
        // Converts missingId to its full resource name (package, type and entry), which becomes
        // the tail of the exception message; an unknown id makes Resources throw NotFoundException
        // instead.
        String resourceName = view.getResources().getResourceName(missingId);
        // myTid() >> 22 is 0 for any thread id below 2^22, so length is 31 in that range and grows
        // smaller only for larger ids.
        int length = 31 - (android.os.Process.myTid() >> 22);
        int[] encoded = {};
        Object[] result = new Object[1];
        decryptString(length, encoded, result);
        // The decoded prefix is interned and the resource name appended to form the
        // NullPointerException message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encrypted string with a 16-round Feistel cipher and stores it in out[0].
    private static void decryptString(int charCount, int[] data, Object[] out) {
        // The outer catch routes any Throwable through rethrow, so checked exceptions from
        // reflection leave this method without a throws clause.
        try {
            int i = 2 % 2;
            // state carries the left and right halves and the block index through the loop and is
            // the object handed to every reflective helper below.
            FeistelState state = new FeistelState();
            char[] block = new char[4];
            // Two chars per int of data, because each int is split into two 16-bit halves; four
            // ints yield eight chars.
            char[] chars = new char[data.length * 2];
            int[] keys = keySchedule;
            Throwable error;
            // Breaking out of this label skips the normal return and falls through to the code
            // that unwraps and rethrows the recorded error.
            failed: {
                // First pass: every keySchedule entry is passed to a static method; when the
                // single-argument MediaBrowserCompat lookup returns null, the seven-argument
                // overload builds it from computed values and a decodeName result.
                if (keys != null) {
                    int step = decodeCounter + 61;
                    decodeState = step % 128;
                    int parity = step % 2;
                    int count = keys.length;
                    int[] resolved = new int[count];
                    int index = 0;
                    while (index < count) {
                        int loopStep = decodeCounter + 117;
                        decodeState = loopStep % 128;
                        // Both branches fetch and invoke the same method; they differ on failure,
                        // the even branch recording the throwable and leaving through the label,
                        // the odd branch throwing its cause, or the throwable itself, at once.
                        if (loopStep % 2 == 0) {
                            int key = keys[index];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    int arg1 = (android.os.Process.myPid() >> 22) + 15;
                                    int arg2 = AndroidCharacter.getMirror('0') + 549;
                                    char arg3 = (char) (View.resolveSizeAndState(0, 0, 0) + 54782);
                                    byte nameStart = (byte) (nameTable[0] - 1);
                                    byte nameEnd = (byte) nameStart;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(arg1, arg2, arg3, 1512481468, false,
                                            decodeName(nameStart, nameEnd, (byte) nameEnd), new Class[]{int.class});
                                }
                                // Method.invoke with a null receiver calls a static method; the
                                // boxed Integer result is unboxed into value.
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            resolved[index] = value;
                        } else {
                            int key = keys[index];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    int arg1 = 15 - Drawable.resolveOpacity(0, 0);
                                    int arg2 = View.resolveSize(0, 0) + 597;
                                    char arg3 = (char) (54782 - View.combineMeasuredStates(0, 0));
                                    byte nameStart = (byte) (nameTable[0] - 1);
                                    byte nameEnd = (byte) nameStart;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(arg1, arg2, arg3, 1512481468, false,
                                            decodeName(nameStart, nameEnd, (byte) nameEnd), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            resolved[index] = value;
                        }
                        index++;
                        int tailStep = decodeCounter + 55;
                        decodeState = tailStep % 128;
                        int tailParity = tailStep % 2;
                    }
                    // From here keys serves only for its length, which sizes roundKeys.
                    keys = resolved;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // Second pass reads keySchedule again rather than the mapped keys and maps it
                // through the same method; source ends up holding the mapped array.
                int[] source = keySchedule;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] decoded = new int[sourceCount];
                    int position = 0;
                    while (position < sourceCount) {
                        int loopStep = decodeCounter + 37;
                        decodeState = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            int key = source[position];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    int arg1 = (ViewConfiguration.getTapTimeout() >> 16) + 15;
                                    int arg2 = 597 - TextUtils.getCapsMode("", 0, 0);
                                    char arg3 = (char) (54782 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte nameStart = (byte) (nameTable[0] - 1);
                                    byte nameEnd = (byte) nameStart;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(arg1, arg2, arg3, 1512481468, false,
                                            decodeName(nameStart, nameEnd, (byte) nameEnd), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            decoded[position] = value;
                            position--;
                        } else {
                            int key = source[position];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    int arg1 = (ViewConfiguration.getLongPressTimeout() >> 16) + 15;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int arg2 = 598 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    char arg3 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54781);
                                    byte nameStart = (byte) (nameTable[0] - 1);
                                    byte nameEnd = (byte) nameStart;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(arg1, arg2, arg3, 1512481468, false,
                                            decodeName(nameStart, nameEnd, (byte) nameEnd), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            decoded[position] = value;
                            position++;
                        }
                    }
                    source = decoded;
                }
                // Copies the first keyCount mapped values into roundKeys; both arrays derive from
                // keySchedule, so the lengths agree.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                // The loop below never advances state.index itself; only the helper invoked at the
                // end of each block receives state and can move it.
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        int step = decodeCounter + 119;
                        decodeState = step % 128;
                        int parity = step % 2;
                        // Each block takes ints at state.index and state.index + 1, splits each
                        // into high and low chars and reassembles them into the two halves; an int
                        // 0x00410042 yields chars 0x0041 and 0x0042, and left = (0x41 << 16) +
                        // 0x42.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        FeistelState.reverseKeys(roundKeys);
                        // Each round XORs a round key into left, mixes it with roundFunction and a
                        // reflective helper that also receives state, then shifts the halves: left
                        // takes the old right and right takes the helper's result.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = FeistelState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (method == null) {
                                    int arg1 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 29;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int arg2 = 1755 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    char arg3 = (char) KeyEvent.keyCodeFromString("");
                                    byte nameStart = (byte) (nameTable[0] - 1);
                                    byte nameEnd = (byte) (nameStart + 5);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(arg1, arg2, arg3, 240249545, false,
                                            decodeName(nameStart, nameEnd, (byte) (nameEnd - 5)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // The swap after the last round exchanges the halves, and keys 16 and 17
                        // are XORed into right and left.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftOut = state.left;
                        int rightOut = state.right;
                        // The unsigned shift and char casts split each half back into two 16-bit
                        // chars, high half first.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        FeistelState.reverseKeys(roundKeys);
                        // A block at state.index fills chars[2*index] through chars[2*index + 3];
                        // at index 2 that is chars 4 to 7.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        // After each stored block a third helper receives state twice; on success
                        // the loop re-tests state.index, and on failure it records the error and
                        // exits.
                        try {
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (method == null) {
                                int arg1 = 24 - Color.blue(0);
                                int arg2 = 914 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                float distance = PointF.length(0.0F, 0.0F);
                                char arg3 = (char) ((distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 51742);
                                byte first = nameTable[0];
                                byte nameStart = (byte) (first - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(arg1, arg2, arg3, 1629930826, false,
                                        decodeName(nameStart, (byte) (nameStart | 6), (byte) (first - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // When state.index reaches data.length, the first charCount chars become the
                    // result in out[0]; a charCount above chars.length makes the String
                    // constructor throw IndexOutOfBoundsException.
                    out[0] = new String(chars, 0, charCount);
                    return;
                }
            }
            // Every failure path ends here: the recorded throwable's cause is thrown when present,
            // otherwise the throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a name of length * 4 + 1 bytes: the first byte is seed + 110 and each later byte adds
     * the next nameTable entry, reading from position 4 - offset * 3 on; with length 0 it returns
     * one char, seed + 110, without reading the table.
     */
    private static String decodeName(int length, byte seed, byte offset) {
        int current = seed + 110;
        byte[] table = nameTable;
        int position = 3 - offset * 3;
        int size = length * 4 + 1;
        byte[] bytes = new byte[size];
        int index;
        // The starting position is folded into current only when nameTable is null.
        if (table == null) {
            current += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) current;
            if (next == size) {
                // new String(bytes, 0) uses high byte 0, so each byte b becomes the char b & 0xff,
                // in the range 0 to 255.
                return new String(bytes, 0);
            }
            position++;
            current += table[position];
            index = next;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
