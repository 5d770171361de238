/*
 * Turns an InterpolatedContent tree into an Android Parcel and back through the Parceler runtime.
 * writeToParcel and CREATOR hand off to the static write and read methods. These share one
 * IdentityCollection per call, so an instance met again is sent as its integer key and read back
 * as that same object. Each field is reached reflectively through InjectionUtil, and each field
 * name is built at run time by decryptString from fixed numbers and the static tables set by
 * initConstants. write and read must keep one order: identity key, list count and elements, array
 * length and strings, then one string.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import protection.CharState;
import protection.MethodLoader;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class InterpolatedContent$$Parcelable implements Parcelable, ParcelWrapper<InterpolatedContent> {
    // Entries are read backwards, one char each, when this table is non-null; otherwise
    // decryptString reads encryptedShorts.
    private static byte[] encryptedBytes;
    // Passed raw to the length helper, and also added, after XOR with the fixed mask, to a length
    // stored in a table.
    private static int keyA;
    // Passed to the helper that produces the first char of each decoded string.
    private static int keyB;
    private static short[] encryptedShorts;
    // Passed raw to the table-index helper, and added after masking to table positions.
    private static int runningValue;
    // Source bytes from which decodeString builds the names of reflectively loaded helpers.
    private static final byte[] nameData = {};
    // Android looks up this static field by name to rebuild instances from a Parcel.
    public static final Parcelable.Creator<InterpolatedContent$$Parcelable> CREATOR;
    // The instance this wrapper carries; getParcel returns it as given and writeToParcel
    // serializes it.
    private InterpolatedContent interpolatedContent$$0;

    static {
        // Must run before CREATOR exists, so the tables and keys are set before any read can call
        // decryptString.
        initConstants();
        CREATOR = new Parcelable.Creator<InterpolatedContent$$Parcelable>() {
            @Override
            public InterpolatedContent$$Parcelable createFromParcel(Parcel parcel$$2) {
                // Each top-level unparcel starts a new IdentityCollection, so shared references
                // are matched only within one parcel.
                return new InterpolatedContent$$Parcelable(read(parcel$$2, new IdentityCollection()));
            }

            @Override
            public InterpolatedContent$$Parcelable[] newArray(int size) {
                return new InterpolatedContent$$Parcelable[size];
            }
        };
    }

    public InterpolatedContent$$Parcelable(InterpolatedContent interpolatedContent$$2) {
        this.interpolatedContent$$0 = interpolatedContent$$2;
    }

    @Override
    public int describeContents() {
        // Only ints and strings are written, never file descriptors, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // Identity keys start over on every writeToParcel, since each call gets a new
        // IdentityCollection.
        write(this.interpolatedContent$$0, parcel$$2, flags, new IdentityCollection());
    }

    // Writes one node and, recursively, its list elements. The layout is: identity key; then -1 or
    // a count and that many nodes; then -1 or a length and that many strings; then one string.
    // read consumes exactly this sequence, so a change here needs the same change there.
    public static void write(InterpolatedContent interpolatedContent$$2, Parcel parcel$$2, int flags, IdentityCollection identity$$2) {
        // getKey gives -1 for an instance not yet written in this pass. Any other value means the
        // instance was already written, so only its key goes out and read maps it back to the
        // earlier object.
        int identity = identity$$2.getKey(interpolatedContent$$2);
        if (identity != -1) {
            parcel$$2.writeInt(identity);
            return;
        }
        // The instance is registered before its children are written, so a child that points back
        // to it becomes a bare key instead of recursing without end.
        parcel$$2.writeInt(identity$$2.put(interpolatedContent$$2));
        new InjectionUtil.GenericType<>();
        Object[] listKey = new Object[1];
        // Decodes a field name into listKey[0]. The arguments mix fixed numbers with values
        // returned by Android framework calls, and changing either changes the decoded name.
        decryptString((byte) (27 - (ViewConfiguration.getTouchSlop() >> 8)),
                View.MeasureSpec.getSize(0) + 981594391,
                (short) (Long.compare(SystemClock.elapsedRealtime(), 0L) - 47),
                TextUtils.getTrimmedLength("") - 1812648817,
                Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1537313471,
                listKey);
        // When this list field is null, -1 is written in place of a count, and read turns that
        // back into a null field rather than an empty list.
        if (InjectionUtil.getField(Object.class, InterpolatedContent.class, interpolatedContent$$2, ((String) listKey[0]).intern()) != null) {
            new InjectionUtil.GenericType<>();
            float minVolume = AudioTrack.getMinVolume();
            Object[] sizeKey = new Object[1];
            decryptString((byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 27),
                    TextUtils.getTrimmedLength("") + 981594391,
                    (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 46),
                    -1812648818 - TextUtils.lastIndexOf("", '0', 0),
                    -1537313470 - (ViewConfiguration.getPressedStateDuration() >> 16),
                    sizeKey);
            // The count goes first so read can allocate the list and loop exactly that many times.
            parcel$$2.writeInt(((List) InjectionUtil.getField(Object.class, InterpolatedContent.class, interpolatedContent$$2,
                    ((String) sizeKey[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            Object[] itemsKey = new Object[1];
            decryptString((byte) (TextUtils.getOffsetBefore("", 0) + 27),
                    981594391 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (short) (TextUtils.indexOf("", "") - 46),
                    -1812648817 - (ViewConfiguration.getScrollBarSize() >> 8),
                    KeyEvent.getDeadChar(0, 0) - 1537313470,
                    itemsKey);
            // Each element goes through write with the shared IdentityCollection, so repeated or
            // cyclic references among children shrink to keys.
            Iterator iterator = ((List) InjectionUtil.getField(Object.class, InterpolatedContent.class, interpolatedContent$$2,
                    ((String) itemsKey[0]).intern())).iterator();
            while (iterator.hasNext()) {
                write((InterpolatedContent) iterator.next(), parcel$$2, flags, identity$$2);
            }
        } else {
            parcel$$2.writeInt(-1);
        }
        Object[] arrayKey = new Object[1];
        // Names the string-array field; a null array is written as -1, just as a null list is.
        decryptString((byte) (-58 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 981594398,
                (short) (34 - Color.argb(0, 0, 0, 0)),
                Color.red(0) - 1812648819,
                -1537313469 - Gravity.getAbsoluteGravity(0, 0),
                arrayKey);
        if (InjectionUtil.getField(Object.class, InterpolatedContent.class, interpolatedContent$$2, ((String) arrayKey[0]).intern()) == null) {
            parcel$$2.writeInt(-1);
        } else {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] lengthKey = new Object[1];
            decryptString((byte) (-58 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                    (ViewConfiguration.getTouchSlop() >> 8) + 981594398,
                    (short) (34 - KeyEvent.getDeadChar(0, 0)),
                    -1812648818 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L),
                    -1537313469 - TextUtils.indexOf("", "", 0, 0),
                    lengthKey);
            // Length first, then each element through writeString, in array order, which read
            // restores slot by slot.
            parcel$$2.writeInt(((String[]) InjectionUtil.getField(Object.class, InterpolatedContent.class, interpolatedContent$$2,
                    ((String) lengthKey[0]).intern())).length);
            Object[] valuesKey = new Object[1];
            decryptString((byte) (ImageFormat.getBitsPerPixel(0) - 57),
                    Long.compare(SystemClock.uptimeMillis(), 0L) + 981594397,
                    (short) (34 - Color.alpha(0)),
                    (ViewConfiguration.getEdgeSlop() >> 16) - 1812648819,
                    -1537313469 - (ViewConfiguration.getTouchSlop() >> 8),
                    valuesKey);
            String[] values = (String[]) InjectionUtil.getField(Object.class, InterpolatedContent.class, interpolatedContent$$2,
                    ((String) valuesKey[0]).intern());
            for (String value : values) {
                parcel$$2.writeString(value);
            }
        }
        Object[] stringKey = new Object[1];
        // The last field is written as a single string and read back with readString as the final
        // step of read.
        decryptString((byte) (116 - ExpandableListView.getPackedPositionChild(0L)),
                981594406 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (short) (61 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L)),
                -1812648818 - ExpandableListView.getPackedPositionChild(0L),
                -1537313472 - ExpandableListView.getPackedPositionChild(0L),
                stringKey);
        parcel$$2.writeString((String) InjectionUtil.getField(Object.class, InterpolatedContent.class, interpolatedContent$$2,
                ((String) stringKey[0]).intern()));
    }

    @Override
    public InterpolatedContent getParcel() {
        // Gives back the wrapped instance for Parceler's ParcelWrapper unwrapping.
        return this.interpolatedContent$$0;
    }

    // Rebuilds one node in the order write produced it. If the key is present and fully
    // registered, the existing object is returned, so nodes shared before the round trip stay
    // shared after it.
    public static InterpolatedContent read(Parcel parcel$$2, IdentityCollection identity$$4) {
        int identity = parcel$$2.readInt();
        if (identity$$4.containsKey(identity)) {
            if (!identity$$4.isReserved(identity)) {
                return (InterpolatedContent) identity$$4.get(identity);
            }
            // The id is only reserved, so the object refers to itself while being read
            Object[] message = new Object[1];
            decryptString((byte) (-29 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L)),
                    TextUtils.indexOf("", '0') + 981594224,
                    (short) (View.combineMeasuredStates(0, 0) + 118),
                    Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1812648852,
                    (ViewConfiguration.getPressedStateDuration() >> 16) - 1537313309,
                    message);
            throw new ParcelerRuntimeException(((String) message[0]).intern());
        }
        // The object is created and registered before any nested read, matching write, which
        // registers a node before writing its children.
        int reservation = identity$$4.reserve();
        InterpolatedContent interpolatedContent = new InterpolatedContent();
        identity$$4.put(reservation, interpolatedContent);
        int childCount = parcel$$2.readInt();
        ArrayList<InterpolatedContent> children;
        // Any negative count restores a null field, including the -1 that write emits for a null
        // list; zero gives an empty ArrayList.
        if (childCount < 0) {
            children = null;
        } else {
            children = new ArrayList<>(childCount);
            for (int index = 0; index < childCount; index++) {
                // Children are read recursively with the same IdentityCollection, so an element
                // written as a bare key resolves to the earlier instance.
                children.add(read(parcel$$2, identity$$4));
            }
        }
        float minVolume = AudioTrack.getMinVolume();
        Object[] listKey = new Object[1];
        // Decodes the list field's name; setField then assigns the rebuilt list, possibly null,
        // reflectively.
        decryptString((byte) (ExpandableListView.getPackedPositionChild(0L) + 28),
                Drawable.resolveOpacity(0, 0) + 981594391,
                (short) (-45 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L)),
                Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) - 1812648818,
                -1537313470 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                listKey);
        InjectionUtil.setField(InterpolatedContent.class, interpolatedContent, ((String) listKey[0]).intern(), children);
        // As with children, -1 yields null and 0 an empty array; slots are filled with readString
        // in the order written.
        int argumentCount = parcel$$2.readInt();
        String[] arguments = null;
        if (argumentCount >= 0) {
            arguments = new String[argumentCount];
            for (int index = 0; index < argumentCount; index++) {
                arguments[index] = parcel$$2.readString();
            }
        }
        Object[] arrayKey = new Object[1];
        decryptString((byte) (View.combineMeasuredStates(0, 0) - 58),
                981594398 - Color.green(0),
                (short) (33 - TextUtils.lastIndexOf("", '0')),
                View.MeasureSpec.getSize(0) - 1812648819,
                -1537313421 - AndroidCharacter.getMirror('0'),
                arrayKey);
        InjectionUtil.setField(InterpolatedContent.class, interpolatedContent, ((String) arrayKey[0]).intern(), arguments);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] stringKey = new Object[1];
        // Names the last string field, which is set straight from the next readString.
        decryptString((byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 117),
                981594406 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 61),
                -1812648816 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                -1537313472 - TextUtils.lastIndexOf("", '0', 0),
                stringKey);
        InjectionUtil.setField(InterpolatedContent.class, interpolatedContent, ((String) stringKey[0]).intern(), parcel$$2.readString());
        // Stores the finished object under the key read at the start, so later references to that
        // key in this parcel return it.
        identity$$4.put(identity, interpolatedContent);
        return interpolatedContent;
    }

    /** Decodes a string from the cipher tables and stores it in {@code objects[0]}. */
    private static void decryptString(byte bStart, int bEnd, short counter, int step, int state, Object[] objects) {
        try {
            // cipher carries position, count and the current and previous chars between the
            // first-char helper and the loop below.
            CharState cipher = new CharState();
            StringBuilder builder = new StringBuilder();
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = keyA;
                args[0] = state;
                // Each helper is looked up in MethodLoader's cache by a fixed id and loaded only
                // on a miss, with a name from decodeString. This id also appears at the
                // table-index call, so both share one cached Method.
                Object method = MethodLoader.getCached(-1843677316);
                if (method == null) {
                    byte first = nameData[0];
                    method = MethodLoader.load((ViewConfiguration.getFadingEdgeLength() >> 16) + 41,
                            1218 - (android.os.Process.myPid() >> 22),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16), 1993533228, false,
                            decodeString(first, (byte) (first - 1), first), new Class[]{int.class, int.class});
                }
                // The helper maps state and keyA to the string length. A result of -1 sends the
                // code to the tables for the length instead.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause surfaces the helper's own exception, and a throwable
                // without a cause, such as a reflection failure, goes out unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // -1 means the length is stored in the tables as well
            boolean fromTable = length == -1;
            if (fromTable) {
                // If encryptedBytes is set, a copy is passed byte by byte through another loaded
                // helper. Afterwards only the copy's non-null state matters, because the length
                // itself is read from the raw table.
                byte[] bytes = encryptedBytes;
                if (bytes != null) {
                    int size = bytes.length;
                    byte[] decoded = new byte[size];
                    for (int index = 0; index < size; index++) {
                        byte value = bytes[index];
                        byte result;
                        try {
                            Object[] args = {(int) value};
                            Object method = MethodLoader.getCached(821933093);
                            if (method == null) {
                                byte first = nameData[0];
                                byte second = (byte) (first - 1);
                                method = MethodLoader.load((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 34,
                                        1983 - Color.alpha(0),
                                        (char) (Long.compare(android.os.Process.getElapsedCpuTime(), 0L) + 8566),
                                        -734731147, false, decodeString(first, second, (byte) -second),
                                        new Class[]{int.class});
                            }
                            result = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = result;
                    }
                    bytes = decoded;
                }
                if (bytes != null) {
                    byte[] table = encryptedBytes;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = runningValue;
                        args[0] = bEnd;
                        Object method = MethodLoader.getCached(-1843677316);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            byte first = nameData[0];
                            method = MethodLoader.load(40 - ExpandableListView.getPackedPositionChild(0L),
                                    1218 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 1993533228, false,
                                    decodeString(first, (byte) (first - 1), first), new Class[]{int.class, int.class});
                        }
                        // The helper maps bEnd and runningValue to the table slot that holds the
                        // length.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The table byte and keyA are each XORed with the fixed mask and truncated
                    // before adding. The sum is then cast to byte, so a length from the byte table
                    // lies in -128..127; the short-table sum is cast to short instead.
                    length = (byte) ((byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                            + (int) (keyA ^ 0x386a4e3d0bf406c7L));
                } else {
                    length = (short) ((short) (int) (encryptedShorts[bEnd
                            + (int) (runningValue ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                            + (int) (keyA ^ 0x386a4e3d0bf406c7L));
                }
            }
            // A length of zero or less skips decoding, and objects[0] gets an empty string.
            if (length > 0) {
                // Start slot for the backward read. For example, bEnd 10, length 4, masked
                // runningValue 0 and a length taken from the byte table give 10 + 4 - 2 + 0 + 1 =
                // 13.
                cipher.position = bEnd + length - 2 + (int) (runningValue ^ 0x386a4e3d0bf406c7L) + (fromTable ? 1 : 0);
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = keyB;
                    args[1] = step;
                    args[0] = cipher;
                    Object method = MethodLoader.getCached(1530849184);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        byte first = nameData[0];
                        byte second = (byte) (first - 1);
                        method = MethodLoader.load(TextUtils.indexOf("", '0') + 22,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2043,
                                (char) (12289 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)),
                                -1074284560, false, decodeString(first, second, (byte) (second + 4)),
                                new Class[]{Object.class, int.class, int.class, Object.class});
                    }
                    // The result must be a StringBuilder. The first char appended is whatever
                    // cipher.current holds once the helper returns, and it seeds previous for the
                    // loop.
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(cipher.current);
                cipher.previous = cipher.current;
                byte[] bytes = encryptedBytes;
                if (bytes != null) {
                    int size = bytes.length;
                    byte[] decoded = new byte[size];
                    for (int index = 0; index < size; index++) {
                        decoded[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
                    }
                    bytes = decoded;
                }
                // The decoded copy only decides which table the loop reads; the loop applies the
                // mask to each entry itself.
                boolean useBytes = bytes != null;
                cipher.count = 1;
                // Each later char is previous + ((entry + counter) ^ bStart), with entries taken
                // from position downward. For example, previous 97, entry 5, counter 3 and bStart
                // 1 give 97 + (8 ^ 1) = 106. The loop runs length - 1 times because count starts
                // at 1 for the char already appended.
                while (cipher.count < length) {
                    if (useBytes) {
                        byte value = (byte) (int) (encryptedBytes[cipher.position--] ^ 0x386a4e3d0bf406c7L);
                        cipher.current = (char) (cipher.previous + ((byte) (value + counter) ^ bStart));
                    } else {
                        short value = (short) (int) (encryptedShorts[cipher.position--] ^ 0x386a4e3d0bf406c7L);
                        cipher.current = (char) (cipher.previous + ((short) (value + counter) ^ bStart));
                    }
                    builder.append(cipher.current);
                    cipher.previous = cipher.current;
                    cipher.count++;
                }
            }
            objects[0] = builder.toString();
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked ones included, leave without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Sets the keys and table read by decryptString. keyA and runningValue are used both raw, as
    // helper arguments, and after XOR with the fixed long mask.
    static void initConstants() {
        runningValue = -829814442;
        keyA = 1347783681;
        keyB = 1744753939;
        encryptedBytes = new byte[]{};
    }

    /** Builds the name of a reflectively loaded method from {@code nameData}. */
    private static String decodeString(byte bCounter, byte bStart, byte bOperation) {
        // The first output byte is bOperation + 108. Each later byte is the previous one minus the
        // next nameData entry, starting at index bStart + 6.
        int decodedOutput = bOperation + 108;
        int bValue = bCounter * 2;
        byte[] data = nameData;
        int bIndex = bStart + 5;
        // The output holds bCounter * 2 + 1 bytes; for example, bCounter 2 gives five bytes from
        // four subtractions.
        byte[] resultArray = new byte[bValue + 1];
        int position;
        // When nameData is null, the start value is lowered by bStart + 5.
        if (data == null) {
            position = 0;
            decodedOutput = -bIndex + decodedOutput;
        } else {
            position = 0;
        }
        while (true) {
            bIndex++;
            resultArray[position] = (byte) decodedOutput;
            if (position == bValue) {
                // String(byte[], int) with high byte 0 maps each byte to the char with the same
                // unsigned value, 0 to 255.
                return new String(resultArray, 0);
            }
            position++;
            decodedOutput = -data[bIndex] + decodedOutput;
        }
    }

    // The cast to the inferred type T lets the compiler treat throwing any Throwable as unchecked.
    // The declared RuntimeException return exists only so callers can write throw rethrow(...).
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
