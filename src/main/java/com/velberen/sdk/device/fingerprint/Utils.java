/*
 * Provides formatting and lookup helpers: a shared US-locale DecimalFormat used under the class
 * lock, UTC date formatting whose pattern is built at runtime by decodeString, and integer reads
 * from Properties with defaults. decodeString walks its input one character at a time, calling
 * helper methods that it looks up by numeric id through MediaBrowserCompat.CoroutineDebuggingKt
 * and invokes reflectively, and XORs each character with a rolling state and the masks set by
 * initStatics. The static counters indexA, indexB, seqA and seqB are static fields that most
 * methods rewrite modulo 128 without any locking.
 */
package com.velberen.sdk.device.fingerprint;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

class Utils {
	/**
	 * Read by decodeBytes, starting at index start + 5, for every byte after the first.
	 */
	private static final byte[] encodedBytes;
	private static final int encodedOffset = 150;
	/**
	 * maskLong, maskInt and xorKeyChar are each XORed with the same 64-bit constant inside
	 * decodeString; initStatics assigns them.
	 */
	private static long maskLong;
	private static int maskInt;
	private static char xorKeyChar;
	private static int seqA = 0;
	private static int seqB = 1;
	private static int indexA = 0;
	private static int indexB = 1;
	static {
		encodedBytes = new byte[]{};
	 	// Static initializers run in text order, so the masks are assigned before the formatter
	 	// field below is initialized.
	 	initStatics();
	}
	/**
	 * DecimalFormat is not thread-safe, which is why formatDouble reads this shared instance only
	 * while holding the Utils.class lock.
	 */
	private static DecimalFormat formatter = defaultDecimalFormat();
	static {
		indexB = (indexA + 43) % 128;
		int t = indexB % 2;
	}

	/**
	 * seedA, seedB and time are never passed on, and buildDecimalFormat does not read args, so
	 * each call returns an equivalent new formatter.
	 */
	public static Object createDecimalFormat(Object[] args, int seedA, int seedB, int time) {
		return buildDecimalFormat(args);
	}

	/**
	 * Example: 3.14159265359 gives "3.14159265" (at most eight fraction digits), 2.0 gives "2",
	 * and -1.5 gives "-1.5".
	 */
	public static String formatDouble(double value){
		synchronized(Utils.class){
			return formatter.format(value);
		}
	}

	private static Object buildDecimalFormat(Object[] args) {

		DecimalFormatSymbols symbols = new DecimalFormatSymbols(java.util.Locale.US);

		// Setting the separator and minus sign explicitly keeps output identical whatever the
		// device locale.
		symbols.setDecimalSeparator('.');
		symbols.setMinusSign('-');

		// No grouping and no minimum integer digits, so 0.5 formats as ".5"; the negative
		// subpattern supplies only the "-" prefix, and the digit layout comes from the positive
		// pattern.
		DecimalFormat fmt = new DecimalFormat("###.########;-###", symbols);

		indexB = (indexA + 15) % 128;
		int zig = indexB % 2;

		return fmt;
	}

	static String formatDate(Date date) {

		TimeZone timeZone = TimeZone.getTimeZone("UTC");

		// The pattern is decoded at runtime
		Object[] decoded = new Object[1];
		// decodeString returns nothing and hands its string back through the one-element array.
		decodeString(View.getDefaultSize(0, 0), new char[]{}, (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), new char[]{}, new char[]{}, decoded);
		DateFormat dateFormat = new SimpleDateFormat(((String) decoded[0]).intern(), java.util.Locale.US);
		// Dates are rendered in UTC regardless of the device time zone.
		dateFormat.setTimeZone(timeZone);
		String formatted = dateFormat.format(date);

		int next = indexB + 65;
		indexA = next % 128;
		if (next % 2 != 0) {
			throw null;
		}

		return formatted;
	}

	/**
	 * Returns the parsed value only when the key maps to a String holding a valid int; a null map,
	 * a missing key, a non-String value or unparseable text yields defaultValue. Example: "42"
	 * gives 42, while " 42" or "0x10" throws inside parseInt and yields the default.
	 */
	public static int getIntProperty(Properties p, String key, int defaultValue) {

		if (p != null){

			 indexB = (indexA + 117) % 128;
			int s = indexB % 2;

			// Hashtable.get does not consult the Properties defaults chain, and a null key throws
			// NullPointerException.
			Object v = p.get(key);

			if (v instanceof String) {
				String str = (String)p.get(key);
				if (v != null) {
					try {
						return Integer.parseInt(str);
					} catch (NumberFormatException e) {
						// not a number: fall back to the default value
					}
				}
			}
		}

		int next = indexB + 101;
		indexA = next % 128;
		if (next % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}

		return defaultValue;
	}

	/**
	 * True only for a value that parses to a nonzero int: "-1" gives true, while "0", "abc" or a
	 * missing key give false.
	 */
	public static boolean hasProperty(Properties p, String key) {

		if (p == null) {

			indexB = (indexA + 123) % 128;
			int t = indexB % 2;

			return false;
		}
		if (getIntProperty(p, key, 0) != 0) {

			indexA = (indexB + 121) % 128;
			int u = indexA % 2;

			return true;
		}

		indexA = (indexB + 17) % 128;
		if (indexA % 2 != 0) {
			int v = 63 / 0;
		}

		return false;
	}

	public static String orUnavailable(String value) {

		int next = indexB + 59;
		indexA = next % 128;
		if (next % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}

		if (value != null) {
			 indexA = (indexB + 25) % 128;
			int x = indexA % 2;
			return value;
		}
		// A null value is replaced with the literal "unavailable"; any non-null string, even an
		// empty one, is returned unchanged.
		return "unavailable";
	}

	private static void decodeString(int keyOffset, char[] input, char firstKey, char[] keyTable, char[] seed, Object[] out) {
		try {
			ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
			// Working copies leave the caller's seed and keyTable arrays unchanged.
			char[] state = new char[seed.length];
			char[] table = new char[keyTable.length];
			System.arraycopy(seed, 0, state, 0, state.length);
			System.arraycopy(keyTable, 0, table, 0, table.length);
			state[0] ^= firstKey;
			table[2] += (char) keyOffset;
			char[] result = new char[input.length];
			// The parcel field serves as the loop position, and each helper receives the parcel,
			// so they all see the current index.
			parcel.CoroutineDebuggingKt = 0;
			while (parcel.CoroutineDebuggingKt < input.length) {
				seqB = (seqA + 89) % 128;
				int parity = seqB % 2;

				// The helper methods are resolved reflectively and cached by id
				int tableIndex;
				try {
					Object[] args = {parcel};
					// Looked up by id first; if that returns null, it is looked up with the longer
					// argument form, whose Class array matches the arguments passed to invoke.
					Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
					if (method == null) {
						float pointLength = PointF.length(0.0F, 0.0F);
						float maxVolume = AudioTrack.getMaxVolume();
						method = MediaBrowserCompat.CoroutineDebuggingKt(16
								- (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
								2248 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
								(char) (59293 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 937076039, false, "",
								new Class[]{Object.class});
					}
					tableIndex = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable th) {
					// Method.invoke wraps a helper's exception, so the cause is rethrown to
					// surface the helper's own failure.
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				int stateIndex;
				try {
					Object[] args = {parcel};
					Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
					if (method == null) {
						int first = 15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
						long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
						int second = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 598;
						char third = (char) (54782 - TextUtils.getCapsMode("", 0, 0));
						byte start = (byte) -1;
						byte shift = (byte) (start + 3);
						method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 2052617870, false,
								decodeBytes(start, shift, (byte) (shift - 2)), new Class[]{Object.class});
					}
					stateIndex = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				// position % 4 cycles through the first four entries of state.
				int stateValue = state[parcel.CoroutineDebuggingKt % 4] * 32718;
				char tableChar = table[tableIndex];
				try {
					Object[] args = new Object[3];
					args[2] = (int) tableChar;
					args[1] = stateValue;
					args[0] = parcel;
					Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
					if (method == null) {
						int first = 19 - (ViewConfiguration.getTouchSlop() >> 8);
						int second = Color.argb(0, 0, 0, 0) + 801;
						char third = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
						byte start = (byte) -1;
						byte shift = (byte) -start;
						method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1676170234, false,
								decodeBytes(start, shift, (byte) (shift - 1)), new Class[]{Object.class, int.class, int.class});
					}
					((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				int mixValue = state[stateIndex] * 32718;
				char mixChar = table[tableIndex];
				char mixed;
				try {
					Object[] args = new Object[2];
					args[1] = (int) mixChar;
					args[0] = mixValue;
					Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
					if (method == null) {
						int first = TextUtils.getOffsetAfter("", 0) + 43;
						int second = ExpandableListView.getPackedPositionGroup(0L) + 1259;
						char third = (char) (16855 - Color.green(0));
						byte start = (byte) -1;
						byte shift = (byte) (start + 1);
						method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1857473474, false,
								decodeBytes(start, shift, (byte) shift), new Class[]{int.class, int.class});
					}
					mixed = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				// Writing mixed and the parcel value back means later iterations read the updated
				// table and state.
				table[stateIndex] = mixed;
				state[stateIndex] = parcel.ArtificialStackFrames;
				int position = parcel.CoroutineDebuggingKt;
				char inputChar = input[parcel.CoroutineDebuggingKt];
				// All terms are XORed together and the cast to char keeps only the low 16 bits.
				result[position] = (char) (int) (state[stateIndex] ^ inputChar ^ (maskLong ^ 0xe14dfb12e767baa0L)
						^ (int) (maskInt ^ 0xe14dfb12e767baa0L) ^ (char) (int) (xorKeyChar ^ 0xe14dfb12e767baa0L));
				parcel.CoroutineDebuggingKt++;
			}
			String decoded = new String(result);
			int next = seqA + 95;
			seqB = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			out[0] = decoded;
		} catch (Throwable th) {
			// rethrow lets checked exceptions from reflection escape even though this method
			// declares none.
			throw rethrow(th);
		}
	}

	static void initStatics() {
		maskLong = 3391490448740916676L;
		maskInt = -412632416;
		xorKeyChar = '\ubaa0';

	}

	/**
	 * Only the empty args array matters; the seeds and the current time are ignored downstream.
	 */
	private static DecimalFormat defaultDecimalFormat() {
		return (DecimalFormat) createDecimalFormat(new Object[0], -84445733, 84445733,
				(int) System.currentTimeMillis());
	}

	/**
	 * Produces a string of 1 - count * 3 bytes: the first is 69 - seed, and each later byte
	 * subtracts the next source byte from the running value. Example: count 0 gives one byte, and
	 * count -1 gives four.
	 */
	private static String decodeBytes(int start, int seed, short count) {
		int value = 69 - seed;
		byte[] source = encodedBytes;
		int index = start + 4;
		int length = 1 - count * 3;
		byte[] decoded = new byte[length];
		int written;
		if (source == null) {
			written = 0;
			value = index + -value;
		} else {
			written = 0;
		}
		while (true) {
			index++;
			int next = written + 1;
			decoded[written] = (byte) value;
			if (next == length) {
				// The deprecated hibyte constructor with 0 maps each byte to the char of the same
				// unsigned value.
				return new String(decoded, 0);
			}
			byte b = source[index];
			written = next;
			value += -b;
		}
	}

	// Throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so any Throwable leaves unchecked; the RuntimeException return
		// type lets callers write throw rethrow(th).
		throw (T) thrown;
	}
}
