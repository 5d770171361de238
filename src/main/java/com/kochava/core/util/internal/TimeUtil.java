/*
 * Supplies clock readings, unit conversions, sleeps and date formatting, with the wall clock and
 * the elapsed-realtime clock each replaceable by a volatile override. currentTimeMillis and
 * realtimeMillis are the only methods that read the overrides, and every helper that reads a clock
 * goes through them, so one override changes every derived result. The pattern used by
 * formatDateIso8601 is built at call time by decodeString, which XORs with decodeKey. The static
 * initializer sets decodeKey before any call.
 */
package com.kochava.core.util.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class TimeUtil
{
	// Replaces the current time when not negative
	private static volatile long currentMillisOverride = -1L;

	// Replaces the realtime clock when not negative
	private static volatile long realtimeMillisOverride = -1L;

	/**
	 * Returns the current time millis override, -1 when it is not set.
	 *
	 * @return Current time millis override.
	 */
	public static long getCurrentTimeMillisOverride() { return currentMillisOverride; }

	/**
	 * Returns the realtime millis override, -1 when it is not set.
	 *
	 * @return Realtime millis override.
	 */
	public static long getRealtimeMillisOverride() { return realtimeMillisOverride; }

	/**
	 * Any value of zero or more pins realtimeMillis and realtimeSeconds, because only the >= 0
	 * check decides. A negative value turns the pin off.
	 */
	@SuppressWarnings("SameParameterValue")
	public static void setRealtimeMillisOverride(final long realtimeMillis) { realtimeMillisOverride = realtimeMillis; }

	/**
	 * The pin also flows into the seconds and Date helpers. For example, 5,999 makes
	 * currentTimeSeconds return 5 through integer division.
	 */
	public static void setCurrentTimeMillisOverride(long currentMillis) { currentMillisOverride = currentMillis; }

	/**
	 * Restores the -1 sentinel so the real clocks are read again. The two fields are written one
	 * after the other, so a concurrent reader may briefly see one override cleared and the other
	 * still set.
	 */
	public static void resetOverride()
	{
		currentMillisOverride = -1L;
		realtimeMillisOverride = -1L;
	}

	public static long currentTimeMillis()
	{
		if (currentMillisOverride >= 0L) {
			return currentMillisOverride;
		}
		return System.currentTimeMillis();
	}

	public static long currentTimeSeconds()
	{
		return currentTimeMillis() / 1000L;
	}

	public static Date currentDate() { return new Date(currentTimeMillis()); }

	/**
	 * elapsedRealtime counts from boot, including deep sleep, and is not moved by wall-clock
	 * changes.
	 */
	public static long realtimeMillis()
	{
		if (realtimeMillisOverride >= 0L) {
			return realtimeMillisOverride;
		}
		return SystemClock.elapsedRealtime();
	}

	public static long realtimeSeconds()
	{
		return realtimeMillis() / 1000L;
	}

	public static String formatDateYmd(final Date date)
	{
		final DateFormat dateFormat = new SimpleDateFormat("", Locale.US);
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		return dateFormat.format(date);
	}

	public static String formatDateIso8601(final Date date)
	{
		final Object[] decoded = new Object[1];
		// The key passed in derives from ViewConfiguration, and the decoded pattern lands in
		// decoded[0]. intern() shares one String instance across calls.
		decodeString(34403 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), new char[]{}, decoded);
		final DateFormat jsonDateFormat = new SimpleDateFormat(((String) decoded[0]).intern(), Locale.US);
		jsonDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		return jsonDateFormat.format(date);
	}

	/**
	 * An interrupt ends the sleep early, and the method then returns normally with no exception.
	 */
	public static void sleepMillis(final long sleepMillis)
	{
		try {
			Thread.sleep(sleepMillis);
		} catch (final InterruptedException ignore) {}
	}

	public static void sleepSeconds(final long sleepSeconds)
	{
		sleepMillis(sleepSeconds * 1000L);
	}

	/**
	 * The result is negative when the start lies after the current, possibly overridden, time.
	 */
	public static long timeMillisSinceTimeMillis(final long startCurrentTimeMillis)
	{
		return currentTimeMillis() - startCurrentTimeMillis;
	}

	/**
	 * The multiplication is unchecked, so inputs beyond Long.MAX_VALUE / 1000 wrap around.
	 */
	public static long secondsToMillis(final long seconds) { return seconds * 1000L; }

	public static double millisToSecondsDecimal(final long millis) { return (millis / 1000.0); }

	public static long millisToSeconds(final long millis) { return millis / 1000L; }

	/**
	 * Math.round rounds half up, so 1.25 gives 1250 and 0.0005 gives 1.
	 */
	public static long secondsDecimalToMillis(final double secondsDecimal) { return Math.round(secondsDecimal * 1000.0); }

	/**
	 * Rounds to the fourth decimal place. 1523.78652184 becomes 1523.7865.
	 *
	 * @param value The double value to be rounded.
	 * @return The double rounded to four decimal places.
	 */
	public static double roundToFourPlaces(final double value)
	{
		return Math.round(value * 10000.0) / 10000.0;
	}

	public static double timeSecondsDecimalSinceTimeMillis(final long startCurrentMillis)
	{
		// Example: with the current time pinned at 10,500 and a start of 8,000, the elapsed time
		// is 2,500 ms, which becomes 2.5 seconds.
		return roundToFourPlaces(millisToSecondsDecimal(timeMillisSinceTimeMillis(startCurrentMillis)));
	}

	private static long decodeKey;
	private static final byte[] encodedData;
	private static final int byteOffset;

	static {
		encodedData = new byte[]{};
		byteOffset = 5;
		initDecodeKey();
	}

	/**
	 * Called from the static initializer, so decodeKey is set before decodeString XORs it into any
	 * value.
	 */
	static void initDecodeKey() {
		decodeKey = 318373310715880279L;
	}

	// Decodes the given chars through reflectively resolved helpers and stores the string in result[0]
	private static void decodeString(int key, char[] encoded, Object[] result) {
		try {
			// state carries the key in ArtificialStackFrames and the loop index in a, and both
			// reflective methods receive it.
			RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
			state.ArtificialStackFrames = key;
			int length = encoded.length;
			long[] values = new long[length];
			state.a = 0;
			// Nothing in this loop body changes state.a except possibly the second invoked method,
			// so the loop depends on that method to move the index forward.
			while (state.a < encoded.length) {
				int index = state.a;
				char c = encoded[state.a];
				long value;
				try {
					Object[] args = new Object[3];
					args[2] = state;
					args[1] = state;
					args[0] = (int) c;
					// The lookup by id is tried first; on null, a resolved method is requested
					// using a descriptor and parameter types.
					Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
					if (method == null) {
						long elapsedRealtime = SystemClock.elapsedRealtime();
						method = MediaBrowserCompat.CoroutineDebuggingKt(38
								- (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
								(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 283,
								(char) (48 - AndroidCharacter.getMirror('0')), 871061962, false, "",
								new Class[]{int.class, Object.class, Object.class});
					}
					value = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					// Unwraps InvocationTargetException so the invoked method's own exception
					// propagates.
					throw cause != null ? cause : e;
				}
				// Each raw value is masked with decodeKey combined with a fixed constant.
				values[index] = value ^ (decodeKey ^ 0x63ac783c8156cb00L);
				try {
					Object[] args = {state, state};
					Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
					if (method == null) {
						byte offset = (byte) (byteOffset - 5);
						method = MediaBrowserCompat.CoroutineDebuggingKt(ExpandableListView.getPackedPositionType(0L) + 21,
								660 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
								(char) (23601 - Color.blue(0)), -930504990, false,
								unpackBytes(offset, offset, offset), new Class[]{Object.class, Object.class});
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					throw cause != null ? cause : e;
				}
			}

			// The second pass narrows each long to its low 16 bits as a char.
			char[] chars = new char[length];
			state.a = 0;
			while (state.a < encoded.length) {
				chars[state.a] = (char) (int) values[state.a];
				try {
					Object[] args = {state, state};
					Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
					if (method == null) {
						byte offset = (byte) (byteOffset - 5);
						method = MediaBrowserCompat.CoroutineDebuggingKt(20 - ExpandableListView.getPackedPositionChild(0L),
								ExpandableListView.getPackedPositionGroup(0L) + 660,
								(char) (23600 - (byte) KeyEvent.getModifierMetaStateMask()), -930504990, false,
								unpackBytes(offset, offset, offset), new Class[]{Object.class, Object.class});
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					throw cause != null ? cause : e;
				}
			}
			result[0] = new String(chars);
		} catch (Throwable undeclared) {
			// rethrow lets checked exceptions escape without a throws clause.
			throw rethrow(undeclared);
		}
	}

	/**
	 * Builds a byte array of size * 2 + 1 bytes. The first byte comes from start, and each later
	 * byte subtracts the next encodedData byte from the previous one. The hibyte-0 String
	 * constructor turns each byte into one char.
	 */
	private static String unpackBytes(int start, short position, int size) {
		int length = size * 2 + 1;
		byte[] data = encodedData;
		int value = 100 - start * 2;
		int dataIndex = 3 - position * 2;
		byte[] out = new byte[length];
		int outIndex;
		if (data == null) {
			value = length + -dataIndex;
			outIndex = 0;
		} else {
			outIndex = 0;
		}
		while (true) {
			int next = outIndex + 1;
			out[outIndex] = (byte) value;
			if (next == length) {
				return new String(out, 0);
			}
			dataIndex++;
			value += -data[dataIndex];
			outIndex = next;
		}
	}

	/**
	 * The unchecked cast to T lets any Throwable be thrown undeclared. The RuntimeException return
	 * type lets call sites write throw rethrow(e), though the method never returns.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
