/*
 * Wraps a PayStatusHistoryDisplay so it can travel through an Android Parcel, using the Parceler
 * identity scheme. writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to
 * the static write and read, which pass it on to YearlyPayStatus$$Parcelable for every list
 * element. An object already seen in one parcel is written as its id only, and read back as the
 * same instance. Field names for reflective access come from decodeString, which deciphers int
 * blocks using encodedData. The static initializer fills encodedData before CREATOR exists, so any
 * read can call decodeString.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import decoder.CipherState;
import decoder.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one model instance and exposes it through ParcelWrapper.getParcel, so Parceler-aware
 * callers can unwrap it without knowing this type.
 */
public class PayStatusHistoryDisplay$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Built in the static block after initEncodedData; Android finds it by this exact name when
     * recreating the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<PayStatusHistoryDisplay$$Parcelable> CREATOR;
    /**
     * The wrapped model; it may be null, in which case write still emits an identity id for it.
     */
    private PayStatusHistoryDisplay payStatusHistoryDisplay$$0;
    /**
     * Delta table that decryptString adds up byte by byte; the calls in this class pass a length
     * argument of zero, so decryptString never reads it.
     */
    private static final byte[] decodeBytes = (new byte[]{
    });
    private static final int mask = 255;
    private static int cursorB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int cursorA = 0;
    /**
     * Source of the key schedule in decodeString; both conversion passes read this array, so it
     * must be set before the first decode.
     */
    private static int[] encodedData;

    /**
     * Returns the wrapped instance through getDisplay, which satisfies the ParcelWrapper contract.
     */
    @Override
    public Object getParcel() {
        int r5 = 2 % 2;
        int i = stateB + 7;
        stateA = i % 128;
        if (i % 2 != 0) {
            getDisplay();
            throw null;
        }
        PayStatusHistoryDisplay payStatusHistoryDisplay = getDisplay();
        int i2 = stateB + 17;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 29 / 0;
        }
        return payStatusHistoryDisplay;
    }

    public PayStatusHistoryDisplay$$Parcelable(PayStatusHistoryDisplay payStatusHistoryDisplay) {
        this.payStatusHistoryDisplay$$0 = payStatusHistoryDisplay;
    }

    /**
     * A new IdentityCollection per top-level write means ids restart for each parcel; within it,
     * repeated references to one object are written once.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int r5 = 2 % 2;
        write(this.payStatusHistoryDisplay$$0, parcel, flags, new IdentityCollection());
        int r6 = stateA + 125;
        stateB = r6 % 128;
        if (r6 % 2 == 0) {
            int r7 = 87 / 0;
        }
    }

    /**
     * Writes an identity int first. A known object ends there as a back reference. A new one gets
     * a fresh id, then -1 for a null list, or the list size followed by each element. The caller
     * must pass the same identityMap to every nested write of one parcel.
     */
    public static void write(PayStatusHistoryDisplay payStatusHistoryDisplay, Parcel parcel, int flags, IdentityCollection identityMap) {
        int r14 = 2 % 2;
        int i2 = stateB + 69;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            identityMap.getKey(payStatusHistoryDisplay);
            throw null;
        }
        // getKey gives -1 for an object not yet written; any other value means this parcel already
        // holds its fields.
        int id = identityMap.getKey(payStatusHistoryDisplay);
        if (id != -1) {
            int i4 = stateB + 121;
            stateA = i4 % 128;
            int i5 = i4 % 2;
            parcel.writeInt(id);
            return;
        }
        // The object is registered before its fields are written, so an element that refers back
        // to it is written as the id alone and not written again.
        parcel.writeInt(identityMap.put(payStatusHistoryDisplay));
        new InjectionUtil.GenericType<>();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i6 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 18;
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decodeString(i6, iArr, objArr);
        // The list is fetched reflectively by a deciphered field name; a null list is written as
        // the -1 sentinel, which read turns back into null.
        if (InjectionUtil.getField(Object.class, PayStatusHistoryDisplay.class, payStatusHistoryDisplay, ((String) objArr[0]).intern())
                == null) {
            parcel.writeInt(-1);
            return;
        }
        new InjectionUtil.GenericType<>();
        int i8 = 17 - (ViewConfiguration.getTouchSlop() >> 8);
        int[] iArr2 = {};
        Object[] objArr2 = new Object[1];
        decodeString(i8, iArr2, objArr2);
        // The size goes first so read can size its ArrayList and know how many elements follow.
        parcel.writeInt(((List) InjectionUtil.getField(Object.class, PayStatusHistoryDisplay.class, payStatusHistoryDisplay,
                ((String) objArr2[0]).intern())).size());
        new InjectionUtil.GenericType<>();
        int i9 = (android.os.Process.myTid() >> 22) + 17;
        int[] iArr3 = {};
        Object[] objArr3 = new Object[1];
        decodeString(i9, iArr3, objArr3);
        Iterator iterator = ((List) InjectionUtil.getField(Object.class, PayStatusHistoryDisplay.class, payStatusHistoryDisplay,
                ((String) objArr3[0]).intern())).iterator();
        while (iterator.hasNext()) {
            int i10 = stateA + 43;
            stateB = i10 % 128;
            int r1 = i10 % 2;
            // Elements share identityMap, so a YearlyPayStatus found twice is written once and
            // referenced by id afterwards.
            YearlyPayStatus$$Parcelable.write((YearlyPayStatus) iterator.next(), parcel, flags, identityMap);
            int i12 = stateB + 55;
            stateA = i12 % 128;
            int r3 = i12 % 2;
        }
    }

    /**
     * Plain accessor for the wrapped instance; getParcel delegates here.
     */
    public PayStatusHistoryDisplay getDisplay() {
        int r3 = 2 % 2;
        int i = stateA;
        int i2 = i + 83;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        PayStatusHistoryDisplay payStatusHistoryDisplay = this.payStatusHistoryDisplay$$0;
        int i4 = i + 43;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return payStatusHistoryDisplay;
    }

    /**
     * Mirror of write. An id already mapped and not reserved returns the cached instance. A mapped
     * id that is still reserved throws ParcelerRuntimeException with a deciphered message.
     * Otherwise a new instance is built and its list is read. The result is stored under the id
     * from the parcel, so later back references to it resolve.
     */
    public static PayStatusHistoryDisplay read(Parcel parcel, IdentityCollection identityMap) {
        int r11 = 2 % 2;
        int readInt = parcel.readInt();
        boolean known = identityMap.containsKey(readInt);
        AbstractCollection yearlyPayStatuses = null;
        if (known) {
            int i1 = stateB + 5;
            stateA = i1 % 128;
            if (i1 % 2 != 0) {
                identityMap.isReserved(readInt);
                throw null;
            }
            if (!identityMap.isReserved(readInt)) {
                return (PayStatusHistoryDisplay) identityMap.get(readInt);
            }
            int messageLength = 169 - (android.os.Process.myPid() >> 22);
            int[] iArr = {};
            Object[] objArr = new Object[1];
            decodeString(messageLength, iArr, objArr);
            String message = ((String) objArr[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // The new instance is stored under a freshly reserved slot before any element is read, so
        // nested reads that run through identityMap find it registered.
        int id = identityMap.reserve();
        PayStatusHistoryDisplay payStatusHistoryDisplay = new PayStatusHistoryDisplay();
        identityMap.put(id, payStatusHistoryDisplay);
        int size = parcel.readInt();
        // A negative size, such as the -1 that write emits for a null list, skips the loop and
        // leaves the list null when it is assigned.
        if (size >= 0) {
            yearlyPayStatuses = new ArrayList<>(size);
            int index = 0;
            while (index < size) {
                int i3 = stateA + 27;
                stateB = i3 % 128;
                if (i3 % 2 == 0) {
                    // Elements are read through the same identityMap, so a back reference written
                    // by write returns the instance that was already built.
                    yearlyPayStatuses.add(YearlyPayStatus$$Parcelable.read(parcel, identityMap));
                    index += 58;
                    continue;
                }
                yearlyPayStatuses.add(YearlyPayStatus$$Parcelable.read(parcel, identityMap));
                index++;
            }
        }
        int nameLength = 17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decodeString(nameLength, iArr, objArr);
        // The model has only a getter for its private final list, so the value is assigned through
        // InjectionUtil.setField under a deciphered field name.
        InjectionUtil.setField(PayStatusHistoryDisplay.class, payStatusHistoryDisplay, ((String) objArr[0]).intern(), yearlyPayStatuses);
        // Mapping the parcel's own id last lets later containsKey checks in this parcel return
        // this object at once.
        identityMap.put(readInt, payStatusHistoryDisplay);
        return payStatusHistoryDisplay;
    }

    /**
     * Deciphers the given blocks with the key schedule and stores the first
     * {@code resultLength} characters as a string in {@code out[0]}.
     */
    private static void decodeString(int resultLength, int[] encoded, Object[] out) {
        try {
            int i4 = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            // Each key goes through a method found by id in MethodCache, or resolved when it is
            // not cached, and then invoked reflectively. The first failure jumps out of the decode
            // block to the unwrap and rethrow code below.
            int[] keys = encodedData;
            Throwable failure;
            decode: {
                if (keys != null) {
                    int length = keys.length;
                    int[] converted = new int[length];
                    for (int i6 = 0; i6 < length; i6++) {
                        int i7 = cursorB + 99;
                        cursorA = i7 % 128;
                        int r6 = i7 % 2;
                        int key = keys[i6];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.lookup(-1091570964);
                            if (method == null) {
                                int i8 = TextUtils.indexOf("", '0') + 16;
                                int i9 = 597 - TextUtils.getTrimmedLength("");
                                char c = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54782);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodCache.resolve(i8, i9, c, 1512481468, false,
                                        decryptString(b, b1, (byte) (b1 | 6)), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        converted[i6] = intValue;
                    }
                    keys = converted;
                }
                // The schedule length comes from the converted keys; the arraycopy below then
                // needs source to be at least that long, which holds because both arrays come from
                // encodedData.
                int length = keys.length;
                int[] schedule = new int[length];
                // Second conversion of the same source. Here a failure is unwrapped and rethrown
                // at once, with no jump to the shared handler.
                int[] source = encodedData;
                if (source != null) {
                    int i12 = cursorB + 51;
                    cursorA = i12 % 128;
                    int sourceLength;
                    int[] converted;
                    if (i12 % 2 != 0) {
                        sourceLength = source.length;
                        converted = new int[sourceLength];
                    } else {
                        sourceLength = source.length;
                        converted = new int[sourceLength];
                    }
                    for (int i11 = 0; i11 < sourceLength; i11++) {
                        int key = source[i11];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.lookup(-1091570964);
                            if (method == null) {
                                int i13 = 15 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int i14 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 596;
                                char c = (char) (54782 - Color.argb(0, 0, 0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodCache.resolve(i13, i14, c, 1512481468, false,
                                        decryptString(b, b1, (byte) (b1 | 6)), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        converted[i11] = intValue;
                    }
                    source = converted;
                }
                System.arraycopy(source, 0, schedule, 0, length);
                state.index = 0;
                // Each pass takes two ints from encoded as one block, with each int split into
                // high and low 16-bit chars, runs 16 rounds, and writes four chars. For example,
                // an encoded array of length 4 gives an 8-char buffer filled as chars 0 to 3 and
                // then 4 to 7.
                blocks: while (true) {
                    if (state.index < encoded.length) {
                        int i2 = cursorB + 75;
                        cursorA = i2 % 128;
                        int i3 = i2 % 2;
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.keyB = (block[0] << 16) + block[1];
                        state.keyC = (block[2] << 16) + block[3];
                        // reverseKeys is applied to the schedule once before and once after each
                        // block's rounds.
                        CipherState.reverseKeys(schedule);
                        for (int i15 = 0; i15 < 16; i15++) {
                            int i16 = cursorA + 23;
                            cursorB = i16 % 128;
                            int r9 = i16 % 2;
                            // Each round XORs keyB with the next schedule entry, feeds it through
                            // roundFunction and a reflective call, then moves keyC into keyB and
                            // puts the call's result into keyC.
                            state.keyB ^= schedule[i15];
                            int round = CipherState.roundFunction(state.keyB);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = round;
                                args[0] = state;
                                Object method = MethodCache.lookup(-359089511);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int i8 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 28;
                                    int i9 = 1754 - KeyEvent.normalizeMetaState(0);
                                    char c = (char) View.resolveSize(0, 0);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MethodCache.resolve(i8, i9, c, 240249545, false,
                                            decryptString(b, b1, (byte) (b1 + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.keyB = state.keyC;
                            state.keyC = intValue;
                        }
                        // Swapping the halves again and XORing entries 16 and 17 finishes the
                        // block; the schedule therefore needs at least 18 entries.
                        int swap = state.keyB;
                        state.keyB = state.keyC;
                        state.keyC = swap;
                        state.keyC ^= schedule[16];
                        state.keyB ^= schedule[17];
                        int left = state.keyB;
                        int right = state.keyC;
                        block[0] = (char) (state.keyB >>> 16);
                        block[1] = (char) state.keyB;
                        block[2] = (char) (state.keyC >>> 16);
                        block[3] = (char) state.keyC;
                        CipherState.reverseKeys(schedule);
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        // Nothing else in the loop changes state.index, so this reflective call on
                        // state must advance it, by two ints per block, for the loop to end.
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.lookup(-2047896294);
                            if (method == null) {
                                int i17 = (byte) KeyEvent.getModifierMetaStateMask() + 25;
                                int i18 = (byte) KeyEvent.getModifierMetaStateMask() + 915;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char c = (char) (51743 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MethodCache.resolve(i17, i18, c, 1629930826, false,
                                        decryptString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // resultLength cuts the char buffer down to the real text; a value larger than
                    // twice encoded.length makes the String constructor throw.
                    out[0] = new String(chars, 0, resultLength);
                    return;
                }
            }
            // Reflective calls wrap the target's exception, so the cause is rethrown when it
            // exists, and the wrapper only when it does not.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // rethrow lets any Throwable, checked ones included, leave this method that declares
            // none.
            throw rethrow(error);
        }
    }

    /**
     * Called first in the static block, so encodedData is set before CREATOR or any decodeString
     * call.
     */
    static void initEncodedData() {
        encodedData = new int[]{
        };
    }

    static {
        initEncodedData();
        // Each createFromParcel builds its own IdentityCollection, so ids from one parcel never
        // mix with another.
        CREATOR = new Parcelable.Creator() {

            private static int localStateA = 1;
            private static int localStateB = 0;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int r5 = 2 % 2;
                int i1 = localStateB;
                int i2 = i1 & 0x19;
                int i3 = (i1 ^ 0x19 | i2) << 1;
                int i4 = -((i1 | 0x19) & ~i2);
                int i5 = (i3 & i4) + (i4 | i3);
                localStateA = i5 % 128;
                int r1 = i5 % 2;
                PayStatusHistoryDisplay$$Parcelable createFromParcelInner = createFromParcelInner(parcel);
                int i7 = localStateA;
                int i8 = ((i7 | 0x49) << 1) - (i7 ^ 0x49);
                localStateB = i8 % 128;
                int r0 = i8 % 2;
                return createFromParcelInner;
            }

            @Override
            public Object[] newArray(int size) {
                int r5 = 2 % 2;
                int i2 = localStateA;
                int i3 = i2 & ~0x15 | ~i2 & 0x15;
                int i4 = (i2 & 0x15) << 1;
                int i5 = (i3 & i4) + (i4 | i3);
                localStateB = i5 % 128;
                int r1 = i5 % 2;
                PayStatusHistoryDisplay$$Parcelable[] newArrayInner = newArrayInner(size);
                int i7 = localStateA;
                int i8 = i7 & 0x39;
                int i9 = (i7 | 0x39) & ~i8;
                int i10 = i8 << 1;
                int i11 = (i9 ^ i10) + ((i9 & i10) << 1);
                localStateB = i11 % 128;
                int r0 = i11 % 2;
                return newArrayInner;
            }

            // Reads the model through the static read, starting from an empty identity map, and
            // wraps the result in a new PayStatusHistoryDisplay$$Parcelable.
            public PayStatusHistoryDisplay$$Parcelable createFromParcelInner(Parcel parcel) {
                int i = 2 % 2;
                PayStatusHistoryDisplay$$Parcelable payStatusHistoryDisplay$$Parcelable = new PayStatusHistoryDisplay$$Parcelable(PayStatusHistoryDisplay$$Parcelable.read(parcel, new IdentityCollection()));
                int i1 = localStateB;
                int i2 = i1 ^ 0x4f;
                int i3 = (i1 & 0x4f) << 1;
                int i4 = (i2 & i3) + (i3 | i2);
                localStateA = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 48 / 0;
                }
                return payStatusHistoryDisplay$$Parcelable;
            }

            // Returns an array of the requested length with every slot null; Android fills the
            // slots afterwards.
            public PayStatusHistoryDisplay$$Parcelable[] newArrayInner(int size) {
                int i = 2 % 2;
                int i2 = localStateA;
                int i3 = i2 & 0x51;
                int i4 = -(-(i2 ^ 0x51 | i3));
                int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
                localStateB = i5 % 128;
                int i6 = i5 % 2;
                PayStatusHistoryDisplay$$Parcelable[] payStatusHistoryDisplay$$ParcelableArr = new PayStatusHistoryDisplay$$Parcelable[size];
                if (i6 != 0) {
                    int i7 = 4 / 0;
                }
                i2 += 113;
                localStateB = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return payStatusHistoryDisplay$$ParcelableArr;
            }
        };
        int r10 = stateA + 71;
        stateB = r10 % 128;
        if (r10 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns 0 because this wrapper writes only ints and nested objects, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        int r2 = 2 % 2;
        int i = stateB;
        int i2 = i + 73;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i + 33;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 80 / 0;
        }
        return 0;
    }

    /**
     * Builds a string of {@code b * 2 + 1} bytes, each byte being the running sum
     * of the values in {@link #decodeBytes} starting from an offset.
     */
    private static String decryptString(byte b, int i, int i2) {
        // Building starts from 116 minus i2. While more bytes are needed, the table index (from 3
        // minus twice i) is advanced and that entry is added. With b equal to 0, as in every call
        // here, the result is one byte and the table is never read.
        int value = 116 - i2;
        byte[] bArr = decodeBytes;
        int size = b * 2 + 1;
        int i5 = 3 - i * 2;
        byte[] bArr2 = new byte[size];
        int i7;
        if (bArr == null) {
            i7 = 0;
            value = i5 + value;
        } else {
            i7 = 0;
        }
        while (true) {
            int i8 = i7 + 1;
            bArr2[i7] = (byte) value;
            if (i8 == size) {
                // The hibyte constructor sets each char's high byte from the second argument, 0
                // here, and the low byte from the array.
                return new String(bArr2, 0);
            }
            i5++;
            byte delta = bArr[i5];
            i7 = i8;
            value += delta;
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable pass through callers that declare none;
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
