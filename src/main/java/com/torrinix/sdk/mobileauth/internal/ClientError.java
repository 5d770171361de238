/*
 * Builds a Base64 report of a failed authentication from an AuthProcessException and its
 * AuthExecutorContext. The report is one JSON object holding per-request names and status codes,
 * the session id, the step and error codes and a platform marker. Some JSON keys are produced at
 * run time by decryptString, which rewrites characters through methods resolved reflectively via
 * MediaBrowserCompat, using the static stackKey and counters. decodeLiteral builds the method
 * names those lookups take.
 */
package com.torrinix.sdk.mobileauth.internal;

import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import cipher.CipherState;

import com.torrinix.sdk.mobileauth.AuthProcessException;
import com.torrinix.sdk.mobileauth.process.AuthenticationContext;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import o.MediaBrowserCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientError {

    // Decodes an obfuscated string and stores it in result[0]
    private static void decryptString(int index, char[] encoded, Object[] result) {
        // Chars are first permuted with a key derived from stackKey, and positions 0 to 3 then
        // serve only as key material, so n input chars give n - 4 output chars. Each later
        // position is replaced by the result of a reflective call on three values: the char XORed
        // with chars[i % 4], its offset from 4, and stackKey. A second reflective call on state
        // follows, and the loop relies on it to move state.index forward.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            char[] chars = CipherState.permute(stackKey ^ 0xfd7ea5f3076c89feL, encoded, index);
            state.index = 4;
            int depth = callDepth + 83;
            nextCallDepth = depth % 128;
            int parity = depth % 2;
            while (state.index < chars.length) {
                int loopDepth = callDepth + 109;
                nextCallDepth = loopDepth % 128;
                int loopParity = loopDepth % 2;
                state.offset = state.index - 4;
                int position = state.index;
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = stackKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // The decoding routines are resolved reflectively on first use
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                    // Null means the method is not cached yet, so it is resolved from the lookup
                    // values, a name from decodeLiteral and a (long, long, long) signature.
                    if (method == null) {
                        int lookupIndex = 25 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int lookupLength = 1834 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        char lookupKey = (char) (38002 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte namePosition = (byte) 1;
                        byte nameSalt = (byte) (namePosition - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupIndex, lookupLength, lookupKey,
                                1668763518, false, decodeLiteral(namePosition, nameSalt, (byte) nameSalt),
                                new Class[]{long.class, long.class, long.class});
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Reflection wraps failures of the invoked method, so the underlying cause is
                    // rethrown when present, and otherwise the wrapper itself.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                chars[position] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                    // Same pattern for the second method, which takes two Object parameters and
                    // receives the shared CipherState in both.
                    if (method == null) {
                        int lookupIndex = 31 - KeyEvent.getDeadChar(0, 0);
                        int lookupLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 436;
                        char lookupKey = (char) (31774 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte namePosition = (byte) 0;
                        byte nameSalt = (byte) namePosition;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupIndex, lookupLength, lookupKey,
                                -2022676224, false, decodeLiteral(namePosition, nameSalt, (byte) nameSalt),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Produces length * 2 + 1 bytes. The first is decodePosition * 2 + 118, and each next one is
     * the previous value plus the next decodeTable entry, starting just after index 3 -
     * byteIndexSalt * 2. With length 1 and salt 0, three bytes are made: the second adds table[4]
     * and the third adds table[5].
     */
    private static String decodeLiteral(byte decodePosition, short length, byte byteIndexSalt) {
        int decodeValue = decodePosition * 2 + 118;
        int tableIndex = 3 - byteIndexSalt * 2;
        byte[] table = decodeTable;
        int size = length * 2 + 1;
        byte[] bytes = new byte[size];
        int byteIndex;
        if (table == null) {
            decodeValue += tableIndex;
            byteIndex = 0;
        } else {
            byteIndex = 0;
        }
        while (true) {
            int nextIndex = byteIndex + 1;
            bytes[byteIndex] = (byte) decodeValue;
            tableIndex++;
            if (nextIndex == size) {
                // new String(bytes, 0) turns each byte into the char with the same low eight bits
                // and a zero high byte, so no charset is involved.
                return new String(bytes, 0);
            }
            decodeValue = table[tableIndex] + decodeValue;
            byteIndex = nextIndex;
        }
    }

    private static final byte[] decodeTable = {};
    private static final int decodeKey = 234;
    /**
     * These counters are reduced modulo 128 in the methods here; stackKey feeds the permutation
     * and each per-character call in decryptString.
     */
    private static int callDepth = 0;
    private static int nextCallDepth = 1;
    private static int callState = 0;
    private static int counterSeed = 1;
    private static long stackKey = -2751333294483061969L;

    /**
     * Returns a report even when JSON building fails, because a JSONException ends collection and
     * the keys already put are still encoded. Session id, step code and error code are added only
     * when non-null, and request names and the first session id pass through Utils.truncate.
     */
    public static String encodeError(AuthProcessException authProcessException, AuthExecutorContext ctx) {
        int zero = 2 % 2;
        JSONObject clientError = new JSONObject();
        try {
            JSONArray stats = new JSONArray();
            // One object per request status, in iteration order; the status code goes under a key
            // decoded at run time and interned.
            for (AuthenticationContext.RequestStatus status : ctx.getRequestStatuses()) {
                JSONObject stat = new JSONObject().put("", Utils.truncate(status.getName()));
                int keyIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
                char[] encodedKey = {};
                Object[] decodedKey = new Object[1];
                decryptString(keyIndex, encodedKey, decodedKey);
                stats.put(stat.put(((String) decodedKey[0]).intern(), status.getStatusCode()));
            }
            String sessionID = ctx.getSessionId();
            if (sessionID != null) {
                int sessionCounter = counterSeed + 29;
                callState = sessionCounter % 128;
                int sessionParity = sessionCounter % 2;
                clientError.put("", Utils.truncate(sessionID));
                int afterCounter = counterSeed + 111;
                callState = afterCounter % 128;
                int afterParity = afterCounter % 2;
            }
            if (authProcessException.getStepCode() != null) {
                int stepCounter = counterSeed + 125;
                callState = stepCounter % 128;
                int stepParity = stepCounter % 2;
                if (stepParity == 0) {
                    clientError.put("", authProcessException.getStepCode().getCode());
                } else {
                    clientError.put("", authProcessException.getStepCode().getCode());
                    throw new NullPointerException();
                }
            }
            if (authProcessException.getErrorCode() != null) {
                clientError.put("", authProcessException.getErrorCode().getCode());
            }
            // put returns the same JSONObject, so the chained puts below extend clientError, and
            // the session id is put again here without truncation.
            JSONObject withPlatform = clientError.put("", "and");
            int keyIndex = -ExpandableListView.getPackedPositionChild(0L);
            char[] encodedKey = {};
            Object[] decodedKey = new Object[1];
            decryptString(keyIndex, encodedKey, decodedKey);
            withPlatform.put(((String) decodedKey[0]).intern(), 30000).put("", ctx.getSessionId()).put("", stats);
        } catch (JSONException e) {
            // Encode whatever was collected before the failure
        }
        // The JSON is prefixed with client-error: and encoded as UTF-8; flags 10 are URL_SAFE |
        // NO_WRAP, so the output is a single line using - and _.
        return Base64.encodeToString(("client-error:" + clientError).getBytes(StandardCharsets.UTF_8), 10);
    }

    /**
     * The unchecked cast to the inferred type T rethrows any Throwable without wrapping; the
     * RuntimeException return type only lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
