/*
 * Copies text to the clipboard as a plain-text clip whose label and extras key are strings
 * produced at run time by decodeString, with decodeText supplying the method names that
 * decodeString resolves. decodeString first turns the keys table into a work key array through a
 * resolved method. It then runs a 16-round Feistel loop over pairs of packed ints and keeps the
 * requested number of output chars. copyToClipboard tags the clip's description with a boolean
 * extra before publishing it.
 */
package com.velberen.android.identity.fixup.autolinking.base

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Build
import android.os.PersistableBundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.math.sign

fun copyToClipboard(context: Context, text: String) {

    val clipboard =
        context.getSystemService(ClipboardManager::class.java)
    val labelOut = arrayOfNulls<Any>(1)
    // The first argument is the number of decoded chars kept as the label; the empty data array is
    // the encrypted input.
    decodeString(ExpandableListView.getPackedPositionChild(0L) + 6, intArrayOf(), labelOut)
    val clip = ClipData.newPlainText(
        (labelOut[0] as String).intern(),
        text
    )

    val description: ClipDescription = clip.description
    val clipBundle = PersistableBundle()

    // Devices at API 33 (TIRAMISU) or later get an extras key decoded with a different length
    // argument than older devices; both store true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(34 - View.MeasureSpec.getSize(0), intArrayOf(), keyOut)
        clipBundle.putBoolean((keyOut[0] as String).intern(), true)
    } else {
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(33 - ImageFormat.getBitsPerPixel(0), intArrayOf(), keyOut)
        clipBundle.putBoolean((keyOut[0] as String).intern(), true)
    }

    // The extras must be set on the description before setPrimaryClip so they are part of the
    // published clip.
    description.extras = clipBundle

    // The !! throws NullPointerException if the context returns no ClipboardManager.
    clipboard!!.setPrimaryClip(clip)
}

private val xorKey = 0x58
/**
 * Source bytes that decodeText reads to build further chars of a name.
 */
private val encodedData = byteArrayOf()
/**
 * Subkey table; decodeString maps each entry through a resolved method to build the round keys.
 */
private val keys = intArrayOf()

// Decrypts the packed blocks in data into result[0], using the key table and
// round functions that are resolved at runtime.
private fun decodeString(length: Int, data: IntArray, result: Array<Any?>) {
	val stub = ICustomTabsServiceStub()
	val block = CharArray(4)
	val chars = CharArray(data.size * 2)
	var firstKeys = keys
	val firstTransformed = IntArray(firstKeys.size)
	for (index in firstKeys.indices) {
		firstTransformed[index] = try {
			// When the lookup by id yields null, a second call with the full description and an
			// int parameter type supplies the method.
			var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
			if (method == null) {
				method = MediaBrowserCompat.CoroutineDebuggingKt(
					15 - Color.blue(0),
					ExpandableListView.getPackedPositionGroup(0L) + 597,
					(54782 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
					1512481468,
					false,
					decodeText(0, 0, 0),
					arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
				)
			}
			(method as Method).invoke(null, firstKeys[index]) as Int
		} catch (e: Throwable) {
			// Reflective invoke wraps errors, so the underlying cause is rethrown when one exists.
			throw e.cause ?: e
		}
	}
	// The transformed array sets the size of workKeys; the round keys come from the second pass.
	firstKeys = firstTransformed
	val workKeys = IntArray(firstKeys.size)
	var secondKeys = keys
	val secondTransformed = IntArray(secondKeys.size)
	for (index in secondKeys.indices) {
		secondTransformed[index] = try {
			var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
			if (method == null) {
				method = MediaBrowserCompat.CoroutineDebuggingKt(
					15 - (ViewConfiguration.getWindowTouchSlop() shr 8),
					597 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
					(SystemClock.elapsedRealtimeNanos().sign + 54781).toChar(),
					1512481468,
					false,
					decodeText(0, 0, 0),
					arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
				)
			}
			(method as Method).invoke(null, secondKeys[index]) as Int
		} catch (e: Throwable) {
			throw e.cause ?: e
		}
	}
	secondKeys = secondTransformed
	java.lang.System.arraycopy(secondKeys, 0, workKeys, 0, firstKeys.size)
	stub.ICustomTabsCallback = 0
	// Each step consumes two ints, each packing two 16-bit chars (high half, then low half),
	// forming the 32-bit left and right halves.
	while (stub.ICustomTabsCallback < data.size) {
		block[0] = (data[stub.ICustomTabsCallback] shr 16).toChar()
		block[1] = data[stub.ICustomTabsCallback].toChar()
		block[2] = (data[stub.ICustomTabsCallback + 1] shr 16).toChar()
		block[3] = data[stub.ICustomTabsCallback + 1].toChar()
		stub.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
		stub.a = (block[2].code shl 16) + block[3].code
		ICustomTabsServiceStub.ICustomTabsCallback(workKeys)
		// Each round XORs the left half with a round key, feeds it through the mixing function and
		// a resolved method, then makes the old right half the new left and the result the new
		// right.
		for (round in 0 until 16) {
			stub.ArtificialStackFrames = stub.ArtificialStackFrames xor workKeys[round]
			val mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames)
			val next = try {
				var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
				if (method == null) {
					val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
					method = MediaBrowserCompat.CoroutineDebuggingKt(
						(if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 29,
						1753 - TextUtils.lastIndexOf("", '0', 0, 0),
						TextUtils.getOffsetBefore("", 0).toChar(),
						240249545,
						false,
						decodeText(0, 0, 5),
						arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
					)
				}
				(method as Method).invoke(null, stub, mixed, stub, stub) as Int
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			stub.ArtificialStackFrames = stub.a
			stub.a = next
		}
		// The final swap cancels the last round's swap; keys 16 and 17 are then XORed into the
		// halves.
		val swap = stub.ArtificialStackFrames
		stub.ArtificialStackFrames = stub.a
		stub.a = swap
		stub.a = stub.a xor workKeys[16]
		stub.ArtificialStackFrames = stub.ArtificialStackFrames xor workKeys[17]
		block[0] = (stub.ArtificialStackFrames ushr 16).toChar()
		block[1] = stub.ArtificialStackFrames.toChar()
		block[2] = (stub.a ushr 16).toChar()
		block[3] = stub.a.toChar()
		ICustomTabsServiceStub.ICustomTabsCallback(workKeys)
		// Output chars go to twice the input index, so two ints yield four chars.
		chars[stub.ICustomTabsCallback * 2] = block[0]
		chars[stub.ICustomTabsCallback * 2 + 1] = block[1]
		chars[stub.ICustomTabsCallback * 2 + 2] = block[2]
		chars[stub.ICustomTabsCallback * 2 + 3] = block[3]
		// A resolved method is invoked with the state object after every block; this call must
		// also advance the block index, since the loop never does so itself.
		try {
			var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
			if (method == null) {
				method = MediaBrowserCompat.CoroutineDebuggingKt(
					24 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
					915 - Process.getElapsedCpuTime().sign,
					(51743 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
					1629930826,
					false,
					decodeText(0, 0, 6),
					arrayOf<Class<*>>(Any::class.java, Any::class.java)
				)
			}
			(method as Method).invoke(null, stub, stub)
		} catch (e: Throwable) {
			throw e.cause ?: e
		}
	}
	// Only the first length chars become the result, so any trailing output is dropped.
	result[0] = String(chars, 0, length)
}

// Builds a method name from encodedData, starting from the given seed value.
private fun decodeText(offset: Short, size: Byte, original: Byte): String {
	// The index is incremented before any read, so the first byte read from encodedData is at 4 -
	// offset * 4.
	var index = 3 - offset * 4
	var value = original + 110
	// With size 0 the length is 1, so the calls here return a single byte, original + 110
	// (original 5 gives 115), without reading encodedData.
	val length = 1 - size * 4
	val source = encodedData
	val out = ByteArray(length)
	var position = 0
	while (true) {
		val next = position + 1
		index++
		out[position] = value.toByte()
		if (next == length) {
			return String(out, Charsets.ISO_8859_1)
		}
		position = next
		// Each later byte is the previous value minus the next source byte, truncated to a byte
		// when stored.
		value = -source[index] + value
	}
}
