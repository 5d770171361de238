/*
 * Lazily builds a MediaType from a string produced by a block-decoding routine over an int array.
 * Initializing mediaType first calls initKeys and then decodeString, which converts keys into
 * round keys through methods looked up by MethodResolver. It runs sixteen rounds per 64-bit block
 * and writes the resulting string into a one-slot array. That string is interned and parsed once,
 * and getCurrentMediaType returns the stored value. decodeName builds the name that each method
 * lookup passes to MethodResolver.load.
 */
package com.velberen.android.identity.govid.core.data.source

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.networking.internal.MediaType
import java.lang.reflect.Method
import runtime.BlockCipherState
import runtime.MethodResolver

/**
 * Shared by initKeys and decodeString, which reads it twice; it must be non-null before
 * decodeString runs or the size lookup fails.
 */
private var keys: IntArray? = null
private val nameBytes = byteArrayOf()

/**
 * Runs once when the file's holder class initializes, so initKeys is always called before
 * decodeString reads keys.
 */
private val mediaType: MediaType = run {
    initKeys()
    val decoded = arrayOfNulls<Any>(1)
    // Color.alpha(0) is 0, so the requested length is 10 chars.
    decodeString(Color.alpha(0) + 10, intArrayOf(), decoded)
    // The decoded string goes through a cast and a non-null assertion, so a non-String slot or a
    // null parse result throws here.
    MediaType.Companion.parse((decoded[0] as String).intern())!!
}

fun getCurrentMediaType(): MediaType = mediaType

// Decodes the 16-round block data in [data] with the round keys from [keys] and stores
// the first [length] chars of the result in out[0].
private fun decodeString(length: Int, data: IntArray, out: Array<Any?>) {
    val state = BlockCipherState()
    val block = CharArray(4)
    val chars = CharArray(data.size * 2)
    // The first transform pass only supplies keyCount; the second pass below supplies the values
    // copied into roundKeys.
    var sourceKeys = keys
    if (sourceKeys != null) {
        val size = sourceKeys.size
        val transformed = IntArray(size)
        for (i in 0 until size) {
            val key = sourceKeys[i]
            val value: Int
            try {
                val args = arrayOf<Any?>(key)
                // Each key is passed to a reflectively invoked method, which is loaded only when
                // the cache lookup returns null.
                var method = MethodResolver.getCached(-1091570964)
                if (method == null) {
                    val seed: Byte = -1
                    val offset = (seed + 1).toByte()
                    method = MethodResolver.load(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 15,
                        Drawable.resolveOpacity(0, 0) + 597,
                        (54782 - Color.red(0)).toChar(),
                        1512481468,
                        false,
                        decodeName(seed.toShort(), offset, offset.toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                value = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions, so the cause is rethrown to surface the
                // underlying error.
                throw e.cause ?: e
            }
            transformed[i] = value
        }
        sourceKeys = transformed
    }
    val keyCount = sourceKeys!!.size
    val roundKeys = IntArray(keyCount)
    var copyKeys = keys
    if (copyKeys != null) {
        val size = copyKeys.size
        val transformed = IntArray(size)
        for (i in 0 until size) {
            val key = copyKeys[i]
            val value: Int
            try {
                val args = arrayOf<Any?>(key)
                var method = MethodResolver.getCached(-1091570964)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val seed: Byte = -1
                    val offset = (seed + 1).toByte()
                    method = MethodResolver.load(
                        TextUtils.lastIndexOf("", '0') + 16,
                        596 - TextUtils.lastIndexOf("", '0', 0),
                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 54782).toChar(),
                        1512481468,
                        false,
                        decodeName(seed.toShort(), offset, offset.toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                value = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            transformed[i] = value
        }
        copyKeys = transformed
    }
    // Copies exactly keyCount entries, the size of the transformed array.
    System.arraycopy(copyKeys, 0, roundKeys, 0, keyCount)
    state.index = 0
    // Nothing in this loop changes state.index directly; it only moves on if the method invoked at
    // the end of each block changes it.
    while (state.index < data.size) {
        // Each int splits into a high and a low 16-bit char, and two ints make one block; for
        // example, 0x00010002 gives 0x0001 and 0x0002, rejoined as left = 0x00010002. data
        // therefore needs an even length.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        BlockCipherState.swapKeyOrder(roundKeys)
        // Each round XORs left with a round key, mixes it and gets the new right half from the
        // invoked method, while the old right half becomes left.
        for (round in 0 until 16) {
            state.left = state.left xor roundKeys[round]
            val mixed = BlockCipherState.roundFunction(state.left)
            val next: Int
            try {
                val args = arrayOf<Any?>(state, mixed, state, state)
                var method = MethodResolver.getCached(-359089511)
                if (method == null) {
                    val seed: Byte = -1
                    val offset = (seed + 1).toByte()
                    method = MethodResolver.load(
                        29 - View.MeasureSpec.getMode(0),
                        1754 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        240249545,
                        false,
                        decodeName(seed.toShort(), offset, (offset + 5).toByte().toShort()),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                }
                next = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.left = state.right
            state.right = next
        }
        // Swaps back the halves exchanged by the last round, then XORs with roundKeys[16] and
        // [17], so at least 18 round keys are needed.
        val left = state.left
        state.left = state.right
        state.right = left
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockCipherState.swapKeyOrder(roundKeys)
        // chars holds two chars per int, so the block that starts at int index i fills chars[2i]
        // to chars[2i+3].
        chars[state.index * 2] = block[0]
        chars[state.index * 2 + 1] = block[1]
        chars[state.index * 2 + 2] = block[2]
        chars[state.index * 2 + 3] = block[3]
        try {
            val args = arrayOf<Any?>(state, state)
            var method = MethodResolver.getCached(-2047896294)
            if (method == null) {
                val seed: Byte = -1
                val offset = (seed + 1).toByte()
                method = MethodResolver.load(
                    24 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    914 - TextUtils.getOffsetAfter("", 0),
                    (51741 - android.os.Process.getGidForName("")).toChar(),
                    1629930826,
                    false,
                    decodeName(seed.toShort(), offset, (offset.toInt() or 6).toByte().toShort()),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // length must not exceed data.size * 2, or the String constructor throws.
    out[0] = String(chars, 0, length)
}

/**
 * Replaces keys with a new array each time it is called.
 */
internal fun initKeys() {
    keys = intArrayOf()
}

// Builds a method name from the running sums over [nameBytes].
private fun decodeName(start: Short, count: Byte, base: Short): String {
    // position is incremented before each read, so the first byte taken from nameBytes is at start
    // + 5.
    var position = start + 4
    val source: ByteArray? = nameBytes
    // With count 0, length is 1, so the loop returns after writing base + 110 and never reads
    // nameBytes.
    val length = count * 3 + 1
    var value = base + 110
    val result = ByteArray(length)
    var index = 0
    if (source == null) {
        value += length
    }
    while (true) {
        result[index] = value.toByte()
        index++
        position++
        if (index == length) {
            return java.lang.String(result, 0).toString()
        }
        // Each later byte is the running sum of the previous value and the next source byte,
        // truncated to a byte on store.
        value += source!![position]
    }
}
