/*
 * Keeps an in-memory record, per identity ID, of whether a challenge selection was shown, and lets
 * callers wait for that record. Writes go into a MutableStateFlow holding an immutable map. The
 * suspending read filters that flow through WasChallengeSelectionShownFlow until the key appears.
 * A read for a key therefore resumes only once markChallengeSelectionShown has stored it, whether
 * before or after the read began. Texts for logs and errors come from decryptString, which runs a
 * 16-round block transform whose round keys and steps come from methods resolved through
 * MethodCache.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import protection.CipherBlock
import protection.MethodCache

/**
 * Tracks whether a challenge selection has been shown, per identity ID.
 */
interface ChallengeSelectionRepo {

    /**
     * Records whether the challenge selection for [identityId] was shown.
     * @param identityId the ID the selection is for
     * @param isShown the value to record
     * @throws IllegalStateException when a value is already recorded for [identityId]
     */
    fun markChallengeSelectionShown(identityId: String, isShown: Boolean): Any

    /**
     * Suspends until a value is recorded for [identityId] and returns it.
     * @param identityId the ID the selection is for
     */
    suspend fun wasChallengeSelectionShown(identityId: String): Boolean

    /**
     * Holds state only in this instance's memory, so each instance keeps its own map. Every write
     * replaces the whole map rather than mutating it, so readers always see a complete snapshot.
     */
    class Android(logger: IdentityLogger) : ChallengeSelectionRepo {
        /**
         * Recorded shown state per identity ID
         */
        private val shownMap = MutableStateFlow<Map<String, Boolean>>(mapOf())

        /**
         * Both loggers are built from the constructor's IdentityLogger. Inside property
         * initializers the parameter name takes precedence over this property of the same name.
         */
        private val logger = logger.labelLogger(ChallengeSelectionRepo::class)
        private val classLogger = logger.classLogger(ChallengeSelectionRepo::class)

        /**
         * The first call for a key stores the value and returns Unit. A later call for the same
         * key throws IllegalStateException through error and leaves the stored value as it was.
         * For example, mark("a", true) followed by mark("a", false) throws on the second call, and
         * "a" stays true.
         */
        override fun markChallengeSelectionShown(key: String, isShown: Boolean): Any {
            logger(key, isShown, 40 - TextUtils.indexOf("", '0'))
            // A key already holding false counts as recorded too, because only the key's presence
            // is checked.
            if (!shownMap.value.containsKey(key)) {
                // `plus` yields a new map containing one more key, so it never equals the old
                // value. That guarantees the StateFlow emits and wakes any reader suspended in
                // wasChallengeSelectionShown.
                shownMap.value = shownMap.value + (key to isShown)
                // Logs every stored entry after the write, in insertion order, from a list
                // snapshot of the new map. With "a" and "b" already stored, marking "c" logs three
                // entries.
                for ((identityId, shown) in shownMap.value.toList()) {
                    logger(identityId, shown, Color.argb(0, 0, 0, 0) + 27)
                }
                return Unit
            }
            // The message is assembled from two decrypted pieces placed around the key, and
            // trimmed before it is thrown.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val prefix = decryptString(170 - elapsedRealtime.sign, intArrayOf()).intern()
            val suffix = decryptString(21 - View.resolveSizeAndState(0, 0, 0), intArrayOf()).intern()
            error((prefix + key + suffix).trim())
        }

        /**
         * StateFlow replays its current value, so an already recorded key returns at once.
         * Otherwise first() suspends until a write adds the key, then cancels the collection. A
         * key recorded as false returns false and does not wait.
         */
        override suspend fun wasChallengeSelectionShown(key: String): Boolean =
            WasChallengeSelectionShownFlow(shownMap, key)
                .first()[key]
                ?: error(decryptString((android.os.Process.myTid() shr 22) + 42, intArrayOf()).intern())

        /**
         * messageLength sets how many characters decryptString returns. The log call receives the
         * ID and flag, nested inside an outer array, together with the current time truncated to
         * Int.
         */
        private fun logger(identityId: String, isShown: Boolean, messageLength: Int) {
            // The decrypted label is computed but not passed to the log call.
            decryptString(messageLength, intArrayOf())
            LabelLogger.log(
                arrayOf<Any?>(arrayOf<Any?>(isShown, identityId)),
                1830446150,
                -1830446150,
                System.currentTimeMillis().toInt()
            )
        }

        /**
         * Holds the cipher key table and name data shared by every instance's message decryption.
         */
        private companion object {
            private val NAME_DATA: ByteArray = byteArrayOf()
            private const val NAME_SEED = 181
            private val cipherKeys: IntArray? = intArrayOf()

            /**
             * Decrypts an embedded string of [length] characters from [data].
             */
            private fun decryptString(length: Int, data: IntArray): String {
                val block = CipherBlock()
                val chars = CharArray(4)
                val output = CharArray(data.size * 2)
                var keys = cipherKeys
                // Each key is passed through a static Int-to-Int method. That method is found by
                // id in MethodCache and resolved only on a cache miss.
                if (keys != null) {
                    val transformed = IntArray(keys.size)
                    for (index in keys.indices) {
                        transformed[index] = try {
                            var method = MethodCache.lookup(-1091570964)
                            if (method == null) {
                                val b: Byte = -1
                                method = MethodCache.resolve(
                                    TextUtils.getTrimmedLength("") + 15,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 597,
                                    (54782 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                    1512481468,
                                    false,
                                    decodeName(6, b, (b + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, keys[index]) as Int
                        } catch (e: Throwable) {
                            // Unwraps the reflective wrapper so that the exception thrown by the
                            // invoked method itself propagates.
                            throw e.cause ?: e
                        }
                    }
                    keys = transformed
                }
                // The round-key array takes the size of the first transformed key set. The later
                // copy assumes the second pass yields at least that many keys.
                val keyCount = keys!!.size
                val roundKeys = IntArray(keyCount)
                // Derives the keys a second time with the same method and copies that result into
                // roundKeys, which the cipher rounds then use.
                var sourceKeys = cipherKeys
                if (sourceKeys != null) {
                    val transformed = IntArray(sourceKeys.size)
                    for (index in sourceKeys.indices) {
                        transformed[index] = try {
                            var method = MethodCache.lookup(-1091570964)
                            if (method == null) {
                                val pidPart = (android.os.Process.myPid() shr 22) + 15
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val degreesSign = when {
                                    degrees > 0.0 -> 1
                                    degrees == 0.0 -> 0
                                    else -> -1
                                }
                                val b: Byte = -1
                                method = MethodCache.resolve(
                                    pidPart,
                                    degreesSign + 597,
                                    (Color.red(0) + 54782).toChar(),
                                    1512481468,
                                    false,
                                    decodeName(6, b, (b + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, sourceKeys[index]) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    sourceKeys = transformed
                }
                System.arraycopy(sourceKeys!!, 0, roundKeys, 0, keyCount)
                block.index = 0
                // Reads data two ints per block, so data must have an even length. Nothing in this
                // loop advances block.index, so progress depends on the method invoked at the end
                // of each block.
                while (block.index < data.size) {
                    // Splits each int into high and low 16-bit chars and rejoins them, so left and
                    // right end up equal to data[i] and data[i + 1].
                    chars[0] = (data[block.index] shr 16).toChar()
                    chars[1] = data[block.index].toChar()
                    chars[2] = (data[block.index + 1] shr 16).toChar()
                    chars[3] = data[block.index + 1].toChar()
                    block.left = (chars[0].code shl 16) + chars[1].code
                    block.right = (chars[2].code shl 16) + chars[3].code
                    CipherBlock.transformKeys(roundKeys)
                    // Each round XORs left with the next round key and mixes the result. The
                    // reflected method's output becomes the new right half, and the old right half
                    // moves to left.
                    for (round in 0 until 16) {
                        block.left = block.left xor roundKeys[round]
                        val mixed = CipherBlock.mix(block.left)
                        val next = try {
                            var method = MethodCache.lookup(-359089511)
                            if (method == null) {
                                val b = (NAME_SEED and 3).toByte()
                                val b1 = (-b).toByte()
                                method = MethodCache.resolve(
                                    ExpandableListView.getPackedPositionType(0L) + 29,
                                    View.MeasureSpec.getSize(0) + 1754,
                                    Color.green(0).toChar(),
                                    240249545,
                                    false,
                                    decodeName(b, b1, (b1 + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, block, mixed, block, block) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block.left = block.right
                        block.right = next
                    }
                    // Undoes the final round's half swap, then XORs in keys 16 and 17. roundKeys
                    // must therefore hold at least 18 entries.
                    val swap = block.left
                    block.left = block.right
                    block.right = swap
                    block.right = block.right xor roundKeys[16]
                    block.left = block.left xor roundKeys[17]
                    chars[0] = (block.left ushr 16).toChar()
                    chars[1] = block.left.toChar()
                    chars[2] = (block.right ushr 16).toChar()
                    chars[3] = block.right.toChar()
                    CipherBlock.transformKeys(roundKeys)
                    // Each block writes four chars at twice its input index, matching the two
                    // 16-bit halves of each of its two ints.
                    output[block.index * 2] = chars[0]
                    output[block.index * 2 + 1] = chars[1]
                    output[block.index * 2 + 2] = chars[2]
                    output[block.index * 2 + 3] = chars[3]
                    try {
                        var method = MethodCache.lookup(-2047896294)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val volumeSign = when {
                                minVolume > 0.0f -> 1
                                minVolume == 0.0f -> 0
                                else -> -1
                            }
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodCache.resolve(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 24,
                                KeyEvent.normalizeMetaState(0) + 914,
                                (volumeSign + 51742).toChar(),
                                1629930826,
                                false,
                                decodeName(b, b1, (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, block, block)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returns only the first length chars, so length must not exceed twice data.size.
                return String(output, 0, length)
            }

            /**
             * Builds the name of a method resolved through [MethodCache].
             */
            private fun decodeName(seed: Byte, offset: Byte, size: Int): String {
                // Builds a byte array of 1 - 3 * size bytes as a running sum that starts at 116 -
                // seed and adds one source byte per step. The first byte is written before source
                // is read. With size 0, as in every call here, the loop stops after that byte.
                var index = offset + 4
                var value = 116 - seed
                val lengthOffset = size * 3
                val source = NAME_DATA
                val bytes = ByteArray(1 - lengthOffset)
                val last = 0 - lengthOffset
                var position = -1
                if (source == null) {
                    value = last + value
                }
                while (true) {
                    position++
                    index++
                    bytes[position] = value.toByte()
                    if (position == last) {
                        // This constructor sets each char's high byte to 0, so each byte maps to
                        // the char with the same unsigned value.
                        return java.lang.String(bytes, 0).toString()
                    }
                    value += source[index]
                }
            }
        }
    }

    /**
     * A cold flow that forwards the source's maps unchanged, passing on only those that contain
     * key. Emissions without the key are dropped, which lets first() wait for the key instead of
     * failing.
     */
    private class WasChallengeSelectionShownFlow(
        private val source: Flow<Map<String, Boolean>>,
        private val key: String,
    ) : Flow<Map<String, Boolean>> {
        override suspend fun collect(collector: FlowCollector<Map<String, Boolean>>) =
            source.collect { value ->
                if (value.containsKey(key)) collector.emit(value)
            }
    }
}
