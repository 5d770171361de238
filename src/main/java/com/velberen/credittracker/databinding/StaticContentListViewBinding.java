/*
 * Provides a view binding for the static content list layout, whose root LinearLayout is stored
 * both as the public layout field and as the root. inflate expands the layout, attaches it to the
 * given parent itself, and passes it to bind, which casts it and builds the binding; getRoot
 * returns the stored root through getRootLayout. When bind receives a null view, it instead builds
 * a message with decryptString, which resolves and invokes methods reflectively and mixes their
 * results with static values, and then throws a NullPointerException carrying that message. Static
 * counters, kept modulo 128, are advanced by each of these methods and shared between them.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

public final class StaticContentListViewBinding implements ViewBinding {
    /**
     * The same LinearLayout object as rootLayout, because bind passes the inflated root for both
     * constructor arguments.
     */
    public final LinearLayout layout;
    private final LinearLayout rootLayout;

    /**
     * Set once in the static block. decryptString XORs this value, mixKey and mixChar with one
     * 64-bit constant and folds the result into every output character.
     */
    private static long seedValue = 0;
    private static char mixChar = 0;
    private static int mixKey = 0;
    private static final int ENCODED_KEY_LENGTH = 126 + 4;
    private static final byte[] ENCODED_BYTES = {};

    // Builds a short string from the encoded byte table; used for reflective method names.
    private static String decodeString(byte len, short startIndex, byte keyOffset) {
        // The output holds keyOffset * 2 + 1 bytes, so a keyOffset of 0 produces a single byte.
        // Every call shown passes 0, so the loop returns before it reads the table.
        int last = keyOffset * 2;
        byte[] data = ENCODED_BYTES;
        // Each pass increments index before reading, so the first table read uses 4 - startIndex *
        // 4.
        int index = 3 - startIndex * 4;
        int value = len + 67;
        byte[] result = new byte[last + 1];
        int position;
        if (data == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte of every
                // char, so each byte becomes one char in the range 0 to 255.
                return new String(result, 0);
            }
            position++;
            value += data[index];
        }
    }

    static {
        // Runs before any static method, so the mixing values are set before decryptString first
        // reads them.
        seedValue = 3699288211486545681L;
        mixKey = -412632416;
        mixChar = '\ubaa0';
    }

    // Counters driving the obfuscated control flow.
    private static int decodeIndex = 0;
    /**
     * Each method adds a fixed step to the other counter and stores the sum modulo 128, so both
     * counters stay between 0 and 127.
     */
    private static int encodeIndex = 1;
    private static int decryptIndex = 0;
    private static int decryptStep = 1;

    // Decodes an obfuscated string and stores it in output[0].
    private static void decryptString(int keyOffset, char[] encoded, char seedChar, char[] keyChars, char[] saltChars,
                                      Object[] output) {
        try {
            int zero = 2 % 2;
            // The loop uses the parcel's CoroutineDebuggingKt field as its position in encoded.
            // The parcel is passed to the reflective calls, and its ArtificialStackFrames field is
            // read after those calls return.
            ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
            int saltLength = saltChars.length;
            char[] salt = new char[saltLength];
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            // Works on copies so the caller's key and salt arrays are left unchanged. The next two
            // lines require salt to have at least one entry and key to have at least three.
            System.arraycopy(saltChars, 0, salt, 0, saltLength);
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            salt[0] ^= seedChar;
            key[2] += (char) keyOffset;
            int length = encoded.length;
            char[] decoded = new char[length];
            parcel.CoroutineDebuggingKt = 0;
            while (parcel.CoroutineDebuggingKt < length) {
                int next = decryptStep + 15;
                decryptIndex = next % 128;
                int parity = next % 2;
                Throwable failure;
                failed: {
                    int keyIndex;
                    int targetIndex;
                    try {
                        Object[] args = {parcel};
                        // Looks up the method by a single int first. Only when that returns null
                        // does it use the longer lookup, whose arguments come from arithmetic on
                        // platform calls. Each of the four lookups in the loop follows this
                        // pattern.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(16 - TextUtils.indexOf("", "", 0, 0),
                                    TextUtils.lastIndexOf("", '0') + 2248,
                                    (char) (59292 - TextUtils.indexOf("", '0', 0, 0)), 937076039, false, "",
                                    new Class[]{Object.class});
                        }
                        // The first call returns the index into key used this round. The second
                        // call returns targetIndex, which selects the key and salt slots that are
                        // rewritten.
                        keyIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] targetArgs = {parcel};
                        Object targetMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                        if (targetMethod == null) {
                            int count = 15 - TextUtils.indexOf("", "");
                            int position = 597 - (ViewConfiguration.getTapTimeout() >> 16);
                            char tag = (char) (54782 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte high = (byte) 0;
                            byte low = (byte) high;
                            targetMethod = MediaBrowserCompat.CoroutineDebuggingKt(count, position, tag, 2052617870, false,
                                    decodeString(high, low, (byte) low), new Class[]{Object.class});
                        }
                        targetIndex = (Integer) ((Method) targetMethod).invoke(null, targetArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // Salt is read cyclically by position modulo 4 and scaled by 32718 before it
                    // is passed, together with the key char, to the third reflective method.
                    int mixed = salt[parcel.CoroutineDebuggingKt % 4] * 32718;
                    char keyChar = key[keyIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) keyChar;
                        args[1] = mixed;
                        args[0] = parcel;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                        if (method == null) {
                            int count = (ViewConfiguration.getPressedStateDuration() >> 16) + 19;
                            int position = View.combineMeasuredStates(0, 0) + 801;
                            char tag = (char) ExpandableListView.getPackedPositionType(0L);
                            byte high = (byte) 1;
                            byte low = (byte) (high - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(count, position, tag, -1676170234, false,
                                    decodeString(high, low, (byte) low), new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int mixedTarget = salt[targetIndex] * 32718;
                    char sourceChar = key[keyIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) sourceChar;
                        args[0] = mixedTarget;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                        if (method == null) {
                            int count = Color.argb(0, 0, 0, 0) + 43;
                            int position = TextUtils.indexOf("", '0', 0) + 1260;
                            float maxVolume = AudioTrack.getMaxVolume();
                            char tag = (char) (16856 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte high = (byte) (ENCODED_KEY_LENGTH & 0xf);
                            byte low = (byte) (high - 2);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(count, position, tag, 1857473474, false,
                                    decodeString(high, low, (byte) low), new Class[]{int.class, int.class});
                        }
                        // The fourth method returns a Character, which overwrites
                        // key[targetIndex]. Later rounds therefore read a key that changes as
                        // decoding proceeds.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    key[targetIndex] = charValue;
                    salt[targetIndex] = parcel.ArtificialStackFrames;
                    int outIndex = parcel.CoroutineDebuggingKt;
                    char encodedChar = encoded[parcel.CoroutineDebuggingKt];
                    // XOR of the updated salt char, the encoded char and the three static-derived
                    // terms. The long result is cast to int and then to char, so only the low 16
                    // bits remain.
                    decoded[outIndex] = (char) (int) (salt[targetIndex] ^ encodedChar ^ (seedValue ^ 0xe14dfb12e767baa0L)
                            ^ (int) (mixKey ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (mixChar ^ 0xe14dfb12e767baa0L));
                    parcel.CoroutineDebuggingKt++;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Rethrowing the cause when one exists surfaces the
                // target's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String result = new String(decoded);
            int step = decryptIndex + 11;
            decryptStep = step % 128;
            int stepParity = step % 2;
            // The caller reads the result from output[0], so output must have at least one slot.
            output[0] = result;
        } catch (Throwable thrown) {
            // Lets checked throwables leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    private StaticContentListViewBinding(LinearLayout rootLayout, LinearLayout layout) {
        this.rootLayout = rootLayout;
        this.layout = layout;
    }

    private LinearLayout getRootLayout() {
        int zero = 2 % 2;
        int next = encodeIndex + 69;
        decodeIndex = next % 128;
        int parity = next % 2;
        // Returns the stored root unchanged.
        LinearLayout root = rootLayout;
        if (parity != 0) {
            int crash = 6 / 0;
        }
        return root;
    }

    public static StaticContentListViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int zero = 2 % 2;
        int next = decodeIndex + 19;
        encodeIndex = next % 128;
        int parity = next % 2;
        // Inflates with attachToRoot false and then adds the view explicitly on the next line, so
        // parent must not be null.
        View root = inflater.inflate(R.layout.static_content_list_view, parent, false);
        parent.addView(root);
        // bind sets up the fields from the same view that was just added to parent.
        StaticContentListViewBinding binding = bind(root);
        int step = decodeIndex + 11;
        encodeIndex = step % 128;
        if (step % 2 == 0) {
            int crash = 87 / 0;
        }
        return binding;
    }

    private static StaticContentListViewBinding bind(View view) {
        int zero = 2 % 2;
        int next = encodeIndex + 19;
        decodeIndex = next % 128;
        missing: {
            if (next % 2 != 0) {
                int crash = 78 / 0;
                if (view == null) {
                    break missing;
                }
            } else if (view == null) {
                break missing;
            }
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            StaticContentListViewBinding binding = new StaticContentListViewBinding(root, root);
            int step = decodeIndex + 51;
            encodeIndex = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return binding;
        }
        // Reached only when view is null. The message comes from decryptString and is interned
        // before the NullPointerException is thrown with it.
        int keyOffset = KeyEvent.keyCodeFromString("");
        char[] encoded = {};
        char seedChar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char[] keyChars = {};
        char[] saltChars = {};
        Object[] output = new Object[1];
        decryptString(keyOffset, encoded, seedChar, keyChars, saltChars, output);
        String message = ((String) output[0]).intern();
        throw new NullPointerException(message);
    }

    @Override
    public View getRoot() {
        int zero = 2 % 2;
        int next = decodeIndex + 53;
        encodeIndex = next % 128;
        int parity = next % 2;
        LinearLayout root = getRootLayout();
        int step = encodeIndex + 55;
        decodeIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return root;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
