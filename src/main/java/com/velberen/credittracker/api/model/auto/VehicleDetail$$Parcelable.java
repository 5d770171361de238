/*
 * Wraps a VehicleDetail so it can pass through an Android Parcel, and uses Parceler's
 * IdentityCollection so an instance met again in one write goes out only as an integer key. write
 * puts out the identity key and then seven field values in a fixed order: string, int, string,
 * string, string, string, int. Each value is read by reflection under a field name that
 * decryptName builds at run time. read takes in the same order and sets the fields the same way.
 * CREATOR rebuilds a wrapper from a parcel through read, with a fresh IdentityCollection for each
 * top-level read, as writeToParcel uses one for each top-level write.
 */
package com.velberen.credittracker.api.model.auto;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VehicleDetail$$Parcelable
        implements Parcelable, ParcelWrapper
{

    /**
     * Set once by initKeyMask from the static initializer. decryptName XORs it into the permute
     * key and passes it to each per-character call.
     */
    private static long keyMask;

    /**
     * Byte deltas that decodeLookupName adds to its running value, one per output byte after the
     * first.
     */
    private static final byte[] keyTable = {
    };

    private static final int keySalt = 0x52;
    /**
     * Rolling counters kept in 0..127 by the % 128 updates. Apart from the static initializer,
     * guardCounterA and guardCounterB are touched only by decryptName, and stateA and stateB only
     * by the other methods.
     */
    private static int guardCounterA = 0;
    private static int guardCounterB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * The wrapped instance, which getVehicleDetail and getParcel both return.
     */
    private VehicleDetail vehicleDetail$$0;
    public static final Parcelable.Creator<VehicleDetail$$Parcelable> CREATOR;

    /**
     * Keeps the given reference itself; later changes to that object show up when the wrapper is
     * written.
     */
    public VehicleDetail$$Parcelable(VehicleDetail vehicledetail)
    {
        vehicleDetail$$0 = vehicledetail;
    }

    @Override
    public int describeContents()
    {
        int unused = 2 % 2;
        int first = stateB + 109;
        int counter = stateA = first % 128;
        int firstParity = first % 2;
        int second = counter + 79;
        stateB = second % 128;
        int secondParity = second % 2;
        // Zero, because the written data holds only strings and ints and no file descriptors. The
        // counter steps above do not change the result.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        int unused = 2 % 2;
        // A new IdentityCollection per call means identity keys start afresh for each top-level
        // write, matching the fresh collection createTypedFromParcel hands to read.
        write(vehicleDetail$$0, parcel, i, new IdentityCollection());
        int next = stateB + 123;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The identity key always comes first. A known instance writes only that key and returns. A
     * new one writes its freshly assigned key and then the seven values, in the exact order read
     * consumes them.
     */
    public static void write(VehicleDetail vehicledetail, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int unused = 2 % 2;
        int next = stateB + 87;
        stateA = next % 128;
        int parity = next % 2;
        // getKey gives -1 for an instance not yet in this collection.
        int key = identitycollection.getKey(vehicledetail);
        if (key != -1) {
            int step = stateA + 79;
            stateB = step % 128;
            int stepParity = step % 2;
            parcel.writeInt(key);
            return;
        }
        // put assigns a new key and returns it. That key is what read later sees first.
        parcel.writeInt(identitycollection.put(vehicledetail));
        int firstLength = 1 - Color.argb(0, 0, 0, 0);
        char[] firstChars = {};
        Object[] firstName = new Object[1];
        // Each field name is decoded just before use and interned, so getField receives the
        // canonical String instance for that name.
        decryptName(firstLength, firstChars, firstName);
        parcel.writeString((String) InjectionUtil.getField(Object.class, VehicleDetail.class, vehicledetail,
                ((String) firstName[0]).intern()));
        int secondLength = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char[] secondChars = {};
        Object[] secondName = new Object[1];
        decryptName(secondLength, secondChars, secondName);
        // The int fields come back boxed and are unboxed with intValue before writeInt.
        parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, VehicleDetail.class, vehicledetail,
                ((String) secondName[0]).intern())).intValue());
        float minVolume = AudioTrack.getMinVolume();
        int thirdLength = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        char[] thirdChars = {};
        Object[] thirdName = new Object[1];
        decryptName(thirdLength, thirdChars, thirdName);
        parcel.writeString((String) InjectionUtil.getField(Object.class, VehicleDetail.class, vehicledetail,
                ((String) thirdName[0]).intern()));
        int fourthLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
        char[] fourthChars = {};
        Object[] fourthName = new Object[1];
        decryptName(fourthLength, fourthChars, fourthName);
        parcel.writeString((String) InjectionUtil.getField(Object.class, VehicleDetail.class, vehicledetail,
                ((String) fourthName[0]).intern()));
        int fifthLength = -TextUtils.lastIndexOf("", '0', 0, 0);
        char[] fifthChars = {};
        Object[] fifthName = new Object[1];
        decryptName(fifthLength, fifthChars, fifthName);
        parcel.writeString((String) InjectionUtil.getField(Object.class, VehicleDetail.class, vehicledetail,
                ((String) fifthName[0]).intern()));
        float maxVolume = AudioTrack.getMaxVolume();
        int sixthLength = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        char[] sixthChars = {};
        Object[] sixthName = new Object[1];
        decryptName(sixthLength, sixthChars, sixthName);
        parcel.writeString((String) InjectionUtil.getField(Object.class, VehicleDetail.class, vehicledetail,
                ((String) sixthName[0]).intern()));
        int seventhLength = TextUtils.getTrimmedLength("") + 1;
        char[] seventhChars = {};
        Object[] seventhName = new Object[1];
        decryptName(seventhLength, seventhChars, seventhName);
        // Last of the seven values; read must take an int at this same position.
        parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, VehicleDetail.class, vehicledetail,
                ((String) seventhName[0]).intern())).intValue());
        int last = stateA + 39;
        stateB = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Runs from the static initializer before CREATOR is built, so keyMask holds its value before
     * any read or write reaches decryptName.
     */
    static void initKeyMask() {
        keyMask = -6952742419510355673L;
    }

    // Decodes an obfuscated field name or message and stores it in out[0].
    private static void decryptName(int count, char[] chars, Object[] out)
    {
        try {
            int unused = 2 % 2;
            // CipherState carries index and keyIndex between this loop and the second reflective
            // call, which receives the same state object.
            CipherState state = new CipherState();
            // The first four decoded chars act as a repeating key. Each later char at index n is
            // XORed with the char at n % 4. For example, index 6 pairs with index 2, and keyIndex
            // becomes 2.
            char[] decoded = CipherState.permute(0xfd7ea5f3076c89feL ^ keyMask, chars, count);
            state.index = 4;
            // Only the method invoked with state can move state.index forward, so the loop ends
            // when that call advances it past the array length.
            while (state.index < decoded.length) {
                int next = guardCounterB + 117;
                guardCounterA = next % 128;
                int parity = next % 2;
                state.keyIndex = state.index - 4;
                int position = state.index;
                long value = decoded[state.index] ^ decoded[state.index % 4];
                long offset = state.keyIndex;
                long mask = keyMask;
                char decodedChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = mask;
                    args[1] = offset;
                    args[0] = value;
                    // The cache is keyed by an int. On a miss, resolve is given computed arguments
                    // and the parameter types long, long, long, and the Method it returns is
                    // invoked statically with a null receiver.
                    Object method = MethodCache.lookup(-2017583314);
                    if (method == null) {
                        int start = 25 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int size = AndroidCharacter.getMirror('0') + 1786;
                        char key = (char) (MotionEvent.axisFromString("") + 38003);
                        byte nameBase = (byte) 0;
                        byte nameIndex = (byte) (nameBase - 1);
                        method = MethodCache.resolve(start, size, key, 1668763518, false,
                                decodeLookupName(nameBase, nameIndex, (byte) -nameIndex), new Class[]{long.class, long.class, long.class});
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Written back at the position captured before the calls.
                decoded[position] = decodedChar;
                try {
                    Object[] args = {state, state};
                    Object method = MethodCache.lookup(1673083216);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int start = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 30;
                        float maxVolume = AudioTrack.getMaxVolume();
                        int size = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 435;
                        char key = (char) (TextUtils.indexOf("", '0') + 31775);
                        byte nameBase = (byte) 0;
                        byte nameIndex = (byte) (nameBase - 1);
                        method = MethodCache.resolve(start, size, key, -2022676224, false,
                                decodeLookupName(nameBase, nameIndex, (byte) (nameIndex + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = guardCounterB + 107;
                guardCounterA = step % 128;
                int stepParity = step % 2;
            }
            // Drops the four leading key chars, so the result is always four chars shorter than
            // the permuted array.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            // Turns any checked Throwable into an undeclared throw, so decryptName needs no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    public VehicleDetail getVehicleDetail()
    {
        int unused = 2 % 2;
        int next = stateA + 125;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return vehicleDetail$$0;
    }

    @Override
    public Object getParcel()
    {
        int unused = 2 % 2;
        int first = stateA + 5;
        stateB = first % 128;
        int firstParity = first % 2;
        VehicleDetail detail = getVehicleDetail();
        int second = stateA + 13;
        stateB = second % 128;
        if (second % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return detail;
    }

    public static VehicleDetail read(Parcel parcel, IdentityCollection identitycollection)
    {
        int unused = 2 % 2;
        // The identity key is read first, mirroring write.
        int identity = parcel.readInt();
        // First sight of this key. A slot is reserved and the new instance is stored under it
        // before any field is read, and the fields then follow in write's order: string, int,
        // string, string, string, string, int.
        if (!identitycollection.containsKey(identity)) {
            int reservation = identitycollection.reserve();
            VehicleDetail vehicledetail = new VehicleDetail();
            identitycollection.put(reservation, vehicledetail);
            int firstLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
            char[] firstChars = {};
            Object[] firstName = new Object[1];
            decryptName(firstLength, firstChars, firstName);
            InjectionUtil.setField(VehicleDetail.class, vehicledetail, ((String) firstName[0]).intern(), parcel.readString());
            int secondLength = -16777215 - Color.rgb(0, 0, 0);
            char[] secondChars = {};
            Object[] secondName = new Object[1];
            decryptName(secondLength, secondChars, secondName);
            InjectionUtil.setField(VehicleDetail.class, vehicledetail, ((String) secondName[0]).intern(), parcel.readInt());
            int thirdLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1;
            char[] thirdChars = {};
            Object[] thirdName = new Object[1];
            decryptName(thirdLength, thirdChars, thirdName);
            InjectionUtil.setField(VehicleDetail.class, vehicledetail, ((String) thirdName[0]).intern(), parcel.readString());
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int fourthLength = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            char[] fourthChars = {};
            Object[] fourthName = new Object[1];
            decryptName(fourthLength, fourthChars, fourthName);
            InjectionUtil.setField(VehicleDetail.class, vehicledetail, ((String) fourthName[0]).intern(), parcel.readString());
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int fifthLength = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
            char[] fifthChars = {};
            Object[] fifthName = new Object[1];
            decryptName(fifthLength, fifthChars, fifthName);
            InjectionUtil.setField(VehicleDetail.class, vehicledetail, ((String) fifthName[0]).intern(), parcel.readString());
            int sixthLength = View.combineMeasuredStates(0, 0) + 1;
            char[] sixthChars = {};
            Object[] sixthName = new Object[1];
            decryptName(sixthLength, sixthChars, sixthName);
            InjectionUtil.setField(VehicleDetail.class, vehicledetail, ((String) sixthName[0]).intern(), parcel.readString());
            int seventhLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
            char[] seventhChars = {};
            Object[] seventhName = new Object[1];
            decryptName(seventhLength, seventhChars, seventhName);
            InjectionUtil.setField(VehicleDetail.class, vehicledetail, ((String) seventhName[0]).intern(), parcel.readInt());
            // Registering under the key from the parcel lets a later occurrence of the same key in
            // this read return this very instance.
            identitycollection.put(identity, vehicledetail);
            int next = stateB + 109;
            stateA = next % 128;
            int parity = next % 2;
            return vehicledetail;
        }
        // The key is already present and finished, so the cached instance is returned and shared
        // rather than read again.
        if (!identitycollection.isReserved(identity)) {
            int next = stateA + 47;
            stateB = next % 128;
            if (next % 2 == 0) {
                VehicleDetail vehicledetail = (VehicleDetail) identitycollection.get(identity);
                throw null;
            }
            return (VehicleDetail) identitycollection.get(identity);
        }
        // The key is present but still reserved, meaning an entry not yet fully built. This ends
        // in a ParcelerRuntimeException carrying a decoded message.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1;
        char[] chars = {};
        Object[] result = new Object[1];
        decryptName(length, chars, result);
        String message = ((String) result[0]).intern();
        throw new ParcelerRuntimeException(message);
    }

    /**
     * Produces count * 3 + 1 bytes. The first is base * 2 + 118, and each later one adds the next
     * keyTable delta, starting at keyTable[start + 5]. For example, count 1 gives 4 bytes using
     * deltas at start + 5, start + 6 and start + 7. new String(bytes, 0) maps each byte to a char
     * whose high byte is zero.
     */
    private static String decodeLookupName(int count, byte start, short base)
    {
        int last = count * 3;
        int value = base * 2 + 118;
        int position = start + 4;
        byte[] table = keyTable;
        byte[] result = new byte[last + 1];
        int written;
        if (table == null) {
            written = 0;
            value = position + value;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            result[written] = (byte) value;
            int nextWritten = written + 1;
            if (written == last) {
                return new String(result, 0);
            }
            byte delta = table[position];
            written = nextWritten;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so no checked-exception check applies. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) and have the
        // compiler see a throw.
        throw (T) thrown;
    }

    static
    {
        guardCounterA = 0;
        guardCounterB = 1;
        stateA = 0;
        stateB = 1;
        // Must come before CREATOR so keyMask is ready before any parcel work can reach
        // decryptName.
        initKeyMask();
        // Android finds this public static CREATOR field to rebuild wrappers. createFromParcel and
        // newArray delegate to the typed methods below.
        CREATOR = new Parcelable.Creator() {

            private static int stateC;
            private static int stateD = 1;

            @Override
            public Object createFromParcel(Parcel parcel)
            {
                int unused = 2 % 2;
                int counter = stateC;
                int doubled = (counter | 0x61) << 1;
                int negated = -(~counter & 0x61 | counter & ~0x61);
                // The xor-plus-carry form adds doubled and negated, and 2 * (c | 0x61) - (c ^
                // 0x61) equals c + 0x61. For example, c = 0 gives 194 - 97 = 97.
                int sum = (doubled ^ negated) + ((negated & doubled) << 1);
                stateD = sum % 128;
                int parity = sum % 2;
                VehicleDetail$$Parcelable parcelable = createTypedFromParcel(parcel);
                int current = stateC;
                // (c ^ 0x55) - ~(2 * (c & 0x55)) - 1 simplifies to c + 0x55. For example, c = 0
                // gives 85.
                int next = (current & ~0x55 | ~current & 0x55) - ~-(-((current & 0x55) << 1)) - 1;
                stateD = next % 128;
                if (next % 2 == 0) {
                    int crash = 66 / 0;
                }
                return parcelable;
            }

            @Override
            public Object[] newArray(int i)
            {
                int unused = 2 % 2;
                int counter = stateD;
                // (c ^ 0x58) + 2 * (c & 0x58) is c + 0x58, so next is c + 87.
                int next = (counter ^ 0x58) + ((counter & 0x58) << 1) - 1;
                stateC = next % 128;
                int parity = next % 2;
                VehicleDetail$$Parcelable[] parcelables = newTypedArray(i);
                if (parity != 0) {
                    int crash = 52 / 0;
                }
                int current = stateD;
                int combined = current | 0x57;
                int shifted = combined << 1;
                int negated = -(~(current & 0x57) & combined);
                // The sum works out to 2 * (c | 0x57) - (c ^ 0x57), which is c + 0x57. For
                // example, c = 0 gives 87.
                int sum = (shifted & negated) + (negated | shifted);
                stateC = sum % 128;
                if (sum % 2 != 0) {
                    throw null;
                }
                return parcelables;
            }

            public VehicleDetail$$Parcelable createTypedFromParcel(Parcel parcel)
            {
                int unused = 2 % 2;
                // A new IdentityCollection per top-level read, so keys written by one
                // writeToParcel call resolve only within this read.
                VehicleDetail$$Parcelable parcelable = new VehicleDetail$$Parcelable(VehicleDetail$$Parcelable.read(parcel, new IdentityCollection()));
                int counter = stateC;
                // c + 0x54 - 1, that is c + 83.
                int next = (counter ^ 0x54) + ((counter & 0x54) << 1) - 1;
                stateD = next % 128;
                int parity = next % 2;
                return parcelable;
            }

            public VehicleDetail$$Parcelable[] newTypedArray(int i)
            {
                int unused = 2 % 2;
                int counter = stateC;
                // 2 * (c | 0x41) - (c ^ 0x41) equals c + 0x41, that is c + 65.
                int next = ((counter | 0x41) << 1) - (counter ^ 0x41);
                stateD = next % 128;
                int parity = next % 2;
                // The new array holds only nulls. A negative i throws NegativeArraySizeException.
                VehicleDetail$$Parcelable[] parcelables = new VehicleDetail$$Parcelable[i];
                if (parity == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelables;
            }
        };
        int next = stateA + 89;
        stateB = next % 128;
        int parity = next % 2;
    }
}
