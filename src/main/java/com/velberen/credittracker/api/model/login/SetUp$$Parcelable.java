/*
 * Wraps a SetUp so it can be written to and rebuilt from an Android Parcel. writeToParcel hands
 * the wrapped object to the static write, which records it in an IdentityCollection and writes an
 * id, then the authentication-method list (a count or -1, then each element through
 * AuthenticationMethod$$Parcelable.write), then a string field; read consumes the same values in
 * the same order. Field names are not literals: each one is produced at call time by decodeName
 * and then used with InjectionUtil to reach the private fields reflectively. CREATOR rebuilds a
 * wrapper by calling read with a fresh IdentityCollection. The static counters indexState and
 * guardValue are shared and advanced by the wrapper's methods as they run.
 */
package com.velberen.credittracker.api.model.login;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import support.DecodeState;
import support.MethodResolver;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for {@link SetUp}.
 */
public class SetUp$$Parcelable implements Parcelable, ParcelWrapper {
	/**
	 * Assigned once by initKeyValue at the start of the static initializer; decodeName mixes it
	 * into permute and passes it to every resolved character call, so decodeName must not run
	 * before that block.
	 */
	private static long keyValue;

	public static final Parcelable.Creator<SetUp$$Parcelable> CREATOR;
	/**
	 * The wrapped instance; getSetUp and getParcel return it, and writeToParcel serializes it.
	 */
	private com.velberen.credittracker.api.model.login.SetUp setUp$$0;

	/**
	 * decodeString reads this as a table of byte increments, starting at index b * 2 + 4.
	 */
	private static final byte[] encodedBytes = {};

	private static final int encodedSeed = 245;

	private static int decodeIndexA = 0;

	private static int decodeIndexB = 1;

	/**
	 * indexState and guardValue are shared static counters; methods add a constant to one, reduce
	 * it mod 128 and store it in the other.
	 */
	private static int indexState = 0;

	private static int guardValue = 1;

	@Override
	public Object getParcel() {
		int flag = 2 % 2;
		int w = guardValue;
		w = w + 121;
		indexState = w % 128;
		int z = w % 2;
		// getParcel delegates to getSetUp, so the ParcelWrapper view and the typed getter hand
		// back the same object.
		com.velberen.credittracker.api.model.login.SetUp t = getSetUp();
		int readValue = guardValue;
		readValue = readValue + 7;
		indexState = readValue % 128;
		int readResult = readValue % 2;
		return t;
	}

	public SetUp$$Parcelable(com.velberen.credittracker.api.model.login.SetUp up) {
		setUp$$0 = up;
	}

	@Override
	public void writeToParcel(Parcel writeParcel, int writeFlags) {
		int flag = 2 % 2;
		// A new IdentityCollection per call means repeated references are shared only within this
		// one top-level write.
		write(setUp$$0, writeParcel, writeFlags, new IdentityCollection());
		int w = guardValue;
		w = w + 107;
		indexState = w % 128;
		int z = w % 2;
		if (z != 0) {
			int v = 50 / 0;
		}
	}

	/**
	 * Decodes an encoded string and stores it in {@code destArray[0]}.
	 */
	private static void decodeName(int seedA, char[] seedChar, Object[] destArray) {
		try {
			int depth = 2 % 2;
			DecodeState seedComponents = new DecodeState();
			// The first four chars of the permuted array act as a key: the loop starts at position
			// 4 and XORs each char with the one at position % 4, passing offset = position - 4;
			// for position 5 that is src[5] ^ src[1] with offset 1.
			char[] srcValue = DecodeState.permute(keyValue ^ 0xfd7ea5f3076c89feL, seedChar, seedA);
			seedComponents.position = 4;
			while (seedComponents.position < srcValue.length) {
				int step = decodeIndexA + 17;
				decodeIndexB = step % 128;
				int parity = step % 2;
				seedComponents.offset = seedComponents.position - 4;
				int charIndex = seedComponents.position;
				long mixed = srcValue[seedComponents.position] ^ srcValue[seedComponents.position % 4];
				long offsetValue = seedComponents.offset;
				long keyPart = keyValue;
				char chr;
				try {
					Object[] decodeArgs = new Object[3];
					decodeArgs[2] = keyPart;
					decodeArgs[1] = offsetValue;
					decodeArgs[0] = mixed;
					// The resolved Method is cached under an int key, so resolve runs only on a
					// cache miss.
					Object decodeMethod = MethodResolver.getCached(-2017583314);
					if (decodeMethod == null) {
						decodeMethod = MethodResolver.resolve(
								(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 25,
								MotionEvent.axisFromString("") + 1835,
								(char) (38001 - (byte) KeyEvent.getModifierMetaStateMask()), 1668763518, false,
								decodeString((byte) 0, (byte) 0, (byte) 0), new Class[] {
										long.class, long.class, long.class });
					}
					// The returned Character overwrites the same slot, so the array is rebuilt in
					// place.
					chr = (Character) ((Method) decodeMethod).invoke(null, decodeArgs);
				} catch (Throwable thrown) {
					// Reflection wraps the real failure; rethrow the cause when there is one.
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
				srcValue[charIndex] = chr;
				try {
					// Position is assigned only before the loop, so this call, which receives the
					// DecodeState twice, is the only step here that can move it; loop termination
					// depends on it.
					Object[] object3 = { seedComponents, seedComponents };
					Object obj1 = MethodResolver.getCached(1673083216);
					if (obj1 == null) {
						float scrollFriction = ViewConfiguration.getScrollFriction();
						int first = 32 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
						int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 436;
						long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
						char key = (char) (31775
								- (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
						obj1 = MethodResolver.resolve(
								first,
								second,
								key,
								-2022676224,
								false,
								decodeString((byte) 0, (byte) 1, (byte) 0), new Class[] {
										Object.class, Object.class });
					}
					((Method) obj1).invoke(null, object3);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
				int objArray = decodeIndexB + 99;
				decodeIndexA = objArray % 128;
				int paramList = objArray % 2;
			}
			// The four key chars are dropped; the result goes into destArray[0] because the method
			// returns through its argument array.
			String writeName = new String(srcValue, 4, srcValue.length - 4);
			int vC = decodeIndexB + 65;
			decodeIndexA = vC % 128;
			int normalizedInput = vC % 2;
			destArray[0] = writeName;
		} catch (Throwable undeclared) {
			// rethrow lets any Throwable from invoke or its cause escape this method without a
			// throws clause.
			throw rethrow(undeclared);
		}
	}

	public static void write(com.velberen.credittracker.api.model.login.SetUp setUp,
			Parcel parcel, int flags, IdentityCollection identity) {
		int flag = 2 % 2;
		int step = guardValue + 71;
		int state = step % 128;
		indexState = state;
		int parity = step % 2;
		// getKey gives -1 for an object not yet seen; a seen object is written as its id alone, so
		// shared or circular references are written once.
		int id = identity.getKey(setUp);
		if (id != -1) {
			parcel.writeInt(id);
			return;
		}
		// The new id is written before the fields so read can register the object under it.
		int identityValue = identity.put(setUp);
		parcel.writeInt(identityValue);
		new InjectionUtil.GenericType<List<AuthenticationMethod>>();
		int listSeed = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		char[] memberSequence = {};
		Object[] thirdMemberValue = new Object[1];
		decodeName(listSeed, memberSequence, thirdMemberValue);
		if (InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.login.SetUp.class, setUp,
				((String) thirdMemberValue[0]).intern()) == null) {
			// A null list is written as -1; read treats any negative count as a null list.
			parcel.writeInt(-1);
			int skipStep = guardValue + 27;
			indexState = skipStep % 128;
			int skipParity = skipStep % 2;
		} else {
			new InjectionUtil.GenericType<List<AuthenticationMethod>>();
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			int sizeSeed = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
			char[] sizeSequence = {};
			Object[] objectAuthMethodList = new Object[1];
			decodeName(sizeSeed, sizeSequence, objectAuthMethodList);
			List<AuthenticationMethod> viewAuthenticationMethod = (List<AuthenticationMethod>) InjectionUtil
					.getField(Object.class, com.velberen.credittracker.api.model.login.SetUp.class, setUp,
							((String) objectAuthMethodList[0]).intern());
			// The count precedes the elements so read can size its ArrayList and know when to
			// stop.
			int authMethodListIndex = viewAuthenticationMethod.size();
			parcel.writeInt(authMethodListIndex);
			new InjectionUtil.GenericType<List<AuthenticationMethod>>();
			int loopSeed = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
			char[] loopSequence = {};
			Object[] authMethodCollection = new Object[1];
			decodeName(loopSeed, loopSequence, authMethodCollection);
			for (AuthenticationMethod authMethodFetched : (List<AuthenticationMethod>) InjectionUtil
					.getField(Object.class, com.velberen.credittracker.api.model.login.SetUp.class, setUp,
							((String) authMethodCollection[0]).intern())) {
				// Elements share the same IdentityCollection, so objects repeated across the graph
				// keep a single id.
				AuthenticationMethod$$Parcelable.write(authMethodFetched, parcel, flags, identity);
			}
		}
		int lastSeed = 1 - TextUtils.indexOf("", "", 0, 0);
		char[] lastSequence = {};
		Object[] lastResult = new Object[1];
		decodeName(lastSeed, lastSequence, lastResult);
		// The string is written last, matching the order read uses.
		String setupResponse = (String) InjectionUtil.getField(Object.class,
				com.velberen.credittracker.api.model.login.SetUp.class, setUp, ((String) lastResult[0]).intern());
		parcel.writeString(setupResponse);
	}

	public com.velberen.credittracker.api.model.login.SetUp getSetUp() {
		int flag = 2 % 2;
		int w = guardValue;
		w = w + 83;
		indexState = w % 128;
		int z = w % 2;
		com.velberen.credittracker.api.model.login.SetUp wSetUp = setUp$$0;
		int readValue = indexState;
		readValue = readValue + 31;
		guardValue = readValue % 128;
		int readResult = readValue % 2;
		if (readResult == 0) {
			throw null;
		}
		return wSetUp;
	}

	/**
	 * Mirrors write: an id, then the list count and elements, then the string.
	 */
	public static com.velberen.credittracker.api.model.login.SetUp read(
			Parcel readParcel, IdentityCollection identity) {
		int flag = 2 % 2;
		int id = readParcel.readInt();
		boolean objReferenceValue = identity.containsKey(id);
		com.velberen.credittracker.api.model.login.SetUp createSetUp;
		if (objReferenceValue) {
			int objReadType = indexState;
			objReadType = objReadType + 83;
			guardValue = objReadType % 128;
			int debugObjects = objReadType % 2;
			// A filled id returns the object built earlier; a reserved but unfilled id means the
			// object is still being built, and that case throws.
			if (!identity.isReserved(id)) {
				int debugBytes = guardValue;
				debugBytes = debugBytes + 81;
				indexState = debugBytes % 128;
				int processDebugConfiguration = debugBytes % 2;
				if (processDebugConfiguration != 0) {
					com.velberen.credittracker.api.model.login.SetUp cachedSetUp =
							(com.velberen.credittracker.api.model.login.SetUp) identity.get(id);
					throw null;
				} else {
					return (com.velberen.credittracker.api.model.login.SetUp) identity.get(id);
				}

			} else {
				// The id is reserved but not yet filled: a circular reference.
				int expectedDebugOutput = (ViewConfiguration.getTouchSlop() >> 8) + 1;
				char[] buffer = {};
				Object[] actualDebugInput = new Object[1];
				decodeName(expectedDebugOutput, buffer, actualDebugInput);
				String decoded = (String) actualDebugInput[0];
				String debugInputString = decoded.intern();
				throw new ParcelerRuntimeException(debugInputString);
			}
		}
		// A fresh slot is reserved and filled with the new object before nested elements are read,
		// so they can resolve back to it.
		int createSetUpId = identity.reserve();
		createSetUp = new com.velberen.credittracker.api.model.login.SetUp();
		identity.put(createSetUpId, createSetUp);
		int fetchCreateSetUp = readParcel.readInt();
		ArrayList<AuthenticationMethod> fetchedAuthenticationMethods = null;
		// A negative count leaves the list null, and null is what gets stored into the field.
		if (fetchCreateSetUp >= 0) {
			fetchedAuthenticationMethods = new ArrayList<>(fetchCreateSetUp);
			int index = 0;
			while (index < fetchCreateSetUp) {
				fetchedAuthenticationMethods.add(AuthenticationMethod$$Parcelable.read(readParcel, identity));
				index++;
				int guardCounter = indexState;
				int validateGuard = guardCounter + 9;
				guardValue = validateGuard % 128;
				int seedVal = validateGuard % 2;
			}
		}
		long threadTime = SystemClock.currentThreadTimeMillis();
		// For any thread time of 0 or more, neither comparison holds, so the seed is 1; for
		// example 0 gives 1.
		int pageHeader = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
		char[] buffer = {};
		Object[] caret = new Object[1];
		decodeName(pageHeader, buffer, caret);
		// The list is set before the string is read, keeping the parcel order written by write.
		InjectionUtil.setField(
				com.velberen.credittracker.api.model.login.SetUp.class, createSetUp,
				((String) caret[0]).intern(), fetchedAuthenticationMethods);
		long nextThreadTime = SystemClock.currentThreadTimeMillis();
		int nextHeader = nextThreadTime < -1L ? -1 : nextThreadTime == -1L ? 0 : 1;
		char[] nextBuffer = {};
		Object[] nextCaret = new Object[1];
		decodeName(nextHeader, nextBuffer, nextCaret);
		InjectionUtil.setField(
				com.velberen.credittracker.api.model.login.SetUp.class, createSetUp,
				((String) nextCaret[0]).intern(), readParcel.readString());
		// The object is also registered under the id read from the parcel, so later occurrences of
		// that id return it.
		identity.put(id, createSetUp);
		return createSetUp;
	}

	static void initKeyValue() {
		keyValue = -5500797262379988933L;
	}

	@Override
	public int describeContents() {
		int flag = 2 % 2;
		int w = indexState;
		w = w + 13;
		guardValue = w % 128;
		int z = w % 2;
		int readValue = indexState;
		readValue = readValue + 59;
		guardValue = readValue % 128;
		if (readValue % 2 == 0) {
			throw null;
		}
		// No file descriptors are carried, so the content flags are 0.
		return 0;
	}

	/**
	 * Builds s * 3 + 1 bytes: the first is 120 - 2c, and each later byte adds the next increment
	 * from encodedBytes; new String(ba, 0) makes each char the byte value masked to 0..255.
	 */
	private static String decodeString(byte b, int c, short s) {
		int value = 120 - c * 2;
		int length = s * 3 + 1;
		int index = b * 2 + 4;
		byte[] source = encodedBytes;
		byte[] ba = new byte[length];
		int count;
		if (source == null) {
			count = 0;
			int next = index;
			next++;
			value = index + value;
			index = next;
		} else {
			count = 0;
		}
		while (true) {
			ba[count] = (byte) value;
			if (++count == length) {
				return new String(ba, 0);
			}
			byte delta = source[index];
			index++;
			value += delta;
		}
	}

	/**
	 * The unchecked cast to T lets a checked Throwable be thrown from a method that declares none.
	 */
	private static <T extends Throwable> RuntimeException rethrow(final Throwable x) throws T {
		throw (T) x;
	}

	static {
		initKeyValue();
		// CREATOR has its own pair of counters, separate from the outer class's.
		CREATOR = new Parcelable.Creator() {
			private static int indexState$0;
			private static int guardValue$0 = 1;

			@Override
			public Object createFromParcel(Parcel from) {
				int signDigitDifference = 2 % 2;
				int wInd = guardValue$0;
				wInd = wInd + 3;
				indexState$0 = wInd % 128;
				int wIdx = wInd % 2;
				com.velberen.credittracker.api.model.login.SetUp$$Parcelable parcelable = readParcel(from);
				int readArr = guardValue$0;
				readArr = (readArr ^ 36) + ((readArr & 36) << 1) - 1;
				indexState$0 = readArr % 128;
				if (readArr % 2 != 0) {
					throw null;
				}
				return parcelable;
			}

			public SetUp$$Parcelable readParcel(Parcel in) {
				int signDigitDifference = 2 % 2;
				com.velberen.credittracker.api.model.login.SetUp$$Parcelable varAuth$$0 = new com.velberen.credittracker.api.model.login.SetUp$$Parcelable(
						SetUp$$Parcelable.read(in, new IdentityCollection()));
				int readIndex = indexState$0;
				int readLen = (readIndex ^ 79) + ((readIndex & 79) << 1);
				guardValue$0 = readLen % 128;
				int readOffset = readLen % 2;
				return varAuth$$0;
			}

			@Override
			public Object[] newArray(int size) {
				int signDigitDifference = 2 % 2;
				int wInd = guardValue$0;
				wInd = wInd + 5;
				indexState$0 = wInd % 128;
				int wIdx = wInd % 2;
				com.velberen.credittracker.api.model.login.SetUp$$Parcelable[] parcelables = newArrayInner(size);
				int nInd = indexState$0;
				nInd = ((nInd | 117) << 1) - (nInd ^ 117);
				guardValue$0 = nInd % 128;
				if (nInd % 2 == 0) {
					throw null;
				}
				return parcelables;
			}

			public SetUp$$Parcelable[] newArrayInner(int size) {
				int signDigitDifference = 2 % 2;
				int wInd = guardValue$0;
				wInd = ((wInd | 50) << 1) - (wInd ^ 50) - 1;
				indexState$0 = wInd % 128;
				int wIdx = wInd % 2;
				// The array is allocated with every slot null; Parcel fills it.
				com.velberen.credittracker.api.model.login.SetUp$$Parcelable[] parcelables = new com.velberen.credittracker.api.model.login.SetUp$$Parcelable[size];
				int nInd = indexState$0;
				nInd = ((nInd | 117) << 1) - ~-((~nInd & 117) | (nInd & ~117)) - 1;
				guardValue$0 = nInd % 128;
				int nOffset = nInd % 2;
				return parcelables;
			}
		};
		int qLevel = indexState;
		qLevel = qLevel + 15;
		guardValue = qLevel % 128;
		if (qLevel % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}
}
