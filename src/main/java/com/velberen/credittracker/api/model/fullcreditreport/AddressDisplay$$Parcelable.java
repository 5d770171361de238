/*
 * Wraps an AddressDisplay so it can be sent through an Android Parcel, writing and reading four of
 * its String fields by reflection in a fixed order. writeToParcel and the CREATOR both go through
 * the static write and read methods, which use an IdentityCollection so that an instance already
 * seen is sent as its integer key instead of again. Each field name is built at run time by
 * decodeString, which resolves helper methods through MethodCache by integer key and assembles
 * characters from the static tables and keys set up in initKeys. Many members also advance static
 * counters whose parity selects between branches.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import decoder.DecodeState;
import decoder.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Parcelable for the platform and Parceler's ParcelWrapper, whose getParcel hands back
 * the wrapped model.
 */
public class AddressDisplay$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Source of encoded values for decodeString when byteTable is null, read at offset plus an
     * index derived from indexKey.
     */
    private static short[] shortTable;
    /**
     * Passed as the third argument to the helper that produces the first character of a decoded
     * string.
     */
    private static int builderKey;
    /**
     * Passed with lengthSeed to the length helper, and added, after the XOR with the 64-bit
     * constant, to the length read from a table.
     */
    private static int charKey;
    /**
     * Seed for the position helper, and added, after the same XOR, to the index where character
     * decoding starts.
     */
    private static int indexKey;
    /**
     * Encoded bytes for decodeString; while it is non-null the byte path is used instead of
     * shortTable.
     */
    private static byte[] byteTable;
    /**
     * Bytes that decodeName walks, each entry subtracted from a running value to give the next
     * character.
     */
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    // Counters that only drive the opaque branches of the string decoder
    private static int decodeSteps;
    private static int decodeTurns;
    // Counters that only drive the opaque branches of the other members
    private static int callCount;
    private static int callTurns;
    /**
     * Required by the Parcelable contract; the platform uses it to rebuild wrappers from a Parcel
     * through read.
     */
    public static final Parcelable.Creator<AddressDisplay$$Parcelable> CREATOR;
    /**
     * The wrapped model, set only in the constructor and returned by getAddressDisplay and
     * getParcel.
     */
    private AddressDisplay addressDisplay;

    static {
        nameSeed = 231;
        decodeSteps = 0;
        decodeTurns = 1;
        callCount = 0;
        callTurns = 1;
        // Must run before CREATOR is built or any decoding happens, because decodeString reads the
        // keys and byteTable that it assigns.
        initKeys();
        CREATOR = new Parcelable.Creator() {
            // Counters private to the creator, each of its methods reading one and storing the
            // other.
            private static int creatorCount;
            private static int creatorTurns = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int unused = 2 % 2;
                int turns = creatorTurns;
                // Together with the next two lines this computes turns + 0x29 without a plain
                // addition: doubled is (turns | 0x29) shifted left, negated is minus (turns ^
                // 0x29), and their sum equals turns + 41; from the initial value 1 it gives 42,
                // stored as 42 % 128 with parity 0.
                int doubled = (turns ^ 0x29 | turns & 0x29) << 1;
                int negated = -(~turns & 0x29 | turns & ~0x29);
                int next = (doubled ^ negated) + ((negated & doubled) << 1);
                creatorCount = next % 128;
                int parity = next % 2;
                // The wrapper is built before the parity check, so reading the parcel happens on
                // both branches.
                AddressDisplay$$Parcelable wrapper = createWrapper(parcel);
                if (parity != 0) {
                    int crash = 20 / 0;
                }
                return wrapper;
            }

            @Override
            public Object[] newArray(int size) {
                int unused = 2 % 2;
                int count = creatorCount;
                // Equals count + 31, since (count & 0x1f) + (count | 0x1f) is count + 31; for
                // example count 42 gives 73, which is odd, so the final return is reached.
                int next = (count & 0x1f) - ~(count | 0x1f) - 1;
                creatorTurns = next % 128;
                if (next % 2 == 0) {
                    newWrapperArray(size);
                    throw null;
                }
                return newWrapperArray(size);
            }

            public AddressDisplay$$Parcelable createWrapper(Parcel parcel) {
                int unused = 2 % 2;
                // A fresh IdentityCollection per created wrapper means identity keys are shared
                // only within one read of the Parcel.
                AddressDisplay$$Parcelable wrapper = new AddressDisplay$$Parcelable(AddressDisplay$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int turns = creatorTurns;
                // The sum of the AND and the OR equals turns + 79; with turns 1 this stores 80 in
                // creatorCount.
                int next = (turns & 0x4f) + (turns | 0x4f);
                creatorCount = next % 128;
                int parity = next % 2;
                return wrapper;
            }

            public AddressDisplay$$Parcelable[] newWrapperArray(int size) {
                int unused = 2 % 2;
                int count = creatorCount;
                // Twice the OR minus the XOR equals count + 70, so next is count + 69.
                int next = ((count | 0x46) << 1) - (count ^ 0x46) - 1;
                int turns = next % 128;
                creatorTurns = turns;
                int parity = next % 2;
                // The platform fills this array itself; its slots start as null.
                AddressDisplay$$Parcelable[] wrappers = new AddressDisplay$$Parcelable[size];
                // Equals turns + 113, since the XOR plus twice the AND is the plain sum.
                int after = (turns ^ 0x71) + ((turns & 0x71) << 1);
                creatorCount = after % 128;
                if (after % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return wrappers;
            }
        };
        // At class load callCount is 0, so callTurns becomes 75.
        int next = callCount + 75;
        callTurns = next % 128;
        int parity = next % 2;
    }

    @Override
    public Object getParcel() {
        int unused = 2 % 2;
        // Advances callTurns from callCount before reading the model, then callCount from
        // callTurns after it.
        int next = callCount + 15;
        callTurns = next % 128;
        int parity = next % 2;
        AddressDisplay display = getAddressDisplay();
        int after = callTurns + 81;
        callCount = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return display;
    }

    /**
     * Keeps the reference as given; null is not checked here.
     */
    public AddressDisplay$$Parcelable(AddressDisplay display) {
        addressDisplay = display;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int unused = 2 % 2;
        write(addressDisplay, parcel, flags, new IdentityCollection());
        int next = callTurns + 117;
        callCount = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Writes display's identity key and, the first time the instance is met, its four String
     * fields; read must consume them in the same order because Parcel strings carry no field
     * names.
     */
    public static void write(AddressDisplay display, Parcel parcel, int flags, IdentityCollection identityMap) {
        int unused = 2 % 2;
        int next = callTurns + 53;
        callCount = next % 128;
        if (next % 2 != 0) {
            identityMap.getKey(display);
            throw null;
        }
        // getKey gives -1 for an instance not yet in the map; otherwise only the key is written,
        // and read returns the instance it already built for that key.
        int identity = identityMap.getKey(display);
        if (identity != -1) {
            int step = callTurns + 43;
            callCount = step % 128;
            int parity = step % 2;
            parcel.writeInt(identity);
            return;
        }
        // put assigns a new key, written ahead of the fields so read can register the new instance
        // under the same key.
        parcel.writeInt(identityMap.put(display));
        // Each argument combines a constant with a platform call on fixed inputs, and the decoded
        // text is the name of one AddressDisplay field.
        byte mask = (byte) Color.red(0);
        int offset = 1086107533 + (ViewConfiguration.getTouchSlop() >> 8);
        short shift = (short) (43 - TextUtils.getOffsetBefore("", 0));
        int startSeed = -1933171166 + KeyEvent.getDeadChar(0, 0);
        int lengthSeed = 352663121 + Color.blue(0);
        Object[] result = new Object[1];
        decodeString(mask, offset, shift, startSeed, lengthSeed, result);
        // getField reads the named field from display reflectively and its String value goes to
        // the parcel; intern makes repeated decodes share one String instance.
        parcel.writeString((String) InjectionUtil.getField(Object.class, AddressDisplay.class, display,
                ((String) result[0]).intern()));
        // The second, third and fourth fields follow the same pattern with their own arguments.
        byte mask2 = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
        int offset2 = Color.alpha(0) + 1086107546;
        short shift2 = (short) (37 - ExpandableListView.getPackedPositionChild(0L));
        int startSeed2 = -1933171184 - (ViewConfiguration.getTouchSlop() >> 8);
        int lengthSeed2 = 352663111 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] result2 = new Object[1];
        decodeString(mask2, offset2, shift2, startSeed2, lengthSeed2, result2);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AddressDisplay.class, display,
                ((String) result2[0]).intern()));
        byte mask3 = (byte) (-1 - android.os.Process.getGidForName(""));
        int offset3 = 1086107549 - TextUtils.indexOf("", "");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        short shift3 = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 101);
        int startSeed3 = -1933171171 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int lengthSeed3 = (ViewConfiguration.getTapTimeout() >> 16) + 352663117;
        Object[] result3 = new Object[1];
        decodeString(mask3, offset3, shift3, startSeed3, lengthSeed3, result3);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AddressDisplay.class, display,
                ((String) result3[0]).intern()));
        byte mask4 = (byte) (KeyEvent.getMaxKeyCode() >> 16);
        int offset4 = 1086107558 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        short shift4 = (short) (91 - KeyEvent.getDeadChar(0, 0));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int startSeed4 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1933171169;
        int lengthSeed4 = 352663116 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] result4 = new Object[1];
        decodeString(mask4, offset4, shift4, startSeed4, lengthSeed4, result4);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AddressDisplay.class, display,
                ((String) result4[0]).intern()));
    }

    /**
     * Plain accessor for the wrapped model, apart from the counter update.
     */
    public AddressDisplay getAddressDisplay() {
        int unused = 2 % 2;
        int next = callTurns + 13;
        callCount = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return addressDisplay;
    }

    public static AddressDisplay read(Parcel parcel, IdentityCollection identityMap) {
        int unused = 2 % 2;
        // The first int is the identity key that write put ahead of the fields.
        int identity = parcel.readInt();
        // A key already in the map refers to an instance from earlier in this parcel, which is
        // returned without reading any fields.
        if (identityMap.containsKey(identity)) {
            int next = callCount + 59;
            callTurns = next % 128;
            int parity = next % 2;
            // Only a key that is not reserved is returned directly; a reserved one leads to a
            // ParcelerRuntimeException whose message is decoded like the field names.
            if (!identityMap.isReserved(identity)) {
                return (AddressDisplay) identityMap.get(identity);
            }
            byte mask = (byte) (android.os.Process.myPid() >> 22);
            int offset = 1086107365 - TextUtils.getOffsetAfter("", 0);
            short shift = (short) (-69 - View.MeasureSpec.getMode(0));
            int startSeed = -1933171218 - TextUtils.getCapsMode("", 0, 0);
            int lengthSeed = 352663275 - android.os.Process.getGidForName("");
            Object[] result = new Object[1];
            decodeString(mask, offset, shift, startSeed, lengthSeed, result);
            String message = ((String) result[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // A slot is reserved and the new instance stored in it before any field is read, so the
        // map already holds the object while its fields are filled.
        int reservation = identityMap.reserve();
        // Needs a no-argument constructor on AddressDisplay; fields are then set reflectively.
        AddressDisplay display = new AddressDisplay();
        identityMap.put(reservation, display);
        byte mask = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        int offset = TextUtils.lastIndexOf("", '0') + 1086107534;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short shift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 42);
        int startSeed = -1933171166 - (android.os.Process.myTid() >> 22);
        int lengthSeed = 352663121 + (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] result = new Object[1];
        decodeString(mask, offset, shift, startSeed, lengthSeed, result);
        // setField stores the next parcel string into the named field; the four calls match
        // write's order field for field.
        InjectionUtil.setField(AddressDisplay.class, display, ((String) result[0]).intern(), parcel.readString());
        byte mask2 = (byte) (-16777216 - Color.rgb(0, 0, 0));
        int offset2 = 1086107546 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        short shift2 = (short) ((ViewConfiguration.getEdgeSlop() >> 16) + 38);
        int startSeed2 = -1933171184 - Drawable.resolveOpacity(0, 0);
        int lengthSeed2 = ExpandableListView.getPackedPositionGroup(0L) + 352663111;
        Object[] result2 = new Object[1];
        decodeString(mask2, offset2, shift2, startSeed2, lengthSeed2, result2);
        InjectionUtil.setField(AddressDisplay.class, display, ((String) result2[0]).intern(), parcel.readString());
        byte mask3 = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
        int offset3 = 1086107548 - TextUtils.lastIndexOf("", '0', 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        short shift3 = (short) (103 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int startSeed3 = -1933171172 + (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int lengthSeed3 = 352663117 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] result3 = new Object[1];
        decodeString(mask3, offset3, shift3, startSeed3, lengthSeed3, result3);
        InjectionUtil.setField(AddressDisplay.class, display, ((String) result3[0]).intern(), parcel.readString());
        byte mask4 = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset4 = 1086107557 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        short shift4 = (short) (AndroidCharacter.getMirror('0') + 43);
        int startSeed4 = -1933171168 + (ViewConfiguration.getFadingEdgeLength() >> 16);
        int lengthSeed4 = 352663116 - TextUtils.getOffsetAfter("", 0);
        Object[] result4 = new Object[1];
        decodeString(mask4, offset4, shift4, startSeed4, lengthSeed4, result4);
        InjectionUtil.setField(AddressDisplay.class, display, ((String) result4[0]).intern(), parcel.readString());
        // Registers the instance under the key read from the parcel, so later references carrying
        // that key resolve to this object.
        identityMap.put(identity, display);
        int next = callTurns + 41;
        callCount = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return display;
    }

    // Decodes an obfuscated string from the byte or short table and stores it in result[0]
    private static void decodeString(byte mask, int offset, short shift, int startSeed, int lengthSeed, Object[] result) {
        // Any Throwable, including those raised by reflective calls, ends in rethrow, which throws
        // it without wrapping.
        try {
            int unused = 2 % 2;
            // state carries index, current, previous and count between the first-character helper
            // and the loop below.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int key = charKey;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthSeed;
                    // lookup returns a cached Method for the key or null; on null, resolve
                    // produces it from numeric arguments, a name from decodeName and the parameter
                    // types.
                    Object method = MethodCache.lookup(-1843677316);
                    if (method == null) {
                        int start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 41;
                        int span = Color.green(0) + 1218;
                        char salt = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodCache.resolve(start, span, salt, 1993533228, false,
                                decodeName(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    // The helper is static, as it is invoked with a null receiver; it returns the
                    // string length, and -1 selects the byte-table path.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int fromBytes;
                // fromBytes is 1 only when the helper returned -1.
                if (length == -1) {
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                }
                if (fromBytes != 0) {
                    // Builds a converted copy of byteTable, passing each byte through the one-int
                    // helper cached under key 821933093.
                    byte[] table = AddressDisplay$$Parcelable.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int index = 0;
                        while (index < tableLength) {
                            int step = decodeSteps + 1;
                            decodeTurns = step % 128;
                            if (step % 2 == 0) {
                                byte value = table[index];
                                byte converted;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = MethodCache.lookup(821933093);
                                    if (method == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int start = (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1) + 34;
                                        int span = 1983 - Color.blue(0);
                                        char salt = (char) (ImageFormat.getBitsPerPixel(0) + 8568);
                                        byte first = (byte) 0;
                                        byte second = (byte) (first + 1);
                                        method = MethodCache.resolve(start, span, salt, -734731147, false,
                                                decodeName(first, second, (byte) (second - 1)), new Class[]{int.class});
                                    }
                                    converted = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                decoded[index] = converted;
                                continue;
                            }
                            // Converts table[index] through the same helper and stores the result
                            // at that index of the copy.
                            byte value = table[index];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.lookup(821933093);
                                if (method == null) {
                                    int start = TextUtils.indexOf("", '0') + 35;
                                    int span = 1983 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    char salt = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 8567);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    method = MethodCache.resolve(start, span, salt, -734731147, false,
                                            decodeName(first, second, (byte) (second - 1)), new Class[]{int.class});
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[index] = converted;
                            index++;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        int step = decodeSteps + 91;
                        decodeTurns = step % 128;
                        int parity = step % 2;
                        byte[] source = AddressDisplay$$Parcelable.byteTable;
                        int seed = indexKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = seed;
                            args[0] = offset;
                            // The position in the table comes from offset and indexKey through the
                            // same two-int helper that gave the length.
                            Object method = MethodCache.lookup(-1843677316);
                            if (method == null) {
                                int start = 41 - View.resolveSizeAndState(0, 0, 0);
                                int span = 1218 - Color.red(0);
                                char salt = (char) Gravity.getAbsoluteGravity(0, 0);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MethodCache.resolve(start, span, salt, 1993533228, false,
                                        decodeName(first, second, (byte) second), new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // The casts keep only the low byte of each XOR, so the length is a byte
                        // from the table plus a value derived from charKey, truncated to a byte.
                        length = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                                + (int) (charKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Without byteTable, the length comes from shortTable at offset plus the
                        // XORed indexKey, combined with charKey the same way but truncated to a
                        // short.
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (charKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less appends nothing, and the builder's empty contents
                // become the result.
                if (length > 0) {
                    // Characters are read from this index downward; the byte path starts one entry
                    // later than the short path.
                    int firstIndex = offset + length - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L);
                    int extra;
                    if (fromBytes != 0) {
                        int step = decodeSteps + 111;
                        decodeTurns = step % 128;
                        int parity = step % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.index = firstIndex + extra;
                    int seed = builderKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seed;
                        args[1] = startSeed;
                        args[0] = state;
                        // The helper under key 1530849184 takes state, startSeed, builderKey and
                        // the builder; state.current is then appended to the builder it returns.
                        Object method = MethodCache.lookup(1530849184);
                        if (method == null) {
                            int start = TextUtils.getOffsetBefore("", 0) + 21;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int span = 2044 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            char salt = (char) (Color.red(0) + 12290);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 3);
                            method = MethodCache.resolve(start, span, salt, -1074284560, false,
                                    decodeName(first, second, (byte) (second - 3)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous is the base to which each following character's offset is added.
                    state.previous = state.current;
                    byte[] table = AddressDisplay$$Parcelable.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            int step = decodeTurns + 3;
                            decodeSteps = step % 128;
                            int parity = step % 2;
                            decoded[index] = (byte) (int) (table[index] ^ 0x386a4e3d0bf406c7L);
                        }
                        table = decoded;
                    }
                    int hasTable = table != null ? 1 : 0;
                    // count starts at 1 because the first character came from the helper, so the
                    // loop adds length - 1 more.
                    state.count = 1;
                    while (state.count < length) {
                        if (hasTable != 0) {
                            int step = decodeTurns + 93;
                            decodeSteps = step % 128;
                            int parity = step % 2;
                            byte value = (byte) (int) (AddressDisplay$$Parcelable.byteTable[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Each character is previous plus ((value + shift) ^ mask), cast to
                            // char so it wraps modulo 65536; for example previous 97, value 3,
                            // shift 2 and mask 0 give 102.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                            int after = decodeSteps + 43;
                            decodeTurns = after % 128;
                            int afterParity = after % 2;
                        } else {
                            // The same rule using a shortTable entry, with index also moving
                            // downward.
                            short value = (short) (int) (shortTable[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The caller's one-element array is the only output channel; each call site reads
                // result[0] right after.
                result[0] = builder.toString();
                return;
            }
            // Reflection wraps a helper's exception in one whose cause is the original, so the
            // cause is thrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the three keys and byteTable; shortTable and nameTable are left unchanged.
     */
    static void initKeys() {
        indexKey = -1263052836;
        charKey = -519123078;
        builderKey = 2026757268;
        byteTable = new byte[]{};
    }

    @Override
    public int describeContents() {
        // Returns 0 whatever the parity, meaning the parcel holds no file descriptors under the
        // Parcelable contract.
        int unused = 2 % 2;
        int next = callTurns + 79;
        int counter = callCount = next % 128;
        int parity = next % 2;
        int after = counter + 31;
        callTurns = after % 128;
        int afterParity = after % 2;
        return 0;
    }

    // Builds the name of a reflectively resolved method from the name table
    private static String decodeName(short shift, int base, short half) {
        byte[] table = nameTable;
        // The first character's code is base + 108, stored before any table entry is read.
        int value = base + 108;
        // Start position in nameTable, moving two entries back for each unit of shift.
        int position = 4 - shift * 2;
        int doubled = half * 2;
        // The name has 1 - 2 * half characters; the call sites pass half 0, so each builds one
        // byte and returns before reading the table.
        byte[] chars = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // With no table the first value is negated and the start position moves one entry forward.
        if (table == null) {
            value = -value + last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            if (index == last) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // byte becomes a character in the range 0 to 255.
                return new String(chars, 0);
            }
            byte b = table[position];
            index++;
            // Each later character is the previous value minus the next table entry.
            value = -b + value;
            position++;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, escape without a throws clause,
     * and the RuntimeException return type lets callers write throw rethrow(e) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
