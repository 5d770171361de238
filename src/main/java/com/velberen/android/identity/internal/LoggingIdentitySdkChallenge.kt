/*
 * Wraps a Challenge so that each challenge request is logged and then handed to the delegate
 * unchanged. The logger label and other strings come from the companion's decode. decode runs a
 * 16-round Feistel routine over pairs of ints, using subkeys passed through reflectively resolved
 * static methods. Each method is looked up in ReflectionCache by id and, when that lookup gives
 * null, resolved with a name built by methodName. The decoded characters are cut to the requested
 * length before they are returned.
 */
package com.velberen.android.identity.internal

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ExpandableListView
import com.velberen.android.identity.IdentitySdk.Challenge
import com.velberen.android.identity.challenge.AuthenticatorParams
import com.velberen.android.identity.challenge.UseCase
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import java.lang.reflect.Method
import runtime.CipherState
import runtime.ReflectionCache

/** Logging facade for IdentitySdk.Challenge */
internal class LoggingIdentitySdkChallenge(
    private val delegate: Challenge,
    private val logger: IdentityLogger
) : Challenge {
    /**
     * The label is the decoded string, interned so that equal labels share one instance.
     */
    private val log: LabelLogger =
        logger.labelLogger(decode(ExpandableListView.getPackedPositionGroup(0L) + 21, intArrayOf()).intern())

    override fun challenge(
        useCase: UseCase,
        useSendbird: Boolean,
        challengeMethods: List<Challenge.Method>,
        authenticatorParams: AuthenticatorParams?,
        callback: (Challenge.Result) -> Unit
    ) {
        // The decoded message is not passed on.
        decode(TextUtils.getOffsetAfter("", 0) + 95, intArrayOf())
        // Only the four request arguments are logged; the callback is left out.
        LabelLogger.log(arrayOf<Any?>(useCase, useSendbird, challengeMethods, authenticatorParams))
        // Every argument, the callback included, is forwarded as received, so results reach the
        // caller straight from the delegate.
        delegate.challenge(useCase, useSendbird, challengeMethods, authenticatorParams, callback)
    }

    private companion object {
        /**
         * Supplies the running increments that methodName adds to build each name character.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Masked to derive name seeds: 119 and 0xd gives 5, and 119 and 0xe gives 6.
         */
        private const val NAME_SEED = 119
        private val keys = intArrayOf()

        /** Decodes [length] characters from the encoded blocks in [data]. */
        private fun decode(length: Int, data: IntArray): String {
            // Holds the left and right halves and the block index shared with the reflective
            // calls.
            val state = CipherState()
            val block = CharArray(4)
            // Each input int yields two chars, so two ints fill one four-char block.
            val chars = CharArray(data.size * 2)
            // The keys are transformed twice; only the size of the first result is used.
            var transformedKeys = keys
            // Each key is passed through a static int-to-int method resolved by reflection.
            val firstPass = IntArray(transformedKeys.size)
            for (i in transformedKeys.indices) {
                val key = transformedKeys[i]
                firstPass[i] = try {
                    // When the lookup for this id gives null, the method is resolved from the
                    // computed arguments and a name from methodName, with one int parameter.
                    var method = ReflectionCache.lookup(-1091570964)
                    if (method == null) {
                        val seed: Byte = 0
                        val sizeSeed: Byte = seed
                        method = ReflectionCache.resolve(
                            -16777201 - Color.rgb(0, 0, 0),
                            KeyEvent.getModifierMetaStateMask().toByte() + 598,
                            (54782 - KeyEvent.normalizeMetaState(0)).toChar(),
                            1512481468,
                            false,
                            methodName(seed.toShort(), sizeSeed.toShort(), (sizeSeed - 1).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the callee's own exception propagates; if
                    // there is no cause, the original is rethrown.
                    throw e.cause ?: e
                }
            }
            transformedKeys = firstPass
            val subkeys = IntArray(transformedKeys.size)
            var sourceKeys = keys
            val secondPass = IntArray(sourceKeys.size)
            for (i in sourceKeys.indices) {
                val key = sourceKeys[i]
                secondPass[i] = try {
                    var method = ReflectionCache.lookup(-1091570964)
                    if (method == null) {
                        val seed: Byte = 0
                        val sizeSeed: Byte = seed
                        method = ReflectionCache.resolve(
                            TextUtils.indexOf("", "") + 15,
                            TextUtils.getOffsetAfter("", 0) + 597,
                            (54782 - Color.argb(0, 0, 0, 0)).toChar(),
                            1512481468,
                            false,
                            methodName(seed.toShort(), sizeSeed.toShort(), (sizeSeed - 1).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            sourceKeys = secondPass
            // Both passes are sized from keys, so the copy length matches subkeys exactly.
            System.arraycopy(sourceKeys, 0, subkeys, 0, transformedKeys.size)
            state.index = 0
            // The loop reads data[index + 1], so data must hold an even count of ints; nothing in
            // this method changes state.index except the reflective call at the end of the block.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Runs on subkeys before the rounds and again after the output chars are produced.
                CipherState.mixKeys(subkeys)
                // The rounds use subkeys[0] to subkeys[15] and the whitening uses subkeys[16] and
                // subkeys[17], so subkeys needs at least 18 entries.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        // This call combines the round function output with the state into the
                        // value that becomes the new right half.
                        var method = ReflectionCache.lookup(-359089511)
                        if (method == null) {
                            val seed = (NAME_SEED and 0xd).toByte()
                            val sizeSeed = (seed - 5).toByte()
                            method = ReflectionCache.resolve(
                                29 - ExpandableListView.getPackedPositionGroup(0L),
                                1754 - TextUtils.getTrimmedLength(""),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                240249545,
                                false,
                                methodName(seed.toShort(), sizeSeed.toShort(), (sizeSeed - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The Feistel step: the old right half becomes the left, and the computed
                    // value becomes the right.
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap left by the last round before the final XOR with the two
                // remaining subkeys.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                // Uses ushr, so the high char is taken without sign extension.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.mixKeys(subkeys)
                // Output starts at index * 2; for index 2, chars 4 to 7 are written.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    var method = ReflectionCache.lookup(-2047896294)
                    if (method == null) {
                        val seed = (NAME_SEED and 0xe).toByte()
                        val sizeSeed: Byte = 0
                        method = ReflectionCache.resolve(
                            ExpandableListView.getPackedPositionType(0L) + 24,
                            913 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (Color.red(0) + 51742).toChar(),
                            1629930826,
                            false,
                            methodName(seed.toShort(), sizeSeed.toShort(), (sizeSeed - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed data.size * 2, or the String constructor throws.
            return String(chars, 0, length)
        }

        /** Builds the name of a method to be resolved by reflection. */
        private fun methodName(offsetSeed: Short, sizeSeed: Short, startIndex: Byte): String {
            // index begins at startIndex + 4 and is advanced before each read, so the first read
            // is at startIndex + 5.
            var index = startIndex + 4
            var value = offsetSeed + 110
            // With sizeSeed 0 the size is 1, and the loop returns after one byte without reading
            // nameBytes; sizeSeed 1 gives 5 bytes and reads four entries.
            val size = sizeSeed * 4 + 1
            val source = nameBytes
            val result = ByteArray(size)
            var count = 0
            while (true) {
                result[count] = value.toByte()
                count++
                index++
                if (count == size) {
                    // Each byte is masked to 0..255, so it maps to one char without sign
                    // extension.
                    return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
            }
        }
    }
}
