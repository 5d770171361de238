/*
 * Copies an InquiryList into an Android Parcel and back by reading and writing its private fields
 * through InjectionUtil reflection, with each field name produced at run time by decodeString.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to
 * the static write and read methods. Those methods also hand it to CreditorInfo$$Parcelable, so an
 * object reached twice in one parcel is stored once and later referred to by its integer key.
 * write emits the key, then four strings and the nested creditor info; read consumes them in that
 * same order, so the two must change together.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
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

import internal.CipherState;
import internal.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Parcelable for the Android framework and ParcelWrapper so Parceler callers can unwrap
 * the model through getParcel.
 */
public class InquiryList$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * keyLong, keyChar and xorKeyInt are each XORed with one fixed long inside decodeString, and
     * the results are mixed into every output character, so initKeys must set them before the
     * first decode.
     */
    private static long keyLong;
    private static char keyChar;
    private static int xorKeyInt;
    private static final byte[] literalBytes = {};
    private static final int literalSeed;
    /**
     * Counters that the methods below step and reduce modulo 128; no method's return value is
     * taken from them.
     */
    private static int loopCounterA;
    private static int loopCounterB;
    private static int stateA;
    private static int stateB;
    /**
     * Android finds this public static field to rebuild instances from a Parcel; it is assigned in
     * the static block below.
     */
    public static final Parcelable.Creator<InquiryList$$Parcelable> CREATOR;
    /**
     * The wrapped model, passed to write by writeToParcel and returned by getParcel and
     * getInquiryList.
     */
    private InquiryList inquiryList;

    static {
        literalSeed = 81;
        loopCounterA = 0;
        loopCounterB = 1;
        stateA = 0;
        stateB = 1;
        // Runs before CREATOR is built, so the decode keys are set before any parcel can be read.
        initKeys();
        CREATOR = new Parcelable.Creator() {
            private static int counterA;
            private static int counterB = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                int i1 = counterA;
                int i2 = i1 ^ 0x15;
                int i3 = ((i1 & 0x15 | i2) << 1) - i2;
                counterB = i3 % 128;
                int i4 = i3 % 2;
                // Delegates to create, which does the real unparcelling.
                InquiryList$$Parcelable parcelable = create(parcel);
                int i5 = -2 - ~(counterB + 46);
                counterA = i5 % 128;
                int i6 = i5 % 2;
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int i1 = 2 % 2;
                int counter = counterB;
                int i2 = ((counter | 0x71) << 1) - ~-(~counter & 0x71 | counter & ~0x71) - 1;
                counterA = i2 % 128;
                if (i2 % 2 != 0) {
                    newTypedArray(size);
                    ((Object) null).hashCode();
                    throw null;
                }
                // The array comes from newTypedArray, which returns it with every slot null.
                InquiryList$$Parcelable[] parcelables = newTypedArray(size);
                int i3 = counterA;
                int i4 = i3 & 0x2b;
                int i5 = -(-(i3 ^ 0x2b | i4));
                int i6 = (i4 & i5) + (i5 | i4);
                counterB = i6 % 128;
                int i7 = i6 % 2;
                return parcelables;
            }

            public InquiryList$$Parcelable create(Parcel parcel) {
                int i = 2 % 2;
                // A new IdentityCollection per top-level read keeps the integer keys of one parcel
                // separate from those of any other parcel.
                InquiryList$$Parcelable parcelable = new InquiryList$$Parcelable(InquiryList$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int counter = counterB;
                int i1 = (counter & 0x6f) + (counter | 0x6f);
                counterA = i1 % 128;
                int i2 = i1 % 2;
                return parcelable;
            }

            public InquiryList$$Parcelable[] newTypedArray(int size) {
                int i1 = 2 % 2;
                int i2 = counterA;
                int i3 = ((i2 | 0x6f) << 1) - (i2 ^ 0x6f);
                counterB = i3 % 128;
                int i4 = i3 % 2;
                // Every element starts null; the caller fills the slots.
                InquiryList$$Parcelable[] parcelables = new InquiryList$$Parcelable[size];
                int i5 = (i2 | 0x65) << 1;
                int i6 = -(~i2 & 0x65 | i2 & ~0x65);
                int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
                counterB = i7 % 128;
                int i8 = i7 % 2;
                return parcelables;
            }
        };
        int i = stateB + 69;
        stateA = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Keeps the given reference as is; the fields are only read later, when writeToParcel runs.
     */
    public InquiryList$$Parcelable(InquiryList inquiryList) {
        this.inquiryList = inquiryList;
    }

    @Override
    public Object getParcel() {
        int i = 2 % 2;
        int i1 = stateA + 83;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            getInquiryList();
            throw null;
        }
        // Lets Parceler callers unwrap the model without knowing this wrapper type.
        return getInquiryList();
    }

    public InquiryList getInquiryList() {
        int i = 2 % 2;
        int i1 = stateB + 121;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inquiryList;
    }

    @Override
    public int describeContents() {
        int i = 2 % 2;
        int i1 = stateA + 7;
        int i2 = stateB = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 75;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        // Returns 0 because the parcel carries only ints and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int i1 = 2 % 2;
        // Starts a new identity table for each top-level write, the counterpart of the one made in
        // create.
        write(inquiryList, parcel, flags, new IdentityCollection());
        int i2 = stateB + 109;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 3 / 0;
        }
    }

    public static void write(InquiryList inquiryList, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int i1 = 2 % 2;
        // The code treats a key of -1 as an object not yet written to this parcel; any other value
        // means it is already in the parcel.
        int identity = identityCollection.getKey(inquiryList);
        if (identity != -1) {
            int i3 = stateA + 95;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            // A repeated object is written only as its key, which read resolves through
            // identityCollection.containsKey.
            parcel.writeInt(identity);
            int i5 = stateA + 23;
            stateB = i5 % 128;
            int i6 = i5 % 2;
            return;
        }
        // Registers the object and writes its new key first, so read learns the key before it
        // reads any fields.
        parcel.writeInt(identityCollection.put(inquiryList));

        // delta1 is the sign of AudioTrack.getMinVolume(): 1, 0 or -1.
        float minVolume = AudioTrack.getMinVolume();
        int delta1 = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        char seed1 = (char) (TextUtils.getCapsMode("", 0, 0) + 21045);
        Object[] holder1 = new Object[1];
        decodeString(delta1, new char[]{}, seed1, new char[]{}, new char[]{}, holder1);
        // Reads the private field named by the decoded string through reflection and writes it as
        // the next string in the parcel.
        parcel.writeString((String) InjectionUtil.getField(Object.class, InquiryList.class, inquiryList,
                ((String) holder1[0]).intern()));

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Each block below repeats the same pattern with its own delta and seed; read uses the
        // same base constants in the same positions, so both sides decode the same field name for
        // each slot.
        int delta2 = -268877477 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        char seed2 = (char) (55321 - (android.os.Process.myPid() >> 22));
        Object[] holder2 = new Object[1];
        decodeString(delta2, new char[]{}, seed2, new char[]{}, new char[]{}, holder2);
        parcel.writeString((String) InjectionUtil.getField(Object.class, InquiryList.class, inquiryList,
                ((String) holder2[0]).intern()));

        int delta3 = ViewConfiguration.getKeyRepeatDelay() >> 16;
        char seed3 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 5158);
        Object[] holder3 = new Object[1];
        decodeString(delta3, new char[]{}, seed3, new char[]{}, new char[]{}, holder3);
        parcel.writeString((String) InjectionUtil.getField(Object.class, InquiryList.class, inquiryList,
                ((String) holder3[0]).intern()));

        int delta4 = Color.red(0) + 1073466315;
        char seed4 = (char) (TextUtils.lastIndexOf("", '0', 0) + 10007);
        Object[] holder4 = new Object[1];
        decodeString(delta4, new char[]{}, seed4, new char[]{}, new char[]{}, holder4);
        parcel.writeString((String) InjectionUtil.getField(Object.class, InquiryList.class, inquiryList,
                ((String) holder4[0]).intern()));

        int delta5 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        char seed5 = (char) View.resolveSizeAndState(0, 0, 0);
        Object[] holder5 = new Object[1];
        decodeString(delta5, new char[]{}, seed5, new char[]{}, new char[]{}, holder5);
        // The nested creditor info shares this identityCollection and flags, so an object shared
        // across both classes is still written only once.
        CreditorInfo$$Parcelable.write((CreditorInfo) InjectionUtil.getField(Object.class, InquiryList.class, inquiryList,
                ((String) holder5[0]).intern()), parcel, flags, identityCollection);
    }

    /**
     * Reverses write: it takes the identity key, then either returns an object it has already read
     * or builds a new one and fills it field by field.
     */
    public static InquiryList read(Parcel parcel, IdentityCollection identityCollection) {
        int i = 2 % 2;
        int i1 = stateA + 45;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        // This is the key that write put first, either from put or from getKey.
        int readInt = parcel.readInt();
        // A known key is either a finished object, which is returned at once, or one only reserved
        // and still being read; the reserved case throws ParcelerRuntimeException with a decoded
        // message.
        if (identityCollection.containsKey(readInt)) {
            int i3 = stateA + 37;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                identityCollection.isReserved(readInt);
                ((Object) null).hashCode();
                throw null;
            }
            if (!identityCollection.isReserved(readInt)) {
                int i4 = stateA + 83;
                stateB = i4 % 128;
                if (i4 % 2 == 0) {
                    InquiryList inquiryList = (InquiryList) identityCollection.get(readInt);
                    throw null;
                }
                return (InquiryList) identityCollection.get(readInt);
            }
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int delta = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1295222346;
            char seed = (char) (222 - Gravity.getAbsoluteGravity(0, 0));
            Object[] holder = new Object[1];
            decodeString(delta, new char[]{}, seed, new char[]{}, new char[]{}, holder);
            String message = ((String) holder[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // Reserving a slot before building the object means a reference met while its fields are
        // read finds the key as reserved rather than missing.
        int reservation = identityCollection.reserve();
        InquiryList inquiryList = new InquiryList();
        // Stored under the reserved key before any field is read; once all fields are set it is
        // also stored under the key read from the parcel.
        identityCollection.put(reservation, inquiryList);

        float length = PointF.length(0.0F, 0.0F);
        int delta1 = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
        char seed1 = (char) (21045 - (android.os.Process.myPid() >> 22));
        Object[] holder1 = new Object[1];
        decodeString(delta1, new char[]{}, seed1, new char[]{}, new char[]{}, holder1);
        // Each readString takes the next string in the order write produced it, so the four calls
        // must stay in the same order as the four writeString calls.
        InjectionUtil.setField(InquiryList.class, inquiryList, ((String) holder1[0]).intern(), parcel.readString());

        int delta2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 268877477;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char seed2 = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 55321);
        Object[] holder2 = new Object[1];
        decodeString(delta2, new char[]{}, seed2, new char[]{}, new char[]{}, holder2);
        InjectionUtil.setField(InquiryList.class, inquiryList, ((String) holder2[0]).intern(), parcel.readString());

        int delta3 = ViewConfiguration.getJumpTapTimeout() >> 16;
        char seed3 = (char) (TextUtils.indexOf("", "") + 5158);
        Object[] holder3 = new Object[1];
        decodeString(delta3, new char[]{}, seed3, new char[]{}, new char[]{}, holder3);
        InjectionUtil.setField(InquiryList.class, inquiryList, ((String) holder3[0]).intern(), parcel.readString());

        int delta4 = 1073466315 - (android.os.Process.myPid() >> 22);
        char seed4 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 10006);
        Object[] holder4 = new Object[1];
        decodeString(delta4, new char[]{}, seed4, new char[]{}, new char[]{}, holder4);
        InjectionUtil.setField(InquiryList.class, inquiryList, ((String) holder4[0]).intern(), parcel.readString());

        // The nested object is read with the same identity table before its field is set, so a
        // repeated creditor info resolves to the object already built.
        CreditorInfo creditorInfo = CreditorInfo$$Parcelable.read(parcel, identityCollection);
        int delta5 = ViewConfiguration.getJumpTapTimeout() >> 16;
        char seed5 = (char) KeyEvent.normalizeMetaState(0);
        Object[] holder5 = new Object[1];
        decodeString(delta5, new char[]{}, seed5, new char[]{}, new char[]{}, holder5);
        InjectionUtil.setField(InquiryList.class, inquiryList, ((String) holder5[0]).intern(), creditorInfo);
        // Filed under the parcel key now that it is complete, so later back-references with that
        // key return this same object.
        identityCollection.put(readInt, inquiryList);
        return inquiryList;
    }

    // Decodes an encoded char sequence into targetHolder[0]; the cipher steps are looked up reflectively.
    private static void decodeString(int versionDelta, char[] fifthChars, char seedCharValue, char[] firstChars, char[] secondChars, Object[] targetHolder) {
        try {
            int i1 = 2 % 2;
            CipherState backwardReader6 = new CipherState();
            int length = secondChars.length;
            // Works on copies so the caller's arrays are never changed.
            char[] firstClone = new char[length];
            int length1 = firstChars.length;
            char[] secondClone = new char[length1];
            System.arraycopy(secondChars, 0, firstClone, 0, length);
            System.arraycopy(firstChars, 0, secondClone, 0, length1);
            firstClone[0] ^= seedCharValue;
            secondClone[2] += (char) versionDelta;
            int length2 = fifthChars.length;
            char[] outputChars = new char[length2];
            backwardReader6.index = 0;
            int counter = loopCounterA + 55;
            loopCounterB = counter % 128;
            int parity = counter % 2;
            // Produces one output character for each element of fifthChars, with the position held
            // in the CipherState's index.
            while (backwardReader6.index < length2) {
                int i4 = loopCounterB + 13;
                loopCounterA = i4 % 128;
                int i5 = i4 % 2;
                try {
                    // MethodCache.get returns the Method cached under this key or null, and load
                    // is called only on a miss.
                    Method invokerIndex = (Method) MethodCache.get(-753666793);
                    if (invokerIndex == null) {
                        invokerIndex = (Method) MethodCache.load(16 - TextUtils.indexOf("", "", 0, 0),
                                2247 - ExpandableListView.getPackedPositionType(0L),
                                (char) (View.resolveSize(0, 0) + 59293), 937076039, false, "",
                                new Class[]{Object.class});
                    }
                    int i2 = (Integer) invokerIndex.invoke(null, backwardReader6);

                    Method decodeIndex = (Method) MethodCache.get(-1634654498);
                    if (decodeIndex == null) {
                        int count = 14 - ExpandableListView.getPackedPositionChild(0L);
                        int offset = 597 - View.resolveSize(0, 0);
                        char key = (char) (View.resolveSize(0, 0) + 54782);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        decodeIndex = (Method) MethodCache.load(count, offset, key, 2052617870, false,
                                decodeLiteral(b, b1, (byte) b1), new Class[]{Object.class});
                    }
                    int index1 = (Integer) decodeIndex.invoke(null, backwardReader6);

                    // Taking index % 4 cycles through the first four entries of firstClone.
                    int data1 = firstClone[backwardReader6.index % 4] * 32718;
                    char role1 = secondClone[i2];

                    Method updateIndex = (Method) MethodCache.get(2027879510);
                    if (updateIndex == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int count = 19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int offset = AndroidCharacter.getMirror('0') + 753;
                        char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        updateIndex = (Method) MethodCache.load(count, offset, key, -1676170234, false,
                                decodeLiteral(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Integer.TYPE, Integer.TYPE});
                    }
                    updateIndex.invoke(null, backwardReader6, data1, (int) role1);

                    int index2 = firstClone[index1] * 32718;
                    char e = secondClone[i2];

                    Method mixIndex = (Method) MethodCache.get(-1971348590);
                    if (mixIndex == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int count = 44 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        int offset = 1259 - TextUtils.indexOf("", "");
                        float minVolume = AudioTrack.getMinVolume();
                        char key = (char) (16855 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 2);
                        mixIndex = (Method) MethodCache.load(count, offset, key, 1857473474, false,
                                decodeLiteral(b, b1, (byte) (b1 - 2)), new Class[]{Integer.TYPE, Integer.TYPE});
                    }
                    // The mixed char is stored back into secondClone, so each step changes the
                    // state used by the next.
                    char mixedValue = (Character) mixIndex.invoke(null, index2, (int) e);

                    secondClone[index1] = mixedValue;
                    firstClone[index1] = backwardReader6.stateChar;
                    int position = backwardReader6.index;
                    char encoded = fifthChars[backwardReader6.index];
                    // Each output char is the state char XORed with the input char and the three
                    // key fields, each of those first XORed with the same long.
                    outputChars[position] = (char) (int) (firstClone[index1] ^ encoded ^ (keyLong ^ 0xe14dfb12e767baa0L)
                            ^ (int) (xorKeyInt ^ 0xe14dfb12e767baa0L) ^ (char) (int) (keyChar ^ 0xe14dfb12e767baa0L));
                    backwardReader6.index++;
                } catch (Throwable t) {
                    Throwable thrown = t.getCause();
                    if (thrown != null) throw thrown;
                    else throw t;
                }
            }
            // An empty fifthChars skips the loop and yields an empty string.
            targetHolder[0] = new String(outputChars);
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the three key fields that decodeString reads; it is called from the static block.
     */
    static void initKeys() {
        keyLong = 4661380016068567570L;
        xorKeyInt = -412632416;
        keyChar = '\ubaa0';
    }

    // Builds a short ASCII literal from literalBytes starting at the given seeds.
    private static String decodeLiteral(byte offsetSeed, byte valueSeed, int halfLength) {
        // out holds 2 * halfLength + 1 bytes; the first is valueSeed + 67, and each later byte
        // subtracts the next element of source.
        int position = 4 - offsetSeed * 2;
        int value = valueSeed + 67;
        byte[] source = literalBytes;
        // With halfLength 0, as the three callers pass, last is 0 and the loop returns the single
        // byte at once without touching source; for example, decodeLiteral(0, 1, 0) returns one
        // char of value 68.
        int last = halfLength * 2;
        byte[] out = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            value = position + -value;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // This String constructor sets each char to the byte value with a zero high byte.
                return new String(out, 0);
            }
            index++;
            value += -source[position];
            position++;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable is thrown as is; the
     * RuntimeException return type lets callers write "throw rethrow(...)" to end control flow.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
