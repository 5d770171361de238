/*
 * On each broadcast, builds a non-cancelable timeout dialog for the owning BaseActivity and stores
 * it in the activity's timeoutDialog field. It shows the dialog unless the activity is finishing,
 * logs each step, and records an analytics view event. Log texts come from decrypt, which turns
 * encoded char arrays into strings using helper methods that MethodResolver finds, with names
 * built by decodeName. The dialog's button listeners call the static onDialogButtonClick, which
 * reports the button event and reschedules timeouts. flowState and flowCounter are class-wide
 * counters that both of these methods advance modulo 128.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.TimeoutUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.AbstractMap;

import decoder.DecodeCursor;
import decoder.MethodResolver;

class BaseActivity$2 extends BroadcastReceiver {
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    private static int decodeState;
    private static int decodeCounter;
    private static int flowState;
    private static int flowCounter;
    /**
     * Mixed into every decode: decrypt xors it with a fixed constant before preparing the chars,
     * and passes it unchanged to each per-character helper call.
     */
    private static long cipherKey;
    private BaseActivity activity;

    static {
        nameSeed = 15;
        decodeState = 0;
        decodeCounter = 1;
        flowState = 0;
        flowCounter = 1;
        cipherKey = -2852376605957381302L;
    }

    BaseActivity$2(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    // Decodes an encrypted string via reflectively resolved helpers; the result is stored in out[0].
    private static void decrypt(int offset, char[] data, Object[] out) {
        try {
            int zero = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // The first four chars of the prepared array act as a rotating key and the text starts
            // after them, which is why the cursor starts at index 4.
            char[] chars = DecodeCursor.prepare(cipherKey ^ 0xfd7ea5f3076c89feL, data, offset);
            cursor.index = 4;
            int next = decodeState + 23;
            decodeCounter = next % 128;
            int parity = next % 2;
            // Nothing in this loop changes cursor.index directly; it moves only through the second
            // reflective call, which receives the cursor twice.
            while (cursor.index < chars.length) {
                int step = decodeCounter + 75;
                decodeState = step % 128;
                int stepParity = step % 2;
                cursor.offset = cursor.index - 4;
                int target = cursor.index;
                // Each char is first xored with one of the four key chars, chosen by index modulo
                // 4. It is then sent, with its position past the key and with cipherKey, to the
                // resolved helper, whose result replaces it in place.
                long mixed = chars[cursor.index] ^ chars[cursor.index % 4];
                long position = cursor.offset;
                long key = cipherKey;
                Throwable e;
                invokeFailed: {
                    char charValue;
                    try {
                        Object[] charArgs = new Object[3];
                        charArgs[2] = key;
                        charArgs[1] = position;
                        charArgs[0] = mixed;
                        // A helper is looked up by id in the MethodResolver cache first, and is
                        // built with resolve and a decodeName name only on a miss.
                        Object method = MethodResolver.cached(-2017583314);
                        if (method == null) {
                            int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 25;
                            int second = TextUtils.getOffsetAfter("", 0) + 1834;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char marker = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 38002);
                            byte start = (byte) 0;
                            byte factor = (byte) start;
                            method = MethodResolver.resolve(first, second, marker, 1668763518, false,
                                    decodeName(start, factor, (byte) (factor + 1)), new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable failure) {
                        // A failure from either helper leaves the labeled block; its cause is
                        // thrown when present, otherwise the reflective exception itself.
                        e = failure;
                        break invokeFailed;
                    }
                    chars[target] = charValue;
                    try {
                        Object[] cursorArgs = {cursor, cursor};
                        Object method = MethodResolver.cached(1673083216);
                        if (method == null) {
                            int first = 31 - View.combineMeasuredStates(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 435;
                            char marker = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31774);
                            byte start = (byte) 0;
                            byte factor = (byte) start;
                            method = MethodResolver.resolve(first, second, marker, -2022676224, false,
                                    decodeName(start, factor, (byte) factor), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, cursorArgs);
                        continue;
                    } catch (Throwable failure) {
                        e = failure;
                    }
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Drops the four key chars, so an array of n chars yields a string of n - 4.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int zero = 2 % 2;
        Object[] buttonArgs = new Object[3];
        // buttonArgs is packed as builder, button text and listener for the dispatch call that
        // adds the button; the builder's identity hash is passed too.
        CreditWiseDialogBuilder builder = (CreditWiseDialogBuilder) (buttonArgs[0] = new CreditWiseDialogBuilder(this.activity)
                .setTitle(R.string.timeout_dialog_title)
                .setMessage(this.activity.getString(R.string.timeout_dialog_message)));
        Context activityContext = this.activity;
        int buttonText = R.string.timeout_dialog_button;
        buttonArgs[1] = activityContext.getString(2132021185);
        buttonArgs[2] = new BaseActivity$2$$ExternalSyntheticLambda0();
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog.
        AlertDialog.Builder dialogBuilder = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(buttonArgs,
                -1331167166, 1331167166, System.identityHashCode(builder))).setCancelable(false);
        // Stored on the activity before any show, so the field is set even when the activity is
        // finishing and the dialog is not shown.
        this.activity.timeoutDialog = dialogBuilder.create();
        String tag = BaseActivity.getTag();
        int keyCodeFromString = KeyEvent.keyCodeFromString("");
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decrypt(keyCodeFromString, encoded, decoded);
        LogInstrumentation.d(tag, ((String) decoded[0]).intern());
        if (!this.activity.isFinishing()) {
            int next = flowCounter + 69;
            flowState = next % 128;
            String showTag;
            Object message;
            // Both branches show the dialog and log in the same way; they differ only in how the
            // decode offset is computed.
            if (next % 2 != 0) {
                this.activity.timeoutDialog.show();
                showTag = BaseActivity.getTag();
                int showOffset = 1 >>> TextUtils.lastIndexOf("", 'M', 1);
                char[] showEncoded = {};
                Object[] showDecoded = new Object[1];
                decrypt(showOffset, showEncoded, showDecoded);
                message = showDecoded[0];
            } else {
                this.activity.timeoutDialog.show();
                showTag = BaseActivity.getTag();
                int showOffset = TextUtils.lastIndexOf("", '0', 0) + 1;
                char[] showEncoded = {};
                Object[] showDecoded = new Object[1];
                decrypt(showOffset, showEncoded, showDecoded);
                message = showDecoded[0];
            }
            LogInstrumentation.d(showTag, ((String) message).intern());
        } else {
            // A finishing activity never gets the dialog shown, only a log entry tagged with the
            // receiving context's class name.
            String simpleName = context.getClass().getSimpleName();
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            char[] finishingEncoded = {};
            Object[] finishingDecoded = new Object[1];
            decrypt(resolveOpacity, finishingEncoded, finishingDecoded);
            LogInstrumentation.d(simpleName, ((String) finishingDecoded[0]).intern());
            int next = flowState + 91;
            flowCounter = next % 128;
            int parity = next % 2;
        }
        // The view event is tracked on both paths, whether or not the dialog was shown.
        AnalyticsWrapper.trackStringResource(R.string.analytics_timeout_dialog_view);
        int next = flowState + 87;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    static void onDialogButtonClick() {
        int zero = 2 % 2;
        int next = flowCounter + 87;
        flowState = next % 128;
        // With flowCounter at its start value 1, next is 88 and even, so the branch with an empty
        // entries array runs; the odd branch passes a one-slot array holding null.
        if (next % 2 != 0) {
            int eventRes = R.string.analytics_timeout_dialog_button;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[1];
            // The event resource id is passed both boxed in the array and as the last int.
            AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(eventRes), entries}, -1391956110, 1391956110, eventRes);
            TimeoutUtils.scheduleTimeouts(new Object[0], 939607790, -939607790, (int) System.currentTimeMillis());
        } else {
            int eventRes = R.string.analytics_timeout_dialog_button;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(eventRes), entries}, -1391956110, 1391956110, eventRes);
            TimeoutUtils.scheduleTimeouts(new Object[0], 939607790, -939607790, (int) System.currentTimeMillis());
        }
        int after = flowCounter + 35;
        flowState = after % 128;
        if (after % 2 != 0) {
            int trap = 99 / 0;
        }
    }

    // Builds a reflective method name from the byte table.
    private static String decodeName(short start, byte lengthFactor, byte seed) {
        // The result has 1 - 2 * lengthFactor bytes. The first byte is seed * 2 + 118, and each
        // later byte adds the next table entry to the previous value, starting at table[4 - 3 *
        // start]. The method returns once index reaches the last slot.
        int span = lengthFactor * 2;
        byte[] table = nameTable;
        int pos = 3 - start * 3;
        int value = seed * 2 + 118;
        byte[] result = new byte[1 - span];
        int last = 0 - span;
        int index;
        if (table == null) {
            index = 0;
            value = pos + last;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            index++;
            pos++;
            value = table[pos] + value;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows any throwable unchecked through the generic cast; the RuntimeException return
        // type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
