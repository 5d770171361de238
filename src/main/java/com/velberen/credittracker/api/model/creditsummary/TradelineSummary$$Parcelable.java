/*
 * Lets a TradelineSummary travel through an Android Parcel by writing and reading one int field
 * and two Accounts fields through InjectionUtil reflection. Each field name, and the error message
 * read throws, is built at run time by decodeLookup from lookupTable and lookupSeed, which the
 * static initializer sets before any write or read. write and read share an IdentityCollection per
 * parcel, so an object met again is sent as its identity number only. Both methods must handle the
 * int, the first Accounts and the second Accounts in the same order.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TradelineSummary$$Parcelable implements Parcelable, ParcelWrapper<TradelineSummary> {

    /**
     * Encoded characters that decodeLookup reads by offset; assigned only in initLookup.
     */
    private static char[] lookupTable;
    /**
     * Passed unchanged to the mixing method for every decoded character.
     */
    private static long lookupSeed;

    static {
        // Must run before CREATOR, write or read call decodeLookup, since all three read
        // lookupTable.
        initLookup();
    }

    private TradelineSummary tradelineSummary;

    public TradelineSummary$$Parcelable(TradelineSummary tradelineSummary) {
        this.tradelineSummary = tradelineSummary;
    }

    @Override
    public TradelineSummary getParcel() {
        return tradelineSummary;
    }

    public static final Creator<TradelineSummary$$Parcelable> CREATOR = new Creator<TradelineSummary$$Parcelable>() {
        @Override
        public TradelineSummary$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per top-level read means identities from other parcels
            // never resolve here.
            return new TradelineSummary$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TradelineSummary$$Parcelable[] newArray(int size) {
            return new TradelineSummary$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Matches the fresh IdentityCollection in createFromParcel, so identity numbers on both
        // sides start from the same empty state.
        write(tradelineSummary, parcel, flags, new IdentityCollection());
    }

    public static void write(TradelineSummary tradelineSummary, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 when this object has not yet been written into this parcel; otherwise
        // only its number is written and read returns the instance it already built.
        int identity = identityMap.getKey(tradelineSummary);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new identity is written before the fields so read can register the instance
            // before reading them.
            parcel.writeInt(identityMap.put(tradelineSummary));
            // Only the sign of the thread time is used: for any time of zero or more the ternary
            // gives 1, so the offset below is 169.
            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] fieldName = new Object[1];
            // Arguments are key, length and offset; the decoded field name lands in fieldName[0].
            decodeLookup((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 20613),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 26,
                    170 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)), fieldName);
            // The field is fetched as a boxed Integer and unboxed before writing, so read must
            // take it back with readInt.
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, TradelineSummary.class, tradelineSummary,
                    ((String) fieldName[0]).intern())).intValue());
            Object[] firstAccountsName = new Object[1];
            // makeMeasureSpec(0, 0) is 0, so the key here is 0; for a tap timeout under 65536 ms
            // the shift is also 0 and the length is 14.
            decodeLookup((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                    14 - (ViewConfiguration.getTapTimeout() >> 16),
                    (ViewConfiguration.getScrollBarSize() >> 8) + 195, firstAccountsName);
            // Passing the same identityMap lets an Accounts object that appears in both fields be
            // written in full only once.
            Accounts$$Parcelable.write((Accounts) InjectionUtil.getField(Object.class, TradelineSummary.class, tradelineSummary,
                    ((String) firstAccountsName[0]).intern()), parcel, flags, identityMap);
            // A positive CPU time makes the offset below 209, the same value read derives from 209
            // - View.resolveSize(0, 0), which is 209 - 0.
            long cpuTime = android.os.Process.getElapsedCpuTime();
            Object[] secondAccountsName = new Object[1];
            decodeLookup((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    AndroidCharacter.getMirror('0') - 36,
                    (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)) + 208, secondAccountsName);
            Accounts$$Parcelable.write(
                (Accounts) InjectionUtil.getField(Object.class,
                    TradelineSummary.class, tradelineSummary,
                    ((String) secondAccountsName[0]).intern())
                , parcel, flags, identityMap);
        }
    }

    /**
     * Reads values in exactly the order write wrote them: identity, int, first Accounts, second
     * Accounts.
     */
    public static TradelineSummary read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity is either finished, so the stored instance is returned, or reserved,
        // meaning its fields are still being read higher up the call stack.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // Zero quarter-seconds converts to 0.0 degrees, so the ternary passes an offset of
                // 0.
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] message = new Object[1];
                decodeLookup((char) (TextUtils.indexOf("", '0', 0) + 2693),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 169,
                        degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1), message);
                // Reaching a reserved identity means an object refers back to one not yet
                // complete, so reading stops here.
                throw new ParcelerRuntimeException(((String) message[0]).intern());
            } else {
                return (TradelineSummary) identityMap.get(identity);
            }
        } else {
            // The new instance is entered under a reservation before any field is read and under
            // the parcel identity only at the end, after all three fields are set.
            int reservation = identityMap.reserve();
            // TradelineSummary needs an accessible no-argument constructor for this line.
            TradelineSummary tradelineSummary = new TradelineSummary();
            identityMap.put(reservation, tradelineSummary);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            Object[] fieldName = new Object[1];
            decodeLookup((char) (20614 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1))),
                    TextUtils.indexOf("", "", 0, 0) + 26,
                    Gravity.getAbsoluteGravity(0, 0) + 169, fieldName);
            // setField takes the field name, so the value goes straight into that field rather
            // than through a setter.
            InjectionUtil.setField(TradelineSummary.class, tradelineSummary,
                    ((String) fieldName[0]).intern()
                    , parcel.readInt()
            );
            // The Accounts is read before its field name is decoded; only the read order has to
            // match write, not the order of decoding.
            Accounts firstAccounts = Accounts$$Parcelable.read(parcel, identityMap);
            Object[] firstAccountsName = new Object[1];
            // getMode(0) is 0, so the length is 14, as in write.
            decodeLookup((char) (android.os.Process.myTid() >> 22), 14 - View.MeasureSpec.getMode(0),
                    MotionEvent.axisFromString("") + 196, firstAccountsName);
            InjectionUtil.setField(TradelineSummary.class, tradelineSummary,
                    ((String) firstAccountsName[0]).intern(),
                    firstAccounts
            );
            Accounts secondAccounts = Accounts$$Parcelable.read(parcel, identityMap);
            Object[] secondAccountsName = new Object[1];
            decodeLookup((char) (-1 - TextUtils.lastIndexOf("", '0')), (ViewConfiguration.getTouchSlop() >> 8) + 12,
                    209 - View.resolveSize(0, 0), secondAccountsName);
            InjectionUtil.setField(TradelineSummary.class, tradelineSummary, ((String) secondAccountsName[0]).intern(), secondAccounts);
            // Registering under the parcel's identity lets later references to this number return
            // this instance.
            identityMap.put(identity, tradelineSummary);
            return tradelineSummary;
        }
    }

    // Decodes length characters of lookupTable starting at offset and stores the resulting string in result[0].
    private static void decodeLookup(char key, int length, int offset, Object[] result) {
        try {
            // counter is shared with the advance method invoked below, which is given counter
            // twice; each loop stops only once that call has raised counter.value to length.
            IntBox counter = new IntBox();
            // One long per output character, filled in the first pass and narrowed in the second.
            long[] values = new long[length];
            counter.value = 0;
            while (counter.value < length) {
                int i = counter.value;
                // offset plus length must stay within lookupTable, or this index throws.
                char encoded = lookupTable[offset + i];
                long mapped;
                try {
                    // The one-argument lookup's result is used when non-null; otherwise the longer
                    // overload supplies the Method, which is then invoked statically.
                    Object mapMethod = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (mapMethod == null) {
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        mapMethod = MediaBrowserCompat.CoroutineDebuggingKt(View.combineMeasuredStates(0, 0) + 30,
                                TextUtils.getOffsetAfter("", 0) + 771, (char) (-16738798 - Color.rgb(0, 0, 0)),
                                -1012313643, false, decodeHexData(b, b1, (byte) (b1 + 1)), new Class[]{int.class});
                    }
                    // The null receiver means a static method; it takes the character as an int
                    // and returns a boxed Long.
                    mapped = (Long) ((Method) mapMethod).invoke(null, new Object[]{(int) encoded});
                } catch (Throwable e) {
                    // Reflection wraps a thrown exception in InvocationTargetException; rethrowing
                    // the cause surfaces the original error.
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                long mixed;
                try {
                    Object mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (mixMethod == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(32 - Color.green(0),
                                193 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)),
                                (char) (65160 - Color.blue(0)), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    // The mixer gets the mapped value, the position, the seed and the key, so one
                    // stored character can decode differently at another position or under another
                    // key.
                    mixed = (Long) ((Method) mixMethod).invoke(null, new Object[]{mapped, (long) i, lookupSeed, (int) key});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                values[i] = mixed;
                // Advances counter.value
                try {
                    Object advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (advanceMethod == null) {
                        byte b = (byte) 1;
                        byte b1 = (byte) -b;
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.lastIndexOf("", '0') + 18,
                                2182 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (32849 - Color.green(0)),
                                1853807807, false, decodeHexData(b, b1, (byte) (b1 + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{counter, counter});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }

            // Each long is cast to char, keeping only its low 16 bits.
            char[] chars = new char[length];
            counter.value = 0;
            while (counter.value < length) {
                chars[counter.value] = (char) (int) values[counter.value];
                // Advances counter.value
                try {
                    Object advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (advanceMethod == null) {
                        byte b = (byte) 1;
                        byte b1 = (byte) -b;
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(17 - TextUtils.indexOf("", "", 0, 0),
                                2182 - ExpandableListView.getPackedPositionChild(0L),
                                (char) (32849 - Drawable.resolveOpacity(0, 0)), 1853807807, false,
                                decodeHexData(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{counter, counter});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable th) {
            // Lets checked exceptions from the reflective calls leave without a throws clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * Called from the static initializer; sets the table and seed that every decodeLookup call
     * reads.
     */
    static void initLookup() {
        lookupTable = new char[]{};
        lookupSeed = 6656372609189799803L;
    }

    private static final byte[] keyBytes = new byte[]{};
    private static final int keyLength = 164;

    /**
     * Builds 1 - doneCounter * 4 bytes, so any doneCounter above 0 gives a negative size and
     * throws; the first byte is 117 - length * 52 and each later one subtracts the next keyBytes
     * entry from a running value.
     */
    private static String decodeHexData(int length, byte useCase, short doneCounter) {
        byte[] keyBytesRef = keyBytes;
        int keyIndex = useCase + 4;
        int value = 117 - length * 52;
        int size = 1 - doneCounter * 4;
        byte[] out = new byte[size];
        int position = 0;
        if (keyBytesRef == null) {
            value -= keyIndex;
        }
        while (true) {
            keyIndex++;
            out[position++] = (byte) value;
            // Returns as soon as the buffer is full, so a one-byte result never reads keyBytes.
            if (position == size) {
                // The hibyte constructor turns each byte into a char whose high byte is 0.
                return new String(out, 0);
            }
            value -= keyBytesRef[keyIndex];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast hides the throwable's type from the compiler; the method never
        // returns, and its RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
