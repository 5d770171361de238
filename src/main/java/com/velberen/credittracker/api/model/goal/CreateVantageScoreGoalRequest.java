/*
 * Request body for creating a score goal. When Jackson writes it, the wrapped UserGoal's
 * properties appear flat at the top level and null ones are left out. The two-int constructor
 * fills the goal's first two strings by calling decrypt. decrypt turns each res int into two
 * chars, turns methodIds into round keys through reflectively resolved methods, and passes each
 * two-int block through sixteen mixing rounds. It keeps a prefix of the requested length.
 * decodeString builds the string argument given to each of those method lookups, and sneakyThrow
 * rethrows any failure undeclared.
 */
package com.velberen.credittracker.api.model.goal;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CreateVantageScoreGoalRequest {
    /**
     * The UserGoal properties are written as if they belonged to this object, with no nested goal
     * object.
     */
    @JsonUnwrapped
    private UserGoal userGoal;

    public CreateVantageScoreGoalRequest() {

    }

    /**
     * Builds the goal from two decrypted strings plus the given target and current values.
     */
    public CreateVantageScoreGoalRequest(int targetValue, int currentValue) {
        // TypedValue.complexToFloat(0) is 0.0, so the sign expression is 0 and decrypt keeps 15
        // characters.
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] decrypted = new Object[1];
        decrypt(15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), new int[]{}, decrypted);
        String first = ((String) decrypted[0]).intern();
        Object[] decryptedSecond = new Object[1];
        // View.resolveSizeAndState(0, 0, 0) returns 0, so the second string keeps 8 characters.
        decrypt(View.resolveSizeAndState(0, 0, 0) + 8, new int[]{}, decryptedSecond);
        String second = ((String) decryptedSecond[0]).intern();
        // Target and current values are passed as decimal strings; for example, 720 becomes "720".
        userGoal = new UserGoal(first, second, Integer.toString(targetValue), Integer.toString(currentValue));
    }

    /**
     * Table read by decodeString. Each entry it reads is added to the running byte value.
     */
    private static final byte[] decodeTable = new byte[]{};
    /**
     * Only its low two bits are used, as the arguments of the second decodeString call.
     */
    private static final int decodeKey = 205;
    
    /**
     * Ids that decrypt turns into round keys, one reflective call each. Their count sets the size
     * of roundKeys.
     */
    private static int[] methodIds = new int[]{};

    // Alternating state updated while decrypting
    private static int primaryState = 0;
    /**
     * decrypt reads and overwrites both values. Each write is a sum modulo 128.
     */
    private static int secondaryState = 1;

    /**
     * Decrypts the packed characters in res with the round keys from methodIds and stores the
     * first key characters as a string in strs[0].
     */
    private static void decrypt(int key, int[] res, Object[] strs) {
        // Everything runs inside one try, so any Throwable, checked or not, leaves through
        // sneakyThrow. The labelled block decode collects a failure for the shared rethrow at the
        // end.
        try {
            int ignored = 2 % 2;
            ICustomTabsServiceStub keyResolver = new ICustomTabsServiceStub();
            char[] resStr = new char[4];
            // Each res int gives two 16-bit chars, so n ints fill 2n chars.
            char[] keyHolder = new char[res.length * 2];
            int[] ids = methodIds;
            Throwable failure;
            decode: {
                // First pass over the round keys; only its length is used afterwards
                if (ids != null) {
                    int numMethodIds = ids.length;
                    int[] decoded = new int[numMethodIds];
                    for (int arrIdx = 0; arrIdx < numMethodIds; arrIdx++) {
                        int varKey = ids[arrIdx];
                        int value;
                        try {
                            Object[] args = {varKey};
                            // The one-argument lookup may return null. The longer call then
                            // supplies the Method, which is invoked as a static method with the id
                            // and must return an Integer.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 15,
                                        597 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) (54830 - AndroidCharacter.getMirror('0')), 1512481468, false,
                                        decodeString((byte) 6, (byte) -1, (byte) 0), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable decryptExc) {
                            failure = decryptExc;
                            // break decode jumps to the shared rethrow, which first unwraps the
                            // cause, for example the exception inside an InvocationTargetException
                            // from Method.invoke.
                            break decode;
                        }
                        decoded[arrIdx] = value;
                    }
                    ids = decoded;
                }
                // roundKeys gets one slot per id. The second pass below fills it.
                int idCount = ids.length;
                int[] roundKeys = new int[idCount];
                int[] freshIds = methodIds;
                if (freshIds != null) {
                    int freshCount = freshIds.length;
                    int[] freshDecoded = new int[freshCount];
                    int idx = 0;
                    while (idx < freshCount) {
                        // secondaryState does not change inside this loop, so every id takes the
                        // same branch. Only the even branch moves idx on.
                        int step = secondaryState + 29;
                        primaryState = step % 128;
                        if (step % 2 != 0) {
                            int varKey = freshIds[idx];
                            int value;
                            try {
                                Object[] args = {varKey};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            TextUtils.indexOf("", '0') + 16,
                                            (android.os.Process.myTid() >> 22) + 597,
                                            (char) (54782 - KeyEvent.keyCodeFromString("")), 1512481468, false,
                                            decodeString((byte) 6, (byte) -1, (byte) 0), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable decryptExc) {
                                // Here the cause is rethrown at once rather than collected, and it
                                // still leaves through the outer catch.
                                Throwable cause = decryptExc.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw decryptExc;
                            }
                            freshDecoded[idx] = value;
                            idx /= 0;
                        } else {
                            int varKey = freshIds[idx];
                            int value;
                            try {
                                Object[] args = {varKey};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    long uptime = SystemClock.uptimeMillis();
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 14,
                                            ExpandableListView.getPackedPositionChild(0L) + 598,
                                            (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 54781),
                                            1512481468, false,
                                            decodeString((byte) 6, (byte) -1, (byte) 0), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable decryptExc) {
                                failure = decryptExc;
                                break decode;
                            }
                            freshDecoded[idx] = value;
                            idx++;
                        }
                    }
                    int step = primaryState + 11;
                    secondaryState = step % 128;
                    int parity = step % 2;
                    freshIds = freshDecoded;
                }
                // Both passes read methodIds, so idCount keys are copied from the freshly decoded
                // array.
                System.arraycopy(freshIds, 0, roundKeys, 0, idCount);
                // This field indexes res and keyHolder. Nothing in this method changes it after
                // this reset, so the reflective call at the end of each block is what moves the
                // loop on.
                keyResolver.ICustomTabsCallback = 0;
                blocks: while (true) {
                    if (keyResolver.ICustomTabsCallback < res.length) {
                        int step = secondaryState + 31;
                        primaryState = step % 128;
                        int parity = step % 2;
                        // Each block is res[i] and res[i + 1], split into four 16-bit chars and
                        // joined again into two 32-bit halves, so i + 1 must be below res.length.
                        resStr[0] = (char) (res[keyResolver.ICustomTabsCallback] >> 16);
                        resStr[1] = (char) res[keyResolver.ICustomTabsCallback];
                        resStr[2] = (char) (res[keyResolver.ICustomTabsCallback + 1] >> 16);
                        resStr[3] = (char) res[keyResolver.ICustomTabsCallback + 1];
                        keyResolver.ArtificialStackFrames = (resStr[0] << 16) + resStr[1];
                        keyResolver.a = (resStr[2] << 16) + resStr[3];
                        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
                        int round = 0;
                        // Each round XORs one half with that round's key, passes the mixed value
                        // and keyResolver to the reflective call, and shifts the halves so that
                        // the Integer result becomes the new second half.
                        while (round < 16) {
                            int roundStep = primaryState + 93;
                            secondaryState = roundStep % 128;
                            if (roundStep % 2 == 0) {
                                keyResolver.ArtificialStackFrames ^= roundKeys[round];
                                int mixed = ICustomTabsServiceStub.ICustomTabsCallback(keyResolver.ArtificialStackFrames);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = keyResolver;
                                    args[2] = keyResolver;
                                    args[1] = mixed;
                                    args[0] = keyResolver;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                    if (method == null) {
                                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 30,
                                                AndroidCharacter.getMirror('0') + 1706,
                                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), 240249545, false,
                                                decodeString((byte) (decodeKey & 3), (byte) -(decodeKey & 3),
                                                        (byte) (-(decodeKey & 3) + 1)),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable roundExc) {
                                    failure = roundExc;
                                    break blocks;
                                }
                                keyResolver.ArtificialStackFrames = keyResolver.a;
                                keyResolver.a = value;
                                round += 99;
                                continue;
                            }
                            keyResolver.ArtificialStackFrames ^= roundKeys[round];
                            int mixed = ICustomTabsServiceStub.ICustomTabsCallback(keyResolver.ArtificialStackFrames);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = keyResolver;
                                args[2] = keyResolver;
                                args[1] = mixed;
                                args[0] = keyResolver;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 30,
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 1754,
                                            (char) ExpandableListView.getPackedPositionGroup(0L), 240249545, false,
                                            decodeString((byte) (decodeKey & 3), (byte) -(decodeKey & 3),
                                                    (byte) (-(decodeKey & 3) + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable roundExc) {
                                failure = roundExc;
                                break blocks;
                            }
                            keyResolver.ArtificialStackFrames = keyResolver.a;
                            keyResolver.a = value;
                            round++;
                        }
                        // After the rounds the halves are swapped back and XORed with
                        // roundKeys[16] and roundKeys[17], so methodIds must give at least 18
                        // keys.
                        int swap = keyResolver.ArtificialStackFrames;
                        keyResolver.ArtificialStackFrames = keyResolver.a;
                        keyResolver.a = swap;
                        keyResolver.a ^= roundKeys[16];
                        keyResolver.ArtificialStackFrames ^= roundKeys[17];
                        int left = keyResolver.ArtificialStackFrames;
                        int right = keyResolver.a;
                        resStr[0] = (char) (keyResolver.ArtificialStackFrames >>> 16);
                        resStr[1] = (char) keyResolver.ArtificialStackFrames;
                        resStr[2] = (char) (keyResolver.a >>> 16);
                        resStr[3] = (char) keyResolver.a;
                        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
                        // The four output chars go to keyHolder at twice the block index, which
                        // matches the two ints read from res.
                        keyHolder[keyResolver.ICustomTabsCallback * 2] = resStr[0];
                        keyHolder[(keyResolver.ICustomTabsCallback * 2) + 1] = resStr[1];
                        keyHolder[(keyResolver.ICustomTabsCallback * 2) + 2] = resStr[2];
                        keyHolder[(keyResolver.ICustomTabsCallback * 2) + 3] = resStr[3];
                        try {
                            Object[] args = {keyResolver, keyResolver};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        24 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 914,
                                        (char) (51742 - TextUtils.getOffsetAfter("", 0)), 1629930826, false,
                                        decodeString((byte) 0, (byte) -1, (byte) 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // continue starts the next block. The loop ends only when the index
                            // reaches res.length.
                            continue;
                        } catch (Throwable keyCollectorExc) {
                            Throwable cause = keyCollectorExc.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw keyCollectorExc;
                        }
                    }
                    // Only the first key chars become the result, so key must not be more than
                    // twice res.length.
                    strs[0] = new String(keyHolder, 0, key);
                    return;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave this method, which declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string of count * 2 + 1 bytes: the first byte is 116 - offset and each following
     * one adds the next entry of the decoding table after index start + 4.
     *
     * @param offset - subtracted from 116 to give the first byte
     * @param start - decoding table index, less 4, right before the first entry that is added
     * @param count - half the length of the resulting string, rounded down
     *
     * @return the built string
     */
    private static String decodeString(short offset, byte start, int count) {
        byte key[] = decodeTable; // The decoding table
        int i = start+4;          // Index of the last table entry used
        int key_len = count*2+1;  // Length of the resulting string
        int j = 116-offset;       // Running byte value

        byte[] buf = new byte[key_len];

        int k = 0;
        if (key == null)
        { // Without a table the running value is shifted by the length
            k = 0;
            j += key_len;
        }

        // Each pass stores the running value before adding the next entry, so the last byte stored
        // never reads the table. Each byte becomes one char with a zero high byte through the
        // String(byte[], int) constructor.
        while (true)
        {
            buf[k] = (byte)j; // Store the current running value
            k++;
            i++;

            if (k == key_len)
            { // All bytes are filled
                return new String(buf,0);
            }
            j += key[i]; // Advance by the next table entry
        }
    }

    // Throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown unchanged and no RuntimeException
        // is ever returned. Callers write throw sneakyThrow(x) so that the compiler sees the
        // method end.
        throw (T) thrown;
    }
}
