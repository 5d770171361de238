/*
 * Wraps a FinancialCounseling so it can travel in an Android Parcel, following Parceler's
 * ParcelWrapper contract. On the way out, writeToParcel calls write, which records the object in
 * an IdentityCollection, writes its identity key and then six strings read from the model's
 * private fields. The field names come from decode. On the way in, CREATOR.createFromParcel calls
 * parseParcel and then read, which takes the same values in the same order and sets them on a new
 * instance. decode depends on the four keys that initKeys sets in the static block, and most
 * methods also step shared static counters modulo 128.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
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

public class FinancialCounseling$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * These four keys are set only by initKeys and read by decode in every round. The Add keys are
     * used through their low 16 bits after an XOR with a long constant; the Mix keys are passed as
     * int arguments.
     */
    private static char secondAddKey;
    private static char firstAddKey;
    private static char secondMixKey;
    private static char firstMixKey;
    /**
     * Delta table for decodeName: each new byte is the previous byte value plus the next entry,
     * starting at index 4 - 2 * first.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * decodeState and decodeToggle are stepped only inside decode, and flowState and flowToggle by
     * the wrapper's own methods. Each update stores a non-negative sum taken % 128, so the stored
     * values stay in 0..127.
     */
    private static int decodeState;
    private static int decodeToggle;
    private static int flowState;
    private static int flowToggle;
    /**
     * The wrapped model, stored as given by the constructor and handed back unchanged by
     * getCounseling and getParcel.
     */
    private FinancialCounseling financialCounseling;
    public static final Parcelable.Creator<FinancialCounseling$$Parcelable> CREATOR;

    static {
        nameSeed = 19;
        decodeState = 0;
        decodeToggle = 1;
        flowState = 0;
        flowToggle = 1;
        // The keys have to be in place before CREATOR exists, because every read goes through
        // decode.
        initKeys();
        CREATOR = new Parcelable.Creator() {

            private static int creatorState;
            private static int creatorToggle = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int zero = 2 % 2;
                int state = creatorState;
                // (state | 0x76) * 2 - (state ^ 0x76) equals state + 0x76, so next is state + 117;
                // from state 0 the toggle becomes 117.
                int next = ((state | 0x76) << 1) - (state ^ 0x76) - 1;
                creatorToggle = next % 128;
                int parity = next % 2;
                // Delegates to parseParcel, which starts a fresh IdentityCollection for this
                // top-level read.
                FinancialCounseling$$Parcelable parcelable = parseParcel(parcel);
                if (parity == 0) {
                    int fault = 34 / 0;
                }
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int zero = 2 % 2;
                int toggle = creatorToggle;
                int masked = toggle & 0x51;
                int merged = -(-(toggle ^ 0x51 | masked));
                // masked + merged works out to (toggle & 0x51) + (toggle | 0x51), which is toggle
                // + 81; toggle 10 gives 91.
                int next = ((masked | merged) << 1) - (merged ^ masked);
                creatorState = next % 128;
                int parity = next % 2;
                FinancialCounseling$$Parcelable[] parcelables = allocateArray(size);
                int after = creatorState + 37;
                creatorToggle = after % 128;
                if (after % 2 == 0) {
                    int fault = 82 / 0;
                }
                return parcelables;
            }

            // A new IdentityCollection per call means back-references resolve only within a single
            // parcel read, never across separate reads.
            public FinancialCounseling$$Parcelable parseParcel(Parcel parcel) {
                int zero = 2 % 2;
                FinancialCounseling$$Parcelable parcelable = new FinancialCounseling$$Parcelable(FinancialCounseling$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int state = creatorState;
                int masked = state & 0x4b;
                int merged = -(-(state ^ 0x4b | masked));
                // (masked & merged) + (merged | masked) reduces to masked + merged, which is state
                // + 75.
                int next = (masked & merged) + (merged | masked);
                creatorToggle = next % 128;
                int parity = next % 2;
                return parcelable;
            }

            public FinancialCounseling$$Parcelable[] allocateArray(int size) {
                int zero = 2 % 2;
                int state = creatorState;
                // (state ^ 0x3e) + 2 * (state & 0x3e) is state + 62, and subtracting 1 gives state
                // + 61.
                int next = (state ^ 0x3e) + ((state & 0x3e) << 1) - 1;
                creatorToggle = next % 128;
                int parity = next % 2;
                // Every slot of the new array starts as null.
                FinancialCounseling$$Parcelable[] parcelables = new FinancialCounseling$$Parcelable[size];
                int after = state + 49;
                creatorToggle = after % 128;
                int afterParity = after % 2;
                return parcelables;
            }
        };
        int next = flowState + 89;
        flowToggle = next % 128;
        int parity = next % 2;
    }

    public FinancialCounseling$$Parcelable(FinancialCounseling counseling) {
        // Keeps the reference itself, so later changes to the model show up in what write sends.
        financialCounseling = counseling;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int zero = 2 % 2;
        // Each top-level write gets its own IdentityCollection, so the keys written match the
        // fresh collection that parseParcel builds when reading.
        write(financialCounseling, parcel, flags, new IdentityCollection());
        int next = flowState + 69;
        flowToggle = next % 128;
        int parity = next % 2;
    }

    /**
     * The layout is one int identity key, followed by six strings in a fixed order only the first
     * time the object appears in this collection. read must consume them in the same order, or
     * every later field shifts.
     */
    public static void write(FinancialCounseling financialCounseling, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        int identity = identityCollection.getKey(financialCounseling);
        // An object already in the collection is written as its key alone, so a repeated or cyclic
        // reference becomes a back-reference instead of a second copy.
        if (identity != -1) {
            int next = flowState + 65;
            flowToggle = next % 128;
            int parity = next % 2;
            parcel.writeInt(identity);
            int after = flowToggle + 77;
            flowState = after % 128;
            if (after % 2 != 0) {
                int fault = 69 / 0;
            }
            return;
        }
        // put registers the object before its fields are written, so a nested reference back to it
        // would take the back-reference branch above.
        parcel.writeInt(identityCollection.put(financialCounseling));
        // View.resolveSize(0, 0) returns 0 for an unspecified spec, so the first name has length
        // 24. The next five work out the same way to 29, 13, 18, 18 and 29.
        int firstLength = View.resolveSize(0, 0) + 24;
        char[] firstChars = {};
        Object[] firstResult = new Object[1];
        decode(firstLength, firstChars, firstResult);
        // InjectionUtil.getField reads the private field named by the decoded string through
        // reflection. intern makes repeated names share one String instance.
        parcel.writeString((String) InjectionUtil.getField(Object.class, FinancialCounseling.class, financialCounseling,
                ((String) firstResult[0]).intern()));
        int secondLength = 29 - Color.red(0);
        char[] secondChars = {};
        Object[] secondResult = new Object[1];
        decode(secondLength, secondChars, secondResult);
        parcel.writeString((String) InjectionUtil.getField(Object.class, FinancialCounseling.class, financialCounseling,
                ((String) secondResult[0]).intern()));
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume returns 1.0, so the sign term is 1 and the length is 14 - 1 =
        // 13.
        int thirdLength = 14 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char[] thirdChars = {};
        Object[] thirdResult = new Object[1];
        decode(thirdLength, thirdChars, thirdResult);
        parcel.writeString((String) InjectionUtil.getField(Object.class, FinancialCounseling.class, financialCounseling,
                ((String) thirdResult[0]).intern()));
        int fourthLength = 17 - TextUtils.lastIndexOf("", '0');
        char[] fourthChars = {};
        Object[] fourthResult = new Object[1];
        decode(fourthLength, fourthChars, fourthResult);
        parcel.writeString((String) InjectionUtil.getField(Object.class, FinancialCounseling.class, financialCounseling,
                ((String) fourthResult[0]).intern()));
        float pointLength = PointF.length(0.0F, 0.0F);
        int fifthLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 18;
        char[] fifthChars = {};
        Object[] fifthResult = new Object[1];
        decode(fifthLength, fifthChars, fifthResult);
        parcel.writeString((String) InjectionUtil.getField(Object.class, FinancialCounseling.class, financialCounseling,
                ((String) fifthResult[0]).intern()));
        int sixthLength = 29 - Gravity.getAbsoluteGravity(0, 0);
        char[] sixthChars = {};
        Object[] sixthResult = new Object[1];
        decode(sixthLength, sixthChars, sixthResult);
        parcel.writeString((String) InjectionUtil.getField(Object.class, FinancialCounseling.class, financialCounseling,
                ((String) sixthResult[0]).intern()));
    }

    public FinancialCounseling getCounseling() {
        int zero = 2 % 2;
        // flowState is read once, and both later offsets (+63 and +115) are taken from that single
        // value.
        int state = flowState;
        int next = state + 63;
        flowToggle = next % 128;
        int parity = next % 2;
        FinancialCounseling counseling = financialCounseling;
        int after = state + 115;
        flowToggle = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return counseling;
    }

    @Override
    public Object getParcel() {
        int zero = 2 % 2;
        int next = flowState + 55;
        flowToggle = next % 128;
        int parity = next % 2;
        FinancialCounseling counseling = getCounseling();
        int after = flowState + 105;
        flowToggle = after % 128;
        int afterParity = after % 2;
        return counseling;
    }

    @Override
    public int describeContents() {
        int zero = 2 % 2;
        int state = flowState;
        int next = state + 57;
        flowToggle = next % 128;
        int parity = next % 2;
        int after = state + 33;
        flowToggle = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    /**
     * Mirrors write: it reads the key, then either resolves it against objects already built
     * during this read or creates a new instance and fills six fields in write's order.
     */
    public static FinancialCounseling read(Parcel parcel, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        int next = flowToggle + 39;
        flowState = next % 128;
        int parity = next % 2;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            int check = flowState + 5;
            flowToggle = check % 128;
            if (check % 2 == 0) {
                identityCollection.isReserved(identity);
                throw null;
            }
            // A key that is still reserved belongs to an object whose fields are still being read
            // further up the stack. Only a finished object is returned; otherwise a
            // ParcelerRuntimeException is thrown with a decoded message.
            if (!identityCollection.isReserved(identity)) {
                return (FinancialCounseling) identityCollection.get(identity);
            }
            int messageLength = 169 - (ViewConfiguration.getTouchSlop() >> 8);
            char[] messageChars = {};
            Object[] messageResult = new Object[1];
            decode(messageLength, messageChars, messageResult);
            String message = ((String) messageResult[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // The new instance is registered under a fresh reservation before any field is read. It is
        // registered again under the key from the parcel at the end, so that key resolves only
        // once all six fields are set.
        int reservation = identityCollection.reserve();
        // Depends on the model's implicit no-argument constructor.
        FinancialCounseling financialCounseling = new FinancialCounseling();
        identityCollection.put(reservation, financialCounseling);
        // MeasureSpec.getMode(0) is 0, which gives length 24 as on the write side. The second,
        // third, fourth and sixth lengths likewise come to 29, 13, 18 and 29.
        int firstLength = 24 - View.MeasureSpec.getMode(0);
        char[] firstChars = {};
        Object[] firstResult = new Object[1];
        decode(firstLength, firstChars, firstResult);
        // setField stores the next parcel string in the private field, so the order of these six
        // calls has to match the order of the writes.
        InjectionUtil.setField(FinancialCounseling.class, financialCounseling, ((String) firstResult[0]).intern(), parcel.readString());
        float maxVolume = AudioTrack.getMaxVolume();
        int secondLength = 30 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char[] secondChars = {};
        Object[] secondResult = new Object[1];
        decode(secondLength, secondChars, secondResult);
        InjectionUtil.setField(FinancialCounseling.class, financialCounseling, ((String) secondResult[0]).intern(), parcel.readString());
        int thirdLength = (ViewConfiguration.getEdgeSlop() >> 16) + 13;
        char[] thirdChars = {};
        Object[] thirdResult = new Object[1];
        decode(thirdLength, thirdChars, thirdResult);
        InjectionUtil.setField(FinancialCounseling.class, financialCounseling, ((String) thirdResult[0]).intern(), parcel.readString());
        int fourthLength = 18 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char[] fourthChars = {};
        Object[] fourthResult = new Object[1];
        decode(fourthLength, fourthChars, fourthResult);
        InjectionUtil.setField(FinancialCounseling.class, financialCounseling, ((String) fourthResult[0]).intern(), parcel.readString());
        int fifthLength = 18 - (android.os.Process.myTid() >> 22);
        char[] fifthChars = {};
        Object[] fifthResult = new Object[1];
        decode(fifthLength, fifthChars, fifthResult);
        InjectionUtil.setField(FinancialCounseling.class, financialCounseling, ((String) fifthResult[0]).intern(), parcel.readString());
        int sixthLength = 29 - View.MeasureSpec.getMode(0);
        char[] sixthChars = {};
        Object[] sixthResult = new Object[1];
        decode(sixthLength, sixthChars, sixthResult);
        InjectionUtil.setField(FinancialCounseling.class, financialCounseling, ((String) sixthResult[0]).intern(), parcel.readString());
        // Re-registering under the parcel's own key lets later back-references in the same read
        // find this completed instance.
        identityCollection.put(identity, financialCounseling);
        return financialCounseling;
    }

    // Decodes the encoded character pairs and stores the first "length" characters as a String in result[0].
    private static void decode(int length, char[] encoded, Object[] result) {
        // rethrow passes any throwable on unchanged, including checked ones raised through
        // reflection, so callers see the original exception type.
        try {
            int zero = 2 % 2;
            // cursor.a indexes the current pair. This method only ever sets it to 0, so moving
            // through the input depends on the reflective call near the end of each pair, which
            // receives the cursor.
            ICustomTabsCallbackStubProxy cursor = new ICustomTabsCallbackStubProxy();
            char[] decoded = new char[encoded.length];
            cursor.a = 0;
            char[] pair = new char[2];
            // encoded must have an even length, because each pass also reads encoded[a + 1]. An
            // odd length throws ArrayIndexOutOfBoundsException.
            while (cursor.a < encoded.length) {
                pair[0] = encoded[cursor.a];
                pair[1] = encoded[cursor.a + 1];
                // sum starts at 58224 and drops by 40503 in each of the 16 rounds, wrapping as an
                // int.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    step: {
                        if (round < 16) {
                            int next = decodeToggle + 75;
                            decodeState = next % 128;
                            int parity = next % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Operator precedence makes this (left + sum) ^ ((left << 4) + k),
                            // where k is the low 16 bits of firstAddKey XORed with the long
                            // constant.
                            int leftMix = left + sum ^ (left << 4) + (char) (int) (firstAddKey ^ 0x234a556318e91bf6L);
                            int leftShift = left >>> 5;
                            char leftKey = firstMixKey;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) leftKey;
                                args[2] = leftShift;
                                args[1] = leftMix;
                                args[0] = (int) right;
                                // The resolved method is looked up by number; when that gives
                                // null, the seven-argument overload is called with a name from
                                // decodeName and four int parameter types.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (method == null) {
                                    int offset = (byte) KeyEvent.getModifierMetaStateMask() + 36;
                                    int position = 695 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    char tag = (char) (10576 - AndroidCharacter.getMirror('0'));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offset, position, tag, 436327759, false,
                                            decodeName(first, second, (byte) (second + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The four ints go to the resolved static method, and its
                                // Character result replaces the right half.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break step;
                            }
                            pair[1] = newRight;
                            char oldLeft = pair[0];
                            // The second half-round repeats the scheme using the updated right
                            // half and the second pair of keys, and replaces the left half. Each
                            // round therefore depends on the one before.
                            int rightMix = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (secondAddKey ^ 0x234a556318e91bf6L);
                            int rightShift = newRight >>> 5;
                            char rightKey = secondMixKey;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = rightShift;
                                args[1] = rightMix;
                                args[0] = (int) oldLeft;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int offset = 35 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    int position = KeyEvent.keyCodeFromString("") + 695;
                                    char tag = (char) (10528 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offset, position, tag, 436327759, false,
                                            decodeName(first, second, (byte) (second + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break step;
                            }
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            int after = decodeState + 25;
                            decodeToggle = after % 128;
                            int afterParity = after % 2;
                            continue;
                        }
                        // After 16 rounds, both halves are stored at the cursor's position before
                        // the cursor call runs.
                        decoded[cursor.a] = pair[0];
                        decoded[cursor.a + 1] = pair[1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                            if (method == null) {
                                int offset = android.os.Process.getGidForName("") + 26;
                                int position = View.combineMeasuredStates(0, 0) + 1809;
                                char tag = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(offset, position, tag, -301187311, false,
                                        decodeName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        int next = decodeToggle + 89;
                        decodeState = next % 128;
                        int parity = next % 2;
                        break;
                    }
                    // Reflection wraps failures of the target method, so the underlying cause is
                    // thrown when there is one, and the failure itself otherwise.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars are kept; a length greater than decoded.length throws
            // StringIndexOutOfBoundsException.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Must run before decode; the static initializer calls it before building CREATOR.
     */
    static void initKeys() {
        secondAddKey = '\u0a2d';
        secondMixKey = '\u5c4d';
        firstAddKey = '\u246b';
        firstMixKey = '\u55e3';
    }

    /**
     * Builds count * 2 + 1 bytes. The first is 99 - third, and each following byte adds the next
     * table entry. Every call here passes count 0, so one byte is produced and the table is never
     * read. new String(bytes, 0) maps each byte to a char with a zero high byte.
     */
    private static String decodeName(byte first, int count, byte third) {
        int index = 4 - first * 2;
        int value = 99 - third;
        int last = count * 2;
        byte[] source = nameBytes;
        byte[] bytes = new byte[last + 1];
        int position;
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = index + last;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                return new String(bytes, 0);
            }
            byte delta = source[index];
            index++;
            position = nextPosition;
            value = delta + value;
        }
    }

    /**
     * The unchecked cast lets a checked throwable escape undeclared. The RuntimeException return
     * type exists only so that callers can write throw rethrow(...); this method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
