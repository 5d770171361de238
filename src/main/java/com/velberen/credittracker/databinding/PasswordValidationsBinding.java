/*
 * Wraps a LinearLayout holding six validation rows in a binding object, with one
 * LiveValidationItemBinding field per row. bind looks the rows up by id one after another, binds
 * each, and passes all of them with the root to the private constructor. When a lookup returns
 * null, bind builds a message from decode output plus the missing id's resource name and throws
 * NullPointerException. getRoot returns the root through getRootLayout. getRoot, getRootLayout and
 * bind write counterState, and decode writes decodeCounterState, using reflective helpers from
 * MediaBrowserCompat that take decodeName results as arguments.
 */
package com.velberen.credittracker.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

public final class PasswordValidationsBinding implements ViewBinding {
    /**
     * Read by decodeName only when it steps past its first output byte; with start 0, every call
     * in this class stops before reading it.
     */
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    /**
     * The static block sets each seed and later code writes only the state fields, so each state
     * value is fixed per call site, e.g. (0 + 115) % 128 = 115 in getRoot.
     */
    private static int decodeCounterSeed;
    private static int decodeCounterState;
    private static int counterSeed;
    private static int counterState;
    private static long longKey;
    private static int intKey;
    private static char charKey;
    /**
     * Root view passed to bind and returned by getRoot through getRootLayout.
     */
    private final LinearLayout rootView;
    /**
     * One binding per row, in the order bind looks them up; bind calls the constructor only after
     * every row view was found.
     */
    public final LiveValidationItemBinding firstValidationItem;
    public final LiveValidationItemBinding secondValidationItem;
    public final LiveValidationItemBinding thirdValidationItem;
    public final LiveValidationItemBinding fourthValidationItem;
    public final LiveValidationItemBinding fifthValidationItem;
    public final LiveValidationItemBinding sixthValidationItem;

    static {
        nameSeed = 109;
        decodeCounterSeed = 0;
        decodeCounterState = 1;
        counterSeed = 0;
        counterState = 1;
        // These keys are never used directly: decode XORs each with one 64-bit constant before
        // mixing it into output characters.
        longKey = -2211835783358727520L;
        intKey = -1731290048;
        charKey = '\ubaa0';
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // counterSeed stays 0, so counterState becomes 115 here, and then 65 after the root is
        // fetched from getRootLayout.
        int step = counterSeed + 115;
        counterState = step % 128;
        int parity = step % 2;
        LinearLayout layout = getRootLayout();
        int nextStep = counterSeed + 65;
        counterState = nextStep % 128;
        int nextParity = nextStep % 2;
        return layout;
    }

    /**
     * Private, so instances come only from bind, which supplies a found view for each row.
     */
    private PasswordValidationsBinding(LinearLayout linearLayout, LiveValidationItemBinding firstItem, LiveValidationItemBinding secondItem, LiveValidationItemBinding thirdItem, LiveValidationItemBinding fourthItem, LiveValidationItemBinding fifthItem, LiveValidationItemBinding sixthItem) {
        this.rootView = linearLayout;
        this.firstValidationItem = firstItem;
        this.secondValidationItem = secondItem;
        this.thirdValidationItem = thirdItem;
        this.fourthValidationItem = fourthItem;
        this.fifthValidationItem = fifthItem;
        this.sixthValidationItem = sixthItem;
    }

    private LinearLayout getRootLayout() {
        int unused = 2 % 2;
        // counterSeed is read once, so both updates share the same base and give 73 and then 47.
        int seed = counterSeed;
        int step = seed + 73;
        counterState = step % 128;
        int parity = step % 2;
        LinearLayout linearLayout = this.rootView;
        int nextStep = seed + 47;
        counterState = nextStep % 128;
        int nextParity = nextStep % 2;
        return linearLayout;
    }

    /**
     * Searches the descendants of view with ViewBindings.findChildViewById in a fixed order and
     * binds each row as soon as it is found, so a later missing row discards the bindings already
     * made.
     */
    public static PasswordValidationsBinding bind(View view) {
        int unused = 2 % 2;
        int step = counterSeed + 83;
        counterState = step % 128;
        int parity = step % 2;
        // id always holds the id of the most recent lookup, so on failure it names the first
        // missing row; if setQuery is absent, id is R.id.setQuery when control falls through.
        int id = R.id.setOnSearchClickListener;
        View firstView = ViewBindings.findChildViewById(view, R.id.setOnSearchClickListener);
        if (firstView != null) {
            LiveValidationItemBinding firstItem = LiveValidationItemBinding.bind(firstView);
            id = R.id.setQuery;
            View secondView = ViewBindings.findChildViewById(view, R.id.setQuery);
            if (secondView != null) {
                LiveValidationItemBinding secondItem = LiveValidationItemBinding.bind(secondView);
                id = R.id.setOnQueryTextListener;
                View thirdView = ViewBindings.findChildViewById(view, R.id.setOnQueryTextListener);
                if (thirdView != null) {
                    LiveValidationItemBinding thirdItem = LiveValidationItemBinding.bind(thirdView);
                    id = R.id.setOnSuggestionListener;
                    View fourthView = ViewBindings.findChildViewById(view, R.id.setOnSuggestionListener);
                    if (fourthView != null) {
                        // counterSeed stays 0, so branchStep is 85 and 85 % 2 is 1, which selects
                        // the else branch below.
                        int branchStep = counterSeed + 85;
                        counterState = branchStep % 128;
                        // Breaking out of this block skips the remaining lookups and reaches the
                        // error path after the nested ifs.
                        lookup:
                        {
                            View fifthView;
                            LiveValidationItemBinding fourthItem;
                            if (branchStep % 2 == 0) {
                                fourthItem = LiveValidationItemBinding.bind(fourthView);
                                id = R.id.setSearchableInfo;
                                fifthView = ViewBindings.findChildViewById(view, R.id.setSearchableInfo);
                                int trap = 2 / 0;
                                if (fifthView == null) {
                                    break lookup;
                                }
                            } else {
                                fourthItem = LiveValidationItemBinding.bind(fourthView);
                                id = R.id.setSearchableInfo;
                                fifthView = ViewBindings.findChildViewById(view, R.id.setSearchableInfo);
                                if (fifthView == null) {
                                    break lookup;
                                }
                            }
                            LiveValidationItemBinding fifthItem = LiveValidationItemBinding.bind(fifthView);
                            id = R.id.SearchView1;
                            View sixthView = ViewBindings.findChildViewById(view, R.id.SearchView1);
                            if (sixthView != null) {
                                LiveValidationItemBinding sixthItem = LiveValidationItemBinding.bind(sixthView);
                                // The cast requires the view passed to bind to be a LinearLayout
                                // itself, not only to contain the rows; otherwise a
                                // ClassCastException is thrown.
                                LinearLayout linearLayout = (LinearLayout) view;
                                return new PasswordValidationsBinding(linearLayout, firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into its full
        // package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // MeasureSpec.getMode(0) is 0, so shift is 361028275.
        int shift = 361028275 - View.MeasureSpec.getMode(0);
        char[] input = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign of the global action key timeout, -1, 0 or 1, is added to 43853, so a positive
        // timeout gives 43854.
        char mask = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 43853);
        char[] table = {};
        char[] state = {};
        Object[] result = new Object[1];
        decode(shift, input, mask, table, state, result);
        // The prefix from result[0] is interned and followed directly by the resource name, with
        // no separator added here.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(int shift, char[] input, char mask, char[] table, char[] state, Object[] out) {
        // Every Throwable, including checked ones from reflection, reaches the outer catch and
        // leaves through rethrow without being declared.
        try {
            int unused = 2 % 2;
            ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
            // Working copies leave the caller's arrays unchanged; state needs at least one element
            // and table at least three for the two in-place adjustments below.
            int stateLength = state.length;
            char[] stateCopy = new char[stateLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(state, 0, stateCopy, 0, stateLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            stateCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            // The parcel's CoroutineDebuggingKt field is the loop index and is passed to every
            // reflective helper, so the helpers can read and change it.
            parcel.CoroutineDebuggingKt = 0;
            int step = decodeCounterSeed + 125;
            decodeCounterState = step % 128;
            if (step % 2 == 0) {
                int ignored = 4 % 2;
            }
            while (parcel.CoroutineDebuggingKt < length) {
                int loopStep = decodeCounterSeed + 101;
                decodeCounterState = loopStep % 128;
                int loopParity = loopStep % 2;
                try {
                    Object[] tableIndexArgs = {parcel};
                    // Each helper is looked up by an int key first; only when that returns null is
                    // the longer overload called with computed arguments, and the result is cast
                    // to Method and invoked with a null receiver.
                    Object tableIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (tableIndexMethod == null) {
                        // combineMeasuredStates(0, 0) is 0, so position is 16.
                        int position = 16 - View.combineMeasuredStates(0, 0);
                        int size = 2247 - (ViewConfiguration.getScrollBarSize() >> 8);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        tableIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(position, size,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 59292), 937076039,
                                false, "", new Class[]{Object.class});
                    }
                    // The returned Integer indexes tableCopy, and stateIndex below indexes both
                    // copies, so both must stay within the copied arrays' lengths.
                    int tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, tableIndexArgs);
                    Object[] stateIndexArgs = {parcel};
                    Object stateIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (stateIndexMethod == null) {
                        int position = 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        // TextUtils.indexOf on an empty string returns -1, so size is 597.
                        int size = 596 - TextUtils.indexOf("", '0', 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char salt = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 54781);
                        byte start = (byte) 0;
                        byte seed = (byte) start;
                        stateIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(position, size, salt, 2052617870, false,
                                decodeName(start, seed, (byte) seed), new Class[]{Object.class});
                    }
                    int stateIndex = (Integer) ((Method) stateIndexMethod).invoke(null, stateIndexArgs);
                    // Indexing stateCopy by index % 4 needs state to hold at least four chars
                    // whenever input is non-empty.
                    int mixed = stateCopy[parcel.CoroutineDebuggingKt % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) tableChar;
                    updateArgs[1] = mixed;
                    updateArgs[0] = parcel;
                    Object updateMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (updateMethod == null) {
                        int position = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int size = 802 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        char salt = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        byte start = (byte) 0;
                        byte seed = (byte) (start + 1);
                        updateMethod = MediaBrowserCompat.CoroutineDebuggingKt(position, size, salt, -1676170234, false,
                                decodeName(start, seed, (byte) (seed - 1)), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);
                    // After the update call, the state char at stateIndex is combined with the
                    // table char, and the helper's char result replaces tableCopy[stateIndex].
                    int stateMixed = stateCopy[stateIndex] * 32718;
                    char nextTableChar = tableCopy[tableIndex];
                    Object[] charArgs = new Object[2];
                    charArgs[1] = (int) nextTableChar;
                    charArgs[0] = stateMixed;
                    Object charMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (charMethod == null) {
                        int position = (ViewConfiguration.getPressedStateDuration() >> 16) + 43;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int size = 1260 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char salt = (char) (16855 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        byte start = (byte) 0;
                        byte seed = (byte) (start + 2);
                        charMethod = MediaBrowserCompat.CoroutineDebuggingKt(position, size, salt, 1857473474, false,
                                decodeName(start, seed, (byte) (seed - 2)), new Class[]{int.class, int.class});
                    }
                    char charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                    tableCopy[stateIndex] = charValue;
                    // ArtificialStackFrames is read after the helpers ran, so it reflects the
                    // change they made to the parcel in this iteration.
                    stateCopy[stateIndex] = parcel.ArtificialStackFrames;
                    int index = parcel.CoroutineDebuggingKt;
                    char inputChar = input[parcel.CoroutineDebuggingKt];
                    // The state char, the input char and the three converted keys are XORed
                    // together, and the casts keep only the low 16 bits as the output char.
                    output[index] = (char) (int) (stateCopy[stateIndex] ^ inputChar ^ (longKey ^ 0xe14dfb12e767baa0L)
                            ^ (int) (intKey ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (charKey ^ 0xe14dfb12e767baa0L));
                    // The index advances only after the output char is written, so a helper
                    // failure leaves it on the failing position.
                    parcel.CoroutineDebuggingKt++;
                } catch (Throwable th) {
                    // Reflection wraps a helper's exception in InvocationTargetException; throwing
                    // the cause surfaces the helper's own exception, and a throwable with no cause
                    // is rethrown as is.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The string covers the whole output array, so an empty input yields an empty string.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds 1 - 3*start bytes: with start 0, out holds one byte derived from seed, last is 0, and
     * the block exits after that byte, so offset and the table go unused. String(byte[], int) with
     * high byte 0 maps each byte to a char from 0 to 255.
     */
    private static String decodeName(short start, byte seed, short offset) {
        int value = seed + 67;
        byte[] table = nameTable;
        int index = offset * 4 + 4;
        int span = start * 3;
        byte[] out = new byte[1 - span];
        int last = 0 - span;
        decoding:
        {
            int delta;
            int position;
            if (table == null) {
                delta = last;
                position = 0;
            } else {
                int current = 0;
                out[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break decoding;
                }
                delta = table[index];
            }
            while (true) {
                index++;
                // Each later byte subtracts the next table delta from the running value, and the
                // loop ends once position passes last.
                value += -delta;
                int current = position;
                out[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                delta = table[index];
            }
        }
        return new String(out, 0);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any throwable passes through; the RuntimeException
        // return type lets callers write throw rethrow(...) so the compiler treats that path as
        // ending.
        throw (T) thrown;
    }
}
