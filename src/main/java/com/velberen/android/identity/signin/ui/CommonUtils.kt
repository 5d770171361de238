/*
 * Starts an activity for a URL with an intent whose action string is not written as a literal but
 * produced at run time by decryptToString. That decoder runs a sixteen-round block routine over
 * integer keys, gets round values and helpers through MethodLoader, and writes its result into a
 * caller-supplied one-element array. Names passed to MethodLoader come from decodeConstant. The
 * top-level counters below are shared by both functions and are rewritten modulo 128 at nearly
 * every step, so their values depend on the order of calls.
 */
package com.velberen.android.identity.signin.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.CipherBlock
import runtime.MethodLoader

/**
 * Decodes the intent action, sets the parsed URL as the intent data, and starts it from the given
 * context.
 */
fun launchUri(url: String, context: Context) {
    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
    val decrypted = arrayOfNulls<Any>(1)
    // The sign of the packed position (-1, 0 or 1) is subtracted from 26 to give the decoded
    // string length, and the string comes back through decrypted[0].
    decryptToString(26 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1), intArrayOf(), decrypted)
    // The cast assumes the decoder always stored a String in slot 0.
    val action = (decrypted[0] as String).intern()
    val intent = Intent(action)
    intent.data = Uri.parse(url)
    context.startActivity(intent)
    // Each launch folds checksum into accumulator modulo 128, so accumulator stays in 0..127.
    val step = checksum + 95
    accumulator = step % 128
}

// Encoded data and state counters used by the string decoder below
private val encodedBytes: ByteArray = byteArrayOf()
private val constantSeed: Int = 37
/**
 * readerIndex and writerIndex feed each other through the decoder's step updates. For example,
 * writerIndex 1 gives firstStep 4, so readerIndex becomes 4.
 */
private var readerIndex = 0
private var writerIndex = 1
private var accumulator = 0
private var checksum = 1
private val palette: IntArray = intArrayOf()

// Feistel-style block decoder: every two ints of keys yield four chars of the result
private fun decryptToString(length: Int, keys: IntArray, acc: Array<Any?>) {
    val block = CipherBlock()
    val scratch = CharArray(4)
    val out = CharArray(2 * keys.size)
    var lut = palette
    // Both counters stay in 0..127 because each update adds a positive constant to a non-negative
    // value and takes the result modulo 128.
    val firstStep = writerIndex + 3
    readerIndex = firstStep % 128
    val mappedLut = IntArray(lut.size)
    // Each palette entry is mapped through a reflectively looked-up int-to-int method. If the
    // lookup finds nothing, the method is loaded once and reused.
    for (i in lut.indices) {
        mappedLut[i] = try {
            val args = arrayOf<Any?>(lut[i])
            var method = MethodLoader.findMethod(-1091570964)
            if (method == null) {
                val first = 15 - View.combineMeasuredStates(0, 0)
                val second = View.resolveSize(0, 0) + 597
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val symbol = (54782 - (if (convertQuartSecToDecDegrees > 0.0) 1
                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar()
                val zero: Byte = 0
                method = MethodLoader.loadMethod(first, second, symbol, 1512481468, false,
                    decodeConstant(zero, zero.toInt(), zero), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions from the target, so the cause is rethrown to surface
            // the target's own exception.
            throw e.cause ?: e
        }
    }
    lut = mappedLut
    // caesar is the round key array. The loop reads caesar[0] to caesar[15] plus caesar[16] and
    // caesar[17], so it needs at least 18 entries.
    val caesar = IntArray(lut.size)
    var table = palette
    val mappedTable = IntArray(table.size)
    for (i in table.indices) {
        val step = readerIndex + 83
        writerIndex = step % 128
        mappedTable[i] = try {
            val args = arrayOf<Any?>(table[i])
            var method = MethodLoader.findMethod(-1091570964)
            if (method == null) {
                val first = 15 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 597
                val symbol = (Drawable.resolveOpacity(0, 0) + 54782).toChar()
                val zero: Byte = 0
                method = MethodLoader.loadMethod(first, second, symbol, 1512481468, false,
                    decodeConstant(zero, zero.toInt(), zero), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    table = mappedTable
    // Only lut.size entries are copied, which matches table.size because both arrays are mapped
    // from the same palette.
    System.arraycopy(table, 0, caesar, 0, lut.size)
    block.index = 0
    // the index is advanced by the reflective call at the end of each pass
    while (block.index < keys.size) {
        val passStep = readerIndex + 89
        writerIndex = passStep % 128
        // Each pass reads keys[index] and keys[index + 1], so keys must hold an even count of
        // ints. Each int is split into a high and a low 16-bit char.
        scratch[0] = (keys[block.index] shr 16).toChar()
        scratch[1] = keys[block.index].toChar()
        scratch[2] = (keys[block.index + 1] shr 16).toChar()
        scratch[3] = keys[block.index + 1].toChar()
        block.block = (scratch[0].code shl 16) + scratch[1].code
        block.mb = (scratch[2].code shl 16) + scratch[3].code
        // Called on caesar before and after every block, so caesar is in the same state at each
        // pass.
        CipherBlock.expandKey(caesar)
        // In each of the sixteen rounds, the left half is XORed with that round's key and mixed,
        // and a reflective call turns it into the new right half. The old right half becomes the
        // left half.
        repeat(16) {
            block.block = block.block xor caesar[it]
            val mixed = CipherBlock.mix(block.block)
            val round = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = block
                args[2] = block
                args[1] = mixed
                args[0] = block
                var method = MethodLoader.findMethod(-359089511)
                if (method == null) {
                    val first = 29 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val second = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1754
                    val symbol = Drawable.resolveOpacity(0, 0).toChar()
                    // constantSeed 37 masked with 0x1f gives base 5 and count 0, so
                    // decodeConstant(5, 0, 0) produces a one-char name.
                    val base = (constantSeed and 0x1f).toByte()
                    val count = (base - 5).toByte()
                    method = MethodLoader.loadMethod(first, second, symbol, 240249545, false,
                        decodeConstant(base, count.toInt(), count),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block.block = block.mb
            block.mb = round
            val roundStep = writerIndex + 111
            readerIndex = roundStep % 128
        }
        val swap = block.block
        block.block = block.mb
        block.mb = swap
        // After the last round the halves are swapped back and whitened with caesar[16] and
        // caesar[17].
        block.mb = block.mb xor caesar[16]
        block.block = block.block xor caesar[17]
        scratch[0] = (block.block ushr 16).toChar()
        scratch[1] = block.block.toChar()
        scratch[2] = block.mb.ushr(16).toChar()
        scratch[3] = block.mb.toChar()
        CipherBlock.expandKey(caesar)
        // Four chars are written starting at index * 2, which is why out holds twice as many chars
        // as there are key ints.
        out[block.index * 2] = scratch[0]
        out[block.index * 2 + 1] = scratch[1]
        out[block.index * 2 + 2] = scratch[2]
        out[block.index * 2 + 3] = scratch[3]
        try {
            val args = arrayOf<Any?>(block, block)
            var method = MethodLoader.findMethod(-2047896294)
            if (method == null) {
                val first = Color.green(0) + 24
                val second = (ViewConfiguration.getEdgeSlop() shr 16) + 914
                val complexToFloat = TypedValue.complexToFloat(0)
                val symbol = (51742 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                val zero: Byte = 0
                method = MethodLoader.loadMethod(first, second, symbol, 1629930826, false,
                    decodeConstant(6, zero.toInt(), zero), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val endStep = readerIndex + 125
        writerIndex = endStep % 128
    }
    // Only the first length chars of out form the result.
    val result = String(out, 0, length)
    val finalStep = writerIndex + 111
    readerIndex = finalStep % 128
    if (finalStep % 2 != 0) {
        // deliberate ArithmeticException on an odd counter
        23 / 0
        acc[0] = result
        return
    }
    acc[0] = result
}

// Builds a name by running differences over encodedBytes; each byte becomes one char
private fun decodeConstant(base: Byte, start: Int, len: Byte): String {
    // An output of size len * 2 + 1 is produced. With len 0 that is one char, the starting value,
    // and no source byte is read.
    val size = len * 2 + 1
    var value = base + 110
    // Source reading begins at start * 4 + 4, so start 0 begins at offset 4.
    var position = start * 4 + 4
    val source: ByteArray? = encodedBytes
    val decoded = ByteArray(size)
    var count = 0
    // If source is null, the starting value is negated and offset by size, and reading starts one
    // byte later.
    if (source == null) {
        value = -value + size
        position++
    }
    while (true) {
        decoded[count] = value.toByte()
        // The return check comes before the next source read, so the final char never consumes a
        // byte.
        if (++count == size) {
            return String(CharArray(size) { (decoded[it].toInt() and 0xff).toChar() })
        }
        // Each next value is the previous value minus the current source byte, and the result is
        // truncated to a byte when stored.
        value = -source!![position] + value
        position++
    }
}
