/*
 * Wraps an AnswerChoice so it can be passed through an Android Parcel, moving three of its fields
 * by reflection, by name. write emits an identity key from an IdentityCollection and, for an
 * instance not seen before, the field values in a fixed order; read consumes them in the same
 * order, so the two must be changed together. The field names are built at runtime by
 * decryptString, which decodes character pairs through a reflectively resolved round function
 * keyed by the values set in initKeys. CREATOR rebuilds wrappers from a parcel, and the static
 * counters are shared by the methods and kept below 128 by % 128.
 */
package com.velberen.credittracker.api.model.enrollment;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import protect.MethodRegistry;
import protect.PairCursor;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Automatic parcel wrapper type for com.velberen.credittracker.api.model.enrollment.AnswerChoice
 */
public class AnswerChoice$$Parcelable
		implements Parcelable, ParcelWrapper
{
	/**
	 * Byte table read only by buildKeyString, starting past its start offset.
	 */
	private static final byte[] encodedData;
	/**
	 * Round keys for decryptString; initKeys must set them before the first decode, which the
	 * static initializer does first.
	 */
	private static char keyA, keyB, keyC, keyD;
	private static final int byteMask;
	/**
	 * stateA and stateB are stepped inside decryptString, and sequence and seqState are stepped by
	 * the other methods.
	 */
	private static int stateA, stateB, sequence, seqState;
	/**
	 * Android finds the unparceling factory through this public static field named CREATOR.
	 */
	public static final Creator<com.velberen.credittracker.api.model.enrollment.AnswerChoice$$Parcelable> CREATOR;
	/**
	 * The wrapped model instance; the constructor stores the reference it is given without copying
	 * it.
	 */
	private com.velberen.credittracker.api.model.enrollment.AnswerChoice answerChoice;

    /**
     * Part of the ParcelWrapper contract; it hands back the wrapped model through getParcelBody.
     */
    @Override
    public Object getParcel() {
        int guard = 2 % 2;
        int next = seqState + 75;
        sequence = next % 128;
        if (next % 2 != 0) {
        getParcelBody();
        throw null;
        }
        return getParcelBody();
    }
    public AnswerChoice$$Parcelable(com.velberen.credittracker.api.model.enrollment.AnswerChoice answerChoice)
	{
		this.answerChoice = answerChoice;
	}

	/**
	 * Starts a new IdentityCollection for each top-level write, so its keys line up with the new
	 * collection that createFromParcel uses when reading.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
        int guard = 2 % 2;
        write(answerChoice, parcel, flags, new IdentityCollection());
        int next = sequence + 9;
        seqState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
	}

	/**
	 * Writes an identity key, then, for a first-seen instance, a nullable Integer field, a String
	 * field and a nullable Long field; for example, an instance with a null Integer, text "x" and
	 * Long 7 becomes newKey, -1, "x", 1, 7L.
	 */
	public static void write(com.velberen.credittracker.api.model.enrollment.AnswerChoice answerChoice, Parcel parcel, int flags, IdentityCollection identityCollection)
	{
        int guard = 2 % 2;
        int next = seqState + 81;
        sequence = next % 128;
        if (next % 2 != 0) {
        identityCollection.getKey(answerChoice);
        ((Object) null).hashCode();
            throw null;
        }
        int key = identityCollection.getKey(answerChoice);
		// An instance already in the collection is written as its key alone, so repeated
		// references stay shared after reading.
		if (key != -1) {
			parcel.writeInt(key);
			return;
		}
        // Registers the instance before its fields are written, and writes the new key that put
        // returns.
        parcel.writeInt(identityCollection.put(answerChoice));
        int keyLen = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14;
        char[] chars1 = {};
        Object[] out = new Object[1];
        decryptString(keyLen, chars1, out);
        // A null Integer field is written as the marker -1 with no value; read treats any negative
        // marker as null.
        if (InjectionUtil.getField(Object.class, AnswerChoice.class, answerChoice, ((String) out[0]).intern()) == null) {
        int next2 = sequence + 105;
        seqState = next2 % 128;
        int parity2 = next2 % 2;
        parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            int keyLen2 = KeyEvent.keyCodeFromString("") + 14;
            char[] chars2 = {};
            Object[] out2 = new Object[1];
            decryptString(keyLen2, chars2, out2);
            // Marker 1 is followed by the unboxed int value.
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, AnswerChoice.class, answerChoice, ((String) out2[0]).intern())).intValue());
        }
        int len = View.MeasureSpec.getMode(0) + 10;
        char[] chars2 = {};
        Object[] out2 = new Object[1];
        decryptString(len, chars2, out2);
        // The String goes straight to writeString, with no marker, between the two nullable
        // fields.
        parcel.writeString((String) InjectionUtil.getField(Object.class, AnswerChoice.class, answerChoice, ((String) out2[0]).intern()));
        int len3 = Gravity.getAbsoluteGravity(0, 0) + 14;
        char[] chars3 = {};
        Object[] out3 = new Object[1];
        decryptString(len3, chars3, out3);
        // The Long field uses the same -1 or 1 marker scheme as the Integer field, followed by a
        // long.
        if (InjectionUtil.getField(Object.class, AnswerChoice.class, answerChoice, ((String) out3[0]).intern()) == null) {
        int next3 = sequence + 77;
        seqState = next3 % 128;
        int parity3 = next3 % 2;
        parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
        int len2 = 14 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            char[] chars4 = {};
            Object[] out4 = new Object[1];
            decryptString(len2, chars4, out4);
        parcel.writeLong(((Long) InjectionUtil.getField(Object.class, AnswerChoice.class, answerChoice, ((String) out4[0]).intern())).longValue());
        }
    }

	/**
	 * Returns the current wrapped instance, which is null if the wrapper was built with null.
	 */
	public com.velberen.credittracker.api.model.enrollment.AnswerChoice getParcelBody()
	{
        int guard = 2 % 2;
        int counter = AnswerChoice$$Parcelable.sequence;
        int next = counter + 27;
        seqState = next % 128;
        if (next % 2 == 0) {
        ((Object) null).hashCode();
            throw null;
        }
        AnswerChoice current = answerChoice;
        counter += 125;
        seqState = counter % 128;
        int parity = counter % 2;
        return current;
	}

	/**
	 * Mirror of write: it reads a key, reuses a known instance, or builds a new AnswerChoice and
	 * fills its fields in the order write emitted them.
	 */
	public static com.velberen.credittracker.api.model.enrollment.AnswerChoice read(Parcel parcel, IdentityCollection identityCollection)
	{
        int guard = 2 % 2;
        int next = seqState + 81;
        sequence = next % 128;
        int parity = next % 2;
        Long longValue = null;
        if (parity != 0) {
        identityCollection.containsKey(parcel.readInt());
        ((Object) null).hashCode();
            throw null;
        }
        int key = parcel.readInt();
		if (identityCollection.containsKey(key)) {
            int next2 = sequence + 57;
            seqState = next2 % 128;
            int parity2 = next2 % 2;
			// A key that is only reserved, with no finished object behind it, ends the read with a
			// ParcelerRuntimeException.
			if (identityCollection.isReserved(key)) {
        int len = View.MeasureSpec.makeMeasureSpec(0, 0) + 169;
                char[] chars5 = {};
                Object[] out5 = new Object[1];
                decryptString(len, chars5, out5);
                String s = ((String) out5[0]).intern();
                throw new ParcelerRuntimeException(s);
			}
            int next3 = seqState + 71;
            sequence = next3 % 128;
            int parity3 = next3 % 2;
        // A completed instance under this key is returned as is, so shared references resolve to
        // one object.
        return (com.velberen.credittracker.api.model.enrollment.AnswerChoice) identityCollection.get(key);
        }
		// Reserves a slot and stores the new empty object before reading the fields.
		int reservedKey = identityCollection.reserve();
		com.velberen.credittracker.api.model.enrollment.AnswerChoice answerChoice = new com.velberen.credittracker.api.model.enrollment.AnswerChoice();
        identityCollection.put(reservedKey, answerChoice);
        Integer integerValue;
        // A negative marker means the Integer field stays null; otherwise the int that follows is
        // read and boxed.
        if (parcel.readInt() < 0) {
            int next4 = seqState + 101;
            sequence = next4 % 128;
            int parity4 = next4 % 2;
            integerValue = null;
        } else {
            integerValue = parcel.readInt();
        }
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int len = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13;
        char[] chars6 = {};
        Object[] out6 = new Object[1];
        decryptString(len, chars6, out6);
        InjectionUtil.setField(AnswerChoice.class, answerChoice, ((String) out6[0]).intern(), integerValue);
		double convertedDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int len2 = (convertedDegrees > 0.0 ? 1 : convertedDegrees == 0.0 ? 0 : -1) + 10;
        char[] chars7 = {};
        Object[] out7 = new Object[1];
        decryptString(len2, chars7, out7);
		// The String is read between the two markers because that is where write put it.
		InjectionUtil.setField(AnswerChoice.class, answerChoice, ((String) out7[0]).intern(), parcel.readString());
        if (parcel.readInt() < 0) {
            int next5 = seqState + 81;
            sequence = next5 % 128;
            if (next5 % 2 != 0) {
                throw null;
            }
        } else {
            // longValue stays at its initial null on the negative-marker path.
            longValue = parcel.readLong();
        }
        float complexValue = TypedValue.complexToFloat(0);
        int len3 = 14 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
        char[] chars8 = {};
        Object[] out8 = new Object[1];
        decryptString(len3, chars8, out8);
        InjectionUtil.setField(AnswerChoice.class, answerChoice, ((String) out8[0]).intern(), longValue);
        // Also records the object under the key read from the parcel, so later occurrences of that
        // key return it.
        identityCollection.put(key, answerChoice);
		return answerChoice;
	}

    /**
     * Zero tells Android the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        int guard = 2 % 2;
        int next = seqState + 33;
        sequence = next % 128;
        int parity = next % 2;
        return 0;
    }

    static {
        // Keys are set before anything else so that every later decode sees them.
        initKeys();
        byteMask = 254;
        encodedData = new byte[]{};
        stateA = 0;
        stateB = 1;
        sequence = 0;
        seqState = 1;
        // The anonymous Creator declares its own state and sequence, so inside it sequence means
        // the inner field and not the outer one.
        CREATOR = new Creator() {

            private static int state = 0;
            private static int sequence = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int guard = 2 % 2;
                int stateVal = state;
                // (s & ~9 | ~s & 9) is s ^ 9, and adding (s & 9) << 1 gives s + 9; for s = 0 the
                // result is 9.
                int mixed = (stateVal & ~9 | ~stateVal & 9) + ((stateVal & 9) << 1);
                sequence = mixed % 128;
                if (mixed % 2 == 0) {
                    createFromParcelBody(parcel);
                    throw null;
                }
                com.velberen.credittracker.api.model.enrollment.AnswerChoice$$Parcelable parcelable = createFromParcelBody(parcel);
                int current = state;
                int mask = current ^ 73;
                // (current & 73 | mask) equals current | 73, and doubling it less current ^ 73
                // gives current + 73.
                int sum = ((current & 73 | mask) << 1) - mask;
                sequence = sum % 128;
                int parity = sum % 2;
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int guard = 2 % 2;
                int stateVal = state;
                int low = stateVal & 15;
                int mix = stateVal ^ 15 | low;
                // low is s & 15 and mix is s | 15, and their sum rebuilt from xor and carry is s +
                // 15.
                int sum = (low ^ mix) + ((mix & low) << 1);
                sequence = sum % 128;
                if (sum % 2 == 0) {
                    newArrayBody(size);
                    ((Object) null).hashCode();
                    throw null;
                }
                return newArrayBody(size);
            }

            public com.velberen.credittracker.api.model.enrollment.AnswerChoice$$Parcelable createFromParcelBody(Parcel parcel) {
                int guard = 2 % 2;
                // Each unparcel uses a new IdentityCollection, matching the new one used in
                // writeToParcel.
                com.velberen.credittracker.api.model.enrollment.AnswerChoice$$Parcelable parcelable = new com.velberen.credittracker.api.model.enrollment.AnswerChoice$$Parcelable(read(parcel, new IdentityCollection()));
                int next = state + 41;
                sequence = next % 128;
                int parity = next % 2;
                return parcelable;
            }

            public com.velberen.credittracker.api.model.enrollment.AnswerChoice$$Parcelable[] newArrayBody(int size) {
                int guard = 2 % 2;
                int stateVal = state;
                // (s ^ 31) + ((s & 31) << 1) equals s + 31.
                int mix = (stateVal ^ 31) + ((stateVal & 31) << 1);
                sequence = mix % 128;
                if (mix % 2 == 0) {
                    com.velberen.credittracker.api.model.enrollment.AnswerChoice$$Parcelable[] parcelables = new com.velberen.credittracker.api.model.enrollment.AnswerChoice$$Parcelable[size];
                    throw null;
                }
                com.velberen.credittracker.api.model.enrollment.AnswerChoice$$Parcelable[] parcelables = new com.velberen.credittracker.api.model.enrollment.AnswerChoice$$Parcelable[size];
                int flipped = sequence ^ 59;
                int masked = (sequence & 59) << 1;
                // The xor and carry terms add up to sequence + 59, using the inner sequence just
                // assigned.
                int sum = (flipped & masked) + (masked | flipped);
                state = sum % 128;
                if (sum % 2 != 0) {
                    throw null;
                }
                return parcelables;
            }
        };
        int v3 = sequence + 47;
        seqState = v3 % 128;
        if (v3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sets the four round keys that decryptString reads.
     */
    static void initKeys() {
        keyA = '\u88a1';
        keyB = '\u0b88';
        keyC = '\uf716';
        keyD = '\u3009';
    }

    // Decodes an encrypted field name into out[0]; the round function is resolved reflectively.
    private static void decryptString(int keyLen, char[] encoded, Object[] out) {
        // The whole body sits inside try so that any Throwable, checked or not, leaves through
        // rethrow.
        try {
            int guard = 2 % 2;
            PairCursor cursor = new PairCursor();
            // Holds the decoded output at the same positions as the input; only the first keyLen
            // characters are kept at the end.
            char[] decoded = new char[encoded.length];
            cursor.value = 0;
            char[] pair = new char[2];
            // Handles two chars per step, so encoded must have an even length or
            // encoded[cursor.value + 1] would be out of bounds.
            while (cursor.value < encoded.length) {
                pair[0] = encoded[cursor.value];
                pair[1] = encoded[cursor.value + 1];
                int next = stateB + 27;
                stateA = next % 128;
                int parity = next % 2;
                // delta starts at 58224 and loses 40503 after each of the 16 rounds, so after
                // round one it is 17721.
                int delta = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    attempt: {
                        // Each round first replaces pair[1] using a value mixed from pair[0], then
                        // replaces pair[0] using the new pair[1].
                        if (round < 16) {
                            int step = stateA + 45;
                            stateB = step % 128;
                            int stepParity = step % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Addition binds tighter than ^, so this is (left + delta) ^ ((left <<
                            // 4) + k), and the casts keep only the low 16 bits of keyC ^ the long
                            // constant.
                            int mixedLeft = left + delta ^ (left << 4) + (char) (int) (keyC ^ 0x234a556318e91bf6L);
                            int shiftedLeft = left >>> 5;
                            char roundKey = keyD;
                            char decodedValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                // The round function is looked up by id and resolved on a miss
                                // with a four-int signature; invoke with a null receiver calls a
                                // static method, and its boxed result is cast to Character.
                                Object method = MethodRegistry.cached(-20413153);
                                if (method == null) {
                                    int nameLength = 35 - (ViewConfiguration.getTapTimeout() >> 16);
                                    int nameOffset = 695 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char nameKey = (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 10529);
                                    byte seed = (byte) 1;
                                    byte count = (byte) (seed - 1);
                                    method = MethodRegistry.resolve(nameLength, nameOffset, nameKey, 436327759, false,
                                            buildKeyString(seed, count, (byte) (count - 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                decodedValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break attempt;
                            }
                            pair[1] = decodedValue;
                            char first = pair[0];
                            // Same mixing as above, built from the new right value, keyA and keyB.
                            int mixedRight = decodedValue + delta
                                    ^ (decodedValue << 4) + (char) (int) (keyA ^ 0x234a556318e91bf6L);
                            int shiftedRight = decodedValue >>> 5;
                            char secondKey = keyB;
                            char decodedValue2;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) first;
                                Object method = MethodRegistry.cached(-20413153);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 35;
                                    int nameOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 695;
                                    char nameKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 10529);
                                    byte seed = (byte) 1;
                                    byte count = (byte) (seed - 1);
                                    method = MethodRegistry.resolve(nameLength, nameOffset, nameKey, 436327759, false,
                                            buildKeyString(seed, count, (byte) (count - 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                decodedValue2 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break attempt;
                            }
                            pair[0] = decodedValue2;
                            delta -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair goes into decoded at the cursor position.
                        decoded[cursor.value] = pair[0];
                        decoded[cursor.value + 1] = pair[1];
                        try {
                            // The cursor is passed as both arguments, and the loop depends on this
                            // call to advance cursor.value because nothing else in this method
                            // changes it.
                            Object[] args = {cursor, cursor};
                            Object method = MethodRegistry.cached(180711233);
                            if (method == null) {
                                int nameLength = TextUtils.getOffsetBefore("", 0) + 25;
                                int nameOffset = MotionEvent.axisFromString("") + 1810;
                                char nameKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                byte seed = (byte) 0;
                                byte count = (byte) seed;
                                method = MethodRegistry.resolve(nameLength, nameOffset, nameKey, -301187311, false,
                                        buildKeyString(seed, count, (byte) (count - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break attempt;
                        }
                        int i5 = stateA + 49;
                        stateB = i5 % 128;
                        int keyCode5 = i5 % 2;
                        break;
                    }
                    // Method.invoke wraps an exception thrown by its target in
                    // InvocationTargetException, so the cause is thrown when present to expose the
                    // real error.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // The result is the first keyLen decoded chars; a keyLen larger than encoded.length
            // makes this String constructor throw IndexOutOfBoundsException.
            out[0] = new String(decoded, 0, keyLen);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, including a checked one, passes through
     * without a throws clause, and the RuntimeException return type lets callers write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds a byte string of count * 4 + 1 bytes, where each byte after the first is the previous
     * value minus the next byte of encodedData.
     */
    private static String buildKeyString(byte seed, short count, short start) {
        // Both callers pass count 0, so last is 0 and the loop returns after one byte without
        // reading source.
        int last = count * 4;
        int value = 99 - seed;
        int offset = start + 4;
        byte[] source = encodedData;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            value = -value + offset;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            offset++;
            result[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                return new String(result, 0);
            }
            value = -source[offset] + value;
            index = nextIndex;
        }
    }
}
