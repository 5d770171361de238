/*
 * Builds a typed binding for a row layout. inflate inflates the layout without attaching it and
 * passes the root to bind, which finds four text views and a divider child by id, wraps the
 * divider in its own binding and stores them all. If any child is missing, bind looks up the
 * resource name of the id it last tried, gets a message prefix from decryptText, and throws a
 * NullPointerException. decryptText reads the static key fields and tables, calls methods it finds
 * through MethodCache by reflection, and uses decodeName to build the lookup names. Most methods
 * rewrite the shared static counters modulo 128, so their values depend on the order and number of
 * earlier calls.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import decoder.DecoderState;
import decoder.MethodCache;

/**
 * View binding for the personal info address row.
 */
public final class RowPersonalInfoAddressBinding implements ViewBinding {
    /**
     * Source of 16-bit entries for decryptText when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Delta bytes that decodeName reads, starting at an offset derived from its start argument.
     */
    private static final byte[] stringData = {};
    private static final int keyConstant;
    /**
     * decodeCounterA and decodeCounterB are stepped only by decryptText; each new value is taken
     * modulo 128, so it stays in 0 to 127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * flowCounterA and flowCounterB are stepped by getRoot, getRootLayout, inflate and bind,
     * always modulo 128.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * keyA, keyB and keyC are passed to the reflected calls in decryptText or XOR-combined there
     * with a 64-bit constant before use.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;
    /**
     * When non-null, decryptText reads 8-bit entries from this table instead of shortTable.
     */
    private static byte[] byteTable;

    /**
     * The inflated root, returned by both getRootLayout and getRoot.
     */
    private final LinearLayout rootLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView addressLine3;

    public final TextView fourthText;

    /**
     * Set by bind to the same LinearLayout object as rootLayout.
     */
    public final LinearLayout container;

    /**
     * Binding for the divider child, built from that child view by
     * HorizontalContentDividerBinding.bind.
     */
    public final HorizontalContentDividerBinding divider;

    static {
        // Initial values for the keys and counters, set once when the class loads.
        keyConstant = 98;
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        keyA = 1564446816;
        keyB = 200541934;
        keyC = 1272790809;
        byteTable = new byte[]{};
    }

    @Override
    public final View getRoot() {
        int parity = 2 % 2;
        int step = flowCounterB + 7;
        // With the starting flowCounterB of 1, step is 8, so flowCounterA becomes 8; next is then
        // 8 + 115 = 123 and flowCounterB becomes 123.
        flowCounterA = step % 128;
        int stepParity = step % 2;
        // Delegates to getRootLayout, so both accessors give the same view.
        LinearLayout root = getRootLayout();
        int next = flowCounterA + 115;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Only bind calls this; it stores the references it is given and does no lookup or checking.
     */
    private RowPersonalInfoAddressBinding(
            LinearLayout rootLayout,
            TextView firstText,
            TextView secondText,
            TextView addressLine3,
            TextView fourthText,
            LinearLayout container,
            HorizontalContentDividerBinding divider
    ) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.addressLine3 = addressLine3;
        this.fourthText = fourthText;
        this.container = container;
        this.divider = divider;
    }

    public final LinearLayout getRootLayout() {
        int parity = 2 % 2;
        // Both step and next are derived from this one read of flowCounterB, not from the value
        // written in between.
        int counter = flowCounterB;
        int step = counter + 39;
        flowCounterA = step % 128;
        int stepParity = step % 2;
        LinearLayout root = rootLayout;
        int next = counter + 49;
        // This overwrites the value stored a few steps earlier, so only counter + 49 modulo 128
        // remains. With a counter of 1 the result is 50.
        flowCounterA = next % 128;
        if (next % 2 != 0) {
            int fault = 74 / 0;
        }
        return root;
    }

    public static RowPersonalInfoAddressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int parity = 2 % 2;
        int step = flowCounterA + 125;
        flowCounterB = step % 128;
        int stepParity = step % 2;
        // attachToParent is false, so parent only supplies layout parameters and the caller must
        // add the returned root to a view group itself.
        RowPersonalInfoAddressBinding binding = bind(inflater.inflate(R.layout.EdgeToEdgeApi26, parent, false));
        int next = flowCounterB + 95;
        flowCounterA = next % 128;
        if (next % 2 != 0) {
            int fault = 59 / 0;
        }
        return binding;
    }

    private static RowPersonalInfoAddressBinding bind(View rootView) {
        int parity = 2 % 2;
        // id is reassigned before each lookup, so when one returns null it holds the R.id constant
        // paired with that lookup and the error message can name it.
        int id = R.id.MediaMetadataCompat1;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, 2131361926);
        if (firstText != null) {
            id = R.id.RatingCompat;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, 2131361928);
            if (secondText != null) {
                int step = flowCounterA + 9;
                flowCounterB = step % 128;
                int stepParity = step % 2;
                id = R.id.IMediaControllerCallback;
                TextView addressLine3 = (TextView) ViewBindings.findChildViewById(rootView, 2131361930);
                if (addressLine3 != null) {
                    id = R.id.setCustomView;
                    TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, 2131363739);
                    if (fourthText != null) {
                        // The cast happens only after all four text views are found; a root that
                        // is not a LinearLayout would throw ClassCastException here.
                        LinearLayout container = (LinearLayout) rootView;
                        id = R.id.setOnMenuItemClickListener;
                        View dividerView = ViewBindings.findChildViewById(rootView, 2131363808);
                        if (dividerView != null) {
                            HorizontalContentDividerBinding divider = HorizontalContentDividerBinding.bind(dividerView);
                            // The same LinearLayout is passed as both the root and the container.
                            RowPersonalInfoAddressBinding binding = new RowPersonalInfoAddressBinding(container,
                                    firstText, secondText, addressLine3, fourthText, container, divider);
                            // This counter update happens only on the success path; the failure
                            // path below never changes the flow counters.
                            int next = flowCounterB + 51;
                            flowCounterA = next % 128;
                            int nextParity = next % 2;
                            return binding;
                        }
                    }
                }
            }
        }
        // getResources().getResourceName throws Resources.NotFoundException if the id has no
        // entry, and in that case no message is built.
        String missingId = rootView.getResources().getResourceName(id);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign of the timeout minus 1: for a positive timeout the sign is 1, so decryptionKey
        // is 0. A zero timeout gives -1, and a negative one gives -2.
        byte decryptionKey = (byte) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1);
        // combineMeasuredStates(0, 0) is 0, so start equals the constant.
        int start = View.combineMeasuredStates(0, 0) - 1456182951;
        long actionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
        // This mirrors decryptionKey in the other direction: for a positive timeout shift is 1 - 1
        // = 0.
        short shift = (short) (1 - (actionKeyTimeout2 < 0L ? -1 : actionKeyTimeout2 == 0L ? 0 : 1));
        int seed = -1076443537 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        // resolveOpacity(0, 0) returns 0 because both arguments are equal, so lengthKey is -42.
        int lengthKey = -42 - Drawable.resolveOpacity(0, 0);
        Object[] decoded = new Object[1];
        decryptText(decryptionKey, start, shift, seed, lengthKey, decoded);
        // The decoded prefix is interned and joined to the resource name, giving the exception
        // text.
        String message = ((String) decoded[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    /**
     * Decodes an obfuscated string from the key tables and stores it in result[0].
     */
    private static void decryptText(byte mask, int start, short shift, int seed, int lengthKey, Object[] result) {
        // Every throwable raised inside, checked or not, reaches the outer catch and is rethrown
        // unchanged through sneakyThrow.
        try {
            int parity = 2 % 2;
            // holder carries state between this method and the reflected builder call: back is the
            // table read position, current the latest character, edge the previous character and
            // index the loop count.
            DecoderState holder = new DecoderState();
            StringBuilder textOut = new StringBuilder();
            int keyLoc = keyB;
            int produce;
            int validFlag;
            try {
                Object[] objectArray = new Object[2];
                objectArray[1] = keyLoc;
                objectArray[0] = lengthKey;
                // Each reflected method is looked up by its id in MethodCache first; only on a
                // miss is it resolved from a table index, offset, tag, id, a name from decodeName
                // and its parameter types.
                Object obj = MethodCache.getCached(-1843677316);
                if (obj == null) {
                    int tableIndex = (ViewConfiguration.getTapTimeout() >> 16) + 41;
                    int offset = Drawable.resolveOpacity(0, 0) + 1218;
                    char tag = (char) Color.alpha(0);
                    byte nameBase = (byte) 0;
                    byte nameCount = (byte) nameBase;
                    obj = MethodCache.resolve(tableIndex, offset, tag, 1993533228, false,
                            decodeName(nameBase, nameCount, (byte) nameCount), new Class[]{int.class, int.class});
                }
                produce = (Integer) ((Method) obj).invoke(null, objectArray);
                // A result of -1 clears validFlag; any other result is used directly as the
                // character count.
                validFlag = produce == -1 ? 0 : 1;
            } catch (Throwable cause) {
                // When Method.invoke throws InvocationTargetException, its cause is rethrown so
                // the invoked method's own exception propagates.
                Throwable ex = cause.getCause();
                if (ex != null) {
                    throw ex;
                }
                throw cause;
            }
            // invalid is 1 only when the first call returned -1, and only then is the count read
            // from a table below.
            int invalid = validFlag ^ 1;
            Throwable failure;
            // Any failure inside this block sets failure and breaks out to the unwrap-and-rethrow
            // code after it; normal completion returns from inside.
            fail: {
                if (invalid != 0) {
                    byte[] keyVal = byteTable;
                    if (keyVal != null) {
                        int local = keyVal.length;
                        byte[] nums = new byte[local];
                        int x = 0;
                        // Each byte of byteTable goes through the reflected one-int method into a
                        // new array. Only the local keyVal is replaced; byteTable itself is not
                        // changed.
                        while (x < local) {
                            int step = decodeCounterB + 85;
                            decodeCounterA = step % 128;
                            if (step % 2 != 0) {
                                byte raw = keyVal[x];
                                byte tmp;
                                try {
                                    Object[] objectArray = {(int) raw};
                                    Object obj = MethodCache.getCached(821933093);
                                    if (obj == null) {
                                        int tableIndex = 34 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                        int offset = ExpandableListView.getPackedPositionChild(0L) + 1984;
                                        char tag = (char) (Drawable.resolveOpacity(0, 0) + 8567);
                                        byte nameBase = (byte) 1;
                                        byte nameCount = (byte) (nameBase - 1);
                                        obj = MethodCache.resolve(tableIndex, offset, tag, -734731147, false,
                                                decodeName(nameBase, nameCount, (byte) nameCount), new Class[]{int.class});
                                    }
                                    tmp = (Byte) ((Method) obj).invoke(null, objectArray);
                                } catch (Throwable cause) {
                                    failure = cause;
                                    break fail;
                                }
                                nums[x] = tmp;
                                x >>>= 1;
                                continue;
                            }
                            byte raw = keyVal[x];
                            byte tmp;
                            try {
                                Object[] objectArray = {(int) raw};
                                Object obj = MethodCache.getCached(821933093);
                                if (obj == null) {
                                    int tableIndex = 34 - KeyEvent.getDeadChar(0, 0);
                                    int offset = TextUtils.getTrimmedLength("") + 1983;
                                    char tag = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8567);
                                    byte nameBase = (byte) 1;
                                    byte nameCount = (byte) (nameBase - 1);
                                    obj = MethodCache.resolve(tableIndex, offset, tag, -734731147, false,
                                            decodeName(nameBase, nameCount, (byte) nameCount), new Class[]{int.class});
                                }
                                tmp = (Byte) ((Method) obj).invoke(null, objectArray);
                            } catch (Throwable cause) {
                                failure = cause;
                                break fail;
                            }
                            nums[x] = tmp;
                            x++;
                        }
                        keyVal = nums;
                    }
                    // With a byte table, the count comes from byteTable at an index returned by a
                    // reflected call; otherwise it comes from shortTable at start plus the keyA
                    // term.
                    if (keyVal != null) {
                        int step = decodeCounterA + 81;
                        decodeCounterB = step % 128;
                        int stepParity = step % 2;
                        byte[] source = byteTable;
                        int keyIn = keyA;
                        int lookupIndex;
                        try {
                            Object[] objectArray = new Object[2];
                            objectArray[1] = keyIn;
                            objectArray[0] = start;
                            Object obj = MethodCache.getCached(-1843677316);
                            if (obj == null) {
                                int tableIndex = 41 - Color.alpha(0);
                                int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1218;
                                char tag = (char) (android.os.Process.myPid() >> 22);
                                byte nameBase = (byte) 0;
                                byte nameCount = (byte) nameBase;
                                obj = MethodCache.resolve(tableIndex, offset, tag, 1993533228, false,
                                        decodeName(nameBase, nameCount, (byte) nameCount), new Class[]{int.class, int.class});
                            }
                            lookupIndex = (Integer) ((Method) obj).invoke(null, objectArray);
                        } catch (Throwable cause) {
                            failure = cause;
                            break fail;
                        }
                        // Narrowing to byte limits the count to -128..127, so a negative result
                        // yields no characters.
                        produce = (byte) ((byte) (int) (source[lookupIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
                    } else {
                        produce = (short) ((short) (int) (shortTable[start
                                + (int) (keyA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // When produce is zero or negative, nothing is appended and result[0] receives
                // textOut's current contents.
                if (produce > 0) {
                    // back is the first table index read; each later character reads from back and
                    // then decrements it, so entries are consumed downward.
                    holder.back = start + produce - 2 + (int) (keyA ^ 0x386a4e3d0bf406c7L) + invalid;
                    int keyOut = keyC;
                    Object builder;
                    try {
                        Object[] objectArray = new Object[4];
                        objectArray[3] = textOut;
                        objectArray[2] = keyOut;
                        objectArray[1] = seed;
                        objectArray[0] = holder;
                        Object obj = MethodCache.getCached(1530849184);
                        if (obj == null) {
                            int tableIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 21;
                            int offset = Color.blue(0) + 2043;
                            char tag = (char) (12290 - KeyEvent.normalizeMetaState(0));
                            byte nameBase = (byte) 3;
                            byte nameCount = (byte) (nameBase - 3);
                            obj = MethodCache.resolve(tableIndex, offset, tag, -1074284560, false,
                                    decodeName(nameBase, nameCount, (byte) nameCount),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The reflected call receives holder, seed, keyC and textOut; it sets
                        // holder.current to the first character and returns the builder that
                        // character is appended to.
                        builder = ((Method) obj).invoke(null, objectArray);
                    } catch (Throwable cause) {
                        failure = cause;
                        break fail;
                    }
                    ((StringBuilder) builder).append(holder.current);
                    // Each later character is edge plus a masked table value, so every character
                    // depends on the one before it.
                    holder.edge = holder.current;
                    byte[] flags = byteTable;
                    if (flags != null) {
                        int counter = decodeCounterB;
                        int step = counter + 21;
                        decodeCounterA = step % 128;
                        int stepParity = step % 2;
                        int length = flags.length;
                        byte[] decoded = new byte[length];
                        int next = counter + 23;
                        decodeCounterA = next % 128;
                        int nextParity = next % 2;
                        int pos = 0;
                        while (pos < length) {
                            int loopStep = decodeCounterA + 123;
                            decodeCounterB = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                // Adding this long literal and XOR-ing with the hex constant used
                                // elsewhere in this method give the same low byte, so both
                                // branches store the same value.
                                decoded[pos] = (byte) (int) (flags[pos] + 4065147637755807431L);
                                continue;
                            }
                            decoded[pos] = (byte) (int) (flags[pos] ^ 0x386a4e3d0bf406c7L);
                            pos++;
                        }
                        int endStep = decodeCounterA + 71;
                        decodeCounterB = endStep % 128;
                        if (endStep % 2 == 0) {
                            int filler = 5 / 3;
                        }
                        flags = decoded;
                    }
                    // limit is 1 when byteTable exists, choosing 8-bit entries, and 0 otherwise,
                    // choosing shortTable.
                    int limit;
                    if (flags != null) {
                        limit = 1;
                    } else {
                        limit = 0;
                    }
                    // index starts at 1 because the first character already came from the
                    // reflected call. For produce = 5 the loop runs with index 1 to 4, adding four
                    // characters for five in all.
                    holder.index = 1;
                    while (holder.index < produce) {
                        int step = decodeCounterA + 35;
                        decodeCounterB = step % 128;
                        byte byteValue;
                        short shortValue;
                        if (step % 2 == 0) {
                            int fault = 39 / 0;
                            if (limit == 0) {
                                shortValue = (short) (int) (shortTable[holder.back--] ^ 0x386a4e3d0bf406c7L);
                                holder.current = (char) (holder.edge + ((short) (shortValue + shift) ^ mask));
                            } else {
                                byteValue = (byte) (int) (byteTable[holder.back--] ^ 0x386a4e3d0bf406c7L);
                                holder.current = (char) (holder.edge + ((byte) (byteValue + shift) ^ mask));
                            }
                        } else if (limit == 0) {
                            shortValue = (short) (int) (shortTable[holder.back--] ^ 0x386a4e3d0bf406c7L);
                            holder.current = (char) (holder.edge + ((short) (shortValue + shift) ^ mask));
                        } else {
                            byteValue = (byte) (int) (byteTable[holder.back--] ^ 0x386a4e3d0bf406c7L);
                            holder.current = (char) (holder.edge + ((byte) (byteValue + shift) ^ mask));
                        }
                        textOut.append(holder.current);
                        holder.edge = holder.current;
                        holder.index++;
                    }
                }
                // The caller reads the text back from result[0], since the method returns nothing.
                result[0] = textOut.toString();
                return;
            }
            // A failure from Method.invoke wraps the real exception, so its cause is thrown when
            // present, and failure itself otherwise.
            Throwable ex = failure.getCause();
            if (ex != null) {
                throw ex;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow always throws, so this throw of its return value is never reached; it
            // only satisfies the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds the name used for a reflective lookup from stringData.
     */
    private static String decodeName(short base, int count, byte start) {
        // acc first holds the read position in data, start * 4 + 4; it is reused below as the
        // running byte value.
        int acc = start * 4 + 4;
        byte[] data = stringData;
        // value becomes the first output byte; each later byte is the previous one minus the next
        // delta from data.
        int value = base + 108;
        int scaled = count * 4;
        // The output length is 1 - count * 4. Every call here passes count 0, so out has one byte
        // and last is 0.
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        decode: {
            int delta;
            int pos;
            int outIndex;
            if (data == null) {
                delta = last;
                pos = acc;
                outIndex = 0;
            } else {
                int first = 0;
                pos = acc;
                acc = value;
                out[first] = (byte) acc;
                outIndex = first + 1;
                // With last 0, this check ends the block right after the first byte, so the loop
                // and data are never read.
                if (first == last) {
                    break decode;
                }
                delta = data[pos];
            }
            while (true) {
                acc += -delta;
                pos++;
                int current = outIndex;
                out[current] = (byte) acc;
                outIndex = current + 1;
                // The loop stops once the byte at index last has been written, so out ends exactly
                // full.
                if (current == last) {
                    break;
                }
                delta = data[pos];
            }
        }
        // The String(byte[], int) constructor puts the given high byte of 0 above each byte, so
        // each byte becomes one character with no charset decoding.
        return new String(out, 0);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, is thrown as it
        // is without a throws clause.
        throw (T) thrown;
    }
}
