/*
 * Receives the asynchronous result of a credit-view request for the owning AlertsFragment through
 * Guava's FutureCallback. On success, handleResponse checks the response object: when it has a
 * nested summary, the fragment's alert flag is set and account features are requested, and then it
 * either reveals the newly-enrolled view and fetches details with a nested callback, or shows the
 * credit view directly. A missing response object, and onFailure, log an error text built by
 * decode. The static counters are shared by every instance and are updated on each call.
 */
package com.velberen.credittracker.alert.ui;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.google.common.util.concurrent.FutureCallback;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import guard.CipherState;
import guard.MethodCache;

class AlertsFragment$1 implements FutureCallback<ApiResponse<CreditViewResponse>> {
    /**
     * Byte source that decodeName reads, starting at index offset + 4.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * Updated inside and after decode's loop by adding a constant and taking % 128, so both stay
     * in 0..127.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    /**
     * Updated by onSuccess, handleResponse and onFailure in the same add-then-% 128 pattern.
     */
    private static int flowCounter;
    private static int flowCounterNext;
    /**
     * XORed with one shared 64-bit constant and folded into every decoded character.
     */
    private static long maskLong;
    private static int maskInt;
    private static char maskChar;
    /**
     * The owning fragment, passed to each AlertsFragment static helper.
     */
    final AlertsFragment fragment;

    static {
        NAME_SEED = 14;
        decodeCounter = 0;
        decodeCounterNext = 1;
        flowCounter = 0;
        flowCounterNext = 1;
        maskLong = -2211835783358727520L;
        maskInt = 1392436128;
        maskChar = '\ubaa0';
    }

    // Decodes an encoded string into result[0]; the helper methods are resolved reflectively and cached.
    private static void decode(int shift, char[] data, char xorSeed, char[] table, char[] key, Object[] result) {
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // Working copies take the in-loop writes, so the caller's key and table arrays stay
            // unchanged.
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Precondition: key needs at least one element and table at least three, or these
            // writes throw and rethrow propagates the error.
            keyCopy[0] ^= xorSeed;
            tableCopy[2] += (char) shift;
            int dataLength = data.length;
            char[] decoded = new char[dataLength];
            state.index = 0;
            while (state.index < dataLength) {
                int step = decodeCounter + 125;
                decodeCounterNext = step % 128;
                int parity = step % 2;
                Throwable failure;
                invoke: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        // Each helper is looked up by integer id and loaded only when lookup
                        // returns null; for example, TextUtils.indexOf on an empty string gives
                        // -1, so the first argument here is 16.
                        Object method = MethodCache.lookup(-753666793);
                        if (method == null) {
                            method = MethodCache.load(TextUtils.indexOf("", '0', 0) + 17,
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2247,
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 59293), 937076039,
                                    false, "", new Class[]{Object.class});
                        }
                        // tableIndex and keyIndex come from helpers that read state, and they
                        // index the copies with no range check.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] keyArgs = {state};
                        Object keyMethod = MethodCache.lookup(-1634654498);
                        if (keyMethod == null) {
                            int nameLength = 14 - ImageFormat.getBitsPerPixel(0);
                            int nameOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 597;
                            char nameSeed = (char) (TextUtils.indexOf("", "", 0, 0) + 54782);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            keyMethod = MethodCache.load(nameLength, nameOffset, nameSeed, 2052617870, false,
                                    decodeName(first, second, (byte) (second - 1)), new Class[]{Object.class});
                        }
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invoke;
                    }
                    // The key is read cyclically at positions 0 to 3 as the index advances.
                    int mixed = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = MethodCache.lookup(2027879510);
                        if (method == null) {
                            int nameLength = 18 - ExpandableListView.getPackedPositionChild(0L);
                            int nameOffset = Color.alpha(0) + 801;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char nameSeed = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            method = MethodCache.load(nameLength, nameOffset, nameSeed, -1676170234, false,
                                    decodeName(first, second, (byte) -second), new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invoke;
                    }
                    int keyMixed = keyCopy[keyIndex] * 32718;
                    char nextTableChar = tableCopy[tableIndex];
                    char nextChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextTableChar;
                        args[0] = keyMixed;
                        Object method = MethodCache.lookup(-1971348590);
                        if (method == null) {
                            int nameLength = (android.os.Process.myPid() >> 22) + 43;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int nameOffset = 1259 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            char nameSeed = (char) (16855 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 2);
                            method = MethodCache.load(nameLength, nameOffset, nameSeed, 1857473474, false,
                                    decodeName(first, second, (byte) (second - 3)), new Class[]{int.class, int.class});
                        }
                        nextChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invoke;
                    }
                    // The write-backs feed later iterations, so each character depends on every
                    // earlier step; the order of these two writes matters.
                    tableCopy[keyIndex] = nextChar;
                    keyCopy[keyIndex] = state.value;
                    int position = state.index;
                    char encoded = data[state.index];
                    // The output character is the updated key entry XOR the encoded character XOR
                    // the three masked terms, narrowed to a char.
                    decoded[position] = (char) (int) (keyCopy[keyIndex] ^ encoded ^ (maskLong ^ 0xe14dfb12e767baa0L)
                            ^ (int) (maskInt ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (maskChar ^ 0xe14dfb12e767baa0L));
                    state.index++;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String text = new String(decoded);
            // With the initial counters, one loop pass sets decodeCounterNext to 125, and 125 + 5
            // = 130 is even, so the text is stored and decodeCounter becomes 2.
            int step = decodeCounterNext + 5;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            result[0] = text;
        } catch (Throwable thrown) {
            // Lets checked exceptions leave without a throws clause.
            throw rethrow(thrown);
        }
    }

    AlertsFragment$1(AlertsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final ApiResponse<CreditViewResponse> result) {
        int unused = 2 % 2;
        // Starting from flowCounter 0, flowCounterNext becomes 7 before handleResponse runs.
        int i = flowCounter + 7;
        flowCounterNext = i % 128;
        int i2 = i % 2;
        handleResponse(result);
        if (i2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    /**
     * The response itself must be non-null because it is dereferenced immediately.
     */
    private void handleResponse(final ApiResponse<CreditViewResponse> response) {
        int unused = 2 % 2;
        if (response.getResponseObject() != null) {
            if (response.getResponseObject().getExperianSummary() != null) {
                int i = flowCounterNext + 115;
                flowCounter = i % 128;
                if (i % 2 != 0) {
                    AlertsFragment.setExperianEnabled(this.fragment,
                            response.getResponseObject().getExperianSummary().isEnrolledInNonCreditAlerts());
                    AlertsFragment.requestAccountFeatures(this.fragment);
                    response.getResponseObject().getExperianSummary().isNewlyEnrolled();
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                // Sets the fragment's flag from isEnrolledInNonCreditAlerts before requesting
                // account features.
                AlertsFragment.setExperianEnabled(this.fragment,
                        response.getResponseObject().getExperianSummary().isEnrolledInNonCreditAlerts());
                AlertsFragment.requestAccountFeatures(this.fragment);
                if (response.getResponseObject().getExperianSummary().isNewlyEnrolled()) {
                    // 0 is View.VISIBLE; the nested callback receives this instance and the
                    // response so it can finish the newly-enrolled flow.
                    this.fragment.newlyEnrolledView.setVisibility(0);
                    AlertsFragment.getRestClient(this.fragment).getExperianDetails(new AlertsFragment$1$1(this, response));
                    int i2 = flowCounter + 7;
                    flowCounterNext = i2 % 128;
                    int i3 = i2 % 2;
                } else {
                    // Non-new enrollments go straight to the credit view.
                    AlertsFragment.showCreditView(this.fragment, response.getResponseObject());
                }
            } else {
                AlertsFragment.showCreditView(this.fragment, response.getResponseObject());
            }
        } else {
            // No response object: logs a decoded message under the fragment's log tag.
            String tag = AlertsFragment.getLogTag();
            // lastIndexOf on an empty string returns -1, so shift is 0.
            int shift = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
            char[] data = {};
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction(0, 0, 0) is 0, so the seed is 32331.
            char seed = (char) (32331 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
            char[] table = {};
            char[] key = {};
            Object[] decoded = new Object[1];
            decode(shift, data, seed, table, key, decoded);
            LogInstrumentation.e(tag, ((String) decoded[0]).intern());
        }
        // Reached after every branch that returns normally, so a pending refresh is dispatched
        // whatever the response contained.
        if (AlertsFragment.isPendingRefresh(this.fragment)) {
            // The current time is truncated to int and passed with the fragment and two ids.
            AlertsFragment.dispatch(new Object[]{this.fragment}, -631406425, 631406425, (int) System.currentTimeMillis());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // The throwable is not inspected; every failure logs the same decoded message.
        int unused = 2 % 2;
        int i = flowCounter + 111;
        flowCounterNext = i % 128;
        int i2 = i % 2;
        String tag = AlertsFragment.getLogTag();
        // Color.red(0) is 0 and resolveSize(0, 0) is 0, so shift is 0 and the seed is 47224.
        int shift = Color.red(0);
        char[] data = {};
        char seed = (char) (View.resolveSize(0, 0) + 47224);
        char[] table = {};
        char[] key = {};
        Object[] decoded = new Object[1];
        decode(shift, data, seed, table, key, decoded);
        LogInstrumentation.e(tag, ((String) decoded[0]).intern());
        // The counter update comes after logging, so the message is written first.
        int i3 = flowCounter + 117;
        flowCounterNext = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    // Builds a method name from NAME_BYTES for the reflective lookups in decode.
    private static String decodeName(int count, byte start, byte offset) {
        // Output length is 1 - 4 * count; with count 0 the array holds one byte, start + 67 is
        // written once, and the loop returns before reading source.
        int scaled = count * 4;
        byte[] source = NAME_BYTES;
        int index = offset + 4;
        int value = start + 67;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // Only a null source adds index to the first value.
        if (source == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            if (position == last) {
                // This String constructor sets each char's high byte to 0 and keeps the byte as an
                // unsigned low byte.
                return new String(bytes, 0);
            }
            position++;
            value += source[index];
        }
    }

    /**
     * The unchecked cast to the generic T lets any Throwable leave without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
