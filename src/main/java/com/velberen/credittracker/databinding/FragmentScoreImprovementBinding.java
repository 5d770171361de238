/*
 * Binds the views of an inflated layout: inflate inflates it without attaching it to the parent
 * and hands the root to bind, which looks up a LinearLayout, a CardView and two TextViews and
 * keeps them, together with the root NestedScrollView, in final fields. When a lookup returns
 * null, bind builds a message from a prefix produced by decodeValues plus the resource name of the
 * missing id, then throws NullPointerException. decodeValues maps key entries through reflectively
 * obtained methods and runs sixteen rounds over each pair of ints. getRoot, getRootScrollView,
 * inflate, bind and decodeValues all update static counters that they share, so the order of calls
 * changes the values those counters hold.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

public final class FragmentScoreImprovementBinding implements ViewBinding {
    /**
     * Byte source walked by decodeName, starting just past the given offset.
     */
    private static final byte[] stringBytes = {};
    private static final int stringKey;
    /**
     * Counters that decodeValues steps by fixed amounts and reduces modulo 128, keeping each value
     * in 0 to 127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Counters that getRoot, getRootScrollView, inflate and bind step and reduce modulo 128; their
     * parity picks branches in those methods.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Key entries that decodeValues maps through a reflective call before it uses them as round
     * keys; the mapped copies go into new arrays and this array is left as it is.
     */
    private static int[] keyTable;
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    static {
        stringKey = 17;
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        keyTable = new int[]{};
    }

    /**
     * Delegates to getRootScrollView and returns the root widened to View; the counter steps
     * before and after that call only change flowCounterA and flowCounterB.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int ignored = 2 % 2;
        int next = flowCounterA + 23;
        flowCounterB = next % 128;
        int parity = next % 2;
        NestedScrollView view = getRootScrollView();
        if (parity == 0) {
            int crash = 89 / 0;
        }
        int after = flowCounterB + 113;
        flowCounterA = after % 128;
        int afterParity = after % 2;
        return view;
    }

    /**
     * Private, so instances come only from bind, which has already checked every child for null
     * before calling it.
     */
    private FragmentScoreImprovementBinding(
            @NonNull final NestedScrollView rootView,
            @NonNull final LinearLayout linearLayout,
            @NonNull final CardView cardView,
            @NonNull final NestedScrollView scrollView,
            @NonNull final TextView textView1,
            @NonNull final TextView textView2) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * Both counter writes base flowCounterA on one read of flowCounterB, so the first write is
     * overwritten; from flowCounterB 1, it is first set to 118 and then to 108.
     */
    @NonNull
    public final NestedScrollView getRootScrollView() {
        int ignored = 2 % 2;
        int current = flowCounterB;
        int next = current + 117;
        flowCounterA = next % 128;
        int parity = next % 2;
        NestedScrollView view = rootView;
        int after = current + 107;
        flowCounterA = after % 128;
        int afterParity = after % 2;
        return view;
    }

    /**
     * The root is inflated with attachToRoot false, so parent only supplies layout params and the
     * caller must add the returned root itself; both arms of the ternary name the same layout.
     */
    @NonNull
    public static FragmentScoreImprovementBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {
        int ignored = 2 % 2;
        int next = flowCounterB + 49;
        flowCounterA = next % 128;
        FragmentScoreImprovementBinding binding = bind(inflater.inflate(next % 2 != 0
                ? R.layout.addOnMultiWindowModeChangedListener : R.layout.addOnMultiWindowModeChangedListener, parent,
                false));
        int after = flowCounterB + 83;
        flowCounterA = after % 128;
        if (after % 2 != 0) {
            int crash = 61 / 0;
        }
        return binding;
    }

    /**
     * id is reassigned before each lookup, so when a lookup returns null, id still holds the value
     * set just before it, and that value names the resource in the error message.
     */
    @NonNull
    private static FragmentScoreImprovementBinding bind(@NonNull final View rootView) {
        int ignored = 2 % 2;
        int next = flowCounterA + 105;
        flowCounterB = next % 128;
        int parity = next % 2;
        int id;
        id = R.id.getLastCustomNonConfigurationInstance;
        final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, 2131362171);
        if (linearLayout != null) {
            id = R.id.EdgeToEdgeApi30;
            final CardView cardView = ViewBindings.findChildViewById(rootView, 2131362318);
            if (cardView != null) {
                int step = flowCounterB + 109;
                flowCounterA = step % 128;
                int stepParity = step % 2;
                // The root is cast rather than looked up, so a root that is not a NestedScrollView
                // makes bind throw ClassCastException.
                final NestedScrollView nestedScrollView = (NestedScrollView) rootView;
                id = R.id.AppCompatTextViewSuperCallerApi34;
                final TextView textView = ViewBindings.findChildViewById(rootView, 2131364151);
                if (textView != null) {
                    id = R.id.ResourcesWrapper;
                    final TextView textView2 = ViewBindings.findChildViewById(rootView, 2131364322);
                    if (textView2 != null) {
                        // The cast root fills both the rootView and scrollView slots of the new
                        // binding.
                        return new FragmentScoreImprovementBinding(nestedScrollView, linearLayout, cardView, nestedScrollView, textView, textView2);
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns id into its full
        // package:type/entry name.
        String resourceName = rootView.getResources().getResourceName(id);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // getElapsedCpuTime counts milliseconds of CPU time, and its sign is added to 30, so a
        // positive time gives a length of 31.
        int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 30;
        int[] encoded = {};
        Object[] out = new Object[1];
        // decodeValues writes its result into out[0], and length sets how many chars of its buffer
        // become that string.
        decodeValues(length, encoded, out);
        // The decoded prefix is interned, and the resource name is appended after it.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the packed int pairs with a keyed Feistel-style cipher; the result is stored in out[0].
    private static void decodeValues(int length, int[] encoded, Object[] out) {
        // Every Throwable, checked or not, ends in rethrow$, so the method declares no exceptions.
        try {
            int ignored = 2 % 2;
            ICustomTabsServiceStub state = new ICustomTabsServiceStub();
            char[] block = new char[4];
            // Each encoded int gives two chars, so the buffer is twice the encoded length, and
            // length must not exceed it or the String constructor at the end throws.
            char[] chars = new char[encoded.length * 2];
            int[] table = keyTable;
            Throwable failure;
            // The labeled block lets a failed reflective call in the first key pass break out with
            // failure set, skipping straight to the cause-unwrapping throw after the block.
            transform: {
                if (table != null) {
                    int next = decodeCounterA + 43;
                    decodeCounterB = next % 128;
                    int size;
                    int[] transformed;
                    if (next % 2 == 0) {
                        size = table.length;
                        transformed = new int[size];
                    } else {
                        size = table.length;
                        transformed = new int[size];
                    }
                    int index = 0;
                    while (index < size) {
                        int step = decodeCounterA + 49;
                        decodeCounterB = step % 128;
                        if (step % 2 == 0) {
                            int value = table[index];
                            int mapped;
                            try {
                                Object[] args = {value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15;
                                    int second = android.os.Process.getGidForName("") + 598;
                                    char third = (char) (TextUtils.getOffsetAfter("", 0) + 54782);
                                    byte base = (byte) -1;
                                    byte zero = (byte) (base + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1512481468, false,
                                            decodeName(base, zero, (byte) zero), new Class[]{int.class});
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break transform;
                            }
                            transformed[index] = mapped;
                            continue;
                        }
                        // The entry is passed as the only argument to the Method returned for key
                        // -1091570964, fetched again for each entry, and the Integer it returns is
                        // stored at the same index of the new array.
                        int value = table[index];
                        int mapped;
                        try {
                            Object[] args = {value};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            // When that lookup returns null, the arguments come from framework
                            // calls on empty or zero inputs; they work out to 15, 597 and char
                            // 54782, which also match the constants in the other two key-mapping
                            // branches.
                            if (method == null) {
                                int first = TextUtils.getTrimmedLength("") + 15;
                                int second = KeyEvent.normalizeMetaState(0) + 597;
                                char third = (char) (54782 - TextUtils.indexOf("", "", 0, 0));
                                byte base = (byte) -1;
                                byte zero = (byte) (base + 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1512481468, false,
                                        decodeName(base, zero, (byte) zero), new Class[]{int.class});
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break transform;
                        }
                        transformed[index] = mapped;
                        index++;
                    }
                    // From here on, table is the mapped copy, and its length fixes keyCount.
                    table = transformed;
                }
                int keyCount = table.length;
                int[] keys = new int[keyCount];
                // keyTable is read and mapped a second time; unlike the first pass, a failure here
                // throws its cause right away instead of breaking out of the block.
                int[] source = keyTable;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] mappedSource = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int value = source[index];
                        int mapped;
                        try {
                            Object[] args = {value};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int first = 15 - (android.os.Process.myPid() >> 22);
                                int second = Color.green(0) + 597;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char third = (char) (54783 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                byte base = (byte) -1;
                                byte zero = (byte) (base + 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1512481468, false,
                                        decodeName(base, zero, (byte) zero), new Class[]{int.class});
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        mappedSource[index] = mapped;
                    }
                    source = mappedSource;
                }
                // keys gets the first keyCount mapped entries; the rounds later read keys[16] and
                // keys[17], so at least 18 entries are needed.
                System.arraycopy(source, 0, keys, 0, keyCount);
                // The ICustomTabsCallback field of state serves as the index of the current pair
                // in encoded; nothing in this loop body assigns it after this reset, so any
                // advance comes through the state object handed to the reflective calls.
                state.ICustomTabsCallback = 0;
                rounds: while (true) {
                    // The loop ends once the index reaches encoded.length; the second int of a
                    // pair is read at index plus one, so that position must also lie within
                    // encoded.
                    if (state.ICustomTabsCallback >= encoded.length) {
                        out[0] = new String(chars, 0, length);
                        return;
                    }
                    int step = decodeCounterA + 97;
                    decodeCounterB = step % 128;
                    int stepParity = step % 2;
                    // Each int is split into its high and low 16-bit chars, which are then joined
                    // into two 32-bit halves; for example, 0x00410042 gives chars 0x0041 and
                    // 0x0042.
                    block[0] = (char) (encoded[state.ICustomTabsCallback] >> 16);
                    block[1] = (char) encoded[state.ICustomTabsCallback];
                    block[2] = (char) (encoded[state.ICustomTabsCallback + 1] >> 16);
                    block[3] = (char) encoded[state.ICustomTabsCallback + 1];
                    state.ArtificialStackFrames = (block[0] << 16) + block[1];
                    state.a = (block[2] << 16) + block[3];
                    ICustomTabsServiceStub.ICustomTabsCallback(keys);
                    // In each round the left half is XORed with keys[round] and mixed, and the
                    // mixed value goes to the Method for key -359089511 with state in the other
                    // three slots; then the right half moves left and the result becomes the new
                    // right half.
                    for (int round = 0; round < 16; round++) {
                        state.ArtificialStackFrames ^= keys[round];
                        int mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames);
                        int result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                            if (method == null) {
                                int first = KeyEvent.keyCodeFromString("") + 29;
                                int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1754;
                                char third = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                byte base = (byte) -1;
                                byte masked = (byte) (base & 5);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 240249545, false,
                                        decodeName(base, masked, (byte) (masked - 5)),
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break rounds;
                        }
                        state.ArtificialStackFrames = state.a;
                        state.a = result;
                    }
                    // After the sixteen rounds the halves are swapped back and XORed with the two
                    // last keys.
                    int swap = state.ArtificialStackFrames;
                    state.ArtificialStackFrames = state.a;
                    state.a = swap;
                    state.a ^= keys[16];
                    state.ArtificialStackFrames ^= keys[17];
                    int left = state.ArtificialStackFrames;
                    int right = state.a;
                    // Unsigned shifts split each half back into two chars, so a negative half does
                    // not carry sign bits into the high char.
                    block[0] = (char) (state.ArtificialStackFrames >>> 16);
                    block[1] = (char) state.ArtificialStackFrames;
                    block[2] = (char) (state.a >>> 16);
                    block[3] = (char) state.a;
                    ICustomTabsServiceStub.ICustomTabsCallback(keys);
                    // The four chars land at twice the pair index, which fills the buffer exactly
                    // when the index moves by two for each pair.
                    chars[state.ICustomTabsCallback * 2] = block[0];
                    chars[state.ICustomTabsCallback * 2 + 1] = block[1];
                    chars[state.ICustomTabsCallback * 2 + 2] = block[2];
                    chars[state.ICustomTabsCallback * 2 + 3] = block[3];
                    // The Method for key -2047896294 receives state twice; if it fails, the outer
                    // loop ends, just as a failure in any round does.
                    try {
                        Object[] args = {state, state};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 23;
                            int second = 913 - ImageFormat.getBitsPerPixel(0);
                            char third = (char) (51742 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte base = (byte) -1;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1629930826, false,
                                    decodeName(base, (byte) (base & 6), (byte) 0), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    int tail = decodeCounterB + 21;
                    decodeCounterA = tail % 128;
                    int tailParity = tail % 2;
                }
            }
            // Reached only through a break, so failure is always set; a wrapped cause, such as the
            // target exception that Method.invoke wraps, is thrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Builds count times 3 plus 1 bytes: the first is start plus 110, and each later byte adds the
     * next byte of stringBytes, beginning at offset plus 5; every call site passes a count of 0,
     * so one byte is produced and stringBytes is never read.
     */
    private static String decodeName(short offset, int start, short count) {
        int index = offset + 4;
        int value = start + 110;
        int last = count * 3;
        byte[] source = stringBytes;
        byte[] result = new byte[last + 1];
        int position = -1;
        if (source == null) {
            value = index + value;
        }
        while (true) {
            position++;
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // This String constructor uses 0 as the high byte of every char, so each byte
                // becomes one char with a value from 0 to 255.
                return new String(result, 0);
            }
            value += source[index];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
