/*
 * Wraps an inflated card layout and its two children, a button and a text view, in one holder
 * object. If a child is missing, it throws a NullPointerException whose text is a decoded string
 * followed by that child's resource name. bind finds each child by id and records the id it is
 * seeking, so the failure path can name it. The message text comes from decrypt, which builds a
 * lookup table and a row width through reflected helper methods, maps input characters pairwise
 * through the table, then XORs every char with a constant. The static counters stateLow/stateHigh
 * and evenCounter/oddCounter are rewritten on most calls, are shared by every instance, and steer
 * which branch runs by their parity.
 */
package com.velberen.credittracker.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

public final class ConfirmIdentitySectionBinding implements ViewBinding {
    /**
     * Source bytes walked by decryptString; its length also seeds the arguments passed to
     * decryptString when decrypt looks up a helper method.
     */
    private static final byte[] encryptedBytes = {};
    /**
     * Only keyMask & 1 is read, which is 1 because 111 is odd.
     */
    private static final int keyMask = 111;
    /**
     * Advanced only inside decrypt; each new value is a sum taken mod 128, so with non-negative
     * starts these stay in 0..127.
     */
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    /**
     * Advanced by getRoot, getCardView and bind; like the other counters, each update is a sum mod
     * 128.
     */
    private static int stateLow = 0;
    private static int stateHigh = 1;
    /**
     * Raw table; in decrypt each char passes through a reflected method to form the table that
     * pairs are looked up in.
     */
    private static char[] keyChars = new char[]{};
    /**
     * Converted in decrypt the same way as keyChars to give width, the row length used to turn a
     * row and column into a table index.
     */
    private static char keyChar = 53199;
    /**
     * Returned by getCardView and, through it, by getRoot.
     */
    private final CardView rootView;
    public final AppCompatButton button;
    private TextView textView;

    @Override
    public final View getRoot() {
        int i = 2 % 2;
        // For example stateLow 0 gives 101, stored as stateHigh; then 101 + 23 = 124 becomes
        // stateLow.
        int i2 = stateLow + 101;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        // Delegating keeps getRoot and getCardView returning the same root object.
        CardView cardView = getCardView();
        int i4 = stateHigh + 23;
        stateLow = i4 % 128;
        int i5 = i4 % 2;
        return cardView;
    }

    /**
     * Private, so instances come only from bind, which has already checked that both children are
     * non-null.
     */
    private ConfirmIdentitySectionBinding(CardView cardView, AppCompatButton appCompatButton, TextView textView) {
        this.rootView = cardView;
        this.button = appCompatButton;
        this.textView = textView;
    }

    public final CardView getCardView() {
        int i = 2 % 2;
        // The root is returned when stateHigh + 27 is even, that is when stateHigh is odd. For
        // example stateHigh 1 gives i3 2 and i6 28, so stateLow ends at 28 and the root comes
        // back.
        int i2 = stateHigh;
        int i3 = i2 + 1;
        stateLow = i3 % 128;
        int i4 = i3 % 2;
        CardView cardView = this.rootView;
        if (i4 != 0) {
            int i5 = 48 / 0;
        }
        int i6 = i2 + 27;
        stateLow = i6 % 128;
        if (i6 % 2 == 0) {
            return cardView;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    /**
     * Binds an already inflated view: it looks up the two children below rootView and fails fast
     * instead of returning a binding with null fields.
     */
    public static ConfirmIdentitySectionBinding bind(View rootView) {
        int i = 2 % 2;
        int i2 = stateLow + 51;
        stateHigh = i2 % 128;
        int id;
        // A break out of missingView skips the success return and lands on the exception code,
        // with id still naming the child that was not found.
        missingView: {
            AppCompatButton appCompatButton;
            if (i2 % 2 == 0) {
                // Set before the lookup so that, if the button is absent, the error message names
                // the button's resource.
                id = R.id.accessensureViewModelStore;
                appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131362114);
                int i3 = 68 / 0;
                if (appCompatButton == null) {
                    break missingView;
                }
            } else {
                id = R.id.accessensureViewModelStore;
                appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131362114);
                if (appCompatButton == null) {
                    break missingView;
                }
            }
            // Advances the shared counters between the two lookups, so their later parity depends
            // on how many bindings have run.
            int i4 = stateHigh + 5;
            stateLow = i4 % 128;
            int i5 = i4 % 2;
            // Updated before the text view lookup so that a missing text view is reported by its
            // own name, not the button's.
            id = R.id.setDividerDrawable;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131364264);
            if (textView != null) {
                // The root must itself be a CardView; any other root type makes this cast throw
                // ClassCastException.
                CardView cardView = (CardView) rootView;
                return new ConfirmIdentitySectionBinding(cardView, appCompatButton, textView);
            }
        }
        // Turns the recorded id into its full resource name, which is appended to the decoded
        // message text.
        String resourceName = rootView.getResources().getResourceName(id);
        // MeasureSpec.getSize(0) is 0, so messageLength is 31.
        int messageLength = 31 - View.MeasureSpec.getSize(0);
        byte messageOffset = (byte) (106 - MotionEvent.axisFromString(""));
        char[] messageChars = {};
        Object[] result = new Object[1];
        decrypt(messageLength, messageOffset, messageChars, result);
        // The decoded text is interned and then the resource name is appended, so the message ends
        // with the missing view's name.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decrypt(int length, byte offset, char[] input, Object[] out) {
        // Every throwable raised inside, including failures from the reflected calls, reaches
        // sneakyThrow at the end, so it leaves this method without a throws clause.
        try {
            int i = 2 % 2;
            // Holds the pair cursor and the per-pair row and column fields that the reflected
            // helpers and the branches below read and write.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = keyChars;
            Throwable error;
            failed: {
                // When keyChars is non-null, each of its chars is replaced by a reflected method's
                // result before any lookup is made.
                if (table != null) {
                    int i2 = evenCounter + 111;
                    oddCounter = i2 % 128;
                    int i3 = i2 % 2;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int i5 = oddCounter + 57;
                        evenCounter = i5 % 128;
                        if (i5 % 2 != 0) {
                            char c = table[index];
                            char decoded;
                            try {
                                Object[] args = {(int) c};
                                // The value from CoroutineDebuggingKt(key) is cast to Method. When
                                // it is null, the longer overload is called with numbers, a name
                                // from decryptString and a single int parameter type, and its
                                // result is used instead.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                                if (method == null) {
                                    int start = 40 - ExpandableListView.getPackedPositionChild(0L);
                                    int count = TextUtils.indexOf("", "") + 1218;
                                    // TextUtils.indexOf on an empty string returns -1, so seed is
                                    // -1 - (-1) = 0.
                                    char seed = (char) (-1 - TextUtils.indexOf("", '0'));
                                    byte lengthByte = (byte) encryptedBytes.length;
                                    byte shiftByte = (byte) (lengthByte - 4);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, 1453215924, false,
                                            decryptString(lengthByte, shiftByte, (byte) shiftByte), new Class[]{int.class});
                                }
                                // A null receiver means the method is invoked as static; its
                                // Character result is unboxed into the decoded table.
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            decodedTable[index] = decoded;
                            continue;
                        }
                        char c = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int start = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 41;
                                int count = 1218 - TextUtils.indexOf("", "", 0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char seed = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                byte lengthByte = (byte) encryptedBytes.length;
                                byte shiftByte = (byte) (lengthByte - 4);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, 1453215924, false,
                                        decryptString(lengthByte, shiftByte, (byte) shiftByte), new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        decodedTable[index] = decoded;
                        index++;
                    }
                    table = decodedTable;
                }
                // keyChar is converted through the same helper as the table, and the result
                // becomes the row width for every index computed below.
                char c = keyChar;
                char width;
                try {
                    Object[] args = {(int) c};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 41;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int count = 1219 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        char seed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        byte lengthByte = (byte) encryptedBytes.length;
                        byte shiftByte = (byte) (lengthByte - 4);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, 1453215924, false,
                                decryptString(lengthByte, shiftByte, (byte) shiftByte), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                // Chars are filled pair by pair; with an odd length, the last char is filled
                // separately first.
                char[] output = new char[length];
                int pairLimit;
                if (length % 2 != 0) {
                    int i3 = oddCounter + 81;
                    evenCounter = i3 % 128;
                    if (i3 % 2 != 0) {
                        pairLimit = length + 38;
                        output[pairLimit] = (char) (input[pairLimit] << offset);
                    } else {
                        // For example length 31 makes pairLimit 30, so chars 0 to 29 are handled
                        // as pairs and output[30] is input[30] minus offset.
                        pairLimit = length - 1;
                        output[pairLimit] = (char) (input[pairLimit] - offset);
                    }
                } else {
                    // With an even length every char belongs to a pair, so pairLimit is the whole
                    // length.
                    pairLimit = length;
                }
                if (pairLimit > 1) {
                    state.ICustomTabsCallbackStub = 0;
                    // ICustomTabsCallbackStub is the pair cursor: it starts at 0, advances by 2,
                    // and addresses input[cursor] and input[cursor + 1].
                    while (state.ICustomTabsCallbackStub < pairLimit) {
                        state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1];
                        // Two equal chars skip the table entirely and are each shifted down by
                        // offset.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            output[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                            output[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
                        } else {
                            int position;
                            try {
                                // The helper receives the shared state and width several times in
                                // the order its thirteen parameter types list. Its int result is
                                // compared with state.ICustomTabsService to choose among three
                                // mappings.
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
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int start = 24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    int count = View.getDefaultSize(0, 0) + 1926;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char seed = (char) (4346
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    // keyMask & 1 is 1, so lengthByte is 1 and shiftByte is 0.
                                    byte lengthByte = (byte) (keyMask & 1);
                                    byte shiftByte = (byte) (lengthByte - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, -1009003530, false,
                                            decryptString(lengthByte, shiftByte, (byte) shiftByte),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            // When the returned position matches, a second helper supplies the
                            // first index, and the second index is built from state directly.
                            if (position == state.ICustomTabsService) {
                                int i3 = oddCounter + 95;
                                evenCounter = i3 % 128;
                                int i4 = i3 % 2;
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
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        int start = (ViewConfiguration.getWindowTouchSlop() >> 8) + 68;
                                        int count = 1150 - TextUtils.indexOf("", "");
                                        char seed = (char) (KeyEvent.normalizeMetaState(0) + 41096);
                                        // Both seeds are 0, so decryptString makes a one-byte name
                                        // and reads nothing from encryptedBytes.
                                        byte lengthByte = (byte) 0;
                                        byte shiftByte = (byte) lengthByte;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, -423821741, false,
                                                decryptString(lengthByte, shiftByte, (byte) shiftByte),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                // Row-major index: with width 5, row 2 and column 3, the index is
                                // 2 * 5 + 3 = 13.
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width
                                        - 1) % width;
                                state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                                int firstIndex = state.a * width + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.a * width + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * width
                                        + state.ICustomTabsCallbackStubProxy;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                // The XOR runs over all length slots, so the separately handled odd last char is
                // masked too.
                for (int i3 = 0; i3 < length; i3++) {
                    output[i3] ^= 0x359a;
                }
                out[0] = new String(output);
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is rethrown when present to surface the underlying failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw statement only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces 1 - 3 * lengthSeed bytes. The first byte is 121 - 2 * base, and each later byte
     * subtracts the next source byte from the running value, starting at offsetSeed * 4 + 4.
     */
    private static String decryptString(int base, short lengthSeed, byte offsetSeed) {
        int scaledLength = lengthSeed * 3;
        int position = offsetSeed * 4 + 4;
        int value = 121 - base * 2;
        byte[] source = encryptedBytes;
        // lengthSeed must be 0 or negative. A positive value gives a negative size, for example 2
        // gives 1 - 6 = -5, and NegativeArraySizeException is thrown.
        byte[] result = new byte[1 - scaledLength];
        // The loop stops when index reaches last, which is why the array has last + 1 slots;
        // lengthSeed 0 yields one byte and reads no source byte.
        int last = 0 - scaledLength;
        int index;
        if (source == null) {
            value = -value + last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // This String constructor uses 0 as each char's high byte, so every byte becomes
                // one char in the range 0 to 255.
                return new String(result, 0);
            }
            index++;
            value = -source[position] + value;
            position++;
        }
    }

    /**
     * Because of erasure, the cast to T is unchecked, so a checked throwable propagates without
     * being declared. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
