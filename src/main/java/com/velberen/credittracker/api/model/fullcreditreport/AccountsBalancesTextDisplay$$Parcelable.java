/*
 * Carries an AccountsBalancesTextDisplay across an Android Parcel in the Parceler wrapper style.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to
 * the static write and read, which must process the same values in the same order: identity key,
 * list length or -1, each list string, then the content string. The wrapped object's field names
 * come from decodeString at run time, and the fields are read and set by reflection through
 * InjectionUtil. The static counters flowIndex and flowCounter are shared by almost every method,
 * and their parity picks branches.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import protection.CipherState;
import protection.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds a single AccountsBalancesTextDisplay so it can be passed wherever a Parcelable is
 * expected, and returns it unchanged through getParcel.
 */
public class AccountsBalancesTextDisplay$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Assigned by initCipherKey in the static block before CREATOR exists; decodeString XORs it
     * with a constant to get the key it passes to CipherState.decode.
     */
    private static long cipherKey;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decodeCounter;
    private static int decodeIndex;
    /**
     * flowIndex and flowCounter are always stored modulo 128, so they stay within 0..127, and each
     * method checks only whether the new value is odd or even.
     */
    private static int flowIndex;
    private static int flowCounter;
    public static final Parcelable.Creator<AccountsBalancesTextDisplay$$Parcelable> CREATOR;
    private AccountsBalancesTextDisplay accountsBalancesTextDisplay$$0;

    static {
        nameSeed = 122;
        decodeCounter = 0;
        decodeIndex = 1;
        flowIndex = 0;
        flowCounter = 1;
        // Must run before any decodeString call, because decoding reads cipherKey.
        initCipherKey();
        CREATOR = new Parcelable.Creator() {
            // The creator keeps its own pair of counters, which hide the outer class's pair inside
            // its methods.
            private static int flowIndex = 1;
            private static int flowCounter;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                // Since ~x equals -x-1, this is flowCounter + 119; from the starting value 0 it
                // gives 119, which is odd, so parity is 1.
                int next = -2 - ~(flowCounter + 120);
                flowIndex = next % 128;
                int parity = next % 2;
                // Every createFromParcel call unpacks the parcel through createFromParcelTyped and
                // therefore through the static read.
                AccountsBalancesTextDisplay$$Parcelable parcelable = createFromParcelTyped(parcel);
                if (parity == 0) {
                    int unused = 39 / 0;
                }
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int i = 2 % 2;
                int counter = flowCounter;
                // either plus carry equals counter + 0x41, so this computes counter + 65; from
                // counter 0 that is 65, which is odd, and the method returns newArrayTyped(size).
                int either = counter & ~0x41 | ~counter & 0x41;
                int carry = (counter & 0x41) << 1;
                int next = ((either | carry) << 1) - (carry ^ either);
                flowIndex = next % 128;
                if (next % 2 == 0) {
                    newArrayTyped(size);
                    ((Object) null).hashCode();
                    throw null;
                }
                return newArrayTyped(size);
            }

            public AccountsBalancesTextDisplay$$Parcelable createFromParcelTyped(Parcel parcel) {
                int i = 2 % 2;
                // A new IdentityCollection is used for each top-level read, so identity keys from
                // different parcels never mix.
                AccountsBalancesTextDisplay$$Parcelable parcelable = new AccountsBalancesTextDisplay$$Parcelable(AccountsBalancesTextDisplay$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int counter = flowCounter;
                int both = counter & 0x77;
                // shifted is (counter | 0x77) << 1 and negated is -(counter ^ 0x77), and their sum
                // equals counter + 0x77.
                int shifted = (counter ^ 0x77 | both) << 1;
                int negated = -((counter | 0x77) & ~both);
                int next = (shifted & negated) + (negated | shifted);
                flowIndex = next % 128;
                int parity = next % 2;
                return parcelable;
            }

            public AccountsBalancesTextDisplay$$Parcelable[] newArrayTyped(int size) {
                int i = 2 % 2;
                int index = flowIndex;
                // (index & 9) + (index | 9) always equals index + 9.
                int next = (index & 9) + (index | 9);
                flowCounter = next % 128;
                int parity = next % 2;
                AccountsBalancesTextDisplay$$Parcelable[] parcelables = new AccountsBalancesTextDisplay$$Parcelable[size];
                if (parity != 0) {
                    int unused = 65 / 0;
                }
                return parcelables;
            }
        };
        // After the static block, flowCounter is 1, so next is 60 and flowIndex starts at 60.
        int next = flowCounter + 59;
        flowIndex = next % 128;
        int parity = next % 2;
    }

    @Override
    public Object getParcel() {
        int i = 2 % 2;
        int next = flowCounter + 55;
        flowIndex = next % 128;
        int parity = next % 2;
        // Starting from flowCounter 1, next is 56, which is even, so this call is reached with
        // parity 0.
        AccountsBalancesTextDisplay display = getDisplay();
        if (parity != 0) {
            int unused = 66 / 0;
        }
        // getDisplay has just set flowIndex to 98 (1 + 97), so after is 185, which is odd, and the
        // display is returned.
        int after = flowIndex + 87;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return display;
    }

    public AccountsBalancesTextDisplay$$Parcelable(AccountsBalancesTextDisplay accountsBalancesTextDisplay) {
        this.accountsBalancesTextDisplay$$0 = accountsBalancesTextDisplay;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int zero = 2 % 2;
        // A new IdentityCollection per write means the first object written always gets a fresh
        // key.
        write(this.accountsBalancesTextDisplay$$0, parcel, i, new IdentityCollection());
        int next = flowIndex + 69;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    /** Decodes the given characters and stores the resulting string in result[0]. */
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            // The first four decoded characters act as a rolling XOR key for the rest of the text
            // and are dropped from the result.
            char[] chars = CipherState.decode(cipherKey ^ 0xfd7ea5f3076c89feL, encoded, seed);
            state.index = 4;
            int next = decodeCounter + 11;
            decodeIndex = next % 128;
            int parity = next % 2;
            // The loop body never advances state.index itself; progress depends on the second
            // reflective call, which receives the state.
            while (state.index < chars.length) {
                state.offset = state.index - 4;
                int position = state.index;
                // Each character is XORed with the key character at the same position modulo 4
                // before it is passed on.
                long value = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = cipherKey;
                Throwable failure;
                invoke: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = value;
                        // Each target method is looked up in MethodCache by an id, and it is
                        // resolved and built only when the lookup returns null.
                        Object method = MethodCache.lookup(-2017583314);
                        if (method == null) {
                            int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 25;
                            int second = TextUtils.getOffsetBefore("", 0) + 1834;
                            char c = (char) (38002 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodCache.resolve(first, second, c, 1668763518, false,
                                    buildName(b, b1, (byte) b1), new Class[]{long.class, long.class, long.class});
                        }
                        // The resolved method is static and takes the value, the offset from the
                        // start of the text, and cipherKey, and its Character result replaces the
                        // current character.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    chars[position] = charValue;
                    try {
                        Object[] args = {state, state};
                        Object method = MethodCache.lookup(1673083216);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 30;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int second = (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 436;
                            char c = (char) (View.MeasureSpec.getSize(0) + 31774);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodCache.resolve(first, second, c, -2022676224, false,
                                    buildName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    int step = decodeIndex + 113;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        int unused = 4 % 3;
                    }
                    continue;
                }
                // Reflective failures arrive wrapped, so the underlying cause is rethrown when it
                // exists, and the wrapper itself otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Characters from index 4 onward form the decoded string.
            String s = new String(chars, 4, chars.length - 4);
            int after = decodeCounter + 95;
            decodeIndex = after % 128;
            if (after % 2 == 0) {
                int unused = 33 / 0;
                result[0] = s;
                return;
            }
            result[0] = s;
        } catch (Throwable undeclared$) {
            // rethrow$ lets a checked Throwable pass out of a method that declares no exceptions.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes one AccountsBalancesTextDisplay in an order that read depends on, so changing one
     * requires changing the other.
     */
    public static void write(AccountsBalancesTextDisplay accountsBalancesTextDisplay, Parcel parcel, int i, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        int findIndex = identityCollection.getKey(accountsBalancesTextDisplay);
        // getKey returns -1 for an unseen object; a repeated object is written only as its
        // existing key, so shared references come back as one instance.
        if (findIndex != -1) {
            int next = flowCounter + 91;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                parcel.writeInt(findIndex);
                ((Object) null).hashCode();
                throw null;
            }
            parcel.writeInt(findIndex);
            return;
        }
        // put stores the object and returns its new key, which read later uses to register the
        // rebuilt object.
        parcel.writeInt(identityCollection.put(accountsBalancesTextDisplay));
        new InjectionUtil.GenericType<>();
        int blue = Color.blue(0);
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(blue, encoded, decoded);
        if (InjectionUtil.getField(Object.class, AccountsBalancesTextDisplay.class, accountsBalancesTextDisplay, ((String) decoded[0]).intern())
                == null) {
            // A null list is written as -1, and read turns any negative count back into a null
            // list.
            parcel.writeInt(-1);
            int next = flowIndex + 41;
            flowCounter = next % 128;
            int parity = next % 2;
        } else {
            new InjectionUtil.GenericType<>();
            int defaultSize = View.getDefaultSize(0, 0);
            char[] sizeEncoded = {};
            Object[] sizeDecoded = new Object[1];
            decodeString(defaultSize, sizeEncoded, sizeDecoded);
            // The list length goes first so read can size its ArrayList and know how many strings
            // follow.
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, AccountsBalancesTextDisplay.class, accountsBalancesTextDisplay,
                    ((String) sizeDecoded[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            int priority = android.os.Process.getThreadPriority(0) + 20 >> 6;
            char[] listEncoded = {};
            Object[] listDecoded = new Object[1];
            decodeString(priority, listEncoded, listDecoded);
            Iterator it = ((List) InjectionUtil.getField(Object.class, AccountsBalancesTextDisplay.class, accountsBalancesTextDisplay,
                    ((String) listDecoded[0]).intern())).iterator();
            while (it.hasNext()) {
                int next = flowCounter + 71;
                flowIndex = next % 128;
                int parity = next % 2;
                // Each element is cast to String, so the list is expected to hold only strings.
                parcel.writeString((String) it.next());
            }
        }
        int offset = TextUtils.indexOf("", '0') + 1;
        char[] textEncoded = {};
        Object[] textDecoded = new Object[1];
        decodeString(offset, textEncoded, textDecoded);
        // The content string is written last, after the list, matching the order read uses.
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsBalancesTextDisplay.class, accountsBalancesTextDisplay,
                ((String) textDecoded[0]).intern()));
    }

    /**
     * Returns the wrapped object; the counter updates do not affect the return value.
     */
    public AccountsBalancesTextDisplay getDisplay() {
        int i = 2 % 2;
        int counter = flowCounter;
        int next = counter + 113;
        flowIndex = next % 128;
        int parity = next % 2;
        AccountsBalancesTextDisplay display = accountsBalancesTextDisplay$$0;
        int after = counter + 97;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            int unused = 41 / 0;
        }
        return display;
    }

    /**
     * Rebuilds an AccountsBalancesTextDisplay from the parcel, reusing an instance already rebuilt
     * under the same identity key.
     */
    public static AccountsBalancesTextDisplay read(Parcel parcel, IdentityCollection identityCollection) {
        int i = 2 % 2;
        int next = flowCounter + 39;
        flowIndex = next % 128;
        int parity = next % 2;
        AbstractCollection arrayList = null;
        if (parity != 0) {
            identityCollection.containsKey(parcel.readInt());
            ((Object) null).hashCode();
            throw null;
        }
        int readInt = parcel.readInt();
        // A known key that is not reserved maps to a finished object, which is returned without
        // reading more data.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                AccountsBalancesTextDisplay accountsBalancesTextDisplay = (AccountsBalancesTextDisplay) identityCollection.get(readInt);
                int step = flowCounter + 81;
                flowIndex = step % 128;
                int stepParity = step % 2;
                return accountsBalancesTextDisplay;
            }
            // A reserved key means the object is still being built higher up the same read, so a
            // ParcelerRuntimeException is raised with a decoded message.
            int seed = ViewConfiguration.getPressedStateDuration() >> 16;
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(seed, encoded, decoded);
            String message = ((String) decoded[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // The slot is reserved and filled before the fields are read, so identity keys stay in
        // step with the order used by write.
        int reservation = identityCollection.reserve();
        AccountsBalancesTextDisplay accountsBalancesTextDisplay = new AccountsBalancesTextDisplay();
        identityCollection.put(reservation, accountsBalancesTextDisplay);
        int readInt2 = parcel.readInt();
        // A negative count leaves arrayList at its initial null, so the field is set to null.
        if (readInt2 < 0) {
            int step = flowCounter + 47;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        } else {
            // Reads exactly readInt2 strings, for example 2 gives an ArrayList holding the next
            // two parcel strings.
            arrayList = new ArrayList<>(readInt2);
            for (int index = 0; index < readInt2; index++) {
                arrayList.add(parcel.readString());
            }
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        int sign = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        char[] listEncoded = {};
        Object[] listDecoded = new Object[1];
        decodeString(sign, listEncoded, listDecoded);
        InjectionUtil.setField(AccountsBalancesTextDisplay.class, accountsBalancesTextDisplay, ((String) listDecoded[0]).intern(), arrayList);
        int green = Color.green(0);
        char[] textEncoded = {};
        Object[] textDecoded = new Object[1];
        decodeString(green, textEncoded, textDecoded);
        // The content string is read after the list, mirroring write.
        InjectionUtil.setField(AccountsBalancesTextDisplay.class, accountsBalancesTextDisplay, ((String) textDecoded[0]).intern(), parcel.readString());
        // Also registers the object under the key read from the parcel, so later references to
        // that key resolve to it.
        identityCollection.put(readInt, accountsBalancesTextDisplay);
        return accountsBalancesTextDisplay;
    }

    static void initCipherKey() {
        cipherKey = -6848934310813369128L;
    }

    /**
     * With flowCounter 1, 1 + 51 = 52 is even, so result is 0, and 1 + 29 = 30 is even, so 0 is
     * returned.
     */
    @Override
    public int describeContents() {
        int i = 2 % 2;
        int counter = flowCounter;
        int next = counter + 51;
        flowIndex = next % 128;
        int result = next % 2 != 0 ? 1 : 0;
        counter += 29;
        flowIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Builds a method name of 2 × half + 1 bytes; each byte after the first subtracts one
     * nameBytes entry from a running value.
     */
    private static String buildName(byte first, int half, byte second) {
        int position = 3 - first * 2;
        int value = 120 - second * 2;
        // With half 0, last is 0, so exactly one byte, 120 − 2 × second, is written, and nameBytes
        // is never read.
        int last = half * 2;
        byte[] source = nameBytes;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            if (index == last) {
                // This String constructor takes each byte as the low eight bits of a char, with 0
                // as the high byte.
                return new String(bytes, 0);
            }
            index++;
            value = -source[position] + value;
        }
    }

    /**
     * The unchecked cast to T is not checked at run time, so any Throwable, including a checked
     * one, is thrown as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
