/*
 * Inflates a list-row layout and binds its child views into public fields so callers can fill in
 * the row's texts and icon. inflate hands the inflated view to bind, which looks up each child by
 * id in a fixed order and records the id it is currently seeking in missingId. When a lookup
 * returns null, bind throws a NullPointerException whose message is a string built by decodeString
 * with the missing resource name appended. decodeString produces that string one character at a
 * time through reflectively resolved helpers, and buildName supplies the names used to resolve
 * them. Every method also updates static counters that are shared by all instances.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import runtime.DecoderState;
import runtime.MethodCache;

public final class RowAccountBalanceItemBinding implements ViewBinding {
    /**
     * Byte source that buildName reads, subtracting one entry per output byte after the first.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    /**
     * The four counters below are shared by every instance and are always stored reduced modulo
     * 128, so they stay between 0 and 127.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    /**
     * These three keys are masked with one shared long constant inside decodeString and then
     * folded into every decoded character.
     */
    private static long longKey;
    private static int intKey;
    private static char charKey;
    public final LinearLayout container;
    public final DividerAccountsBalancesBinding divider;
    private AppCompatImageView icon;
    public final TextView labelView;
    private final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView valueView;

    static {
        NAME_SEED = 133;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        longKey = -2211835783358727520L;
        intKey = -412632416;
        charKey = '\u8c24';
    }

    /**
     * Private because instances are only created by bind, which passes the root LinearLayout as
     * both rootLayout and container.
     */
    private RowAccountBalanceItemBinding(LinearLayout rootLayout, DividerAccountsBalancesBinding divider, AppCompatImageView icon, TextView titleView, TextView labelView, TextView valueView, LinearLayout container) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.icon = icon;
        this.titleView = titleView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.container = container;
    }

    /**
     * The counter update here has no effect on the returned value.
     */
    public LinearLayout getRootLayout() {
        int i = 2 % 2;
        int next = flowCounter + 89;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        int i = 2 % 2;
        int next = flowCounter + 67;
        flowState = next % 128;
        int parity = next % 2;
        // getRoot delegates to getRootLayout, so both return the same root LinearLayout.
        LinearLayout root = getRootLayout();
        int after = flowState + 21;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return root;
    }

    public static RowAccountBalanceItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int i = 2 % 2;
        int next = flowState + 1;
        flowCounter = next % 128;
        // The parity of flowState + 1 chooses the attachToRoot flag, so whether the row is
        // attached to parent depends on the shared counter rather than on the caller.
        return bind(next % 2 != 0 ? inflater.inflate(R.layout.ComponentActivityonBackPressedDispatcher2, parent, true)
                : inflater.inflate(R.layout.ComponentActivityonBackPressedDispatcher2, parent, false));
    }

    private static RowAccountBalanceItemBinding bind(View rootView) {
        int i = 2 % 2;
        int next = flowState + 97;
        flowCounter = next % 128;
        int missingId;
        // Each lookup below that returns null breaks out of this block, leaving missingId holding
        // the id that failed, which the error path then uses to name the missing view.
        missing: {
            View dividerView;
            if (next % 2 != 0) {
                missingId = R.id.OnBackPressedDispatcherKtaddCallbackcallback1;
                dividerView = ViewBindings.findChildViewById(rootView, R.id.OnBackPressedDispatcherKtaddCallbackcallback1);
                int zero = 37 / 0;
                if (dividerView == null) {
                    break missing;
                }
            } else {
                missingId = R.id.OnBackPressedDispatcherKtaddCallbackcallback1;
                dividerView = ViewBindings.findChildViewById(rootView, R.id.OnBackPressedDispatcherKtaddCallbackcallback1);
                if (dividerView == null) {
                    break missing;
                }
            }
            // The divider child is bound through its own binding class's bind rather than being
            // stored as a bare view.
            DividerAccountsBalancesBinding divider = DividerAccountsBalancesBinding.bind(dividerView);
            missingId = R.id.Rstring;
            // Lookups go in the order divider, icon, title, label, value, and the first null stops
            // the chain, so only the first missing id is reported.
            AppCompatImageView icAccountIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.Rstring);
            if (icAccountIcon != null) {
                missingId = R.id.AppCompatDelegateImpl3;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.AppCompatDelegateImpl3);
                if (titleView != null) {
                    missingId = R.id.AppCompatDelegateImpl2;
                    TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, R.id.AppCompatDelegateImpl2);
                    if (labelView != null) {
                        int step = flowCounter + 9;
                        flowState = step % 128;
                        int stepParity = step % 2;
                        missingId = R.id.AppCompatDelegateImplActionMenuPresenterCallback;
                        TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, R.id.AppCompatDelegateImplActionMenuPresenterCallback);
                        if (valueView != null) {
                            // The root view itself is cast to LinearLayout, so the layout's root
                            // element must be a LinearLayout or this cast throws
                            // ClassCastException.
                            LinearLayout rootLayout = (LinearLayout) rootView;
                            RowAccountBalanceItemBinding rowAccountBalanceItemBinding = new RowAccountBalanceItemBinding(rootLayout, divider, icAccountIcon, titleView, labelView, valueView, rootLayout);
                            int last = flowState + 7;
                            flowCounter = last % 128;
                            if (last % 2 != 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            return rowAccountBalanceItemBinding;
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its resource name, which becomes the suffix of
        // the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        int seed = -1693898561 - TextUtils.indexOf("", "", 0, 0);
        char[] encoded = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        // The nested conditional maps the float to its sign (-1, 0 or 1) and subtracts that from
        // 4714 to get seedChar.
        char seedChar = (char) (4714 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        char[] table = {};
        char[] keys = {};
        Object[] result = new Object[1];
        decodeString(seed, encoded, seedChar, table, keys, result);
        // The decoded prefix is interned, and the missing view's resource name is appended to it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into out[0], resolving its helper methods reflectively.
    private static void decodeString(int offset, char[] encoded, char seedChar, char[] table, char[] keys, Object[] out) {
        try {
            int i = 2 % 2;
            // DecoderState carries the loop position in index and receives a per-step value in
            // value, which the reflective helpers read and write.
            DecoderState state = new DecoderState();
            int keyLength = keys.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // The key and table arrays are copied because the loop overwrites slots, and the
            // caller's arrays are left as they were.
            System.arraycopy(keys, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Before the loop, slot 0 of the key copy is XORed with seedChar and slot 2 of the
            // table copy is shifted by offset, so keys needs at least one entry and table at least
            // three.
            keyCopy[0] ^= seedChar;
            tableCopy[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                int next = decodeCounter + 25;
                decodeState = next % 128;
                int parity = next % 2;
                Throwable error;
                failed: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        // Each helper is first looked up in MethodCache by an int key, and resolve
                        // is called only when that lookup returns null.
                        Object method = MethodCache.get(-753666793);
                        if (method == null) {
                            method = MethodCache.resolve((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 16, (KeyEvent.getMaxKeyCode() >> 16) + 2247,
                                    (char) (59293 - View.MeasureSpec.getMode(0)), 937076039, false, "",
                                    new Class[]{Object.class});
                        }
                        // The first two helpers both take the state and return the ints first and
                        // second, which are then used as indexes into tableCopy and keyCopy.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = MethodCache.get(-1634654498);
                        if (secondMethod == null) {
                            int size = 15 - View.MeasureSpec.getSize(0);
                            int offsetArg = 597 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            char key = (char) (54782 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte start = (byte) 0;
                            byte index = (byte) (start - 1);
                            secondMethod = MethodCache.resolve(size, offsetArg, key, 2052617870, false,
                                    buildName(start, index, (byte) (index + 1)), new Class[]{Object.class});
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // keyCopy is indexed by state.index % 4, so while the loop runs keys must hold
                    // at least four entries.
                    int mixed = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = MethodCache.get(2027879510);
                        if (method == null) {
                            int size = Color.blue(0) + 19;
                            int offsetArg = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 801;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            byte start = (byte) (NAME_SEED & 3);
                            byte index = (byte) -start;
                            method = MethodCache.resolve(size, offsetArg, key, -1676170234, false,
                                    buildName(start, index, (byte) (index + 1)), new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    int keyMixed = keyCopy[second] * 32718;
                    char nextTableChar = tableCopy[first];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextTableChar;
                        args[0] = keyMixed;
                        Object method = MethodCache.get(-1971348590);
                        if (method == null) {
                            int size = 43 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int offsetArg = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1259;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char key = (char) (16855 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                            byte start = (byte) 2;
                            byte index = (byte) (start - 3);
                            method = MethodCache.resolve(size, offsetArg, key, 1857473474, false,
                                    buildName(start, index, (byte) (index + 1)), new Class[]{int.class, int.class});
                        }
                        // The third helper returns the character that is written back into
                        // tableCopy at index second.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    tableCopy[second] = charValue;
                    // The key slot at second is replaced with state.value, so the next character
                    // is decoded against the updated key.
                    keyCopy[second] = state.value;
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    // The output character is the XOR of the new key slot, the encoded character
                    // and the three masked static keys; the cast to char keeps only the low 16
                    // bits.
                    decoded[position] = (char) (int) (keyCopy[second] ^ encodedChar ^ (longKey ^ 0xe14dfb12e767baa0L)
                            ^ (int) (intKey ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (charKey ^ 0xe14dfb12e767baa0L));
                    state.index++;
                    int after = decodeCounter + 33;
                    decodeState = after % 128;
                    int afterParity = after % 2;
                    continue;
                }
                // Method.invoke wraps an exception thrown by the helper in an
                // InvocationTargetException, so its cause is rethrown when present to surface the
                // helper's own exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from NAME_TABLE for reflective lookup.
    private static String buildName(byte start, int index, byte count) {
        // position starts at index + 4 and is pre-incremented before each table read, so the first
        // subtraction uses NAME_TABLE[index + 5].
        int position = index + 4;
        int value = start + 67;
        byte[] table = NAME_TABLE;
        int scaled = count * 3;
        // The output length is 1 - 3 * count, so count must be zero or negative; for example,
        // count 0 gives a one-byte result.
        byte[] result = new byte[1 - scaled];
        // The loop writes one byte, returns once written reaches last (which is -3 * count), and
        // otherwise subtracts the next table byte from value.
        int last = 0 - scaled;
        int written;
        if (table == null) {
            // When the table is null, the first byte is additionally lowered by position.
            value += -position;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            result[written] = (byte) value;
            if (written == last) {
                // This String constructor uses the given value 0 as the high byte of each char, so
                // each output char equals its byte's unsigned value.
                return new String(result, 0);
            }
            written++;
            value += -table[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so the throwable is rethrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
