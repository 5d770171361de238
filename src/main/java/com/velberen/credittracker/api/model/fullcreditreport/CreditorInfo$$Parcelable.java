/*
 * Writes a CreditorInfo into an Android Parcel and rebuilds it again, as a Parceler ParcelWrapper.
 * Writing starts in writeToParcel, which makes a fresh IdentityCollection and calls the static
 * write. Reading starts in CREATOR, whose createWrapper calls the static read with its own fresh
 * collection. Both sides handle the same five fields in one fixed order: an AddressDisplay, three
 * strings and a SanitizedCreditorName. They reach these fields by reflection through
 * InjectionUtil, using field names that decodeString builds at run time. Most methods also step a
 * set of static counters whose values are kept between 0 and 127.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.MethodCache;
import support.ReadState;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one CreditorInfo for the platform, which sees it only as a Parcelable; getParcel hands the
 * wrapped object back.
 */
public class CreditorInfo$$Parcelable implements Parcelable, ParcelWrapper
{

    /**
     * Parcel entry point for reading; it is assigned only in the static block, after initCharKey
     * has run.
     */
    public static final Parcelable.Creator<CreditorInfo$$Parcelable> CREATOR;
    /**
     * Key passed with every character to the per-character transform in decodeString; initCharKey
     * sets it before anything can decode.
     */
    private static int charKey;
    private static final byte[] NAME_DATA = {};
    /**
     * Only used as NAME_SEED & 5. With 59 = 0b111011 and 5 = 0b101 this gives 1, so seed is 1 and
     * seedLow is 0 at both uses in decodeString.
     */
    private static final int NAME_SEED;
    /**
     * These four counters, and the two inside CREATOR, are always stored as a non-negative sum %
     * 128, so each stays in 0..127.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    private static int flowCounter;
    private static int flowToggle;
    /**
     * The wrapped instance; the constructor sets it, and write and getCreditorInfo read it.
     */
    private CreditorInfo creditorInfo$$0;

    static
    {
        NAME_SEED = 59;
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        // Must come before CREATOR is built, since any read decodes field names and that uses
        // charKey.
        initCharKey();
        CREATOR = new Parcelable.Creator()
        {
            private static int creatorCounter = 1;
            private static int creatorToggle;

            @Override
            public Object createFromParcel(Parcel parcel)
            {
                int zero = 2 % 2;
                int counter = creatorCounter;
                // (a | b) * 2 - (a ^ b) equals a + b, so this is counter + 0x6f. From the start
                // value 1: 222 - 110 = 112, and creatorToggle becomes 112.
                int next = ((counter | 0x6f) << 1) - (counter ^ 0x6f);
                creatorToggle = next % 128;
                if (next % 2 != 0)
                {
                    createWrapper(parcel);
                    throw null;
                }
                // Rebuilds the object through createWrapper, so each Parcel is read with its own
                // identity scope.
                CreditorInfo$$Parcelable parcelable = createWrapper(parcel);
                int after = creatorToggle + 23;
                creatorCounter = after % 128;
                int parity = after % 2;
                return parcelable;
            }

            @Override
            public Object[] newArray(int size)
            {
                int zero = 2 % 2;
                int counter = creatorCounter;
                // doubled is 2 * (counter | 0x79) and negated is -(counter ^ 0x79); the next line
                // adds them through (x & y) + (x | y) = x + y, so next is counter + 0x79.
                int doubled = (counter ^ 0x79 | counter & 0x79) << 1;
                int negated = -(~counter & 0x79 | counter & ~0x79);
                int next = (doubled & negated) + (negated | doubled);
                creatorToggle = next % 128;
                int parity = next % 2;
                CreditorInfo$$Parcelable[] parcelables = newWrapperArray(size);
                if (parity != 0)
                {
                    int crash = 39 / 0;
                }
                int toggle = creatorToggle;
                // (t & 0x48) + (t | 0x48) equals t + 0x48, so after is toggle + 71.
                int after = (toggle & 0x48) + (toggle | 0x48) - 1;
                creatorCounter = after % 128;
                if (after % 2 == 0)
                {
                    throw null;
                }
                return parcelables;
            }

            public CreditorInfo$$Parcelable createWrapper(Parcel parcel)
            {
                int zero = 2 % 2;
                // A fresh IdentityCollection means identity numbers only refer to objects inside
                // this one Parcel, matching the fresh collection that writeToParcel starts.
                CreditorInfo$$Parcelable parcelable = new CreditorInfo$$Parcelable(CreditorInfo$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int counter = creatorCounter;
                // Same add identity: next is counter + 0x73.
                int next = (counter & 0x73) + (counter | 0x73);
                creatorToggle = next % 128;
                int parity = next % 2;
                return parcelable;
            }

            public CreditorInfo$$Parcelable[] newWrapperArray(int size)
            {
                int zero = 2 % 2;
                int toggle = creatorToggle;
                // This is toggle + 0x41; the result % 128 becomes the new creatorCounter, and the
                // array size is passed through unchanged.
                int next = ((toggle | 0x41) << 1) - (toggle ^ 0x41);
                int nextCounter = next % 128;
                creatorCounter = nextCounter;
                int parity = next % 2;
                CreditorInfo$$Parcelable[] parcelables = new CreditorInfo$$Parcelable[size];
                // This is nextCounter + 0x3f.
                int after = (nextCounter & 0x3f) + (nextCounter | 0x3f);
                creatorToggle = after % 128;
                int afterParity = after % 2;
                return parcelables;
            }
        };
        int next = flowToggle + 83;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public Object getParcel()
    {
        int zero = 2 % 2;
        int next = flowToggle + 97;
        flowCounter = next % 128;
        if (next % 2 != 0)
        {
            getCreditorInfo();
            ((Object) null).hashCode();
            throw null;
        }
        // Gives back the CreditorInfo this wrapper was built with, as ParcelWrapper requires.
        return getCreditorInfo();
    }

    public CreditorInfo$$Parcelable(CreditorInfo info)
    {
        // Stores the reference as given; writeToParcel later serializes whatever state this object
        // has at that time.
        creditorInfo$$0 = info;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int zero = 2 % 2;
        // Each top-level write gets a new collection, so identity numbers begin again for each
        // Parcel.
        write(creditorInfo$$0, parcel, flags, new IdentityCollection());
        int next = flowToggle + 33;
        flowCounter = next % 128;
        if (next % 2 != 0)
        {
            int crash = 2 / 0;
        }
    }

    public static void write(CreditorInfo info, Parcel parcel, int flags, IdentityCollection collection)
    {
        int zero = 2 % 2;
        int next = flowCounter + 93;
        flowToggle = next % 128;
        int parity = next % 2;
        // Returns -1 when this object has not been written yet in the current collection.
        int key = collection.getKey(info);
        if (key != -1)
        {
            int after = flowCounter + 57;
            flowToggle = after % 128;
            int afterParity = after % 2;
            // An object already written is sent only as its identity number; read looks it up
            // rather than building a second copy, which keeps shared references shared.
            parcel.writeInt(key);
            return;
        }
        // Registers the object and writes its new identity first; read relies on this int coming
        // before the fields.
        parcel.writeInt(collection.put(info));
        int addressShift = 4 - android.os.Process.getGidForName("");
        char[] addressChars = {};
        int addressLength = View.getDefaultSize(0, 0) + 25;
        int addressOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 189;
        Object[] addressName;
        Object[] addressNameRef = addressName = new Object[1];
        // Puts the decoded field name into addressName[0]; intern keeps one shared String per name
        // for the reflective lookup.
        decodeString(addressShift, addressChars, addressLength, false, addressOffset, addressName);
        // The nested write gets the same flags and collection, so an object that appears both here
        // and elsewhere is written once.
        AddressDisplay$$Parcelable.write((AddressDisplay) InjectionUtil.getField(Object.class, CreditorInfo.class, info,
                ((String) addressNameRef[0]).intern()), parcel, flags, collection);
        int firstShift = 13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        char[] firstChars = {};
        int firstLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
        int firstOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 187;
        Object[] firstName = new Object[1];
        decodeString(firstShift, firstChars, firstLength, true, firstOffset, firstName);
        // The three strings must be written in this order, because read takes three readString
        // values in the same sequence and field order.
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditorInfo.class, info,
                ((String) firstName[0]).intern()));
        int secondShift = (ViewConfiguration.getPressedStateDuration() >> 16) + 13;
        char[] secondChars = {};
        int secondLength = 22 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int secondOffset = KeyEvent.getDeadChar(0, 0) + 188;
        Object[] secondName = new Object[1];
        decodeString(secondShift, secondChars, secondLength, false, secondOffset, secondName);
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditorInfo.class, info,
                ((String) secondName[0]).intern()));
        int thirdShift = KeyEvent.getDeadChar(0, 0) + 15;
        char[] thirdChars = {};
        int thirdLength = ExpandableListView.getPackedPositionGroup(0L) + 24;
        int thirdOffset = Color.red(0) + 188;
        Object[] thirdName = new Object[1];
        decodeString(thirdShift, thirdChars, thirdLength, false, thirdOffset, thirdName);
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditorInfo.class, info,
                ((String) thirdName[0]).intern()));
        int sanitizedShift = 4 - TextUtils.lastIndexOf("", '0');
        char[] sanitizedChars = {};
        int sanitizedLength = 21 - (android.os.Process.myPid() >> 22);
        int sanitizedOffset = View.resolveSize(0, 0) + 188;
        Object[] sanitizedName = new Object[1];
        decodeString(sanitizedShift, sanitizedChars, sanitizedLength, false, sanitizedOffset, sanitizedName);
        // Written last; read takes SanitizedCreditorName last as well, so adding or moving a field
        // needs the same change on both sides.
        SanitizedCreditorName$$Parcelable.write((SanitizedCreditorName) InjectionUtil.getField(Object.class, CreditorInfo.class,
                info, ((String) sanitizedName[0]).intern()), parcel, flags, collection);
        int after = flowToggle + 99;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    public CreditorInfo getCreditorInfo()
    {
        int zero = 2 % 2;
        int next = flowCounter + 87;
        flowToggle = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        // Returns the wrapped reference itself, not a copy.
        return creditorInfo$$0;
    }

    public static CreditorInfo read(Parcel parcel, IdentityCollection collection)
    {
        int zero = 2 % 2;
        int next = flowCounter + 109;
        flowToggle = next % 128;
        int parity = next % 2;
        // First int of every CreditorInfo record is its identity, as write put it there.
        int identity = parcel.readInt();
        // Identity not seen yet in this Parcel, so a full record follows.
        if (!collection.containsKey(identity))
        {
            // The new instance is filed under a reserved key before any nested reads. A nested
            // record that refers back to this object can then get the instance even though it is
            // not finished.
            int reservation = collection.reserve();
            CreditorInfo info = new CreditorInfo();
            collection.put(reservation, info);
            // Fields are read in exactly the order write emitted them: address, three strings,
            // then sanitized name.
            AddressDisplay display = AddressDisplay$$Parcelable.read(parcel, collection);
            int addressShift = View.MeasureSpec.getMode(0) + 5;
            char[] addressChars = {};
            int addressLength = 25 - View.MeasureSpec.getSize(0);
            int addressOffset = 189 - (android.os.Process.myTid() >> 22);
            Object[] addressName;
            Object[] addressNameRef = addressName = new Object[1];
            decodeString(addressShift, addressChars, addressLength, false, addressOffset, addressName);
            // Sets the private field by reflection, so CreditorInfo needs no setters; only the
            // no-arg constructor on the line above is needed.
            InjectionUtil.setField(CreditorInfo.class, info, ((String) addressNameRef[0]).intern(), display);
            int firstShift = TextUtils.getTrimmedLength("") + 13;
            char[] firstChars = {};
            int firstLength = 18 - MotionEvent.axisFromString("");
            int firstOffset = 187 - TextUtils.indexOf("", "", 0);
            Object[] firstName;
            Object[] firstNameRef = firstName = new Object[1];
            decodeString(firstShift, firstChars, firstLength, true, firstOffset, firstName);
            // Each readString takes the next string in sequence, so this one pairs with the first
            // string that write emitted.
            InjectionUtil.setField(CreditorInfo.class, info, ((String) firstNameRef[0]).intern(), parcel.readString());
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int secondShift = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13;
            char[] secondChars = {};
            int secondLength = 22 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int secondOffset = 188 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] secondName;
            Object[] secondNameRef = secondName = new Object[1];
            decodeString(secondShift, secondChars, secondLength, false, secondOffset, secondName);
            InjectionUtil.setField(CreditorInfo.class, info, ((String) secondNameRef[0]).intern(), parcel.readString());
            int thirdShift = 15 - TextUtils.getTrimmedLength("");
            char[] thirdChars = {};
            int thirdLength = ExpandableListView.getPackedPositionChild(0L) + 25;
            int thirdOffset = 188 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] thirdName;
            Object[] thirdNameRef = thirdName = new Object[1];
            decodeString(thirdShift, thirdChars, thirdLength, false, thirdOffset, thirdName);
            InjectionUtil.setField(CreditorInfo.class, info, ((String) thirdNameRef[0]).intern(), parcel.readString());
            SanitizedCreditorName name = SanitizedCreditorName$$Parcelable.read(parcel, collection);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int sanitizedShift = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 6;
            char[] sanitizedChars = {};
            int sanitizedLength = View.MeasureSpec.getSize(0) + 21;
            float length = PointF.length(0.0F, 0.0F);
            int sanitizedOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 188;
            Object[] sanitizedName;
            Object[] sanitizedNameRef = sanitizedName = new Object[1];
            decodeString(sanitizedShift, sanitizedChars, sanitizedLength, false, sanitizedOffset, sanitizedName);
            InjectionUtil.setField(CreditorInfo.class, info, ((String) sanitizedNameRef[0]).intern(), name);
            // Files the finished instance under the identity read from the Parcel, so later
            // back-references to it resolve here.
            collection.put(identity, info);
            int after = flowToggle + 69;
            flowCounter = after % 128;
            if (after % 2 != 0)
            {
                int crash = 57 / 0;
            }
            return info;
        }
        // Known and not reserved means a complete object already exists, and the same instance is
        // returned.
        if (!collection.isReserved(identity))
        {
            int after = flowCounter + 33;
            flowToggle = after % 128;
            CreditorInfo info;
            if (after % 2 == 0)
            {
                info = (CreditorInfo) collection.get(identity);
                int crash = 40 / 0;
            } else
            {
                info = (CreditorInfo) collection.get(identity);
            }
            return info;
        }
        // Reaching here means the identity is reserved but has no usable instance. Reading cannot
        // go on, so a ParcelerRuntimeException is thrown with a decoded message.
        int messageShift = TextUtils.getCapsMode("", 0, 0) + 23;
        char[] messageChars = {};
        int messageLength = 217 - AndroidCharacter.getMirror('0');
        int messageOffset = 178 - (android.os.Process.myPid() >> 22);
        Object[] message;
        Object[] messageRef = message = new Object[1];
        decodeString(messageShift, messageChars, messageLength, true, messageOffset, message);
        String text = ((String) messageRef[0]).intern();
        throw new ParcelerRuntimeException(text);
    }

    // Decodes an obfuscated string and stores it in result[0]
    private static void decodeString(int shift, char[] encoded, int length, boolean reverse, int offset, Object[] result)
    {
        // Every Throwable, checked or not, ends in the outer catch and leaves through sneakyThrow,
        // so callers need no throws clause.
        try
        {
            int zero = 2 % 2;
            ReadState state = new ReadState();
            // The output buffer has exactly length slots; the encoded array is indexed with the
            // same state.index.
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            outer: while (true)
            {
                // Only state.index decides when the loop ends. Nothing in this method increments
                // it; it changes only through the reflectively invoked call that receives state.
                if (state.index >= length)
                {
                    // Rotates left by shift. With length 5 and shift 2, "abcde" becomes "cdeab":
                    // the first shift chars go to the end and the rest move to the front. shift
                    // must not exceed length, or arraycopy gets a negative count and throws.
                    if (shift > 0)
                    {
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                        int next = decodeToggle + 3;
                        decodeCounter = next % 128;
                        int parity = next % 2;
                    }
                    // Reversal is applied after rotation, so the two steps compose in that order.
                    if (reverse)
                    {
                        int next = decodeCounter + 33;
                        decodeToggle = next % 128;
                        int parity = next % 2;
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length)
                        {
                            // Mirrors the buffer: position i takes the char from length - 1 - i.
                            reversed[state.index] = chars[length - state.index - 1];
                            try
                            {
                                Object[] args = {state, state};
                                // The method object is fetched by numeric id and resolved through
                                // MethodCache.resolve only when that returns null; it is invoked
                                // statically with state passed twice.
                                Object method = MethodCache.get(491453738);
                                if (method == null)
                                {
                                    int first = TextUtils.indexOf("", "") + 33;
                                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int second = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)
                                            + 2063;
                                    char third = (char) (20750 - TextUtils.lastIndexOf("", '0'));
                                    byte seed = (byte) (NAME_SEED & 5);
                                    byte seedLow = (byte) (seed - 1);
                                    method = MethodCache.resolve(first, second, third, -108810886, false,
                                            decodeName(seed, seedLow, (byte) seedLow), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown)
                            {
                                error = thrown;
                                break outer;
                            }
                        }
                        chars = reversed;
                    }
                    // The result goes out through the one-slot array, since the method returns
                    // void.
                    result[0] = new String(chars);
                    return;
                }
                state.current = encoded[state.index];
                // Each encoded char is first shifted by offset; the reflective call below then
                // maps that value together with charKey to the final char.
                chars[state.index] = (char) (offset + state.current);
                int index = state.index;
                char c = chars[index];
                int key = charKey;
                char charValue;
                try
                {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // Same lookup pattern, with a method taking (int, int). Its Character result
                    // replaces the char that was just computed.
                    Object method = MethodCache.get(492690937);
                    if (method == null)
                    {
                        int first = 68 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int second = 1150 - Color.argb(0, 0, 0, 0);
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char third = (char) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1)
                                + 41095);
                        byte seed = (byte) 0;
                        byte seedLow = (byte) seed;
                        method = MethodCache.resolve(first, second, third, -107704919, false,
                                decodeName(seed, seedLow, (byte) seedLow), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown)
                {
                    error = thrown;
                    break;
                }
                // The transformed char overwrites the offset-shifted value in place.
                chars[index] = charValue;
                try
                {
                    Object[] args = {state, state};
                    Object method = MethodCache.get(491453738);
                    if (method == null)
                    {
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int first = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 32;
                        int second = 2064 - KeyEvent.normalizeMetaState(0);
                        long timeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
                        char third = (char) (20752
                                - (timeoutAgain < 0L ? -1 : timeoutAgain == 0L ? 0 : 1));
                        byte seed = (byte) (NAME_SEED & 5);
                        byte seedLow = (byte) (seed - 1);
                        method = MethodCache.resolve(first, second, third, -108810886, false,
                                decodeName(seed, seedLow, (byte) seedLow), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful state update reaches continue; a failure falls through to
                    // break with error set.
                    continue;
                } catch (Throwable thrown)
                {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // underlying cause is rethrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared)
        {
            // The generic cast in sneakyThrow lets a checked Throwable leave this method
            // unchecked.
            throw sneakyThrow(undeclared);
        }
    }

    static void initCharKey()
    {
        // Called once from the static initializer.
        charKey = 1474948379;
    }

    @Override
    public int describeContents()
    {
        int zero = 2 % 2;
        int counter = flowCounter;
        int next = counter + 51;
        flowToggle = next % 128;
        int contents = next % 2 == 0 ? 1 : 0;
        counter += 29;
        flowToggle = counter % 128;
        if (counter % 2 == 0)
        {
            throw null;
        }
        return contents;
    }

    // Builds a name string from NAME_DATA for reflective lookups
    private static String decodeName(byte seed, short lengthSeed, int offsetSeed)
    {
        // First output byte is seed * 2 + 112 before truncation to byte; each later byte subtracts
        // the next NAME_DATA entry.
        int value = seed * 2 + 112;
        byte[] data = NAME_DATA;
        int scaled = lengthSeed * 4;
        int position = 3 - offsetSeed * 3;
        // The output holds 1 - 4 * lengthSeed bytes. Both callers pass 0 for lengthSeed and
        // offsetSeed, so out has one byte, end is 0 and position starts at 3.
        byte[] out = new byte[1 - scaled];
        int end = 0 - scaled;
        int index;
        // NAME_DATA is a non-null array, so the else branch runs and value keeps its seed-based
        // start.
        if (data == null)
        {
            value = end + -position;
            index = 0;
        } else
        {
            index = 0;
        }
        while (true)
        {
            position++;
            // When end is 0, this first write is followed at once by the return, so data is never
            // indexed.
            out[index] = (byte) value;
            if (index == end)
            {
                // The String(byte[], int hibyte) constructor builds each char from hibyte in the
                // high 8 bits and the byte's low 8 bits.
                return new String(out, 0);
            }
            index++;
            value += -data[position];
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Erasure turns the cast to T into a no-op, so the original Throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
