/*
 * Binds a layout whose root is a LinearLayout holding one ListView, handing both views to callers
 * as a ViewBinding. inflate inflates the layout and passes the root to bind, which looks up the
 * ListView child and either builds the binding or throws a NullPointerException whose message is a
 * decrypt result followed by the missing view's resource name. decrypt runs char pairs through
 * round functions fetched by reflection from MethodCache, buildName supplies the names used to
 * load them, and rethrow lets any failure leave unchecked. The public entry points advance the
 * shared static counters callCount and callStep, and the parity of each new value selects between
 * branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import guard.DecryptCursor;
import guard.MethodCache;

public final class SimpleListviewBinding implements ViewBinding {
    /**
     * Delta table for buildName, whose running value gains each later byte. With the arguments
     * decrypt passes, buildName returns before reading it.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Counters advanced inside decrypt; each stored value is reduced modulo 128.
     */
    private static int decryptCount;
    private static int decryptStep;
    /**
     * Counters shared by every method here. Each update takes callCount plus a constant modulo
     * 128, and the parity of the sum picks the branch. Only getRootLayout writes callCount.
     */
    private static int callStep;
    private static int callCount;
    /**
     * key0 and key2 are XORed with a 64-bit constant and narrowed to a char to form the additive
     * term of each half-round. key1 and key3 go to the round function as its last argument.
     */
    private static char key2;
    private static char key3;
    private static char key0;
    private static char key1;
    /**
     * Root of the inflated layout, returned by getRootLayout and, through it, by getRoot.
     */
    private final LinearLayout rootView;
    /**
     * ListView child found by id in bind; public and final, so callers read it directly.
     */
    public final ListView listView;

    static {
        // callCount has to start odd, because the parity reasoning in getRootLayout, inflate and
        // bind depends on it staying odd.
        nameSeed = 90;
        decryptCount = 0;
        decryptStep = 1;
        callStep = 0;
        callCount = 1;
        key2 = '\u85ab';
        key3 = '\ua347';
        key0 = '\u8bb4';
        key1 = '\u8fc1';
    }

    /**
     * Meets the ViewBinding contract by delegating to getRootLayout. The counter updates around
     * the call write only callStep.
     */
    @Override
    public final View getRoot() {
        int ignored = 2 % 2;
        int next = callCount + 21;
        callStep = next % 128;
        int parity = next % 2;
        LinearLayout layout = getRootLayout();
        int next2 = callCount + 31;
        callStep = next2 % 128;
        int parity2 = next2 % 2;
        return layout;
    }

    private SimpleListviewBinding(LinearLayout rootView, ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    /**
     * 128 is even, so step keeps the parity of next, and adding 17 flips it. Whenever the first
     * check passes (next even), the second passes too, and callCount is left odd. Example:
     * callCount 1 gives next 80, step 80, then 97 is stored. The following call gives 176, step
     * 48, then 65. Since callCount starts at 1 and no other method writes it, rootView is
     * returned.
     */
    public final LinearLayout getRootLayout() {
        int ignored = 2 % 2;
        int next = callCount + 79;
        int step = next % 128;
        callStep = step;
        if (next % 2 != 0) {
            throw null;
        }
        LinearLayout layout = rootView;
        step += 17;
        callCount = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    /**
     * Both branches use the same layout id and differ only in attachToParent. With callCount odd,
     * next is even, so the layout is inflated unattached. parent then only supplies layout params,
     * and the root is not added to it.
     */
    public static SimpleListviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int ignored = 2 % 2;
        int next = callCount + 77;
        callStep = next % 128;
        int layoutId;
        boolean attachToParent;
        if (next % 2 != 0) {
            layoutId = R.layout.OnBackPressedCallback;
            attachToParent = true;
        } else {
            layoutId = R.layout.OnBackPressedCallback;
            attachToParent = false;
        }
        return bind(inflater.inflate(layoutId, parent, attachToParent));
    }

    /**
     * With callCount odd, callCount + 71 is even, so the first branch is skipped, and callCount +
     * 43 after construction is even too, so the binding is returned. The root is cast to
     * LinearLayout without a check.
     */
    private static SimpleListviewBinding bind(View view) {
        int ignored = 2 % 2;
        int next = callCount + 71;
        callStep = next % 128;
        if (next % 2 != 0) {
            int id = R.id.AppCompatTextHelperApi26Impl;
            ListView list = (ListView) ViewBindings.findChildViewById(view, 2131364034);
            throw null;
        }
        int id = R.id.AppCompatTextHelperApi26Impl;
        ListView list = (ListView) ViewBindings.findChildViewById(view, 2131364034);
        // A null result means the layout has no list child. Control then falls to the error path
        // instead of returning a binding.
        if (list != null) {
            LinearLayout layout = (LinearLayout) view;
            SimpleListviewBinding binding = new SimpleListviewBinding(layout, list);
            int next2 = callCount + 43;
            callStep = next2 % 128;
            if (next2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return binding;
        }
        String resourceName = view.getResources().getResourceName(2131364034);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The length passed to decrypt is the sign of the uptime (-1, 0 or 1) plus 30.
        int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 30;
        char[] encrypted = {};
        Object[] result = new Object[1];
        decrypt(length, encrypted, result);
        // The decrypted prefix is interned, then the resource name of the missing id is appended
        // to form the exception message.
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
            int next = decryptCount + 89;
            decryptStep = next % 128;
            int parity = next % 2;
            while (cursor.index < input.length) {
                block[0] = input[cursor.index];
                block[1] = input[cursor.index + 1];
                // sum starts at 58224 and drops by 40503 per round, giving 17721 after round one
                // and -22782 after round two; int arithmetic lets it go negative.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        // A round has two half-rounds. First block[1] is rebuilt from block[0],
                        // then block[0] from the new block[1], so swapping the two halves would
                        // change the result.
                        if (round < 16) {
                            char high = block[1];
                            char low = block[0];
                            // Precedence groups this as (low + sum) ^ ((low << 4) + term). term is
                            // the low 16 bits of key0 XOR the constant, left after the casts to
                            // int and char.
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
                                // The round function is looked up by its key. Only on a cache miss
                                // is it loaded, with a class range, a char key and a name from
                                // buildName, all computed from platform calls on zero or empty
                                // inputs.
                                Object method = MethodCache.get(-20413153);
                                if (method == null) {
                                    int classStart = TextUtils.lastIndexOf("", '0', 0) + 36;
                                    int classLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 695;
                                    char classKey = (char) (KeyEvent.getDeadChar(0, 0) + 10528);
                                    byte lengthByte = (byte) 0;
                                    byte offsetByte = (byte) lengthByte;
                                    method = MethodCache.load(classStart, classLength, classKey, 436327759, false,
                                            buildName(lengthByte, offsetByte, (byte) offsetByte),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // invoke returns a boxed Character that unboxes into newHigh. Any
                                // exception is stored in failure and leaves the labeled block.
                                newHigh = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            block[1] = newHigh;
                            char oldLow = block[0];
                            int mixedHigh = newHigh + sum ^ (newHigh << 4) + (char) (int) (key2 ^ 0x234a556318e91bf6L);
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
                                    int classStart = 35 - Drawable.resolveOpacity(0, 0);
                                    int classLength = 743 - AndroidCharacter.getMirror('0');
                                    char classKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 10528);
                                    byte lengthByte = (byte) 0;
                                    byte offsetByte = (byte) lengthByte;
                                    method = MethodCache.load(classStart, classLength, classKey, 436327759, false,
                                            buildName(lengthByte, offsetByte, (byte) offsetByte),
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
                            int next2 = decryptStep + 27;
                            decryptCount = next2 % 128;
                            if (next2 % 2 != 0) {
                                int unusedMod = 2 % 5;
                            }
                            continue;
                        }
                        // After the sixteenth round the finished pair is written to output at the
                        // cursor before the cursor moves on.
                        output[cursor.index] = block[0];
                        output[cursor.index + 1] = block[1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.get(180711233);
                            if (method == null) {
                                int classStart = 25 - TextUtils.indexOf("", "");
                                int classLength = 1809 - ExpandableListView.getPackedPositionType(0L);
                                char classKey = (char) (MotionEvent.axisFromString("") + 1);
                                byte lengthByte = (byte) 0;
                                byte offsetByte = (byte) lengthByte;
                                method = MethodCache.load(classStart, classLength, classKey, -301187311, false,
                                        buildName(lengthByte, offsetByte, (byte) (offsetByte + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            // reflective call that moves the cursor on to the next pair
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. The cause is thrown when there is one, otherwise
                    // the caught throwable itself.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // rethrow passes the throwable on unchanged, without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds 4 * lastIndex + 1 bytes. The first is base + 98, and each later one adds the next
     * nameBytes entry, starting at index 4 - 3 * offset. decrypt passes lastIndex 0, so end is 0
     * and one byte is written before returning. String(byte[], int) turns each byte into a char
     * with high byte 0.
     */
    private static String buildName(short lastIndex, int offset, byte base) {
        int end = lastIndex * 4;
        int source = 4 - offset * 3;
        byte[] bytes = nameBytes;
        int value = base + 98;
        byte[] out = new byte[end + 1];
        int pos;
        // nameBytes is a non-null array, so the else branch runs and source stays at its start
        // index.
        if (bytes == null) {
            int nextSource = source;
            nextSource++;
            pos = 0;
            value = source + value;
            source = nextSource;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == end) {
                return new String(out, 0);
            }
            byte delta = bytes[source];
            source++;
            pos = nextPos;
            value = delta + value;
        }
    }

    /**
     * The cast to T is unchecked and erased, so the throwable leaves unchanged, checked or not,
     * without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
