/*
 * Builds the Silent Mobile Auth feature once, when the object is first initialized. The init block
 * calls initState to seed the shared fields, computes decoding parameters from platform calls, and
 * lets decryptPayload write a string that is interned and handed to silentFeature along with a new
 * SilentMobileAuthConfig and configParser(). decryptPayload looks up helper methods by id through
 * MediaBrowserCompat.CoroutineDebuggingKt, resolving any missing one by a name from decodeName. It
 * then builds the string one char at a time, stepping backwards through byteTable or shortTable,
 * with each char derived from the one before. The public getter returns the stored feature and
 * updates stateA and stateB.
 */
package com.velberen.android.identity.silentmobileauth.features

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.featureregistry.CustomFeature
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

object SilentMobileAuthFeatures {
	/**
	 * Passed as the baseKey argument to the four-argument helper in decryptPayload.
	 */
	private var stackFrames: Int = 0
	/**
	 * Masked and added to start to form the first table index, and passed to the length helper on
	 * the table path.
	 */
	private var seedA: Int = 0
	/**
	 * Passed to the first length helper, and on the table path added to the masked table value.
	 */
	private var seedB: Int = 0
	/**
	 * Read only when byteTable is null, at a start offset and then backwards.
	 */
	private var shortTable: ShortArray? = null
	private var byteTable: ByteArray? = null
	/**
	 * Source for decodeName; index 1 also seeds every decodeName call.
	 */
	private val keyBytes = byteArrayOf()
	private const val keyMask: Int = 241
	/**
	 * cursorA and cursorB are rolling counters kept in 0..127 by % 128.
	 */
	private var cursorA: Int = 0
	private var cursorB: Int = 1
	private var stateA: Int = 0
	private var stateB: Int = 1

    /** The SILENT_MOBILE_AUTH_FEATURE holding the Silent Mobile Auth configuration. */
	private val SILENT_MOBILE_AUTH_FEATURE: CustomFeature<SilentMobileAuthConfig>

    /**
     * initState must run first, because decryptPayload reads seedA, seedB, stackFrames and
     * byteTable.
     */
    init {
		initState()
		val constants = SilentMobileAuthConfig()
		val function = configParser()
		// Color.alpha(0) is 0, so xorKey is the byte -45.
		val xorKey = (Color.alpha(0) - 45).toByte()
		val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
		// elapsedRealtimeNanos is positive, so compareTo gives 1 and start is -285611197.
		val start = -285611196 - elapsedRealtimeNanos.compareTo(0L)
		// With offset 0, getOffsetBefore returns 0, so addend is 0.
		val addend = TextUtils.getOffsetBefore("", 0).toShort()
		val writeFlags = (ViewConfiguration.getScrollDefaultDelay() shr 16) - 109835384
		// indexOf on an empty string returns -1, so lengthSeed is -83.
		val lengthSeed = -84 - TextUtils.indexOf("", '0', 0)
		val output = arrayOfNulls<Any>(1)
		decryptPayload(xorKey, start, addend, writeFlags, lengthSeed, output)
		SILENT_MOBILE_AUTH_FEATURE = silentFeature((output[0] as String).intern(), constants, function)
		val counter = stateB + 123
		stateA = counter % 128
		if (counter % 2 != 0) {
			throw ArithmeticException("/ by zero")
		}
	}

	private fun initState() {
		seedA = 452072058
		seedB = 200541845
		stackFrames = 226488876
		byteTable = byteArrayOf()
	}

	/** Decodes an obfuscated string and stores it in [out] at index 0. */
	private fun decryptPayload(xorKey: Byte, start: Int, addend: Short, writeFlags: Int, lengthSeed: Int, out: Array<Any?>) {
		// The parcel holds the running state: ArtificialStackFrames is the read index, a is the
		// previous char, ICustomTabsCallbackStub is the current char and ICustomTabsCallback is
		// the loop counter.
		val parcel = ICustomTabsCallback_Parcel()
		val bufferStrings = StringBuilder()
		val secondaryKey = seedB
		// xorValue bounds the output, because the loop below appends one char for each count from
		// 1 up to xorValue - 1.
		var xorValue: Int = try {
			val arr = arrayOfNulls<Any>(2)
			arr[1] = secondaryKey
			arr[0] = lengthSeed
			// A helper is fetched by numeric id, and when that lookup returns null it is resolved
			// from explicit parameters, a name from decodeName and its parameter types.
			var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
			if (method == null) {
				val first = (ViewConfiguration.getScrollBarSize() shr 8) + 41
				val uptimeMillis = SystemClock.uptimeMillis()
				val second = uptimeMillis.compareTo(0L) + 1217
				val marker = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
				val nameByte = keyBytes[1]
				method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1993533228, false, decodeName(nameByte.toInt(), (nameByte + 3).toByte().toInt(), nameByte), arrayOf<Class<*>>(Int::class.java, Int::class.java))
			}
			(method as Method).invoke(null, *arr) as Int
		} catch (th: Throwable) {
			// Rethrows the cause so callers see the helper's own exception rather than the
			// reflective wrapper.
			throw th.cause ?: th
		}
		val adjust: Int = if (xorValue == -1) 1 else 0
		if (adjust != 0) {
			val counter = cursorA + 21
			cursorB = counter % 128
			if (counter % 2 == 0) {
				throw NullPointerException()
			}
			// Each byteTable byte is mapped through a one-argument helper into a new array, and
			// byteTable itself is left unchanged.
			var xorTableBytes = byteTable
			if (xorTableBytes != null) {
				val tableLength = xorTableBytes.size
				val decryptedBytes = ByteArray(tableLength)
				for (i in 0 until tableLength) {
					val tableByte = xorTableBytes[i]
					val decodedByte = try {
						val arr = arrayOf<Any?>(tableByte.toInt())
						var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
						if (method == null) {
							val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
							val first = globalActionKeyTimeout.compareTo(0L) + 33
							val second = 1983 - TextUtils.getTrimmedLength("")
							val marker = ((ViewConfiguration.getPressedStateDuration() shr 16) + 8567).toChar()
							val nameByte = keyBytes[1]
							method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -734731147, false, decodeName(nameByte.toInt(), (nameByte + 2).toByte().toInt(), nameByte), arrayOf<Class<*>>(Int::class.java))
						}
						(method as Method).invoke(null, *arr) as Byte
					} catch (th: Throwable) {
						throw th.cause ?: th
					}
					decryptedBytes[i] = decodedByte
				}
				xorTableBytes = decryptedBytes
			}
			// When a table exists, the length is read from byteTable at a helper-derived index;
			// otherwise it comes from shortTable.
			if (xorTableBytes != null) {
				val sourceBytes = byteTable
				val xorTableIndex = seedA
				val swapIndex: Int = try {
					val arr = arrayOfNulls<Any>(2)
					arr[1] = xorTableIndex
					arr[0] = start
					var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
					if (method == null) {
						val first = 41 - TextUtils.getTrimmedLength("")
						val second = TextUtils.lastIndexOf("", '0', 0, 0) + 1219
						val marker = Drawable.resolveOpacity(0, 0).toChar()
						val nameByte = keyBytes[1]
						method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1993533228, false, decodeName(nameByte.toInt(), (nameByte + 3).toByte().toInt(), nameByte), arrayOf<Class<*>>(Int::class.java, Int::class.java))
					}
					(method as Method).invoke(null, *arr) as Int
				} catch (th: Throwable) {
					throw th.cause ?: th
				}
				// XOR with the 64-bit mask, then toInt keeps the low 32 bits and toByte keeps the
				// low 8.
				xorValue = ((sourceBytes!![swapIndex].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() + (seedB.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
			} else {
				xorValue = ((shortTable!![start + (seedA.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort() + (seedB.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
			}
		}
		// When xorValue is 0 or less, nothing is appended and out[0] becomes an empty string.
		if (xorValue > 0) {
			parcel.ArtificialStackFrames = start + xorValue - 2 + (seedA.toLong() xor 0x386a4e3d0bf406c7L).toInt() + adjust
			val baseKey = stackFrames
			val result: Any? = try {
				val arr = arrayOfNulls<Any>(4)
				arr[3] = bufferStrings
				arr[2] = baseKey
				arr[1] = writeFlags
				arr[0] = parcel
				var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
				if (method == null) {
					val first = -16777195 - Color.rgb(0, 0, 0)
					val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
					val second = packedPositionForGroup.compareTo(0L) + 2043
					val marker = (12290 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
					val nameByte = keyBytes[1]
					method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -1074284560, false, decodeName(nameByte.toInt(), nameByte.toInt(), nameByte), arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
				}
				(method as Method).invoke(null, *arr)
			} catch (th: Throwable) {
				throw th.cause ?: th
			}
			(result as StringBuilder).append(parcel.ICustomTabsCallbackStub)
			parcel.a = parcel.ICustomTabsCallbackStub
			// The XOR-decoded copy only decides useByteTable; the loop reads byteTable directly.
			var bufferTable = byteTable
			if (bufferTable != null) {
				val counter = cursorA + 89
				cursorB = counter % 128
				val tableLength = bufferTable.size
				val decryptedBytes = ByteArray(tableLength)
				for (i in 0 until tableLength) {
					val step = cursorB + 41
					cursorA = step % 128
					decryptedBytes[i] = (bufferTable[i].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
				}
				bufferTable = decryptedBytes
			}
			val useByteTable = bufferTable != null
			parcel.ICustomTabsCallback = 1
			while (parcel.ICustomTabsCallback < xorValue) {
				if (useByteTable) {
					val counter = cursorA + 7
					cursorB = counter % 128
					val nextChar: Int
					if (counter % 2 == 0) {
						// The parity of counter picks the branch; both branches read backwards by
						// post-decrementing ArtificialStackFrames.
						val tableAt = (byteTable!![parcel.ArtificialStackFrames--] * 4065147637755807431L).toInt().toByte()
						nextChar = parcel.a.code % ((tableAt * addend).toByte().toInt() xor xorKey.toInt())
					} else {
						val tableAt = (byteTable!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
						nextChar = parcel.a.code + ((tableAt + addend).toByte().toInt() xor xorKey.toInt())
					}
					parcel.ICustomTabsCallbackStub = nextChar.toChar()
				} else {
					// The shortTable path always adds to the previous char code.
					val tableAt = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
					parcel.ICustomTabsCallbackStub = (parcel.a.code + ((tableAt + addend).toShort().toInt() xor xorKey.toInt())).toChar()
				}
				bufferStrings.append(parcel.ICustomTabsCallbackStub)
				parcel.a = parcel.ICustomTabsCallbackStub
				parcel.ICustomTabsCallback++
			}
		}
		out[0] = bufferStrings.toString()
	}

	/** Builds a method name for reflective lookup from [keyBytes]. */
	private fun decodeName(encodedStart: Int, valueKey: Int, lengthKey: Byte): String {
		// For example, valueKey 5, lengthKey 2 and encodedStart 1 give a first byte of 106, a size
		// of 9 and a first key read at index 1.
		var value = 111 - valueKey
		val size = lengthKey * 4 + 1
		val source = keyBytes
		var keyIndex = 3 - encodedStart * 3
		val result = ByteArray(size)
		var position = 0
		while (true) {
			result[position] = value.toByte()
			keyIndex++
			if (++position == size) {
				// Each byte becomes one char with a zero high byte.
				return String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
			}
			// Each later byte is the previous value minus the next key byte.
			value = -source[keyIndex] + value
		}
	}

	/**
	 * Returns the feature stored during init; stateB keeps the value of (stateA + 99) % 128.
	 */
	@JvmStatic
	val SILENT_MOBILE_AUTH_FEATURE_: CustomFeature<SilentMobileAuthConfig>
		get() {
			val current = stateA
			stateB = (current + 59) % 128
			val feature = SILENT_MOBILE_AUTH_FEATURE
			val counter = current + 99
			stateB = counter % 128
			if (counter % 2 == 0) {
				throw NullPointerException()
			}
			return feature
		}
}
