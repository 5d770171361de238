/*
 * Builds readable failure text for SafetyNet errors. A plain message gets a fixed prefix. An
 * ApiException becomes its status code, the code's name and an optional message, and any other
 * throwable becomes its simple class name plus an optional message. Every fixed text fragment
 * comes from the companion's decrypt, which rebuilds characters from int pairs through a 16-round
 * block routine whose helper methods are found reflectively through ReflectionCache. The only
 * injected dependency is statusCodeFormatter, which defaults to
 * CommonStatusCodes.getStatusCodeString.
 */
package com.velberen.android.appauth3.signals.internal.data.serialization

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import guard.CipherState
import guard.ReflectionCache
import java.lang.reflect.Method

/**
 * Formats a failure message from SafetyNet.
 */
internal class SafetyNetFailureMessageFormatterImpl(
    private val statusCodeFormatter: (Int) -> String = { CommonStatusCodes.getStatusCodeString(it) }
) : SafetyNetFailureMessageFormatter {

    // Puts the same decoded prefix that describeThrowable uses in front of the caller's message,
    // which is appended unchanged.
    override fun formatMessage(message: String): String {
        return decrypt(19, intArrayOf()).intern() + message
    }

    // ApiException gets status-aware output because it carries statusCode. Every other Throwable
    // gets the generic class-name form.
    override fun formatThrowable(exception: Throwable): String {
        return when (exception) {
            is ApiException -> formatApiException(exception)
            else            -> describeThrowable(exception)
        }
    }

    private fun describeThrowable(exception: Throwable): String {
        return StringBuilder()
                .append(decrypt(19, intArrayOf()).intern())
                .append(exception.javaClass.simpleName)
                .apply {
                    // With a null message the result is only the prefix plus the class name. A
                    // non-null message is wrapped between two decoded delimiters.
                    exception.message?.let { message ->
                        append(decrypt(2, intArrayOf(894634985, 645075226)).intern())
                        append(message)
                        append(decrypt(1, intArrayOf(-223779597, -1651346181)).intern())
                    }
                }
                .toString()
    }

    private fun formatApiException(exception: ApiException): String {
        val statusCode = exception.statusCode
        // The name comes from the injected formatter, so tests can swap in their own mapping in
        // place of CommonStatusCodes.
        val statusCodeName = statusCodeFormatter(statusCode)
        return StringBuilder()
                .append(decrypt(11, intArrayOf()).intern())
                .append(statusCode)
                .append(decrypt(2, intArrayOf(-1366570912, -1027038504)).intern())
                .append(statusCodeName)
                .apply {
                    val message = exception.message
                    // Unlike describeThrowable, a null message still appends a closing fragment,
                    // so the output is never left open. A non-null message sits between an opener
                    // and the same closer used in describeThrowable.
                    if (message == null) {
                        append(decrypt(1, intArrayOf(-1947292946, 857137936)).intern())
                    } else {
                        append(decrypt(3, intArrayOf(633535974, -364828751)).intern()).append(message)
                        append(decrypt(1, intArrayOf(-223779597, -1651346181)).intern())
                    }
                }
                .toString()
    }

    companion object {
        // Key words of the string cipher; each word is transformed before use.
        private val cipherKey = intArrayOf()

        // Deltas used to rebuild the names of reflectively resolved methods.
        private val keyBytes = byteArrayOf()

        /**
         * Returns 1 + right * 4 bytes read as ISO-8859-1, one char per byte. The first byte is
         * scale + 110, and each later byte adds the next keyBytes delta, starting at index 4 -
         * left * 4. For example, left = 1 and right = 1 give five bytes using deltas 0 through 3.
         */
        private fun unscrambleString(
            left: Short,
            right: Byte,
            scale: Short
        ): String {
            val result = ByteArray(1 + right * 4)
            var keyIndex = 3 - left * 4
            var value = scale + 110
            var index = 0
            while (true) {
                keyIndex++
                result[index++] = value.toByte()
                if (index == result.size) {
                    return String(result, charset("ISO-8859-1"))
                }
                value += keyBytes[keyIndex]
            }
        }

        /**
         * Calls a static one-Int method, taken from the cache or resolved by a name built with
         * unscrambleString.
         */
        private fun transformKeyWord(word: Int): Int {
            try {
                val method = ReflectionCache.lookup(-1091570964)
                        ?: ReflectionCache.resolve(15, 597, 54782.toChar(), 1512481468, false,
                                unscrambleString(0, 0, 0), arrayOf<Class<*>>(Int::class.java))
                return (method as Method).invoke(null, word) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the real error.
                throw e.cause ?: e
            }
        }

        /**
         * Decodes [length] characters from [data], two characters per int, in 16-round blocks.
         */
        private fun decrypt(length: Int, data: IntArray): String {
            val state = CipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            // The key is transformed twice; the first pass only sizes the round keys.
            val sizingKey = IntArray(cipherKey.size) { transformKeyWord(cipherKey[it]) }
            val roundKeys = IntArray(sizingKey.size)
            val transformedKey = IntArray(cipherKey.size) { transformKeyWord(cipherKey[it]) }
            // Only sizingKey.size words are copied. Later steps read roundKeys[0] through
            // roundKeys[17], so the key needs at least 18 words.
            System.arraycopy(transformedKey, 0, roundKeys, 0, sizingKey.size)
            state.index = 0
            // Each pass reads data[index] and data[index + 1] and writes four chars, so data is
            // expected to hold int pairs.
            while (state.index < data.size) {
                // Each int splits into its high and low 16 bits as two chars. For example,
                // 0x00410042 gives 'A' then 'B'.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.mixKey(roundKeys)
                // Each round XORs the left half with a round key, mixes it with CipherState.round,
                // combines the result reflectively into the new right half, and moves the old
                // right half to the left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.round(state.left)
                    val next = try {
                        val method = ReflectionCache.lookup(-359089511)
                                ?: ReflectionCache.resolve(29, 1754, 0.toChar(), 240249545, false,
                                        unscrambleString(0, 0, 5),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // This swap undoes the last round's swap. Round keys 16 and 17 are then XORed onto
                // the halves.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                // mixKey runs both before and after each block, so roundKeys change between blocks
                // and the block order matters.
                CipherState.mixKey(roundKeys)
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    val method = ReflectionCache.lookup(-2047896294)
                            ?: ReflectionCache.resolve(24, 914, 51742.toChar(), 1629930826, false,
                                    unscrambleString(0, 0, 6), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so an odd length drops the last char of the
            // final pair. For example, length 3 from two ints keeps three of the four chars.
            return String(output, 0, length)
        }

    }
}
