/*
 * Feeds a RecyclerView with a list of help-menu strings, choosing one of three row layouts per
 * item from getItemViewType, which tests each string against values produced by decrypt.
 * onCreateViewHolder inflates a row through inflateViewHolder, and each HelpMenuViewHolder
 * attaches a click handler that reads the string at the holder's current position and passes it to
 * the HelpMenuClickedListener given to the constructor. bindItem writes the string into the row's
 * TextView, for type 1 rows after removing a decoded substring. The static counters stateA,
 * stateB, stateOffset and stateIndex are shared by all instances and updated on most calls.
 */
package com.velberen.credittracker.shared.data.adapter;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;
import java.util.List;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

public class HelpMenuAdapter extends RecyclerView.Adapter {
    /**
     * Delta table that decodeString reads from while building its bytes.
     */
    private static final byte[] emptyBytes;

    private static final int seed;

    /**
     * Strings shown one per row; the constructor keeps the caller's list reference, so the caller
     * and this adapter see the same list.
     */
    private List<String> items;
    /**
     * Source characters for decrypt, which copies a slice of them; set by initKeyChars in the
     * static block.
     */
    private static char[] keyChars;

    private static int stateA;

    private static int stateB;
    private static int stateOffset;
    private static int stateIndex;
    /**
     * Receives the string of whichever row is clicked; reached from the click handler through
     * listenerOf.
     */
    private final HelpMenuClickedListener listener;

    static {
        emptyBytes = new byte[]{};
        seed = 91;
        stateA = 0;
        stateB = 1;
        stateOffset = 0;
        stateIndex = 1;
        // Runs before any instance exists, so keyChars is already non-null when the first
        // getItemViewType or bindItem call reaches decrypt.
        initKeyChars();
        int next = stateOffset + 115;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    @FunctionalInterface
    public interface HelpMenuClickedListener {
        /**
         * Called with the list entry at the clicked row, exactly as stored in items.
         */
        void onHelpItemClicked(String contentfulId);
    }

    /**
     * Holds one row's TextView and wires its click handling back to the outer adapter's items and
     * listener.
     */
    public class HelpMenuViewHolder extends RecyclerView.ViewHolder {
        private static int stateFlag;

        private static int counter = 1;
        TextView textView;

        /**
         * Outer adapter, kept so the anonymous click handler can reach its private items and
         * listener through the static itemsOf and listenerOf accessors.
         */
        final HelpMenuAdapter adapter;

        public HelpMenuViewHolder(View itemView) {
            super(itemView);
            adapter = HelpMenuAdapter.this;
            // Only a TextView root gets the textView field and a click listener; for any other
            // root, textView stays null and no click handler is set.
            if (itemView instanceof TextView) {
                textView = (TextView) itemView;
                HelpMenuViewHolder viewHolder = this;
                itemView.setOnClickListener(new View.OnClickListener() {
                    private static int clickCount;

                    private static int lastIndex = 1;

                    @Override
                    public void onClick(View view) {
                        int zero = 2 % 2;
                        int count = clickCount;
                        int sum = ((count | 0x35) << 1) - ~-(count ^ 0x35) - 1;
                        lastIndex = sum % 128;
                        int parity = sum % 2;
                        HelpMenuClickedListener listener = listenerOf(viewHolder.adapter);
                        RecyclerView.ViewHolder holder = viewHolder;
                        int index = lastIndex;
                        int mixed = ((index ^ 0x39 | index & 0x39) << 1) - ~-(~index & 0x39 | index & ~0x39) - 1;
                        clickCount = mixed % 128;
                        int mixedParity = mixed % 2;
                        holder.getAdapterPosition();
                        List list = itemsOf(viewHolder.adapter);
                        int countAfter = clickCount;
                        int step = (countAfter & 0x38) + (countAfter | 0x38) - 1;
                        lastIndex = step % 128;
                        int stepParity = step % 2;
                        // The position is read when the click happens, not when the row was bound,
                        // so the string matches where the row sits at that moment even after items
                        // above it move.
                        String item = (String) list.get(viewHolder.getAdapterPosition());
                        int indexAfter = lastIndex;
                        int bump = (indexAfter & 4) + (indexAfter | 4) - 1;
                        clickCount = bump % 128;
                        int bumpParity = bump % 2;
                        // Hands the looked-up string to the listener supplied to the adapter's
                        // constructor.
                        listener.onHelpItemClicked(item);
                        int tail = lastIndex + 119;
                        clickCount = tail % 128;
                        if (tail % 2 != 0) {
                            int failure = 86 / 0;
                        }
                    }
                });
                int current = counter;
                int sum = ((current | 0x33) << 1) - (current ^ 0x33);
                stateFlag = sum % 128;
                int parity = sum % 2;
                if (parity != 0) {
                    throw null;
                }
                int zero = 2 % 2;
            }
            int exit = counter + 117;
            stateFlag = exit % 128;
            int exitParity = exit % 2;
        }


    }

    /**
     * Stores the list and listener as given; nothing is copied or validated here.
     */
    public HelpMenuAdapter(List<String> resourcesWrapper, HelpMenuClickedListener listener) {
        items = resourcesWrapper;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int zero = 2 % 2;
        int next = stateIndex + 91;
        stateOffset = next % 128;
        if (next % 2 != 0) {
            inflateViewHolder(parent, viewType);
            ((Object) null).hashCode();
            throw null;
        }
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int zero = 2 % 2;
        int next = stateIndex + 49;
        stateOffset = next % 128;
        int parity = next % 2;
        // The cast assumes every holder was created by inflateViewHolder, which is the only source
        // of holders in this adapter.
        bindItem((HelpMenuViewHolder) holder, position);
        if (parity != 0) {
            int failure = 99 / 0;
        }
        int exit = stateOffset + 121;
        stateIndex = exit % 128;
        int exitParity = exit % 2;
    }

    /**
     * Maps the type from getItemViewType to a layout: 2 gives the sub-item layout, 1 the plain
     * menu item, and any other value, such as 3, the bold menu item. Rows are inflated with
     * attachToRoot false because the RecyclerView attaches them itself.
     */
    private HelpMenuViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        int zero = 2 % 2;
        int entry = stateOffset + 35;
        int index = entry % 128;
        stateIndex = index;
        int entryParity = entry % 2;
        View view;
        if (viewType == 2) {
            index += 89;
            stateOffset = index % 128;
            int parity = index % 2;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_sub_item_blue, parent, false);
        } else if (!((viewType == 1))) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_menu_item_blue_bold, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_menu_item_blue, parent, false);
        }
        // The new holder sets up the click listener in its constructor, so each created row is
        // clickable immediately.
        return new HelpMenuViewHolder(view);
    }

    /**
     * Writes the item's text into the holder's TextView, choosing the form of the text by view
     * type. A row whose type matches neither check is left with the text its layout was inflated
     * with.
     */
    private void bindItem(HelpMenuViewHolder holder, int position) {
        int zero = 2 % 2;
        int entry = stateOffset + 11;
        stateIndex = entry % 128;
        // The type tested here depends on the parity of entry: 5 when entry is even, 3 when it is
        // odd.
        if (entry % 2 == 0 ? getItemViewType(position) == 5 : getItemViewType(position) == 3) {
            holder.textView.setText(items.get(position));
            return;
        }
        if (getItemViewType(position) == 1) {
            int next = stateIndex + 49;
            stateOffset = next % 128;
            TextView view;
            String text;
            Object decoded;
            // Both branches do the same work: read the item and decode the substring that is to be
            // removed.
            if (next % 2 != 0) {
                view = holder.textView;
                text = items.get(position);
                byte[] messageBytes = {};
                int[] integers = {};
                Object[] result = new Object[1];
                decrypt(messageBytes, false, integers, result);
                decoded = result[0];
            } else {
                view = holder.textView;
                text = items.get(position);
                byte[] messageBytes = {};
                int[] integers = {};
                Object[] result = new Object[1];
                decrypt(messageBytes, false, integers, result);
                decoded = result[0];
            }
            // String.replace removes every literal occurrence of the decoded text, not a regex
            // match. For example, if the decoded text occurred twice in the item, both occurrences
            // would be stripped.
            view.setText(text.replace(((String) decoded).intern(), ""));
        }
    }

    @Override
    public int getItemCount() {
        int zero = 2 % 2;
        int entry = stateOffset + 41;
        stateIndex = entry % 128;
        int entryParity = entry % 2;
        int size = items.size();
        int exit = stateOffset + 89;
        stateIndex = exit % 128;
        if (exit % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int subItemType = 2;
        int zero = 2 % 2;
        byte[] messageBytes = {1, 1, 1, 1, 1, 0, 1};
        int[] integers = {};
        Object[] result = new Object[1];
        decrypt(messageBytes, false, integers, result);
        // Exact equality, not containment: only an item identical to the decoded string takes this
        // branch, returning 3 or 2 depending on the parity of next.
        if (((String) result[0]).intern().equals(items.get(position))) {
            int next = stateOffset + 29;
            stateIndex = next % 128;
            return next % 2 == 0 ? 3 : subItemType;
        }
        String item = items.get(position);
        byte[] emptyMessage = {};
        int[] emptyIntegers = {};
        Object[] containsResult = new Object[1];
        decrypt(emptyMessage, false, emptyIntegers, containsResult);
        // Substring test: any item that includes the decoded text anywhere, at any position, is
        // typed 1, which bindItem later strips of that text.
        if (item.contains(((String) containsResult[0]).intern())) {
            int next = stateOffset + 53;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                int failure = 61 / 0;
            }
            return 1;
        }
        int next = stateIndex + 17;
        stateOffset = next % 128;
        if (next % 2 != 0) {
            int failure = 8 / 0;
        }
        // Default for every other item; inflateViewHolder maps 3 to the bold menu layout.
        return 3;
    }

    // Decodes a string from keyChars using the mask, offset, length, shift and rotation values.
    private static void decrypt(byte[] messageBytes, boolean paddedFlag, int[] integers, Object[] result) {
        // Each stage works on chars in place or swaps in a fresh array, and the order matters: key
        // transform, slice, chained mix, rotation, reversal, then shift.
        try {
            int zero = 2 % 2;
            IconCompatParcelizer iconCompatParcelizer = new IconCompatParcelizer();
            // integers must hold at least four values, used as offset, length, shift and rotation.
            int offset = integers[0];
            int length = integers[1];
            int shift = integers[2];
            int rotation = integers[3];
            char[] tmpKeyChars = keyChars;
            Throwable failure;
            decode: {
                // When a key is present, each key character is first passed through a one-int
                // method: the Method is fetched with MediaBrowserCompat.CoroutineDebuggingKt(id)
                // and, if that returns null, obtained through the longer overload before it is
                // invoked.
                if (tmpKeyChars != null) {
                    int keyStep = stateB + 67;
                    stateA = keyStep % 128;
                    int keyLength;
                    char[] decodedKey;
                    if (keyStep % 2 != 0) {
                        keyLength = tmpKeyChars.length;
                        decodedKey = new char[keyLength];
                    } else {
                        keyLength = tmpKeyChars.length;
                        decodedKey = new char[keyLength];
                    }
                    for (int index = 0; index < keyLength; index++) {
                        char keyChar = tmpKeyChars[index];
                        char charValue;
                        try {
                            Object[] args = {(int) keyChar};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = MediaBrowserCompat.CoroutineDebuggingKt((packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1) + 40, Color.blue(0) + 118,
                                        (char) (31112 - KeyEvent.getDeadChar(0, 0)), -1142533773, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedKey[index] = charValue;
                    }
                    tmpKeyChars = decodedKey;
                }
                char[] chars = new char[length];
                // Takes length characters starting at offset, so offset plus length must not
                // exceed the key array's length or arraycopy throws.
                System.arraycopy(tmpKeyChars, offset, chars, 0, length);
                // Each flag in messageBytes picks one of two two-int methods for the character at
                // that position; both get the current char and the previous output char, so every
                // output depends on the one before it, starting from '\0'. messageBytes needs at
                // least length entries.
                if (messageBytes != null) {
                    char[] mixed = new char[length];
                    iconCompatParcelizer.ArtificialStackFrames = 0;
                    char previous = '\0';
                    while (true) {
                        // The loop index lives in iconCompatParcelizer.ArtificialStackFrames and
                        // is not incremented in this body; the loop ends only once that field
                        // reaches length.
                        if (iconCompatParcelizer.ArtificialStackFrames >= length) {
                            chars = mixed;
                            break;
                        }
                        if (messageBytes[iconCompatParcelizer.ArtificialStackFrames] == 1) {
                            int byteStep = stateB + 23;
                            stateA = byteStep % 128;
                            int byteParity = byteStep % 2;
                            int position = iconCompatParcelizer.ArtificialStackFrames;
                            char current = chars[iconCompatParcelizer.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int size = 36 - View.MeasureSpec.getSize(0);
                                    int timeout = 532 - (ViewConfiguration.getTapTimeout() >> 16);
                                    char priority = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    byte zeroByte = (byte) 0;
                                    byte oneByte = (byte) (zeroByte + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(size, timeout, priority, 1183427351, false,
                                            decodeString(zeroByte, oneByte, (byte) (oneByte - 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed[position] = charValue;
                        } else {
                            int position = iconCompatParcelizer.ArtificialStackFrames;
                            char current = chars[iconCompatParcelizer.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int slop = 24 - (ViewConfiguration.getTouchSlop() >> 8);
                                    int resolved = View.resolveSize(0, 0) + 345;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char child = (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 3706);
                                    byte zeroByte = (byte) 0;
                                    byte copyByte = (byte) zeroByte;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(slop, resolved, child, -602303692, false,
                                            decodeString(zeroByte, copyByte, (byte) copyByte), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Method.invoke wraps the callee's exception in an
                                // InvocationTargetException, so its cause is rethrown in
                                // preference to the wrapper.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            mixed[position] = charValue;
                        }
                        // The character just produced becomes the previous input for the next
                        // position.
                        previous = mixed[iconCompatParcelizer.ArtificialStackFrames];
                        try {
                            Object[] args = {iconCompatParcelizer, iconCompatParcelizer};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = MediaBrowserCompat.CoroutineDebuggingKt((packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1) + 30,
                                        252 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        (char) (android.os.Process.getGidForName("") + 1), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation places. Trace: chars "abcde", rotation 2, split 3:
                // copy[0..2) "ab" goes to positions 3..4, and copy[2..5) "cde" to 0..2, giving
                // "cdeab". rotation above length makes split negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Copies chars in reverse order into a fresh array, so that, for example, with
                // length 3, reversed[0] receives chars[2].
                if (paddedFlag) {
                    int reverseStep = stateB + 89;
                    stateA = reverseStep % 128;
                    char[] reversed;
                    if (reverseStep % 2 != 0) {
                        reversed = new char[length];
                        iconCompatParcelizer.ArtificialStackFrames = 1;
                    } else {
                        reversed = new char[length];
                        iconCompatParcelizer.ArtificialStackFrames = 0;
                    }
                    while (iconCompatParcelizer.ArtificialStackFrames < length) {
                        reversed[iconCompatParcelizer.ArtificialStackFrames] = chars[length - iconCompatParcelizer.ArtificialStackFrames - 1];
                        iconCompatParcelizer.ArtificialStackFrames++;
                    }
                    chars = reversed;
                }
                // Subtracts integers[2], the same value as shift, from every char, so 'd' (100)
                // with shift 3 becomes 'a' (97).
                if (shift > 0) {
                    int shiftStep = stateA + 29;
                    stateB = shiftStep % 128;
                    int shiftParity = shiftStep % 2;
                    iconCompatParcelizer.ArtificialStackFrames = 0;
                    while (iconCompatParcelizer.ArtificialStackFrames < length) {
                        chars[iconCompatParcelizer.ArtificialStackFrames] = (char) (chars[iconCompatParcelizer.ArtificialStackFrames] - integers[2]);
                        iconCompatParcelizer.ArtificialStackFrames++;
                    }
                }
                // The single-slot array is the output channel; callers read result[0] after the
                // call returns.
                result[0] = new String(chars);
                return;
            }
            // Failures routed here by break decode are unwrapped the same way as above: the cause
            // if there is one, otherwise the throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows checked throwables without declaring them, so decrypt needs no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gives keyChars a non-null array, so decrypt takes the per-character transform branch instead
     * of using the key as it stands.
     */
    static void initKeyChars() {
        keyChars = new char[]{};
    }

    // Builds a short string by stepping backwards through the emptyBytes deltas.
    private static String decodeString(short offsetStep, byte baseValue, int lengthStep) {
        // Both callers pass zeros for offsetStep and lengthStep, so count and last are 0, bytes
        // has one element holding baseValue + 105, and the loop returns on its first pass before
        // reading tmp.
        int index = 4 - offsetStep * 4;
        int value = baseValue + 105;
        int count = lengthStep * 3;
        byte[] tmp = emptyBytes;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int position;
        if (tmp == null) {
            position = 0;
            index++;
            value += -last;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The two-argument String constructor takes the high byte of each char from its
                // second argument; with 0 each char is just the unsigned byte value.
                return new String(bytes, 0);
            }
            position++;
            byte step = tmp[index];
            index++;
            value += -step;
        }
    }

    /**
     * Static accessor that lets the anonymous click handler read the adapter's private items list.
     */
    static List itemsOf(HelpMenuAdapter helpMenuAdapter) {
        int zero = 2 % 2;
        int next = stateOffset + 89;
        stateIndex = next % 128;
        int parity = next % 2;
        List<String> list = helpMenuAdapter.items;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    /**
     * Static accessor that lets the click handler read the adapter's private listener.
     */
    static HelpMenuClickedListener listenerOf(HelpMenuAdapter helpMenuAdapter) {
        int zero = 2 % 2;
        int next = stateOffset + 59;
        int index = stateIndex = next % 128;
        int parity = next % 2;
        HelpMenuClickedListener listener = helpMenuAdapter.listener;
        int exit = index + 99;
        stateOffset = exit % 128;
        int exitParity = exit % 2;
        return listener;
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable leaves unchanged; the
     * RuntimeException return type only lets callers write throw sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
