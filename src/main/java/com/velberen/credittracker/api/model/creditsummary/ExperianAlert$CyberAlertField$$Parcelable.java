/*
 * Wraps an ExperianAlert.CyberAlertField so it can travel through an Android Parcel, using
 * Parceler's IdentityCollection so that an instance seen twice in one pass is written once and
 * then referred to by id. writeToParcel hands off to the static write, and the CREATOR's
 * createFromParcel hands off to the static read; read must take values back in the same order
 * write emits them (an id, then two strings). The two field names and one error message are built
 * at run time by decodeString, which calls helper methods found through MediaBrowserCompat by
 * reflection. Static counters shared by many methods are advanced modulo 128 on each call.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ALL")
public class ExperianAlert$CyberAlertField$$Parcelable implements Parcelable, ParcelWrapper<ExperianAlert.CyberAlertField> {

	/**
	 * Together with xorKeyChar and xorKeyLong, these are set once by initXorKeys and folded into
	 * every character decodeString produces.
	 */
	private static int xorKeyInt;
	private static char xorKeyChar;
	private static long xorKeyLong;
	/**
	 * Holds the byte deltas that decodeConstant adds after its first byte.
	 */
	private static final byte[] encodedBytes = new byte[]{};
	private static final int encodedLength = 52;
	/**
	 * The loop counters are advanced only inside the decodeString loop, and the state counters
	 * only in the other methods.
	 */
	private static int loopCounter = 0;
	private static int loopCounterNext = 1;
	private static int stateCounter = 0;
	private static int stateCounterNext = 1;

	/**
	 * Android looks up this public static CREATOR to rebuild the wrapper on the receiving side; it
	 * is assigned in the static block after initXorKeys.
	 */
	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<ExperianAlert$CyberAlertField$$Parcelable> CREATOR;

	private ExperianAlert.CyberAlertField cyberAlertField;

	static {
		// Runs first so the key fields hold their values before any decodeString call can read
		// them.
		initXorKeys();
		CREATOR = new Parcelable.Creator<ExperianAlert$CyberAlertField$$Parcelable>() {
			private int creatorCounter = 1;
			private int creatorCounterNext;

			@Override
			public ExperianAlert$CyberAlertField$$Parcelable createFromParcel(Parcel parcel) {
				int padding = 2 % 2;
				int current = creatorCounterNext;
				int carry = current & 3;
				// The bit expression works out to current + 3, since ((c | 3) & ~(c & 3)) is c ^ 3
				// and subtracting ~(2(c & 3)) adds 2(c & 3) + 1; for example, 126 gives 129 and
				// then 1 after % 128.
				int next = ((current | 3) & ~carry) - ~-(-(carry << 1)) - 1;
				creatorCounter = next % 128;
				int parity = next % 2;
				ExperianAlert$CyberAlertField$$Parcelable parcelable = readParcelable(parcel);
				int after = creatorCounter;
				// The expression (a | b) * 2 - (a ^ b) equals a + b, so this is after + 0x4e - 1,
				// that is, after + 77.
				int afterNext = ((after | 0x4e) << 1) - (after ^ 0x4e) - 1;
				creatorCounterNext = afterNext % 128;
				int afterParity = afterNext % 2;
				return parcelable;
			}

			@Override
			public ExperianAlert$CyberAlertField$$Parcelable[] newArray(int size) {
				int padding = 2 % 2;
				int next = creatorCounter + 39;
				creatorCounterNext = next % 128;
				if (next % 2 != 0) {
					allocateArray(size);
					((Object) null).hashCode();
					throw null;
				}
				ExperianAlert$CyberAlertField$$Parcelable[] parcelables = allocateArray(size);
				int current = creatorCounter;
				int common = current & 0x61;
				int combined = current | 0x61;
				// Sums the xor part and the shifted carry, so after equals current + 0x61 (97).
				int after = (common ^ combined) + ((combined & common) << 1);
				creatorCounterNext = after % 128;
				if (after % 2 != 0) {
					int failure = 43 / 0;
				}
				return parcelables;
			}

			public ExperianAlert$CyberAlertField$$Parcelable readParcelable(Parcel parcel) {
				int padding = 2 % 2;
				// Each top-level read starts a new IdentityCollection, so back-references are
				// resolved only within this one read.
				ExperianAlert$CyberAlertField$$Parcelable parcelable = new ExperianAlert$CyberAlertField$$Parcelable(ExperianAlert$CyberAlertField$$Parcelable.read(parcel,
						new IdentityCollection()));
				int current = creatorCounter;
				// The expression works out to current + 0x45 (69).
				int next = ((current | 0x45) << 1) - (current ^ 0x45);
				creatorCounterNext = next % 128;
				int parity = next % 2;
				return parcelable;
			}

			public ExperianAlert$CyberAlertField$$Parcelable[] allocateArray(int size) {
				int padding = 2 % 2;
				int current = creatorCounterNext;
				// Xor plus the doubled shared bits gives current + 63.
				int next = (current ^ 0x3f) + ((current & 0x3f) << 1);
				creatorCounter = next % 128;
				if (next % 2 == 0) {
					ExperianAlert$CyberAlertField$$Parcelable[] parcelables = new ExperianAlert$CyberAlertField$$Parcelable[size];
					throw null;
				}
				ExperianAlert$CyberAlertField$$Parcelable[] parcelables = new ExperianAlert$CyberAlertField$$Parcelable[size];
				int common = current & 0x6b;
				int exclusive = (current | 0x6b) & ~common;
				int shifted = common << 1;
				// (x & y) + (x | y) equals x + y, and x + y here is (current ^ 0x6b) + ((current &
				// 0x6b) << 1), which works out to current + 0x6b (107).
				int after = (exclusive & shifted) + (exclusive | shifted);
				creatorCounter = after % 128;
				int parity = after % 2;
				return parcelables;
			}
		};
		int next = stateCounter + 87;
		stateCounterNext = next % 128;
		int parity = next % 2;
	}

	public ExperianAlert$CyberAlertField$$Parcelable(ExperianAlert.CyberAlertField cyberAlertField) {
		this.cyberAlertField = cyberAlertField;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int padding = 2 % 2;
		// A new IdentityCollection per writeToParcel pairs with the new one made per read in the
		// CREATOR.
		write(cyberAlertField, parcel, flags, new IdentityCollection());
		int next = stateCounterNext + 97;
		stateCounter = next % 128;
		int parity = next % 2;
	}

	@Override
	public int describeContents() {
		int padding = 2 % 2;
		int next = stateCounter + 65;
		int current = stateCounterNext = next % 128;
		int parity = next % 2;
		int after = current + 27;
		stateCounter = after % 128;
		if (after % 2 != 0) {
			int failure = 30 / 0;
		}
		// Reports 0 because the payload holds only an int id and strings, with no file
		// descriptors.
		return 0;
	}

	@Override
	public ExperianAlert.CyberAlertField getParcel() {
		int padding = 2 % 2;
		int next = stateCounterNext + 95;
		stateCounter = next % 128;
		int parity = next % 2;
		ExperianAlert.CyberAlertField field = getCyberAlertField();
		if (parity != 0) {
			int failure = 38 / 0;
		}
		int after = stateCounter + 89;
		stateCounterNext = after % 128;
		if (after % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return field;
	}

	/**
	 * Returns the wrapped instance exactly as it was passed to the constructor.
	 */
	public ExperianAlert.CyberAlertField getCyberAlertField() {
		int padding = 2 % 2;
		int next = stateCounterNext + 17;
		stateCounter = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return cyberAlertField;
	}

	public static void write(ExperianAlert.CyberAlertField field, Parcel parcel, int flags, IdentityCollection identityMap) {
		int padding = 2 % 2;
		int next = stateCounterNext + 99;
		stateCounter = next % 128;
		int parity = next % 2;
		// getKey returns -1 for an instance not yet written in this pass; any other value is its
		// earlier id.
		int identity = identityMap.getKey(field);
		if (identity != -1) {
			int branch = stateCounterNext + 97;
			stateCounter = branch % 128;
			if (branch % 2 != 0) {
				parcel.writeInt(identity);
				((Object) null).hashCode();
				throw null;
			}
			// A back-reference writes only the id and none of the fields, and read then returns
			// its cached instance for that id.
			parcel.writeInt(identity);
			return;
		}
		// Registers the instance and writes its new id ahead of the fields, so read can store the
		// rebuilt object under the same id.
		parcel.writeInt(identityMap.put(field));
		float complexToFloat = TypedValue.complexToFloat(0);
		// The sign term adds -1, 0 or +1 depending on the platform value, which shifts the key
		// given to decodeString.
		int firstShift = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1286724045;
		float scrollFriction = ViewConfiguration.getScrollFriction();
		char firstMask = (char) (64801 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
		Object[] firstName = new Object[1];
		decodeString(firstShift, new char[]{}, firstMask, new char[]{}, new char[]{}, firstName);
		// InjectionUtil.getField reads the field named by the decoded string through reflection,
		// so the field can stay private on CyberAlertField.
		parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.CyberAlertField.class, field,
				((String) firstName[0]).intern()));
		int secondShift = -631807225 - ImageFormat.getBitsPerPixel(0);
		char secondMask = (char) (View.MeasureSpec.getMode(0) + 65198);
		Object[] secondName = new Object[1];
		decodeString(secondShift, new char[]{}, secondMask, new char[]{}, new char[]{}, secondName);
		// This second string must stay after the first, because read assigns parcel strings to
		// fields strictly in this order.
		parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.CyberAlertField.class, field,
				((String) secondName[0]).intern()));
		int after = stateCounter + 95;
		stateCounterNext = after % 128;
		int afterParity = after % 2;
	}

	public static ExperianAlert.CyberAlertField read(Parcel parcel, IdentityCollection identityMap) {
		int padding = 2 % 2;
		int next = stateCounter + 77;
		stateCounterNext = next % 128;
		int identity;
		// Falling out of this block means the id is new and the object must be built. Staying in
		// means it was registered earlier in the same read.
		lookup: {
			if (next % 2 == 0) {
				identity = parcel.readInt();
				boolean known = identityMap.containsKey(identity);
				int failure = 74 / 0;
				if (!known) {
					break lookup;
				}
			} else {
				identity = parcel.readInt();
				if (!identityMap.containsKey(identity)) {
					break lookup;
				}
			}
			// An id that is registered and not reserved refers to an instance that is already
			// finished, so that instance is returned as is.
			if (!identityMap.isReserved(identity)) {
				int branch = stateCounter + 111;
				stateCounterNext = branch % 128;
				int branchParity = branch % 2;
				return (ExperianAlert.CyberAlertField) identityMap.get(identity);
			}
			// The instance is still being read further up the stack
			int messageShift = Color.red(0) - 1118295597;
			char messageMask = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41033);
			Object[] message = new Object[1];
			decodeString(messageShift, new char[]{}, messageMask, new char[]{}, new char[]{}, message);
			String text = ((String) message[0]).intern();
			throw new ParcelerRuntimeException(text);
		}
		// Reserving an id before building marks the object as in progress, which lets the reserved
		// check above detect a reference back to it while it is being read.
		int reservedId = identityMap.reserve();
		ExperianAlert.CyberAlertField field = new ExperianAlert.CyberAlertField();
		// The object is stored under the reserved id before its fields are filled in.
		identityMap.put(reservedId, field);
		int firstShift = 1286724045 - (android.os.Process.myTid() >> 22);
		char firstMask = (char) (64800 - ExpandableListView.getPackedPositionGroup(0L));
		Object[] firstName = new Object[1];
		decodeString(firstShift, new char[]{}, firstMask, new char[]{}, new char[]{}, firstName);
		// Fields are filled from parcel strings in write's order: first name first, then second.
		InjectionUtil.setField(ExperianAlert.CyberAlertField.class, field, ((String) firstName[0]).intern(), parcel.readString());
		int secondShift = -631807225 - (byte) KeyEvent.getModifierMetaStateMask();
		char secondMask = (char) (65197 - ExpandableListView.getPackedPositionChild(0L));
		Object[] secondName = new Object[1];
		decodeString(secondShift, new char[]{}, secondMask, new char[]{}, new char[]{}, secondName);
		InjectionUtil.setField(ExperianAlert.CyberAlertField.class, field, ((String) secondName[0]).intern(), parcel.readString());
		// Also stores the object under the id taken from the parcel, so later back-references
		// carrying that id find it.
		identityMap.put(identity, field);
		return field;
	}

	// Decodes an obfuscated string into output[0]; the helper methods are resolved through MediaBrowserCompat.
	private static void decodeString(int shift, char[] source, char keyMask, char[] rotation, char[] keys, Object[] output) {
		try {
			int padding = 2 % 2;
			ICustomTabsService_Parcel state = new ICustomTabsService_Parcel();
			int keysLength = keys.length;
			char[] keyBuffer = new char[keysLength];
			int rotationLength = rotation.length;
			char[] rotationBuffer = new char[rotationLength];
			System.arraycopy(keys, 0, keyBuffer, 0, keysLength);
			System.arraycopy(rotation, 0, rotationBuffer, 0, rotationLength);
			// Only the first key and the third rotation entry are perturbed, by keyMask and shift,
			// which is how callers choose the output from otherwise equal arrays.
			keyBuffer[0] ^= keyMask;
			rotationBuffer[2] += (char) shift;
			int sourceLength = source.length;
			char[] decoded = new char[sourceLength];
			// state.CoroutineDebuggingKt is the loop index and is handed inside state to each
			// reflective helper, which can read it.
			state.CoroutineDebuggingKt = 0;
			while (state.CoroutineDebuggingKt < sourceLength) {
				int loopNext = loopCounter + 25;
				loopCounterNext = loopNext % 128;
				int loopParity = loopNext % 2;
				int firstIndex;
				try {
					Object[] args = {state};
					// A looked-up method is reused when one is found; otherwise the longer
					// overload resolves it. invoke with a null receiver means the helper is
					// static.
					Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
					if (method == null) {
						method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getDoubleTapTimeout() >> 16)
								+ 16, TextUtils.getOffsetBefore("", 0) + 2247,
								(char) (59293 - (android.os.Process.myTid() >> 22)), 937076039, false, "",
								new Class[]{Object.class});
					}
					firstIndex = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					// Method.invoke wraps a failure in the helper inside another exception, so the
					// cause is rethrown when present to surface the helper's own exception.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int secondIndex;
				try {
					Object[] args = {state};
					Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
					if (method == null) {
						long elapsedRealtime = SystemClock.elapsedRealtime();
						int lookupA = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 14;
						float minVolume = AudioTrack.getMinVolume();
						int lookupB = 597 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
						char lookupChar = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54782);
						byte base = (byte) 0;
						byte offset = (byte) base;
						method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, 2052617870, false,
								decodeConstant(base, offset, (byte) offset), new Class[]{Object.class});
					}
					secondIndex = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Picks one of the first four keys by the index modulo 4 and scales it by 32718
				// before passing it to the helper.
				int scaledKey = keyBuffer[state.CoroutineDebuggingKt % 4] * 32718;
				char rotationChar = rotationBuffer[firstIndex];
				try {
					Object[] args = new Object[3];
					args[2] = (int) rotationChar;
					args[1] = scaledKey;
					args[0] = state;
					Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
					if (method == null) {
						float scrollFriction = ViewConfiguration.getScrollFriction();
						int lookupA = 20 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
						int lookupB = 800 - TextUtils.indexOf("", '0', 0, 0);
						char lookupChar = (char) View.resolveSizeAndState(0, 0, 0);
						byte base = (byte) 0;
						byte offset = (byte) (base + 1);
						method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, -1676170234, false,
								decodeConstant(base, offset, (byte) (offset - 1)), new Class[]{Object.class, int.class, int.class});
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// The second helper call mixes the key at secondIndex, scaled the same way, with
				// the rotation entry at firstIndex and returns a char.
				int secondScaledKey = keyBuffer[secondIndex] * 32718;
				char secondRotationChar = rotationBuffer[firstIndex];
				char mixedChar;
				try {
					Object[] args = new Object[2];
					args[1] = (int) secondRotationChar;
					args[0] = secondScaledKey;
					Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
					if (method == null) {
						int lookupA = 43 - Color.green(0);
						int lookupB = MotionEvent.axisFromString("") + 1260;
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						char lookupChar = (char) (16856
								- (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
						byte base = (byte) 0;
						byte offset = (byte) (base + 2);
						method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, 1857473474, false,
								decodeConstant(base, offset, (byte) (offset - 2)), new Class[]{int.class, int.class});
					}
					mixedChar = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Writes the mixed char back into rotationBuffer and takes
				// state.ArtificialStackFrames into keyBuffer, so each decoded character depends on
				// the ones before it.
				rotationBuffer[secondIndex] = mixedChar;
				keyBuffer[secondIndex] = state.ArtificialStackFrames;
				int position = state.CoroutineDebuggingKt;
				char sourceChar = source[state.CoroutineDebuggingKt];
				// Each output char is the updated key xor the source char xor three values made
				// from the key fields and one fixed mask, cut to 16 bits.
				decoded[position] = (char) (int) (keyBuffer[secondIndex] ^ sourceChar ^ (xorKeyLong ^ 0xe14dfb12e767baa0L)
						^ (int) (xorKeyInt ^ 0xe14dfb12e767baa0L)
						^ (char) (int) (xorKeyChar ^ 0xe14dfb12e767baa0L));
				state.CoroutineDebuggingKt++;
				int loopAfter = loopCounter + 37;
				loopCounterNext = loopAfter % 128;
				if (loopAfter % 2 == 0) {
					int filler = 5 % 5;
				}
			}
			// Callers get the result through output[0] because the method returns void.
			output[0] = new String(decoded);
		} catch (Throwable undeclared) {
			// Any throwable, checked ones included, leaves through rethrow unchanged, which lets
			// this method declare no exceptions.
			throw rethrow(undeclared);
		}
	}

	static void initXorKeys() {
		xorKeyLong = 5132331393931641875L;
		xorKeyInt = -412632416;
		xorKeyChar = '\ubaa0';
	}

	/**
	 * Builds length * 4 + 1 bytes. The first is offset + 67, and each later one adds the next byte
	 * of encodedBytes, starting at keyIndex * 2 + 4. With length 0, as here, the loop stores one
	 * byte and returns, so offsets 0, 1 and 2 give the values 67, 68 and 69.
	 */
	private static String decodeConstant(int length, short offset, short keyIndex) {
		byte[] bytes = encodedBytes;
		int limit = length * 4;
		int value = offset + 67;
		int index = keyIndex * 2 + 4;
		byte[] result = new byte[limit + 1];
		int position;
		if (bytes == null) {
			value += index;
			index++;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			result[position] = (byte) value;
			if (position == limit) {
				// The String(byte[], int) constructor makes each char from 0 in the high byte and
				// the stored byte in the low byte.
				return new String(result, 0);
			}
			position++;
			value += bytes[index];
			index++;
		}
	}

	/**
	 * The unchecked cast to the type parameter T lets a checked throwable escape without a throws
	 * clause; nothing is ever returned, and the RuntimeException return type only lets callers
	 * write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
