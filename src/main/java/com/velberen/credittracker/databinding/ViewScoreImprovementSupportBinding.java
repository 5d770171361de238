/*
 * Binds the view_score_improvement_support layout to an object holding the root view and the
 * TextView with id improvement_text. inflate inflates the layout into the parent and passes the
 * parent to bind, which looks up the text view and builds the binding. When the text view is
 * missing, bind gets a message prefix from decodeString and throws a NullPointerException ending
 * in the missing resource's name. decodeString finds helper methods by reflection through
 * MethodCache, using names from buildName, decodes characters in pairs against a character grid,
 * and then applies an XOR pass. The static counters are shared by every method and are advanced
 * modulo 128 as calls run.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import decoder.MethodCache;
import decoder.PairState;

/**
 * The only instance state is the root view and the text view, and both are set once in the
 * constructor.
 */
public final class ViewScoreImprovementSupportBinding implements ViewBinding {
    /**
     * Byte deltas that buildName adds one by one to a running value, starting at the offset it
     * computes from its start argument.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED = 199;
    /**
     * decodeString reads decodeCounter and writes decodeCounterNext; branchSeed and branchMix are
     * written in turn by getRoot, inflate and bind, each storing its step modulo 128 into the
     * other one.
     */
    private static int decodeCounter = 0;
    private static int decodeCounterNext = 1;
    private static int branchSeed = 0;
    private static int branchMix = 1;
    /**
     * Encoded grid that decodeString maps entry by entry through a reflectively resolved char
     * function before using it for lookups.
     */
    private static char[] encodedTable = {};
    /**
     * Passed through the same char function as the table entries to give the grid width used in
     * every row and column index.
     */
    private static char encodedWidth = '\ucfcf';
    /**
     * After inflate this is the parent passed in, not the inflated child, because bind is called
     * on the parent.
     */
    private final View rootView;
    public final TextView improvementText;

    /**
     * Only bind calls this, and only after the lookup found the text view, so improvementText is
     * non-null on every binding.
     */
    private ViewScoreImprovementSupportBinding(View rootView, TextView improvementText) {
        this.rootView = rootView;
        this.improvementText = improvementText;
    }

    @Override
    public final View getRoot() {
        int zero = 2 % 2;
        int seed = branchSeed;
        // For example, branchSeed 0 gives step 79, so branchMix becomes 79.
        int step = seed + 79;
        branchMix = step % 128;
        int parity = step % 2;
        View view = this.rootView;
        if (parity == 0) {
            int trap = 40 / 0;
        }
        seed += 69;
        branchMix = seed % 128;
        int trap = seed % 2;
        return view;
    }

    public static ViewScoreImprovementSupportBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int zero = 2 % 2;
        // For example, branchMix 79 gives step 180, so branchSeed becomes 52 and the even branch
        // below is taken.
        int step = branchMix + 101;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            inflater.inflate(R.layout.view_score_improvement_support, parent);
            bind(parent);
            throw null;
        }
        // The two-argument inflate attaches the inflated layout to a non-null parent, which is why
        // bind can find improvement_text by searching the parent.
        inflater.inflate(R.layout.view_score_improvement_support, parent);
        return bind(parent);
    }

    private static ViewScoreImprovementSupportBinding bind(View rootView) {
        int zero = 2 % 2;
        int step = branchSeed + 73;
        branchMix = step % 128;
        int parity = step % 2;
        int id = R.id.improvement_text;
        // ViewBindings.findChildViewById searches the descendants of rootView and returns null
        // when no view has this id.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            ViewScoreImprovementSupportBinding binding = new ViewScoreImprovementSupportBinding(rootView, textView);
            int nextStep = branchMix + 117;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return binding;
        }
        // getResourceName returns the full package:type/entry name, which is appended to the
        // decoded prefix so the exception names the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        int length = 31 - KeyEvent.normalizeMetaState(0);
        byte shift = (byte) (7 - MotionEvent.axisFromString(""));
        char[] encoded = {};
        // One-slot output array: decodeString writes the decoded String into result[0] instead of
        // returning it.
        Object[] result = new Object[1];
        decodeString(length, shift, encoded, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes pairs of characters against a table resolved through reflection; the text ends up in result[0].
    private static void decodeString(int length, byte shift, char[] encoded, Object[] result) {
        // Failures inside the labelled block leave through break decode with failure set, and any
        // Throwable reaching the outer catch is rethrown unchecked by rethrow.
        try {
            int zero = 2 % 2;
            // The reflective helpers receive this object as several of their arguments; the row
            // and column fields read after those calls are not assigned anywhere else in this
            // method before that read.
            PairState state = new PairState();
            char[] table = encodedTable;
            Throwable failure;
            decode: {
                // When encodedTable is null the mapping is skipped and table stays null for the
                // lookups below.
                if (table != null) {
                    int step = decodeCounter + 57;
                    decodeCounterNext = step % 128;
                    int parity = step % 2;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char value = table[index];
                        char decodedValue;
                        try {
                            Object[] args = {(int) value};
                            // The method is cached under a key; on a miss it is resolved from
                            // class-location values and a name from buildName, with one int
                            // parameter.
                            Object method = MethodCache.get(-1302920988);
                            if (method == null) {
                                int classSize = 40 - TextUtils.indexOf("", '0', 0);
                                int classOffset = 1218 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                char classKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                byte nameStart = (byte) 0;
                                byte nameCount = (byte) nameStart;
                                method = MethodCache.resolve(classSize, classOffset, classKey, 1453215924, false,
                                        buildName(nameStart, nameCount, (byte) nameCount), new Class[]{int.class});
                            }
                            // The result comes back boxed as a Character and is unboxed into the
                            // decoded entry.
                            decodedValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[index] = decodedValue;
                    }
                    table = decodedTable;
                }
                char widthKey = encodedWidth;
                char width;
                try {
                    Object[] args = {(int) widthKey};
                    Object method = MethodCache.get(-1302920988);
                    if (method == null) {
                        int classSize = View.combineMeasuredStates(0, 0) + 41;
                        int classOffset = TextUtils.lastIndexOf("", '0') + 1219;
                        char classKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                        byte nameStart = (byte) 0;
                        byte nameCount = (byte) nameStart;
                        method = MethodCache.resolve(classSize, classOffset, classKey, 1453215924, false,
                                buildName(nameStart, nameCount, (byte) nameCount), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // With an odd length the last character has no partner and is decoded on its own
                // by subtracting shift; for length 5, pairLength is 4, output[4] is encoded[4]
                // minus shift, and pairs start at 0 and 2.
                char[] output = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (encoded[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                // At least two characters are needed to form a pair; otherwise only the single
                // trailing character, if any, was decoded.
                if (pairLength > 1) {
                    int step = decodeCounter + 109;
                    decodeCounterNext = step % 128;
                    // The starting offset is 0 or 1 depending on the parity of decodeCounter plus
                    // 109.
                    if (step % 2 == 0) {
                        state.position = 1;
                    } else {
                        state.position = 0;
                    }
                    while (state.position < pairLength) {
                        state.firstChar = encoded[state.position];
                        state.secondChar = encoded[state.position + 1];
                        // A pair of identical characters is not looked up in the grid; each one is
                        // decoded by subtracting shift.
                        if (state.firstChar == state.secondChar) {
                            output[state.position] = (char) (state.firstChar - shift);
                            output[state.position + 1] = (char) (state.secondChar - shift);
                        } else {
                            int lookupResult;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.get(655524774);
                                if (method == null) {
                                    int classSize = (KeyEvent.getMaxKeyCode() >> 16) + 23;
                                    int classOffset = 1926 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    char classKey = (char) (KeyEvent.getDeadChar(0, 0) + 4345);
                                    byte nameStart = (byte) 0;
                                    byte nameCount = (byte) nameStart;
                                    method = MethodCache.resolve(classSize, classOffset, classKey, -1009003530, false,
                                            buildName(nameStart, nameCount, (byte) (nameCount + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                // The returned Integer is compared with state.secondColumn to
                                // choose which of the three lookup rules below applies.
                                lookupResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // In this case the first output index comes from a second reflective
                            // helper, and the second is computed directly from the second row and
                            // column.
                            if (lookupResult == state.secondColumn) {
                                int columnStep = decodeCounter + 21;
                                decodeCounterNext = columnStep % 128;
                                int columnParity = columnStep % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.get(41266691);
                                    if (method == null) {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int classSize = (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1) + 68;
                                        int classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1151;
                                        char classKey = (char) (41096 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                        byte nameStart = (byte) 0;
                                        method = MethodCache.resolve(classSize, classOffset, classKey, -423821741, false,
                                                buildName(nameStart, (byte) nameStart, (byte) NAME_BYTES.length),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // Row-major index: for width 5, row 3 and column 4 give 3 * 5 + 4
                                // = 19.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = decodeCounter + 107;
                                decodeCounterNext = rowStep % 128;
                                int rowParity = rowStep % 2;
                                // Adding width - 1 before the modulo keeps the column non-negative
                                // when it is 0.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else {
                                // Different rows and columns swap columns, so with width 5, first
                                // (1,2) and second (3,4) read indexes 1*5+4=9 and 3*5+2=17.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            }
                        }
                        // Each pass consumes two characters, so position stays aligned to pairs
                        // starting from the chosen offset.
                        state.position += 2;
                    }
                }
                // decodeCounter does not change inside this loop, so every iteration takes the
                // same branch: either every 13th character is XORed with one constant, or every
                // character is XORed with the other.
                int index = 0;
                while (index < length) {
                    int step = decodeCounter + 85;
                    decodeCounterNext = step % 128;
                    if (step % 2 == 0) {
                        output[index] ^= 0x6805;
                        index += 13;
                        continue;
                    }
                    output[index] ^= 0x359a;
                    index++;
                }
                // Stored for the caller, which casts result[0] to String.
                result[0] = new String(output);
                return;
            }
            // Method.invoke wraps exceptions thrown by the invoked method in an
            // InvocationTargetException, so the cause is thrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a member name from NAME_BYTES for the reflective lookups.
    private static String buildName(int start, int count, int base) {
        // The output array has 1 - span bytes and the loop stops at index last = -span; with count
        // 0 it writes one byte, the starting value, and returns without reading NAME_BYTES.
        int span = count * 3;
        // For example, base 3 gives a starting value of 3 * 2 + 113 = 119.
        int value = base * 2 + 113;
        int offset = 4 - start * 2;
        byte[] source = NAME_BYTES;
        byte[] bytes = new byte[1 - span];
        int last = 0 - span;
        int index;
        if (source == null) {
            index = 0;
            int nextOffset = offset;
            nextOffset++;
            value = offset + value;
            offset = nextOffset;
        } else {
            index = 0;
        }
        while (true) {
            // Each byte is written before the end check, so the final running value is always
            // included.
            bytes[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor maps each byte to a char with 0 as the high byte, so no
                // charset is involved.
                return new String(bytes, 0);
            }
            index++;
            // Each further byte is the previous value plus the next delta from NAME_BYTES, read
            // forward from offset.
            byte delta = source[offset];
            offset++;
            value += delta;
        }
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable, checked or not, leave without a
     * throws clause; returning RuntimeException lets callers write throw rethrow(x) so the
     * compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
