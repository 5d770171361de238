/*
 * Builds a Jackson request body for a password change, leaving out null fields. The constructor
 * fills resetType by passing a char array through decode and interning the result, and it stores
 * the caller's password unchanged. decode works through the array two chars at a time over 16
 * mixing rounds. It gets each round step and the cursor step as methods looked up through
 * MediaBrowserCompat, with buildName supplying the names when a lookup comes back null. The static
 * counters flowIndex and flowCounter are rewritten on every decode pass, and all instances share
 * them.
 */
package com.velberen.credittracker.api.model.login;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ChangePasswordRequest {
    /**
     * Source of the deltas that buildName subtracts, read starting at the position it computes
     * from its offset argument.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * flowIndex and flowCounter are each set from the other plus a constant and then reduced
     * modulo 128, so they stay between 0 and 127.
     */
    private static int flowIndex;
    private static int flowCounter;
    /**
     * These four keys are read in every decode round, one shift key and one tail key for each half
     * of a pair.
     */
    private static char secondShiftKey;
    private static char secondTailKey;
    private static char firstShiftKey;
    private static char firstTailKey;
    @JsonProperty("resetType")
    private final String resetType;
    @JsonProperty("newPassword")
    private final String newPassword;

    static {
        NAME_SEED = 212;
        flowIndex = 0;
        flowCounter = 1;
        secondShiftKey = '\u2dd8';
        secondTailKey = '\u38c9';
        firstShiftKey = '\uc0e5';
        firstTailKey = '\u050e';
    }

    /**
     * The password is stored without any check, and a null password is left out of the JSON
     * because of NON_NULL.
     */
    public ChangePasswordRequest(String password) {
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume is subtracted from 10, so a positive value gives 9 and
        // zero gives 10. The result sets how many decoded chars become resetType.
        int length = 10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char[] encoded = {};
        Object[] result = new Object[1];
        decode(length, encoded, result);
        // Interning makes equal decoded values share one String instance.
        resetType = ((String) result[0]).intern();
        this.newPassword = password;
    }

    // Decodes the character pairs in 16 rounds, each round step done by a reflectively looked-up method.
    private static void decode(int length, char[] encoded, Object[] out) {
        try {
            int ignored = 2 % 2;
            ICustomTabsCallbackStubProxy cursor = new ICustomTabsCallbackStubProxy();
            // The output has the same size as the input, and only its prefix of the requested
            // length becomes the string.
            char[] decoded = new char[encoded.length];
            cursor.a = 0;
            char[] pair = new char[2];
            // Both encoded[a] and encoded[a + 1] are read, so the input must have an even length.
            // Otherwise an ArrayIndexOutOfBoundsException is raised and rethrown.
            while (cursor.a < encoded.length) {
                pair[0] = encoded[cursor.a];
                pair[1] = encoded[cursor.a + 1];
                // If flowCounter is 1, flowIndex becomes 24.
                int outerStep = flowCounter + 23;
                flowIndex = outerStep % 128;
                int outerParity = outerStep % 2;
                // sum drops by 40503 after each round, so it goes from 58224 to 17721 and then to
                // -22782. It is reset for every pair.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    l2: {
                        if (round < 16) {
                            int innerStep = flowIndex + 9;
                            flowCounter = innerStep % 128;
                            int innerParity = innerStep % 2;
                            char high = pair[1];
                            char low = pair[0];
                            // Java gives + higher precedence than ^, so this is (low + sum) XOR
                            // ((low << 4) + key). The cast to char keeps only the low 16 bits of
                            // the XORed key.
                            int firstMix = low + sum ^ (low << 4) + (char) (int) (firstShiftKey ^ 0x234a556318e91bf6L);
                            int firstShift = low >>> 5;
                            char firstTail = firstTailKey;
                            char newHigh;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstTail;
                                args[2] = firstShift;
                                args[1] = firstMix;
                                args[0] = (int) high;
                                // The method is first fetched by a numeric id. Only when that
                                // returns null is it resolved by name, with four int parameters.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int nameOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 35;
                                    int nameLength = -16776521 - Color.rgb(0, 0, 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char nameKey = (char) (10529
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameKey, 436327759, false,
                                            buildName(one, zero, (byte) zero),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The invoked method must return a Character, otherwise the cast
                                // fails and the exception goes to the handler below.
                                newHigh = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                // Leaving the labelled block skips the remaining round work and
                                // goes straight to the cause-unwrapping code after it.
                                break l2;
                            }
                            // The new high char is written back before the second half runs, so
                            // the low-half mix is computed from it.
                            pair[1] = newHigh;
                            char lowValue = pair[0];
                            int secondMix = newHigh + sum
                                    ^ (newHigh << 4) + (char) (int) (secondShiftKey ^ 0x234a556318e91bf6L);
                            int secondShift = newHigh >>> 5;
                            char secondTail = ChangePasswordRequest.secondTailKey;
                            char newLow;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondTail;
                                args[2] = secondShift;
                                args[1] = secondMix;
                                args[0] = (int) lowValue;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (method == null) {
                                    int nameOffset = 35 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int nameLength = TextUtils.getOffsetAfter("", 0) + 695;
                                    char nameKey = (char) (TextUtils.getOffsetBefore("", 0) + 10528);
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameKey, 436327759, false,
                                            buildName(one, zero, (byte) zero),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLow = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break l2;
                            }
                            pair[0] = newLow;
                            // sum changes only after both halves are updated, so both halves of a
                            // round use the same value.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the mixed pair goes into the output at the same position
                        // it was read from.
                        decoded[cursor.a] = pair[0];
                        decoded[cursor.a + 1] = pair[1];
                        try {
                            // Nothing else in decode advances cursor.a, so the outer loop depends
                            // on this reflective call to move to the next pair.
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                            if (method == null) {
                                int nameOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25;
                                int nameLength = 1809 - (android.os.Process.myPid() >> 22);
                                char nameKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameKey, -301187311, false,
                                        buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // This ends the inner loop without an error, so the outer loop reads
                            // the next pair.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Reflective calls wrap the callee's exception in InvocationTargetException,
                    // so the cause is thrown when there is one.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // new String throws if length is greater than the decoded array, and that exception is
            // rethrown through rethrow.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from NAME_BYTES by running differences.
    private static String buildName(short base, int offset, byte count) {
        // With count 1, base 0 and offset 0, the result holds 5 bytes: it starts at 99 and
        // subtracts source[4] through source[7] in turn.
        byte[] source = NAME_BYTES;
        int last = count * 4;
        int value = 99 - base;
        int index = 4 - offset * 2;
        byte[] result = new byte[last + 1];
        l1: {
            int delta;
            int position;
            if (source == null) {
                value = index;
                delta = last;
                position = 0;
            } else {
                int current = 0;
                result[current] = (byte) value;
                position = current + 1;
                // A count of 0 gives a single byte equal to 99 minus base and reads nothing from
                // the source.
                if (current == last) {
                    break l1;
                }
                delta = source[index];
            }
            while (true) {
                index++;
                value += -delta;
                int current = position;
                result[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                delta = source[index];
            }
        }
        // The hibyte constructor turns each byte into a char whose high byte is zero.
        return new String(result, 0);
    }

    /**
     * The unchecked cast is erased, so checked throwables pass through without a throws clause.
     * The return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
