/*
 * Holds the inputs for a credit-score simulation as nullable Integer and Boolean fields, which
 * Jackson reads from and writes to JSON under the names in their @JsonProperty annotations. The
 * getters and setters only pass values through. toString builds its text by putting separator
 * strings between field values, and it produces those separators at run time through decodeMasked
 * and decodeShifted. Both decoders fetch helper methods through
 * MediaBrowserCompat.CoroutineDebuggingKt, run a second, fuller lookup that uses lookupName when
 * the first returns null, and call the helpers reflectively. Any failure is unwrapped to its cause
 * and rethrown unchecked through rethrow.
 */
package com.velberen.credittracker.api.model.simulator;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.lang.reflect.Method;

import o.CharPermuter;
import o.IntBox;
import o.MediaBrowserCompat;

/**
 * NON_NULL leaves null fields out of the serialized JSON, so a request carries only the simulation
 * inputs that were actually set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"decreaseCreditBalanceAmount", "onTimePaymentsMonthsCount", "accountPastDueDaysCount", "allAccountsPastDueDayCount", "obtainCreditCardCreditLimit", "applyForCreditCardCount", "increaseCreditCardLimitAmount", "obtainMortgageCreditLimit", "obtainAutoLoanCreditLimit", "obtainPersonalLoanCreditLimit", "transferCreditBalancesTransferAmount", "hasClosedOldestCreditCard", "hasForeClosurePublicRecord", "hasChildSupportPublicRecord", "hasWageGarnishmentPublicRecord"})
public class SimulatedCreditScoreRequest {

    // Byte table from which reflective method names are assembled
    private static final byte[] nameData = {};
    private static final int NAME_SEED = 168;

    // Key material for the encoded toString() separators
    private static long maskKey = 3862067804431823809L;
    // decodeShifted reads its input characters from this table at offset plus position, so every
    // offset and length pair passed from toString must fall within its bounds.
    private static char[] shiftTable = {};
    // Passed unchanged to the shift helper on every character, together with the position and the
    // per-call key char.
    private static long shiftKey = -8094493865546063946L;

    // Every input is a boxed type, so an input that was never set stays null rather than 0 or
    // false, and NON_NULL drops it on output.
    @JsonProperty("decreaseCreditBalanceAmount")
    private Integer decreaseCreditBalanceAmount;

    @JsonProperty("increaseCreditBalanceAmount")
    private Integer increaseCreditBalanceAmount;

    @JsonProperty("onTimePaymentsMonthCount")
    private Integer onTimePaymentsMonthCount;

    @JsonProperty("accountPastDueDayCount")
    private Integer accountPastDueDayCount;

    @JsonProperty("allAccountsPastDueDayCount")
    private Integer allAccountsPastDueDayCount;

    @JsonProperty("obtainCreditCardCreditLimit")
    private Integer obtainCreditCardCreditLimit;

    @JsonProperty("applyForCreditCardCount")
    private Integer applyForCreditCardCount;

    @JsonProperty("increaseCreditCardLimitAmount")
    private Integer increaseCreditCardLimitAmount;

    @JsonProperty("obtainMortgageCreditLimit")
    private Integer obtainMortgageCreditLimit;

    @JsonProperty("obtainAutoLoanCreditLimit")
    private Integer obtainAutoLoanCreditLimit;

    @JsonProperty("obtainPersonalLoanCreditLimit")
    private Integer obtainPersonalLoanCreditLimit;

    @JsonProperty("transferCreditBalancesTransferAmount")
    private Integer transferCreditBalancesTransferAmount;

    // The flags are three-valued: null means unspecified and is omitted from JSON, while false is
    // written out explicitly.
    @JsonProperty("hasClosedOldestCreditCard")
    private Boolean hasClosedOldestCreditCard;

    @JsonProperty("hasForeClosurePublicRecord")
    private Boolean hasForeClosurePublicRecord;

    @JsonProperty("hasChildSupportPublicRecord")
    private Boolean hasChildSupportPublicRecord;

    @JsonProperty("hasWageGarnishmentPublicRecord")
    private Boolean hasWageGarnishmentPublicRecord;

    /**
     * Decodes a masked character block (the first four chars are the mask) through reflectively
     * loaded helpers and stores the resulting string in {@code result[0]}.
     */
    private static void decodeMasked(int mode, char[] encoded, Object[] result) {
        // The outer try sends every Throwable through rethrow, including the checked ones from
        // Method.invoke, so the method does not have to declare them.
        try {
            CharPermuter permuter = new CharPermuter();
            // permute builds the working array from the encoded chars, the mode and maskKey XORed
            // with a constant; its first four chars then act as a repeating mask for the rest.
            char[] chars = CharPermuter.permute(maskKey ^ 0xfd7ea5f3076c89feL, encoded, mode);
            // Decoding starts at 4 because positions 0 to 3 hold the mask, and they are never
            // overwritten or returned.
            permuter.index = 4;
            try {
                while (permuter.index < chars.length) {
                    // relativeIndex is the position within the payload, so index 6 gives 2; it is
                    // passed to the unmask helper along with the masked value.
                    permuter.relativeIndex = permuter.index - 4;
                    int index = permuter.index;
                    // Each payload char is XORed with mask char index % 4: index 6 uses chars[2],
                    // index 7 uses chars[3], and index 8 wraps back to chars[0].
                    long masked = chars[permuter.index] ^ chars[permuter.index % 4];
                    long relativeIndex = permuter.relativeIndex;
                    Object[] unmaskArgs = {masked, relativeIndex, maskKey};
                    // The short lookup is tried first; only when it returns null is the helper
                    // resolved with the full argument list, its name coming from lookupName.
                    Object unmask = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                    if (unmask == null) {
                        byte zero = (byte) 0;
                        unmask = MediaBrowserCompat.CoroutineDebuggingKt(
                                26 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1834,
                                (char) (Color.rgb(0, 0, 0) + 16815218), 1668763518, false,
                                lookupName(zero, (byte) (zero | 0x37), zero),
                                new Class[]{long.class, long.class, long.class});
                    }
                    // The helper's Character result replaces the char in place. This is possible
                    // because writes start at index 4, so the mask chars read at index % 4 stay
                    // unchanged.
                    chars[index] = (Character) ((Method) unmask).invoke(null, unmaskArgs);

                    Object[] advanceArgs = {permuter, permuter};
                    // The advance helper receives the permuter twice and is the only thing that
                    // moves permuter.index forward, so the loop ends only through it.
                    Object advance = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                    if (advance == null) {
                        byte zero = (byte) 0;
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 30,
                                Color.blue(0) + 436,
                                (char) (sign(TypedValue.complexToFraction(0, 0.0F, 0.0F)) + 31774), -2022676224, false,
                                lookupName(zero, (byte) (zero | 0x35), zero),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                }
            } catch (Throwable e) {
                // Method.invoke wraps a helper's own exception in an InvocationTargetException, so
                // the cause is rethrown when present so that the real failure surfaces; otherwise
                // e itself is thrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The four mask chars are skipped, so an n-char working array yields a string of n - 4
            // chars.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes {@code length} characters of the shift table starting at {@code offset} through
     * reflectively loaded helpers and stores the resulting string in {@code result[0]}.
     */
    private static void decodeShifted(char key, int length, int offset, Object[] result) {
        // As in decodeMasked, any Throwable escapes as an unchecked throw through rethrow.
        try {
            IntBox position = new IntBox();
            // The first pass fills one long per output character, and the second pass turns them
            // into chars.
            long[] shifted = new long[length];
            // position is an IntBox so that the reflectively called advance helper can change it;
            // the loop reads position.value after each call.
            position.value = 0;
            try {
                while (position.value < length) {
                    int index = position.value;
                    // Input is taken from shiftTable starting at offset, so each call from
                    // toString reads its own slice of length chars.
                    char encoded = shiftTable[offset + index];
                    Object[] expandArgs = {(int) encoded};
                    Object expand = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (expand == null) {
                        byte zero = (byte) 0;
                        expand = MediaBrowserCompat.CoroutineDebuggingKt(
                                Long.signum(SystemClock.elapsedRealtimeNanos()) + 29,
                                771 - KeyEvent.normalizeMetaState(0),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 38419), -1012313643, false,
                                lookupName(zero, (byte) (zero | 0x34), zero),
                                new Class[]{int.class});
                    }
                    // The expand helper widens each table char into a long before the shift step.
                    long expanded = (Long) ((Method) expand).invoke(null, expandArgs);

                    long position64 = index;
                    // The shift takes the expanded value, its position, shiftKey and the key char,
                    // so the same table char can decode differently at another position or under
                    // another key.
                    Object[] shiftArgs = {expanded, position64, shiftKey, (int) key};
                    Object shift = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (shift == null) {
                        shift = MediaBrowserCompat.CoroutineDebuggingKt(
                                31 - android.os.Process.getGidForName(""),
                                192 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) (65160 - sign(TypedValue.complexToFraction(0, 0.0F, 0.0F))),
                                1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    // Results are stored by index, so their order follows the table order,
                    // whatever the helper computes.
                    shifted[index] = (Long) ((Method) shift).invoke(null, shiftArgs);

                    Object[] advanceArgs = {position, position};
                    // This advance helper increments position.value; without it the first loop
                    // would never end.
                    Object advance = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (advance == null) {
                        byte zero = (byte) 0;
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                17 - KeyEvent.getDeadChar(0, 0),
                                2183 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 32848), 1853807807,
                                false, lookupName(zero, zero, zero),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                }

                // Each long is narrowed with a cast that keeps only its low 16 bits, so a value of
                // 0x10041 becomes char 0x0041.
                char[] chars = new char[length];
                // Reset to 0 because the first pass left position at length.
                position.value = 0;
                while (position.value < length) {
                    chars[position.value] = (char) (int) shifted[position.value];
                    Object[] advanceArgs = {position, position};
                    Object advance = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (advance == null) {
                        byte zero = (byte) 0;
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                sign(AudioTrack.getMaxVolume()) + 16,
                                2183 - View.getDefaultSize(0, 0),
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 32850), 1853807807, false,
                                lookupName(zero, zero, zero),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                }
                // result[0] receives exactly length chars, with no prefix dropped, unlike
                // decodeMasked.
                result[0] = new String(chars);
            } catch (Throwable e) {
                // Unwraps invocation wrappers the same way decodeMasked does.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Each accessor repeats its field's @JsonProperty name, so Jackson binds the getter, setter
    // and field to a single JSON property.
    @JsonProperty("decreaseCreditBalanceAmount")
    public Integer getDecreaseCreditBalanceAmount() {
        return decreaseCreditBalanceAmount;
    }

    @JsonProperty("decreaseCreditBalanceAmount")
    public void setDecreaseCreditBalanceAmount(Integer decreaseCreditBalanceAmount) {
        this.decreaseCreditBalanceAmount = decreaseCreditBalanceAmount;
    }

    @JsonProperty("increaseCreditBalanceAmount")
    public Integer getIncreaseCreditBalanceAmount() {
        return increaseCreditBalanceAmount;
    }

    @JsonProperty("increaseCreditBalanceAmount")
    public void setIncreaseCreditBalanceAmount(Integer increaseCreditBalanceAmount) {
        this.increaseCreditBalanceAmount = increaseCreditBalanceAmount;
    }

    @JsonProperty("onTimePaymentsMonthCount")
    public Integer getOnTimePaymentsMonthCount() {
        return onTimePaymentsMonthCount;
    }

    @JsonProperty("onTimePaymentsMonthCount")
    public void setOnTimePaymentsMonthCount(Integer onTimePaymentsMonthCount) {
        this.onTimePaymentsMonthCount = onTimePaymentsMonthCount;
    }

    @JsonProperty("accountPastDueDayCount")
    public Integer getAccountPastDueDayCount() {
        return accountPastDueDayCount;
    }

    @JsonProperty("accountPastDueDayCount")
    public void setAccountPastDueDayCount(Integer accountPastDueDayCount) {
        this.accountPastDueDayCount = accountPastDueDayCount;
    }

    @JsonProperty("allAccountsPastDueDayCount")
    public Integer getAllAccountsPastDueDayCount() {
        return allAccountsPastDueDayCount;
    }

    @JsonProperty("allAccountsPastDueDayCount")
    public void setAllAccountsPastDueDayCount(Integer allAccountsPastDueDayCount) {
        this.allAccountsPastDueDayCount = allAccountsPastDueDayCount;
    }

    @JsonProperty("obtainCreditCardCreditLimit")
    public Integer getObtainCreditCardCreditLimit() {
        return obtainCreditCardCreditLimit;
    }

    @JsonProperty("obtainCreditCardCreditLimit")
    public void setObtainCreditCardCreditLimit(Integer obtainCreditCardCreditLimit) {
        this.obtainCreditCardCreditLimit = obtainCreditCardCreditLimit;
    }

    @JsonProperty("applyForCreditCardCount")
    public Integer getApplyForCreditCardCount() {
        return applyForCreditCardCount;
    }

    @JsonProperty("applyForCreditCardCount")
    public void setApplyForCreditCardCount(Integer applyForCreditCardCount) {
        this.applyForCreditCardCount = applyForCreditCardCount;
    }

    @JsonProperty("increaseCreditCardLimitAmount")
    public Integer getIncreaseCreditCardLimitAmount() {
        return increaseCreditCardLimitAmount;
    }

    @JsonProperty("increaseCreditCardLimitAmount")
    public void setIncreaseCreditCardLimitAmount(Integer increaseCreditCardLimitAmount) {
        this.increaseCreditCardLimitAmount = increaseCreditCardLimitAmount;
    }

    @JsonProperty("obtainMortgageCreditLimit")
    public Integer getObtainMortgageCreditLimit() {
        return obtainMortgageCreditLimit;
    }

    @JsonProperty("obtainMortgageCreditLimit")
    public void setObtainMortgageCreditLimit(Integer obtainMortgageCreditLimit) {
        this.obtainMortgageCreditLimit = obtainMortgageCreditLimit;
    }

    @JsonProperty("obtainAutoLoanCreditLimit")
    public Integer getObtainAutoLoanCreditLimit() {
        return obtainAutoLoanCreditLimit;
    }

    @JsonProperty("obtainAutoLoanCreditLimit")
    public void setObtainAutoLoanCreditLimit(Integer obtainAutoLoanCreditLimit) {
        this.obtainAutoLoanCreditLimit = obtainAutoLoanCreditLimit;
    }

    @JsonProperty("obtainPersonalLoanCreditLimit")
    public Integer getObtainPersonalLoanCreditLimit() {
        return obtainPersonalLoanCreditLimit;
    }

    @JsonProperty("obtainPersonalLoanCreditLimit")
    public void setObtainPersonalLoanCreditLimit(Integer obtainPersonalLoanCreditLimit) {
        this.obtainPersonalLoanCreditLimit = obtainPersonalLoanCreditLimit;
    }

    @JsonProperty("transferCreditBalancesTransferAmount")
    public Integer getTransferCreditBalancesTransferAmount() {
        return transferCreditBalancesTransferAmount;
    }

    @JsonProperty("transferCreditBalancesTransferAmount")
    public void setTransferCreditBalancesTransferAmount(Integer transferCreditBalancesTransferAmount) {
        this.transferCreditBalancesTransferAmount = transferCreditBalancesTransferAmount;
    }

    @JsonProperty("hasClosedOldestCreditCard")
    public Boolean getHasClosedOldestCreditCard() {
        return hasClosedOldestCreditCard;
    }

    @JsonProperty("hasClosedOldestCreditCard")
    public void setHasClosedOldestCreditCard(Boolean hasClosedOldestCreditCard) {
        this.hasClosedOldestCreditCard = hasClosedOldestCreditCard;
    }

    @JsonProperty("hasForeClosurePublicRecord")
    public Boolean getHasForeClosurePublicRecord() {
        return hasForeClosurePublicRecord;
    }

    @JsonProperty("hasForeClosurePublicRecord")
    public void setHasForeClosurePublicRecord(Boolean hasForeClosurePublicRecord) {
        this.hasForeClosurePublicRecord = hasForeClosurePublicRecord;
    }

    @JsonProperty("hasChildSupportPublicRecord")
    public Boolean getHasChildSupportPublicRecord() {
        return hasChildSupportPublicRecord;
    }

    @JsonProperty("hasChildSupportPublicRecord")
    public void setHasChildSupportPublicRecord(Boolean hasChildSupportPublicRecord) {
        this.hasChildSupportPublicRecord = hasChildSupportPublicRecord;
    }

    @JsonProperty("hasWageGarnishmentPublicRecord")
    public Boolean getHasWageGarnishmentPublicRecord() {
        return hasWageGarnishmentPublicRecord;
    }

    @JsonProperty("hasWageGarnishmentPublicRecord")
    public void setHasWageGarnishmentPublicRecord(Boolean hasWageGarnishmentPublicRecord) {
        this.hasWageGarnishmentPublicRecord = hasWageGarnishmentPublicRecord;
    }

    @Override
    public String toString() {
        // One shared slot that each decoder call overwrites, so each piece must be appended before
        // the next decode call replaces it.
        Object[] separator = new Object[1];
        decodeMasked(Long.signum(ViewConfiguration.getZoomControlsTimeout()), new char[]{}, separator);
        // The first decoded piece starts the builder; after that, each field value is followed by
        // the separator decoded for it.
        StringBuilder creditScoreSimulationRequestBuilder = new StringBuilder(((String) separator[0]).intern());
        // StringBuilder.append(Object) writes "null" for an unset field, so toString works on a
        // request with no inputs set.
        creditScoreSimulationRequestBuilder.append(accountPastDueDayCount);
        // The key, length and offset all come from platform calls, and together they pick one
        // slice of shiftTable; changing any one of them changes which text is decoded.
        decodeShifted((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), View.MeasureSpec.getMode(0) + 30,
                android.os.Process.getThreadPriority(0) + 20 >> 6, separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        // Fields are appended in this fixed sequence, which is not the declaration order, so
        // moving a line also moves its separator's meaning.
        creditScoreSimulationRequestBuilder.append(decreaseCreditBalanceAmount);
        decodeShifted((char) (ViewConfiguration.getTapTimeout() >> 16), -16777186 - Color.rgb(0, 0, 0),
                30 - View.resolveSizeAndState(0, 0, 0), separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        creditScoreSimulationRequestBuilder.append(increaseCreditBalanceAmount);
        // decodeMasked and decodeShifted alternate between fields; each call fills the slot before
        // the following append reads it.
        decodeMasked(-android.os.Process.getGidForName(""), new char[]{}, separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        creditScoreSimulationRequestBuilder.append(onTimePaymentsMonthCount);
        decodeShifted((char) (TextUtils.indexOf("", '0') + 1), 29 - (ViewConfiguration.getTapTimeout() >> 16),
                60 - (android.os.Process.myTid() >> 22), separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        creditScoreSimulationRequestBuilder.append(allAccountsPastDueDayCount);
        decodeMasked((ViewConfiguration.getFadingEdgeLength() >> 16) + 1, new char[]{}, separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        creditScoreSimulationRequestBuilder.append(obtainCreditCardCreditLimit);
        decodeShifted((char) (1 - Long.signum(android.os.Process.getElapsedCpuTime())),
                android.os.Process.getGidForName("") + 27, sign(AudioTrack.getMaxVolume()) + 88, separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        creditScoreSimulationRequestBuilder.append(applyForCreditCardCount);
        decodeMasked(Color.alpha(0) + 1, new char[]{}, separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        creditScoreSimulationRequestBuilder.append(increaseCreditCardLimitAmount);
        decodeShifted((char) (ExpandableListView.getPackedPositionChild(0L) + 20176),
                sign(AudioTrack.getMinVolume()) + 28,
                Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 114, separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        // Mortgage comes before personal loan here, which comes before auto loan, unlike the field
        // declarations.
        creditScoreSimulationRequestBuilder.append(obtainMortgageCreditLimit);
        decodeMasked((ViewConfiguration.getEdgeSlop() >> 16) + 1, new char[]{}, separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        creditScoreSimulationRequestBuilder.append(obtainPersonalLoanCreditLimit);
        decodeShifted((char) (Color.alpha(0) + 21355),
                Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 27,
                143 - (ViewConfiguration.getDoubleTapTimeout() >> 16), separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        creditScoreSimulationRequestBuilder.append(obtainAutoLoanCreditLimit);
        decodeShifted((char) (ImageFormat.getBitsPerPixel(0) + 56098), KeyEvent.keyCodeFromString("") + 39,
                Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 170, separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        // Numeric fields end with this transfer amount; the four Boolean flags follow.
        creditScoreSimulationRequestBuilder.append(transferCreditBalancesTransferAmount);
        decodeShifted((char) (TextUtils.indexOf("", '0', 0) + 24322), 28 - Color.alpha(0),
                TextUtils.indexOf("", "", 0, 0) + 210, separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        creditScoreSimulationRequestBuilder.append(hasClosedOldestCreditCard);
        decodeMasked(Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), new char[]{}, separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        creditScoreSimulationRequestBuilder.append(hasForeClosurePublicRecord);
        decodeShifted((char) (28258 - sign(PointF.length(0.0F, 0.0F))),
                Long.signum(SystemClock.uptimeMillis()) + 29, 238 - (KeyEvent.getMaxKeyCode() >> 16), separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        creditScoreSimulationRequestBuilder.append(hasChildSupportPublicRecord);
        // The last decodeShifted call reads the slice furthest into shiftTable.
        decodeShifted((char) (53855 - TextUtils.indexOf("", '0')), sign(ViewConfiguration.getScrollFriction()) + 32,
                268 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        creditScoreSimulationRequestBuilder.append(hasWageGarnishmentPublicRecord);
        // The final decodeMasked piece comes after the last field, so the output ends with decoded
        // text rather than a value.
        decodeMasked(-(byte) KeyEvent.getModifierMetaStateMask(), new char[]{}, separator);
        creditScoreSimulationRequestBuilder.append(((String) separator[0]).intern());
        // Builds a new string on each call; no result is cached between calls.
        return creditScoreSimulationRequestBuilder.toString();
    }

    // 1 for positive, 0 for zero, -1 for negative and NaN
    private static int sign(float value) {
        // Every comparison with NaN is false, so NaN reaches the final branch and yields -1.
        return value > 0.0F ? 1 : value == 0.0F ? 0 : -1;
    }

    /**
     * Assembles a name from {@link #nameData}, used to look up the reflective helpers.
     */
    private static String lookupName(byte cursorSeed, short valueSeed, short lengthSeed) {
        // The name has lengthSeed * 3 + 1 bytes; with lengthSeed 0, as in every call here, it is
        // one byte and nameData is never read.
        int lastIndex = lengthSeed * 3;
        // The first byte is valueSeed + 65, and each later byte adds the next delta from data to a
        // running sum.
        int value = valueSeed + 65;
        // With cursorSeed 0 reading starts at nameData[4]; a larger seed moves the start back
        // three bytes per unit.
        int cursor = 4 - cursorSeed * 3;
        byte[] data = nameData;
        byte[] name = new byte[lastIndex + 1];
        int written = 0;
        if (data == null) {
            value = cursor + value;
            cursor++;
        }
        while (true) {
            // The int sum is cast to byte, so it wraps modulo 256 instead of overflowing the name.
            name[written] = (byte) value;
            if (written == lastIndex) {
                // The hibyte constructor builds each char from 0 as its high byte and the name
                // byte as its low byte, so every byte maps to a char from 0 to 255.
                return new String(name, 0);
            }
            // Runs only when another byte is still needed, so the final byte never reads past the
            // delta it needs.
            value += data[cursor];
            cursor++;
            written++;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked, so any Throwable, checked or not, is
        // thrown as is; callers write throw rethrow(...) only to satisfy the compiler, and no
        // value is ever returned.
        throw (T) thrown;
    }
}
