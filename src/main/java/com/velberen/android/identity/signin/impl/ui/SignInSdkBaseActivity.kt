/*
 * Produces one string by running packed ints through a 16-round Feistel-style block routine, then
 * keeps it for readDecodedText. The top-level initializer fills stackFrames and calls decodeInto.
 * decodeInto turns those seeds into round keys through a reflectively fetched one-argument method,
 * then decrypts data two ints at a time into a char buffer. Round mixing and block stepping are
 * also reflective calls that receive the shared CipherBlock state. descriptorName builds a string
 * argument for each of those lookups, and the counter fields are stepped modulo 128 to choose
 * between branches.
 */
package com.velberen.android.identity.signin.impl.ui

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CipherBlock
import java.lang.reflect.Method
import o.MediaBrowserCompat

/**
 * Seed ints for the key schedule; null until initStackFrames runs, and decodeInto reads it in both
 * of its transform passes.
 */
private var stackFrames: IntArray? = null
/**
 * Byte deltas walked by descriptorName; each step subtracts one entry from the running value.
 */
private val descriptorBytes: ByteArray = byteArrayOf()
private val descriptorBase = 175
/**
 * Counters kept in 0..127 by the modulo steps; their low bit chooses which branch decodeInto and
 * readDecodedText take.
 */
private var decodeCounter = 0
private var decodeParity = 1
private var accessCounter = 0
private var accessParity = 1

/**
 * Computed once at file initialization; stackFrames must be set before decodeInto reads it, which
 * is why initStackFrames is called first.
 */
private val decodedText: String = run {
    initStackFrames()
    // For any scroll delay below 65536 the shift yields 0, so the requested length is 112 chars.
    val resultLen = 112 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
    val data = intArrayOf()
    val result = arrayOfNulls<Any>(1)
    decodeInto(resultLen, data, result)
    // Interned so that equal strings share one instance.
    val text = (result[0] as String).intern()
    val next = accessCounter + 53
    accessParity = next % 128
    val nextParity = next % 2
    text
}

/**
 * Returns the string computed at initialization; the counter updates only affect later branch
 * choices.
 */
fun readDecodedText(): String {
    val unused = 2 % 2
    var current = accessParity
    val next = current + 19
    accessCounter = next % 128
    val text: String
    if (next % 2 != 0) {
        text = decodedText
        val trap = 5 / 0
    } else {
        text = decodedText
    }
    current += 47
    accessCounter = current % 128
    val parity = current % 2
    return text
}

/**
 * Decodes [data] block by block into a string of [resultLen] chars stored in result[0].
 * The round functions are resolved reflectively through [MediaBrowserCompat].
 */
private fun decodeInto(resultLen: Int, data: IntArray, result: Array<Any?>) {
    val unused = 2 % 2
    // Holds the left and right halves in byte0 and byte4 plus the current blockIndex, and is
    // handed to the reflective round and step methods.
    val cryptRing = CipherBlock()
    // Scratch space for one block as four 16-bit chars.
    val hold = CharArray(4)
    // Two chars per input int, so a data size of 4 yields 8 output chars.
    val realData = CharArray(data.size * 2)
    // First pass: each seed is mapped through the reflective one-argument int method, and its
    // length becomes keyCount.
    var frames = stackFrames
    if (frames != null) {
        val frameCount = frames.size
        val transformed = IntArray(frameCount)
        for (index in 0 until frameCount) {
            val frame = frames[index]
            val value = try {
                val args = arrayOf<Any?>(frame)
                // When this id lookup gives null, a Method is fetched by the seven-argument call;
                // with a drawing cache size below 2^24 and a positive max volume, this gives name
                // length 15, offset 597 and key 54782.
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                if (method == null) {
                    val nameLength = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val nameOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 596
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val key = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 54782).toChar()
                    val seed: Byte = 0
                    val seedCopy: Byte = seed
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameLength, nameOffset, key, 1512481468, false,
                        descriptorName(seed, seedCopy.toShort(), seedCopy.toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflective invocation wraps errors, so the underlying cause is rethrown when
                // present, otherwise the caught throwable itself.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            transformed[index] = value
        }
        frames = transformed
    }
    val keyCount = frames!!.size
    val keys = IntArray(keyCount)
    // Second pass over the same seeds; these values are the ones copied into keys.
    var source = stackFrames
    if (source != null) {
        // Steps the counters; only the parity of check below picks one of two lookup variants for
        // each element.
        val step = decodeCounter + 125
        decodeParity = step % 128
        val parity = decodeParity
        val stepParity = step % 2
        val sourceCount = source.size
        val transformed = IntArray(sourceCount)
        val next = parity + 117
        decodeCounter = next % 128
        val nextParity = next % 2
        var index = 0
        while (index < sourceCount) {
            val check = decodeCounter + 49
            decodeParity = check % 128
            // On an even check the element is transformed but index stays the same, so the loop
            // revisits it until an odd check takes the else branch.
            if (check % 2 == 0) {
                val frame = source[index]
                val value = try {
                    val args = arrayOf<Any?>(frame)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        // A pid below 2^22 shifts to 0, giving 15; the empty-string offset and
                        // caps-mode calls return 0, so the offset is 597 and the key 54782.
                        val nameLength = 15 - (android.os.Process.myPid() shr 22)
                        val nameOffset = 597 - TextUtils.getOffsetBefore("", 0)
                        val key = (54782 - TextUtils.getCapsMode("", 0, 0)).toChar()
                        val seed: Byte = 0
                        val seedCopy: Byte = seed
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, nameOffset, key, 1512481468, false,
                            descriptorName(seed, seedCopy.toShort(), seedCopy.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                transformed[index] = value
            } else {
                val frame = source[index]
                val value = try {
                    val args = arrayOf<Any?>(frame)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        val nameLength = (ViewConfiguration.getEdgeSlop() shr 16) + 15
                        val nameOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 597
                        // A packed position of 0 is a group position, so getPackedPositionChild
                        // returns -1 and the key is 54782, matching the other variants.
                        val key = (54781 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        val seed: Byte = 0
                        val seedCopy: Byte = seed
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, nameOffset, key, 1512481468, false,
                            descriptorName(seed, seedCopy.toShort(), seedCopy.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                transformed[index] = value
                index++
            }
        }
        source = transformed
    }
    // Both passes read the same seeds, so the second pass yields the keyCount values copied here.
    System.arraycopy(source, 0, keys, 0, keyCount)

    cryptRing.blockIndex = 0
    while (cryptRing.blockIndex < data.size) {
        // Each int is split into its high and low 16 bits, e.g. 0x00410042 gives 0x0041 and
        // 0x0042; two ints form one block.
        hold[0] = (data[cryptRing.blockIndex] shr 16).toChar()
        hold[1] = data[cryptRing.blockIndex].toChar()
        hold[2] = (data[cryptRing.blockIndex + 1] shr 16).toChar()
        hold[3] = data[cryptRing.blockIndex + 1].toChar()

        // Each char holds exactly 16 bits, so shifting and adding rebuilds the original ints.
        cryptRing.byte0 = (hold[0].code shl 16) + hold[1].code
        cryptRing.byte4 = (hold[2].code shl 16) + hold[3].code

        // Applied to keys once before the rounds and again after each block's output is taken.
        CipherBlock.expandKey(keys)

        // In each round the left half is xored with keys[round] and mixed, then passed with the
        // state to the reflective round method; its result becomes the new right half while the
        // old right half moves left.
        for (round in 0 until 16) {
            cryptRing.byte0 = cryptRing.byte0 xor keys[round]
            val mixValue = CipherBlock.mix(cryptRing.byte0)
            val mixed = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = cryptRing
                args[2] = cryptRing
                args[1] = mixValue
                args[0] = cryptRing
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                if (method == null) {
                    val nameLength = 29 - (ViewConfiguration.getScrollBarSize() shr 8)
                    // Thread priorities from -20 to 19 become 0 to 39, which shift to 0, so the
                    // offset is 1754 and the key char is 0.
                    val nameOffset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1754
                    val key = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                    val seed: Byte = 0
                    val seedCopy: Byte = seed
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameLength, nameOffset, key, 240249545, false,
                        descriptorName(seed, seedCopy.toShort(), (seedCopy + 5).toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            cryptRing.byte0 = cryptRing.byte4
            cryptRing.byte4 = mixed
        }

        // Undoes the last round's swap before the final whitening.
        val swapKey = cryptRing.byte0
        cryptRing.byte0 = cryptRing.byte4
        cryptRing.byte4 = swapKey

        // keys must hold at least 18 ints, because keys[16] and keys[17] whiten the right and left
        // halves.
        cryptRing.byte4 = cryptRing.byte4 xor keys[16]
        cryptRing.byte0 = cryptRing.byte0 xor keys[17]

        val left = cryptRing.byte0
        val right = cryptRing.byte4

        // ushr keeps the high half unsigned before the char conversion.
        hold[0] = (cryptRing.byte0 ushr 16).toChar()
        hold[1] = cryptRing.byte0.toChar()
        hold[2] = (cryptRing.byte4 ushr 16).toChar()
        hold[3] = cryptRing.byte4.toChar()

        CipherBlock.expandKey(keys)
        // blockIndex counts ints, so blockIndex*2 is the block's char offset; the step call below
        // moves blockIndex on for the next loop test.
        realData[cryptRing.blockIndex * 2] = hold[0]
        realData[cryptRing.blockIndex * 2 + 1] = hold[1]
        realData[cryptRing.blockIndex * 2 + 2] = hold[2]
        realData[cryptRing.blockIndex * 2 + 3] = hold[3]

        // advances the block index of the cipher state
        try {
            val args = arrayOf<Any?>(cryptRing, cryptRing)
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
            if (method == null) {
                val nameLength = 24 - View.MeasureSpec.getMode(0)
                val nameOffset = 914 - TextUtils.indexOf("", "", 0, 0)
                val key = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 51742).toChar()
                val seed: Byte = 0
                val seedCopy: Byte = seed
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    nameLength, nameOffset, key, 1629930826, false,
                    descriptorName(seed, seedCopy.toShort(), (seedCopy.toInt() or 6).toByte().toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
    // Only the first resultLen chars are kept, so resultLen must not exceed data.size * 2.
    result[0] = String(realData, 0, resultLen)
}

/**
 * Must run before decodeInto, which reads stackFrames.
 */
internal fun initStackFrames() {
    stackFrames = intArrayOf()
}

/**
 * Builds length*4+1 bytes: the first is offset+110, and each later one subtracts the next
 * descriptorBytes entry, starting at index seed*3+4. Every caller passes length 0, so one byte is
 * written and descriptorBytes is not read; for example, offset 5 gives 115.
 */
private fun descriptorName(seed: Byte, length: Short, offset: Short): String {
    var value = offset + 110
    val lastIndex = length * 4
    val source: ByteArray? = descriptorBytes
    var sourceIndex = seed * 3 + 4
    val bytes = ByteArray(lastIndex + 1)
    var index: Int
    if (source == null) {
        index = 0
        sourceIndex++
        value += -lastIndex
    } else {
        index = 0
    }
    while (true) {
        bytes[index] = value.toByte()
        if (index == lastIndex) {
            // The hibyte constructor with 0 maps each byte to a char by zero-extending it.
            return java.lang.String(bytes, 0).toString()
        }
        index++
        val step = -source!![sourceIndex]
        sourceIndex++
        value += step
    }
}
