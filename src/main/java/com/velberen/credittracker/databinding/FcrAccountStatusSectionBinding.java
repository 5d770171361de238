/*
 * Binds a status-section layout to typed fields. bind casts the given view as the root, looks up
 * one child by a fixed resource id, binds that child with FcrDetailsRowContainerBinding and builds
 * the instance through the private constructor. getRoot reaches the root through getRootView, and
 * bind, getRoot, getRootView and decodeString each fold a constant into shared static counters
 * modulo 128. When the child is missing, bind builds its error message with decodeString, which
 * maps table entries through reflectively obtained methods named with help from decodeName.
 * Reflective failures are unwrapped to their cause and rethrown unchecked through sneakyThrow.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.fcr.ui.view.FCRStatusSectionView;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStubProxy;
import o.MediaBrowserCompat;

public final class FcrAccountStatusSectionBinding implements ViewBinding {
    // Byte table used to build reflective method names
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    // Counters driving the opaque branches inside decodeString
    private static int decodeCounter;
    private static int decodeToggle;
    // Counters driving the opaque branches of the accessors
    private static int stateCounter;
    private static int stateToggle;
    /**
     * decodeString indexes this table to produce output chars, but first maps every entry through
     * a reflectively obtained char-to-char method.
     */
    private static char[] charTable;
    /**
     * Passed through a reflectively obtained int-to-int method; the result is the key value that
     * decodeString combines with each table entry.
     */
    private static int charKey;
    private static boolean decodeFromChars;
    /**
     * decodeString takes the byte path when this flag is set, otherwise the char path when
     * decodeFromChars is set, and otherwise the int path.
     */
    private static boolean decodeFromBytes;
    /**
     * The view that getRoot and getRootView return.
     */
    private final FCRStatusSectionView rootView;
    /**
     * bind passes the root view here as well, so this field refers to the same object as rootView.
     */
    private FCRStatusSectionView statusSection;
    public final FcrDetailsRowContainerBinding detailsRowContainer;

    static {
        NAME_SEED = 87;
        decodeCounter = 0;
        decodeToggle = 1;
        // Since stateToggle starts at 1, the first getRoot call computes 1 + 119 = 120 and stores
        // it in stateCounter.
        stateCounter = 0;
        stateToggle = 1;
        charTable = new char[]{};
        charKey = 1089839191;
        decodeFromChars = true;
        decodeFromBytes = true;
    }

    /**
     * Updates both counters around the call to getRootView. On a first call, stateCounter becomes
     * 120; getRootView then runs; afterwards stateToggle becomes (120 + 113) % 128 = 105. The
     * parity values are computed and not used.
     */
    @Override
    public final FCRStatusSectionView getRoot() {
        int unused = 2 % 2;
        int next = stateToggle + 119;
        stateCounter = next % 128;
        int parity = next % 2;
        FCRStatusSectionView view = getRootView();
        int after = stateCounter + 113;
        stateToggle = after % 128;
        int afterParity = after % 2;
        return view;
    }

    /**
     * Only bind calls this constructor, so every instance comes from a view that passed bind's
     * lookup.
     */
    private FcrAccountStatusSectionBinding(FCRStatusSectionView view, FCRStatusSectionView statusSectionView,
            FcrDetailsRowContainerBinding binding) {
        this.rootView = view;
        this.statusSection = statusSectionView;
        this.detailsRowContainer = binding;
    }

    /**
     * Derives stateToggle from stateCounter. With stateCounter at 120 after getRoot, next is 241,
     * stateToggle becomes 241 % 128 = 113, and the odd sum lets the method reach the return.
     */
    public final FCRStatusSectionView getRootView() {
        int unused = 2 % 2;
        int next = stateCounter + 121;
        stateToggle = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    public static FcrAccountStatusSectionBinding bind(View view) {
        int unused = 2 % 2;
        int next = stateCounter + 25;
        stateToggle = next % 128;
        int parity = next % 2;
        // A view that is not an FCRStatusSectionView fails here with ClassCastException before any
        // lookup.
        FCRStatusSectionView rootView = (FCRStatusSectionView) view;
        int id = R.id.setCheckMarkDrawable;
        // Searches the view's descendants for the details row; its absence is the only route to
        // the error branch below.
        View detailsView = ViewBindings.findChildViewById(view, 2131363910);
        if (detailsView != null) {
            FcrDetailsRowContainerBinding detailsBinding = FcrDetailsRowContainerBinding.bind(detailsView);
            // The root is passed twice, so both the root and the status-section field receive the
            // same view.
            FcrAccountStatusSectionBinding binding = new FcrAccountStatusSectionBinding(rootView, rootView, detailsBinding);
            int after = stateCounter + 107;
            stateToggle = after % 128;
            int afterParity = after % 2;
            return binding;
        }
        // Looks up the resource name of the missing id so that the thrown message can include it.
        String resourceName = view.getResources().getResourceName(2131363910);
        int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        byte[] source = {};
        Object[] result = new Object[1];
        // decodeString has no return value; it writes its output into result[0], and the next line
        // reads that slot as the message prefix.
        decodeString(offset, null, source, null, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into result[0], reading indices from the byte, char or int source
    private static void decodeString(int offset, int[] intSource, byte[] byteSource, char[] charSource, Object[] result) {
        try {
            int unused = 2 % 2;
            // The cursor carries the loop bound and the current index; the index is advanced by
            // the reflectively invoked step method.
            ICustomTabsServiceStubProxy cursor = new ICustomTabsServiceStubProxy();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // Builds a fresh mapped array instead of writing into charTable, so the static
                // table itself stays unchanged.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The single-argument lookup is tried first. When it yields null, the
                            // multi-argument call supplies a method whose declared signature takes
                            // one int.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = MediaBrowserCompat.CoroutineDebuggingKt((fraction > 0.0F ? 1
                                        : fraction == 0.0F ? 0 : -1) + 26,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 2200,
                                        (char) (55234 - View.MeasureSpec.makeMeasureSpec(0, 0)), 350973864, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any reflective failure leaves the labeled block. Control then
                            // reaches the unwrap-and-rethrow steps after it.
                            failure = e;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The key is resolved once per call and then applied to every output char.
                int key = charKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
                    keyValue = (Integer) ((Method) (method == null
                            ? MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.getTrimmedLength("") + 40,
                            118 - View.getDefaultSize(0, 0), (char) (Color.blue(0) + 31112), -1142432620, false, "",
                            new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Each path sets the bound from its own source array, so that array must be
                // non-null whenever its path is taken.
                if (decodeFromBytes) {
                    cursor.a = byteSource.length;
                    char[] decoded = new char[cursor.a];
                    cursor.ICustomTabsCallback = 0;
                    // This loop exits only through the bound check, which stores the finished
                    // string and returns.
                    while (true) {
                        if (cursor.ICustomTabsCallback >= cursor.a) {
                            result[0] = new String(decoded);
                            return;
                        }
                        // The formula used for each char depends on the parity of the shared
                        // counter step.
                        int step = decodeToggle + 31;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            decoded[cursor.ICustomTabsCallback] = (char) (table[byteSource[cursor.a - 1 >>> cursor.ICustomTabsCallback]
                                    + offset] << keyValue);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                                if (method == null) {
                                    int first = 34 - Color.argb(0, 0, 0, 0);
                                    int second = TextUtils.lastIndexOf("", '0', 0) + 1984;
                                    char third = (char) (View.resolveSizeAndState(0, 0, 0) + 8567);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                                            decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // Reads the source from its end backwards: output index i uses element
                        // length-1-i. For a three-element source, output 0 comes from element 2.
                        // The table lookup is offset-shifted, and the key value is subtracted, so
                        // the output reverses the input order.
                        decoded[cursor.ICustomTabsCallback] = (char) (table[byteSource[cursor.a - 1 - cursor.ICustomTabsCallback] + offset]
                                - keyValue);
                        // The loop has no increment of its own. The index moves only through this
                        // invoked method, which receives the cursor as both arguments.
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int first = 34 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int second = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1983;
                                char third = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 8567);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // A failure in the step method abandons the partial output and goes to
                            // the shared rethrow.
                            failure = e;
                            break decode;
                        }
                    }
                }
                // The char path is reached only when the byte flag is clear.
                if (decodeFromChars) {
                    cursor.a = charSource.length;
                    char[] decoded = new char[cursor.a];
                    cursor.ICustomTabsCallback = 0;
                    while (cursor.ICustomTabsCallback < cursor.a) {
                        // Uses the same reversed reading as the byte path, but subtracts offset
                        // from the source value before indexing the table.
                        decoded[cursor.ICustomTabsCallback] = (char) (table[charSource[cursor.a - 1 - cursor.ICustomTabsCallback] - offset]
                                - keyValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int first = 34 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int second = ImageFormat.getBitsPerPixel(0) + 1984;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char third = (char) (8568
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    // Only reached once the index has met the bound, so every slot of decoded has
                    // been written.
                    result[0] = new String(decoded);
                    return;
                }
                // The int path is the fallback when both flags are clear, and it reads intSource
                // instead.
                cursor.a = intSource.length;
                char[] decoded = new char[cursor.a];
                cursor.ICustomTabsCallback = 0;
                while (cursor.ICustomTabsCallback < cursor.a) {
                    int step = decodeCounter + 3;
                    decodeToggle = step % 128;
                    int nextIndex;
                    if (step % 2 == 0) {
                        decoded[cursor.ICustomTabsCallback] = (char) (table[intSource[cursor.a - cursor.ICustomTabsCallback] % offset]
                                * keyValue);
                        nextIndex = cursor.ICustomTabsCallback >>> 1;
                    } else {
                        // Same reversed reading as the other paths; index i uses element
                        // length-1-i and then advances by one.
                        decoded[cursor.ICustomTabsCallback] = (char) (table[intSource[cursor.a - 1 - cursor.ICustomTabsCallback] - offset]
                                - keyValue);
                        nextIndex = cursor.ICustomTabsCallback + 1;
                    }
                    cursor.ICustomTabsCallback = nextIndex;
                }
                result[0] = new String(decoded);
                return;
            }
            // Passes on the cause of a reflective wrapper such as the exception Method.invoke
            // throws, so callers see the underlying error rather than the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // decodeString declares no checked exceptions; routing through sneakyThrow lets
            // checked causes escape anyway.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from NAME_TABLE for the reflective lookups
    private static String decodeName(int indexSeed, int lengthSeed, int valueSeed) {
        // With all three seeds zero, value starts at 104, out has length 1 and last is 0. The loop
        // therefore writes one byte and returns before it ever reads NAME_TABLE. Larger lengthSeed
        // values are negative-scaled: out length is 1 - 3*lengthSeed.
        int value = valueSeed * 3 + 104;
        int lengthBase = lengthSeed * 3;
        byte[] table = NAME_TABLE;
        int index = 3 - indexSeed * 4;
        byte[] out = new byte[1 - lengthBase];
        int last = 0 - lengthBase;
        int position = -1;
        if (table == null) {
            value += last;
        }
        // Each pass stores the running value and stops once position reaches last; otherwise it
        // adds the next table byte, starting at index 4 - 4*indexSeed.
        while (true) {
            position++;
            index++;
            out[position] = (byte) value;
            if (position == last) {
                // The two-argument String constructor uses 0 as the high byte, so each output char
                // equals the low eight bits of its byte.
                return new String(out, 0);
            }
            value += table[index];
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns this cast into a no-op at runtime, so the throwable propagates
        // unchanged. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(e) to satisfy flow analysis.
        throw (T) thrown;
    }
}
