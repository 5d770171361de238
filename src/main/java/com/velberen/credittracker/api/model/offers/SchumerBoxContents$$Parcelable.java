/*
 * Writes a SchumerBoxContents into an Android Parcel and rebuilds it from one, using the
 * org.parceler wrapper pattern. writeToParcel and CREATOR each start the static write and read
 * methods with a fresh IdentityCollection, and nested OfferContent items go through
 * OfferContent$$Parcelable with that same collection and flags. Fields are read and set by
 * reflection through InjectionUtil, and each field name is produced at run time by decodeString.
 * decodeString draws on the static keys and cipher arrays that the static initializer fills
 * through initKeys, and it advances the shared sequenceA and sequenceB counters, whose parity
 * chooses among its branches.
 */
package com.velberen.credittracker.api.model.offers;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one instance; getParcel returns the same reference that was given to the constructor or
 * produced by CREATOR.
 */
public class SchumerBoxContents$$Parcelable implements Parcelable, ParcelWrapper<SchumerBoxContents> {

	private SchumerBoxContents schumerBoxContents;

	public SchumerBoxContents$$Parcelable(SchumerBoxContents schumerBoxContents) {
		this.schumerBoxContents = schumerBoxContents;
	}

	@Override
	public SchumerBoxContents getParcel() {
		return schumerBoxContents;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A new IdentityCollection is made for each top-level call, so repeated instances are only
		// recognised within one parcel.
		write(schumerBoxContents, parcel, flags, new IdentityCollection());
	}

	public static void write(SchumerBoxContents schumerBoxContents, Parcel parcel, int flags, IdentityCollection identityCollection) {
		// A key other than -1 means this instance was already written earlier in this parcel, so
		// only its key is written and the fields are not repeated.
		int identity = identityCollection.getKey(schumerBoxContents);
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		// The key from put is written first so that read can register the rebuilt object under a
		// matching key.
		parcel.writeInt(identityCollection.put(schumerBoxContents));
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		Object[] stringFieldName = new Object[1];
		// decodeString leaves a field name in stringFieldName[0]; that field is read as a String
		// and written with writeString.
		decodeString((byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4),
				-850816922 + (ViewConfiguration.getEdgeSlop() >> 16), (short) View.MeasureSpec.getSize(0),
				Color.argb(0, 0, 0, 0) - 1011481495, TextUtils.indexOf("", "", 0, 0) - 1427203323, stringFieldName);
		parcel.writeString((String) InjectionUtil.getField(Object.class, SchumerBoxContents.class, schumerBoxContents,
				((String) stringFieldName[0]).intern()));
		new InjectionUtil.GenericType<>();
		Object[] nullCheckName = new Object[1];
		decodeString((byte) (45 - (ViewConfiguration.getPressedStateDuration() >> 16)),
				-850816918 - (ViewConfiguration.getLongPressTimeout() >> 16), (short) View.getDefaultSize(0, 0),
				-1011481513 - android.os.Process.getGidForName(""), -1427203321 - Color.green(0), nullCheckName);
		// A null list is encoded as size -1, which read turns back into a null field rather than
		// an empty list.
		if (InjectionUtil.getField(Object.class, SchumerBoxContents.class, schumerBoxContents, ((String) nullCheckName[0]).intern()) == null) {
			parcel.writeInt(-1);
		} else {
			new InjectionUtil.GenericType<>();
			float maxVolume = AudioTrack.getMaxVolume();
			Object[] sizeName = new Object[1];
			decodeString((byte) (45 - (ViewConfiguration.getTouchSlop() >> 8)),
					-850816918 - (ViewConfiguration.getPressedStateDuration() >> 16),
					(short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
					-1011481512 - (KeyEvent.getMaxKeyCode() >> 16), -1427203321 - TextUtils.indexOf("", ""), sizeName);
			// The size goes first so read knows how many elements follow; a list of 3 writes 3 and
			// then three OfferContent records.
			parcel.writeInt(((List) InjectionUtil.getField(Object.class, SchumerBoxContents.class, schumerBoxContents,
					((String) sizeName[0]).intern())).size());
			new InjectionUtil.GenericType<>();
			Object[] itemsName = new Object[1];
			decodeString((byte) (45 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
					-850816918 - View.MeasureSpec.getMode(0), (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
					-1011481512 - TextUtils.getTrimmedLength(""), -1443980537 - Color.rgb(0, 0, 0), itemsName);
			// Each element is written in list order through OfferContent$$Parcelable, passing
			// along the same flags and identityCollection.
			for (OfferContent offerContent : ((List<OfferContent>) InjectionUtil.getField(Object.class, SchumerBoxContents.class,
					schumerBoxContents, ((String) itemsName[0]).intern()))) {
				OfferContent$$Parcelable.write(offerContent, parcel, flags, identityCollection);
			}
		}
	}

	@Override
	public int describeContents() {
		// 0 declares that the parcel holds no file descriptors.
		return 0;
	}

	public static final Parcelable.Creator<SchumerBoxContents$$Parcelable> CREATOR = new Parcelable.Creator<SchumerBoxContents$$Parcelable>() {
		@Override
		public SchumerBoxContents$$Parcelable createFromParcel(Parcel parcel) {
			// Reading uses its own fresh IdentityCollection, as writeToParcel does, so keys only
			// resolve within the parcel being read.
			return new SchumerBoxContents$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public SchumerBoxContents$$Parcelable[] newArray(int size) {
			return new SchumerBoxContents$$Parcelable[size];
		}
	};

	public static SchumerBoxContents read(Parcel parcel, IdentityCollection identityCollection) {
		// Reads must follow the order used by write (key, String field, list size, elements);
		// changing one side alone misaligns every later value.
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity)) {
			// A key that is known but still reserved cannot be returned as an object, so reading
			// stops with a ParcelerRuntimeException whose message comes from decodeString.
			if (identityCollection.isReserved(identity)) {
				float pointLength = PointF.length(0.0F, 0.0F);
				Object[] errorMessage = new Object[1];
				decodeString((byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 23),
						(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 850817090,
						(short) (ViewConfiguration.getTapTimeout() >> 16),
						(ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1011481546,
						TextUtils.indexOf("", '0') - 1427203158, errorMessage);
				throw new ParcelerRuntimeException(((String) errorMessage[0]).intern());
			} else {
				// A key seen before returns the instance already built, so shared references come
				// back as one object.
				return (SchumerBoxContents) identityCollection.get(identity);
			}
		} else {
			int reservation = identityCollection.reserve();
			// The empty object is created and stored under the reserved key before any of its
			// fields are read.
			SchumerBoxContents schumerBoxContents = new SchumerBoxContents();
			identityCollection.put(reservation, schumerBoxContents);
			float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			long elapsedRealtime = SystemClock.elapsedRealtime();
			Object[] stringFieldName = new Object[1];
			decodeString((byte) (5 - Color.blue(0)), View.resolveSizeAndState(0, 0, 0) - 850816922,
					(short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
					TextUtils.getCapsMode("", 0, 0) - 1011481495,
					(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1427203324, stringFieldName);
			InjectionUtil.setField(SchumerBoxContents.class, schumerBoxContents, ((String) stringFieldName[0]).intern(), parcel.readString());
			// Any negative size, such as the -1 written for null, leaves the list null, 0 gives an
			// empty list, and 2 reads two OfferContent records in order.
			int size = parcel.readInt();
			List<OfferContent> offerContents = null;
			if (size >= 0) {
				offerContents = new ArrayList<OfferContent>(size);
				for (int index = 0; index < size; index++) {
					offerContents.add(OfferContent$$Parcelable.read(parcel, identityCollection));
				}
			}
			Object[] listFieldName = new Object[1];
			decodeString((byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 46), -850816918 - TextUtils.getTrimmedLength(""),
					(short) (android.os.Process.myPid() >> 22),
					-1011481512 - (ViewConfiguration.getJumpTapTimeout() >> 16),
					-1427203321 - (ViewConfiguration.getPressedStateDuration() >> 16), listFieldName);
			InjectionUtil.setField(SchumerBoxContents.class, schumerBoxContents, ((String) listFieldName[0]).intern(), offerContents);
			// The instance is also stored under the key read from the parcel, so later occurrences
			// of that key return it.
			identityCollection.put(identity, schumerBoxContents);
			return schumerBoxContents;
		}
	}

	// Decodes an obfuscated string and stores it in out[0].
	private static void decodeString(byte xorKey, int start, short addend, int seed, int lengthCode, Object[] out) {
		// Any Throwable from the steps below, checked ones included, leaves through sneakyThrow
		// with its type unchanged.
		try {
			int unusedRemainder = 2 % 2;
			// state carries the decoding cursor: ArtificialStackFrames is the index into the
			// cipher array, ICustomTabsCallback counts the characters produced, and
			// ICustomTabsCallbackStub holds the current character.
			ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
			StringBuilder builder = new StringBuilder();
			int keyBValue = keyB;
			int count;
			try {
				Object[] args = new Object[2];
				args[1] = keyBValue;
				args[0] = lengthCode;
				// The object returned for this int is cast to Method and invoked statically with
				// (lengthCode, keyB); when it is null, the longer form is called with lookup
				// values, a name from decryptString and the parameter types int, int.
				Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
				if (method == null) {
					int lookupA = 41 - Gravity.getAbsoluteGravity(0, 0);
					int lookupB = 1218 - Color.alpha(0);
					char lookupChar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
					byte zero = (byte) 0;
					byte zeroCopy = (byte) zero;
					method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, 1993533228, false,
							decryptString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
				}
				// count bounds the character loop below, and the value -1 can route decoding
				// through the cipher arrays.
				count = (Integer) ((Method) method).invoke(null, args);
			} catch (Throwable t) {
				// Reflection wraps the callee's exception, so its cause is rethrown to surface the
				// original error.
				Throwable cause = t.getCause();
				if (cause != null) {
					throw cause;
				}
				throw t;
			}
			int marker;
			// marker is 1 only when count is -1 and sequenceA + 85 is odd; for sequenceA 0, step
			// is 85, which is odd, so marker becomes 1 and sequenceB becomes 85.
			if (count == -1) {
				int step = sequenceA + 85;
				sequenceB = step % 128;
				if (step % 2 != 0) {
					marker = 1;
				} else {
					marker = 0;
				}
			} else {
				marker = 0;
			}
			Throwable failure;
			decodeFailed: {
				// With marker set, count is recomputed from cipherBytes, or from cipherShorts when
				// cipherBytes is null.
				if (marker != 0) {
					int step = sequenceB + 61;
					sequenceA = step % 128;
					byte[] bytes;
					decodeBytes: {
						if (step % 2 != 0) {
							bytes = cipherBytes;
							int trap = 74 / 0;
							if (bytes == null) {
								break decodeBytes;
							}
						} else {
							bytes = cipherBytes;
							if (bytes == null) {
								break decodeBytes;
							}
						}
						// Each byte goes through a reflected int-to-Byte method, and the mapped
						// copy replaces the local bytes while cipherBytes keeps its contents.
						int byteCount = bytes.length;
						byte[] mapped = new byte[byteCount];
						for (int index = 0; index < byteCount; index++) {
							byte value = bytes[index];
							byte mappedValue;
							try {
								Object[] args = {(int) value};
								Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
								if (method == null) {
									int lookupA = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34;
									double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
									int lookupB = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1983;
									char lookupChar = (char) (8615 - AndroidCharacter.getMirror('0'));
									byte zero = (byte) 0;
									byte zeroCopy = (byte) zero;
									method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, -734731147, false,
											decryptString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
								}
								mappedValue = (Byte) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								failure = t;
								break decodeFailed;
							}
							mapped[index] = mappedValue;
						}
						bytes = mapped;
					}
					if (bytes != null) {
						int branchStep = sequenceA + 13;
						sequenceB = branchStep % 128;
						int decoded;
						// The parity of sequenceA + 13 picks how keyB is folded into the byte at
						// the reflected index: division when even, XOR and addition when odd.
						if (branchStep % 2 == 0) {
							byte[] source = cipherBytes;
							int keyAValue = keyA;
							int lookupIndex;
							try {
								Object[] args = new Object[2];
								args[1] = keyAValue;
								args[0] = start;
								Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
								if (method == null) {
									int lookupA = 41 - View.MeasureSpec.getSize(0);
									int lookupB = 1218 - TextUtils.getOffsetAfter("", 0);
									char lookupChar = (char) TextUtils.getTrimmedLength("");
									byte zero = (byte) 0;
									byte zeroCopy = (byte) zero;
									method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, 1993533228, false,
											decryptString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
								}
								lookupIndex = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								Throwable cause = t.getCause();
								if (cause != null) {
									throw cause;
								}
								throw t;
							}
							decoded = (byte) (int) (source[lookupIndex] - 4065147637755807431L)
									/ (int) (keyB + 4065147637755807431L);
						} else {
							byte[] source = cipherBytes;
							int keyAValue = keyA;
							int lookupIndex;
							try {
								Object[] args = new Object[2];
								args[1] = keyAValue;
								args[0] = start;
								Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
								if (method == null) {
									int lookupA = android.os.Process.getGidForName("") + 42;
									int lookupB = 1218 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
									long elapsedRealtime = SystemClock.elapsedRealtime();
									char lookupChar = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
									byte zero = (byte) 0;
									byte zeroCopy = (byte) zero;
									method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, 1993533228, false,
											decryptString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
								}
								lookupIndex = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								failure = t;
								break decodeFailed;
							}
							decoded = (byte) (int) (source[lookupIndex] ^ 0x386a4e3d0bf406c7L)
									+ (int) (keyB ^ 0x386a4e3d0bf406c7L);
						}
						count = (byte) decoded;
					} else {
						count = (short) ((short) (int) (cipherShorts[start
								+ (int) (keyA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
								+ (int) (keyB ^ 0x386a4e3d0bf406c7L));
					}
				}
				// When count is 0 or less no character is produced, and out[0] receives the
				// builder's text unchanged.
				if (count > 0) {
					// marker moves the starting cipher index forward by one when the cipher-array
					// path set count.
					state.ArtificialStackFrames = start + count - 2
							+ (int) (keyA ^ 0x386a4e3d0bf406c7L) + marker;
					int keyCValue = keyC;
					Object result;
					try {
						Object[] args = new Object[4];
						args[3] = builder;
						args[2] = keyCValue;
						args[1] = seed;
						args[0] = state;
						Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
						if (method == null) {
							int lookupA = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21;
							double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							int lookupB = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 2043;
							char lookupChar = (char) (12290 - Color.alpha(0));
							byte zero = (byte) 0;
							byte zeroCopy = (byte) zero;
							method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, -1074284560, false,
									decryptString(zero, zeroCopy, (byte) (zeroCopy + 3)),
									new Class[]{Object.class, int.class, int.class, Object.class});
						}
						// The returned object is cast to StringBuilder and receives the first
						// character; the loop appends later characters to builder directly.
						result = ((Method) method).invoke(null, args);
					} catch (Throwable t) {
						failure = t;
						break decodeFailed;
					}
					((StringBuilder) result).append(state.ICustomTabsCallbackStub);
					state.a = state.ICustomTabsCallbackStub;
					byte[] bytes = cipherBytes;
					if (bytes != null) {
						int step = sequenceB + 117;
						sequenceA = step % 128;
						int parity = step % 2;
						int byteCount = bytes.length;
						byte[] xored = new byte[byteCount];
						for (int index = 0; index < byteCount; index++) {
							xored[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
						}
						bytes = xored;
					}
					// useBytes is 1 when the local bytes array is non-null, which makes (useBytes
					// ^ 1) != 1 true and selects the byte branch; otherwise cipherShorts is read.
					int useBytes = bytes != null ? 1 : 0;
					state.ICustomTabsCallback = 1;
					// The counter starts at 1 because one character was produced before the loop,
					// so count 4 adds three more with the counter at 1, 2 and 3.
					while (state.ICustomTabsCallback < count) {
						if ((useBytes ^ 1) != 1) {
							int step = sequenceA + 71;
							sequenceB = step % 128;
							int next;
							// An even step advances the cipher index and subtracts the transformed
							// value; an odd step moves the index back and adds it.
							if (step % 2 == 0) {
								byte value = (byte) (int) (cipherBytes[state.ArtificialStackFrames++]
										/ 4065147637755807431L);
								next = state.a - ((byte) (value % addend) ^ xorKey);
							} else {
								byte value = (byte) (int) (cipherBytes[state.ArtificialStackFrames--]
										^ 0x386a4e3d0bf406c7L);
								next = state.a + ((byte) (value + addend) ^ xorKey);
							}
							state.ICustomTabsCallbackStub = (char) next;
						} else {
							short value = (short) (int) (cipherShorts[state.ArtificialStackFrames--]
									^ 0x386a4e3d0bf406c7L);
							state.ICustomTabsCallbackStub = (char) (state.a + ((short) (value + addend) ^ xorKey));
						}
						builder.append(state.ICustomTabsCallbackStub);
						state.a = state.ICustomTabsCallbackStub;
						state.ICustomTabsCallback++;
					}
				}
				out[0] = builder.toString();
				return;
			}
			// Failures from the reflected steps arrive here; the cause is rethrown when present,
			// otherwise the failure itself.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			// sneakyThrow never returns, and its RuntimeException return type only lets this line
			// read as a throw statement.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Runs once from the static initializer, before any decodeString call reads the keys.
	 * cipherBytes becomes a non-null empty array, so the byte branches run instead of the
	 * cipherShorts ones.
	 */
	static void initKeys() {
		keyA = 960657029;
		keyB = 1592091591;
		keyC = 935197388;
		cipherBytes = new byte[]{};
	}

	// Decodes a short string from encodedBytes.
	private static String decryptString(short lengthCode, int indexCode, short valueCode) {
		// The result holds 1 - 3*lengthCode bytes and the loop stops at position -3*lengthCode;
		// with lengthCode 0, as at every call here, one byte (valueCode + 108) is written and
		// returned without reading source.
		int value = valueCode + 108;
		int index = 4 - indexCode * 3;
		byte[] source = SchumerBoxContents$$Parcelable.encodedBytes;
		int scaled = lengthCode * 3;
		final byte[] result = new byte[1 - scaled];
		int last = 0 - scaled;
		int position;
		// A null source shifts index by one and seeds value from index + last; encodedBytes is a
		// non-null array, so the else branch runs.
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
			result[position] = (byte) value;
			if (position == last) {
				// String(byte[], int) uses 0 as the high byte of each char, so each byte maps to a
				// char from 0 to 255.
				return new String(result, 0);
			}
			final byte b = source[index];
			++position;
			++index;
			value = b + value;
		}
	}

	/**
	 * The cast to T is erased at run time, so any Throwable, checked or not, propagates as it is
	 * without a throws clause.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static final byte[] encodedBytes = {};
	private static final int encodedLength = 250;
	private static byte[] cipherBytes;
	private static short[] cipherShorts;
	private static int keyA;
	private static int keyB;
	private static int keyC;
	/**
	 * These counters are shared by every decodeString call, and each call updates them, so which
	 * branch runs depends on the calls made before it.
	 */
	private static int sequenceA = 0;
	private static int sequenceB = 1;

	static {
		initKeys();
	}
}
