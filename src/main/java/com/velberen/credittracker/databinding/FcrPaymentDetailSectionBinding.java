/*
 * Binds a payment detail section view to typed references for its title text, content layout,
 * divider and row container, and builds a descriptive exception when a required child view is
 * absent. bind looks up each child by id from the given root, wraps the divider and row container
 * in their own binding classes, and passes everything to the private constructor. getRoot and
 * getSection return the stored root. On a lookup failure, the exception text comes from decode,
 * which builds a string using a character grid derived from the encoded field, reflectively loaded
 * helpers from MethodCache, and a final XOR pass. Most methods also advance shared static
 * counters, and some branches read them.
 */
package com.velberen.credittracker.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.fcr.ui.view.FCRPaymentDetailSection;

import java.lang.reflect.Method;

import cipher.CipherState;
import cipher.MethodCache;

/**
 * Holds one reference per child view; the constructor is private, so instances come only from
 * bind.
 */
public final class FcrPaymentDetailSectionBinding implements ViewBinding {
    /**
     * Byte source read by decodeString; its length is also passed as the third argument when one
     * helper is loaded.
     */
    private static final byte[] table = {};
    private static final int seed = 11;
    /**
     * stateA and stateB persist across calls to decode and are updated modulo 128 inside it; the
     * parity of stateB plus 13 picks the XOR branch at the end of decode.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * offsetA and offsetB are updated modulo 128 by getRoot, getSection and bind; getSection and
     * bind branch on the parity of offsetA plus a constant.
     */
    private static int offsetA = 0;
    private static int offsetB = 1;
    /**
     * Source characters of the decoding grid; decode maps each one through a reflective helper
     * before reading from the grid.
     */
    private static char[] encoded = {};
    /**
     * Mapped through the same helper as the grid characters to give the grid width used for all
     * row and column arithmetic.
     */
    private static char fallback = '\ucfcf';
    /**
     * Root view of the section, returned by getRoot and getSection.
     */
    @NonNull
    private final FCRPaymentDetailSection section;

    /**
     * Binding for the divider child, created from its view by
     * HorizontalContentDividerBinding.bind.
     */
    @NonNull
    public final HorizontalContentDividerBinding divider;

    /**
     * Binding for the row container child, created from its view by
     * FcrDetailsRowContainerBinding.bind.
     */
    @NonNull
    public final FcrDetailsRowContainerBinding rowContainer;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Title text view; bind looks it up first, so its id is reported when it is absent.
     */
    @NonNull
    public final TextView titleView;

    /**
     * Satisfies ViewBinding by delegating to getSection, so it goes through the same parity check
     * on offsetA; offsetA is set from offsetB both before and after that call.
     */
    @Override
    @NonNull
    public final FCRPaymentDetailSection getRoot() {
        int noop = 2 % 2;
        int counter = offsetB + 105;
        offsetA = counter % 128;
        int counterParity = counter % 2;
        FCRPaymentDetailSection rootSection = this.getSection();
        int nextCounter = offsetB + 75;
        offsetA = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return rootSection;
    }

    /**
     * Stores the already resolved views; bind reaches this call only after every lookup has
     * returned a non-null view.
     */
    private FcrPaymentDetailSectionBinding(@NonNull FCRPaymentDetailSection rootViewParams, @NonNull TextView titleViewParams, @NonNull RelativeLayout rootLayoutParams, @NonNull HorizontalContentDividerBinding dividerParams, @NonNull FcrDetailsRowContainerBinding rowContainerParams) {
        this.section = rootViewParams;
        this.titleView = titleViewParams;
        this.rootLayout = rootLayoutParams;
        this.divider = dividerParams;
        this.rowContainer = rowContainerParams;
    }

    /**
     * Sets offsetB to (offsetA + 83) % 128 and returns the root only when that sum is odd; with
     * offsetA at its initial 0 the sum is 83, offsetB becomes 83 and the root is returned.
     */
    @NonNull
    public final FCRPaymentDetailSection getSection() {
        int noop = 2 % 2;
        int counter = offsetA + 83;
        offsetB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return this.section;
    }

    /**
     * Resolves children in a fixed order: title, content layout, divider, row container. missingId
     * is set before each lookup, so after the first null result it still holds the id that failed
     * and the error names that resource. The root view itself must be an FCRPaymentDetailSection,
     * or the final cast throws ClassCastException.
     */
    @NonNull
    public static FcrPaymentDetailSectionBinding bind(@NonNull View viewParams) {
        int noop = 2 % 2;
        int counter = offsetA + 43;
        offsetB = counter % 128;
        // With offsetA at its initial 0 the sum is 43, which is odd, so the else branch runs.
        if (counter % 2 == 0) {
            int missingId = R.id.AppCompatCheckBox;
            TextView tvTitleview = (TextView) ViewBindings.findChildViewById(viewParams, R.id.AppCompatCheckBox);
            ((Object) null).hashCode();
            throw null;
        } else {
            int missingId = R.id.AppCompatCheckBox;
            TextView titleview = (TextView) ViewBindings.findChildViewById(viewParams, R.id.AppCompatCheckBox);
            if (titleview != null) {
                missingId = R.id.setTextSize;
                RelativeLayout rlContentroot = (RelativeLayout) ViewBindings.findChildViewById(viewParams, R.id.setTextSize);
                if (rlContentroot != null) {
                    missingId = R.id.setAutoSizeTextTypeWithDefaults;
                    View dividerView = ViewBindings.findChildViewById(viewParams, R.id.setAutoSizeTextTypeWithDefaults);
                    if (dividerView != null) {
                        int innerCounter = offsetB + 97;
                        offsetA = innerCounter % 128;
                        int innerParity = innerCounter % 2;
                        // The divider view is wrapped before the row container is looked up, so a
                        // missing row container is detected only after the divider binding exists.
                        HorizontalContentDividerBinding dividerBinding = HorizontalContentDividerBinding.bind(dividerView);
                        missingId = R.id.setCheckMarkDrawable;
                        View rowContainerView = ViewBindings.findChildViewById(viewParams, R.id.setCheckMarkDrawable);
                        if (rowContainerView != null) {
                            FcrDetailsRowContainerBinding rowContainerBinding = FcrDetailsRowContainerBinding.bind(rowContainerView);
                            FCRPaymentDetailSection rootSection = (FCRPaymentDetailSection) viewParams;
                            return new FcrPaymentDetailSectionBinding(rootSection, titleview, rlContentroot, dividerBinding, rowContainerBinding);
                        }
                    }
                }
            }

            // getResourceName turns the failing id into its full package:type/entry name, which is
            // appended to the decoded prefix.
            String resourceName = viewParams.getResources().getResourceName(missingId);
            // getScrollDefaultDelay returns a delay in milliseconds; for any value below 65536 the
            // shift yields 0, so the length is 31.
            int messageLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 31;
            float minVolume = AudioTrack.getMinVolume();
            // The sign of getMinVolume is subtracted from 112: a minimum of 0.0 gives key 112, a
            // positive one gives 111 and a negative one gives 113.
            byte key = (byte) (112 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            char[] encodedMessage = {};
            Object[] result = new Object[1];
            decode(messageLength, key, encodedMessage, result);
            // intern returns the pooled copy of the decoded text before the resource name is
            // appended.
            String message = ((String) result[0]).intern().concat(resourceName);
            throw new NullPointerException(message);
        }
    }

    /**
     * Writes its result into objectParams[0] instead of returning it. It builds the grid alphabet,
     * derives the width, undoes the key shift or grid substitution pair by pair, and then applies
     * the XOR pass. Any failure inside the labelled block is stored in failure, and after leaving
     * the block it is rethrown as its cause when there is one.
     */
    private static void decode(int size, byte key, char[] decodeParams, Object[] objectParams) {
        try {
            int noop = 2 % 2;
            CipherState state = new CipherState();
            char[] alphabet = encoded;
            Throwable failure;
            decoding: {
                // A null encoded array skips the mapping, and the grid is used as it is.
                if (alphabet != null) {
                    int counter = stateB + 69;
                    stateA = counter % 128;
                    int counterParity = counter % 2;
                    int length = alphabet.length;
                    char[] mapped = new char[length];
                    for (int j = 0; j < length; j++) {
                        char charCode = alphabet[j];
                        char mappedChar;
                        try {
                            Object[] args = {(int) charCode};
                            // load runs only when find returns null for this id; both grid
                            // characters and the fallback use the same id.
                            Object method = MethodCache.find(-1302920988);
                            if (method == null) {
                                int first = TextUtils.getOffsetBefore("", 0) + 41;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1218;
                                char third = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.load(first, second, third, 1453215924, false,
                                        decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                            }
                            // The helper is invoked with a null receiver, so it must be static;
                            // its Character result replaces the source character at the same
                            // position.
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Breaking out of the label skips all remaining work and goes straight
                            // to the rethrow after the block.
                            break decoding;
                        }
                        mapped[j] = mappedChar;
                    }
                    alphabet = mapped;
                }
                char fallbackChar = fallback;
                char width;
                try {
                    Object[] args = {(int) fallbackChar};
                    Object method = MethodCache.find(-1302920988);
                    if (method == null) {
                        int first = TextUtils.getOffsetBefore("", 0) + 41;
                        int second = (ViewConfiguration.getScrollBarSize() >> 8) + 1218;
                        char third = (char) KeyEvent.keyCodeFromString("");
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodCache.load(first, second, third, 1453215924, false,
                                decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                    }
                    // The mapped fallback character is used as a number, the grid width, in every
                    // index computed below.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                char[] output = new char[size];
                int pairLimit;
                // An odd trailing character is only shifted by the key
                if (size % 2 != 0) {
                    pairLimit = size - 1;
                    output[pairLimit] = (char) (decodeParams[pairLimit] - key);
                } else {
                    pairLimit = size;
                }
                // Pairs are processed only when at least two characters lie before pairLimit; a
                // size of 1 relies only on the key shift above.
                if (pairLimit > 1) {
                    state.index = 0;
                    while (state.index < pairLimit) {
                        state.first = decodeParams[state.index];
                        state.second = decodeParams[state.index + 1];
                        // Two equal characters in a pair are not looked up in the grid; each is
                        // shifted down by the key.
                        if (state.first == state.second) {
                            output[state.index] = (char) (state.first - key);
                            output[state.index + 1] = (char) (state.second - key);
                            int pairCounter = stateB + 51;
                            stateA = pairCounter % 128;
                            int pairParity = pairCounter % 2;
                        } else {
                            int column;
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
                                // This helper receives the shared state object and the width
                                // several times; its result is compared with state.secondColumn to
                                // choose one of three grid cases.
                                Object method = MethodCache.find(655524774);
                                if (method == null) {
                                    int first = 23 - View.getDefaultSize(0, 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int second = 1927
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    char third = (char) (4345 - KeyEvent.keyCodeFromString(""));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.load(first, second, third, -1009003530, false,
                                            decodeString(zero, zeroCopy, (byte) (zeroCopy + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Reflection wraps an exception thrown by the invoked method in
                                // InvocationTargetException, so the cause is rethrown to surface
                                // the original error.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Same column: the first cell index comes from another helper, and the
                            // second is read directly from its row and column.
                            if (column == state.secondColumn) {
                                int sameColumnCounter = stateB + 67;
                                stateA = sameColumnCounter % 128;
                                int sameColumnParity = sameColumnCounter % 2;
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
                                    Object method = MethodCache.find(41266691);
                                    if (method == null) {
                                        int first = (ViewConfiguration.getTapTimeout() >> 16) + 68;
                                        int second = AndroidCharacter.getMirror('0') + 1102;
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        char third = (char) (41097
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                        byte zero = (byte) 0;
                                        method = MethodCache.load(first, second, third, -423821741, false,
                                                decodeString(zero, (byte) zero, (byte) table.length),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                // Cells are stored row by row, so a cell's index is row * width +
                                // column; with width 5, row 2 and column 3 give 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int sameRowCounter = stateA + 107;
                                stateB = sameRowCounter % 128;
                                int sameRowParity = sameRowCounter % 2;
                                // Same row: each column moves one step left and wraps at the edge.
                                // Adding width - 1 before the modulo keeps the result
                                // non-negative, so column 0 with width 5 becomes (0 + 4) % 5 = 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                            } else {
                                // Different row and column: each character takes the cell in its
                                // own row but in the other character's column, the opposite
                                // corners of their rectangle.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                            }
                        }
                        // Advances to the next pair; pairLimit is even, so index + 1 stays below
                        // it.
                        state.index += 2;
                    }
                }
                // stateB is not changed inside this loop, so every pass takes the same branch.
                // With stateB at 1 the counter is 14, which is even, and each character is XORed
                // with 0x359a in turn; an odd counter XORs only positions 0, 125, 250 and so on.
                int position = 0;
                while (position < size) {
                    int xorCounter = stateB + 13;
                    stateA = xorCounter % 128;
                    if (xorCounter % 2 != 0) {
                        output[position] ^= 0x1cf0;
                        position += 125;
                        continue;
                    }
                    output[position] ^= 0x359a;
                    position++;
                }
                // The string is built from the whole output array, including any character the XOR
                // step left untouched.
                objectParams[0] = new String(output);
                return;
            }
            // Reached only by breaking out of the labelled block; the unwrapped cause is
            // preferred, as in the reflective catch above.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Sends any throwable out through rethrow, because decode declares no checked
            // exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a short string from table: the output length is 1 - 3b, the first byte is 2i + 113,
     * and each later byte adds the next table entry after index 3 - 2s. Every call here passes 0
     * for b, so the array holds one byte and the loop returns after the first write.
     */
    private static String decodeString(byte b, short s, int i) {
        byte[] source = table;
        int offset = b * 3;
        int position = 3 - s * 2;
        int value = i * 2 + 113;
        byte[] output = new byte[1 - offset];
        int last = 0 - offset;
        int index;
        // Only a null table adds the starting position to the first byte.
        if (source == null) {
            value = position + value;
            index = 0;
        } else {
            index = 0;
        }

        while (true) {
            output[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor uses the int as the high byte of every char,
                // so 0 turns each byte into one char between 0 and 255.
                return new String(output, 0);
            }

            position++;
            index++;
            value += source[position];
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at runtime and the original throwable propagates
        // unchanged. Callers infer T as RuntimeException, and the RuntimeException return type
        // lets them write throw rethrow(...) so the compiler sees that path end.
        throw (T) thrown;
    }
}
