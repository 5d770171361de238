/*
 * Answers a list of challenge commands with one string per command, in the same order. For each
 * command with a real mapping, it hashes a slice of the secret salt with the mapped algorithm,
 * encrypts the hash with a key fetched from the provider and Base64-encodes the result, while
 * NO_CMD commands add an empty string. Processing stops at the first failed hash or encryption and
 * returns that error. The responses are returned only when at least three commands were hashed;
 * otherwise the companion helpers build an exception message at runtime through reflective calls.
 */
package com.velberen.android.appauth3.internal.domain.appauth

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import com.velberen.android.appauth3.common.internal.crypto.Encryptor
import com.velberen.android.appauth3.common.internal.crypto.Hasher
import com.velberen.android.appauth3.common.internal.runCatching
import com.velberen.android.appauth3.internal.data.model.challenge.ChallengeCommand
import com.velberen.android.appauth3.internal.data.model.challenge.ChallengeCommandMapping
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.encryptor.Base64Jvm
import java.lang.reflect.Method
import javax.crypto.spec.SecretKeySpec
import o.DecodeCursor
import o.MediaBrowserCompat

/**
 * Default implementation of [ExecuteChallengeCommandsUseCase].
 *
 * Each [ChallengeCommand] is answered by hashing a slice of the [secretSalt] with the command's
 * algorithm, encrypting the hash with the key from [keyProvider] and Base64-encoding the result.
 */
internal class ExecuteChallengeCommandsUseCaseImpl(
    private val encryptor: Encryptor,
    private val hasher: Hasher,
    private val secretSalt: ByteArray,
    private val keyProvider: suspend () -> SecretKeySpec
) : ExecuteChallengeCommandsUseCase {

    /**
     * This is the only public entry point, and it delegates without changing the input.
     */
    override suspend fun process(
        commands: List<ChallengeCommand>
    ): Result<List<String>> = generateChallengeResponse(commands)

    /**
     * Commands mapped to [ChallengeCommandMapping.NO_CMD] yield an empty response.
     * At least three hashed responses are required for a successful result.
     */
    private suspend fun generateChallengeResponse(
        commands: List<ChallengeCommand>
    ): Result<List<String>> {
        // Holds one entry per command in input order. For example, [cmd, NO_CMD, cmd, cmd] yields
        // four entries, the second being "", with numHashes equal to 3.
        val responses = mutableListOf<String>()

        var i = 0
        var numHashes = 0

        while (i < commands.size) {
            val command: ChallengeCommand = commands[i]

            // Uses reference inequality against the NO_CMD constant.
            if (command.mapping !== ChallengeCommandMapping.NO_CMD) {
                // An Unexpected result returns at once and drops every response collected so far.
                when (val result: Result<String> = command.execute()) {
                    is Result.Expected -> {
                        // The index advances only on success, and failure returns, so the loop
                        // cannot spin on one command.
                        i++

                        val i5 = result.value
                        // Counts only real hashes, because NO_CMD placeholders never reach this
                        // branch.
                        numHashes++

                        responses.add(i5)
                    }

                    is Result.Unexpected -> return Result.Unexpected(result.error)
                }
            } else {
                responses.add("")
                i++
            }
        }

        // The threshold is checked only after every command has run, so two hashed commands plus
        // any number of NO_CMD entries still fail.
        return com.velberen.android.appauth3.common.internal.runCatching {
            if (numHashes >= 3) {
                responses
            } else {
                // The message is decoded at runtime.
                val os = arrayOfNulls<Any>(1)
                // TextUtils.indexOf of an empty needle returns the start, 0, so the first argument
                // is 19. That value is the number of characters taken from the decoded buffer as
                // the message.
                decodeString(19 - TextUtils.indexOf("", "", 0), charArrayOf(), os)

                throw IllegalArgumentException(
                    (os[0] as String).intern()
                )
            }
        }
    }

    /**
     * Hashes the slice of the salt selected by this command, encrypts it with the provided key
     * and returns the Base64-encoded result.
     */
    private suspend fun ChallengeCommand.execute(): Result<String> {
        val algorithm = mapping.algorithm
        // Offset and length are doubled before reaching the hasher, so offset 3 and length 5
        // become 6 and 10.
        val offset = offset * 2
        val length = length * 2

        val hash = hasher.hash(secretSalt, algorithm, offset, length)

        // A key is requested from the suspend provider once for each executed command.
        val key = keyProvider.invoke()

        // An encryption failure is passed through unchanged as Unexpected.
        return when (val result = encryptor.encrypt(hash, key)) {
            is Result.Expected -> {
                val encrypted = result.value

                Result.Expected(Base64Jvm.encodeToString(encrypted))
            }

            is Result.Unexpected -> result
        }
    }

    companion object {
        private val lambdaDecodeTable = ByteArray(0)

        private val charKeyA = '\u5f2c'
        private val charKeyB = '\uc72a'
        private val charKeyC = '\u6029'
        private val charKeyD = '\u7b2c'

        /**
         * With type 0 the buffer holds one byte and the loop returns on its first pass, so the
         * table is never read. Larger results would add table bytes to a running value, starting
         * at chunkIndex * 3 + 4. Bytes map to chars through ISO_8859_1.
         */
        private fun decodeLambdaChunk(s: Short, chunkIndex: Int, type: Int): String {
            val table = lambdaDecodeTable
            val i2 = type * 4
            var i = 99 - s
            var a = chunkIndex * 3 + 4
            val sBuilder = ByteArray(1 - i2)
            val last = 0 - i2
            var i3 = 0
            while (true) {
                sBuilder[i3] = i.toByte()
                val i4 = i3 + 1
                if (i3 == last) {
                    return String(sBuilder, Charsets.ISO_8859_1)
                }
                i += table[a]
                a++
                i3 = i4
            }
        }

        /**
         * Transforms cs two chars at a time over 16 rounds. In each round, each half is updated
         * from the other through decodeChar, using a running sum that starts at 58224 and drops by
         * 40503 per round. The results go into cs1, and its first i chars are stored in os[0].
         */
        private fun decodeString(i: Int, cs: CharArray, os: Array<Any?>) {
            val cursor = DecodeCursor()
            val cs1 = CharArray(cs.size)
            cursor.value = 0
            val cs2 = CharArray(2)
            // Reads cursor.value + 1, so cs is expected to have even length.
            while (cursor.value < cs.size) {
                cs2[0] = cs[cursor.value]
                cs2[1] = cs[cursor.value + 1]
                var i2 = 58224
                var i3 = 0
                while (i3 < 16) {
                    val c = cs2[1]
                    val c1 = cs2[0]
                    val i4 = (c1.code + i2) xor
                            ((c1.code shl 4) + (charKeyC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val i5 = c1.code ushr 5
                    val a = charKeyD
                    cs2[1] = decodeChar(c, i4, i5, a)
                    val c2 = cs2[0]
                    val i6 = (cs2[1].code + i2) xor
                            ((cs2[1].code shl 4) + (charKeyA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val i7 = cs2[1].code ushr 5
                    cs2[0] = decodeChar(c2, i6, i7, charKeyB)
                    i2 -= 40503
                    i3++
                }
                cs1[cursor.value] = cs2[0]
                cs1[cursor.value + 1] = cs2[1]
                try {
                    // Nothing in this loop writes cursor.value besides the reflective call, so
                    // termination depends on that call moving it forward.
                    val arrayOf = arrayOf<Any?>(cursor, cursor)
                    var method: Any? =
                        MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    // When the first lookup yields null, a second lookup is made with extra
                    // arguments. Sign comparisons reduce each platform value to -1, 0 or 1,
                    // keeping those arguments in a narrow range.
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val i4 = 26 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val minVolume = AudioTrack.getMinVolume()
                        val i5 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1809
                        val c = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            i4,
                            i5,
                            c,
                            -301187311,
                            false,
                            decodeLambdaChunk(
                                b.toShort(),
                                b1.toInt(),
                                b1.toInt()
                            ),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *arrayOf)
                } catch (e: Throwable) {
                    // Rethrows the cause of a reflective failure, so callers see the underlying
                    // exception rather than the invocation wrapper.
                    throw (e.cause ?: e)
                }
            }
            // Only the first i decoded chars form the message, so i must not exceed cs.size.
            val s = String(cs1, 0, i)
            os[0] = s
        }

        /**
         * Runs one half-round step through a reflectively resolved method that takes four int
         * arguments.
         */
        private fun decodeChar(c: Char, i4: Int, i5: Int, a: Char): Char {
            try {
                val arrayOf = arrayOf<Any?>(c.code, i4, i5, a.code)
                var method: Any? =
                    MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                if (method == null) {
                    val i6 = Color.alpha(0) + 35
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // Uptime is positive on a running device, so this yields 695.
                    val i7 = 696 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    val c2 = (TextUtils.indexOf("", "") + 10528).toChar()
                    val b: Byte = 1
                    val b1: Byte = (b - 1).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        i6,
                        i7,
                        c2,
                        436327759,
                        false,
                        decodeLambdaChunk(
                            b.toShort(),
                            b1.toInt(),
                            b1.toInt()
                        ),
                        arrayOf<Class<*>>(
                            Integer.TYPE,
                            Integer.TYPE,
                            Integer.TYPE,
                            Integer.TYPE
                        )
                    )
                }
                // The reflective result is cast back to Char and replaces one half of the pair in
                // decodeString.
                return (method as Method).invoke(null, *arrayOf) as Char
            } catch (e: Throwable) {
                // Unwraps the invocation wrapper here in the same way as in decodeString.
                throw (e.cause ?: e)
            }
        }
    }
}
