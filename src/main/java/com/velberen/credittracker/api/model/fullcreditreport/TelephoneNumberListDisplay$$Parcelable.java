/*
 * Wraps one TelephoneNumberListDisplay so it can cross an Android Parcel, keeping it in a field
 * and handing it back through getParcel. Writing runs from writeToParcel into write, which records
 * the object in an IdentityCollection and then writes its PhoneNumber through
 * PhoneNumber$$Parcelable. That field is read reflectively by a name that decrypt rebuilds from
 * the static key tables. Reading runs from CREATOR into read, which follows the same order and
 * sets the field reflectively. The static initializer must run initKeys before decrypt is used,
 * and several methods advance shared static counters modulo 128 without feeding them into any
 * returned value.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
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

public class TelephoneNumberListDisplay$$Parcelable implements Parcelable, ParcelWrapper {

    // Key tables used by decrypt.
    private static byte[] byteTable;
    /**
     * indexKey and charKey enter decrypt only after an xor with one 64-bit constant, and the int
     * casts keep just its low 32 bits; seedKey goes unchanged to the first reflective call, and
     * initKeys sets all three.
     */
    private static int indexKey;
    private static int charKey;
    private static short[] shortTable;
    private static int seedKey;
    /**
     * nameTable is empty but not null, so decodeName never takes its null branch; for the one-byte
     * names requested here, decodeName returns before it indexes the table.
     */
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    // Counters driving the inserted parity checks.
    private static int decryptCounter;
    private static int decryptState;
    private static int flowCounter;
    private static int flowState;
    public static final Parcelable.Creator<TelephoneNumberListDisplay$$Parcelable> CREATOR;
    /**
     * The wrapped instance, shared by getDisplay and writeToParcel; the constructor stores the
     * reference it is given.
     */
    private TelephoneNumberListDisplay telephoneNumberListDisplay$$0;

    static {
        nameSeed = 62;
        decryptCounter = 0;
        decryptState = 1;
        flowCounter = 0;
        flowState = 1;
        // Must run before CREATOR exists and before any write or read can reach decrypt, since
        // decrypt reads the keys and tables this fills.
        initKeys();
        // Parcelable.Creator that Android calls to rebuild wrappers; creatorState and
        // creatorCounter are its own counters, separate from the outer class's flow counters.
        CREATOR = new Parcelable.Creator() {
            private static int creatorState = 1;
            private static int creatorCounter;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int ignored = 2 % 2;
                int counter = creatorCounter;
                int mixed = counter ^ 5;
                int doubled = (counter & 5 | mixed) << 1;
                int negated = -mixed;
                int step = (doubled & negated) + (doubled | negated);
                creatorState = step % 128;
                int parity = step % 2;
                TelephoneNumberListDisplay$$Parcelable parcelable = readWrapper(parcel);
                int nextCounter = creatorCounter;
                int masked = nextCounter & 0x15;
                int next = ((nextCounter ^ 0x15 | masked) << 1) - ((nextCounter | 0x15) & ~masked);
                creatorState = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int ignored = 2 % 2;
                int state = creatorState;
                int masked = state & 0x7b;
                int step = masked - ~-(-(state ^ 0x7b | masked)) - 1;
                creatorCounter = step % 128;
                int parity = step % 2;
                TelephoneNumberListDisplay$$Parcelable[] result = newDisplayArray(size);
                int next = creatorState + 71;
                creatorCounter = next % 128;
                if (next % 2 != 0) {
                    int trap = 26 / 0;
                }
                return result;
            }

            public TelephoneNumberListDisplay$$Parcelable readWrapper(Parcel parcel) {
                int ignored = 2 % 2;
                // A fresh IdentityCollection for each call means back-references resolve only
                // within the one parcel being read.
                TelephoneNumberListDisplay$$Parcelable parcelable = new TelephoneNumberListDisplay$$Parcelable(TelephoneNumberListDisplay$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int counter = creatorCounter;
                int step = ((counter | 6) << 1) - (counter ^ 6) - 1;
                creatorState = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelable;
            }

            public TelephoneNumberListDisplay$$Parcelable[] newDisplayArray(int size) {
                int ignored = 2 % 2;
                int counter = creatorCounter;
                int step = (counter & ~0x53 | ~counter & 0x53) + ((counter & 0x53) << 1);
                creatorState = step % 128;
                int parity = step % 2;
                // Slots start null; Android fills them as it reads each element.
                TelephoneNumberListDisplay$$Parcelable[] parcelables = new TelephoneNumberListDisplay$$Parcelable[size];
                int masked = counter & 0x69;
                int combined = -(-(counter ^ 0x69 | masked));
                int next = (masked ^ combined) + ((combined & masked) << 1);
                creatorState = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelables;
            }
        };
        int step = flowState + 111;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public Object getParcel() {
        int ignored = 2 % 2;
        int step = flowState + 107;
        flowCounter = step % 128;
        int parity = step % 2;
        TelephoneNumberListDisplay display = getDisplay();
        int next = flowState + 37;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return display;
    }

    public TelephoneNumberListDisplay$$Parcelable(TelephoneNumberListDisplay telephoneNumberListDisplay$$4) {
        this.telephoneNumberListDisplay$$0 = telephoneNumberListDisplay$$4;
    }

    @Override
    public void writeToParcel(Parcel parcel$$6, int flags) {
        int ignored = 2 % 2;
        write(telephoneNumberListDisplay$$0, parcel$$6, flags, new IdentityCollection());
        int step = flowCounter + 99;
        flowState = step % 128;
        int parity = step % 2;
    }

    public static void write(TelephoneNumberListDisplay telephoneNumberListDisplay$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$1) {
        int ignored = 2 % 2;
        int step = flowState + 101;
        flowCounter = step % 128;
        int parity = step % 2;
        // getKey gives -1 for an object not yet written in this parcel. Otherwise only the earlier
        // key is written as a back-reference, so if an instance stored at key 3 is reached again,
        // the parcel gets only the int 3.
        int existingIndex$$0 = identityMap$$1.getKey(telephoneNumberListDisplay$$1);
        if (existingIndex$$0 != -1) {
            parcel$$1.writeInt(existingIndex$$0);
            int next = flowState + 55;
            flowCounter = next % 128;
            int nextParity = next % 2;
            return;
        }
        // put assigns and returns a new key. It is written before the field, so read sees the
        // identity int first, in the same order.
        parcel$$1.writeInt(identityMap$$1.put(telephoneNumberListDisplay$$1));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The ternary is a signum of the timeout, so a positive timeout gives xorKey 1 - 1 = 0,
        // and a timeout of zero gives 1.
        byte xorKey = (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        // Shifting by 16 yields 0 for any delay under 65536 ms, which leaves baseIndex at its
        // constant.
        int baseIndex = 1996953581 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
        short addKey = (short) (101 - Drawable.resolveOpacity(0, 0));
        int seed = 42862089 - (android.os.Process.myPid() >> 22);
        int lengthKey = -552295517 - TextUtils.indexOf("", '0', 0, 0);
        Object[] fieldName = new Object[1];
        // decrypt puts the rebuilt field name in fieldName[0]; getField then reads that private
        // field of the model without a getter.
        decrypt(xorKey, baseIndex, addKey, seed, lengthKey, fieldName);
        PhoneNumber$$Parcelable.write((PhoneNumber) InjectionUtil.getField(Object.class, TelephoneNumberListDisplay.class,
                telephoneNumberListDisplay$$1, ((String) fieldName[0]).intern()), parcel$$1, flags$$0, identityMap$$1);
    }

    /**
     * Returns the wrapped reference; only flowState is updated along the way.
     */
    public TelephoneNumberListDisplay getDisplay() {
        int ignored = 2 % 2;
        int step = flowCounter + 117;
        flowState = step % 128;
        int parity = step % 2;
        TelephoneNumberListDisplay display = telephoneNumberListDisplay$$0;
        if (parity == 0) {
            int trap = 87 / 0;
        }
        return display;
    }

    /**
     * Reads the identity int that write put first. An unseen identity builds a new instance, a
     * known finished one is returned as is, and a reserved one stops the read with
     * ParcelerRuntimeException.
     */
    public static TelephoneNumberListDisplay read(Parcel parcel$$2, IdentityCollection identityMap$$0) {
        int ignored = 2 % 2;
        int step = flowState + 15;
        flowCounter = step % 128;
        int identity;
        notFound: {
            if (step % 2 != 0) {
                identity = parcel$$2.readInt();
                boolean contains = identityMap$$0.containsKey(identity);
                int trap = 28 / 0;
                if (!contains) {
                    break notFound;
                }
            } else {
                identity = parcel$$2.readInt();
                // An identity not yet in the map leaves the labeled block and goes on to build a
                // new instance.
                if (!identityMap$$0.containsKey(identity)) {
                    break notFound;
                }
            }
            int next = flowState + 61;
            flowCounter = next % 128;
            int parity = next % 2;
            // A known identity that is not reserved was fully built earlier in this parcel, so
            // that same instance is returned and no further bytes are read.
            if (!identityMap$$0.isReserved(identity)) {
                int lookupStep = flowState + 3;
                flowCounter = lookupStep % 128;
                TelephoneNumberListDisplay display;
                if (lookupStep % 2 != 0) {
                    display = (TelephoneNumberListDisplay) identityMap$$0.get(identity);
                    int trap = 60 / 0;
                } else {
                    display = (TelephoneNumberListDisplay) identityMap$$0.get(identity);
                }
                int returnStep = flowCounter + 47;
                flowState = returnStep % 128;
                int returnParity = returnStep % 2;
                return display;
            }
            // A reserved identity points at an object still being built and cannot be resolved, so
            // the read stops with a message rebuilt by decrypt.
            byte xorKey = (byte) (ViewConfiguration.getTouchSlop() >> 8);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int baseIndex = 1996953414 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            short addKey = (short) (-65
                    - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
            int seed = 42862041 - TextUtils.indexOf("", '0');
            int lengthKey = -552295358 - TextUtils.getCapsMode("", 0, 0);
            Object[] message = new Object[1];
            decrypt(xorKey, baseIndex, addKey, seed, lengthKey, message);
            String text = ((String) message[0]).intern();
            throw new ParcelerRuntimeException(text);
        }
        // The new instance is registered under a reserved key before the nested PhoneNumber is
        // read. It is stored under the parcel's identity only after its field is set.
        int reservation = identityMap$$0.reserve();
        TelephoneNumberListDisplay telephoneNumberListDisplay$$2 = new TelephoneNumberListDisplay();
        identityMap$$0.put(reservation, telephoneNumberListDisplay$$2);
        // The nested read consumes the PhoneNumber bytes in the order
        // PhoneNumber$$Parcelable.write produced them.
        PhoneNumber phoneNumber$$0 = PhoneNumber$$Parcelable.read(parcel$$2, identityMap$$0);
        byte xorKey = (byte) (android.os.Process.getGidForName("") + 1);
        // The byte cast keeps only the low eight bits of the meta-state mask, so only that byte
        // shifts baseIndex.
        int baseIndex = 1996953582 + (byte) KeyEvent.getModifierMetaStateMask();
        short addKey = (short) (ExpandableListView.getPackedPositionType(0L) + 101);
        float maxVolume = AudioTrack.getMaxVolume();
        int seed = 42862090 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        long uptimeMillis = SystemClock.uptimeMillis();
        int lengthKey = -552295515 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] fieldName = new Object[1];
        decrypt(xorKey, baseIndex, addKey, seed, lengthKey, fieldName);
        // Sets the field named by decrypt to the nested PhoneNumber, bypassing any setter.
        InjectionUtil.setField(TelephoneNumberListDisplay.class, telephoneNumberListDisplay$$2, ((String) fieldName[0]).intern(), phoneNumber$$0);
        identityMap$$0.put(identity, telephoneNumberListDisplay$$2);
        return telephoneNumberListDisplay$$2;
    }

    // Decodes an obfuscated string from the key tables and stores it in result[0].
    private static void decrypt(byte xorKey, int baseIndex, short addKey, int seed, int lengthKey, Object[] result) {
        // Each reflective target is fetched by a numeric id. When that yields null, a second
        // CoroutineDebuggingKt overload resolves it from a decodeName result and the listed
        // parameter types. Any failure jumps out of the labeled block and is rethrown below.
        try {
            int ignored = 2 % 2;
            ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            int charOffset = charKey;
            Throwable failure;
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = charOffset;
                    args[0] = lengthKey;
                    // The first call turns lengthKey and charKey into the string length, or into
                    // -1, which means the length comes from the tables instead.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        int nameOffset = View.MeasureSpec.getMode(0) + 41;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int nameIndex = 1219 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        char nameChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        byte minusOne = (byte) -1;
                        byte zero = (byte) (minusOne + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameIndex, nameChar, 1993533228, false,
                                decodeName(minusOne, zero, (byte) (zero + 3)), new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                int fromTable;
                // A -1 length selects the table path, and fromTable also adds one to the start
                // position further on.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int step = decryptCounter + 81;
                    decryptState = step % 128;
                    int parity = step % 2;
                    // Each table byte goes through a reflective int-to-byte method; decodedBytes
                    // has the same length as byteTable, so an empty table yields an empty but
                    // non-null array.
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decodedBytes = new byte[count];
                        for (int index = 0; index < count; index++) {
                            byte value = bytes[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int nameOffset = 33 - TextUtils.lastIndexOf("", '0');
                                    int nameIndex = 1983 - (ViewConfiguration.getTapTimeout() >> 16);
                                    char nameChar = (char) (TextUtils.getOffsetBefore("", 0) + 8567);
                                    byte minusOne = (byte) -1;
                                    byte zero = (byte) (minusOne + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameIndex, nameChar, -734731147, false,
                                            decodeName(minusOne, zero, (byte) (zero + 2)), new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decodedBytes[index] = decodedValue;
                        }
                        bytes = decodedBytes;
                    }
                    if (bytes != null) {
                        byte[] table = byteTable;
                        int tableKey = indexKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableKey;
                            args[0] = baseIndex;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                int nameOffset = 41 - View.resolveSizeAndState(0, 0, 0);
                                int nameIndex = 1218 - (android.os.Process.myTid() >> 22);
                                char nameChar = (char) View.MeasureSpec.getMode(0);
                                byte minusOne = (byte) -1;
                                byte zero = (byte) (minusOne + 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameIndex, nameChar, 1993533228, false,
                                        decodeName(minusOne, zero, (byte) (zero + 3)), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // The length is a table byte plus charKey, both xored, then truncated to a
                        // signed byte, so it lies in -128..127.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (charKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        length = (short) ((short) (int) (shortTable[baseIndex
                                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (charKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                if (length > 0) {
                    // start is the last table position used. Characters are read backward as
                    // ArtificialStackFrames is decremented, and the byte path starts one position
                    // higher.
                    int start = baseIndex + length - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L);
                    int adjust;
                    if (fromTable != 0) {
                        int step = decryptState + 47;
                        int counter = decryptCounter = step % 128;
                        int parity = step % 2;
                        int next = counter + 27;
                        decryptState = next % 128;
                        int nextParity = next % 2;
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    state.ArtificialStackFrames = start + adjust;
                    int extra = seedKey;
                    Object first;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = extra;
                        args[1] = seed;
                        args[0] = state;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int nameOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 21;
                            int nameIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2043;
                            char nameChar = (char) (12290 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte minusOne = (byte) -1;
                            byte zero = (byte) (minusOne + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameIndex, nameChar, -1074284560, false,
                                    decodeName(minusOne, zero, (byte) zero),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // This call seeds state with the first character in
                        // ICustomTabsCallbackStub and returns the builder it is appended to.
                        // state.a keeps each previous character because every later one is built
                        // on it.
                        first = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((StringBuilder) first).append(state.ICustomTabsCallbackStub);
                    state.a = state.ICustomTabsCallbackStub;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int step = decryptCounter + 13;
                        decryptState = step % 128;
                        int parity = step % 2;
                        int count = bytes.length;
                        byte[] decodedBytes = new byte[count];
                        int index = 0;
                        while (index < count) {
                            int loopStep = decryptCounter + 59;
                            decryptState = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                decodedBytes[index] = (byte) (int) (bytes[index] | 0x386a4e3d0bf406c7L);
                                continue;
                            }
                            decodedBytes[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
                            index++;
                        }
                        bytes = decodedBytes;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    // The counter starts at 1 because the first character is already appended, so
                    // the loop leaves exactly length characters.
                    state.ICustomTabsCallback = 1;
                    while (state.ICustomTabsCallback < length) {
                        int loopStep = decryptCounter + 75;
                        decryptState = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (useBytes != 0) {
                            byte value = (byte) (int) (byteTable[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Each char is the previous char plus ((value + addKey) as a byte, xor
                            // xorKey). For example, with value 30, addKey 101 and xorKey 0, the
                            // byte 131 wraps to -125, so the new char is 125 below the previous
                            // one.
                            state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (value + addKey) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortTable[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((short) (value + addKey) ^ xorKey));
                        }
                        builder.append(state.ICustomTabsCallbackStub);
                        state.a = state.ICustomTabsCallbackStub;
                        state.ICustomTabsCallback++;
                    }
                }
                // A length of zero or below skips the loop entirely, so result[0] is an empty
                // string.
                result[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a target's exception in InvocationTargetException; the cause is
            // rethrown so callers see the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // rethrow lets checked throwables pass out of a method that declares none.
            throw rethrow(error);
        }
    }

    /**
     * Called once from the static initializer. byteTable is set to a non-null empty array, so
     * decrypt takes its byte-table branches.
     */
    static void initKeys() {
        indexKey = -2096304516;
        charKey = 723475104;
        seedKey = -158991200;
        byteTable = new byte[]{};
    }

    @Override
    public int describeContents() {
        int ignored = 2 % 2;
        int step = flowCounter + 83;
        flowState = step % 128;
        int parity = step % 2;
        return 0;
    }

    // Builds a reflective member name from nameTable.
    private static String decodeName(short offset, byte lengthKey, short valueKey) {
        // The length is 1 - 3 * lengthKey, so the callers' zero gives one byte. The loop writes
        // the start value 111 - valueKey and returns before reading nameTable; longer names would
        // subtract each table delta from the previous byte.
        byte[] table = nameTable;
        int length = 1 - lengthKey * 3;
        int index = offset + 4;
        int value = 111 - valueKey;
        byte[] chars = new byte[length];
        int position;
        if (table == null) {
            position = 0;
            value = -index + value;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            chars[position] = (byte) value;
            index++;
            if (nextPosition == length) {
                // This String constructor widens each byte to a char whose high byte is the given
                // 0.
                return new String(chars, 0);
            }
            byte delta = table[index];
            position = nextPosition;
            value = -delta + value;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so a checked throwable propagates undeclared;
     * the RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
