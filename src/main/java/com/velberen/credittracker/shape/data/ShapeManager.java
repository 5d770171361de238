/*
 * Keeps one lazily built wrapper around the shared APIGuard instance, which it initializes with
 * the application, a raw config resource and an endpoint string, and then uses to produce request
 * headers and to parse response headers. ensureInstance must run first: until it does, getInstance
 * returns null. The APIGuard callback logs each lifecycle event and records a NewRelic custom
 * event that carries the current endpoint, which it reads back through peekInstance and
 * endpointOf. All text constants are built at run time by three decoders (decodeChars,
 * decodeShuffled and the callback's decode), and each decoder resolves its helper methods
 * reflectively through MethodCache.
 */
package com.velberen.credittracker.shape.data;

import android.app.Application;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.apiguard3.APIGuard;
import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.util.DevSharedPreferenceUtils;
import com.google.common.collect.Maps;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cipher.CharCursor;
import cipher.CipherState;
import cipher.MethodCache;
import cipher.PairCursor;

/**
 * One instance is created through ensureInstance, because the constructor is private. Every public
 * entry point except verify goes through that instance's guard field.
 */
public class ShapeManager {

	/**
	 * Assigned only inside ensureInstance, under the swipeCharacter lock. getInstance and
	 * peekInstance read it without locking and return null until it is set.
	 */
	private static ShapeManager instance;
	/**
	 * keyChar, keyInt and keyLong are set in initKeys. decodeChars XORs each of them with the same
	 * 64-bit constant and mixes the result into every output char.
	 */
	private static char keyChar;
	private static int keyInt;
	private static long keyLong;
	/**
	 * The source chars for decodeShuffled. When this is non-null, each char is remapped through a
	 * reflective helper before a substring is taken.
	 */
	private static char[] encodedChars;
	/**
	 * The byte table read by buildName. Every call in this file passes count 0, so buildName
	 * returns after writing its first byte and never indexes this table.
	 */
	private static final byte[] nameBytes = {};
	/**
	 * decodeChars masks this with 0x3f (229 & 0x3f = 37) and decodeShuffled masks it with 3 (229 &
	 * 3 = 1) to form buildName arguments.
	 */
	private static final int nameSeed;
	/**
	 * Advanced by the decoders and always reduced modulo 128, so it stays in 0..127.
	 */
	private static int loopCounterA;
	private static int loopCounterB;
	// Flow counters that only drive the parity branches below
	private static int flowStateA;
	private static int flowStateB;
	/**
	 * Used as the log tag for every message and as the NewRelic event type in recordCustomEvent.
	 */
	private static final String tag;
	/**
	 * Serves only as the monitor that ensureInstance locks on.
	 */
	private static final Object swipeCharacter;
	/**
	 * Written up to three times in the constructor, and the last write wins. That final value is
	 * passed to APIGuard.initialize and reported in every callback event.
	 */
	private String endpoint;
	/**
	 * The callback that APIGuard receives in initialize. It reports success, failure and log
	 * messages to the log and to NewRelic.
	 */
	private final APIGuard.Callback callback;
	private final APIGuard guard;

	static {
		nameSeed = 229;
		loopCounterA = 0;
		loopCounterB = 1;
		flowStateA = 0;
		flowStateB = 1;
		// Must run before any decodeChars call, since decodeChars reads keyChar, keyInt and
		// keyLong. Here it comes before the tag decode that follows.
		initKeys();
		// getPressedStateDuration() >> 16 is 0 for any duration below 65536 ms, so the offset is
		// 0.
		int tagOffset = ViewConfiguration.getPressedStateDuration() >> 16;
		char[] tagData = {};
		char tagKey = (char) View.getDefaultSize(0, 0);
		char[] tagSeed = {};
		char[] tagKeyTable = {};
		Object[] tagResult = new Object[1];
		decodeChars(tagOffset, tagData, tagKey, tagSeed, tagKeyTable, tagResult);
		// tag is final, so a decode failure here throws from class initialization and leaves the
		// class unusable.
		tag = ((String) tagResult[0]).intern();
		TextUtils.indexOf("", "", 0, 0);
		ViewConfiguration.getGlobalActionKeyTimeout();
		Color.red(0);
		AudioTrack.getMaxVolume();
		swipeCharacter = new Object();
		int step = flowStateA + 73;
		flowStateB = step % 128;
		int parity = step % 2;
	}

	/**
	 * The three int arguments are ignored. args[0] must be the ShapeManager and args[1] the URL
	 * string, because fetchHeaders casts them in that order.
	 */
	public static Object dispatch(Object[] args, int first, int second, int hash) {
		return fetchHeaders(args);
	}

	/**
	 * The steps run in this order: decode endpoint, build callback, fetch guard, decode endpoint
	 * again, possibly override it, then call initApiGuard. guard and callback must both be
	 * assigned before initApiGuard reads them.
	 */
	private ShapeManager(final Application application) {
		long uptime = SystemClock.uptimeMillis();
		// This is 1 minus the signum of uptime. For example, an uptime of 5000 ms gives 1 - 1 = 0,
		// and an uptime of 0 would give 1.
		int offset = 1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
		char[] data = {'\uffc4', '\u21f1'};
		// Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the key is -16777216 + 16814705
		// = 37489.
		char key = (char) (Color.rgb(0, 0, 0) + 16814705);
		char[] seed = {};
		char[] keyTable = {};
		Object[] decoded = new Object[1];
		decodeChars(offset, data, key, seed, keyTable, decoded);
		endpoint = ((String) decoded[0]).intern();
		ShapeManager self = this;
		// The anonymous class keeps its own static counters and round keys, separate from those of
		// ShapeManager.
		callback = new APIGuard.InitializationCallback() {
			private static final byte[] innerNameBytes = {};
			private static final int innerNameSeed;
			private static int innerCounterA;
			private static int innerCounterB;
			private static int innerFlowA;
			private static int innerFlowB;
			private static char roundKeyA;
			private static char roundKeyB;
			private static char roundKeyC;
			private static char roundKeyD;

			static {
				innerNameSeed = 82;
				innerCounterA = 0;
				innerCounterB = 1;
				innerFlowA = 0;
				innerFlowB = 1;
				roundKeyA = '\uc4dd';
				roundKeyB = '\u76c6';
				roundKeyC = '\udf7a';
				roundKeyD = '\u2eb5';
			}

			@Override
			public void onInitializationSuccess() {
				int zero = 2 % 2;
				int step = innerFlowA + 7;
				innerFlowB = step % 128;
				int parity = step % 2;
				// tagName returns the same tag that the outer class uses, so log lines and events
				// share one tag.
				String logTag = ShapeManager.tagName();
				// Color.argb(0, 0, 0, 0) is 0, so the decoded message is 21 chars long.
				int messageLength = Color.argb(0, 0, 0, 0) + 21;
				char[] messageData = {};
				Object[] message = new Object[1];
				decode(messageLength, messageData, message);
				LogInstrumentation.d(logTag, ((String) message[0]).intern());
				// Each event map holds a status entry and an endpoint entry, both keyed by decoded
				// strings.
				Map<String, Object> values = Maps.newHashMap();
				int keyLength = (byte) KeyEvent.getModifierMetaStateMask() + 10;
				char[] keyData = {};
				Object[] statusKey = new Object[1];
				decode(keyLength, keyData, statusKey);
				String status = ((String) statusKey[0]).intern();
				int valueLength = TextUtils.indexOf("", '0', 0, 0) + 22;
				char[] valueData = {};
				Object[] statusValue = new Object[1];
				decode(valueLength, valueData, statusValue);
				values.put(status, ((String) statusValue[0]).intern());
				// getMaximumFlingVelocity() >> 16 is 0 for any velocity below 65536, so the length
				// is 8.
				int secondKeyLength = 8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
				char[] secondKeyData = {};
				Object[] secondKey = new Object[1];
				decode(secondKeyLength, secondKeyData, secondKey);
				// endpointOf needs a non-null manager, and instance is assigned only once the
				// constructor that called initialize has returned.
				values.put(((String) secondKey[0]).intern(),
						ShapeManager.endpointOf(ShapeManager.peekInstance()));
				// The event type is the tag and the attributes are the map built above.
				NewRelic.recordCustomEvent(ShapeManager.tagName(), values);
				int endStep = innerFlowA + 121;
				innerFlowB = endStep % 128;
				int endParity = endStep % 2;
			}

			@Override
			public void onInitializationFailure(final String errorMessage) {
				int zero = 2 % 2;
				int step = innerFlowB + 3;
				innerFlowA = step % 128;
				int parity = step % 2;
				String logTag = ShapeManager.tagName();
				// getJumpTapTimeout() >> 16 is 0 for timeouts below 65536 ms, so the length is 21.
				int messageLength = 21 - (ViewConfiguration.getJumpTapTimeout() >> 16);
				char[] messageData = {};
				Object[] message = new Object[1];
				decode(messageLength, messageData, message);
				LogInstrumentation.e(logTag, ((String) message[0]).intern());
				Map<String, Object> values = Maps.newHashMap();
				// MeasureSpec.getSize(0) is 0, so the key is 9 chars long.
				int keyLength = 9 - View.MeasureSpec.getSize(0);
				char[] keyData = {};
				Object[] statusKey = new Object[1];
				decode(keyLength, keyData, statusKey);
				String status = ((String) statusKey[0]).intern();
				// myTid() >> 22 is 0 for any thread id below 4194304, so the length is 21.
				int valueLength = (android.os.Process.myTid() >> 22) + 21;
				char[] valueData = {};
				Object[] statusValue = new Object[1];
				decode(valueLength, valueData, statusValue);
				values.put(status, ((String) statusValue[0]).intern());
				// TextUtils.lastIndexOf on an empty string returns -1, so the length is 7 + 1 = 8.
				int secondKeyLength = 7 - TextUtils.lastIndexOf("", '0', 0, 0);
				char[] secondKeyData = {};
				Object[] secondKey = new Object[1];
				decode(secondKeyLength, secondKeyData, secondKey);
				values.put(((String) secondKey[0]).intern(),
						ShapeManager.endpointOf(ShapeManager.peekInstance()));
				NewRelic.recordCustomEvent(ShapeManager.tagName(), values);
				int endStep = innerFlowA + 31;
				innerFlowB = endStep % 128;
				int endParity = endStep % 2;
			}

			@Override
			public void log(final String message) {
				int zero = 2 % 2;
				int step = innerFlowA + 97;
				innerFlowB = step % 128;
				int parity = step % 2;
				LogInstrumentation.d(ShapeManager.tagName(), message);
				Map<String, Object> values = Maps.newHashMap();
				// A packed group position for group 0 is 0L, so its signum is 0 and the key length
				// is 9.
				long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
				int keyLength = 9 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
				char[] keyData = {};
				Object[] messageKey = new Object[1];
				decode(keyLength, keyData, messageKey);
				// The message from APIGuard is stored as-is under the decoded key.
				values.put(((String) messageKey[0]).intern(), message);
				// getTouchSlop() >> 8 is 0 for any slop below 256, so the length is 8.
				int secondKeyLength = (ViewConfiguration.getTouchSlop() >> 8) + 8;
				char[] secondKeyData = {};
				Object[] secondKey = new Object[1];
				decode(secondKeyLength, secondKeyData, secondKey);
				values.put(((String) secondKey[0]).intern(),
						ShapeManager.endpointOf(ShapeManager.peekInstance()));
				NewRelic.recordCustomEvent(ShapeManager.tagName(), values);
				int endStep = innerFlowA + 9;
				innerFlowB = endStep % 128;
				if (endStep % 2 == 0) {
					throw null;
				}
			}

			/**
			 * Decodes a pair-wise encrypted char array into a string of the given length.
			 */
			private static void decode(int length, char[] data, Object[] out) {
				// This runs a 16-round pairwise cipher over data, two chars at a time. data must
				// have an even length, because index + 1 is read for each pair.
				try {
					int zero = 2 % 2;
					PairCursor cursor = new PairCursor();
					// The result is sized to data, and only the first length chars become the
					// string. A length greater than data.length makes the String constructor
					// throw.
					char[] result = new char[data.length];
					cursor.index = 0;
					char[] pair = new char[2];
					while (cursor.index < data.length) {
						int step = innerCounterB + 35;
						innerCounterA = step % 128;
						int parity = step % 2;
						pair[0] = data[cursor.index];
						pair[1] = data[cursor.index + 1];
						// The round sum starts at 58224 and drops by 40503 after each round, so
						// after round one it is 17721.
						int sum = 58224;
						int round = 0;
						while (true) {
							Throwable error;
							failed: {
								if (round < 16) {
									int roundStep = innerCounterA + 11;
									innerCounterB = roundStep % 128;
									int roundParity = roundStep % 2;
									char right = pair[1];
									char left = pair[0];
									// Java gives + higher precedence than ^, so this computes
									// (left + sum) XOR ((left << 4) + key), where key is roundKeyC
									// XORed with a constant and cut to a char.
									int mixed = left + sum ^ (left << 4) + (char) (int) (roundKeyC ^ 0x234a556318e91bf6L);
									int shifted = left >>> 5;
									char roundKey = roundKeyD;
									char newRight;
									try {
										Object[] args = new Object[4];
										args[3] = (int) roundKey;
										args[2] = shifted;
										args[1] = mixed;
										args[0] = (int) right;
										// The method is looked up in the cache first.
										// MethodCache.resolve runs only on a miss, and its result
										// supplies the final combination step for the right half.
										Object method = MethodCache.get(-20413153);
										if (method == null) {
											int nameLength = 35 - TextUtils.indexOf("", "", 0);
											long threadTime = SystemClock.currentThreadTimeMillis();
											int nameOffset = (threadTime < -1L ? -1
													: threadTime == -1L ? 0 : 1) + 694;
											char nameKey = (char) (10528 - View.MeasureSpec.makeMeasureSpec(0, 0));
											byte zeroByte = (byte) 0;
											byte sameByte = (byte) zeroByte;
											method = MethodCache.resolve(nameLength, nameOffset, nameKey, 436327759, false,
													methodName(zeroByte, sameByte, (byte) (sameByte + 1)),
													new Class[]{int.class, int.class, int.class, int.class});
										}
										// The reflective result becomes the new right half, which
										// the second half-round then uses to update the left half.
										newRight = (Character) ((Method) method).invoke(null, args);
									} catch (Throwable caught) {
										error = caught;
										break failed;
									}
									pair[1] = newRight;
									char newLeftBase = pair[0];
									int mixedRight = newRight + sum
											^ (newRight << 4) + (char) (int) (roundKeyA ^ 0x234a556318e91bf6L);
									int shiftedRight = newRight >>> 5;
									char secondRoundKey = roundKeyB;
									char newLeft;
									try {
										Object[] args = new Object[4];
										args[3] = (int) secondRoundKey;
										args[2] = shiftedRight;
										args[1] = mixedRight;
										args[0] = (int) newLeftBase;
										Object method = MethodCache.get(-20413153);
										if (method == null) {
											int nameLength = TextUtils.indexOf("", '0', 0) + 36;
											int nameOffset = 695 - View.resolveSize(0, 0);
											char nameKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 10528);
											byte zeroByte = (byte) 0;
											byte sameByte = (byte) zeroByte;
											method = MethodCache.resolve(nameLength, nameOffset, nameKey, 436327759, false,
													methodName(zeroByte, sameByte, (byte) (sameByte + 1)),
													new Class[]{int.class, int.class, int.class, int.class});
										}
										newLeft = (Character) ((Method) method).invoke(null, args);
									} catch (Throwable caught) {
										error = caught;
										break failed;
									}
									pair[0] = newLeft;
									// The sum is updated only after both halves have been
									// replaced, so each round uses one sum for both half-rounds.
									sum -= 40503;
									round++;
									continue;
								}
								// After 16 rounds the transformed pair is written back at the same
								// position it was read from.
								result[cursor.index] = pair[0];
								result[cursor.index + 1] = pair[1];
								try {
									Object[] args = {cursor, cursor};
									// The cursor is handed to a reflective helper. This loop
									// relies on that helper to move cursor.index forward, because
									// nothing else here advances it.
									Object method = MethodCache.get(180711233);
									if (method == null) {
										int nameLength = TextUtils.indexOf("", "", 0) + 25;
										int nameOffset = 1808 - TextUtils.indexOf("", '0', 0);
										char nameKey = (char) View.MeasureSpec.getSize(0);
										byte zeroByte = (byte) 0;
										byte sameByte = (byte) zeroByte;
										method = MethodCache.resolve(nameLength, nameOffset, nameKey, -301187311, false,
												methodName(zeroByte, sameByte, (byte) sameByte), new Class[]{Object.class, Object.class});
									}
									((Method) method).invoke(null, args);
									// This leaves the round loop and returns to the outer pair
									// loop.
									break;
								} catch (Throwable caught) {
									error = caught;
								}
							}
							// Reflection wraps failures in InvocationTargetException, so the
							// underlying cause is thrown when there is one, and the wrapper itself
							// otherwise.
							Throwable cause = error.getCause();
							if (cause != null) {
								throw cause;
							}
							throw error;
						}
					}
					out[0] = new String(result, 0, length);
				} catch (Throwable thrown) {
					// Any failure, checked or not, escapes decode unchanged through rethrow.
					throw rethrow(thrown);
				}
			}

			@Override
			public void checkCertificates(final List<Certificate> certificates, final String hostname) throws IOException {
				// This only advances the flow counters. Neither the certificate list nor the
				// hostname is read.
				int zero = 2 % 2;
				int step = innerFlowA + 125;
				innerFlowB = step % 128;
				int parity = step % 2;
			}

			/**
			 * Builds a method name from the encoded name bytes.
			 */
			private static String methodName(byte offset, short count, byte base) {
				// The first output byte is 99 - base, and each later byte is the previous one
				// minus the next entry of innerNameBytes.
				int current = 99 - base;
				byte[] source = innerNameBytes;
				// With count 0, as in every call here, the length is 1, so only the first byte is
				// written and the table is not read.
				int length = 1 - count * 2;
				int value = offset * 2 + 4;
				byte[] result = new byte[length];
				done: {
					int delta;
					int written;
					int position;
					if (source == null) {
						delta = current;
						written = 0;
						position = value;
					} else {
						int first = 0;
						written = first + 1;
						result[first] = (byte) current;
						if (written == length) {
							break done;
						}
						delta = source[value];
						position = value;
						value = current;
					}
					while (true) {
						position++;
						int slot = written;
						value += -delta;
						written = slot + 1;
						result[slot] = (byte) value;
						if (written == length) {
							break;
						}
						delta = source[position];
					}
				}
				// The deprecated String(byte[], int hibyte) constructor builds each char as
				// (hibyte << 8) | (b & 0xff). With hibyte 0, each char is in the range 0..255.
				return new String(result, 0);
			}
		};
		// This must precede initApiGuard, which calls initialize on guard.
		guard = APIGuard.getSharedInstance();
		// View.getDefaultSize(0, 0) returns 0 for an unspecified spec. TextUtils.indexOf on an
		// empty string returns -1, so the key is 37488 + 1 = 37489. Both the offset and the key
		// therefore match the first endpoint decode.
		int defaultSize = View.getDefaultSize(0, 0);
		char[] endpointData = {'\uffc4', '\u21f1'};
		char endpointKey = (char) (37488 - TextUtils.indexOf("", '0', 0, 0));
		char[] endpointSeed = {};
		char[] endpointKeyTable = {};
		Object[] endpointResult = new Object[1];
		decodeChars(defaultSize, endpointData, endpointKey, endpointSeed, endpointKeyTable, endpointResult);
		endpoint = ((String) endpointResult[0]).intern();
		byte[] modeFlags = {};
		int[] modeLayout = {};
		Object[] modeResult = new Object[1];
		decodeShuffled(modeFlags, true, modeLayout, modeResult);
		String mode = ((String) modeResult[0]).intern();
		byte[] expectedFlags = {};
		int[] expectedLayout = {};
		Object[] expectedResult = new Object[1];
		decodeShuffled(expectedFlags, true, expectedLayout, expectedResult);
		// When the two decoded strings match, a third decode replaces endpoint before
		// initialization.
		if (mode.equals(((String) expectedResult[0]).intern())) {
			String logTag = tag;
			byte[] messageFlags = {};
			int[] messageLayout = {};
			Object[] messageResult = new Object[1];
			decodeShuffled(messageFlags, true, messageLayout, messageResult);
			LogInstrumentation.d(logTag, ((String) messageResult[0]).intern());
			float minVolume = AudioTrack.getMinVolume();
			// This is the signum of AudioTrack.getMinVolume(), which is 0 when the minimum volume
			// is 0.0.
			int altOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
			char[] altData = {};
			char altKey = (char) ((android.os.Process.myTid() >> 22) + 45335);
			char[] altSeed = {};
			char[] altKeyTable = {};
			Object[] altResult = new Object[1];
			decodeChars(altOffset, altData, altKey, altSeed, altKeyTable, altResult);
			endpoint = ((String) altResult[0]).intern();
			int step = flowStateB + 1;
			flowStateA = step % 128;
			int parity = step % 2;
			int zero = 2 % 2;
		}
		// endpoint now holds whichever of the decoded values was written last.
		initApiGuard(application, endpoint);
		int step = flowStateB + 73;
		flowStateA = step % 128;
		if (step % 2 != 0) {
			int trap = 40 / 0;
		}
	}

	/**
	 * The outer null check skips all work once instance is set. The lock covers the log call and
	 * the construction, and instance is assigned only after the constructor returns.
	 */
	public static void ensureInstance(final Application application) {
		if (instance == null) {
			synchronized (swipeCharacter) {
				String logTag = tag;
				int offset = View.combineMeasuredStates(0, 0);
				char[] data = {};
				long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
				// getPackedPositionForChild sets the top bit, so the packed value is negative. Its
				// signum is -1, and the key is -1 + 1 = 0.
				char key = (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 1);
				char[] seed = {};
				char[] keyTable = {};
				Object[] decoded = new Object[1];
				decodeChars(offset, data, key, seed, keyTable, decoded);
				LogInstrumentation.d(logTag, ((String) decoded[0]).intern());
				instance = new ShapeManager(application);
			}
			return;
		}
	}

	/**
	 * Decodes an encrypted char array with a rolling key state into a string.
	 */
	private static void decodeChars(int offset, char[] data, char key, char[] seed, char[] keyTable, Object[] out) {
		// This produces one output char per input char. Each char is XORed with a key slot that
		// the reflective helpers update on every step.
		try {
			int zero = 2 % 2;
			CipherState state = new CipherState();
			// keyTable and seed are copied first, so the caller's arrays are never changed.
			int keyLength = keyTable.length;
			char[] keys = new char[keyLength];
			int seedLength = seed.length;
			char[] seeds = new char[seedLength];
			System.arraycopy(keyTable, 0, keys, 0, keyLength);
			System.arraycopy(seed, 0, seeds, 0, seedLength);
			// Together, these writes require keyTable to have at least 1 entry and seed to have at
			// least 3.
			keys[0] ^= key;
			seeds[2] += (char) offset;
			int dataLength = data.length;
			char[] result = new char[dataLength];
			state.index = 0;
			while (state.index < dataLength) {
				int step = loopCounterB + 65;
				loopCounterA = step % 128;
				int parity = step % 2;
				int first;
				try {
					Object[] args = {state};
					// The first and second indices come from two helpers that take the state
					// object. They select the seed and key slots for this step.
					Object method = MethodCache.get(-753666793);
					if (method == null) {
						method = MethodCache.resolve((ViewConfiguration.getWindowTouchSlop() >> 8) + 16,
								2247 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (59293 - Color.blue(0)),
								937076039, false, "", new Class[]{Object.class});
					}
					first = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int second;
				try {
					Object[] args = {state};
					Object method = MethodCache.get(-1634654498);
					if (method == null) {
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						int nameLength = 15
								- (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
						long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
						int nameOffset = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 597;
						char nameKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54782);
						byte zeroByte = (byte) 0;
						method = MethodCache.resolve(nameLength, nameOffset, nameKey, 2052617870, false,
								buildName((byte) 39, zeroByte, (byte) zeroByte), new Class[]{Object.class});
					}
					second = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// The slot is chosen by index % 4, so once data has four or more chars, keyTable
				// needs at least four entries.
				int scrambled = keys[state.index % 4] * 32718;
				char seedChar = seeds[first];
				try {
					Object[] args = new Object[3];
					args[2] = (int) seedChar;
					args[1] = scrambled;
					args[0] = state;
					Object method = MethodCache.get(2027879510);
					if (method == null) {
						int nameLength = 19 - View.resolveSizeAndState(0, 0, 0);
						int nameOffset = 801 - View.MeasureSpec.makeMeasureSpec(0, 0);
						char nameKey = (char) KeyEvent.normalizeMetaState(0);
						byte zeroByte = (byte) 0;
						method = MethodCache.resolve(nameLength, nameOffset, nameKey, -1676170234, false,
								buildName((byte) 38, zeroByte, (byte) zeroByte), new Class[]{Object.class, int.class, int.class});
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int scrambledKey = keys[second] * 32718;
				char nextSeed = seeds[first];
				char mixedChar;
				try {
					Object[] args = new Object[2];
					args[1] = (int) nextSeed;
					args[0] = scrambledKey;
					Object method = MethodCache.get(-1971348590);
					if (method == null) {
						int nameLength = 43 - View.combineMeasuredStates(0, 0);
						int nameOffset = View.MeasureSpec.getMode(0) + 1259;
						char nameKey = (char) (TextUtils.getOffsetAfter("", 0) + 16855);
						byte seedByte = (byte) (nameSeed & 0x3f);
						byte zeroByte = (byte) 0;
						method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1857473474, false,
								buildName(seedByte, zeroByte, (byte) zeroByte), new Class[]{int.class, int.class});
					}
					mixedChar = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// The seed slot takes the mixed char, and the key slot takes state.value. The
				// updated keys[second] is what masks this char.
				seeds[second] = mixedChar;
				keys[second] = state.value;
				int position = state.index;
				char encoded = data[state.index];
				// The output char is keys[second] ^ encoded ^ keyLong' ^ keyInt' ^ keyChar', where
				// each primed key is XORed with the same constant. The long result is cut to a
				// char.
				result[position] = (char) (int) (keys[second] ^ encoded ^ (keyLong ^ 0xe14dfb12e767baa0L)
						^ (int) (keyInt ^ 0xe14dfb12e767baa0L)
						^ (char) (int) (keyChar ^ 0xe14dfb12e767baa0L));
				state.index++;
				int endStep = loopCounterB + 79;
				loopCounterA = endStep % 128;
				int endParity = endStep % 2;
			}
			// A failure in any helper aborts the whole decode. No partial string is ever stored in
			// out.
			out[0] = new String(result);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * This returns null until ensureInstance has completed.
	 */
	public static ShapeManager getInstance() {
		int zero = 2 % 2;
		int step = flowStateA + 107;
		int state = flowStateB = step % 128;
		int parity = step % 2;
		ShapeManager current = instance;
		int nextStep = state + 21;
		flowStateA = nextStep % 128;
		if (nextStep % 2 != 0) {
			int trap = 61 / 0;
		}
		return current;
	}

	private void initApiGuard(final Application application, final String endpoint) {
		int zero = 2 % 2;
		String logTag = tag;
		// getMaximumFlingVelocity() >> 16 is 0 for velocities below 65536, so the offset is
		// -1292353241.
		int offset = -1292353241 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		char[] data = {};
		char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52855);
		char[] seed = {};
		char[] keyTable = {};
		Object[] decoded = new Object[1];
		decodeChars(offset, data, key, seed, keyTable, decoded);
		String prefix = ((String) decoded[0]).intern();
		// The log line is the decoded prefix followed by the endpoint.
		LogInstrumentation.d(logTag, new StringBuilder(prefix).append(endpoint).toString());
		// R.raw.api_guard_config is passed as the configuration resource, and callback receives
		// all lifecycle reports.
		guard.initialize(application, callback, R.raw.api_guard_config, endpoint);
		int step = flowStateB + 23;
		flowStateA = step % 128;
		if (step % 2 != 0) {
			int trap = 44 / 0;
		}
	}

	/**
	 * This returns true when the two decoded strings match. When they differ, it returns true if a
	 * third decoded string equals DevSharedPreferenceUtils.getOption().
	 */
	public static boolean verify() {
		int zero = 2 % 2;
		int step = flowStateB + 33;
		flowStateA = step % 128;
		int parity = step % 2;
		byte[] modeFlags = {};
		int[] modeLayout = {};
		Object[] modeResult = new Object[1];
		decodeShuffled(modeFlags, true, modeLayout, modeResult);
		String mode = ((String) modeResult[0]).intern();
		byte[] expectedFlags = {};
		int[] expectedLayout = {};
		Object[] expectedResult = new Object[1];
		decodeShuffled(expectedFlags, true, expectedLayout, expectedResult);
		if (!mode.equals(((String) expectedResult[0]).intern())) {
			int offset = View.getDefaultSize(0, 0) - 233664975;
			char[] data = {};
			char key = (char) View.combineMeasuredStates(0, 0);
			char[] seed = {};
			char[] keyTable = {};
			Object[] decoded = new Object[1];
			decodeChars(offset, data, key, seed, keyTable, decoded);
			if (!((String) decoded[0]).intern().equals(DevSharedPreferenceUtils.getOption())) {
				int failStep = flowStateA + 25;
				flowStateB = failStep % 128;
				// If getOption() does not match either, the result is failStep % 2 == 0, so it
				// depends on the current value of flowStateA.
				return failStep % 2 == 0;
			}
		}
		int endStep = flowStateB + 57;
		flowStateA = endStep % 128;
		int endParity = endStep % 2;
		return true;
	}

	/**
	 * The guard's headers are returned when it exists. Otherwise an error is logged and an empty
	 * HashMap is returned, so callers always get a map.
	 */
	private static Object fetchHeaders(Object[] reflected) {
		ShapeManager manager = (ShapeManager) reflected[0];
		String url = (String) reflected[1];
		int zero = 2 % 2;
		APIGuard guard = manager.guard;
		if (guard != null) {
			int step = flowStateA + 45;
			flowStateB = step % 128;
			if (step % 2 == 0) {
				// The URL goes to APIGuard.getRequestHeaders, with null as the second argument.
				Map<String, String> requestHeaders = guard.getRequestHeaders(url, null);
				int trap = 35 / 0;
				return requestHeaders;
			}
			return guard.getRequestHeaders(url, null);
		}
		String logTag = tag;
		long uptime = SystemClock.uptimeMillis();
		// With a positive uptime, the signum is 1, so the offset is 1 - 193154490.
		int offset = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 193154490;
		char[] data = {};
		float length = PointF.length(0.0F, 0.0F);
		// PointF.length(0, 0) is 0.0, so the key is 553.
		char key = (char) (553 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
		char[] seed = {};
		char[] keyTable = {};
		Object[] decoded = new Object[1];
		decodeChars(offset, data, key, seed, keyTable, decoded);
		LogInstrumentation.e(logTag, ((String) decoded[0]).intern());
		HashMap<String, String> headers = new HashMap<>();
		int step = flowStateB + 19;
		flowStateA = step % 128;
		if (step % 2 != 0) {
			int trap = 85 / 0;
		}
		return headers;
	}

	/**
	 * The headers are forwarded to APIGuard for parsing. When no guard exists, only an error is
	 * logged and the map is left untouched.
	 */
	public final void parseHeaders(final HashMap<String, String> headers) {
		int zero = 2 % 2;
		int step = flowStateA + 83;
		int state = step % 128;
		flowStateB = state;
		int parity = step % 2;
		APIGuard guard = this.guard;
		if (guard != null) {
			state += 55;
			flowStateA = state % 128;
			if (state % 2 != 0) {
				guard.parseResponseHeaders(headers);
				int trap = 43 / 0;
			} else {
				guard.parseResponseHeaders(headers);
			}
			return;
		}
		String logTag = tag;
		int offset = View.getDefaultSize(0, 0);
		char[] data = {};
		// getScrollBarSize() >> 8 is 0 for sizes below 256, so the key is 22781.
		char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 22781);
		char[] seed = {};
		char[] keyTable = {};
		Object[] decoded = new Object[1];
		decodeChars(offset, data, key, seed, keyTable, decoded);
		LogInstrumentation.e(logTag, ((String) decoded[0]).intern());
	}

	/**
	 * Decodes a substring of the encoded chars, optionally unmasking, rotating, reversing and shifting it.
	 */
	private static void decodeShuffled(byte[] flags, boolean reverse, int[] layout, Object[] out) {
		// layout must hold at least four ints: the start, the length, the shift and the rotation,
		// in that order. Also, start + length must fit inside the source array.
		try {
			int zero = 2 % 2;
			CharCursor cursor = new CharCursor();
			int start = layout[0];
			int length = layout[1];
			int shift = layout[2];
			int rotation = layout[3];
			char[] source = encodedChars;
			// When encodedChars is null, the substring is taken from the null reference, and
			// arraycopy then throws.
			if (source != null) {
				int sourceLength = source.length;
				char[] mapped = new char[sourceLength];
				for (int index = 0; index < sourceLength; index++) {
					char encoded = source[index];
					char decoded;
					try {
						Object[] args = {(int) encoded};
						Object method = MethodCache.get(1596916003);
						if (method == null) {
							method = MethodCache.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16)
									+ 40, 118 - View.MeasureSpec.makeMeasureSpec(0, 0),
									(char) (TextUtils.getOffsetBefore("", 0) + 31112), -1142533773, false, "",
									new Class[]{int.class});
						}
						decoded = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					mapped[index] = decoded;
				}
				source = mapped;
			}
			char[] chars = new char[length];
			System.arraycopy(source, start, chars, 0, length);
			// Each char is unmasked together with the previous unmasked char, so the output chains
			// from left to right. A flag of 1 selects one helper and any other value selects
			// another.
			if (flags != null) {
				char[] unmasked = new char[length];
				cursor.index = 0;
				char previous = '\0';
				while (cursor.index < length) {
					handled: {
						Throwable error;
						failed: {
							if (flags[cursor.index] == 1) {
								int step = loopCounterB + 41;
								loopCounterA = step % 128;
								if (step % 2 != 0) {
									int position = cursor.index;
									char current = chars[cursor.index];
									char value;
									try {
										Object[] args = new Object[2];
										args[1] = (int) previous;
										args[0] = (int) current;
										Object method = MethodCache.get(-1572799673);
										if (method == null) {
											int nameLength = 35 - TextUtils.indexOf("", '0', 0, 0);
											int nameOffset = 532 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
											char nameKey = (char) (MotionEvent.axisFromString("") + 1);
											byte zeroByte = (byte) 0;
											byte sameByte = (byte) zeroByte;
											method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1183427351, false,
													buildName(zeroByte, sameByte, (byte) sameByte), new Class[]{int.class, int.class});
										}
										value = (Character) ((Method) method).invoke(null, args);
									} catch (Throwable caught) {
										error = caught;
										break failed;
									}
									unmasked[position] = value;
									throw null;
								}
								int position = cursor.index;
								char current = chars[cursor.index];
								char value;
								try {
									Object[] args = new Object[2];
									args[1] = (int) previous;
									args[0] = (int) current;
									Object method = MethodCache.get(-1572799673);
									if (method == null) {
										int nameLength = Color.blue(0) + 36;
										int nameOffset = (android.os.Process.myPid() >> 22) + 532;
										char nameKey = (char) TextUtils.getOffsetAfter("", 0);
										byte zeroByte = (byte) 0;
										byte sameByte = (byte) zeroByte;
										method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1183427351, false,
												buildName(zeroByte, sameByte, (byte) sameByte), new Class[]{int.class, int.class});
									}
									value = (Character) ((Method) method).invoke(null, args);
								} catch (Throwable caught) {
									error = caught;
									break failed;
								}
								unmasked[position] = value;
								break handled;
							}
							int position = cursor.index;
							char current = chars[cursor.index];
							char value;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Object method = MethodCache.get(953205604);
								if (method == null) {
									int nameLength = 23 - (byte) KeyEvent.getModifierMetaStateMask();
									int nameOffset = 345 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
									char nameKey = (char) (3704 - TextUtils.indexOf("", '0', 0));
									byte seedByte = (byte) (nameSeed & 3);
									byte lowered = (byte) (seedByte - 1);
									method = MethodCache.resolve(nameLength, nameOffset, nameKey, -602303692, false,
											buildName(seedByte, lowered, (byte) lowered), new Class[]{int.class, int.class});
								}
								value = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable caught) {
								error = caught;
								break failed;
							}
							unmasked[position] = value;
							break handled;
						}
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					// previous is taken from the unmasked array, not the masked input, which is
					// what chains each char to the one before it.
					previous = unmasked[cursor.index];
					try {
						Object[] args = {cursor, cursor};
						// This helper takes the cursor, and the loop depends on it to advance
						// cursor.index.
						Object method = MethodCache.get(-898039892);
						if (method == null) {
							int nameLength = View.combineMeasuredStates(0, 0) + 30;
							int nameOffset = ExpandableListView.getPackedPositionChild(0L) + 254;
							long uptime = SystemClock.uptimeMillis();
							method = MethodCache.resolve(nameLength, nameOffset,
									(char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1), 783396860,
									false, "", new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
				chars = unmasked;
			}
			// The rotation is to the left: for example, "abcde" with rotation 2 gives split 3 and
			// becomes "cdeab". A rotation larger than length makes arraycopy throw.
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int split = length - rotation;
				System.arraycopy(copy, 0, chars, split, rotation);
				System.arraycopy(copy, rotation, chars, 0, split);
			}
			// Every call in this file passes true. Reversing maps position i to position length -
			// 1 - i, so "cdeab" becomes "baedc".
			if (reverse) {
				int step = loopCounterB + 105;
				loopCounterA = step % 128;
				int parity = step % 2;
				char[] reversed = new char[length];
				restart: while (true) {
					cursor.index = 0;
					while (cursor.index < length) {
						int innerStep = loopCounterA + 83;
						loopCounterB = innerStep % 128;
						if (innerStep % 2 == 0) {
							reversed[cursor.index] = chars[length % cursor.index];
							int position = cursor.index;
							continue restart;
						}
						reversed[cursor.index] = chars[length - cursor.index - 1];
						cursor.index++;
					}
					chars = reversed;
					break;
				}
			}
			// Each char is lowered by layout[2]. For example, a shift of 3 turns 'd' into 'a'.
			if (shift > 0) {
				cursor.index = 0;
				while (cursor.index < length) {
					chars[cursor.index] = (char) (chars[cursor.index] - layout[2]);
					cursor.index++;
				}
			}
			out[0] = new String(chars);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The static initializer calls this before any decoding. It supplies the three XOR keys and
	 * the source array for decodeShuffled.
	 */
	static void initKeys() {
		keyLong = -2211835783358727520L;
		keyInt = -412632416;
		keyChar = '\u93d6';
		encodedChars = new char[]{};
	}

	/**
	 * The parameter is the request URL given to APIGuard, not the endpoint field. The cast is
	 * valid because fetchHeaders always returns a Map of strings.
	 */
	public final Map<? extends String, String> getRequestHeaders(final String endpoint) {
		return (Map) dispatch(new Object[]{this, endpoint}, 888978912, -888978912, System.identityHashCode(this));
	}

	/**
	 * The callback calls this to reach the manager. It returns null until instance is assigned.
	 */
	static ShapeManager peekInstance() {
		int zero = 2 % 2;
		int step = flowStateB + 63;
		flowStateA = step % 128;
		int parity = step % 2;
		ShapeManager current = instance;
		if (parity != 0) {
			int trap = 78 / 0;
		}
		return current;
	}

	/**
	 * Both branches return tag. The surrounding arithmetic only updates the flow counters.
	 */
	static String tagName() {
		int zero = 2 % 2;
		int step = flowStateA + 121;
		int state = step % 128;
		flowStateB = state;
		String result;
		if (step % 2 == 0) {
			result = tag;
			int trap = 91 / 0;
		} else {
			result = tag;
		}
		state += 25;
		flowStateA = state % 128;
		int parity = state % 2;
		return result;
	}

	/**
	 * This reads the endpoint field directly, so a null manager throws NullPointerException.
	 */
	static String endpointOf(final ShapeManager shapeManager) {
		int zero = 2 % 2;
		int current = flowStateA;
		int step = current + 99;
		flowStateB = step % 128;
		int parity = step % 2;
		String result = shapeManager.endpoint;
		int nextStep = current + 109;
		flowStateB = nextStep % 128;
		int nextParity = nextStep % 2;
		return result;
	}

	/**
	 * Builds a method name from the encoded name bytes.
	 */
	private static String buildName(short base, int count, byte offset) {
		// The first byte is 106 - base. Every call here passes count 0, so last is 0 and the loop
		// returns after that single byte.
		int index = offset * 4 + 4;
		int doubled = count * 2;
		byte[] source = nameBytes;
		int value = 106 - base;
		byte[] result = new byte[1 - doubled];
		int last = 0 - doubled;
		int position;
		// nameBytes is a final non-null array, so the else branch is the one taken.
		if (source == null) {
			position = 0;
			value += -last;
			index++;
		} else {
			position = 0;
		}
		while (true) {
			result[position] = (byte) value;
			if (position == last) {
				return new String(result, 0);
			}
			byte delta = source[index];
			position++;
			value += -delta;
			index++;
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original throwable propagates unchanged.
		// Callers write "throw rethrow(...)" so the compiler treats the call as ending the method.
		throw (T) thrown;
	}
}
