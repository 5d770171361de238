/*
 * A LinearLayout section that, once inflated, finds its row container and, when given account
 * details, adds label/value rows for pay status, account condition and amount past due. Each row
 * is sent through FCRLabelValueRowContainerView.dispatch, and a last dispatch passes only the
 * container. The style code used for every row comes from matching the account's pay-status style,
 * case-insensitively, against two strings built by decodeString. decodeString runs a character
 * table and a seed through reflectively loaded methods, undoes the input pair by pair with
 * row/column rules, and then XORs every char. onFinishInflate must run before bindDetails, because
 * bindDetails reads rowContainer.
 */
package com.velberen.credittracker.fcr.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.AccountDetails;
import com.velberen.credittracker.databinding.FcrAccountStatusSectionBinding;

import java.lang.reflect.Method;

import decoder.DecodeState;
import decoder.MethodCache;

public class FCRStatusSectionView extends LinearLayout {
    /**
     * Run through the same reflective one-int method as the table chars, this gives the width used
     * for row * width + column indexing in decodeString.
     */
    private static char decodeSeed;
    /**
     * Set by initDecodeTable. decodeString translates a copy of it and never writes back to this
     * field.
     */
    private static char[] decodeTable;
    /**
     * Source bytes that decodeName sums, and the source of the name keys read at index 1.
     */
    private static final byte[] nameBytes = {};
    /**
     * Only its low two bits are used, as a name key (255 & 3 is 3).
     */
    private static final int nameSeed;
    /**
     * These four counters are always stored modulo 128. Their parity picks the pairing branch in
     * decodeString and decides the throw in the static initializer.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int callCounter;
    private static int callCounterNext;
    /**
     * Set in onFinishInflate. It is null until then, and bindDetails passes it to every dispatch
     * call.
     */
    private FCRLabelValueRowContainerView rowContainer;
    /**
     * Pay-status style code: 3 for the first decoded match, 1 for the second, otherwise 0.
     */
    private int payStatusCode;

    static {
        // The counters start at 0 and 1 here, and this choice fixes the parity checks below.
        nameSeed = 255;
        decodeCounter = 0;
        decodeCounterNext = 1;
        callCounter = 0;
        callCounterNext = 1;
        // The table and seed must exist before any decodeString call, so they are set first.
        initDecodeTable();
        TextUtils.getOffsetBefore("", 0);
        Color.blue(0);
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getPressedStateDuration();
        // With callCounterNext at 1 the sum is 60, so callCounter becomes 60, which is even, and
        // the throw is not reached.
        int counter = callCounterNext + 59;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    public FCRStatusSectionView(Context context) {
        super(context);
    }

    public FCRStatusSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FCRStatusSectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        int unused = 2 % 2;
        int counter = callCounter + 87;
        callCounterNext = counter % 128;
        int parity = counter % 2;
        // The superclass call comes first so the inflated children exist before the binding looks
        // them up.
        super.onFinishInflate();
        // Binds the generated view binding to this view and keeps the nested row container. Later
        // rows are added into it.
        rowContainer = FcrAccountStatusSectionBinding.bind(this).detailsRowContainer.getRoot();
        int counter2 = callCounterNext + 9;
        callCounter = counter2 % 128;
        int parity2 = counter2 % 2;
    }

    public final void bindDetails(AccountDetails accountDetails) {
        int unused = 2 % 2;
        String payStatusStyle = accountDetails.getPayStatusStyle();
        // Reset before matching so a rebind whose style matches neither string falls back to 0
        // instead of keeping an earlier code.
        this.payStatusCode = 0;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The length is the sign of the packed position (-1, 0 or 1) plus 5.
        int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 5;
        byte key = (byte) (TextUtils.getOffsetAfter("", 0) + 117);
        char[] encoded = {};
        Object[] decoded = new Object[1];
        // decodeString stores its string in decoded[0]. The cast below relies on that slot being
        // filled.
        decodeString(length, key, encoded, decoded);
        // A null style from the model throws here, because equalsIgnoreCase is called on it.
        if (payStatusStyle.equalsIgnoreCase(((String) decoded[0]).intern())) {
            this.payStatusCode = 3;
        } else {
            float pointLength = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the comparison yields 0 and length2 is 3.
            int length2 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 3;
            byte key2 = (byte) (20 - TextUtils.indexOf("", ""));
            char[] encoded2 = {};
            Object[] decoded2 = new Object[1];
            decodeString(length2, key2, encoded2, decoded2);
            if (payStatusStyle.equalsIgnoreCase(((String) decoded2[0]).intern())) {
                int counter = callCounter + 109;
                callCounterNext = counter % 128;
                int parity = counter % 2;
                this.payStatusCode = 1;
            }
        }
        // Slot order shared by all three rows: container, label text, display value, style code,
        // description content, info text.
        Object[] payStatusArgs = new Object[6];
        String payStatusDisplay = accountDetails.getPayStatusDisplay();
        payStatusArgs[0] = rowContainer;
        payStatusArgs[1] = getContext().getString(R.string.fcr_pay_status);
        payStatusArgs[2] = payStatusDisplay;
        // The style is boxed into slot 3 and is also passed as the last int argument of dispatch.
        int style = this.payStatusCode;
        String payStatusDescriptionContent = accountDetails.getPayStatusDescriptionContent();
        String payStatusInfo = getContext().getString(R.string.fcr_pay_status_info);
        payStatusArgs[3] = style;
        payStatusArgs[4] = payStatusDescriptionContent;
        payStatusArgs[5] = payStatusInfo;
        // All three row calls pass the same constant pair and differ only in the array contents
        // and string resources.
        FCRLabelValueRowContainerView.dispatch(payStatusArgs, 825329659, -825329658, style);
        Object[] conditionArgs = new Object[6];
        String accountConditionDisplay = accountDetails.getAccountConditionDisplay();
        conditionArgs[0] = rowContainer;
        conditionArgs[1] = getContext().getString(R.string.fcr_account_condition);
        conditionArgs[2] = accountConditionDisplay;
        // The account-condition row, and below it the past-due row, reuse the pay-status code, so
        // all three rows share one style.
        int style2 = this.payStatusCode;
        String accountConditionDescriptionContent = accountDetails.getAccountConditionDescriptionContent();
        String accountConditionInfo = getContext().getString(R.string.fcr_account_condition_info);
        conditionArgs[3] = style2;
        conditionArgs[4] = accountConditionDescriptionContent;
        conditionArgs[5] = accountConditionInfo;
        FCRLabelValueRowContainerView.dispatch(conditionArgs, 825329659, -825329658, style2);
        Object[] pastDueArgs = new Object[6];
        String amountPastDueDisplay = accountDetails.getAmountPastDueDisplay();
        pastDueArgs[0] = rowContainer;
        pastDueArgs[1] = getContext().getString(R.string.fcr_amount_past_due);
        pastDueArgs[2] = amountPastDueDisplay;
        int style3 = this.payStatusCode;
        String amountPastDueDescriptionContent = accountDetails.getAmountPastDueDescriptionContent();
        String amountPastDueInfo = getContext().getString(R.string.fcr_amount_past_due_info);
        pastDueArgs[3] = style3;
        pastDueArgs[4] = amountPastDueDescriptionContent;
        pastDueArgs[5] = amountPastDueInfo;
        FCRLabelValueRowContainerView.dispatch(pastDueArgs, 825329659, -825329658, style3);
        Object[] finishArgs = new Object[1];
        // The assignment inside the argument runs before the call, so finishArgs[0] holds the
        // container when dispatch reads it. The last argument is the container's identity hash.
        FCRLabelValueRowContainerView.dispatch(finishArgs, 1464591830, -1464591828,
                System.identityHashCode(finishArgs[0] = rowContainer));
        // Counter updates after the last dispatch are bookkeeping only and do not affect the rows.
        int counter = callCounter + 65;
        callCounterNext = counter % 128;
        int parity = counter % 2;
    }

    // Decodes an obfuscated string pairwise through a reflectively resolved substitution table.
    private static void decodeString(int length, byte key, char[] encoded, Object[] out) {
        try {
            int unused = 2 % 2;
            // Holds the pair index, the two chars, and their rows and columns. It is handed to the
            // reflective helpers, which read and fill these fields.
            DecodeState state = new DecodeState();
            char[] table = decodeTable;
            Throwable error;
            decode: {
                // Each table char is translated by the cached one-int method. The translated copy
                // then replaces only the local reference.
                if (table != null) {
                    int tableLength = table.length;
                    char[] resolved = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int counter = decodeCounter + 71;
                        decodeCounterNext = counter % 128;
                        int parity = counter % 2;
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Lookup is by integer key. On a miss, the method is loaded from the
                            // computed offset, position, mask and decoded name, with a single int
                            // parameter.
                            Object method = MethodCache.get(-1302920988);
                            if (method == null) {
                                int offset = 41 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                int position = 1218 - TextUtils.getOffsetAfter("", 0);
                                char mask = (char) KeyEvent.getDeadChar(0, 0);
                                byte nameKey = (byte) nameBytes[1];
                                byte nameLength = (byte) nameKey;
                                method = MethodCache.load(offset, position, mask, 1453215924, false,
                                        decodeName(nameKey, nameLength, (byte) nameLength), new Class[]{int.class});
                            }
                            // The null receiver makes this a static invocation. The boxed
                            // Character result is unboxed into the translated char.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Leaving the labelled block skips to the error handling after it, so
                            // one failed lookup aborts the whole decode.
                            break decode;
                        }
                        resolved[index] = charValue;
                    }
                    table = resolved;
                }
                char c = decodeSeed;
                char width;
                try {
                    Object[] args = {(int) c};
                    // The key matches the table loop, so a method cached there is reused here
                    // without reloading.
                    Object method = MethodCache.get(-1302920988);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int offset = 40 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        int position = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1218;
                        char mask = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        byte nameKey = (byte) nameBytes[1];
                        byte nameLength = (byte) nameKey;
                        method = MethodCache.load(offset, position, mask, 1453215924, false,
                                decodeName(nameKey, nameLength, (byte) nameLength), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                // An odd length leaves its last char unpaired, and that char is only shifted by
                // key. For example, length 5 gives pairedLength 4 and result[4] = encoded[4] -
                // key.
                char[] result = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (encoded[pairedLength] - key);
                } else {
                    pairedLength = length;
                }
                // At least two chars are needed before any pair is processed.
                if (pairedLength > 1) {
                    int counter = decodeCounterNext + 39;
                    decodeCounter = counter % 128;
                    int parity = counter % 2;
                    state.index = 0;
                    while (state.index < pairedLength) {
                        int loopCounter = decodeCounterNext + 41;
                        decodeCounter = loopCounter % 128;
                        pair: {
                            // The parity of the freshly advanced counter picks which branch reads
                            // the pair.
                            if (loopCounter % 2 != 0) {
                                state.first = encoded[state.index];
                                state.second = encoded[state.index % 1];
                                // Two equal chars skip the table and are each shifted by key, the
                                // same as the odd tail char.
                                if (state.first == state.second) {
                                    result[state.index] = (char) (state.first - key);
                                    result[state.index + 1] = (char) (state.second - key);
                                    break pair;
                                }
                            } else {
                                state.first = encoded[state.index];
                                state.second = encoded[state.index + 1];
                                if (state.first == state.second) {
                                    result[state.index] = (char) (state.first - key);
                                    result[state.index + 1] = (char) (state.second - key);
                                    break pair;
                                }
                            }
                            int column;
                            try {
                                // The same state object fills every object slot, and width fills
                                // every int slot. The returned column is compared with
                                // state.secondColumn, and the branches below read the row and
                                // column fields the helper leaves in state.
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
                                    int offset = TextUtils.lastIndexOf("", '0', 0) + 24;
                                    int position = android.os.Process.getGidForName("") + 1927;
                                    char mask = (char) (TextUtils.lastIndexOf("", '0', 0) + 4346);
                                    byte nameKey = (byte) (nameSeed & 3);
                                    byte nameLength = (byte) nameBytes[1];
                                    method = MethodCache.load(offset, position, mask, -1009003530, false,
                                            decodeName(nameKey, nameLength, (byte) nameLength),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            // When the returned column equals state.secondColumn, the first output
                            // index comes from a second helper. The second index is computed
                            // directly from the second char's row and column.
                            if (column == state.secondColumn) {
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
                                        int offset = 68 - Color.blue(0);
                                        int position = 1150 - (ViewConfiguration.getTapTimeout() >> 16);
                                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        char mask = (char) ((packedPosition < 0L ? -1
                                                : packedPosition == 0L ? 0 : 1) + 41097);
                                        byte[] bytes = nameBytes;
                                        byte nameKey = (byte) bytes.length;
                                        byte nameLength = (byte) bytes[1];
                                        method = MethodCache.load(offset, position, mask, -423821741, false,
                                                decodeName(nameKey, nameLength, (byte) nameLength),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            }
                        }
                        // pairedLength is always even, so stepping by two lands exactly on it and
                        // never reads past the paired region.
                        state.index += 2;
                    }
                }
                // Every char, including an unpaired tail char, is XORed with the same constant
                // after pairing.
                for (int index = 0; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps exceptions from the invoked method, so the underlying cause is
            // rethrown when there is one, and the caught throwable otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Routes any throwable, checked or not, out of this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called once from the static initializer, before the first decodeString call.
     */
    static void initDecodeTable() {
        decodeTable = new char[]{};
        decodeSeed = '\ucfc9';
    }

    /**
     * Starting from b * 2 + 113 at source index 4 - i * 3, each step writes the current value as a
     * byte and then adds the next source byte. Writing stops after position -3 * i1, in an array
     * of length 1 - 3 * i1. For example, i1 = -1 gives a length of 4 and writes positions 0 to 3.
     */
    private static String decodeName(byte b, int i, int i1) {
        int index = 4 - i * 3;
        byte[] source = nameBytes;
        int value = b * 2 + 113;
        int count = i1 * 3;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int position;
        if (source == null) {
            value = last + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The high byte is 0, so each byte becomes the char with the same low 8 bits, in
                // the range 0 to 255.
                return new String(bytes, 0);
            }
            value += source[index];
            index++;
            position = next;
        }
    }

    /**
     * The cast to T is unchecked and erased, so the throwable leaves unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
     * treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
