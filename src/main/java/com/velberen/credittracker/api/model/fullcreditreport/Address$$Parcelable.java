/*
 * Writes an Address into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection so that an object met twice in one pass is written once and later referenced
 * by its integer key. write emits the identity key and then, for a new object, three strings and a
 * nested AddressDisplay, each read reflectively by a field name that decode computes at run time.
 * read consumes the same values in the same order and sets the fields back reflectively. It
 * reserves an identity slot before filling the fields, so references back to the object can
 * resolve. The static initializer runs initCipher before CREATOR is built, and decode depends on
 * that state; the static counters stateIndex, tmpState and cursorB are rewritten by most calls.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.MethodCache;
import runtime.PairCipherState;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around a single Address, also exposing it through ParcelWrapper.getParcel.
 */
public class Address$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * Assigned in the static block rather than inline, after initCipher, so the creator's read
     * path runs only once the cipher state it needs exists.
     */
    public static final Parcelable.Creator<Address$$Parcelable> CREATOR;
    /**
     * The wrapped object; assigned only by the constructor and returned as-is by getAddress.
     */
    private Address address$$0;

    /**
     * Holds the given reference directly, so later changes to the Address are seen when it is
     * written.
     */
    public Address$$Parcelable(Address address) {
        address$$0 = address;
    }

    @Override
    public int describeContents() {
        int zero = 2 % 2;
        // The returned flag depends on counter parity; right after class initialisation stateIndex
        // is 125, so next is 210, tmpState becomes 82 and the method returns 0.
        int next = stateIndex + 85;
        tmpState = next % 128;
        return next % 2 != 0 ? 1 : 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int zero = 2 % 2;
        // A fresh IdentityCollection per call means repeated references are shared only within
        // this one top-level write.
        write(address$$0, parcel, flags, new IdentityCollection());
        int next = tmpState + 53;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static void write(Address address, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        // getKey gives -1 for an object not yet written in this pass; any other value is the key
        // assigned earlier.
        int identity = identityCollection.getKey(address);
        if (identity != -1) {
            int next = stateIndex + 97;
            tmpState = next % 128;
            int parity = next % 2;
            // A repeat reference writes just its key; read finds that key already present and
            // returns the existing instance instead of reading fields.
            parcel.writeInt(identity);
            return;
        }
        // The new key is written before the fields, so read can register the object under it
        // before reading nested values that may point back to it.
        parcel.writeInt(identityCollection.put(address));
        // The length and shift handed to decode come from platform calls with fixed inputs;
        // lastIndexOf on an empty string finds nothing and returns -1, so the length here is 15.
        int firstLength = 14 - TextUtils.lastIndexOf("", '0', 0, 0);
        byte firstShift = (byte) (53 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        char[] firstChars = {};
        Object[] firstResult = new Object[1];
        decode(firstLength, firstShift, firstChars, firstResult);
        // getField reads the field named by the decoded string, and writeString accepts a null
        // value; intern makes equal names share one String instance.
        parcel.writeString((String) InjectionUtil.getField(Object.class, Address.class, address,
                ((String) firstResult[0]).intern()));
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Adds the sign of the key timeout to 18, giving 19 for a positive timeout and 18 for
        // zero.
        int secondLength = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 18;
        byte secondShift = (byte) (Color.red(0) + 120);
        char[] secondChars = {};
        Object[] secondResult = new Object[1];
        decode(secondLength, secondShift, secondChars, secondResult);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Address.class, address,
                ((String) secondResult[0]).intern()));
        int thirdLength = 13 - TextUtils.indexOf("", '0', 0, 0);
        byte thirdShift = (byte) (106 - KeyEvent.getDeadChar(0, 0));
        char[] thirdChars = {};
        Object[] thirdResult = new Object[1];
        decode(thirdLength, thirdShift, thirdChars, thirdResult);
        // The nested AddressDisplay uses the same identityCollection, so a display shared by
        // several addresses is written in full only once.
        AddressDisplay$$Parcelable.write((AddressDisplay) InjectionUtil.getField(Object.class, Address.class, address,
                ((String) thirdResult[0]).intern()), parcel, flags, identityCollection);
        long uptimeMillis = SystemClock.uptimeMillis();
        // Subtracts the sign of uptime from 17, so a positive uptime gives 16; read computes its
        // fourth length as 15 - (-1), also 16.
        int fourthLength = 17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        byte fourthShift = (byte) (9 - TextUtils.indexOf("", '0', 0, 0));
        char[] fourthChars = {};
        Object[] fourthResult = new Object[1];
        decode(fourthLength, fourthShift, fourthChars, fourthResult);
        // Order here (string, string, AddressDisplay, string) must stay identical to the order
        // read consumes, because a Parcel has no field tags.
        parcel.writeString((String) InjectionUtil.getField(Object.class, Address.class, address,
                ((String) fourthResult[0]).intern()));
        int next = stateIndex + 29;
        tmpState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public Object getParcel() {
        int zero = 2 % 2;
        int next = stateIndex + 75;
        tmpState = next % 128;
        if (next % 2 != 0) {
            getAddress();
            throw null;
        }
        Address address = getAddress();
        int after = stateIndex + 49;
        tmpState = after % 128;
        int parity = after % 2;
        return address;
    }

    /**
     * Returns the stored reference and updates stateIndex from tmpState as a side effect.
     */
    public Address getAddress() {
        int zero = 2 % 2;
        int next = tmpState + 123;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return address$$0;
    }

    /**
     * Reads an identity key, then either rebuilds a new Address field by field or resolves the key
     * to an instance read earlier in the same pass.
     */
    public static Address read(Parcel parcel, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        int next = tmpState + 7;
        stateIndex = next % 128;
        int readInt;
        known: {
            if (next % 2 == 0) {
                readInt = parcel.readInt();
                boolean contained = identityCollection.containsKey(readInt);
                int trap = 73 / 0;
                if (contained) {
                    break known;
                }
            } else {
                readInt = parcel.readInt();
                if (identityCollection.containsKey(readInt)) {
                    break known;
                }
            }
            // reserve hands out a slot, and the empty Address is put there at once, so nested
            // reads that refer back can find it before its fields are set.
            int reservation = identityCollection.reserve();
            Address address = new Address();
            identityCollection.put(reservation, address);
            // getMirror('0') returns '0' itself (48), since the digit has no mirror, so the length
            // is 15, matching the first length in write.
            int firstLength = AndroidCharacter.getMirror('0') - 33;
            // Color.red(0) is 0, giving shift 53, the same shift write uses for this field
            // whenever the fling velocity is below 65536.
            byte firstShift = (byte) (53 - Color.red(0));
            char[] firstChars = {};
            Object[] firstResult = new Object[1];
            decode(firstLength, firstShift, firstChars, firstResult);
            InjectionUtil.setField(Address.class, address, ((String) firstResult[0]).intern(), parcel.readString());
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Adds the result of comparing thread CPU time against -1 to 18, giving 19 for any
            // time above -1, the same as write's second length for a positive timeout.
            int secondLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 18;
            // MeasureSpec.getMode(0) is 0, so the shift is 120, as in write.
            byte secondShift = (byte) (View.MeasureSpec.getMode(0) + 120);
            char[] secondChars = {};
            Object[] secondResult = new Object[1];
            decode(secondLength, secondShift, secondChars, secondResult);
            InjectionUtil.setField(Address.class, address, ((String) secondResult[0]).intern(), parcel.readString());
            // The nested display is read at the same point write emitted it, between the second
            // and fourth strings.
            AddressDisplay display = AddressDisplay$$Parcelable.read(parcel, identityCollection);
            // Thread priorities span -20..19, so (priority + 20) >> 6 is 0 and the length is 14,
            // matching write's 13 - (-1).
            int thirdLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 14;
            float minVolume = AudioTrack.getMinVolume();
            // getMinVolume returns 0.0, so the shift is 106, equal to write's 106 - getDeadChar(0,
            // 0) when no dead character combines.
            byte thirdShift = (byte) (106 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            char[] thirdChars = {};
            Object[] thirdResult = new Object[1];
            decode(thirdLength, thirdShift, thirdChars, thirdResult);
            InjectionUtil.setField(Address.class, address, ((String) thirdResult[0]).intern(), display);
            int fourthLength = 15 - TextUtils.indexOf("", '0', 0);
            // indexOf of an empty string in an empty string is 0, so the shift is 10, equal to
            // write's 9 - (-1).
            byte fourthShift = (byte) (TextUtils.indexOf("", "", 0) + 10);
            char[] fourthChars = {};
            Object[] fourthResult = new Object[1];
            decode(fourthLength, fourthShift, fourthChars, fourthResult);
            InjectionUtil.setField(Address.class, address, ((String) fourthResult[0]).intern(), parcel.readString());
            // Registers the finished object under the key read from the parcel, so later
            // back-references to that key return this instance.
            identityCollection.put(readInt, address);
            return address;
        }
        int after = stateIndex + 53;
        tmpState = after % 128;
        if (after % 2 != 0) {
            identityCollection.isReserved(readInt);
            ((Object) null).hashCode();
            throw null;
        }
        // A key that is present but not reserved belongs to an object already fully read, so that
        // instance is returned.
        if (!identityCollection.isReserved(readInt)) {
            return (Address) identityCollection.get(readInt);
        }
        // Otherwise the key points at an object still being read, which cannot be returned; the
        // exception message has length -1 + 170 = 169 and shift 0 + 102, since PointF.length(0, 0)
        // is 0.
        int messageLength = TextUtils.lastIndexOf("", '0', 0) + 170;
        float length = PointF.length(0.0F, 0.0F);
        byte messageShift = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 102);
        char[] messageChars = {};
        Object[] messageResult = new Object[1];
        decode(messageLength, messageShift, messageChars, messageResult);
        String message = ((String) messageResult[0]).intern();
        throw new ParcelerRuntimeException(message);
    }

    /**
     * key and cipherChars are set by initCipher and read by decode.
     */
    private static char key;
    private static char[] cipherChars;
    /**
     * Delta table walked by unpackString.
     */
    private static final byte[] byteTable = {};
    private static final int tableSeed;
    /**
     * cursorA is assigned only in the static block, so it stays 0; decode reads it and writes
     * cursorB.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * tmpState and stateIndex are counters that the instance and static methods update from each
     * other on each call.
     */
    private static int tmpState;
    private static int stateIndex;

    static {
        tableSeed = 61;
        cursorA = 0;
        cursorB = 1;
        tmpState = 0;
        stateIndex = 1;
        initCipher();
        // The creator keeps its own tmpState and rotateNext, which shadow the outer counters
        // inside this anonymous class.
        CREATOR = new Parcelable.Creator() {
            private static int tmpState;
            private static int rotateNext = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int zero = 2 % 2;
                int current = rotateNext;
                // The bitwise steps add 0x63 to rotateNext: both is the AND, either is the OR, and
                // (AND ^ OR) + (AND << 1) is the plain sum; with rotateNext 1 the result is 100.
                int both = current & 0x63;
                int either = current ^ 0x63 | both;
                int sum = (both ^ either) + ((either & both) << 1);
                tmpState = sum % 128;
                int parity = sum % 2;
                Address$$Parcelable parcelable = createParcelable(parcel);
                // -2 - ~x equals x - 1, so this is rotateNext + 37.
                int next = -2 - ~(rotateNext + 38);
                tmpState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int zero = 2 % 2;
                int current = rotateNext;
                // Works out to rotateNext + 5, because 2·(c | 5) - (c ^ 5) is c + 5; with
                // rotateNext 1 the sum is 6.
                int sum = ((current ^ 5 | current & 5) << 1) - ~-(~current & 5 | current & ~5) - 1;
                tmpState = sum % 128;
                int parity = sum % 2;
                Address$$Parcelable[] parcelables = newParcelableArray(size);
                int state = tmpState;
                // Adds 0x79 (121) to tmpState by the same XOR-plus-carry identity.
                int next = (state ^ 0x79) + ((state & 0x79) << 1);
                rotateNext = next % 128;
                int nextParity = next % 2;
                return parcelables;
            }

            public Address$$Parcelable createParcelable(Parcel parcel) {
                int zero = 2 % 2;
                // Each top-level unparcel starts its own IdentityCollection, matching
                // writeToParcel, so keys from one parcel never resolve against another.
                Address$$Parcelable parcelable = new Address$$Parcelable(Address$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int next = tmpState + 113;
                rotateNext = next % 128;
                int parity = next % 2;
                return parcelable;
            }

            public Address$$Parcelable[] newParcelableArray(int size) {
                int zero = 2 % 2;
                int current = rotateNext;
                int both = current & 0x69;
                // Negating twice leaves current | 0x69, so the sum is current + 105.
                int either = -(-(current | 0x69));
                int sum = (both ^ either) + ((both & either) << 1);
                tmpState = sum % 128;
                int parity = sum % 2;
                // The slots start as null; a negative size makes the array allocation throw
                // NegativeArraySizeException.
                Address$$Parcelable[] parcelables = new Address$$Parcelable[size];
                // 2·(c | 0x76) - (c ^ 0x76) - 1 is c + 117.
                int next = ((current | 0x76) << 1) - (current ^ 0x76) - 1;
                tmpState = next % 128;
                int nextParity = next % 2;
                return parcelables;
            }
        };
        // tmpState is still 0 here, so stateIndex ends class initialisation at 125.
        int next = tmpState + 125;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    // Builds a string from the running sum of byteTable deltas.
    private static String unpackString(short count, int start, byte base) {
        // value starts at base·2 + 113 and each further byte subtracts the next table delta, so
        // the output is a running total; position is incremented before each write, so the first
        // delta read is at start + 6.
        byte[] table = byteTable;
        int value = base * 2 + 113;
        int doubled = count * 2;
        int position = start + 4;
        // For count c the array holds 1 - 2c bytes and the loop ends when index reaches -2c;
        // decode passes count 0, so one byte is written and the method returns before reading the
        // table.
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (table == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The two-argument String constructor uses 0 as the high byte, so each char is the
                // byte's unsigned value.
                return new String(bytes, 0);
            }
            byte delta = table[position];
            index++;
            value = -delta + value;
        }
    }

    /**
     * Must run before decode; the static block calls it before any field name is decoded.
     */
    static void initCipher() {
        cipherChars = new char[]{};
        key = '\ucfcc';
    }

    // Deciphers the given characters pair by pair against the cipher table and stores the result in output[0].
    private static void decode(int length, byte shift, char[] input, Object[] output) {
        try {
            int zero = 2 % 2;
            // state carries the current pair's position and characters between the loop and the
            // reflectively resolved helpers.
            PairCipherState state = new PairCipherState();
            char[] table = cipherChars;
            Throwable error;
            failed: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char decodedChar;
                        try {
                            Object[] args = {(int) c};
                            // The resolved Method is cached under a fixed id, so resolve runs only
                            // on a cache miss; each cipher char is passed as an int and mapped to
                            // a new char.
                            Object method = MethodCache.get(-1302920988);
                            if (method == null) {
                                int nameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 41;
                                int nameOffset = 1217 - TextUtils.lastIndexOf("", '0', 0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char nameKey = (char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1);
                                byte low = (byte) 0;
                                byte high = (byte) (low - 1);
                                method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1453215924, false,
                                        unpackString(low, high, (byte) (high + 1)), new Class[]{int.class});
                            }
                            // A failure of the invoked method is wrapped by reflection; the catch
                            // jumps to the failed block, which unwraps it.
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        decodedTable[i] = decodedChar;
                    }
                    table = decodedTable;
                }
                // The same cached method applied to key yields width, the row length of the
                // character grid indexed as row·width + column.
                char keyChar = key;
                char width;
                try {
                    Object[] args = {(int) keyChar};
                    Object method = MethodCache.get(-1302920988);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int nameLength = 42 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        int nameOffset = 1217 - ImageFormat.getBitsPerPixel(0);
                        char nameKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        byte low = (byte) 0;
                        byte high = (byte) (low - 1);
                        method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1453215924, false,
                                unpackString(low, high, (byte) (high + 1)), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                char[] decoded = new char[length];
                int pairEnd;
                // An odd length leaves the last character without a partner, so it is decoded
                // alone and pairEnd excludes it; cursorA is 0, so next is 85 (odd) and the
                // subtract branch runs, e.g. length 15 gives pairEnd 14.
                if (length % 2 != 0) {
                    int next = cursorA + 85;
                    cursorB = next % 128;
                    if (next % 2 == 0) {
                        pairEnd = length + 9;
                        decoded[pairEnd] = (char) (input[pairEnd] >> shift);
                    } else {
                        pairEnd = length - 1;
                        decoded[pairEnd] = (char) (input[pairEnd] - shift);
                    }
                } else {
                    pairEnd = length;
                }
                // Pairs are decoded only when at least one full pair exists.
                if (pairEnd > 1) {
                    state.index = 0;
                    int next = cursorA + 19;
                    cursorB = next % 128;
                    int parity = next % 2;
                    while (state.index < pairEnd) {
                        state.firstChar = input[state.index];
                        state.secondChar = input[state.index + 1];
                        // Two equal characters are not looked up in the grid; each is simply
                        // shifted down by shift.
                        if (state.firstChar == state.secondChar) {
                            decoded[state.index] = (char) (state.firstChar - shift);
                            decoded[state.index + 1] = (char) (state.secondChar - shift);
                        } else {
                            int column;
                            try {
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
                                    int nameLength = 23 - (android.os.Process.myTid() >> 22);
                                    int nameOffset = 1925 - ExpandableListView.getPackedPositionChild(0L);
                                    char nameKey = (char) (ExpandableListView.getPackedPositionType(0L) + 4345);
                                    byte low = (byte) 0;
                                    byte high = (byte) (low - 1);
                                    method = MethodCache.resolve(nameLength, nameOffset, nameKey, -1009003530, false,
                                            unpackString(low, high, (byte) (high + 4)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            // The result of the resolved method is compared with
                            // state.secondColumn; on a match, the first index comes from a second
                            // resolved method and the second is computed directly.
                            if (column == state.secondColumn) {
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
                                        int nameLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 68;
                                        int nameOffset = 1150 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        char nameKey = (char) (41097 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                        byte low = (byte) 0;
                                        method = MethodCache.resolve(nameLength, nameOffset, nameKey, -423821741, false,
                                                unpackString(low, (byte) (low - 1), (byte) byteTable.length),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                // Grid position is row·width + column; with width 5, row 2 and
                                // column 3 give index 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: both columns move one step left with wraparound, since
                                // adding width - 1 keeps the value non-negative; width 5 and
                                // column 0 give column 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                // Different row and column: the two characters swap columns and
                                // keep their rows, taking the opposite corners of their rectangle.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                                int tick = cursorA + 121;
                                cursorB = tick % 128;
                                int tickParity = tick % 2;
                            }
                        }
                        state.index += 2;
                    }
                }
                for (int i = 0; i < length; i++) {
                    // Every position, the lone odd character included, is XORed with 0x359a after
                    // the grid step.
                    decoded[i] ^= 0x359a;
                }
                String s = new String(decoded);
                int next = cursorA + 111;
                cursorB = next % 128;
                int parity = next % 2;
                output[0] = s;
                return;
            }
            // Unwrapping the cause surfaces the exception raised inside the invoked method instead
            // of its reflective wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // The outer catch also receives what the failed block throws, and passes it on
            // unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked ones included, leave methods that
     * declare none; the RuntimeException return type lets callers write throw rethrow(...) as a
     * terminating statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
