/*
 * Handles the callbacks for the account-feature update that AlertDetailsActivity starts when its
 * alert is still unread, and carries the outcome into the activity's alert read flag. dispatch
 * logs a message built by decodeString, marks the alert through markRead and then refreshes the
 * badge notification for the application context; flush only logs and marks the alert unread.
 * decodeString and decodeMethodName share the static table, key and counters set in the static
 * initializer, so that initializer must have run before any callback decodes a message.
 */
package com.velberen.credittracker.alert.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState;
import com.velberen.credittracker.pushnotifications.BadgeNotification;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import runtime.DecodeCursor;
import runtime.MethodCache;

/**
 * One instance is made per update request and keeps the activity it reports to; it has no other
 * per-instance state.
 */
class AccountFeaturesHandler implements AccountFeaturesResponseHandler {
	private static final byte[] methodNameBytes = {};
	private static final int methodNameSeed;
	/**
	 * These counters are kept modulo 128 by decodeString; their parity only steers which branch
	 * runs and never enters a computed character.
	 */
	private static int decodeStateA;
	private static int decodeStateB;
	/**
	 * stateA is only read in this class, so it stays 0 and the branch tests in dispatch and flush
	 * always see the same sums; stateB only receives those sums modulo 128.
	 */
	private static int stateA;
	private static int stateB;
	/**
	 * decodeTable and decodeKey are both passed through cached methods before any character is
	 * built, so their stored values are never used directly.
	 */
	private static char[] decodeTable;
	private static int decodeKey;
	/**
	 * useByteInput is tested first and is true, so decodeString always takes the byte-array branch
	 * and the char and int branches are not reached.
	 */
	private static boolean useCharInput;
	private static boolean useByteInput;
	/**
	 * Supplies markRead and the application context to the callbacks; set once by the constructor.
	 */
	private AlertDetailsActivity activity;

	static {
		methodNameSeed = 57;
		decodeStateA = 0;
		decodeStateB = 1;
		stateA = 0;
		stateB = 1;
		decodeTable = new char[]{};
		decodeKey = 1089839323;
		useCharInput = true;
		useByteInput = true;
	}

	// Decodes an obfuscated string literal into result[0].
	private static void decodeString(int offset, int[] intInput, byte[] byteInput, char[] charInput, Object[] result) {
		// Any failure of a reflective call breaks out of the labelled block with its Throwable in
		// e; the tail unwraps the cause that Method.invoke wraps and rethrows it without a checked
		// declaration.
		try {
			int zero = 2 % 2;
			DecodeCursor cursor = new DecodeCursor();
			char[] table = decodeTable;
			Throwable e;
			failure: {
				// When a table is present, each char goes through the method cached under
				// -266190856, loaded only if the cache has none, and the results form a new local
				// table; decodeTable itself is left unchanged.
				if (table != null) {
					int next = decodeStateA + 123;
					decodeStateB = next % 128;
					int parity = next % 2;
					int length = table.length;
					char[] decodedTable = new char[length];
					int position = 0;
					while (position < length) {
						int step = decodeStateB + 99;
						decodeStateA = step % 128;
						int stepParity = step % 2;
						char c = table[position];
						char charValue;
						try {
							Object[] callArgs = {(int) c};
							Object method = MethodCache.get(-266190856);
							if (method == null) {
								method = MethodCache.load(TextUtils.indexOf("", '0', 0) + 27,
										2200 - TextUtils.indexOf("", "", 0),
										(char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 55234), 350973864,
										false, "", new Class[]{int.class});
							}
							charValue = (Character) ((Method) method).invoke(null, callArgs);
						} catch (Throwable error) {
							e = error;
							break failure;
						}
						decodedTable[position] = charValue;
						position++;
						int after = decodeStateB + 69;
						decodeStateA = after % 128;
						if (after % 2 != 0) {
							int remainder = 4 % 5;
						}
					}
					table = decodedTable;
				}
				// The key is replaced by the int returned from the method cached under 1596886212,
				// and every character below is shifted by that result rather than by decodeKey.
				int key = decodeKey;
				int keyValue;
				try {
					Object[] callArgs = {key};
					Object method = MethodCache.get(1596886212);
					keyValue = (Integer) ((Method) (method == null
							? MethodCache.load(39 - android.os.Process.getGidForName(""),
							118 - (ViewConfiguration.getTouchSlop() >> 8),
							(char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 31112), -1142432620, false,
							"", new Class[]{int.class}) : method)).invoke(null, callArgs);
				} catch (Throwable error) {
					e = error;
					break failure;
				}
				if (useByteInput) {
					int next = decodeStateA + 15;
					decodeStateB = next % 128;
					int parity = next % 2;
					cursor.length = byteInput.length;
					char[] decoded = new char[cursor.length];
					cursor.index = 0;
					int step = decodeStateB + 13;
					decodeStateA = step % 128;
					if (step % 2 != 0) {
						int remainder = 5 % 2;
					}
					// The input is read back to front: slot index takes byteInput[length - 1 -
					// index], adds offset, looks that up in the table and subtracts keyValue. For
					// a three-byte input, decoded[0] comes from byteInput[2] and decoded[2] from
					// byteInput[0].
					while (cursor.index < cursor.length) {
						decoded[cursor.index] = (char) (table[byteInput[cursor.length - 1 - cursor.index] + offset]
								- keyValue);
						// Nothing in this loop increments cursor.index; it moves only through the
						// cached method that receives the cursor, so the loop ends only when that
						// call advances it.
						try {
							Object[] callArgs = {cursor, cursor};
							Object method = MethodCache.get(-48914213);
							if (method == null) {
								int first = Color.alpha(0) + 34;
								int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1983;
								float complexToFloat = TypedValue.complexToFloat(0);
								char c = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8567);
								byte nameIndex = (byte) 0;
								byte nameCount = (byte) nameIndex;
								// The method name comes from decodeMethodName with zero index and
								// count, which gives a one-character name; it is built only on a
								// cache miss.
								method = MethodCache.load(first, second, c, 433909899, false,
										decodeMethodName(nameIndex, nameCount, (byte) nameCount), new Class[]{Object.class, Object.class});
							}
							((Method) method).invoke(null, callArgs);
						} catch (Throwable error) {
							e = error;
							break failure;
						}
					}
					result[0] = new String(decoded);
					return;
				}
				if (useCharInput) {
					cursor.length = charInput.length;
					char[] decoded = new char[cursor.length];
					cursor.index = 0;
					while (cursor.index < cursor.length) {
						int step = decodeStateB + 65;
						decodeStateA = step % 128;
						if (step % 2 != 0) {
							decoded[cursor.index] = (char) (table[charInput[cursor.length / cursor.index] - offset]
									+ keyValue);
							try {
								Object[] callArgs = {cursor, cursor};
								Object method = MethodCache.get(-48914213);
								if (method == null) {
									int first = (KeyEvent.getMaxKeyCode() >> 16) + 34;
									int second = Gravity.getAbsoluteGravity(0, 0) + 1983;
									char c = (char) (8567 - (android.os.Process.myTid() >> 22));
									byte nameIndex = (byte) 0;
									byte nameCount = (byte) nameIndex;
									method = MethodCache.load(first, second, c, 433909899, false,
											decodeMethodName(nameIndex, nameCount, (byte) nameCount), new Class[]{Object.class, Object.class});
								}
								((Method) method).invoke(null, callArgs);
							} catch (Throwable error) {
								e = error;
								break failure;
							}
						} else {
							decoded[cursor.index] = (char) (table[charInput[cursor.length - 1 - cursor.index] - offset]
									- keyValue);
							try {
								Object[] callArgs = {cursor, cursor};
								Object method = MethodCache.get(-48914213);
								if (method == null) {
									int first = Drawable.resolveOpacity(0, 0) + 34;
									int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1983;
									long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
									char c = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8566);
									byte nameIndex = (byte) 0;
									byte nameCount = (byte) nameIndex;
									method = MethodCache.load(first, second, c, 433909899, false,
											decodeMethodName(nameIndex, nameCount, (byte) nameCount), new Class[]{Object.class, Object.class});
								}
								((Method) method).invoke(null, callArgs);
							} catch (Throwable error) {
								e = error;
								break failure;
							}
						}
					}
					result[0] = new String(decoded);
					return;
				}
				cursor.length = intInput.length;
				char[] decoded = new char[cursor.length];
				cursor.index = 0;
				// The int branch reads intInput in the same reversed order and, unlike the other
				// branches, advances cursor.index itself.
				while (cursor.index < cursor.length) {
					decoded[cursor.index] = (char) (table[intInput[cursor.length - 1 - cursor.index] - offset]
							- keyValue);
					cursor.index++;
					int step = decodeStateA + 27;
					decodeStateB = step % 128;
					int parity = step % 2;
				}
				result[0] = new String(decoded);
				return;
			}
			Throwable cause = e.getCause();
			if (cause != null) {
				throw cause;
			}
			throw e;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The activity must be non-null, because both callbacks dereference it without a check.
	 */
	AccountFeaturesHandler(AlertDetailsActivity alertDetailsActivity) {
		this.activity = alertDetailsActivity;
	}

	@Override
	public final void dispatch(AccountFeatureState accountFeatureState) {
		int zero = 2 % 2;
		// With stateA at 0, next is 55, which is odd, so the second branch runs: it logs with
		// offset 127 minus the shifted pressed-state duration and marks the alert read.
		int next = stateA + 55;
		stateB = next % 128;
		if (next % 2 == 0) {
			String tag = AlertDetailsActivity.getLogTag();
			int offset = 66 >> (ViewConfiguration.getPressedStateDuration() << 21);
			byte[] input = {};
			Object[] result = new Object[1];
			decodeString(offset, null, input, null, result);
			LogInstrumentation.d(tag, ((String) result[0]).intern());
			this.activity.markRead(false);
			// In both branches the badge is refreshed for the application context with false only
			// after the read flag changes; the array merely stages the instance, context and flag.
			Object[] badgeArgs = new Object[3];
			BadgeNotification notification = (BadgeNotification) (badgeArgs[0] = BadgeNotification.getInstance());
			badgeArgs[1] = this.activity.getApplicationContext();
			badgeArgs[2] = false;
			notification.refresh((android.content.Context) badgeArgs[1], (Boolean) badgeArgs[2]);
		} else {
			String tag = AlertDetailsActivity.getLogTag();
			int offset = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
			byte[] input = {};
			Object[] result = new Object[1];
			decodeString(offset, null, input, null, result);
			LogInstrumentation.d(tag, ((String) result[0]).intern());
			this.activity.markRead(true);
			Object[] badgeArgs = new Object[3];
			BadgeNotification notification = (BadgeNotification) (badgeArgs[0] = BadgeNotification.getInstance());
			badgeArgs[1] = this.activity.getApplicationContext();
			badgeArgs[2] = false;
			notification.refresh((android.content.Context) badgeArgs[1], (Boolean) badgeArgs[2]);
		}
		// This trailing update only moves stateB and has no effect on what dispatch did.
		int following = stateA + 71;
		stateB = following % 128;
		int parity = following % 2;
	}

	@Override
	public final void flush() {
		int zero = 2 % 2;
		// With stateA at 0, next is 95 and odd, so the second branch is taken; the two branches
		// differ only in the offset given to decodeString.
		int next = stateA + 95;
		stateB = next % 128;
		String tag;
		Object message;
		if (next % 2 == 0) {
			tag = AlertDetailsActivity.getLogTag();
			int offset = (ViewConfiguration.getTapTimeout() >> 23) * 121;
			byte[] input = {};
			Object[] result = new Object[1];
			decodeString(offset, null, input, null, result);
			message = result[0];
		} else {
			tag = AlertDetailsActivity.getLogTag();
			int offset = 127 - (ViewConfiguration.getTapTimeout() >> 16);
			byte[] input = {};
			Object[] result = new Object[1];
			decodeString(offset, null, input, null, result);
			message = result[0];
		}
		LogInstrumentation.d(tag, ((String) message).intern());
		// Unlike dispatch, flush marks the alert unread and does not refresh the badge.
		this.activity.markRead(false);
	}

	/**
	 * Builds a string byte by byte, starting at 104 - seed * 4 and lowering the value by each next
	 * entry of methodNameBytes, for count * 3 + 1 bytes. With count 0, last is 0 and the loop
	 * returns after the first write without reading methodNameBytes; new String(out, 0) turns each
	 * byte into a char with a zero high byte.
	 */
	private static String decodeMethodName(int index, short seed, byte count) {
		int last = count * 3;
		int value = 104 - seed * 4;
		int position = index * 4 + 4;
		byte[] source = methodNameBytes;
		byte[] out = new byte[last + 1];
		int written;
		if (source == null) {
			written = 0;
			value = position++ + -value;
		} else {
			written = 0;
		}
		while (true) {
			out[written] = (byte) value;
			if (written == last) {
				return new String(out, 0);
			}
			written++;
			int delta = -source[position];
			position++;
			value += delta;
		}
	}

	/**
	 * Throws any Throwable without a checked-exception declaration because the cast to T is
	 * unchecked; the RuntimeException return type lets callers write throw rethrow(x), and it
	 * never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
