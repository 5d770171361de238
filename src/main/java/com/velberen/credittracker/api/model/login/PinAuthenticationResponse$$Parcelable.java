/*
 * Lets a PinAuthenticationResponse travel through an Android Parcel, using Parceler's
 * IdentityCollection to track objects already handled. write stores the object's identity key; an
 * object already seen in the collection gets only its key, otherwise a new key is followed by two
 * string fields read by reflection. read reverses this: a known key returns the cached instance, a
 * key still reserved throws, and otherwise a new instance is built, its two fields set in the same
 * order, and registered. Field names and the error text come from decode at run time, and the
 * static counters are shared by the methods.
 */
package com.velberen.credittracker.api.model.login;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PinAuthenticationResponse$$Parcelable
implements Parcelable,
ParcelWrapper {
    /**
     * The wrapped instance; writeToParcel serializes it and getParcelImpl hands it back unchanged.
     */
    private PinAuthenticationResponse pinAuthenticationResponse$$0;
    /**
     * counterA and counterB are only touched by decode, each set to (the other plus a constant) %
     * 128, so they stay within 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * stateA and stateB are updated the same way by the instance and static methods; the parity of
     * each sum picks which branch runs.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static final int cipherKey = 163;
    /**
     * buildString reads its byte deltas from this array.
     */
    private static final byte[] cipherBytes = new byte[]{};
    /**
     * Set once by initKeys from the static initializer, before any decode call; decode mixes them
     * into every round.
     */
    private static char seedA;
    private static char seedB;
    private static char seedC;
    private static char seedD;
    /**
     * Parcelable requires this public static creator; it is assigned in the static block below.
     */
    public static final Parcelable.Creator<PinAuthenticationResponse$$Parcelable> CREATOR;

    public PinAuthenticationResponse$$Parcelable(PinAuthenticationResponse pinAuthenticationResponse) {
        this.pinAuthenticationResponse$$0 = pinAuthenticationResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int ignored = 2 % 2;
        // A fresh IdentityCollection per top-level write means keys start over for each parcel,
        // matching the fresh collection createFromParcelImpl passes to read.
        PinAuthenticationResponse$$Parcelable.write(this.pinAuthenticationResponse$$0, parcel, flags, new IdentityCollection());
        int next = stateB + 23;
        stateA = next % 128;
        int parity = next % 2;
    }

    @Override
    public int describeContents() {
        int ignored = 2 % 2;
        int next = stateA + 113;
        int state = next % 128;
        stateB = state;
        // The result is 1 or 0 by parity; for example, stateA 0 gives next 113 (odd), so 0 is
        // returned, stateB becomes 113 and stateA becomes 146 % 128 = 18.
        int contents = next % 2 == 0 ? 1 : 0;
        state += 33;
        stateA = state % 128;
        int parity = state % 2;
        return contents;
    }

    @Override
    public Object getParcel() {
        int ignored = 2 % 2;
        int next = stateA + 75;
        stateB = next % 128;
        if (next % 2 == 0) {
            this.getParcelImpl();
            throw null;
        }
        // ParcelWrapper contract: the wrapped model object is what callers unwrap.
        return this.getParcelImpl();
    }

    public PinAuthenticationResponse getParcelImpl() {
        int ignored = 2 % 2;
        int next = stateA + 83;
        int state = stateB = next % 128;
        int parity = next % 2;
        PinAuthenticationResponse pinAuthenticationResponse = this.pinAuthenticationResponse$$0;
        int after = state + 83;
        stateA = after % 128;
        if (after % 2 != 0) {
            int crash = 87 / 0;
        }
        return pinAuthenticationResponse;
    }

    public static void write(PinAuthenticationResponse pinAuthenticationResponse, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int ignored = 2 % 2;
        int next = stateA + 3;
        stateB = next % 128;
        if (next % 2 == 0) {
            identityCollection.getKey(pinAuthenticationResponse);
            ((Object) null).hashCode();
            throw null;
        }
        // The code treats -1 from getKey as "not yet written in this collection"; any other key is
        // written alone so the reader can reuse the instance it already built.
        int identity = identityCollection.getKey(pinAuthenticationResponse);
        if (identity != -1) {
            int branch = stateA + 113;
            stateB = branch % 128;
            if (branch % 2 == 0) {
                parcel.writeInt(identity);
                int crash = 62 / 0;
                return;
            }
            parcel.writeInt(identity);
            return;
        }
        // put assigns a new key, written before the fields because read takes the key first to
        // decide whether fields follow.
        parcel.writeInt(identityCollection.put(pinAuthenticationResponse));
        // getPackedPositionGroup(0L) yields 0, so the length is 3; read derives the same length
        // for its first field, and both sides must name fields in the same order.
        int firstLength = 3 - ExpandableListView.getPackedPositionGroup(0L);
        char[] firstName = {};
        Object[] firstResult = new Object[1];
        decode(firstLength, firstName, firstResult);
        // The private field is read by reflection under the decoded name, cast to String and
        // written; read consumes strings in this exact order.
        parcel.writeString((String) InjectionUtil.getField(Object.class, PinAuthenticationResponse.class, pinAuthenticationResponse,
                ((String) firstResult[0]).intern()));
        // Color.rgb(0, 0, 0) is 0xFF000000, i.e. -16777216, so the length is -16777194 + 16777216
        // = 22, the same value read computes for its second field.
        int secondLength = -16777194 - Color.rgb(0, 0, 0);
        char[] secondName = {};
        Object[] secondResult = new Object[1];
        decode(secondLength, secondName, secondResult);
        parcel.writeString((String) InjectionUtil.getField(Object.class, PinAuthenticationResponse.class, pinAuthenticationResponse,
                ((String) secondResult[0]).intern()));
        int after = stateA + 31;
        stateB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static PinAuthenticationResponse read(Parcel parcel, IdentityCollection identityCollection) {
        int ignored = 2 % 2;
        // Every record begins with the identity key that write produced.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            int next = stateB + 81;
            stateA = next % 128;
            int parity = next % 2;
            // A reserved key marks an object whose fields are still being read, so meeting it
            // again is a self-reference this format cannot rebuild, and an exception is thrown.
            if (!identityCollection.isReserved(identity)) {
                return (PinAuthenticationResponse) identityCollection.get(identity);
            }
            // getTrimmedLength("") is 0, so the message length is 169.
            int messageLength = TextUtils.getTrimmedLength("") + 169;
            char[] message = {};
            Object[] messageResult = new Object[1];
            decode(messageLength, message, messageResult);
            String text = ((String) messageResult[0]).intern();
            throw new ParcelerRuntimeException(text);
        }
        // Reserving before construction is what lets a nested read of the same key hit the
        // reserved check above instead of recursing.
        int reservation = identityCollection.reserve();
        PinAuthenticationResponse pinAuthenticationResponse = new PinAuthenticationResponse();
        identityCollection.put(reservation, pinAuthenticationResponse);
        // For a scroll bar size below 256 the shift gives 0, so the length is 3;
        // TextUtils.indexOf("", "", 0, 0) below gives 0, so the second length is 22.
        int firstLength = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
        char[] firstName = {};
        Object[] firstResult = new Object[1];
        decode(firstLength, firstName, firstResult);
        // Each string is read in the order write wrote it and stored by reflection into the field
        // named by decode.
        InjectionUtil.setField(PinAuthenticationResponse.class, pinAuthenticationResponse, ((String) firstResult[0]).intern(), parcel.readString());
        int secondLength = 22 - TextUtils.indexOf("", "", 0, 0);
        char[] secondName = {};
        Object[] secondResult = new Object[1];
        decode(secondLength, secondName, secondResult);
        InjectionUtil.setField(PinAuthenticationResponse.class, pinAuthenticationResponse, ((String) secondResult[0]).intern(), parcel.readString());
        // The instance is also filed under the parcel's key, so later records carrying only that
        // key resolve to it.
        identityCollection.put(identity, pinAuthenticationResponse);
        int after = stateB + 67;
        stateA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return pinAuthenticationResponse;
    }

    /**
     * Must run before decode; the static block calls it first for that reason.
     */
    static void initKeys() {
        seedA = 980;
        seedB = 22406;
        seedC = 20364;
        seedD = 44263;
    }

    // Builds a name from cipherBytes for the runtime method lookups in decode.
    private static String buildString(int offset, short start, byte base) {
        // With offset 0 the count is 1, so the loop below stores one byte, 99 minus base, and
        // returns without reading cipherBytes.
        int count = 1 - offset * 3;
        byte[] source = cipherBytes;
        int index = start * 3 + 4;
        int value = 99 - base;
        byte[] out = new byte[count];
        int position;
        // The null branch only adjusts the first value and the read index; the loop is the same in
        // both cases.
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = index + count;
            index = nextIndex;
        } else {
            position = 0;
        }
        // Each later byte is the previous value plus the next delta from source, truncated to a
        // byte; the hibyte constructor new String(out, 0) turns each byte into a char with a zero
        // high byte.
        while (true) {
            int nextPosition = position + 1;
            out[position] = (byte) value;
            if (nextPosition == count) {
                return new String(out, 0);
            }
            byte delta = source[index];
            index++;
            position = nextPosition;
            value = delta + value;
        }
    }

    // Decodes the first length chars of encoded into result[0]; each pair of chars runs
    // through rounds carried out by methods looked up at runtime.
    private static void decode(int length, char[] encoded, Object[] result) {
        try {
            int ignored = 2 % 2;
            // position.a is the read index; nothing in this loop advances it except the method
            // invoked after each pair, which receives position as both arguments.
            ICustomTabsCallbackStubProxy position = new ICustomTabsCallbackStubProxy();
            // The output is as long as the input; new String(decoded, 0, length) later fails if
            // length exceeds it.
            char[] decoded = new char[encoded.length];
            position.a = 0;
            char[] pair = new char[2];
            while (position.a < encoded.length) {
                int next = counterB + 53;
                counterA = next % 128;
                int round;
                // Parity of counterB + 53 picks the branch; the even branch reads chars a and a+1,
                // so the input needs an even length.
                if (next % 2 != 0) {
                    pair[1] = encoded[position.a];
                    pair[0] = encoded[position.a % 0];
                    round = 1;
                } else {
                    pair[0] = encoded[position.a];
                    pair[1] = encoded[position.a + 1];
                    round = 0;
                }
                // sum starts at 58224 and drops by 40503 each round; round starts at 0 or 1, so
                // there are 16 or 15 rounds.
                int sum = 58224;
                while (round < 16) {
                    char right = pair[1];
                    char left = pair[0];
                    // Because + binds tighter than ^, this is (left + sum) XOR ((left << 4) +
                    // constant); only the low 16 bits of the long XOR survive the char cast.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (seedC ^ 0x234a556318e91bf6L);
                    int shifted = left >>> 5;
                    char key = seedD;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // A null result from the lookup by number leads to a second lookup with
                        // more arguments and the name from buildString; either way, the found
                        // method takes four ints and computes the new right char.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                        if (method == null) {
                            int first = TextUtils.getOffsetBefore("", 0) + 35;
                            int second = View.getDefaultSize(0, 0) + 695;
                            char third = (char) (View.resolveSize(0, 0) + 10528);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 436327759, false,
                                    buildString(zero, same, (byte) (same + 1)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to surface the original error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Right half is replaced first, then the new right feeds the mix that computes
                    // the new left, as in a Feistel round.
                    pair[1] = newRight;
                    char oldLeft = pair[0];
                    int mixedRight = newRight + sum
                            ^ (newRight << 4) + (char) (int) (seedA ^ 0x234a556318e91bf6L);
                    int shiftedRight = newRight >>> 5;
                    char keyRight = seedB;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyRight;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) oldLeft;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                        if (method == null) {
                            int first = 35 - (android.os.Process.myTid() >> 22);
                            int second = TextUtils.lastIndexOf("", '0') + 696;
                            char third = (char) (10528 - Drawable.resolveOpacity(0, 0));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 436327759, false,
                                    buildString(zero, same, (byte) (same + 1)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newLeft;
                    sum -= 40503;
                    round++;
                    int step = counterA + 3;
                    counterB = step % 128;
                    int stepParity = step % 2;
                }
                // Both halves after the rounds are stored at the current index and the one after
                // it.
                decoded[position.a] = pair[0];
                decoded[position.a + 1] = pair[1];
                try {
                    Object[] args = {position, position};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                    if (method == null) {
                        int first = TextUtils.indexOf("", "") + 25;
                        int second = 1809 - View.resolveSizeAndState(0, 0, 0);
                        char third = (char) TextUtils.getCapsMode("", 0, 0);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -301187311, false,
                                buildString(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars become the result, so trailing chars of the last pair
            // are dropped.
            String text = new String(decoded, 0, length);
            int next = counterA + 83;
            counterB = next % 128;
            int parity = next % 2;
            result[0] = text;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions from reflection leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    // Throws any Throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Seeds are set before CREATOR or any other code here can call decode.
        PinAuthenticationResponse$$Parcelable.initKeys();
        // createFromParcel wraps the result of read over a fresh IdentityCollection; newArray
        // returns a typed array of the given size.
        CREATOR = new Parcelable.Creator(){
            private static int counterC = 0;
            private static int counterD = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int ignored = 2 % 2;
                int state = counterC;
                // (s ^ 0x29) + ((s & 0x29) << 1) equals s + 0x29, so counterC 0 gives 41, odd, and
                // counterD becomes 41.
                int next = (state & ~0x29 | ~state & 0x29) + ((state & 0x29) << 1);
                counterD = next % 128;
                if (next % 2 == 0) {
                    this.createFromParcelImpl(parcel);
                    ((Object) null).hashCode();
                    throw null;
                }
                return this.createFromParcelImpl(parcel);
            }

            @Override
            public Object[] newArray(int size) {
                int ignored = 2 % 2;
                int state = counterD;
                int low = state & 0x6d;
                // doubled is (state | 0x6d) << 1 and negated is -(state ^ 0x6d); their sum,
                // computed next, simplifies to state + 0x6d, e.g. counterD 1 gives 110.
                int doubled = (state ^ 0x6d | low) << 1;
                int negated = -((state | 0x6d) & ~low);
                int next = ((doubled | negated) << 1) - (negated ^ doubled);
                counterC = next % 128;
                int parity = next % 2;
                PinAuthenticationResponse$$Parcelable[] parcelables = this.newArrayImpl(size);
                if (parity != 0) {
                    int crash = 49 / 0;
                }
                return parcelables;
            }

            public PinAuthenticationResponse$$Parcelable createFromParcelImpl(Parcel parcel) {
                int ignored = 2 % 2;
                PinAuthenticationResponse$$Parcelable pinAuthenticationResponse$$Parcelable = new PinAuthenticationResponse$$Parcelable(PinAuthenticationResponse$$Parcelable.read(parcel, new IdentityCollection()));
                int state = counterC;
                int mixed = state ^ 9;
                // 2 * (state | 9) - (state ^ 9) simplifies to state + 9.
                int next = ((state & 9 | mixed) << 1) - mixed;
                counterD = next % 128;
                int parity = next % 2;
                return pinAuthenticationResponse$$Parcelable;
            }

            public PinAuthenticationResponse$$Parcelable[] newArrayImpl(int size) {
                int ignored = 2 % 2;
                int state = counterD;
                int mixed = state ^ 7;
                // As above, this is state + 7; the later step with 0x27 is state + 39.
                int next = ((state & 7 | mixed) << 1) - mixed;
                counterC = next % 128;
                if (next % 2 != 0) {
                    PinAuthenticationResponse$$Parcelable[] parcelables = new PinAuthenticationResponse$$Parcelable[size];
                    throw null;
                }
                PinAuthenticationResponse$$Parcelable[] parcelables = new PinAuthenticationResponse$$Parcelable[size];
                int after = (state & ~0x27 | ~state & 0x27) + ((state & 0x27) << 1);
                counterC = after % 128;
                if (after % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelables;
            }
        };
        int next = stateA + 11;
        stateB = next % 128;
        int parity = next % 2;
    }
}
