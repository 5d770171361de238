/*
 * Binds a LinearLayout root to three child TextViews, found by fixed ids and exposed as title,
 * subtitle and body. bind() casts the given view to the root and looks up the children one after
 * another, building the binding only when all three are present. Otherwise it builds an error
 * message: decode() turns encoded character data into text, the resource name of the first missing
 * id is appended, and a NullPointerException is thrown. decode() reads the shared static
 * decodeTable and decodeKey and calls helper methods reached by reflection through
 * MediaBrowserCompat, and decodeName() builds those helpers' names from ENCODED_BYTES. The static
 * counters callSlot/callParity and decodeCounter/decodeParity change on calls, and their parity
 * picks which branch runs.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

public final class ValueVehicleCarMakeModelVinLayoutBinding implements ViewBinding {
    /**
     * Byte source that decodeName walks backwards from; its length is also passed as the seed in
     * one decodeName call inside decode.
     */
    private static final byte[] ENCODED_BYTES = {};
    private static final int ENCODED_SHIFT;
    // Counters advanced by the string decoder
    private static int decodeCounter;
    private static int decodeParity;
    // Counters advanced by the binding methods
    private static int callSlot;
    private static int callParity;
    /**
     * Lookup table for decode; when non-null it is first mapped char by char through a reflective
     * helper into a new array, and pair indices computed below read from that copy.
     */
    private static char[] decodeTable;
    /**
     * Mapped through the same reflective helper to give charValue, which decode uses as the row
     * stride and the modulus for pair indices.
     */
    private static char decodeKey;
    /**
     * Returned by getRoot; bind stores the same LinearLayout here and in layout, because the root
     * is also the container of the three children.
     */
    private final LinearLayout rootView;
    private LinearLayout layout;
    /**
     * Public child views, assigned once in the constructor and non-null whenever a binding exists,
     * because bind checks each one before constructing.
     */
    public final TextView title;
    public final TextView subtitle;
    public final TextView body;

    static {
        ENCODED_SHIFT = 16;
        decodeCounter = 0;
        decodeParity = 1;
        callSlot = 0;
        callParity = 1;
        decodeTable = new char[]{};
        decodeKey = '\ucfcf';
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // Example: with callSlot at its initial 0, next is 43, callParity becomes 43 and parity is
        // 1, so the root is returned.
        int next = callSlot + 43;
        callParity = next % 128;
        int parity = next % 2;
        LinearLayout root = getRootView();
        if (parity == 0) {
            int unusedQuotient = 87 / 0;
        }
        return root;
    }

    /**
     * Private, so bind is the only way to create an instance, and only after every child lookup
     * has succeeded.
     */
    private ValueVehicleCarMakeModelVinLayoutBinding(LinearLayout linearLayout, LinearLayout layout,
                                             final TextView title, final TextView subtitle, TextView textView) {
        this.rootView = linearLayout;
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
        this.body = textView;
    }

    /**
     * Updates both counters in sequence: callSlot takes (callParity + 39) % 128, then callParity
     * takes callSlot + 69.
     */
    private LinearLayout getRootView() {
        int unused = 2 % 2;
        int next = callParity + 39;
        int slot = callSlot = next % 128;
        int parity = next % 2;
        LinearLayout root = this.rootView;
        // Example: callParity 43 gives next 82 and callSlot 82, then nextSlot 151 and callParity
        // 23; 151 is odd, so the stored root is returned.
        int nextSlot = slot + 69;
        callParity = nextSlot % 128;
        if (nextSlot % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Static factory for a view that is already inflated; the given view must be a LinearLayout,
     * or the cast below throws ClassCastException.
     */
    public static ValueVehicleCarMakeModelVinLayoutBinding bind(View view) {
        int unused = 2 % 2;
        // From the initial callSlot of 0, next is 95 and odd, so the lookup branch runs and
        // callParity becomes 95.
        int next = callSlot + 95;
        callParity = next % 128;
        if (next % 2 != 0) {
            LinearLayout linearLayout = (LinearLayout) view;
            // missingId always holds the id of the child about to be looked up, so when a lookup
            // returns null, the message below names the first absent child.
            int missingId = R.id.setSwitchTextAppearance;
            TextView title = (TextView) ViewBindings.findChildViewById(view, 2131364400);
            if (title != null) {
                missingId = R.id.setTextOff;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131364401);
                if (subtitle != null) {
                    // Example: callParity 95 plus 67 gives 162, so callSlot becomes 34; the parity
                    // result itself is not read.
                    int nextParity = callParity + 67;
                    callSlot = nextParity % 128;
                    int parity = nextParity % 2;
                    missingId = R.id.setThumbResource;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364402);
                    if (textView != null) {
                        // The same view fills both the rootView and layout constructor slots.
                        return new ValueVehicleCarMakeModelVinLayoutBinding(linearLayout, linearLayout, title, subtitle, textView);
                    }
                }
            }
            // Reached only when a child lookup returned null; getResourceName throws
            // Resources.NotFoundException if missingId is not a valid resource id.
            String resourceName = view.getResources().getResourceName(missingId);
            // The message length is 32 plus whatever ImageFormat.getBitsPerPixel reports for
            // format 0.
            int messageLength = ImageFormat.getBitsPerPixel(0) + 32;
            // For any minimum fling velocity below 65536, the shifted term is 0 and the shift is
            // 25.
            byte shift = (byte) (25 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            char[] encoded = {};
            Object[] result = new Object[1];
            // decode hands back its string through result[0], because it returns void.
            decode(messageLength, shift, encoded, result);
            // The decoded prefix is interned, then the resource name of the missing view is
            // appended to it.
            String message = ((String) result[0]).intern().concat(resourceName);
            throw new NullPointerException(message);
        }
        LinearLayout linearLayout = (LinearLayout) view;
        int missingId = R.id.setSwitchTextAppearance;
        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131364400);
        ((Object) null).hashCode();
        throw null;
    }

    // Decodes an obfuscated string and stores it in result[0]
    private static void decode(int length, byte shift, char[] encoded, Object[] result) {
        // Every Throwable from the body, checked or not, is passed through rethrow, so the method
        // needs no throws clause.
        try {
            int unused = 2 % 2;
            // Shared scratch object: its fields hold the pair index, the two encoded chars and
            // values that the reflective helpers read and update for each pair.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = decodeTable;
            Throwable failure;
            // Any reflective failure below breaks out of this labelled block to the unwrapping
            // code after it, with the exception saved in failure.
            decoding: {
                if (table != null) {
                    int next = decodeCounter + 49;
                    decodeParity = next % 128;
                    int tableLength;
                    char[] mapped;
                    int index;
                    // The parity of decodeCounter + 49 picks where mapping starts; when it starts
                    // at 1, mapped[0] stays '\0' in the new table.
                    if (next % 2 == 0) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        index = 1;
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        index = 0;
                    }
                    for (; index < tableLength; index++) {
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            // The helper is first looked up by a numeric key and built from the
                            // given parameters and a decodeName result only when that lookup
                            // returns null.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int first = View.resolveSize(0, 0) + 41;
                                int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1218;
                                char third = (char) (-1 - android.os.Process.getGidForName(""));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                                        decodeName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
                            }
                            // Invoked with a null receiver, so the helper must be static; its
                            // boxed Character result becomes the mapped table entry.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    // From here on, the mapped copy replaces the shared table, and decodeTable
                    // itself is left as it was.
                    table = mapped;
                }
                // The key goes through the same helper, and the resulting charValue sets the width
                // of each table row below.
                char key = decodeKey;
                char charValue;
                try {
                    Object[] args = {(int) key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int first = (ViewConfiguration.getTapTimeout() >> 16) + 41;
                        int second = 1218 - View.resolveSize(0, 0);
                        char third = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                                decodeName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                char[] output = new char[length];
                int pairEnd;
                // For an odd length, the last char is decoded alone by subtracting shift, and only
                // the even-length prefix goes through pair handling; for example, length 31 gives
                // pairEnd 30, and output[30] is encoded[30] - shift.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    output[pairEnd] = (char) (encoded[pairEnd] - shift);
                    int next = decodeCounter + 1;
                    decodeParity = next % 128;
                    int parity = next % 2;
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    state.ICustomTabsCallbackStub = 0;
                    // Walks the encoded data two chars at a time, with
                    // state.ICustomTabsCallbackStub as the index of the first char of each pair.
                    while (state.ICustomTabsCallbackStub < pairEnd) {
                        state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1];
                        // A pair of equal chars needs no table lookup: both chars just have shift
                        // subtracted.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            output[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - shift);
                            output[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - shift);
                        } else {
                            int intValue;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) charValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) charValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) charValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) charValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    int first = 23 - View.resolveSize(0, 0);
                                    int second = AndroidCharacter.getMirror('0') + 1878;
                                    char third = (char) (4345 - (ViewConfiguration.getTouchSlop() >> 8));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1009003530, false,
                                            decodeName(zero, minusOne, (byte) (minusOne + 4)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                // The first helper takes state and charValue in a fixed argument
                                // order, and its integer result is compared with
                                // state.ICustomTabsService to choose a case.
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            if (intValue == state.ICustomTabsService) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) charValue;
                                    args[8] = state;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        int first = 67 - MotionEvent.axisFromString("");
                                        int second = Drawable.resolveOpacity(0, 0) + 1150;
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char third = (char) (41096 - (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1));
                                        byte zero = (byte) 0;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -423821741, false,
                                                decodeName(zero, (byte) (zero - 1), (byte) ENCODED_BYTES.length),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    // On a match, a second helper gives the table index for the
                                    // first char, and the second index comes from
                                    // state.ArtificialStackFrames as row and
                                    // state.ICustomTabsService as column.
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int secondIndex = state.ArtificialStackFrames * charValue + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + charValue
                                        - 1) % charValue;
                                state.ICustomTabsService = (state.ICustomTabsService + charValue - 1) % charValue;
                                int firstIndex = state.a * charValue + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * charValue + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.a * charValue + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * charValue
                                        + state.ICustomTabsCallbackStubProxy;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        // Moves on to the next pair; the loop stops once the index reaches
                        // pairEnd.
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                // A final XOR with 0x359a is applied to every output char, including the odd
                // trailing one decoded above.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // A reflective call wraps the helper's own exception in an InvocationTargetException,
            // so the cause is rethrown when there is one, and the failure itself when there is
            // none.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from ENCODED_BYTES
    private static String decodeName(byte start, byte offset, byte seed) {
        // Output length is 1 - 3 * start; value starts at seed * 2 + 113, and each later byte
        // subtracts the next source byte, read from offset + 5 onward.
        byte[] source = ENCODED_BYTES;
        int count = start * 3;
        int index = offset + 4;
        int value = seed * 2 + 113;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int position;
        // When source is null, value is raised by last, though with start 0 last is 0 and nothing
        // changes.
        if (source == null) {
            position = 0;
            value += -last;
        } else {
            position = 0;
        }
        // With start 0, out holds one byte, and the loop writes it and returns on its first pass
        // without reading source.
        while (true) {
            out[position] = (byte) value;
            index++;
            if (position == last) {
                // This String constructor takes 0 as the high byte, so each char is the unsigned
                // value of its byte.
                return new String(out, 0);
            }
            position++;
            value += -source[index];
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
