/*
 * Binds a layout whose root is a LinearLayout holding three TextViews, and exposes the root and
 * the three children to callers. inflate inflates the layout and adds it to the given parent, then
 * hands the view to bind. bind looks up each child by resource id in a fixed order and builds the
 * binding only when all three are found. When a lookup fails, bind gets message text from decode,
 * which maps characters through reflectively resolved static helpers, appends the missing id's
 * resource name and throws a NullPointerException. Each counter update by the layout methods and
 * decode stores a sum modulo 128, so the shared counters stay between 0 and 127.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

public final class ViewAccountDetailsNameBinding implements ViewBinding {
    /**
     * Source of the deltas buildName subtracts to form each byte of a helper name; decode also
     * passes its length as one buildName argument.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 168;
    /**
     * Advanced by decode only: each step adds a constant to one of these two and stores the result
     * modulo 128 in the other.
     */
    private static int cipherCounter = 0;
    private static int cipherState = 1;
    /**
     * Advanced by getRoot, getRootLayout, inflate and bind in the same way, each feeding the other
     * modulo 128.
     */
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    /**
     * Table whose entries decode maps one by one through a helper before indexing them by row and
     * column; when it is null, that mapping loop is skipped.
     */
    private static char[] cipherTable = {};
    /**
     * Mapped through the same helper as the table entries; decode uses the result as width, the
     * row length in its index arithmetic.
     */
    private static char cipherKey = '\ucfcf';
    /**
     * Root of the bound layout, handed out by getRoot through getRootLayout.
     */
    private final LinearLayout rootView;
    /**
     * Children found in bind: nameView under setBaselineAligned, detailView under
     * ListPopupWindowApi24Impl and valueView under setHoverListener.
     */
    public final TextView nameView;
    public final TextView detailView;
    public final TextView valueView;

    /**
     * Private, so instances come only from bind, after all three children have been found
     * non-null.
     */
    private ViewAccountDetailsNameBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.nameView = textView;
        this.detailView = textView2;
        this.valueView = textView3;
    }

    /**
     * Returns the LinearLayout given to the constructor, read through getRootLayout, after setting
     * secondaryCounter to (primaryCounter + 105) mod 128.
     */
    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        int next = primaryCounter + 105;
        secondaryCounter = next % 128;
        int parity = next % 2;
        LinearLayout root = getRootLayout();
        if (parity == 0) {
            int trap = 41 / 0;
        }
        return root;
    }

    /**
     * Reads rootView while chaining the counters: secondaryCounter becomes (primaryCounter + 43)
     * mod 128 and primaryCounter that value plus 45, mod 128; for example, primaryCounter 0 gives
     * secondaryCounter 43 and primaryCounter 88.
     */
    private LinearLayout getRootLayout() {
        int unused = 2 % 2;
        int next = primaryCounter + 43;
        int state = secondaryCounter = next % 128;
        int parity = next % 2;
        LinearLayout root = rootView;
        int after = state + 45;
        primaryCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return root;
    }

    /**
     * The view is added to viewGroup explicitly after inflation, so viewGroup must be non-null and
     * the new view ends up as its last child; the binding wraps that same view.
     */
    public static ViewAccountDetailsNameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int unused = 2 % 2;
        int next = primaryCounter + 107;
        secondaryCounter = next % 128;
        int parity = next % 2;
        // With attachToRoot false the parent is used only to generate the root's layout params;
        // attaching happens on the next line.
        View view = layoutInflater.inflate(R.layout.SystemBarStyleCompanionauto1, viewGroup, false);
        viewGroup.addView(view);
        ViewAccountDetailsNameBinding binding = bind(view);
        int after = primaryCounter + 29;
        secondaryCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Looks up the three children in order and stops at the first one missing; missingId is
     * reassigned before each lookup, so after a failure it holds the id that was not found.
     */
    private static ViewAccountDetailsNameBinding bind(View view) {
        int unused = 2 % 2;
        int next = secondaryCounter + 57;
        primaryCounter = next % 128;
        int parity = next % 2;
        int missingId = R.id.setBaselineAligned;
        // findChildViewById searches the children of view rather than view itself and returns null
        // when no child has the id.
        TextView nameText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (nameText != null) {
            int step = primaryCounter + 7;
            secondaryCounter = step % 128;
            TextView detailText;
            if (step % 2 == 0) {
                missingId = R.id.ListPopupWindowApi24Impl;
                detailText = (TextView) ViewBindings.findChildViewById(view, missingId);
                int trap = 96 / 0;
            } else {
                missingId = R.id.ListPopupWindowApi24Impl;
                detailText = (TextView) ViewBindings.findChildViewById(view, missingId);
            }
            // Reached only once nameText was found; the value view is looked up last.
            if (detailText != null) {
                int nextStep = primaryCounter + 121;
                secondaryCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                missingId = R.id.setHoverListener;
                TextView valueText = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (valueText != null) {
                    // The cast requires the root to be a LinearLayout; any other root type fails
                    // here with a ClassCastException.
                    return new ViewAccountDetailsNameBinding((LinearLayout) view, nameText, detailText, valueText);
                }
            }
        }
        // Reached only after a null lookup; getResourceName gives the missing id in
        // package:type/entry form, which ends the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // Color.green(0) is 0, so messageLength is 31.
        int messageLength = 31 - Color.green(0);
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume sets the key: 0.0 gives 105, a positive value 104 and a
        // negative one 106.
        byte key = (byte) (105 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        char[] encoded = {};
        Object[] out = new Object[1];
        // decode returns nothing; it stores the decoded String in out[0].
        decode(messageLength, key, encoded, out);
        // The decoded text is interned and the resource name appended to form the exception
        // message.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded message into out[0], resolving its helper methods reflectively.
    private static void decode(int length, byte key, char[] encoded, Object[] out) {
        try {
            int unused = 2 % 2;
            // cursor holds the pair index and the row and column values the pair loop reads; the
            // same object fills many argument slots of the reflective helpers.
            ICustomTabsService cursor = new ICustomTabsService();
            char[] table = cipherTable;
            Throwable failure;
            // A failing helper call leaves this labelled block through break with the throwable in
            // failure; a normal run returns from inside it.
            decoding: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    // Maps each table entry through the helper into a new array, so cipherTable
                    // itself is left unchanged and only the local copy is used below.
                    for (int index = 0; index < tableLength; index++) {
                        char source = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) source};
                            // The helper is first fetched by key; only when that yields null is it
                            // resolved from the numeric arguments, a name from buildName and a
                            // single int parameter.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int first = 41 - ExpandableListView.getPackedPositionType(0L);
                                int second = 1217 - TextUtils.indexOf("", '0');
                                char third = (char) ExpandableListView.getPackedPositionType(0L);
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                                        buildName(seed, seedCopy, (byte) seedCopy), new Class[]{int.class});
                            }
                            // The helper is static, so it is invoked with a null receiver; its
                            // Character result is unboxed into mappedChar.
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure here skips the rest of the decoding and is rethrown
                            // below.
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                // The key goes through the same helper as the table entries; the result becomes
                // width for the row and column arithmetic.
                char keySource = cipherKey;
                char width;
                try {
                    Object[] args = {(int) keySource};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int first = ExpandableListView.getPackedPositionChild(0L) + 42;
                        int second = 1218 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char third = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                                buildName(seed, seedCopy, (byte) seedCopy), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                // An odd length leaves the last char unpaired and decoded by plain subtraction of
                // key; for length 31, result[30] is encoded[30] - key and the first 30 chars are
                // handled in pairs.
                char[] result = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (encoded[pairedLength] - key);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    int step = cipherCounter + 121;
                    cipherState = step % 128;
                    // The parity of cipherCounter + 121 picks the starting pair index: an even sum
                    // starts at 1, an odd one at 0.
                    if (step % 2 == 0) {
                        cursor.ICustomTabsCallbackStub = 1;
                    } else {
                        cursor.ICustomTabsCallbackStub = 0;
                    }
                    // Each round handles two chars and then advances the index by 2, stopping at
                    // pairedLength.
                    while (cursor.ICustomTabsCallbackStub < pairedLength) {
                        int loopStep = cipherCounter + 85;
                        cipherState = loopStep % 128;
                        int loopParity = loopStep % 2;
                        cursor.CoroutineDebuggingKt = encoded[cursor.ICustomTabsCallbackStub];
                        cursor.ICustomTabsCallback = encoded[cursor.ICustomTabsCallbackStub + 1];
                        // A pair of equal chars is decoded by subtracting key from both, with no
                        // table lookup.
                        if (cursor.CoroutineDebuggingKt == cursor.ICustomTabsCallback) {
                            result[cursor.ICustomTabsCallbackStub] = (char) (cursor.CoroutineDebuggingKt - key);
                            result[cursor.ICustomTabsCallbackStub + 1] = (char) (cursor.ICustomTabsCallback - key);
                        } else {
                            int firstColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = cursor;
                                args[11] = (int) width;
                                args[10] = cursor;
                                args[9] = cursor;
                                args[8] = (int) width;
                                args[7] = cursor;
                                args[6] = cursor;
                                args[5] = (int) width;
                                args[4] = cursor;
                                args[3] = cursor;
                                args[2] = (int) width;
                                args[1] = cursor;
                                args[0] = cursor;
                                // For unequal chars, this helper's int result is compared with
                                // cursor.ICustomTabsService to choose one of three ways of
                                // indexing the table.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int first = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 23;
                                    int second = ExpandableListView.getPackedPositionChild(0L) + 1927;
                                    char third = (char) (4345 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    byte seed = (byte) 0;
                                    byte shifted = (byte) (seed + 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1009003530, false,
                                            buildName(seed, shifted, (byte) (shifted - 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                firstColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // On a match, the first index comes from a further helper and the
                            // second is row ArtificialStackFrames, column ICustomTabsService.
                            if (firstColumn == cursor.ICustomTabsService) {
                                int branchStep = cipherState + 23;
                                cipherCounter = branchStep % 128;
                                int branchParity = branchStep % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = cursor;
                                    args[9] = (int) width;
                                    args[8] = cursor;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = cursor;
                                    args[4] = cursor;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        int first = TextUtils.indexOf("", "", 0, 0) + 68;
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1150;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        char third = (char) (41097 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                        byte size = (byte) nameBytes.length;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -423821741, false,
                                                buildName((byte) 0, size, (byte) (size - 4)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                // Row-major index: with width 8, ArtificialStackFrames 2 and
                                // ICustomTabsService 5 it is 2 * 8 + 5 = 21.
                                int secondIndex = cursor.ArtificialStackFrames * width + cursor.ICustomTabsService;
                                result[cursor.ICustomTabsCallbackStub] = table[firstIndex];
                                result[cursor.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (cursor.a == cursor.ArtificialStackFrames) {
                                cursor.ICustomTabsCallbackStubProxy = (cursor.ICustomTabsCallbackStubProxy + width
                                        - 1) % width;
                                cursor.ICustomTabsService = (cursor.ICustomTabsService + width - 1) % width;
                                int firstIndex = cursor.a * width + cursor.ICustomTabsCallbackStubProxy;
                                int secondIndex = cursor.ArtificialStackFrames * width + cursor.ICustomTabsService;
                                result[cursor.ICustomTabsCallbackStub] = table[firstIndex];
                                result[cursor.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                // Otherwise each row keeps its place and the two column values are
                                // swapped between the chars.
                                int firstIndex = cursor.a * width + cursor.ICustomTabsService;
                                int secondIndex = cursor.ArtificialStackFrames * width
                                        + cursor.ICustomTabsCallbackStubProxy;
                                result[cursor.ICustomTabsCallbackStub] = table[firstIndex];
                                result[cursor.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        cursor.ICustomTabsCallbackStub += 2;
                    }
                }
                // Every char, the unpaired last one included, is XORed with 0x359a, so this step
                // comes after all table and subtraction work.
                for (int index = 0; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Reflection wraps a helper's own throwable as the cause of its exception; throwing
            // the cause passes the helper's throwable on, and the wrapper itself is thrown only
            // when there is none.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave decode without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Builds the name of a reflectively resolved helper method from nameBytes.
    private static String buildName(int offset, int shift, short count) {
        byte[] source = nameBytes;
        // position starts at offset * 3 + 4 and size is 1 - count * 3, so count 0 gives a one-byte
        // name and count -2 a seven-byte one.
        int position = offset * 3 + 4;
        int size = 1 - count * 3;
        // The first byte is shift * 2 + 113, truncated to a byte when stored; shift 0 gives 113.
        int value = shift * 2 + 113;
        byte[] bytes = new byte[size];
        int index;
        // With a null source, position moves on by one and value becomes size - value.
        if (source == null) {
            position++;
            value = -value + size;
            index = 0;
        } else {
            index = 0;
        }
        // Writes the current value and then subtracts the next delta from source to get the
        // following byte, ending once size bytes are written.
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == size) {
                // The hibyte constructor puts 0 in each char's high byte, so every byte becomes a
                // char from 0 to 255.
                return new String(bytes, 0);
            }
            byte delta = source[position];
            position++;
            value = -delta + value;
            index = next;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates unchanged and nothing is ever
        // returned; callers write throw rethrow(...) only to satisfy the compiler's flow checks.
        throw (T) thrown;
    }
}
