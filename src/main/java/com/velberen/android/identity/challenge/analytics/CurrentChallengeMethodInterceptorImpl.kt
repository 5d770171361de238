/*
 * Adds the current challenge method's abbreviation in front of a configured page name inside an
 * analytic's page, and leaves the analytic unchanged when no configured page matches or no
 * abbreviation is available. The abbreviation comes from the first value of the repository's
 * challenge flow, so each call of analyticsFunction suspends until that flow emits. The companion
 * object builds the logger tag and the log messages at runtime. It does this by looking up helper
 * methods through MediaBrowserCompat.CoroutineDebuggingKt, invoking them by reflection and
 * combining their results with the key constants.
 */
package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.buildAnalytic
import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.createClassLogger
import java.lang.reflect.Method
import kotlinx.coroutines.flow.first
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Implementation that supplements the current page name with a challenge method abbreviation.
 */
internal class CurrentChallengeMethodInterceptorImpl(
	private val flowRepo: ChallengeFlowRepo,
	private val pagesToPrefixCurrentChallengeAbbreviationWith: List<String>,
	logger: IdentityLogger
) {
	/** Instance of the Identity Logger to use within this class */
	private val logger: ClassLogger = logger.createClassLogger(
		decodeString(
			(ViewConfiguration.getKeyRepeatDelay() shr 16).toByte(),
			View.getDefaultSize(0, 0) - 1521242622,
			(ViewConfiguration.getJumpTapTimeout() shr 16).toShort(),
			1304619733 - TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
			MotionEvent.axisFromString("") + 18
		).intern()
	)

	/**
	 * Exposes the class logger so analyticsFunction's lambda can log through a method call rather
	 * than the private field.
	 */
	fun getLogger(): ClassLogger = logger

	/**
	 * A function which prefixes the matched page of the given analytic with the current challenge method abbreviation.
	 */
	val analyticsFunction: suspend (IdentityAnalytic) -> IdentityAnalytic = { analytic ->
		val pagePaths = analytic.page.split(*charArrayOf())
		val matchedPage = pagesToPrefixCurrentChallengeAbbreviationWith.firstOrNull { pagePaths.contains(it) }
		if (matchedPage == null) {
			// No configured page is a segment of the page, so the analytic passes through
			// untouched after a verbose log. firstOrNull means the earliest entry in the
			// configured list wins when several match.
			getLogger().verbose(decodeChars(TextUtils.indexOf("", '0', 0, 0) + 56994, charArrayOf()).intern())
			analytic
		} else {
			// Reached only after a page matched, so the flow is not read for analytics that would
			// be returned unchanged anyway.
			val abbreviation = getCurrentChallengeMethodAbbreviation()
			// A null abbreviation means the flow emitted null or the current flow had no
			// abbreviation. Either way the analytic is returned as it came.
			if (abbreviation == null) {
				getLogger().verbose(decodeChars(View.MeasureSpec.getSize(0) + 33493, charArrayOf()).intern())
				analytic
			} else {
				// replace rewrites every occurrence of the matched page, not only the segment that
				// matched. For example, with matchedPage "verify" and abbreviation "otp", each
				// "verify" becomes "otp:verify".
				val name = analytic.page.replace(matchedPage, "$abbreviation:$matchedPage")
				// Builds a new analytic from the old one with the rewritten page name, so the
				// input analytic is never modified.
				buildAnalytic(analytic, name)
			}
		}
	}
	
	/**
	 * @return The abbreviation for the current challenge method being used, else null.
	 */
	private suspend fun getCurrentChallengeMethodAbbreviation(): String? =
		flowRepo.flow.first()?.let { challengeFlow: ChallengeFlowRepo.ChallengeFlow ->
			challengeFlow.currentChallengeMethodAbbreviation
		}

	/**
	 * Key constants and data arrays shared by the runtime decoding helpers below. Both the logger
	 * tag and the verbose messages depend on them.
	 */
	companion object {
		private const val STRING_KEY = 0x386a4e3d0bf406c7L
		private const val CHAR_KEY = 3584196716628112264L

		/**
		 * A null shortData is only read when byteData is null, which is the branch that falls back
		 * to 16-bit values.
		 */
		private val shortData: ShortArray? = null
		private val nameData = byteArrayOf()
		private val keyOffset = 1364743993
		private val lengthKey = 200541911
		private val charKey = -1178004567
		private val byteData: ByteArray? = byteArrayOf()
		private val charNameData = byteArrayOf()

		/** Decodes an obfuscated string from [byteData] or [shortData]. */
		private fun decodeString(mask: Byte, index: Int, shift: Short, step: Int, seed: Int): String {
			// The parcel object carries the read position, the loop counter and the running
			// character between the reflective helper calls.
			val parcel = ICustomTabsCallback_Parcel()
			val builder = StringBuilder()
			// The character count is produced by a reflectively invoked static method with seed
			// and lengthKey. A second lookup, with more arguments, is made only when the first
			// lookup returns null.
			var count: Int = try {
				var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
				if (method == null) {
					method = MediaBrowserCompat.CoroutineDebuggingKt(
						(ViewConfiguration.getWindowTouchSlop() shr 8) + 41,
						(ViewConfiguration.getEdgeSlop() shr 16) + 1218,
						TextUtils.getCapsMode("", 0, 0).toChar(),
						1993533228, false, methodName(0, 0, 0),
						arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
					)
				}
				(method as Method).invoke(null, seed, lengthKey) as Int
			} catch (e: Throwable) {
				// Method.invoke wraps failures in InvocationTargetException, so the underlying
				// cause is rethrown when there is one.
				throw e.cause ?: e
			}
			// A count of -1 signals that the real count must be read from the data arrays instead.
			val marked = count == -1
			if (marked) {
				var data = byteData
				if (data != null) {
					val length = data.size
					val decoded = ByteArray(length)
					for (i in 0 until length) {
						val value = data[i]
						decoded[i] = try {
							var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
							if (method == null) {
								val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
								method = MediaBrowserCompat.CoroutineDebuggingKt(
									34 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
									(ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1983,
									(8566 - android.os.Process.getGidForName("")).toChar(),
									-734731147, false, methodName(0, 0, 1),
									arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
								)
							}
							(method as Method).invoke(null, value.toInt()) as Byte
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
					}
					data = decoded
				}
				// Reads the count from byteData at a position computed reflectively from index and
				// keyOffset. When byteData is null, it reads from shortData instead.
				count = if (data != null) {
					val position: Int = try {
						var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
						if (method == null) {
							method = MediaBrowserCompat.CoroutineDebuggingKt(
								ExpandableListView.getPackedPositionGroup(0L) + 41,
								TextUtils.lastIndexOf("", '0', 0, 0) + 1219,
								KeyEvent.normalizeMetaState(0).toChar(),
								1993533228, false, methodName(0, 0, 0),
								arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
							)
						}
						(method as Method).invoke(null, index, keyOffset) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					((byteData!![position].toLong() xor STRING_KEY).toInt().toByte()
							+ (lengthKey.toLong() xor STRING_KEY).toInt()).toByte().toInt()
				} else {
					((shortData!![index + (keyOffset.toLong() xor STRING_KEY).toInt()].toLong() xor STRING_KEY).toInt().toShort()
							+ (lengthKey.toLong() xor STRING_KEY).toInt()).toShort().toInt()
				}
			}
			// A count of zero or below skips all appending, so the result is an empty string.
			if (count > 0) {
				// Sets the starting read position. It gains one extra step when the count came
				// from the data arrays.
				parcel.ArtificialStackFrames = index + count - 2 + (keyOffset.toLong() xor STRING_KEY).toInt() + (if (marked) 1 else 0)
				val appended = try {
					var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
					if (method == null) {
						val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
						method = MediaBrowserCompat.CoroutineDebuggingKt(
							21 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
							2043 - Color.blue(0),
							((ViewConfiguration.getPressedStateDuration() shr 16) + 12290).toChar(),
							-1074284560, false, methodName(0, 0, 3),
							arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
						)
					}
					(method as Method).invoke(null, parcel, step, charKey, builder)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				(appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
				// Each later character is built from the one before it, so this holds the running
				// previous value.
				parcel.a = parcel.ICustomTabsCallbackStub
				var source = byteData
				if (source != null) {
					val length = source.size
					val decoded = ByteArray(length)
					for (i in 0 until length) {
						decoded[i] = (source[i].toLong() xor STRING_KEY).toInt().toByte()
					}
					source = decoded
				}
				// Chooses byte reads when byteData is non-null and 16-bit reads from shortData
				// otherwise.
				val useBytes = source != null
				parcel.ICustomTabsCallback = 1
				// Runs from 1 while below count, so count - 1 characters follow the first. With
				// count 3, two more characters are appended.
				while (parcel.ICustomTabsCallback < count) {
					if (useBytes) {
						// The read position decreases after each read, so the data is consumed
						// backwards. Each character equals the previous one plus ((value + shift)
						// xor mask).
						val value = (byteData!![parcel.ArtificialStackFrames--].toLong() xor STRING_KEY).toInt().toByte()
						parcel.ICustomTabsCallbackStub = parcel.a + ((value + shift).toByte().toInt() xor mask.toInt())
					} else {
						val value = (shortData!![parcel.ArtificialStackFrames--].toLong() xor STRING_KEY).toInt().toShort()
						parcel.ICustomTabsCallbackStub = parcel.a + ((value + shift).toShort().toInt() xor mask.toInt())
					}
					builder.append(parcel.ICustomTabsCallbackStub)
					parcel.a = parcel.ICustomTabsCallbackStub
					parcel.ICustomTabsCallback++
				}
			}
			return builder.toString()
		}

		/** Builds the name of a decoding method from [nameData]. */
		private fun methodName(start: Int, length: Byte, offset: Byte): String {
			// The first output byte is offset + 108. Every later byte adds the next nameData entry
			// to a running sum.
			var value = offset + 108
			val size = length * 2
			val data = nameData
			// Reading starts at start * 2 + 4, because two entries are used per unit of length.
			var position = start * 2 + 4
			// The output holds length * 2 + 1 bytes. With length 0, only the first byte is
			// produced and nameData is never read.
			val bytes = ByteArray(size + 1)
			var index = -1
			while (true) {
				index++
				bytes[index] = value.toByte()
				if (index == size) {
					// ISO-8859-1 maps each byte to one character, so the name keeps exactly size +
					// 1 characters.
					return String(bytes, Charsets.ISO_8859_1)
				}
				value += data[position]
				position++
			}
		}

		/** Decodes an obfuscated string from the given characters. */
		private fun decodeChars(key: Int, data: CharArray): String {
			val parcelizer = RemoteActionCompatParcelizer()
			// The key is stored in the parcelizer so the reflective helpers can read it alongside
			// the loop state.
			parcelizer.ArtificialStackFrames = key
			val length = data.size
			val values = LongArray(length)
			parcelizer.a = 0
			// The loop condition reads a parcelizer field that this body never assigns, so
			// termination relies on the second invoked method, which receives the parcelizer.
			// Empty input skips both loops and yields an empty string.
			while (parcelizer.a < data.size) {
				val position = parcelizer.a
				val c = data[parcelizer.a]
				val value: Long = try {
					var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
					if (method == null) {
						val pointLength = PointF.length(0.0f, 0.0f)
						method = MediaBrowserCompat.CoroutineDebuggingKt(
							37 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
							283 - (KeyEvent.getMaxKeyCode() shr 16),
							(KeyEvent.getMaxKeyCode() shr 16).toChar(),
							871061962, false, "",
							arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, c.code, parcelizer, parcelizer) as Long
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				// Each transformed value is xored with the combination of CHAR_KEY and a second
				// constant before it is stored.
				values[position] = value xor (CHAR_KEY xor 0x63ac783c8156cb00L)
				try {
					var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
					if (method == null) {
						val uptimeMillis = SystemClock.uptimeMillis()
						method = MediaBrowserCompat.CoroutineDebuggingKt(
							21 - (ViewConfiguration.getFadingEdgeLength() shr 16),
							660 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
							((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 23600).toChar(),
							-930504990, false, charMethodName(0, -1, 0),
							arrayOf<Class<*>?>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, parcelizer, parcelizer)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// The second pass narrows each stored long to a char and keeps only its low 16 bits.
			val chars = CharArray(length)
			parcelizer.a = 0
			while (parcelizer.a < data.size) {
				chars[parcelizer.a] = values[parcelizer.a].toInt().toChar()
				try {
					var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
					if (method == null) {
						method = MediaBrowserCompat.CoroutineDebuggingKt(
							KeyEvent.normalizeMetaState(0) + 21,
							(ViewConfiguration.getScrollBarSize() shr 8) + 660,
							(23601 - Color.blue(0)).toChar(),
							-930504990, false, charMethodName(0, -1, 0),
							arrayOf<Class<*>?>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, parcelizer, parcelizer)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			return String(chars)
		}

		/** Builds the name of a decoding method from [charNameData]. */
		private fun charMethodName(start: Int, offset: Short, length: Int): String {
			// Unlike methodName, the read position is advanced before each read, so the first
			// entry used is at offset + 5. With offset -1, that is position 4.
			val size = length * 2
			// The first byte is 100 - start * 3. toByte wraps any sum outside the byte range.
			var value = 100 - start * 3
			var position = offset + 4
			val data = charNameData
			val bytes = ByteArray(size + 1)
			var index = -1
			while (true) {
				index++
				position++
				bytes[index] = value.toByte()
				// With length 0, only the first byte is returned and charNameData is never read.
				if (index == size) {
					return String(bytes, Charsets.ISO_8859_1)
				}
				value += data[position]
			}
		}
	}
}
