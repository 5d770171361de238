/*
 * Holds a logging threshold and an optional listener, filters each log call against that
 * threshold, prints the accepted item and then passes it to the listener. On its first log call
 * each instance reads Android's Log.isLoggable once for a force-logging tag; when that returns
 * true, the level filter is skipped. fromString and fromLevel convert between level names and the
 * integer constants 2 through 7. reset restores the INFO threshold and drops the listener. The
 * mutable instance state is volatile and read into locals, so one call works with a single
 * consistent value.
 */
package com.kochava.core.log.internal;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompatItemCallback;

/**
 * Instances come only from build because the constructor is private; each instance keeps its own
 * threshold, listener and force-logging flag.
 */
public final class Logger
		implements LoggerApi
{
	/**
	 * Log level constants
	 */

	public final static int TRACE = 2;

	public final static int DEBUG = 3;

	public final static int INFO = 4;

	public final static int WARN = 5;

	public final static int ERROR = 6;

	/**
	 * NONE is the highest threshold, and also a level that log drops unless forced logging is on.
	 */
	public final static int NONE = 7;

	/**
	 * Byte table read by decodeBytes, assigned once in the static block.
	 */
	static private final byte[] encodedBytes;

	static private final int mask;

	/**
	 * Stepped modulo 128 by decodeString, so it stays in 0..127.
	 */
	static private int sequenceA;

	static private int sequenceB;

	/**
	 * Updated modulo 128 by most methods, starting from 0 and 1, so both counters stay in 0..127.
	 */
	static private int counterA;

	static private int counterB;

	/**
	 * Character source that decodeString reads from offset onward.
	 */
	static private char[] encodedChars;

	/**
	 * Passed, together with each character's index and the key, to the mixing call in
	 * decodeString.
	 */
	static private long seed;

	/**
	 * Minimum level that log emits; it is INFO after construction and after reset.
	 */
	private volatile int logLevel;

	/**
	 * Set after the force-logging property has been read, so later calls skip the query.
	 */
	private volatile boolean kochavaForceChecked;

	/**
	 * When true, log emits every level, NONE included.
	 */
	private volatile boolean forceLogging;

	private volatile LogListener logListener;

	/**
	 * Each call returns a fresh instance with an INFO threshold and no listener.
	 */
	public static LoggerApi build() {
		final Logger logger = new Logger();
		final int n = counterA + 9;
		counterB = n % 128;
		if (n % 2 == 0) {
			final int n2 = 74 / 0;
		}
		return logger;
	}

	/**
	 * Matches case-insensitively: NONE, NEVER or an empty string give 7, ERROR gives 6, WARN gives
	 * 5, INFO gives 4, DEBUG gives 3, and TRACE or VERBOSE give 2.
	 */
	public static int fromString(String value) {
		if (!"NONE".equalsIgnoreCase(value)) {
			final int n = counterB + 1;
			counterA = n % 128;
			if (!"NEVER".equalsIgnoreCase(value) && !"".equalsIgnoreCase(value)) {
				if (!"ERROR".equalsIgnoreCase(value)) {
					final int n2 = counterB + 111;
					counterA = n2 % 128;
					if (!"".equalsIgnoreCase(value)) {
						if (!"WARN".equalsIgnoreCase(value) && !"".equalsIgnoreCase(value)) {
							if (!"INFO".equalsIgnoreCase(value) && !"".equalsIgnoreCase(value)) {
								final int n3 = counterA + 119;
								counterB = n3 % 128;
								if (n3 % 2 == 0) {
									"DEBUG".equalsIgnoreCase(value);
									throw null;
								}
								if (!"DEBUG".equalsIgnoreCase(value) && !"".equalsIgnoreCase(value)) {
									if (!"TRACE".equalsIgnoreCase(value)) {
										final int n4 = counterA + 35;
										counterB = n4 % 128;
										if (!"VERBOSE".equalsIgnoreCase(value) && !"".equalsIgnoreCase(value)) {
											final int n5 = counterA + 71;
											counterB = n5 % 128;
											if (!"".equalsIgnoreCase(value)) {
												// Reached for text that matches no name; null ends
												// here too, because equalsIgnoreCase(null) is false.
												return 4;
											}
										}
									}
									return 2;
								}
								return 3;
							}
							return 4;
						}
						return 5;
					}
				}
				return 6;
			}
		}
		return 7;
	}

	@Override
	public final ClassLoggerApi buildClassLogger(final String source, final String name) {
		final int n = counterB + 35;
		counterA = n % 128;
		final ClassLoggerApi classLogger = ClassLoggerFactory.build(this, source, name);
		final int n2 = counterB + 121;
		counterA = n2 % 128;
		return classLogger;
	}

	@Override
	public final int getLogLevel() {
		final int n = counterA + 89;
		counterB = n % 128;
		final int logLevel = this.logLevel;
		final int n2 = counterB + 37;
		counterA = n2 % 128;
		if (n2 % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return logLevel;
	}

	@Override
	public final void log(final int level, final String source, final String tag, final Object message) {
		// Read once so the threshold comparison below uses a single value even if setLogLevel runs
		// concurrently.
		final int logLevel = this.logLevel;
		if (!this.kochavaForceChecked) {
			// The query uses VERBOSE (2) and runs only until the flag below is set. Because
			// forceLogging is written before kochavaForceChecked, a thread that sees the check as
			// done also sees the stored result.
			this.forceLogging = Log.isLoggable("kochava.forcelogging", 2);
			this.kochavaForceChecked = true;
			final int n2 = counterA + 41;
			counterB = n2 % 128;
		}
		// Forced logging bypasses both filters below.
		if (!this.forceLogging) {
			if (level == 7) {
				return;
			}
			final int n3 = counterA + 3;
			counterB = n3 % 128;
			// Example: with a WARN (5) threshold, a DEBUG (3) call returns here, while an ERROR
			// (6) call goes on.
			if (logLevel > level) {
				return;
			}
		}
		// The item is printed before the listener sees it, so a failing listener never suppresses
		// output.
		final LogItem build = LogItem.build(level, "", source, tag, message);
		build.print();
		// Copied to a local so a concurrent removeLogListener cannot null it between the check and
		// the call.
		final LogListener logListener = this.logListener;
		if (logListener != null) {
			final int n4 = counterA + 87;
			counterB = n4 % 128;
			try {
				logListener.onLog(build);
			}
			catch (Throwable t) {
				// Listener failures are ignored.
			}
		}
	}

	@Override
	public final void removeLogListener() {
		final int n = counterB + 77;
		counterA = n % 128;
		this.logListener = null;
		final int n2 = counterA + 1;
		counterB = n2 % 128;
	}

	@Override
	public final void reset() {
		final int n = counterB + 63;
		counterA = n % 128;
		this.logLevel = 4;
		this.logListener = null;
		final int n2 = counterA + 121;
		counterB = n2 % 128;
	}

	@Override
	public final void setLogLevel(final int logLevel) {
		final int n = counterA + 5;
		counterB = n % 128;
		final int parity = n % 2;
		this.logLevel = logLevel;
		if (parity == 0) {
			final int n2 = 50 / 0;
		}
	}

	@Override
	public final void setLogListener(final LogListener logListener) {
		final int n = counterA + 107;
		counterB = n % 128;
		this.logListener = logListener;
		final int n3 = counterB + 119;
		counterA = n3 % 128;
		if (n3 % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Returns a level's capitalised name, or an empty string when includeName is false; any level
	 * outside 2..7 is named Info.
	 */
	public static String fromLevel(final int level, final boolean includeName) {
		switch (level) {
			default: {
				if (includeName) {
					return "Info";
				}
				return "";
			}
			case 2: {
				if (includeName) {
					final int n3 = counterA + 79;
					counterB = n3 % 128;
					return "Trace";
				}
				return "";
			}
			case 3: {
				if (includeName) {
					return "Debug";
				}
				return "";
			}
			case 4: {
				if (includeName) {
					final int n4 = counterB + 25;
					int n5 = n4 % 128;
					counterA = n5;
					if (n4 % 2 != 0) {
						((Object) null).hashCode();
						throw null;
					}
					n5 += 69;
					counterB = n5 % 128;
					if (n5 % 2 == 0) {
						throw null;
					}
					return "Info";
				}
				return "";
			}
			case 5: {
				if (includeName) {
					return "Warn";
				}
				return "";
			}
			case 6: {
				if (includeName) {
					final int n6 = counterA + 5;
					counterB = n6 % 128;
					return "Error";
				}
				return "";
			}
			case 7: {
				if (includeName) {
					final int n2 = counterA + 121;
					counterB = n2 % 128;
					if (n2 % 2 == 0) {
						// In both branches the NONE name comes from decodeString, using a length,
						// key and offset computed from platform calls, and the result is interned.
						final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
						final int length = 3 >>> (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1);
						final char key = (char) (11730 >>> (KeyEvent.getMaxKeyCode() << 122));
						final int offset = ExpandableListView.getPackedPositionType(0L);
						final Object[] result = new Object[1];
						decodeString(length, key, offset, result);
						return ((String) result[0]).intern();
					}
					final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					final int length = 4 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
					final char key = (char) (15008 - (KeyEvent.getMaxKeyCode() >> 16));
					final int offset = ExpandableListView.getPackedPositionType(0L);
					final Object[] result = new Object[1];
					decodeString(length, key, offset, result);
					return ((String) result[0]).intern();
				}
				return "";
			}
		}
	}

	private Logger() {
		// The force-logging state stays unknown until the first log call reads it.
		this.logLevel = Logger.INFO;
		this.kochavaForceChecked = false;
		this.forceLogging = false;
		this.logListener = null;
	}

	/**
	 * Decodes {@code length} characters of encodedChars starting at {@code offset} into {@code result[0]}.
	 */
	private static void decodeString(final int length, final char key, final int offset, final Object[] result) {
		// Any throwable from the body is rethrown unchecked through rethrow, so the method
		// declares none.
		try {
			// service.a is the index for both passes. Nothing here increments it directly, so each
			// loop depends on the reflected call made with the service to move it forward.
			final ICustomTabsService service = new ICustomTabsService();
			// The first pass fills one long per character, and the second narrows each long to a
			// char.
			final long[] decoded = new long[length];
			service.a = 0;
			Throwable failure;
			while (true) {
				if (service.a >= length) {
					final char[] chars = new char[length];
					service.a = 0;
					final int n4 = sequenceA + 109;
					sequenceB = n4 % 128;
					while (true) {
						if (service.a >= length) {
							final String value = new String(chars);
							final int n5 = sequenceA + 29;
							sequenceB = n5 % 128;
							result[0] = value;
							return;
						}
						chars[service.a] = (char) (int) decoded[service.a];
						try {
							final Object[] args = { service, service };
							Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-884541510);
							if (method == null) {
								method = MediaBrowserCompatItemCallback.a(26 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2175, 1589872975, false, "", new Class[] { Object.class, Object.class });
							}
							((Method) method).invoke(null, args);
						}
						catch (Throwable t) {
							failure = t;
							break;
						}
					}
					break;
				}
				final int n3 = sequenceA + 117;
				sequenceB = n3 % 128;
				final int index = service.a;
				// offset plus length must stay within encodedChars.
				final char c2 = encodedChars[offset + index];
				final long n5;
				try {
					final Object[] args = { (int) c2 };
					// Each reflective step fetches a Method by integer id; if that returns null,
					// it falls back to MediaBrowserCompatItemCallback.a with the listed parameter
					// types and then invokes the method statically.
					Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(1596767048);
					if (method == null) {
						method = MediaBrowserCompatItemCallback.a(TextUtils.indexOf("", '0', 0) + 41, (char) (59335 - (ViewConfiguration.getTouchSlop() >> 8)), (ViewConfiguration.getEdgeSlop() >> 16) + 52, -894843459, false, "", new Class[] { int.class });
					}
					n5 = (Long) ((Method) method).invoke(null, args);
				}
				catch (Throwable t) {
					failure = t;
					break;
				}
				final long n7 = index;
				final long n8 = Logger.seed;
				final long mixed;
				try {
					final Object[] args = new Object[4];
					args[3] = (int) key;
					args[2] = n8;
					args[1] = n7;
					// Argument order is the converted character, its index, the seed and the key.
					args[0] = n5;
					Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-547069756);
					if (method == null) {
						final int n9 = 34 - View.combineMeasuredStates(0, 0);
						final char c3 = (char) (TextUtils.indexOf("", "") + 10886);
						final int n10 = 1665 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
						final byte b = (byte) 0;
						final byte b1 = (byte) b;
						method = MediaBrowserCompatItemCallback.a(n9, c3, n10, 1256267313, false, decodeBytes(b, b1, (byte) b1), new Class[] { long.class, long.class, long.class, int.class });
					}
					mixed = (Long) ((Method) method).invoke(null, args);
				}
				catch (Throwable t) {
					failure = t;
					break;
				}
				decoded[index] = mixed;
				try {
					final Object[] args = { service, service };
					Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-884541510);
					if (method == null) {
						method = MediaBrowserCompatItemCallback.a(26 - (ViewConfiguration.getTouchSlop() >> 8), (char) (ViewConfiguration.getEdgeSlop() >> 16), 2175 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 1589872975, false, "", new Class[] { Object.class, Object.class });
					}
					((Method) method).invoke(null, args);
					continue;
				}
				catch (Throwable t) {
					failure = t;
				}
				break;
			}
			// Reached only after a reflective call fails. The cause is preferred because
			// Method.invoke wraps the target's exception in an InvocationTargetException.
			final Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		}
		catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Builds length*4+1 bytes: the first is derived from base, and each following byte adds the
	 * next encodedBytes entry, starting from an index derived from start.
	 */
	private static String decodeBytes(final short start, final int length, final byte base) {
		final byte[] encodedBytes = Logger.encodedBytes;
		int n3 = 3 - start * 4;
		final int n4 = length * 4;
		int n5 = 99 - base * 4;
		final byte[] array = new byte[n4 + 1];
		int n6;
		// When the table is null, the first byte comes from start and length instead.
		if (encodedBytes == null) {
			n6 = 0;
			n5 = n3 + n4;
		}
		else {
			n6 = 0;
		}
		while (true) {
			array[n6] = (byte) n5;
			++n3;
			if (n6 == n4) {
				// The hibyte constructor sets each char's high byte to zero, so every array byte
				// becomes one char.
				return new String(array, 0);
			}
			++n6;
			n5 += encodedBytes[n3];
		}
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// The unchecked cast to the type variable lets any Throwable escape without a throws
		// clause, and the RuntimeException return type lets callers write throw rethrow(t).
		throw (T) thrown;
	}

	static {
		// Sets the counters to 0 and 1 and assigns the tables and seed that decodeString and
		// decodeBytes read.
		mask = 223;
		Logger.sequenceA = 0;
		Logger.sequenceB = 1;
		Logger.counterA = 0;
		Logger.counterB = 1;
		encodedBytes = new byte[0];
		Logger.encodedChars = new char[0];
		Logger.seed = -7779096120093523395L;
	}
}
