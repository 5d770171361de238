/*
 * Wraps a RegisteredItem so it can pass through an Android Parcel, copying its String fields out
 * and back in by reflection. writeToParcel and the CREATOR each start a fresh IdentityCollection
 * and hand it to the static write and read. These emit or consume an identity key before the field
 * values, so an item seen twice is written once and read back as the same instance. The field
 * names for the reflective get and set calls, and one error message, are built at run time by
 * decodeInto from static keys that the static initializer fills before CREATOR exists. The
 * anonymous creator declares its own counters under the outer names, so it never touches the outer
 * class's pair.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegisteredItem$$Parcelable
implements Parcelable,
ParcelWrapper {
    /**
     * stepKey, indexKey, lengthKey and byteTable are assigned by initDecodeTables and read only by
     * decodeInto; shortTable is read there only on the paths taken when byteTable is null.
     */
    private static int stepKey;
    private static int indexKey;
    private static short[] shortTable;
    private static byte[] byteTable;
    private static int lengthKey;
    /**
     * This is the byte source that decodeMethodName walks; with the arguments passed in this file
     * it is never indexed, because the requested length is always 1.
     */
    private static final byte[] methodNameData = {};
    private static final int methodNameSeed;
    private static int keySeed;
    private static int keyState;
    private static int currentState;
    private static int scratchState;
    /**
     * Android looks up this public static field by name when unmarshalling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<RegisteredItem$$Parcelable> CREATOR;
    /**
     * This is the wrapped model; it is set only by the constructor and handed out unchanged by
     * getRegisteredItem and getParcel.
     */
    private RegisteredItem registeredItem;

    static {
        methodNameSeed = 112;
        keySeed = 0;
        keyState = 1;
        currentState = 0;
        scratchState = 1;
        // This runs first in the class initializer, so the keys decodeInto reads are set before
        // any static or instance method can reach it.
        RegisteredItem$$Parcelable.initDecodeTables();
        // Android uses this creator to rebuild a wrapper: createFromParcel forwards to
        // createFromParcelHelper, and newArray forwards to newArrayHelper.
        CREATOR = new Parcelable.Creator() {
            // These fields shadow the outer counters of the same names, so the creator's methods
            // update their own copies and not the outer class's.
            private static int scratchState;
            private static int currentState = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int zero = 2 % 2;
                int next = currentState + 49;
                scratchState = next % 128;
                int parity = next % 2;
                RegisteredItem$$Parcelable parcelable = this.createFromParcelHelper(parcel);
                int state = currentState;
                int sum = (state & 0x25) + (state | 0x25);
                scratchState = sum % 128;
                if (sum % 2 != 0) {
                    int trap = 74 / 0;
                }
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int zero = 2 % 2;
                int next = scratchState + 105;
                currentState = next % 128;
                int parity = next % 2;
                RegisteredItem$$Parcelable[] parcelables = this.newArrayHelper(size);
                int state = currentState;
                int common = state & 0x49;
                int doubled = (state ^ 0x49 | common) << 1;
                int negated = -((state | 0x49) & ~common);
                int sum = ((doubled | negated) << 1) - (negated ^ doubled);
                scratchState = sum % 128;
                int sumParity = sum % 2;
                return parcelables;
            }

            public RegisteredItem$$Parcelable createFromParcelHelper(Parcel parcel) {
                int zero = 2 % 2;
                // Each top-level unmarshal gets its own IdentityCollection, so identity keys
                // resolve only within one parcel read; the item read is wrapped in a new wrapper.
                RegisteredItem$$Parcelable parcelable = new RegisteredItem$$Parcelable(RegisteredItem$$Parcelable.read(parcel, new IdentityCollection()));
                int state = currentState;
                int sum = (state ^ 0x53) + ((state & 0x53) << 1);
                scratchState = sum % 128;
                if (sum % 2 != 0) {
                    int trap = 9 / 0;
                }
                return parcelable;
            }

            public RegisteredItem$$Parcelable[] newArrayHelper(int size) {
                int zero = 2 % 2;
                int state = scratchState;
                int sum = (state & 0x4d) + (state | 0x4d);
                currentState = sum % 128;
                int parity = sum % 2;
                RegisteredItem$$Parcelable[] parcelables = new RegisteredItem$$Parcelable[size];
                int next = state + 79;
                currentState = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return parcelables;
            }
        };
        int next = scratchState + 75;
        currentState = next % 128;
        int parity = next % 2;
    }

    /**
     * This is part of the ParcelWrapper contract: it returns the wrapped RegisteredItem through
     * getRegisteredItem, which is how callers unwrap the value after reading.
     */
    @Override
    public Object getParcel() {
        int zero = 2 % 2;
        int next = scratchState + 75;
        currentState = next % 128;
        int parity = next % 2;
        RegisteredItem registeredItem = this.getRegisteredItem();
        int after = scratchState + 51;
        currentState = after % 128;
        int afterParity = after % 2;
        return registeredItem;
    }

    /**
     * The constructor stores the reference as given; a later writeToParcel serialises whatever
     * state the item holds at that moment.
     */
    public RegisteredItem$$Parcelable(RegisteredItem registeredItem) {
        this.registeredItem = registeredItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int zero = 2 % 2;
        // A new IdentityCollection per call keeps keys from one parcel write apart from another; a
        // caller that nests this write inside its own must call the static write and pass its own
        // collection through.
        RegisteredItem$$Parcelable.write(this.registeredItem, parcel, flags, new IdentityCollection());
        int next = scratchState + 121;
        currentState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * This writes an identity key, then four strings, but the strings go out only for the item's
     * first occurrence in this collection. For example, writing the same item twice with one
     * collection emits put's new key followed by four strings the first time, and only the key
     * from getKey the second time.
     */
    public static void write(RegisteredItem registeredItem, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        int key = identityCollection.getKey(registeredItem);
        // getKey returns -1 when the item has not been written yet in this collection; any other
        // value means it has, so only the key goes out, and read resolves it to the instance it
        // already built.
        if (key != -1) {
            parcel.writeInt(key);
            int next = currentState + 91;
            scratchState = next % 128;
            int parity = next % 2;
            return;
        }
        // put registers the item and returns its new key, which precedes the field values so that
        // read can map the key to the object before filling it.
        parcel.writeInt(identityCollection.put(registeredItem));
        // Each of the four blocks builds decodeInto's five arguments from a constant offset plus
        // an Android call on fixed input. It then decodes a field name and writes that field's
        // current value with writeString.
        byte xorKey = (byte) (-81 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int startIndex = -879558199 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        short addend = (short) (ExpandableListView.getPackedPositionChild(0L) + 1);
        int stepSeed = -143955722 - View.MeasureSpec.getSize(0);
        int lengthSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1388628442;
        Object[] nameOut = new Object[1];
        RegisteredItem$$Parcelable.decodeInto(xorKey, startIndex, addend, stepSeed, lengthSeed, nameOut);
        // getField reads the named field of RegisteredItem by reflection. read consumes these
        // strings in the order they are written here, so changing the order or count here needs
        // the same change in read.
        parcel.writeString((String) InjectionUtil.getField(Object.class, RegisteredItem.class, registeredItem,
                ((String) nameOut[0]).intern()));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte xorKey2 = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int startIndex2 = -879558177 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        short addend2 = (short) Color.red(0);
        int stepSeed2 = TextUtils.lastIndexOf("", '0', 0, 0) - 143955721;
        int lengthSeed2 = 1388628452 - ImageFormat.getBitsPerPixel(0);
        Object[] nameOut2 = new Object[1];
        RegisteredItem$$Parcelable.decodeInto(xorKey2, startIndex2, addend2, stepSeed2, lengthSeed2, nameOut2);
        parcel.writeString((String) InjectionUtil.getField(Object.class, RegisteredItem.class, registeredItem,
                ((String) nameOut2[0]).intern()));
        byte xorKey3 = (byte) -ImageFormat.getBitsPerPixel(0);
        int startIndex3 = -879558147 - TextUtils.indexOf("", '0');
        short addend3 = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int stepSeed3 = -143955734 - TextUtils.lastIndexOf("", '0', 0, 0);
        int lengthSeed3 = 1371851232 - Color.rgb(0, 0, 0);
        Object[] nameOut3 = new Object[1];
        RegisteredItem$$Parcelable.decodeInto(xorKey3, startIndex3, addend3, stepSeed3, lengthSeed3, nameOut3);
        parcel.writeString((String) InjectionUtil.getField(Object.class, RegisteredItem.class, registeredItem,
                ((String) nameOut3[0]).intern()));
        byte xorKey4 = (byte) (TextUtils.indexOf("", '0') + 32);
        int startIndex4 = -879558119 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        short addend4 = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
        int stepSeed4 = -143955733 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        float maxVolume = AudioTrack.getMaxVolume();
        int lengthSeed4 = 1388628439 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] nameOut4 = new Object[1];
        RegisteredItem$$Parcelable.decodeInto(xorKey4, startIndex4, addend4, stepSeed4, lengthSeed4, nameOut4);
        parcel.writeString((String) InjectionUtil.getField(Object.class, RegisteredItem.class, registeredItem,
                ((String) nameOut4[0]).intern()));
        int next = scratchState + 53;
        currentState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public RegisteredItem getRegisteredItem() {
        int zero = 2 % 2;
        int next = currentState + 51;
        int state = scratchState = next % 128;
        int parity = next % 2;
        RegisteredItem registeredItem = this.registeredItem;
        int after = state + 83;
        currentState = after % 128;
        if (after % 2 != 0) {
            int trap = 73 / 0;
        }
        return registeredItem;
    }

    /**
     * Reads one identity key, then takes one of three paths: it returns an instance already built
     * under that key, throws for a reserved key, or creates a new RegisteredItem and fills it from
     * the next four strings.
     */
    public static RegisteredItem read(Parcel parcel, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        int next = currentState + 59;
        scratchState = next % 128;
        if (next % 2 == 0) {
            identityCollection.containsKey(parcel.readInt());
            ((Object) null).hashCode();
            throw null;
        }
        // This is the key that write emitted through put or getKey, so it identifies the same item
        // across repeated references within one parcel.
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            // A key that is present but reserved has no instance stored for it yet, so there is
            // nothing to return; a ParcelerRuntimeException is thrown instead, with a message
            // decoded the same way as the field names.
            if (!identityCollection.isReserved(key)) {
                int branch = currentState + 17;
                scratchState = branch % 128;
                if (branch % 2 == 0) {
                    RegisteredItem registeredItem = (RegisteredItem) identityCollection.get(key);
                    throw null;
                }
                // Repeated references return the same object, which keeps shared links between
                // items within one parcel.
                return (RegisteredItem) identityCollection.get(key);
            }
            byte xorKey = (byte) (-51 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            int startIndex = -879558368 - TextUtils.lastIndexOf("", '0');
            short addend = (short) (48 - AndroidCharacter.getMirror('0'));
            int stepSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 143955768;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int lengthSeed = 1388628590 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] messageOut = new Object[1];
            RegisteredItem$$Parcelable.decodeInto(xorKey, startIndex, addend, stepSeed, lengthSeed, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // The new item is stored under a freshly reserved key before its fields are read, so a
        // lookup of that key during the reads finds the object rather than a reservation.
        int reservedKey = identityCollection.reserve();
        RegisteredItem registeredItem = new RegisteredItem();
        identityCollection.put(reservedKey, registeredItem);
        byte xorKey = (byte) (-82 - TextUtils.indexOf("", '0', 0, 0));
        int startIndex = View.getDefaultSize(0, 0) - 879558199;
        short addend = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int stepSeed = -143955722 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        long uptimeMillis = SystemClock.uptimeMillis();
        int lengthSeed = 1388628443 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] nameOut = new Object[1];
        RegisteredItem$$Parcelable.decodeInto(xorKey, startIndex, addend, stepSeed, lengthSeed, nameOut);
        // setField stores the next string from the parcel into the named field by reflection. The
        // four reads must match write's four writes in count and order, and a null string written
        // by write reads back as null.
        InjectionUtil.setField(RegisteredItem.class, registeredItem, ((String) nameOut[0]).intern(), parcel.readString());
        byte xorKey2 = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5);
        int startIndex2 = -879558130 - AndroidCharacter.getMirror('0');
        long uptimeMillis2 = SystemClock.uptimeMillis();
        short addend2 = (short) (1 - (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1));
        int stepSeed2 = (ViewConfiguration.getEdgeSlop() >> 16) - 143955722;
        int lengthSeed2 = 1388628453 + (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] nameOut2 = new Object[1];
        RegisteredItem$$Parcelable.decodeInto(xorKey2, startIndex2, addend2, stepSeed2, lengthSeed2, nameOut2);
        InjectionUtil.setField(RegisteredItem.class, registeredItem, ((String) nameOut2[0]).intern(), parcel.readString());
        byte xorKey3 = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1);
        int startIndex3 = -879558147 - TextUtils.indexOf("", '0', 0, 0);
        short addend3 = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int stepSeed3 = -143955733 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int lengthSeed3 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1388628448;
        Object[] nameOut3 = new Object[1];
        RegisteredItem$$Parcelable.decodeInto(xorKey3, startIndex3, addend3, stepSeed3, lengthSeed3, nameOut3);
        InjectionUtil.setField(RegisteredItem.class, registeredItem, ((String) nameOut3[0]).intern(), parcel.readString());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte xorKey4 = (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 30);
        int startIndex4 = -879558119 - (ViewConfiguration.getPressedStateDuration() >> 16);
        float maxVolume = AudioTrack.getMaxVolume();
        short addend4 = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int stepSeed4 = KeyEvent.normalizeMetaState(0) - 143955733;
        int lengthSeed4 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1388628438;
        Object[] nameOut4 = new Object[1];
        RegisteredItem$$Parcelable.decodeInto(xorKey4, startIndex4, addend4, stepSeed4, lengthSeed4, nameOut4);
        InjectionUtil.setField(RegisteredItem.class, registeredItem, ((String) nameOut4[0]).intern(), parcel.readString());
        // The item is also stored under the key taken from the parcel, because that is the key
        // carried by any later reference to it in the same parcel.
        identityCollection.put(key, registeredItem);
        return registeredItem;
    }

    // Decodes an obfuscated string from the key tables and stores it in out[0].
    private static void decodeInto(byte xorKey, int startIndex, short addend, int stepSeed, int lengthSeed, Object[] out) {
        try {
            int zero = 2 % 2;
            // state carries the read position and the previous character between the reflected
            // step call and the loop below; builder collects the output.
            ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable failure;
            invocation: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    // The reflected target is looked up by a numeric id. When that lookup yields
                    // null, it comes from the longer overload, with a name from decodeMethodName
                    // and a parameter list of two ints, and the result is invoked as a static
                    // method.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 41;
                        int count = 1218 - Color.argb(0, 0, 0, 0);
                        char seed = (char) Color.green(0);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(offset, count, seed, 1993533228, false,
                                decodeMethodName(first, second, (byte) (second + 3)), new Class[]{int.class, int.class});
                    }
                    // A failure in any reflected call is stored in failure and breaks out of the
                    // invocation block, skipping the rest of decoding; it is rethrown after the
                    // block.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break invocation;
                }
                int missing;
                // A result of -1 selects the table path: the length is read from byteTable, or
                // from shortTable if byteTable is null, and missing = 1 later adds one to the
                // start position.
                if (length == -1) {
                    missing = 1;
                } else {
                    missing = 0;
                }
                if (missing != 0) {
                    int next = keyState + 51;
                    keySeed = next % 128;
                    int parity = next % 2;
                    // Each byte of byteTable passes through a reflected one-int call into a new
                    // array. That array is only tested for null below, while the length itself is
                    // read from the original byteTable.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte raw = table[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) raw};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 34;
                                    int count = View.combineMeasuredStates(0, 0) + 1983;
                                    char seed = (char) (8567 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offset, count, seed, -734731147, false,
                                            decodeMethodName(first, second, (byte) (second + 2)), new Class[]{int.class});
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break invocation;
                            }
                            decoded[index] = decodedByte;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = byteTable;
                        int indexKeyValue = indexKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKeyValue;
                            args[0] = startIndex;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                int offset = 40 - TextUtils.lastIndexOf("", '0');
                                int count = View.combineMeasuredStates(0, 0) + 1218;
                                char seed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(offset, count, seed, 1993533228, false,
                                        decodeMethodName(first, second, (byte) (second + 3)), new Class[]{int.class, int.class});
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break invocation;
                        }
                        // The length is one table entry plus lengthKey, narrowed to byte. Each
                        // table value and key is XORed with the same 64-bit constant and truncated
                        // to int before use, and the entry index comes from the reflected two-int
                        // call on startIndex and indexKey.
                        length = (byte) ((byte) (int) (source[index] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // With no byte table, the entry comes from shortTable at startIndex offset
                        // by the unmasked indexKey, and it is narrowed to short instead of byte.
                        length = (short) ((short) (int) (shortTable[startIndex
                                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less leaves builder empty, so out[0] receives an empty
                // string.
                if (length > 0) {
                    // Characters are read backwards from this position. For example, with length
                    // 5, startIndex s, unmasked indexKey k and the table path, reading starts at s
                    // + 5 − 2 + k + 1 = s + 4 + k, and the loop steps down to s + 1 + k.
                    state.ArtificialStackFrames = startIndex + length - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L)
                            + (missing != 1 ? 0 : 1);
                    int stepKeyValue = stepKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stepKeyValue;
                        args[1] = stepSeed;
                        args[0] = state;
                        // The reflected four-argument call receives state, stepSeed, stepKey and
                        // builder. Its result is cast to StringBuilder, and state's current
                        // character is appended to it.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int count = 2042 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            char seed = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12290);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(offset, count, seed, -1074284560, false,
                                    decodeMethodName(first, second, (byte) second),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    ((StringBuilder) result).append(state.ICustomTabsCallbackStub);
                    // From here on, state.a is assigned the character most recently produced, and
                    // each new character is computed from it.
                    state.a = state.ICustomTabsCallbackStub;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int index = 0;
                        while (index < tableLength) {
                            int next = keyState + 33;
                            keySeed = next % 128;
                            if (next % 2 != 0) {
                                decoded[index] = (byte) (int) (table[index] | 0x386a4e3d0bf406c7L);
                                continue;
                            }
                            decoded[index] = (byte) (int) (table[index] ^ 0x386a4e3d0bf406c7L);
                            index++;
                        }
                        table = decoded;
                    }
                    // useBytes picks byteTable over shortTable for the loop; the local copy is
                    // null exactly when byteTable is null.
                    int useBytes = table != null ? 1 : 0;
                    state.ICustomTabsCallback = 1;
                    // The loop runs length − 1 times, because the first character came from the
                    // reflected call. Each step reads the entry at the current position, moves one
                    // back, adds addend, XORs the sum with xorKey, and adds the previous
                    // character; for example, a previous character of 97 and a masked result of 1
                    // gives 98.
                    while (state.ICustomTabsCallback < length) {
                        if (useBytes != 0) {
                            byte raw = (byte) (int) (byteTable[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (raw + addend) ^ xorKey));
                        } else {
                            short raw = (short) (int) (shortTable[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((short) (raw + addend) ^ xorKey));
                        }
                        builder.append(state.ICustomTabsCallbackStub);
                        state.a = state.ICustomTabsCallbackStub;
                        state.ICustomTabsCallback++;
                    }
                }
                // The decoded text goes back through out rather than as a return value, and every
                // caller interns it before use.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in an InvocationTargetException,
            // so the cause is thrown when present to surface the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Fills the static keys and byteTable that decodeInto reads; the static initializer calls it
     * before building CREATOR.
     */
    static void initDecodeTables() {
        indexKey = 1066989592;
        lengthKey = -1496370949;
        stepKey = 56660414;
        byteTable = new byte[]{};
    }

    /**
     * Returns 0 because the parcel holds only an int key and strings, none of which are file
     * descriptors.
     */
    @Override
    public int describeContents() {
        int zero = 2 % 2;
        int state = scratchState;
        int next = state + 19;
        currentState = next % 128;
        int parity = next % 2;
        int after = state + 37;
        currentState = after % 128;
        if (after % 2 != 0) {
            int trap = 77 / 0;
        }
        return 0;
    }

    /**
     * Builds a string of length 1 − 4·second, starting from the value 111 − third and adding
     * successive bytes of methodNameData, one per character. Every call in this file passes second
     * = 0, so the result is a single character of value 111 − third, and methodNameData is never
     * read.
     */
    private static String decodeMethodName(int first, int second, short third) {
        byte[] data = methodNameData;
        int length = 1 - second * 4;
        int index = 3 - first * 2;
        int value = 111 - third;
        byte[] chars = new byte[length];
        int position;
        if (data == null) {
            position = 0;
            value = index + length;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int nextPosition = position + 1;
            chars[position] = (byte) value;
            if (nextPosition == length) {
                return new String(chars, 0);
            }
            byte delta = data[index];
            position = nextPosition;
            value += delta;
        }
    }

    /**
     * The cast to the inferred type parameter T is unchecked, so the compiler accepts throwing any
     * Throwable here. The declared RuntimeException return type lets callers write throw
     * rethrow(e), although the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
