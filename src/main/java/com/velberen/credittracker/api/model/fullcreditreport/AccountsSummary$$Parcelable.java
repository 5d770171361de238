/*
 * Lets an AccountsSummary travel through an Android Parcel in the form Parceler expects. The
 * CREATOR rebuilds wrappers by calling read, and writeToParcel calls write. Both sides use an
 * IdentityCollection: an object already seen is sent as its integer id alone, while a new one gets
 * a fresh id followed by nineteen string fields, each accessed by name through InjectionUtil. The
 * field names are produced by decodeInto and decodeChars from static tables that initTables fills
 * in the static initializer, so those tables must exist before any read or write. Nearly every
 * method also advances static counters kept in 0..127.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.ICustomTabsServiceStubProxy;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Serves Android as a Parcelable and Parceler as a ParcelWrapper. The only instance state is the
 * wrapped model. Every other field is static, so all instances and threads share the counters and
 * decode tables.
 */
public class AccountsSummary$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Character table that decodeChars indexes. Each entry is first passed through a method found
     * reflectively, so the stored values are not the output characters themselves.
     */
    private static char[] charTable;
    /**
     * Int table that decodeInto maps reflectively into its round keys. Whenever there is a block
     * to decode it needs at least 18 entries, because the rounds read keys 0 to 15 and the final
     * step reads keys 16 and 17.
     */
    private static int[] intTable;
    /**
     * Chooses the byte-index branch in decodeChars. Every call in this file passes only a byte
     * array and null for the int and char arrays, so they all rely on this flag being true, as
     * initTables sets it.
     */
    private static boolean flagA;
    /**
     * Chooses the char-index branch in decodeChars when flagA is false; that branch reads the
     * charIndices argument.
     */
    private static boolean flagB;
    /**
     * Passed through a reflective int-to-int method in decodeChars to get the shift that is
     * subtracted from every looked-up character.
     */
    private static int keyValue;
    /**
     * Byte source read by decodeBytes, which subtracts each byte it reads from a running value.
     */
    private static final byte[] encodedData = {};
    private static final int encodedLength;
    /**
     * Counter pair advanced by fixed steps modulo 128 inside the decode loops. Its parity is
     * checked in some branches of decodeChars.
     */
    private static int decodeState;
    /**
     * Partner of decodeState. The decode helpers usually compute one of the pair from the other
     * and store the result in it.
     */
    private static int decodeStateNext;
    /**
     * Class-level counter pair, seeded to 0 and 1. Each method computes one of them from the other
     * plus a constant and reduces it modulo 128, so both stay within 0..127.
     */
    private static int classCheckCast;
    /**
     * Partner of classCheckCast. It is updated the same way, alternating with classCheckCast.
     */
    private static int classCallCheck;
    /**
     * Android finds this field by name when it recreates the object from a Parcel or needs a typed
     * array.
     */
    public static final Parcelable.Creator<AccountsSummary$$Parcelable> CREATOR;
    /**
     * The wrapped model. The constructor stores the reference itself, so whatever state it has
     * when writeToParcel runs is what gets written.
     */
    private AccountsSummary accountsSummary$$0;

    /**
     * The order matters here: the counters are seeded first, then initTables fills the decode
     * tables, and only then is CREATOR built. This means any read started through CREATOR finds
     * the tables ready.
     */
    static
    {
        encodedLength = 99;
        decodeState = 0;
        decodeStateNext = 1;
        classCheckCast = 0;
        classCallCheck = 1;
        // Must come before any call to decodeInto or decodeChars, since both read the tables and
        // flags set here.
        initTables();
        // The anonymous creator keeps its own counter pair, separate from the class counters. It
        // routes both entry points through the helpers createWrapper and createArray.
        CREATOR = new Parcelable.Creator()
        {
            // Creator-local counters kept in 0..127. The helpers read one of them and write the
            // other.
            private static int creatorStateA;
            private static int creatorStateB = 1;

            // The long run of bitwise steps depends only on this creator's identity hash and fixed
            // constants. The path that returns a value builds the wrapper through createWrapper
            // and returns it unchanged.
            @Override
            public Object createFromParcel(Parcel parcel)
            {
                int zero = 2 % 2;
                // Read again further down. Both reads are on the same object, so they give the
                // same identity hash.
                int identityHashCode = System.identityHashCode(this);
                int inverted = ~identityHashCode;
                int notOrA = ~(0x2abd1a03 ^ inverted | 0x2abd1a03 & inverted);
                int xorB = 0xd140c45c ^ notOrA;
                int andB = notOrA & 0xd140c45c;
                int orB = andB & xorB | xorB ^ andB;
                int invertedAgain = ~identityHashCode;
                int andC = 0x2e1633a2 & invertedAgain;
                int xorC = (invertedAgain | 0x2e1633a2) & ~andC;
                int notOrC = ~(xorC & andC | xorC ^ andC);
                int andD = orB & notOrC;
                int xorD = (orB | notOrC) & ~andD;
                int orD = xorD & andD | xorD ^ andD;
                int selectE = ~identityHashCode & 0xd5ebedfd | identityHashCode & 0x2a141202;
                int andE = 0xd5ebedfd & identityHashCode;
                int orE = selectE & andE | selectE ^ andE;
                int notE = (orE | ~orE) & ~orE;
                int andF = orD & notE;
                int scaledF = -(-(((orD | notE) & ~andF | andF) * -84));
                int andG = 0x81d7378d & scaledF;
                int sumG = ((0x81d7378d ^ scaledF | andG) << 1) - ~-((scaledF | 0x81d7378d) & ~andG) - 1;
                int andH = 0x2e1633a2 & identityHashCode;
                int xorH = (identityHashCode | 0x2e1633a2) & ~andH;
                int notOrH = ~(xorH & andH | xorH ^ andH);
                int selectI = 0x2abd1a03 & notOrH | ~notOrH & 0xd542e5fc;
                int andI = notOrH & 0xd542e5fc;
                int orI = andI & selectI | selectI ^ andI;
                int orJ = inverted ^ 0xd1e9cc5d | inverted & 0xd1e9cc5d;
                int notJ = (orJ | ~orJ) & ~orJ;
                int xorK = ~notJ & orI | ~orI & notJ;
                int andK = orI & notJ;
                int scaledK = -(-((andK & xorK | xorK ^ andK) * -84));
                int andL = sumG & scaledK;
                int orL = -(-(scaledK | sumG));
                int notOrM = ~(inverted | 0xd1e9cc5d);
                int selectM = notOrM & 0xd5ebedfd | ~notOrM & 0x2a141202;
                int andM = notOrM & 0x2a141202;
                int left = (andL & orL) + (orL | andL) - ~-(-((andM & selectM | selectM ^ andM) * 84)) - 1;
                int secondHash = System.identityHashCode(this);
                int notN = ~secondHash & (~secondHash | secondHash);
                int xorN = 0x51a16123 ^ notN;
                int andN = notN & 0x51a16123;
                int orN = andN & xorN | xorN ^ andN;
                int notO = (orN | ~orN) & ~orN;
                int xorO = notO ^ 0xae5682d0;
                int andO = notO & 0xae5682d0;
                int orO = andO & xorO | xorO ^ andO;
                int notOrP = ~(0xaf5fffdc ^ secondHash | 0xaf5fffdc & secondHash);
                int xorP = orO ^ notOrP;
                int andP = orO & notOrP;
                int scaledP = (andP & xorP | xorP ^ andP) * -713;
                int sumP = ((0x58aee0 | scaledP) << 1) - (scaledP ^ 0x58aee0);
                int andQ = 0xaf5fffdc & secondHash;
                int scaledQ = -~(~(andQ | (0xaf5fffdc | secondHash) & ~andQ) * 1426);
                int invertedSecond = ~secondHash;
                int xorR = 0xaf57e3d0 ^ invertedSecond;
                int andR = invertedSecond & 0xaf57e3d0;
                int orR = andR & xorR | xorR ^ andR;
                if (left > (sumP ^ scaledQ) + ((scaledQ & sumP) << 1) - 1 - ~(((orR | ~orR) & ~orR) * 713) - 1) {
                    createWrapper(parcel);
                    ((Object) null).hashCode();
                    throw null;
                }
                // Goes through createWrapper, which gives read a fresh IdentityCollection. Shared
                // references are therefore resolved only within this one parcel read.
                AccountsSummary$$Parcelable parcelable = createWrapper(parcel);
                // Adds 5 through xor and carry, because (a and b) plus (a or b) equals a plus b.
                // For example, creatorStateA 0 gives 5, which is stored in creatorStateB.
                int state = creatorStateA;
                int xorS = state ^ 5;
                int carryS = (state & 5) << 1;
                int next = (xorS & carryS) + (carryS | xorS);
                creatorStateB = next % 128;
                int parity = next % 2;
                return parcelable;
            }

            // Delegates to createArray. The size is passed on unchecked, so a negative size fails
            // with Java's NegativeArraySizeException.
            @Override
            public Object[] newArray(int size)
            {
                int zero = 2 % 2;
                int state = creatorStateA;
                // Twice (a or b) minus (a xor b) equals a plus b, so this is state plus 69. For
                // example, state 0 gives 69.
                int next = ((state | 0x45) << 1) - (state ^ 0x45);
                creatorStateB = next % 128;
                int parity = next % 2;
                AccountsSummary$$Parcelable[] parcelables = createArray(size);
                int after = creatorStateA;
                // xorValue and carry add up to after plus 83, so after 0 gives 83, whose parity is
                // odd.
                int xorValue = after & ~0x53 | ~after & 0x53;
                int carry = (after & 0x53) << 1;
                int sum = (xorValue ^ carry) + ((carry & xorValue) << 1);
                creatorStateB = sum % 128;
                if (sum % 2 == 0) {
                    int fault = 99 / 0;
                }
                return parcelables;
            }

            // Creates one IdentityCollection per call and wraps whatever read returns. An object
            // that the parcel refers to more than once comes back as the same instance.
            public AccountsSummary$$Parcelable createWrapper(Parcel parcel)
            {
                int zero = 2 % 2;
                AccountsSummary$$Parcelable parcelable = new AccountsSummary$$Parcelable(AccountsSummary$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int state = creatorStateA;
                // The xor and carry formula again works out to state plus 39. For example, state 0
                // gives 39, stored in creatorStateB.
                int xorValue = state & ~0x27 | ~state & 0x27;
                int carry = -(-((state & 0x27) << 1));
                int sum = ((xorValue | carry) << 1) - (carry ^ xorValue);
                creatorStateB = sum % 128;
                if (sum % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelable;
            }

            // Returns an array of nulls of the requested length; nothing here fills it.
            public AccountsSummary$$Parcelable[] createArray(int size)
            {
                int zero = 2 % 2;
                int state = creatorStateB;
                // andValue plus (state xor 0x79 or andValue) equals (state and 0x79) plus (state
                // or 0x79), which is state plus 121. For example, creatorStateB 1 gives 122.
                int andValue = state & 0x79;
                int sum = andValue + (state ^ 0x79 | andValue);
                creatorStateA = sum % 128;
                int parity = sum % 2;
                AccountsSummary$$Parcelable[] parcelables = new AccountsSummary$$Parcelable[size];
                // Reuses the state read above, not the value just stored. The result, state plus
                // 69, overwrites creatorStateA. For example, state 1 gives 70, replacing the
                // earlier 122.
                int doubled = (state | 0x45) << 1;
                int negated = -(state ^ 0x45);
                int next = ((doubled | negated) << 1) - (negated ^ doubled);
                creatorStateA = next % 128;
                if (next % 2 != 0) {
                    int fault = 49 / 0;
                }
                return parcelables;
            }
        };
        // With classCallCheck still at its seed of 1, this sets classCheckCast to 44.
        int step = classCallCheck + 43;
        classCheckCast = step % 128;
        int parity = step % 2;
    }

    /**
     * Lets Parceler code that holds only a ParcelWrapper get the model back. It reads the model
     * through getAccountsSummary, which also advances the counters.
     */
    @Override
    public Object getParcel()
    {
        int zero = 2 % 2;
        // For example, with classCheckCast at 44, classCallCheck becomes 85.
        int step = classCheckCast + 41;
        classCallCheck = step % 128;
        int parity = step % 2;
        AccountsSummary summary = getAccountsSummary();
        int nextStep = classCheckCast + 15;
        classCallCheck = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fault = 62 / 0;
        }
        return summary;
    }

    /**
     * Stores the given reference without copying it. Later changes to that object before writing
     * are visible in the parcel.
     */
    public AccountsSummary$$Parcelable(AccountsSummary summary)
    {
        accountsSummary$$0 = summary;
    }

    /**
     * The flags are forwarded unchanged to write. write gets a new IdentityCollection, so repeated
     * references are collapsed only within this single write.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int zero = 2 % 2;
        // Writing happens before the counter step, so the parcel content does not depend on the
        // counters.
        write(accountsSummary$$0, parcel, flags, new IdentityCollection());
        int step = classCheckCast + 119;
        classCallCheck = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Field names are decoded at runtime and read reflectively.
    public static void write(AccountsSummary summary, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int zero = 2 % 2;
        int step = classCallCheck + 69;
        classCheckCast = step % 128;
        if (step % 2 != 0) {
            identityMap.getKey(summary);
            throw null;
        }
        // An unseen object gives -1. Any other value means this object was already written earlier
        // in the same pass.
        int identity = identityMap.getKey(summary);
        // For a repeat, only its id goes into the parcel and the method stops. This keeps shared
        // or cyclic references from being written again, and read resolves the id to the instance
        // it already built.
        if (identity != -1) {
            parcel.writeInt(identity);
            int nextStep = classCallCheck + 9;
            classCheckCast = nextStep % 128;
            if (nextStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        // put assigns the new id, and it is written before any field. read depends on finding this
        // id first.
        parcel.writeInt(identityMap.put(summary));
        // Each field follows the same steps: build a seed from a platform call plus a constant,
        // decode a name into a one-element array, intern it, fetch that field reflectively and
        // write it as a string. Parcels are positional, so these nineteen writes must stay in the
        // same order as the nineteen setField calls in read.
        int seed0 = TextUtils.indexOf("", '0', 0) + 35;
        int[] codes0 = {};
        Object[] out0 = new Object[1];
        decodeInto(seed0, codes0, out0);
        // The fetched value is cast to String, so a field holding another type would fail here
        // with a ClassCastException. A null field is written as a null string.
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out0[0]).intern()));
        // The field at each position uses the same helper here and in read, decodeInto or
        // decodeChars. Changing the helper on only one side would produce a different name for
        // that position.
        int seed1 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 26;
        int[] codes1 = {};
        Object[] out1 = new Object[1];
        decodeInto(seed1, codes1, out1);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out1[0]).intern()));
        int seed2 = 126 - TextUtils.lastIndexOf("", '0');
        byte[] codes2 = {};
        Object[] out2 = new Object[1];
        decodeChars(seed2, null, codes2, null, out2);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out2[0]).intern()));
        int seed3 = 127 - View.resolveSize(0, 0);
        byte[] codes3 = {};
        Object[] out3 = new Object[1];
        decodeChars(seed3, null, codes3, null, out3);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out3[0]).intern()));
        int seed4 = TextUtils.getOffsetBefore("", 0) + 28;
        int[] codes4 = {};
        Object[] out4 = new Object[1];
        decodeInto(seed4, codes4, out4);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out4[0]).intern()));
        long uptimeMillis = SystemClock.uptimeMillis();
        // The conditional reduces uptime to its sign, -1, 0 or 1, so the seed is within one of
        // 128.
        int seed5 = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        byte[] codes5 = {};
        Object[] out5 = new Object[1];
        decodeChars(seed5, null, codes5, null, out5);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out5[0]).intern()));
        int seed6 = android.os.Process.getGidForName("") + 128;
        byte[] codes6 = {};
        Object[] out6 = new Object[1];
        decodeChars(seed6, null, codes6, null, out6);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out6[0]).intern()));
        int seed7 = TextUtils.indexOf("", "", 0, 0) + 127;
        byte[] codes7 = {};
        Object[] out7 = new Object[1];
        decodeChars(seed7, null, codes7, null, out7);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out7[0]).intern()));
        int seed8 = 126 - TextUtils.indexOf("", '0', 0, 0);
        byte[] codes8 = {};
        Object[] out8 = new Object[1];
        decodeChars(seed8, null, codes8, null, out8);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out8[0]).intern()));
        int seed9 = View.getDefaultSize(0, 0) + 23;
        int[] codes9 = {};
        Object[] out9 = new Object[1];
        decodeInto(seed9, codes9, out9);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out9[0]).intern()));
        int seed10 = 24 - (android.os.Process.myPid() >> 22);
        int[] codes10 = {};
        Object[] out10 = new Object[1];
        decodeInto(seed10, codes10, out10);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out10[0]).intern()));
        int seed11 = 127 - View.MeasureSpec.getMode(0);
        byte[] codes11 = {};
        Object[] out11 = new Object[1];
        decodeChars(seed11, null, codes11, null, out11);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out11[0]).intern()));
        int seed12 = 175 - AndroidCharacter.getMirror('0');
        byte[] codes12 = {};
        Object[] out12 = new Object[1];
        decodeChars(seed12, null, codes12, null, out12);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out12[0]).intern()));
        int seed13 = TextUtils.indexOf("", '0', 0, 0) + 36;
        int[] codes13 = {};
        Object[] out13 = new Object[1];
        decodeInto(seed13, codes13, out13);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out13[0]).intern()));
        int seed14 = TextUtils.lastIndexOf("", '0', 0) + 128;
        byte[] codes14 = {};
        Object[] out14 = new Object[1];
        decodeChars(seed14, null, codes14, null, out14);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out14[0]).intern()));
        int seed15 = 35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int[] codes15 = {};
        Object[] out15 = new Object[1];
        decodeInto(seed15, codes15, out15);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out15[0]).intern()));
        int seed16 = 127 - TextUtils.getOffsetBefore("", 0);
        byte[] codes16 = {};
        Object[] out16 = new Object[1];
        decodeChars(seed16, null, codes16, null, out16);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out16[0]).intern()));
        int seed17 = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte[] codes17 = {};
        Object[] out17 = new Object[1];
        decodeChars(seed17, null, codes17, null, out17);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out17[0]).intern()));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // As with uptime above, the three-way compare maps the elapsed time to -1, 0 or 1 before
        // it is subtracted from 21.
        int seed18 = 21 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int[] codes18 = {};
        Object[] out18 = new Object[1];
        decodeInto(seed18, codes18, out18);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AccountsSummary.class, summary,
                ((String) out18[0]).intern()));
    }

    /**
     * Returns the wrapped model and moves both class counters. It is shared by getParcel.
     */
    public AccountsSummary getAccountsSummary()
    {
        int zero = 2 % 2;
        // For example, classCallCheck 85 gives 168, which reduces to 40 in classCheckCast. Then 40
        // plus 45 stores 85 back into classCallCheck.
        int step = classCallCheck + 83;
        int counter = classCheckCast = step % 128;
        int parity = step % 2;
        AccountsSummary summary = accountsSummary$$0;
        int nextStep = counter + 45;
        classCallCheck = nextStep % 128;
        int nextParity = nextStep % 2;
        return summary;
    }

    // Field names are decoded at runtime and written reflectively.
    public static AccountsSummary read(Parcel parcel, IdentityCollection identityMap)
    {
        int zero = 2 % 2;
        int step = classCallCheck + 119;
        classCheckCast = step % 128;
        if (step % 2 != 0) {
            identityMap.containsKey(parcel.readInt());
            throw null;
        }
        // The id comes first, matching the id write at the start of write.
        int identity = parcel.readInt();
        // A known id means the parcel refers to an object already met in this read.
        if (identityMap.containsKey(identity)) {
            int knownStep = classCheckCast + 117;
            classCallCheck = knownStep % 128;
            int knownParity = knownStep % 2;
            // An id that is not reserved returns the instance registered earlier, so shared
            // references are restored as one object.
            if (!identityMap.isReserved(identity)) {
                AccountsSummary summary = (AccountsSummary) identityMap.get(identity);
                int returnStep = classCheckCast + 61;
                classCallCheck = returnStep % 128;
                if (returnStep % 2 == 0) {
                    throw null;
                }
                return summary;
            }
            // If the collection still reports the id as reserved, a ParcelerRuntimeException is
            // thrown. Its message is decoded the same way as the field names.
            int messageSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
            byte[] messageCodes = {};
            Object[] messageOut = new Object[1];
            decodeChars(messageSeed, null, messageCodes, null, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // A reservation is taken before the object is built, and the new instance is registered
        // under it before any field is read. At the end it is registered again under the id read
        // from the parcel.
        int reservation = identityMap.reserve();
        // AccountsSummary must have a no-argument constructor. All of its fields are then set by
        // name.
        AccountsSummary summary = new AccountsSummary();
        identityMap.put(reservation, summary);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the seed is 34.
        int seed0 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 34;
        int[] codes0 = {};
        Object[] out0 = new Object[1];
        decodeInto(seed0, codes0, out0);
        // Each readString takes the next string in the order write produced it. A mismatch in
        // order would put values into the wrong fields without raising an error.
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out0[0]).intern(), parcel.readString());
        int seed1 = (KeyEvent.getMaxKeyCode() >> 16) + 26;
        int[] codes1 = {};
        Object[] out1 = new Object[1];
        decodeInto(seed1, codes1, out1);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out1[0]).intern(), parcel.readString());
        // Color.red(0) is 0, so this seed is 127.
        int seed2 = 127 - Color.red(0);
        byte[] codes2 = {};
        Object[] out2 = new Object[1];
        decodeChars(seed2, null, codes2, null, out2);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out2[0]).intern(), parcel.readString());
        int seed3 = Color.green(0) + 127;
        byte[] codes3 = {};
        Object[] out3 = new Object[1];
        decodeChars(seed3, null, codes3, null, out3);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out3[0]).intern(), parcel.readString());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Here the thread time is compared with -1 instead of 0, giving -1, 0 or 1 before 27 is
        // added.
        int seed4 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 27;
        int[] codes4 = {};
        Object[] out4 = new Object[1];
        decodeInto(seed4, codes4, out4);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out4[0]).intern(), parcel.readString());
        int seed5 = 127 - (KeyEvent.getMaxKeyCode() >> 16);
        byte[] codes5 = {};
        Object[] out5 = new Object[1];
        decodeChars(seed5, null, codes5, null, out5);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out5[0]).intern(), parcel.readString());
        int seed6 = 127 - View.resolveSizeAndState(0, 0, 0);
        byte[] codes6 = {};
        Object[] out6 = new Object[1];
        decodeChars(seed6, null, codes6, null, out6);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out6[0]).intern(), parcel.readString());
        int seed7 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
        byte[] codes7 = {};
        Object[] out7 = new Object[1];
        decodeChars(seed7, null, codes7, null, out7);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out7[0]).intern(), parcel.readString());
        int seed8 = (KeyEvent.getMaxKeyCode() >> 16) + 127;
        byte[] codes8 = {};
        Object[] out8 = new Object[1];
        decodeChars(seed8, null, codes8, null, out8);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out8[0]).intern(), parcel.readString());
        int seed9 = (android.os.Process.myTid() >> 22) + 23;
        int[] codes9 = {};
        Object[] out9 = new Object[1];
        decodeInto(seed9, codes9, out9);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out9[0]).intern(), parcel.readString());
        int seed10 = 24 - (KeyEvent.getMaxKeyCode() >> 16);
        int[] codes10 = {};
        Object[] out10 = new Object[1];
        decodeInto(seed10, codes10, out10);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out10[0]).intern(), parcel.readString());
        int seed11 = 127 - Color.red(0);
        byte[] codes11 = {};
        Object[] out11 = new Object[1];
        decodeChars(seed11, null, codes11, null, out11);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out11[0]).intern(), parcel.readString());
        int seed12 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127;
        byte[] codes12 = {};
        Object[] out12 = new Object[1];
        decodeChars(seed12, null, codes12, null, out12);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out12[0]).intern(), parcel.readString());
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so this seed works out to
        // 35.
        int seed13 = -16777181 - Color.rgb(0, 0, 0);
        int[] codes13 = {};
        Object[] out13 = new Object[1];
        decodeInto(seed13, codes13, out13);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out13[0]).intern(), parcel.readString());
        int seed14 = 127 - (ViewConfiguration.getTouchSlop() >> 8);
        byte[] codes14 = {};
        Object[] out14 = new Object[1];
        decodeChars(seed14, null, codes14, null, out14);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out14[0]).intern(), parcel.readString());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int seed15 = 36 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int[] codes15 = {};
        Object[] out15 = new Object[1];
        decodeInto(seed15, codes15, out15);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out15[0]).intern(), parcel.readString());
        int seed16 = 126 - ImageFormat.getBitsPerPixel(0);
        byte[] codes16 = {};
        Object[] out16 = new Object[1];
        decodeChars(seed16, null, codes16, null, out16);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out16[0]).intern(), parcel.readString());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int seed17 = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        byte[] codes17 = {};
        Object[] out17 = new Object[1];
        decodeChars(seed17, null, codes17, null, out17);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out17[0]).intern(), parcel.readString());
        int seed18 = 20 - Color.blue(0);
        int[] codes18 = {};
        Object[] out18 = new Object[1];
        decodeInto(seed18, codes18, out18);
        InjectionUtil.setField(AccountsSummary.class, summary, ((String) out18[0]).intern(), parcel.readString());
        // Registers the finished object under the parcel's own id, so later references to that id
        // in the same read return it.
        identityMap.put(identity, summary);
        // The counter step comes after all reading, so it does not change the result.
        int finalStep = classCallCheck + 89;
        classCheckCast = finalStep % 128;
        int finalParity = finalStep % 2;
        return summary;
    }

    // Decodes a string from pairs of ints through a 16-round block transform.
    private static void decodeInto(int length, int[] encoded, Object[] result)
    {
        try {
            int zero = 2 % 2;
            // This object carries the block index and the two halves of the block being processed.
            // It is passed by reference to the reflective calls in each round and after each
            // block.
            ICustomTabsServiceStub stub = new ICustomTabsServiceStub();
            // Four 16-bit characters make up one block of two ints.
            char[] block = new char[4];
            // Each encoded int yields two characters, so the output is twice the input length. An
            // odd input length would make encoded[index + 1] go out of bounds.
            char[] output = new char[encoded.length * 2];
            int[] table = intTable;
            Throwable e;
            decoding: {
                // Each table entry is passed through a reflective int-to-int method before it is
                // used. The method is looked up by a numeric key, and when that lookup gives null,
                // a second overload is called with a string from decodeBytes and the parameter
                // types.
                if (table != null) {
                    int tableLength = table.length;
                    int[] mapped = new int[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = decodeState + 45;
                        decodeStateNext = step % 128;
                        int parity = step % 2;
                        int entry = table[index];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            // The lookup result is cast to java.lang.reflect.Method and invoked
                            // statically. A failure here leaves the labeled block and is rethrown
                            // after its cause is unwrapped.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int offset = AndroidCharacter.getMirror('0') - 33;
                                int size = (ViewConfiguration.getJumpTapTimeout() >> 16) + 597;
                                char seed = (char) (54782 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(offset, size, seed, 1512481468, false,
                                        decodeBytes(zeroByte, sameByte, (byte) (sameByte | 6)), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break decoding;
                        }
                        mapped[index] = intValue;
                        index++;
                        int nextStep = decodeState + 69;
                        decodeStateNext = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    table = mapped;
                }
                // The key array takes its length from the mapped table.
                int keyCount = table.length;
                int[] keys = new int[keyCount];
                // The same static table is mapped a second time, separately, and then copied into
                // the keys. Both copies come from one table, so their lengths match and the copy
                // fills the keys exactly.
                int[] source = intTable;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] converted = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int entry = source[index];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int offset = 15 - TextUtils.indexOf("", "", 0);
                                int size = 597 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                char seed = (char) (54781 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(offset, size, seed, 1512481468, false,
                                        decodeBytes(zeroByte, sameByte, (byte) (sameByte | 6)), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break decoding;
                        }
                        converted[index] = intValue;
                    }
                    source = converted;
                }
                // Only the mapped keys are used from here on; the static table itself is never
                // changed.
                System.arraycopy(source, 0, keys, 0, keyCount);
                stub.ICustomTabsCallback = 0;
                // One pass handles two encoded ints as a block. No statement in this loop changes
                // the index, so moving forward depends on the reflective call made after each
                // block.
                blocks: while (true) {
                    if (stub.ICustomTabsCallback < encoded.length) {
                        int step = decodeState + 39;
                        decodeStateNext = step % 128;
                        int parity = step % 2;
                        // Splitting with >> and casting to char keeps exactly the top and bottom
                        // 16 bits of each int.
                        block[0] = (char) (encoded[stub.ICustomTabsCallback] >> 16);
                        block[1] = (char) encoded[stub.ICustomTabsCallback];
                        block[2] = (char) (encoded[stub.ICustomTabsCallback + 1] >> 16);
                        block[3] = (char) encoded[stub.ICustomTabsCallback + 1];
                        // The characters are non-negative, so shifting and adding rebuilds the
                        // original int. For example, 0x00410042 splits into 0x41 and 0x42 and
                        // comes back as 0x00410042.
                        stub.ArtificialStackFrames = (block[0] << 16) + block[1];
                        stub.a = (block[2] << 16) + block[3];
                        ICustomTabsServiceStub.ICustomTabsCallback(keys);
                        int round = 0;
                        while (round < 16) {
                            // Each round xors the left half with that round's key and passes it
                            // through a mixing function. A reflective call then works out the new
                            // right half, while the old right half becomes the left.
                            stub.ArtificialStackFrames ^= keys[round];
                            int mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = stub;
                                args[2] = stub;
                                args[1] = mixed;
                                args[0] = stub;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int offset = 29 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    int size = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1754;
                                    char seed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                    byte zeroByte = (byte) 0;
                                    byte sameByte = (byte) zeroByte;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offset, size, seed, 240249545, false,
                                            decodeBytes(zeroByte, sameByte, (byte) (sameByte + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                // The invoked method receives the state object three times, plus
                                // the mixed value, and returns the new right half.
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break blocks;
                            }
                            // The halves move before the next round, so every round after the
                            // first works on the previous round's output.
                            stub.ArtificialStackFrames = stub.a;
                            stub.a = intValue;
                            round++;
                            int nextStep = decodeStateNext + 81;
                            decodeState = nextStep % 128;
                            int nextParity = nextStep % 2;
                        }
                        // Undoes the last round's swap, then xors in keys 16 and 17 to finish the
                        // block.
                        int swap = stub.ArtificialStackFrames;
                        stub.ArtificialStackFrames = stub.a;
                        stub.a = swap;
                        stub.a ^= keys[16];
                        stub.ArtificialStackFrames ^= keys[17];
                        int left = stub.ArtificialStackFrames;
                        int right = stub.a;
                        // >>> is used here but >> was used on input. Since only 16 bits are kept
                        // after the cast to char, both give the same characters.
                        block[0] = (char) (stub.ArtificialStackFrames >>> 16);
                        block[1] = (char) stub.ArtificialStackFrames;
                        block[2] = (char) (stub.a >>> 16);
                        block[3] = (char) stub.a;
                        ICustomTabsServiceStub.ICustomTabsCallback(keys);
                        // A block starting at encoded index i writes output positions 2i to 2i+3.
                        // For example, i = 2 fills positions 4 to 7, so the index must advance by
                        // two per block to avoid overlap.
                        output[stub.ICustomTabsCallback * 2] = block[0];
                        output[stub.ICustomTabsCallback * 2 + 1] = block[1];
                        output[stub.ICustomTabsCallback * 2 + 2] = block[2];
                        output[stub.ICustomTabsCallback * 2 + 3] = block[3];
                        try {
                            Object[] args = {stub, stub};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (method == null) {
                                int offset = 24 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int size = TextUtils.getOffsetBefore("", 0) + 914;
                                char seed = (char) (51742 - Gravity.getAbsoluteGravity(0, 0));
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(offset, size, seed, 1629930826, false,
                                        decodeBytes(zeroByte, sameByte, (byte) sameByte), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            e = thrown;
                            break;
                        }
                    }
                    // The first argument is used as the result length. A value larger than the
                    // output array makes the String constructor throw an
                    // IndexOutOfBoundsException.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Reached from failures while mapping the tables. The wrapped cause, if any, is
            // rethrown in place of the reflection wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Passes every Throwable through rethrow, so checked exceptions leave without being
            // declared.
            throw rethrow(undeclared);
        }
    }

    // Decodes a string by looking up reversed indices in the character table.
    private static void decodeChars(int offset, int[] intIndices, byte[] byteIndices, char[] charIndices, Object[] result)
    {
        try {
            int zero = 2 % 2;
            // This object holds the loop length and position for the index loops. It is handed to
            // a reflective call on every character in the byte and char branches.
            ICustomTabsServiceStubProxy proxy = new ICustomTabsServiceStubProxy();
            // Each table entry is mapped to a character through a reflective int-to-char method
            // before any lookup. The static table itself stays unchanged.
            char[] table = charTable;
            Throwable e;
            decoding: {
                // The mapping is done again on every call, so the mapped characters are never
                // cached between calls.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = decodeState + 53;
                        decodeStateNext = step % 128;
                        if (step % 2 == 0) {
                            char entry = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) entry};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt((byte) KeyEvent.getModifierMetaStateMask()
                                            + 27, Color.green(0) + 2200,
                                            (char) (KeyEvent.normalizeMetaState(0) + 55234), 350973864, false, "",
                                            new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break decoding;
                            }
                            mapped[index] = charValue;
                            continue;
                        }
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(26 - KeyEvent.getDeadChar(0, 0),
                                        2200 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) (55234 - Color.argb(0, 0, 0, 0)), 350973864, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    table = mapped;
                }
                // The shift is computed once per call and subtracted from every character the call
                // produces.
                int key = keyValue;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
                    shift = (Integer) ((Method) (method == null
                            ? MediaBrowserCompat.CoroutineDebuggingKt(39 - android.os.Process.getGidForName(""),
                            ExpandableListView.getPackedPositionChild(0L) + 119,
                            (char) (31111 - TextUtils.lastIndexOf("", '0', 0)), -1142432620, false, "",
                            new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The byte branch adds the offset to each signed byte index, while the char and
                // int branches subtract it. An index outside the table after the offset throws
                // ArrayIndexOutOfBoundsException.
                if (flagA) {
                    proxy.a = byteIndices.length;
                    char[] decoded = new char[proxy.a];
                    proxy.ICustomTabsCallback = 0;
                    // The index does not change in this loop body, so progress depends on the
                    // reflective call made with the object that holds it.
                    while (proxy.ICustomTabsCallback < proxy.a) {
                        // Indices are read back to front: for length 3, position 0 reads the index
                        // at 2 and position 2 reads the index at 0. The result is narrowed to
                        // char, so for example a mapped entry of 100 with a shift of 3 gives 'a'
                        // (97).
                        decoded[proxy.ICustomTabsCallback] = (char) (table[byteIndices[proxy.a - 1 - proxy.ICustomTabsCallback] + offset]
                                - shift);
                        try {
                            Object[] args = {proxy, proxy};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 34;
                                int size = 1983 - KeyEvent.keyCodeFromString("");
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char seed = (char) ((packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1) + 8567);
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(start, size, seed, 433909899, false,
                                        decodeBytes(zeroByte, sameByte, (byte) (sameByte | 0xc)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break decoding;
                        }
                    }
                    String text = new String(decoded);
                    int step = decodeState + 23;
                    decodeStateNext = step % 128;
                    int parity = step % 2;
                    result[0] = text;
                    return;
                }
                // Reached only when flagA is false. It uses the char array, for which every call
                // in this file passes null.
                if (flagB) {
                    int step = decodeStateNext + 93;
                    decodeState = step % 128;
                    int parity = step % 2;
                    proxy.a = charIndices.length;
                    char[] decoded = new char[proxy.a];
                    proxy.ICustomTabsCallback = 0;
                    // As in the byte branch, the index is not changed in this loop body and relies
                    // on the reflective call.
                    while (proxy.ICustomTabsCallback < proxy.a) {
                        decoded[proxy.ICustomTabsCallback] = (char) (table[charIndices[proxy.a - 1 - proxy.ICustomTabsCallback] - offset]
                                - shift);
                        try {
                            Object[] args = {proxy, proxy};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int start = 34 - Gravity.getAbsoluteGravity(0, 0);
                                int size = TextUtils.indexOf("", "") + 1983;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char seed = (char) (8567 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(start, size, seed, 433909899, false,
                                        decodeBytes(zeroByte, sameByte, (byte) (sameByte | 0xc)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break decoding;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // The final branch reads the int array. Unlike the other two branches, it
                // increments its index itself.
                proxy.a = intIndices.length;
                char[] decoded = new char[proxy.a];
                proxy.ICustomTabsCallback = 0;
                while (proxy.ICustomTabsCallback < proxy.a) {
                    decoded[proxy.ICustomTabsCallback] = (char) (table[intIndices[proxy.a - 1 - proxy.ICustomTabsCallback] - offset]
                            - shift);
                    // This is the only place in decodeChars where the position is increased
                    // directly.
                    proxy.ICustomTabsCallback++;
                }
                String text = new String(decoded);
                int step = decodeState + 97;
                decodeStateNext = step % 128;
                if (step % 2 == 0) {
                    int fault = 81 / 0;
                    result[0] = text;
                    return;
                }
                result[0] = text;
                return;
            }
            // Reached from failures in the byte and char branches' per-character calls. The
            // wrapped cause, if any, is rethrown instead of the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Fills the decode tables, key and flags. It is called only from the static initializer, and
     * calling it again would replace the shared tables for every later decode.
     */
    static void initTables()
    {
        charTable = new char[]{};
        // The starting value for the shift computed in decodeChars.
        keyValue = 1089839293;
        flagB = true;
        // With this flag true, decodeChars takes its byte-index branch, which is the one every
        // call in this file supplies data for.
        flagA = true;
        intTable = new int[]{};
    }

    /**
     * Returning 0 tells Android the parcel contains no file descriptors or other special objects.
     * The counter work around the return does not affect the result.
     */
    @Override
    public int describeContents()
    {
        int zero = 2 % 2;
        int step = classCheckCast + 81;
        int counter = classCallCheck = step % 128;
        int parity = step % 2;
        int nextStep = counter + 37;
        classCheckCast = nextStep % 128;
        int nextParity = nextStep % 2;
        // The result is constant, whatever the counter values are.
        return 0;
    }

    /**
     * Builds a short string from a running byte value. The first byte is 116 minus the shift, and
     * each later byte is the previous value minus the next byte read from the data.
     */
    private static String decodeBytes(byte seed, byte span, byte shift)
    {
        byte[] data = encodedData;
        // The output length is 1 minus twice the span. Every caller passes a span of 0, which
        // gives a single byte.
        int doubled = span * 2;
        // The first byte of the output comes from this starting value.
        int value = 116 - shift;
        // The read position starts three steps per seed past 4. It matters only when more than one
        // byte is produced.
        int position = seed * 3 + 4;
        // A positive span would make the length negative and throw NegativeArraySizeException.
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index = -1;
        if (data == null) {
            value = -value + last;
            position++;
            index = -1;
        }
        // The loop stops once index reaches last. With a span of 0, last is 0, so it returns after
        // writing the first byte without reading the data.
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            // Each later byte is the running value minus the next data byte, so the bytes depend
            // on the ones before them.
            value = -data[position] + value;
            position++;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause. The
     * RuntimeException return type exists only so callers can write throw rethrow(x); the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
