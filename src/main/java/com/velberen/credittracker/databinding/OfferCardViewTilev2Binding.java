/*
 * Binds the views of an offer card tile layout to typed fields so callers can reach each child
 * without their own lookups. inflate adds the layout to a parent and hands that parent to bind,
 * which looks up each child by id in a fixed nested order and builds the binding only when every
 * lookup succeeds. On the first missing child, bind builds a NullPointerException message from a
 * string decoded by decryptChars plus that child's resource name. decryptChars decodes a character
 * table and a width through methods resolved by reflection and cached in MethodCache, then maps
 * the input two characters at a time. Every call to getRoot, inflate, bind and decryptChars
 * advances shared static counters kept below 128, and their parity picks between branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.PicassoImageView;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

/**
 * Holds one reference per child view plus the nested pill tag binding; instances come only from
 * bind, so every field is non-null once constructed.
 */
public final class OfferCardViewTilev2Binding implements ViewBinding {
    /**
     * Source bytes for buildName, which adds them one by one as a running sum; decryptChars also
     * reads slots 0 and 3 and the array length to pick buildName's arguments.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * Counter pair used only by decryptChars; each step stores a sum modulo 128, so values stay in
     * 0..127.
     */
    private static int decryptReadIndex;
    private static int decryptWriteIndex;
    /**
     * Counter pair stepped by getRoot, inflate and bind; like the decrypt pair, each write is a
     * sum modulo 128.
     */
    private static int readIndex;
    private static int writeIndex;
    /**
     * Encoded grid for decryptChars; each entry is decoded on every call, and a cell is found as
     * row * width + column.
     */
    private static char[] cipherTable;
    /**
     * Encoded grid width, decoded by the same reflective method as the table entries before it is
     * used as a divisor and row stride.
     */
    private static char tableWidth;
    /**
     * The view passed to bind; for a binding made by inflate this is the parent group, not the
     * inflated layout's own root.
     */
    private final View rootView;
    public final TextView titleText;
    public final Button primaryButton;
    public final PicassoImageView offerImage;
    public final Button secondaryButton;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView footerText;
    /**
     * The only view reference kept private; callers reach the layout's constraint container only
     * through the binding's internals.
     */
    private ConstraintLayout container;
    /**
     * Nested binding for the included pill tag layout, built by PillTagBinding.bind from the view
     * found under the pill tag id.
     */
    public final PillTagBinding pillTag;

    static {
        // Read and write counters start at 0 and 1 so the first step sums differ between the two
        // members of each pair.
        NAME_SEED = 222;
        decryptReadIndex = 0;
        decryptWriteIndex = 1;
        readIndex = 0;
        writeIndex = 1;
        cipherTable = new char[]{};
        tableWidth = '\ucfcf';
    }

    /**
     * Stores the looked-up views as given; bind calls this only after checking each one for null,
     * so no check is repeated here.
     */
    private OfferCardViewTilev2Binding(View rootView, TextView titleText, Button primaryButton,
            PicassoImageView offerImage, Button secondaryButton, TextView subtitleText, TextView detailText,
            TextView footerText, ConstraintLayout container, PillTagBinding pillTag) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.offerImage = offerImage;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.container = container;
        this.pillTag = pillTag;
    }

    @Override
    public final View getRoot() {
        // The counter updates do not touch the result; with readIndex 0, writeIndex becomes 7 and
        // is then overwritten with 21 before rootView is returned.
        int i = 2 % 2;
        int read = readIndex;
        int step = read + 7;
        writeIndex = step % 128;
        int parity = step % 2;
        View view = rootView;
        int next = read + 21;
        writeIndex = next % 128;
        int nextParity = next % 2;
        return view;
    }

    /**
     * Builds a binding whose root is the parent, so parent must be the group that will receive the
     * inflated layout.
     */
    public static OfferCardViewTilev2Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        int i = 2 % 2;
        int step = writeIndex + 69;
        readIndex = step % 128;
        int parity = step % 2;
        // With a non-null root, LayoutInflater attaches the inflated layout to parent; the
        // returned view is ignored and bind searches parent's subtree instead.
        inflater.inflate(R.layout.offer_card_view_tilev2, parent);
        OfferCardViewTilev2Binding binding = bind(parent);
        int next = readIndex + 43;
        writeIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 98 / 0;
        }
        return binding;
    }

    /**
     * Looks up every child in a fixed order and stops at the first null, so the error message
     * always names the earliest missing view in that order.
     */
    private static OfferCardViewTilev2Binding bind(View rootView) {
        int i = 2 % 2;
        int step = readIndex + 97;
        writeIndex = step % 128;
        int parity = step % 2;
        // id always holds the R.id of the lookup about to run, so when a lookup fails the code
        // after the labeled block can name that view.
        int id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362166);
        // Every null check sits inside this labeled block; a failed check or break missing leaves
        // the block and falls through to the error path below it.
        missing: {
            if (titleText != null) {
                int titleStep = readIndex + 29;
                writeIndex = titleStep % 128;
                int titleParity = titleStep % 2;
                id = R.id.primary_button;
                Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, 2131362167);
                if (primaryButton != null) {
                    int buttonStep = readIndex + 79;
                    writeIndex = buttonStep % 128;
                    int buttonParity = buttonStep % 2;
                    id = R.id.offer_image;
                    PicassoImageView offerImage = (PicassoImageView) ViewBindings.findChildViewById(rootView,
                            2131362172);
                    if (offerImage != null) {
                        int imageStep = writeIndex + 125;
                        readIndex = imageStep % 128;
                        int imageParity = imageStep % 2;
                        id = R.id.secondary_button;
                        Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, 2131362176);
                        if (secondaryButton != null) {
                            int secondaryStep = writeIndex + 21;
                            readIndex = secondaryStep % 128;
                            if (secondaryStep % 2 != 0) {
                                int lookupId = R.id.subtitle_text;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView,
                                        2131362177);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Even step sums reach this normal lookup path, which continues the
                            // nested checks with the subtitle view.
                            id = R.id.subtitle_text;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362177);
                            if (subtitleText != null) {
                                id = R.id.detail_text;
                                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, 2131362178);
                                if (detailText != null) {
                                    id = R.id.footer_text;
                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView,
                                            2131362179);
                                    if (footerText != null) {
                                        int footerStep = readIndex + 49;
                                        writeIndex = footerStep % 128;
                                        // Both parity branches search for the same container id
                                        // and leave the block through break missing if it is
                                        // absent.
                                        ConstraintLayout container;
                                        if (footerStep % 2 == 0) {
                                            id = R.id.container;
                                            container = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                                    2131363672);
                                            int trap = 46 / 0;
                                            if (container == null) {
                                                break missing;
                                            }
                                        } else {
                                            id = R.id.container;
                                            container = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                                    2131363672);
                                            if (container == null) {
                                                break missing;
                                            }
                                        }
                                        // Runs only once the container has been found, right
                                        // before the last lookup.
                                        int containerStep = writeIndex + 21;
                                        readIndex = containerStep % 128;
                                        int containerParity = containerStep % 2;
                                        id = R.id.pill_tag;
                                        // The pill tag is fetched as a plain View because its
                                        // contents are bound separately by PillTagBinding.
                                        View pillTagView = ViewBindings.findChildViewById(rootView, 2131363804);
                                        if (pillTagView != null) {
                                            PillTagBinding pillTag = PillTagBinding.bind(pillTagView);
                                            // All ten references are non-null here; this is the
                                            // only return, every other path ends in the thrown
                                            // exception.
                                            return new OfferCardViewTilev2Binding(rootView, titleText, primaryButton,
                                                    offerImage, secondaryButton, subtitleText, detailText, footerText,
                                                    container, pillTag);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is a runtime-decoded prefix followed by the missing view's resource name
        String resourceName = rootView.getResources().getResourceName(id);
        // length and shift come from platform calls with fixed arguments and set how many
        // characters decryptChars writes and the amount it subtracts per character.
        int length = 31 - Drawable.resolveOpacity(0, 0);
        byte shift = (byte) (112 - AndroidCharacter.getMirror('0'));
        char[] encoded = {};
        Object[] result = new Object[1];
        // decryptChars returns through the one-slot array because it has no return value;
        // result[0] holds the decoded String afterwards.
        decryptChars(length, shift, encoded, result);
        // Resources.getResourceName gives the full package:type/entry form, so the message ends
        // with the exact missing view's qualified name.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string by pairwise lookup in the cipher table, then unmasks each char
    private static void decryptChars(int length, byte shift, char[] encoded, Object[] result) {
        try {
            int i = 2 % 2;
            // Shared scratch object passed by reference to the reflective helpers; the row and
            // column fields read later are never assigned in this method, so they come from those
            // helpers filling this state.
            CipherState state = new CipherState();
            char[] table = cipherTable;
            Throwable error;
            decode: {
                // A null table skips the decoding pass and the grid lookups use it as it is.
                if (table != null) {
                    int step = decryptWriteIndex + 1;
                    int next = step % 128;
                    decryptReadIndex = next;
                    int tableLength;
                    char[] decodedTable;
                    int index;
                    // An odd step sum starts the decoding at index 1, so slot 0 of decodedTable
                    // keeps the default zero char; an even sum decodes every slot.
                    if (step % 2 != 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        index = 1;
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        index = 0;
                    }
                    next += 85;
                    decryptWriteIndex = next % 128;
                    if (next % 2 == 0) {
                        int unused = 5 % 3;
                    }
                    // Each table char is boxed as an int and passed to a static method that
                    // returns a Character; the method is fetched from MethodCache by key and
                    // resolved only on a miss.
                    for (; index < tableLength; index++) {
                        char c = table[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodCache.get(-1302920988);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // This is the sign of the clock value, so with a running clock
                                // above zero nameLength is 42 - 1 = 41.
                                int nameLength = 42 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1218;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char seed = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                // buildName produces the method name to resolve, with its start
                                // byte taken from NAME_BYTES[3] minus one.
                                byte start = (byte) (NAME_BYTES[3] - 1);
                                byte nameOffset = (byte) start;
                                method = MethodCache.resolve(nameLength, offset, seed, 1453215924, false,
                                        buildName(start, nameOffset, (byte) nameOffset), new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break decode;
                        }
                        decodedTable[index] = decodedChar;
                    }
                    // Only the local reference is replaced; cipherTable stays encoded, so the next
                    // call decodes it again.
                    table = decodedTable;
                }
                // The width goes through the same reflective conversion as the table entries,
                // under the same cache key.
                char encodedWidth = tableWidth;
                char width;
                try {
                    Object[] args = {(int) encodedWidth};
                    Object method = MethodCache.get(-1302920988);
                    if (method == null) {
                        int nameLength = ExpandableListView.getPackedPositionChild(0L) + 42;
                        int offset = Color.red(0) + 1218;
                        char seed = (char) Color.green(0);
                        byte start = (byte) (NAME_BYTES[3] - 1);
                        byte nameOffset = (byte) start;
                        method = MethodCache.resolve(nameLength, offset, seed, 1453215924, false,
                                buildName(start, nameOffset, (byte) nameOffset), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    error = failure;
                    break decode;
                }
                char[] output = new char[length];
                int count;
                // An odd length leaves one char outside the pairs, so count is set to exclude it;
                // with length 5, count is 4, output[4] is encoded[4] - shift and pairs 0-1 and 2-3
                // go through the grid.
                if (length % 2 != 0) {
                    int step = decryptReadIndex + 55;
                    decryptWriteIndex = step % 128;
                    if (step % 2 == 0) {
                        count = length + 46;
                        output[count] = (char) (encoded[count] / shift);
                    } else {
                        count = length - 1;
                        output[count] = (char) (encoded[count] - shift);
                    }
                } else {
                    count = length;
                }
                // Pairs are handled while state.index is below count, moving two chars per pass; a
                // count of 0 or 1 skips the grid step and leaves only the XOR pass.
                if (count > 1) {
                    state.index = 0;
                    while (state.index < count) {
                        int step = decryptReadIndex + 11;
                        decryptWriteIndex = step % 128;
                        pair: {
                            if (step % 2 == 0) {
                                state.firstChar = encoded[state.index];
                                state.secondChar = encoded[state.index >>> 1];
                                // Two equal chars skip the grid entirely: each is just lowered by
                                // shift, so a pair of 'x' with shift 3 becomes two 'u'.
                                if (state.firstChar == state.secondChar) {
                                    output[state.index] = (char) (state.firstChar - shift);
                                    output[state.index + 1] = (char) (state.secondChar - shift);
                                    break pair;
                                }
                            } else {
                                state.firstChar = encoded[state.index];
                                state.secondChar = encoded[state.index + 1];
                                if (state.firstChar == state.secondChar) {
                                    output[state.index] = (char) (state.firstChar - shift);
                                    output[state.index + 1] = (char) (state.secondChar - shift);
                                    break pair;
                                }
                            }
                            int position;
                            try {
                                // The helper receives the state object and the width in fixed
                                // slots; its result is compared with state.secondColumn to tell
                                // the same-column case from the others.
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
                                Object method = MethodCache.get(655524774);
                                if (method == null) {
                                    int nameLength = 23 - KeyEvent.keyCodeFromString("");
                                    int offset = ExpandableListView.getPackedPositionChild(0L) + 1927;
                                    char seed = (char) (4345 - ExpandableListView.getPackedPositionGroup(0L));
                                    byte start = (byte) (NAME_BYTES[0] - 1);
                                    byte nameOffset = (byte) (start - 3);
                                    method = MethodCache.resolve(nameLength, offset, seed, -1009003530, false,
                                            buildName(start, nameOffset, (byte) nameOffset),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                // Reflective calls wrap errors from the target, so the cause is
                                // thrown when present to surface the helper's own exception.
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                            // Three grid cases follow: same column uses a helper-computed first
                            // index, same row moves both columns one step left, and otherwise each
                            // char takes the other's column.
                            if (position == state.secondColumn) {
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
                                    Object method = MethodCache.get(41266691);
                                    if (method == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int nameLength = 68 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1);
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int offset = (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1150;
                                        char seed = (char) (41096 - View.resolveSize(0, 0));
                                        byte start = (byte) NAME_BYTES.length;
                                        byte nameOffset = (byte) (start - 4);
                                        method = MethodCache.resolve(nameLength, offset, seed, -423821741, false,
                                                buildName(start, nameOffset, (byte) nameOffset),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable failure) {
                                    error = failure;
                                    break decode;
                                }
                                // Cells are stored row-major, so with width 5 the cell at row 2,
                                // column 3 is table[13].
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Adding width - 1 and taking the remainder moves one column left
                                // and wraps; with width 5, column 0 becomes 4 and column 3 becomes
                                // 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else {
                                // The two chars trade columns but keep their rows; with width 5,
                                // positions (1,0) and (3,4) map to table[1 * 5 + 4] = table[9] and
                                // table[3 * 5 + 0] = table[15].
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // Every output char, including an odd trailing one, is XORed with the same mask;
                // XOR is its own inverse, so masking twice restores the value.
                for (int j = 0; j < length; j++) {
                    output[j] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reached only through break decode; the stored error is unwrapped the same way as the
            // helper failures above.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions pass while this method declares none, and the throw
            // keyword tells the compiler the path ends here.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective lookup name from NAME_BYTES
    private static String buildName(int start, short offset, int count) {
        // The name has count * 3 + 1 bytes; each byte after the first adds the next NAME_BYTES
        // entry, read from index 4 - offset * 4 upward, to the previous byte.
        int last = count * 3;
        byte[] bytes = NAME_BYTES;
        int source = 4 - offset * 4;
        // The first byte is start * 2 + 113, so a start of 2 gives 117.
        int value = start * 2 + 113;
        byte[] name = new byte[last + 1];
        int position;
        if (bytes == null) {
            value += last;
            source++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each byte is stored after narrowing to byte, so the running sum wraps within
            // -128..127.
            name[position] = (byte) value;
            int next = position + 1;
            // The loop exits after writing index last, so it reads exactly last entries from
            // NAME_BYTES.
            if (position == last) {
                // The hibyte constructor builds each char from the byte's low eight bits with a
                // zero high byte, so bytes become chars 0..255 without a charset.
                return new String(name, 0);
            }
            value += bytes[source];
            source++;
            position = next;
        }
    }

    /**
     * The unchecked cast to the type variable lets any Throwable escape without being declared;
     * the RuntimeException return type lets callers write throw rethrow(x) so the compiler sees
     * that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
