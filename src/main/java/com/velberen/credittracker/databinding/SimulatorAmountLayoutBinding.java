/*
 * Binds a layout whose root is a SimulatorAmountView holding a StandardEditText and a TextView.
 * bind looks up both children in turn, recording in missingId which one it is seeking, and either
 * builds the binding or throws a NullPointerException whose message is a decrypt result followed
 * by that view's resource name. decrypt runs char pairs through reflectively loaded round
 * functions, buildName builds their names, and rethrow passes failures on unchecked. The static
 * counters are advanced on each call: bind reads callStep and writes callCount, while the getters
 * do the reverse, and the parities select branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardEditText;
import com.velberen.credittracker.R;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorAmountView;

import java.lang.reflect.Method;

import guard.DecryptCursor;
import guard.MethodCache;

public final class SimulatorAmountLayoutBinding implements ViewBinding {
    /**
     * Delta table that buildName adds to its running value, byte by byte.
     */
    private static final byte[] nameBytes = {};
    /**
     * Masked with 7 in decrypt to form the base byte given to buildName.
     */
    private static final int nameSeed;
    /**
     * Counters updated once per pair and once per round in decrypt; each stored value is reduced
     * modulo 128.
     */
    private static int decryptCount;
    private static int decryptStep;
    /**
     * getRoot and getAmountView store callCount plus an odd constant into callStep. bind stores
     * callStep plus an odd constant into callCount.
     */
    private static int callStep;
    private static int callCount;
    /**
     * key0 and key2 are XORed with a 64-bit constant and narrowed to a char for each half-round's
     * additive term. key1 and key3 are passed to the round function as its last argument.
     */
    private static char key2;
    private static char key3;
    private static char key0;
    private static char key1;
    /**
     * Root view, returned by getAmountView and, through it, by getRoot.
     */
    private final SimulatorAmountView rootView;
    /**
     * Child views found in bind and stored by the constructor.
     */
    private StandardEditText editText;
    private TextView textView;

    static {
        // bind and getAmountView rely on callCount starting odd and callStep starting even.
        nameSeed = 41;
        decryptCount = 0;
        decryptStep = 1;
        callStep = 0;
        callCount = 1;
        key2 = '\ud815';
        key3 = '\u234f';
        key0 = '\ua3c5';
        key1 = '\u5211';
    }

    /**
     * Delegates to getAmountView. The counter updates around the call write only callStep.
     */
    @Override
    public final View getRoot() {
        int ignored = 2 % 2;
        int next = callCount + 105;
        callStep = next % 128;
        int parity = next % 2;
        SimulatorAmountView amountView = getAmountView();
        int next2 = callCount + 117;
        callStep = next2 % 128;
        int parity2 = next2 % 2;
        return amountView;
    }

    private SimulatorAmountLayoutBinding(SimulatorAmountView rootView, StandardEditText editText, TextView textView) {
        this.rootView = rootView;
        this.editText = editText;
        this.textView = textView;
    }

    /**
     * With callCount odd, next is even, so rootView is returned. callCount starts at 1, and bind
     * only stores odd values in it.
     */
    public final SimulatorAmountView getAmountView() {
        int ignored = 2 % 2;
        int next = callCount + 39;
        callStep = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * callStep is always even, since it starts at 0 and is only set to an odd callCount plus an
     * odd constant. So callStep + 119 is odd, the second branch runs, and callCount gets an odd
     * value. Example: from the start, next is 119 and callCount becomes 119. A later getAmountView
     * stores (119 + 39) % 128 = 30 in callStep.
     */
    public static SimulatorAmountLayoutBinding bind(View view) {
        int ignored = 2 % 2;
        int next = callStep + 119;
        callCount = next % 128;
        int missingId;
        // The labeled block lets either failed lookup jump past the construction to the error
        // code, with missingId naming the view that was not found.
        missing: {
            StandardEditText editText;
            if (next % 2 == 0) {
                missingId = R.id.MediaSessionCompatQueueItem1;
                editText = (StandardEditText) ViewBindings.findChildViewById(view, 2131361999);
                int crash = 6 / 0;
                if (editText == null) {
                    break missing;
                }
            } else {
                missingId = R.id.MediaSessionCompatQueueItem1;
                editText = (StandardEditText) ViewBindings.findChildViewById(view, 2131361999);
                if (editText == null) {
                    break missing;
                }
            }
            // missingId is reassigned before the second lookup so that a missing TextView is
            // reported under its own id.
            missingId = R.id.MediaSessionCompatResultReceiverWrapper;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362000);
            if (textView != null) {
                SimulatorAmountView amountView = (SimulatorAmountView) view;
                SimulatorAmountLayoutBinding binding = new SimulatorAmountLayoutBinding(amountView, editText, textView);
                // callStep is even here, so next2 is odd and the binding is returned.
                int next2 = callStep + 1;
                callCount = next2 % 128;
                if (next2 % 2 == 0) {
                    throw null;
                }
                return binding;
            }
        }
        // The message is the interned decrypted prefix followed by the resource name stored in
        // missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        int length = TextUtils.indexOf("", "") + 31;
        char[] encrypted = {};
        Object[] result = new Object[1];
        decrypt(length, encrypted, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decrypts the char pairs of input in 16 rounds each, using reflectively loaded round functions
    private static void decrypt(int length, char[] input, Object[] result) {
        // Each outer pass reads input[index] and input[index + 1], so input must hold an even
        // number of chars. result gets the first length chars of output, so length must not exceed
        // input.length.
        try {
            int ignored = 2 % 2;
            DecryptCursor cursor = new DecryptCursor();
            char[] output = new char[input.length];
            cursor.index = 0;
            char[] block = new char[2];
            while (cursor.index < input.length) {
                int next = decryptStep + 43;
                decryptCount = next % 128;
                int parity = next % 2;
                block[0] = input[cursor.index];
                block[1] = input[cursor.index + 1];
                // sum starts at 58224 and drops by 40503 per round, so it is 17721 after one round
                // and -22782 after two.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        if (round < 16) {
                            int next2 = decryptStep + 109;
                            decryptCount = next2 % 128;
                            int parity2 = next2 % 2;
                            char high = block[1];
                            char low = block[0];
                            // Precedence groups this as (low + sum) ^ ((low << 4) + term). term is
                            // the low 16 bits of key0 XOR the constant after the int and char
                            // casts.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (key0 ^ 0x234a556318e91bf6L);
                            int shifted = low >>> 5;
                            char roundKey = key1;
                            char newHigh;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                // The round function is loaded only on a cache miss. Its class
                                // range and char key come from platform calls on zero inputs, and
                                // its name comes from buildName.
                                Object method = MethodCache.get(-20413153);
                                if (method == null) {
                                    int classStart = 35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    int classLength = Color.blue(0) + 695;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char classKey = (char) ((degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 10528);
                                    // Keeps the low three bits of nameSeed, so 41 gives 1.
                                    byte baseByte = (byte) (nameSeed & 7);
                                    byte sizeByte = (byte) nameBytes[0];
                                    method = MethodCache.load(classStart, classLength, classKey, 436327759, false,
                                            buildName(baseByte, sizeByte, (byte) sizeByte),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // invoke returns a boxed Character that unboxes into newHigh;
                                // exceptions go to failure.
                                newHigh = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            block[1] = newHigh;
                            // The second half-round works from the updated block[1], so the two
                            // halves must stay in this order.
                            char oldLow = block[0];
                            int mixedHigh = newHigh + sum
                                    ^ (newHigh << 4) + (char) (int) (key2 ^ 0x234a556318e91bf6L);
                            int shiftedHigh = newHigh >>> 5;
                            char roundKey2 = key3;
                            char newLow;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey2;
                                args[2] = shiftedHigh;
                                args[1] = mixedHigh;
                                args[0] = (int) oldLow;
                                Object method = MethodCache.get(-20413153);
                                if (method == null) {
                                    int classStart = TextUtils.indexOf("", "", 0) + 35;
                                    int classLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 695;
                                    char classKey = (char) (10528 - View.resolveSizeAndState(0, 0, 0));
                                    byte baseByte = (byte) (nameSeed & 7);
                                    byte sizeByte = (byte) nameBytes[0];
                                    method = MethodCache.load(classStart, classLength, classKey, 436327759, false,
                                            buildName(baseByte, sizeByte, (byte) sizeByte),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLow = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            block[0] = newLow;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After sixteen rounds the finished pair is copied to output before the
                        // cursor moves on.
                        output[cursor.index] = block[0];
                        output[cursor.index + 1] = block[1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.get(180711233);
                            if (method == null) {
                                int classStart = Color.blue(0) + 25;
                                int classLength = ImageFormat.getBitsPerPixel(0) + 1810;
                                char classKey = (char) Drawable.resolveOpacity(0, 0);
                                byte baseByte = (byte) nameBytes[0];
                                byte sizeByte = (byte) baseByte;
                                method = MethodCache.load(classStart, classLength, classKey, -301187311, false,
                                        buildName(baseByte, sizeByte, (byte) sizeByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            // reflective call that moves the cursor on to the next pair
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Exceptions thrown by an invoked method arrive wrapped in
                    // InvocationTargetException. The cause is thrown when present, otherwise the
                    // caught throwable itself.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds size * 4 + 1 bytes, starting with 99 - base. Each later byte adds nameBytes[source]
     * to the previous value. source starts at 4 - 4 * offset and is advanced before each read, so
     * the first entry read is at 5 - 4 * offset. For size 0 the length is 1 and only the first
     * byte is written.
     */
    private static String buildName(byte base, byte size, byte offset) {
        int length = size * 4 + 1;
        int source = 4 - offset * 4;
        byte[] bytes = nameBytes;
        int value = 99 - base;
        byte[] out = new byte[length];
        int pos;
        // nameBytes is a non-null array, so the else branch runs and value stays at 99 - base.
        if (bytes == null) {
            value += source;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            out[pos] = (byte) value;
            source++;
            if (nextPos == length) {
                return new String(out, 0);
            }
            value = bytes[source] + value;
            pos = nextPos;
        }
    }

    /**
     * The unchecked, erased cast lets any throwable leave unchanged without a throws clause.
     * Callers write throw rethrow(...) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
