/*
 * Holds four display strings of a supplemental summary account, filled from JSON by Jackson with
 * unknown properties ignored, and marked for Parceler so the wrapper class can copy these fields
 * by name. Getters return the stored strings, and getAlertText joins pay status and dispute text
 * with a separator that decodeString builds from a seed. decodeString and decodeBase64 build
 * strings from numeric inputs through reflectively resolved methods. Static counters stepped by
 * the getters only pick between branches.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Method;

import decoding.Permuter;
import o.MediaBrowserCompat;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class SupplementalSummaryAccount {
    /**
     * Table of byte deltas that decodeBase64 adds up to build its output bytes.
     */
    private static final byte[] encodedStringBytes = {};
    private static final int cipherSeed;
    private static int sequenceA;
    private static int sequenceB;
    /**
     * Like the other counters, it is updated by sums modulo 128, and only its parity is tested.
     */
    private static int stateIndex;
    private static int stateCounter;
    /**
     * decodeString passes this to the per-char decoding method and combines it with a constant for
     * Permuter.transform.
     */
    private static long cipherKey;
    /**
     * The JSON property name is mapped explicitly, so renaming the field does not change the wire
     * format.
     */
    @JsonProperty("creditorNameDisplay")
    private String creditorNameDisplay;
    @JsonProperty("disputeDisplay")
    private String disputeDisplay;
    @JsonProperty("internalTransientAccountReferenceId")
    private String internalTransientAccountReferenceId;
    @JsonProperty("payStatusDisplay")
    private String payStatusDisplay;

    static {
        cipherSeed = 97;
        sequenceA = 0;
        sequenceB = 1;
        stateIndex = 0;
        stateCounter = 1;
        cipherKey = 5062719995777548517L;
    }

    public String getInternalTransientAccountReferenceId() {
        int zero = 2 % 2;
        int counter = stateCounter;
        int next = counter + 117;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String internalTransientAccountReferenceId = this.internalTransientAccountReferenceId;
        counter += 99;
        stateIndex = counter % 128;
        int parity = counter % 2;
        return internalTransientAccountReferenceId;
    }

    /**
     * Returns creditorNameDisplay; no separate bureau field exists in this class.
     */
    public String getBureauNameDisplay() {
        int zero = 2 % 2;
        int next = stateCounter + 53;
        int index = next % 128;
        stateIndex = index;
        int parity = next % 2;
        String creditorNameDisplay = this.creditorNameDisplay;
        if (parity != 0) {
            int crash = 98 / 0;
        }
        index += 121;
        stateCounter = index % 128;
        int afterParity = index % 2;
        return creditorNameDisplay;
    }

    public String getPayStatusDisplay() {
        int zero = 2 % 2;
        int next = stateCounter + 97;
        int index = stateIndex = next % 128;
        int parity = next % 2;
        String payStatusDisplay = this.payStatusDisplay;
        int after = index + 101;
        stateCounter = after % 128;
        int afterParity = after % 2;
        return payStatusDisplay;
    }

    public String getDisputeDisplay() {
        int zero = 2 % 2;
        int next = stateIndex + 119;
        int counter = stateCounter = next % 128;
        int parity = next % 2;
        String disputeDisplay = this.disputeDisplay;
        int after = counter + 111;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return disputeDisplay;
    }

    /**
     * Joins both texts when both are non-empty, otherwise returns whichever is non-empty, and
     * returns null when neither is. For example, a pay status of "Late" with an empty dispute
     * gives "Late"; "Late" with dispute "Open" gives "Late", then the decoded separator, then
     * "Open".
     */
    public String getAlertText() {
        int zero = 2 % 2;
        int next = stateCounter + 109;
        stateIndex = next % 128;
        int parity = next % 2;
        // TextUtils.isEmpty treats null and "" alike, so null fields never reach the
        // StringBuilder.
        if (!TextUtils.isEmpty(payStatusDisplay)) {
            int step = stateIndex + 29;
            stateCounter = step % 128;
            if (step % 2 == 0) {
                TextUtils.isEmpty(this.disputeDisplay);
                ((Object) null).hashCode();
                throw null;
            }
            if (!TextUtils.isEmpty(this.disputeDisplay)) {
                StringBuilder builder = new StringBuilder().append(payStatusDisplay);
                // The seed fixes which separator decodeString builds between the two texts.
                int seed = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
                char[] encoded = {};
                Object[] decoded = new Object[1];
                decodeString(seed, encoded, decoded);
                return builder.append(((String) decoded[0]).intern()).append(this.disputeDisplay).toString();
            }
        }
        // Reached when at least one of the two texts is empty, so at most one of them is used from
        // here on.
        if (!TextUtils.isEmpty(payStatusDisplay)) {
            return payStatusDisplay;
        }
        if (!TextUtils.isEmpty(this.disputeDisplay)) {
            String disputeDisplay = this.disputeDisplay;
            int step = stateCounter + 99;
            stateIndex = step % 128;
            int stepParity = step % 2;
            return disputeDisplay;
        }
        return null;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int length, char[] source, Object[] out) {
        try {
            int zero = 2 % 2;
            Permuter permuter = new Permuter();
            char[] chars = Permuter.transform(cipherKey ^ 0xfd7ea5f3076c89feL, source, length);
            // Starting at 4 skips the header; offset stays position - 4, the char's index in the
            // output.
            permuter.position = 4;
            int step = sequenceB + 69;
            sequenceA = step % 128;
            int parity = step % 2;
            while (permuter.position < chars.length) {
                int loopStep = sequenceB + 41;
                sequenceA = loopStep % 128;
                int loopParity = loopStep % 2;
                permuter.offset = permuter.position - 4;
                int target = permuter.position;
                // position % 4 cycles through the four header chars, so output chars 0, 4, 8 and
                // so on use the same header char.
                long mixed = chars[permuter.position] ^ chars[permuter.position % 4];
                long offset = permuter.offset;
                long key = cipherKey;
                Throwable error;
                failed: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The lookup by id is tried first; on null, the method is built from table
                        // coordinates and three long parameters.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            int tableStart = Color.rgb(0, 0, 0) + 16777241;
                            int tableLength = 1834 - (ViewConfiguration.getEdgeSlop() >> 16);
                            char tableKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38002);
                            byte zeroByte = (byte) 0;
                            byte zeroByteCopy = (byte) zeroByte;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(tableStart, tableLength, tableKey, 1668763518, false,
                                    decodeBase64(zeroByte, zeroByteCopy, (byte) (zeroByteCopy + 1)), new Class[]{long.class, long.class, long.class});
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                        error = invokeError;
                        break failed;
                    }
                    // Overwrites in place; the header chars are never changed, because position
                    // never drops below 4.
                    chars[target] = decodedChar;
                    try {
                        // The loop advances only through this call, which must move
                        // permuter.position forward.
                        Object[] args = {permuter, permuter};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            int tableStart = 31 - Color.argb(0, 0, 0, 0);
                            int tableLength = 435 - TextUtils.lastIndexOf("", '0');
                            char tableKey = (char) (31773 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte zeroByte = (byte) 0;
                            byte zeroByteCopy = (byte) zeroByte;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(tableStart, tableLength, tableKey, -2022676224, false,
                                    decodeBase64(zeroByte, zeroByteCopy, (byte) zeroByteCopy), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable invokeError) {
                        error = invokeError;
                    }
                }
                // Unwraps the exception thrown by the target, as in the wrapper class's decoder,
                // so callers see the underlying failure.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The working array needs at least four chars, or the length given here is negative
            // and the constructor throws.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Produces 1 - 2 * indexShift bytes. The first byte is charShift * 2 + 118, or derived from
     * the position when the table is null, and each later byte adds the next table byte to the
     * previous one.
     */
    private static String decodeBase64(short offset, int indexShift, int charShift) {
        int position = offset * 3 + 4;
        int doubledShift = indexShift * 2;
        byte[] source = encodedStringBytes;
        int value = charShift * 2 + 118;
        byte[] buffer = new byte[1 - doubledShift];
        int last = 0 - doubledShift;
        int index;
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            value = position + last;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            buffer[index] = (byte) value;
            if (index == last) {
                return new String(buffer, 0);
            }
            index++;
            byte current = source[position];
            position++;
            value = current + value;
        }
    }

    /**
     * Rethrows any Throwable unchanged without a throws clause, relying on generic erasure.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
