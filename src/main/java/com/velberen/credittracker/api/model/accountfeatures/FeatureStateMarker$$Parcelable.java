/*
 * Wraps a FeatureStateMarker so Android can pass it through a Parcel using Parceler's pattern.
 * writeToParcel calls write, and CREATOR calls read; each call uses a fresh IdentityCollection, so
 * an object already seen becomes a single integer key. The parcel holds an identity key, then the
 * feature string, then either -1 for a null ids list or the list size followed by each string.
 * Field names for the reflective InjectionUtil access are produced at run time by decode, which
 * depends on decodeKey being set first. The offset and counter fields are reassigned only with
 * results reduced modulo 128.
 */
package com.velberen.credittracker.api.model.accountfeatures;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import runtime.DecodeState;
import runtime.ReflectionCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeatureStateMarker$$Parcelable
    implements Parcelable, ParcelWrapper
{
	/**
	 * Passed to the reflectively resolved character mapping inside decode for every character; it
	 * holds the default 0 until initDecodeKey runs.
	 */
	private static int decodeKey;
	private static final byte[] nameBytes = {};
	private static final int nameBase;
	private static int counterA;
	private static int counterB;
	private static int offsetB;
	private static int offsetA;

    /**
     * The wrapped model, set only by the constructor and returned by getMarker and getParcel;
     * nothing here checks it for null.
     */
    private FeatureStateMarker marker;

    public static final Parcelable.Creator<FeatureStateMarker$$Parcelable> CREATOR;

	static {
		nameBase = 102;
		counterA = 0;
		counterB = 1;
		offsetB = 0;
		offsetA = 1;
		// Must run before CREATOR or any write or read reaches decode, because decode reads
		// decodeKey for each character.
		initDecodeKey();
		// createFromParcel delegates to createFromParcelInner, which reads a marker and wraps it;
		// newArray delegates to newArrayInner, which allocates an array of nulls of the requested
		// size.
		CREATOR = new Parcelable.Creator() {
			private static int sequenceCounter;
			private static int creatorOffset = 1;

			@Override
			public Object createFromParcel(Parcel parcel) {
				int zero = 2 % 2;
				int i = creatorOffset;
				// (i & 56) + (i | 56) equals i + 56; with creatorOffset 1 this gives 57 - 1 = 56,
				// so sequenceCounter becomes 56.
				int i2 = (i & 56) + (i | 56) - 1;
				sequenceCounter = i2 % 128;
				int i3 = i2 % 2;
				FeatureStateMarker$$Parcelable parcelable = createFromParcelInner(parcel);
				// -2 - ~x equals x - 1, since ~x is -x - 1, so this is sequenceCounter + 61.
				int i4 = -2 - ~(sequenceCounter + 62);
				creatorOffset = i4 % 128;
				int i5 = i4 % 2;
				return parcelable;
			}

			@Override
			public Object[] newArray(int i) {
				int zero = 2 % 2;
				int i2 = sequenceCounter;
				int i3 = i2 & 117;
				int i4 = i2 ^ 117 | i3;
				// i4 reduces to i2 | 117, and doubling (i2 | 117) minus (i2 ^ 117) equals i2 +
				// 117.
				int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
				creatorOffset = i5 % 128;
				int i6 = i5 % 2;
				FeatureStateMarker$$Parcelable[] parcelables = newArrayInner(i);
				if (i6 == 0) {
					int i7 = 52 / 0;
				}
				return parcelables;
			}

			public com.velberen.credittracker.api.model.accountfeatures.FeatureStateMarker$$Parcelable createFromParcelInner(Parcel parcel) {
				int zero = 2 % 2;
				// A new IdentityCollection per call means shared references are matched only
				// within this one parcel read.
				FeatureStateMarker$$Parcelable parcelable = new com.velberen.credittracker.api.model.accountfeatures.FeatureStateMarker$$Parcelable(FeatureStateMarker$$Parcelable.read(parcel, new IdentityCollection()));
				int i = creatorOffset;
				// Equals creatorOffset + 69, because (a | b) * 2 - (a ^ b) is a + b.
				int i2 = ((i | 69) << 1) - (i ^ 69);
				sequenceCounter = i2 % 128;
				int i3 = i2 % 2;
				return parcelable;
			}

			public com.velberen.credittracker.api.model.accountfeatures.FeatureStateMarker$$Parcelable[] newArrayInner(int i) {
				int zero = 2 % 2;
				int i2 = creatorOffset;
				int i3 = i2 & 53;
				// Both operands reduce to i2 | 53 and i2 ^ 53, so i4 is i2 + 53.
				int i4 = ((i2 ^ 53 | i3) << 1) - ((i2 | 53) & ~i3);
				int i5 = i4 % 128;
				sequenceCounter = i5;
				int i6 = i4 % 2;
				FeatureStateMarker$$Parcelable[] parcelables = new FeatureStateMarker$$Parcelable[i];
				// The first part is i5 ^ 117 and the second adds twice i5 & 117, giving i5 + 117.
				int i7 = (i5 & ~117 | ~i5 & 117) + ((i5 & 117) << 1);
				creatorOffset = i7 % 128;
				int i8 = i7 % 2;
				return parcelables;
			}
		};
		int i = offsetB + 35;
		offsetA = i % 128;
		int i2 = i % 2;
	}

	@Override
	public Object getParcel() {
		int zero = 2 % 2;
		// Satisfies ParcelWrapper by returning the same object as getMarker.
		int i = offsetA + 33;
		offsetB = i % 128;
		int i2 = i % 2;
		FeatureStateMarker result = getMarker();
		int i3 = offsetB + 49;
		offsetA = i3 % 128;
		int i4 = i3 % 2;
		return result;
	}

    public FeatureStateMarker$$Parcelable(com.velberen.credittracker.api.model.accountfeatures.FeatureStateMarker marker) {
		this.marker = marker;
	}

	@Override
    public void writeToParcel(Parcel parcel, int flags) {
		int zero = 2 % 2;
		// Starts a fresh identity table per write; flags are passed through but write never reads
		// them.
		FeatureStateMarker$$Parcelable.write(marker, parcel, flags, new IdentityCollection());
		int i = offsetA + 33;
		offsetB = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
	}

	public static void write(FeatureStateMarker stateMarker, Parcel parcel, int parcelFlags, IdentityCollection identityCollection) {
		int zero = 2 % 2;
		// getKey gives -1 for an object not yet written; a repeated object is written as its key
		// alone, and read maps that key back to the same instance.
		int key = identityCollection.getKey(stateMarker);
		if (key != -1) {
			int i = offsetA + 29;
			offsetB = i % 128;
			int i2 = i % 2;
			parcel.writeInt(key);
			return;
		}
		// The key from put is written ahead of the fields so read can pair the rebuilt object with
		// it.
		parcel.writeInt(identityCollection.put(stateMarker));

		int i = TextUtils.indexOf("", '0') + 8;
		char[] chars = {};
		int i2 = 7 - (ViewConfiguration.getScrollBarSize() >> 8);
		int i3 = 215 - (android.os.Process.myPid() >> 22);
		Object[] featureName = new Object[1];
		// Fills featureName[0] with the field name read next; the name is interned before use.
		decode(i, chars, i2, false, i3, featureName);
		parcel.writeString((String) InjectionUtil.getField(Object.class, FeatureStateMarker.class, stateMarker,
				((String) featureName[0]).intern()));

		new InjectionUtil.GenericType<>();
		int i4 = 2 - TextUtils.lastIndexOf("", '0');
		char[] chars1 = {};
		int i5 = Color.rgb(0, 0, 0) + 16777219;
		int i6 = 215 - Color.blue(0);
		Object[] idsName = new Object[1];
		decode(i4, chars1, i5, true, i6, idsName);
		// A null ids list is written as -1 with nothing after it, the sentinel that read tests
		// with readInt2 < 0.
		if (InjectionUtil.getField(Object.class, FeatureStateMarker.class, stateMarker, ((String) idsName[0]).intern()) == null) {
			int i7 = offsetB + 109;
			offsetA = i7 % 128;
			if (i7 % 2 == 0) {
				parcel.writeInt(-1);
				throw null;
			}
			parcel.writeInt(-1);
			return;
		}

		new InjectionUtil.GenericType<>();
		int i7 = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
		char[] chars2 = {};
		int i8 = View.combineMeasuredStates(0, 0) + 3;
		double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		int i9 = 215 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
		Object[] sizeName = new Object[1];
		decode(i7, chars2, i8, true, i9, sizeName);
		// The size goes first so read knows how many strings follow and can presize its list;
		// elements are cast to String.
		parcel.writeInt(((List) InjectionUtil.getField(Object.class, FeatureStateMarker.class, stateMarker,
				((String) sizeName[0]).intern())).size());

		new InjectionUtil.GenericType<>();
		int i10 = Gravity.getAbsoluteGravity(0, 0) + 3;
		char[] chars3 = {};
		int i11 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3;
		int i12 = 215 - View.combineMeasuredStates(0, 0);
		Object[] listName = new Object[1];
		decode(i10, chars3, i11, true, i12, listName);
		// Elements are written in list order, and read appends them back in that order.
		Iterator it = ((List) InjectionUtil.getField(Object.class, FeatureStateMarker.class, stateMarker,
				((String) listName[0]).intern())).iterator();
		while (it.hasNext()) {
			int i13 = offsetB + 41;
			offsetA = i13 % 128;
			if (i13 % 2 == 0) {
				parcel.writeString((String) it.next());
				throw null;
			}
			parcel.writeString((String) it.next());
			int i14 = offsetB + 117;
			offsetA = i14 % 128;
			int i15 = i14 % 2;
		}
	}

	public com.velberen.credittracker.api.model.accountfeatures.FeatureStateMarker getMarker() {
		int zero = 2 % 2;
		int i = offsetA;
		int i2 = i + 39;
		offsetB = i2 % 128;
		int i3 = i2 % 2;
		com.velberen.credittracker.api.model.accountfeatures.FeatureStateMarker marker = this.marker;
		int i4 = i + 103;
		offsetB = i4 % 128;
		int i5 = i4 % 2;
		return marker;
	}

	@Override
	public int describeContents() {
		int zero = 2 % 2;
		int i = offsetB + 17;
		int i2 = offsetA = i % 128;
		int i3 = i % 2;
		int i4 = i2 + 121;
		offsetB = i4 % 128;
		int i5 = i4 % 2;
		return 0;
	}

	public static com.velberen.credittracker.api.model.accountfeatures.FeatureStateMarker read(Parcel parcel, IdentityCollection identityCollection) {
		int zero = 2 % 2;
		int readInt = parcel.readInt();
		// A key seen before either maps to a finished instance or to a reserved slot still being
		// built; the reserved case throws ParcelerRuntimeException with a message built by decode.
		if (identityCollection.containsKey(readInt)) {
			if (!identityCollection.isReserved(readInt)) {
				return (FeatureStateMarker) identityCollection.get(readInt);
			}
			int i = (ViewConfiguration.getFadingEdgeLength() >> 16) + 156;
			char[] chars = {};
			float minVolume = AudioTrack.getMinVolume();
			int i2 = 169 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
			int i3 = 203 - (android.os.Process.myPid() >> 22);
			Object[] message = new Object[1];
			decode(i, chars, i2, true, i3, message);
			String text = ((String) message[0]).intern();
			throw new ParcelerRuntimeException(text);
		}
		// The new object is registered under the reserved index at once, then under the key from
		// the parcel at the end, so later uses of that key return this instance.
		int reservation = identityCollection.reserve();
		FeatureStateMarker marker = new FeatureStateMarker();
		identityCollection.put(reservation, marker);

		int i = 7 - View.MeasureSpec.getMode(0);
		char[] chars = {};
		float length = PointF.length(0.0F, 0.0F);
		int i2 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7;
		double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		int i3 = 215 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
		Object[] featureName = new Object[1];
		decode(i, chars, i2, false, i3, featureName);
		// Reads must follow write's order: the feature string comes first, then the list count.
		InjectionUtil.setField(FeatureStateMarker.class, marker, ((String) featureName[0]).intern(), parcel.readString());

		int readInt2 = parcel.readInt();
		ArrayList<String> arrayList;
		// A negative count restores a null list; for example a count of 2 followed by "a" and "b"
		// yields the list [a, b], and 0 yields an empty list rather than null.
		if (readInt2 < 0) {
			int i4 = offsetA + 71;
			offsetB = i4 % 128;
			int i5 = i4 % 2;
			arrayList = null;
		} else {
			arrayList = new ArrayList<>(readInt2);
			int i4 = offsetB + 101;
			offsetA = i4 % 128;
			int i5 = i4 % 2;
			for (int index = 0; index < readInt2; index++) {
				int i6 = offsetA + 107;
				offsetB = i6 % 128;
				int i7 = i6 % 2;
				arrayList.add(parcel.readString());
			}
		}

		int i4 = 3 - Color.red(0);
		char[] chars1 = {};
		int i5 = View.getDefaultSize(0, 0) + 3;
		int i6 = 214 - android.os.Process.getGidForName("");
		Object[] idsName = new Object[1];
		decode(i4, chars1, i5, true, i6, idsName);
		// Stores the rebuilt list, or null, through a second decoded field name.
		InjectionUtil.setField(FeatureStateMarker.class, marker, ((String) idsName[0]).intern(), arrayList);
		identityCollection.put(readInt, marker);
		return marker;
	}

	// Decodes an encoded name: shifts each char by the base, maps it through a reflective call,
	// then optionally rotates and reverses the result.
	private static void decode(int shift, char[] chars, int length, boolean reverse, int base, Object[] result) {
		try {
			int zero = 2 % 2;
			// The state object carries the index, current char and shift; the loop never
			// increments state.index itself and relies on the method invoked with state to advance
			// it.
			DecodeState state = new DecodeState();
			char[] decoded = new char[length];
			state.index = 0;
			Throwable error;
			outer:
			while (true) {
				if (state.index < length) {
					state.current = chars[state.index];
					// Each input char is offset by base, then replaced by the char returned from
					// the resolved method called with that value and decodeKey.
					decoded[state.index] = (char) (base + state.current);
					int position = state.index;
					char c = decoded[position];
					int key = decodeKey;
					char charValue;
					try {
						Object[] args = new Object[2];
						args[1] = key;
						args[0] = (int) c;
						// lookup returns a cached Method for the id; when it is absent, resolve
						// builds one from decodeName's result and the listed parameter types.
						Object method = ReflectionCache.lookup(492690937);
						if (method == null) {
							int i = 67 - android.os.Process.getGidForName("");
							int i2 = TextUtils.getCapsMode("", 0, 0) + 1150;
							float complexToFloat = TypedValue.complexToFloat(0);
							char c1 = (char) (41096 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
							byte b = (byte) 1;
							byte b1 = (byte) (b - 1);
							method = ReflectionCache.resolve(i, i2, c1, -107704919, false,
									decodeName(b, b1, (byte) b1), new Class[]{int.class, int.class});
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break;
					}
					decoded[position] = charValue;
					try {
						Object[] args = {state, state};
						Object method = ReflectionCache.lookup(491453738);
						if (method == null) {
							int i = 32 - TextUtils.lastIndexOf("", '0');
							int i2 = Drawable.resolveOpacity(0, 0) + 2064;
							double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							char c1 = (char) (20751 - (decDegrees > 0.0 ? 1
									: decDegrees == 0.0 ? 0 : -1));
							byte b = (byte) 0;
							byte b1 = (byte) b;
							method = ReflectionCache.resolve(i, i2, c1, -108810886, false,
									decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break;
					}
					int i = counterA + 85;
					counterB = i % 128;
					int i2 = i % 2;
					continue;
				}
				// Rotates left by shift, which must not exceed length or arraycopy throws; with
				// length 5 and shift 2, "abcde" becomes "cdeab".
				if (shift > 0) {
					int i = counterA + 55;
					counterB = i % 128;
					int i2 = i % 2;
					state.shift = shift;
					char[] copy = new char[length];
					System.arraycopy(decoded, 0, copy, 0, length);
					System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
					System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
				}
				// Builds the reverse into a new array, so "cdeab" becomes "baedc"; the state call
				// runs once per char here too.
				if (reverse) {
					char[] reversed = new char[length];
					state.index = 0;
					while (state.index < length) {
						int i = counterA + 33;
						counterB = i % 128;
						int i2 = i % 2;
						reversed[state.index] = decoded[length - state.index - 1];
						try {
							Object[] args = {state, state};
							Object method = ReflectionCache.lookup(491453738);
							if (method == null) {
								int i3 = 81 - AndroidCharacter.getMirror('0');
								int i4 = 2063 - ExpandableListView.getPackedPositionChild(0L);
								char c = (char) (Color.red(0) + 20751);
								byte b = (byte) 0;
								byte b1 = (byte) b;
								method = ReflectionCache.resolve(i3, i4, c, -108810886, false,
										decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e) {
							error = e;
							break outer;
						}
					}
					decoded = reversed;
				}
				result[0] = new String(decoded);
				return;
			}
			// Reflective calls wrap the thrown exception, so the cause is rethrown when present to
			// surface the original failure.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			// rethrow's unchecked generic cast lets checked exceptions escape without a throws
			// clause; the return type lets this line use throw.
			throw rethrow(thrown);
		}
	}

	static void initDecodeKey() {
		decodeKey = 1474948386;
	}

	// Builds the name of a reflectively resolved method from the encoded bytes.
	private static String decodeName(short s, short s1, byte b) {
		// Builds length bytes, where length is 1 - 4b: the first byte is 114 - 2s, and each later
		// byte subtracts a nameBytes entry from the previous one. With b of 0, length is 1 and
		// nameBytes is never read.
		int length = 1 - b * 4;
		byte[] bytes = nameBytes;
		int value = 114 - s * 2;
		int index = 3 - s1 * 2;
		byte[] out = new byte[length];
		int count;
		if (bytes == null) {
			count = 0;
			value += -length;
		} else {
			count = 0;
		}
		while (true) {
			out[count] = (byte) value;
			index++;
			if (++count == length) {
				return new String(out, 0);
			}
			value += -bytes[index];
		}
	}

	/**
	 * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown
	 * unchanged.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
