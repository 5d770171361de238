/*
 * Binds the views of a password-entry layout: inflate builds the view tree and bind looks up an
 * image button, a CreditWiseEditText, a status TextView, a nested checks layout and a
 * TextInputLayout by ID, then wraps them with the root LinearLayout. When any lookup returns null,
 * bind builds a message from a string produced by decode plus the resource name of the missing ID
 * and throws NullPointerException. decode rebuilds that string from character pairs using a
 * substitution table and a width, calling static methods fetched through MethodCache whose names
 * come from decodeName. Static counters, stepped modulo 128, are shared by every method and are
 * not guarded by any lock.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import decoder.DecodeState;
import decoder.MethodCache;

public final class FragmentLivePasswordBinding implements ViewBinding {
    // Byte table from which reflected method names are rebuilt
    private static final byte[] NAME_BYTES = {};
    private static final int SEED;
    // Counters steering the parity checks in the decoder
    private static int decodeCounter;
    private static int decodeToggle;
    // Counters steering the parity checks in the binding methods
    private static int flowCounter;
    private static int flowToggle;
    // Substitution table and its width key for the string decoder
    private static char[] cipherTable;
    private static char cipherWidthKey;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CreditWiseEditText editText;

    @NonNull
    public final PasswordChecksLayoutBinding passwordChecks;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageButton visibilityToggle;

    static {
        SEED = 174;
        // The counters start at 0 and 1, and every later update reduces them modulo 128, so they
        // stay in 0..127.
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        cipherTable = new char[]{};
        // Not used directly: decode passes it through a reflected method and uses the returned
        // char as the table width.
        cipherWidthKey = '\u26fe';
    }

    /**
     * Called only from bind, after every lookup returned non-null, so none of the fields is null.
     * The parameter order differs from the field order: the toggle button comes before the edit
     * text.
     */
    private FragmentLivePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageButton visibilityToggle, @NonNull CreditWiseEditText editText, @NonNull TextView statusText, @NonNull PasswordChecksLayoutBinding passwordChecks, @NonNull TextInputLayout passwordLayout) {
        this.rootView = rootView;
        this.editText = editText;
        this.statusText = statusText;
        this.passwordChecks = passwordChecks;
        this.visibilityToggle = visibilityToggle;
        this.passwordLayout = passwordLayout;
    }

    @NonNull
    public static FragmentLivePasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        int zero = 2 % 2;
        int step = flowCounter + 125;
        // Only flowToggle takes the stepped value here; flowCounter is read but left unchanged.
        flowToggle = step % 128;
        int parity = step % 2;
        // attachToRoot is false, so the parent only supplies layout parameters and the caller must
        // add the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.addMenuProvider, viewGroup, false);
        return bind(inflate);
    }

    @NonNull
    private static FragmentLivePasswordBinding bind(@NonNull View view) {
        int zero = 2 % 2;
        // i holds the R.id constant set just before each lookup and is read only on the failure
        // path, so the message names the view that was missing.
        int i = R.id.Rcolor;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131362532);
        if (imageButton != null) {
            int step = flowToggle + 51;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                int editTextId = R.id.ListMenuPresenter;
                CreditWiseEditText skippedEditText = (CreditWiseEditText) ViewBindings.findChildViewById(view, 2131363640);
                throw null;
            }
            i = R.id.ListMenuPresenter;
            CreditWiseEditText creditWiseEditText = (CreditWiseEditText) ViewBindings.findChildViewById(view, 2131363640);
            if (creditWiseEditText != null) {
                int nextStep = flowCounter + 103;
                flowToggle = nextStep % 128;
                int nextParity = nextStep % 2;
                i = R.id.ActionBarContextView1;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363767);
                if (textView != null) {
                    i = R.id.setActionBarHideOffset;
                    View findChildViewById = ViewBindings.findChildViewById(view, 2131363768);
                    if (findChildViewById != null) {
                        // The included checks layout is found as a plain View and then bound by
                        // its own binding class, which may throw if its children are missing.
                        PasswordChecksLayoutBinding bind = PasswordChecksLayoutBinding.bind(findChildViewById);
                        i = R.id.setMenu;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131363771);
                        if (textInputLayout != null) {
                            // The cast assumes the layout root is a LinearLayout; any other root
                            // type gives a ClassCastException here.
                            FragmentLivePasswordBinding binding = new FragmentLivePasswordBinding((LinearLayout) view, imageButton, creditWiseEditText, textView, bind, textInputLayout);
                            int lastStep = flowCounter + 31;
                            flowToggle = lastStep % 128;
                            if (lastStep % 2 == 0) {
                                throw null;
                            }
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName gives the full name in
        // package:type/entry form and throws Resources.NotFoundException if i is not a known ID.
        String resourceName = view.getResources().getResourceName(i);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The key is 85 minus the sign of the time since boot; that time is positive on a running
        // device, so the key is 84.
        byte key = (byte) (85 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        // Color.blue(0) is 0, so length is 31, which is odd and gives decode a trailing character
        // without a partner.
        int length = 31 - Color.blue(0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decode(key, length, encoded, result);
        // The decoded prefix is interned and the resource name appended; the result becomes the
        // NullPointerException message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string by pairwise table substitution and stores it in out[0]
    private static void decode(byte key, int length, char[] encoded, Object[] out) {
        // Every failure inside the labelled block stores the throwable in failure and breaks out.
        // Only full success writes out[0] and returns; the outer catch rethrows anything else
        // unchecked.
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            char[] table = cipherTable;
            Throwable failure;
            decoding: {
                // When cipherTable is non-null, each of its chars is mapped through a reflected
                // static method and the mapped copy replaces table for this call only; cipherTable
                // itself is not changed.
                if (table != null) {
                    int step = decodeCounter + 41;
                    decodeToggle = step % 128;
                    int stepParity = step % 2;
                    int tableLength = table.length;
                    char[] unpacked = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char current = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            // The method is looked up by a fixed ID and resolved only on a miss.
                            // The name arguments are fixed values: combineMeasuredStates(0, 0) and
                            // getCapsMode of an empty string are 0, so nameStart is 41 and nameKey
                            // 60273.
                            Object method = MethodCache.get(-1303040152);
                            if (method == null) {
                                int nameStart = 41 - View.combineMeasuredStates(0, 0);
                                char nameKey = (char) (60273 - TextUtils.getCapsMode("", 0, 0));
                                int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 961;
                                byte offset = (byte) 0;
                                byte count = (byte) offset;
                                method = MethodCache.resolve(nameStart, nameKey, nameLength, 667963805, false,
                                        decodeName(offset, count, (byte) (count - 1)), new Class[]{int.class});
                            }
                            // invoke with a null receiver means the resolved method is static; its
                            // boxed result is unboxed as a char.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        unpacked[index] = charValue;
                    }
                    table = unpacked;
                }
                char widthKey = cipherWidthKey;
                char width;
                try {
                    Object[] args = {(int) widthKey};
                    // The same cache ID as the table mapping is used, so after the first resolve
                    // both steps call the same method. The name arguments match too: scroll
                    // friction is positive, giving 60273, and the shifted pid and timeout are 0
                    // for ordinary values.
                    Object method = MethodCache.get(-1303040152);
                    if (method == null) {
                        int nameStart = 41 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char nameKey = (char) (60274 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        int nameLength = (android.os.Process.myPid() >> 22) + 961;
                        byte offset = (byte) 0;
                        byte count = (byte) offset;
                        method = MethodCache.resolve(nameStart, nameKey, nameLength, 667963805, false,
                                decodeName(offset, count, (byte) (count - 1)), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                // With an odd length the last char has no partner and is only shifted down by key;
                // for length 31, pairedLength is 30 and index 30 is handled alone.
                char[] decoded = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (encoded[pairedLength] - key);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    int step = decodeToggle + 79;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    state.index = 0;
                    // state.index walks the encoded chars two at a time, and state carries the
                    // current pair to the reflected helpers.
                    while (state.index < pairedLength) {
                        state.firstChar = encoded[state.index];
                        state.secondChar = encoded[state.index + 1];
                        if (state.firstChar == state.secondChar) {
                            int pairStep = decodeCounter + 69;
                            decodeToggle = pairStep % 128;
                            if (pairStep % 2 == 0) {
                                decoded[state.index] = (char) (state.firstChar * key);
                                decoded[state.index / 0] = (char) (state.secondChar - key);
                            } else {
                                // A pair of equal chars skips the table: each char is shifted down
                                // by key.
                                decoded[state.index] = (char) (state.firstChar - key);
                                decoded[state.index + 1] = (char) (state.secondChar - key);
                            }
                        } else {
                            int foundColumn;
                            try {
                                // The helper receives state several times together with width. Its
                                // integer result, compared with state.secondColumn, picks one of
                                // the three placements below.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.get(1318008602);
                                if (method == null) {
                                    int nameStart = 28 - TextUtils.indexOf("", "");
                                    char nameKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    int nameLength = TextUtils.getCapsMode("", 0, 0) + 933;
                                    byte offset = (byte) 5;
                                    byte count = (byte) (offset - 5);
                                    method = MethodCache.resolve(nameStart, nameKey, nameLength, -620082705, false,
                                            decodeName(offset, count, (byte) (count - 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                foundColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            // Same-column case: the first index comes from another reflected
                            // helper, and the second is row times width plus column; with width 5,
                            // row 2 and column 3 the second index is 13.
                            if (foundColumn == state.secondColumn) {
                                int columnStep = decodeCounter + 51;
                                decodeToggle = columnStep % 128;
                                int columnParity = columnStep % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.get(-1161230839);
                                    if (method == null) {
                                        int nameStart = (byte) KeyEvent.getModifierMetaStateMask() + 31;
                                        char nameKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 58468);
                                        int nameLength = 568 - KeyEvent.normalizeMetaState(0);
                                        byte offset = (byte) NAME_BYTES.length;
                                        byte count = (byte) (offset - 4);
                                        method = MethodCache.resolve(nameStart, nameKey, nameLength, 793540860, false,
                                                decodeName(offset, count, (byte) (count - 1)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1)
                                        % width;
                                state.secondColumn = (state.secondColumn + width - 1)
                                        % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                // Otherwise the columns are swapped: each char takes the cell in
                                // its own row and the other char's column. With width 5, chars at
                                // (1, 0) and (3, 4) map to indices 9 and 15.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                                int tailStep = decodeCounter + 125;
                                decodeToggle = tailStep % 128;
                                int tailParity = tailStep % 2;
                            }
                        }
                        // Moves to the next pair; the loop stops before pairedLength, so an
                        // unpaired tail char is never read as a pair.
                        state.index += 2;
                    }
                }
                // Final pass over all length chars. position advances only in the branch that XORs
                // with 0x359a. Each pass adds 35 and then 45 to decodeToggle modulo 128, a net 80,
                // so its parity never changes between passes; starting from 1, step is 36, then
                // 116, both even.
                int position = 0;
                while (position < length) {
                    int step = decodeToggle + 35;
                    int reduced = step % 128;
                    decodeCounter = reduced;
                    if (step % 2 != 0) {
                        decoded[position] ^= 0x726;
                    } else {
                        decoded[position] ^= 0x359a;
                        position++;
                    }
                    reduced += 45;
                    decodeToggle = reduced % 128;
                    int parity = reduced % 2;
                }
                // The result goes into out[0] rather than being returned, so callers read
                // result[0] after the call.
                out[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rebuilds a method name from the byte table
    private static String decodeName(int base, byte sizeKey, short start) {
        // Builds size = 1 - 2 * sizeKey bytes. The first byte is base + 109, and each later byte
        // subtracts the next source byte, read from index start + 5 onward. Every caller passes
        // sizeKey as count and start as count - 1, and count is 0 at each call, so size is 1 and
        // the single byte base + 109 is returned without reading source.
        int position = start + 4;
        byte[] source = NAME_BYTES;
        int value = base + 109;
        int size = 1 - sizeKey * 2;
        byte[] name = new byte[size];
        int written;
        if (source == null) {
            // With no source array the first value is derived from position and size instead of
            // base.
            value = position + -size;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            name[written] = (byte) value;
            position++;
            if (next == size) {
                // The hibyte constructor sets each char's high byte to 0, so every byte maps to a
                // char in 0..255 without charset decoding.
                return new String(name, 0);
            }
            value += -source[position];
            written = next;
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause, since T is
     * inferred as unchecked at the call site. The RuntimeException return type lets callers write
     * throw rethrow(e), so the compiler knows the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    @NonNull
    public final View getRoot() {
        int zero = 2 % 2;
        int step = flowToggle + 87;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            throw null;
        }
        // The root is fetched through getRootLayout, so both getters return the same LinearLayout
        // object.
        LinearLayout rootLayout = getRootLayout();
        int nextStep = flowCounter + 95;
        flowToggle = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootLayout;
    }

    @NonNull
    public final LinearLayout getRootLayout() {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 97;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // The counter is read from flowCounter, but both updates in this method write flowToggle
        // only.
        LinearLayout rootLayout = this.rootView;
        counter += 107;
        flowToggle = counter % 128;
        if (counter % 2 == 0) {
            int crash = 74 / 0;
        }
        return rootLayout;
    }
}
