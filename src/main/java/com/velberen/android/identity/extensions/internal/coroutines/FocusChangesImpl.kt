/*
 * Turns a view's focus changes into a stream of Booleans for a coroutine producer.
 * focusChangesImpl requires that the view has no focus listener yet, installs one that feeds
 * sendFocus, sends the current focus state at once, and removes the listener when the channel
 * closes. The failure message of that requirement comes from decodeString, which runs a block
 * routine over an int array using keys derived from codeWords. The helper methods it calls are
 * looked up in MethodCache and loaded reflectively on a miss, with names built by decryptString
 * from encodedData.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import protection.CipherBlock
import protection.MethodCache

internal suspend fun ProducerScope<Boolean>.focusChangesImpl(view: View) {
    // The message block is lazy, so the decoding runs only when a listener is already present and
    // the check throws.
    check(view.onFocusChangeListener == null) {
        val decoded = arrayOfNulls<Any>(1)
        decodeString(112 - TextUtils.getOffsetBefore("", 0), intArrayOf(), decoded)
        (decoded[0] as String).intern()
    }
    view.setOnFocusChangeListener(FocusChangeListener(this))
    // Sends the initial state through the listener just installed, so a collector gets a value
    // before any real focus change.
    view.onFocusChangeListener.onFocusChange(view, view.hasFocus())
    // Suspends until the channel is closed or the producer cancelled, then detaches the listener
    // so the view stops sending to a dead scope.
    awaitClose { view.removeFocusListenerChecked() }
}

private fun View.removeFocusListenerChecked() {
    onFocusChangeListener = null
}

internal fun ProducerScope<Boolean>.sendFocus(hasFocus: Boolean) {
    // trySend never suspends and its result is ignored, so a value is dropped when the channel is
    // full or closed.
    channel.trySend(hasFocus)
}

private val encodedData = byteArrayOf()
private var codeWords = intArrayOf()

/** Deciphers the words in [lengths] block by block and stores the first [param] chars in codes[0]. */
private fun decodeString(param: Int, lengths: IntArray, codes: Array<Any?>) {
    val sBlock = CipherBlock()
    val charData = CharArray(4)
    val output = CharArray(lengths.size * 2)
    // Each key word is codeWords[i] passed through a one-int method that is taken from MethodCache
    // or, on a miss, loaded once.
    val intKey = IntArray(codeWords.size) {
        try {
            var method = MethodCache.get(-1091570964)
            if (method == null) {
                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                method = MethodCache.load(
                    KeyEvent.keyCodeFromString("") + 15,
                    (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 598,
                    (54782 - TextUtils.indexOf("", "", 0)).toChar(),
                    1512481468,
                    false,
                    decryptString(6, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, codeWords[it]) as Int
        } catch (e: Throwable) {
            // Reflection wraps errors in InvocationTargetException; rethrowing the cause gives
            // callers the invoked method's own exception.
            throw e.cause ?: e
        }
    }
    val xorKey = IntArray(intKey.size)
    val keyCopy = IntArray(codeWords.size) {
        try {
            var method = MethodCache.get(-1091570964)
            if (method == null) {
                method = MethodCache.load(
                    15 - (ViewConfiguration.getTouchSlop() shr 8),
                    597 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    (View.combineMeasuredStates(0, 0) + 54782).toChar(),
                    1512481468,
                    false,
                    decryptString(6, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, codeWords[it]) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // xorKey gets its own copy because reorderKeys changes it in place for every block.
    keyCopy.copyInto(xorKey, 0, 0, intKey.size)
    sBlock.index = 0
    while (sBlock.index < lengths.size) {
        // Each pass reads two ints, splits them into four 16-bit chars, and rebuilds them as the
        // two 32-bit halves left and keyC.
        charData[0] = (lengths[sBlock.index] shr 16).toChar()
        charData[1] = lengths[sBlock.index].toChar()
        charData[2] = (lengths[sBlock.index + 1] shr 16).toChar()
        charData[3] = lengths[sBlock.index + 1].toChar()
        sBlock.left = (charData[0].code shl 16) + charData[1].code
        sBlock.keyC = (charData[2].code shl 16) + charData[3].code
        CipherBlock.reorderKeys(xorKey)
        // Sixteen rounds: XOR left with that round's key, hash it, combine the hash through the
        // loaded method, then shift the halves.
        for (round in 0..15) {
            sBlock.left = sBlock.left xor xorKey[round]
            val hash = CipherBlock.roundFunction(sBlock.left)
            val result = try {
                var method = MethodCache.get(-359089511)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = MethodCache.load(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 29,
                        (ViewConfiguration.getTapTimeout() shr 16) + 1754,
                        KeyEvent.keyCodeFromString("").toChar(),
                        240249545,
                        false,
                        decryptString(1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, sBlock, hash, sBlock, sBlock) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            sBlock.left = sBlock.keyC
            sBlock.keyC = result
        }
        // Undoes the last round's swap and XORs the halves with keys 16 and 17, so xorKey needs at
        // least 18 entries.
        val temp = sBlock.left
        sBlock.left = sBlock.keyC
        sBlock.keyC = temp
        sBlock.keyC = sBlock.keyC xor xorKey[16]
        sBlock.left = sBlock.left xor xorKey[17]
        charData[0] = (sBlock.left ushr 16).toChar()
        charData[1] = sBlock.left.toChar()
        charData[2] = (sBlock.keyC ushr 16).toChar()
        charData[3] = sBlock.keyC.toChar()
        CipherBlock.reorderKeys(xorKey)
        // Writes four chars at index * 2; with index 0 they fill output[0..3] and with index 2
        // output[4..7], matching output's size of lengths.size * 2.
        output[sBlock.index * 2] = charData[0]
        output[sBlock.index * 2 + 1] = charData[1]
        output[sBlock.index * 2 + 2] = charData[2]
        output[sBlock.index * 2 + 3] = charData[3]
        // This call gets sBlock, and sBlock.index is not advanced anywhere else in the loop body.
        try {
            var method = MethodCache.get(-2047896294)
            if (method == null) {
                method = MethodCache.load(
                    Color.red(0) + 24,
                    914 - KeyEvent.getDeadChar(0, 0),
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 51742).toChar(),
                    1629930826,
                    false,
                    decryptString(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, sBlock, sBlock)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first param chars become the string stored in codes[0].
    codes[0] = String(output, 0, param)
}

/** Builds the name passed to [MethodCache.load] from [encodedData]. */
private fun decryptString(p: Int, len: Short, xor: Int): String {
    // The first byte is 116 - p; each later byte is the previous byte minus the next byte of
    // encodedData, read from offset len * 2 + 4.
    var value = 116 - p
    // With xor 0 the size is 1, so the loop returns after one byte without reading encodedData.
    val size = 1 - xor * 2
    var offset = len * 2 + 4
    val input = encodedData
    val result = ByteArray(size)
    var i = 0
    while (true) {
        result[i] = value.toByte()
        i++
        if (i == size) {
            // ISO_8859_1 maps each byte to exactly one char.
            return String(result, Charsets.ISO_8859_1)
        }
        value = -input[offset++] + value
    }
}
