/*
 * Handles the result of an asynchronous page request by setting the activity's summary header
 * title and subtitle, with a display-new flag taken from the response's for-you section. onSuccess
 * hands the response to handleResponse, which uses false whenever the response, its payload or the
 * for-you section is null, and logs the flag with a run-time built prefix when it is present.
 * onFailure logs the error with a built message and sets the header with the flag false. decode
 * builds those strings by shifting each char, passing it through a reflectively looked-up method,
 * then optionally rotating and reversing, and lookupName supplies the method name. Static counters
 * change modulo 128 around each call.
 */
package com.velberen.credittracker.coreapp.ui;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.page.PagesResponse;
import com.google.common.util.concurrent.FutureCallback;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import decoding.CharCursor;
import o.MediaBrowserCompat;

class CreditViewActivityCallback implements FutureCallback<ApiResponse<PagesResponse>> {
    private static final byte[] NAME_DELTAS = {};
    private static final int NAME_SEED = 143;
    /**
     * The four counters are always stored after a modulo 128, so they stay between 0 and 127.
     */
    private static int decodeSeed = 0;
    private static int decodeState = 1;
    private static int callSeed = 0;
    private static int callState = 1;
    /**
     * Passed as the second argument of every per-character transform in decode.
     */
    private static int decodeKey = 1474948390;
    /**
     * Its summaryHeader is the target of every header update in both callbacks.
     */
    private CreditViewActivity activity;

    // Decodes an encoded character sequence and stores the resulting string in result[0].
    private static void decode(int rotation, char[] encoded, int length, boolean reverse, int offset, Object[] result) {
        try {
            int ignored = 2 % 2;
            CharCursor cursor = new CharCursor();
            // encoded must hold at least length entries, since each index below length is read
            // from it.
            char[] chars = new char[length];
            cursor.index = 0;
            Throwable failure;
            decoding:
            while (true) {
                if (cursor.index < length) {
                    cursor.current = encoded[cursor.index];
                    // Each char first has offset added before the reflective transform replaces
                    // it.
                    chars[cursor.index] = (char) (offset + cursor.current);
                    int position = cursor.index;
                    char shifted = chars[position];
                    int key = decodeKey;
                    char decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) shifted;
                        // A lookup by a single id is tried first; only when it yields null does
                        // the longer lookup, with a name from lookupName and two int parameter
                        // types, supply the method.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    69 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    KeyEvent.keyCodeFromString("") + 1150,
                                    (char) (Drawable.resolveOpacity(0, 0) + 41096), -107704919, false,
                                    lookupName((byte) 0, (byte) 0, (byte) 1), new Class[]{int.class, int.class});
                        }
                        // The method is invoked statically with the shifted char and decodeKey,
                        // and its Character result overwrites the char at the same position.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Any failure leaves the labelled loop and is rethrown after the loop,
                        // unwrapped to its cause when it has one.
                        failure = thrown;
                        break;
                    }
                    chars[position] = decodedChar;
                    try {
                        // No shown statement changes cursor.index inside this loop, so its
                        // progress depends on this call, which receives the cursor in both
                        // argument slots.
                        Object[] args = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 32,
                                    2064 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 20751), -108810886, false,
                                    lookupName((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    int tick = decodeSeed + 79;
                    decodeState = tick % 128;
                    int parity = tick % 2;
                    continue;
                }
                // Rotates left by rotation places; for "abcd" and rotation 1, copy[0] moves to the
                // last slot and copy[1..3] to the front, giving "bcda". rotation greater than
                // length makes arraycopy throw.
                if (rotation > 0) {
                    cursor.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                    System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
                    int tick = decodeState + 93;
                    decodeSeed = tick % 128;
                    int parity = tick % 2;
                }
                if (reverse) {
                    int tick = decodeState + 99;
                    decodeSeed = tick % 128;
                    char[] reversed;
                    if (tick % 2 != 0) {
                        reversed = new char[length];
                        cursor.index = 1;
                    } else {
                        reversed = new char[length];
                        cursor.index = 0;
                    }
                    while (cursor.index < length) {
                        int step = decodeState + 7;
                        decodeSeed = step % 128;
                        if (step % 2 != 0) {
                            reversed[cursor.index] = chars[cursor.index * length];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 33,
                                            2063 - ExpandableListView.getPackedPositionChild(0L),
                                            (char) (20751 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), -108810886, false,
                                            lookupName((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                        } else {
                            // Fills reversed from the far end, so "bcda" becomes "adcb".
                            reversed[cursor.index] = chars[length - cursor.index - 1];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            33 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 2065,
                                            (char) (20751 - (ViewConfiguration.getEdgeSlop() >> 16)), -108810886, false,
                                            lookupName((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                        }
                    }
                    chars = reversed;
                }
                result[0] = new String(chars);
                return;
            }
            // A method called through reflection reports its exception as the cause of the
            // wrapper, so unwrapping lets the caller see the original.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows checked throwables unchanged, so decode needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    CreditViewActivityCallback(CreditViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<PagesResponse> response) {
        int ignored = 2 % 2;
        // With callSeed 0, before is 11 and callState becomes 11; after is then 90 and callSeed
        // becomes 90.
        int before = callSeed + 11;
        callState = before % 128;
        int beforeParity = before % 2;
        handleResponse(response);
        int after = callState + 79;
        callSeed = after % 128;
        int afterParity = after % 2;
    }

    private void handleResponse(ApiResponse<PagesResponse> response) {
        int ignored = 2 % 2;
        boolean displayNew;
        // The flag falls back to false at each null level: the response itself, its payload and
        // the for-you section.
        if (response != null) {
            int tick = callSeed + 1;
            callState = tick % 128;
            if (tick % 2 == 0) {
                Object responseObject = response.getResponseObject();
                int trap = 71 / 0;
                if (responseObject == null) {
                    displayNew = false;
                    activity.summaryHeader.setTitleAndSubtitle(activity.getString(R.string.credit_view_title),
                            activity.getString(R.string.credit_view_subtitle), "", false, displayNew);
                    return;
                }
            } else if (response.getResponseObject() == null) {
                // A response with no payload still sets the header, with the flag false, and
                // returns before the logging path.
                displayNew = false;
                activity.summaryHeader.setTitleAndSubtitle(activity.getString(R.string.credit_view_title),
                        activity.getString(R.string.credit_view_subtitle), "", false, displayNew);
                return;
            }
            int next = callSeed + 57;
            callState = next % 128;
            int nextParity = next % 2;
            // Only a present for-you section supplies a real flag, and only this path logs it.
            if (response.getResponseObject().getForYou() != null) {
                displayNew = response.getResponseObject().getForYou().getDisplayNew();
                String tag = CreditViewActivity.getLogTag();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The sign of the elapsed nanoseconds is 1 once the clock has advanced, which
                // makes rotation 6.
                int rotation = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                char[] encoded = {};
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0, so length is 25.
                int length = 25 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int offset = (byte) KeyEvent.getModifierMetaStateMask() + 199;
                Object[] decoded = new Object[1];
                decode(rotation, encoded, length, true, offset, decoded);
                // The built prefix is joined with the boolean flag into a single debug log line
                // under the activity's tag.
                String prefix = ((String) decoded[0]).intern();
                LogInstrumentation.d(tag, new StringBuilder(prefix).append(displayNew).toString());
            } else {
                displayNew = false;
            }
        } else {
            displayNew = false;
        }
        // Reached by every path that did not return early, so the header is updated once per
        // response.
        activity.summaryHeader.setTitleAndSubtitle(activity.getString(R.string.credit_view_title),
                activity.getString(R.string.credit_view_subtitle), "", false, displayNew);
    }

    @Override
    public void onFailure(Throwable error) {
        int ignored = 2 % 2;
        int before = callState + 85;
        callSeed = before % 128;
        int beforeParity = before % 2;
        String tag = CreditViewActivity.getLogTag();
        // View.resolveSize(0, 0) returns 0 with an unspecified measure spec, so rotation is 27.
        int rotation = View.resolveSize(0, 0) + 27;
        char[] encoded = {};
        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 28;
        int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 197;
        Object[] decoded = new Object[1];
        // Unlike the success path, this string is built without reversal.
        decode(rotation, encoded, length, false, offset, decoded);
        LogInstrumentation.e(tag, ((String) decoded[0]).intern(), error);
        // A failed request still fills the header, with the display-new flag false.
        activity.summaryHeader.setTitleAndSubtitle(activity.getString(R.string.credit_view_title),
                activity.getString(R.string.credit_view_subtitle), "", false, false);
        int after = callState + 89;
        callSeed = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    // Builds the name used for the reflective method lookup.
    private static String lookupName(byte startIndex, byte sizeFactor, byte baseShift) {
        byte[] deltas = NAME_DELTAS;
        // value starts at 114 minus twice baseShift, so baseShift 1 gives 112 and baseShift 0
        // gives 114.
        int value = 114 - baseShift * 2;
        int index = startIndex * 4 + 4;
        int negativeSize = sizeFactor * 3;
        // The output holds 1 - 3 * sizeFactor bytes; with sizeFactor 0, as every caller passes, it
        // is one byte and last is 0.
        byte[] out = new byte[1 - negativeSize];
        int last = 0 - negativeSize;
        int position;
        // NAME_DELTAS is a non-null array, so the else branch is the one taken.
        if (deltas == null) {
            index++;
            value = -value + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            int nextPosition = position + 1;
            // With last 0, the first byte written is also the last, and the method returns before
            // any delta is read.
            if (position == last) {
                // This String constructor uses 0 as the high byte, so each byte becomes one char
                // with the same low eight bits.
                return new String(out, 0);
            }
            byte delta = deltas[index];
            index++;
            // Each further byte is the previous value minus the next delta.
            value = -delta + value;
            position = nextPosition;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
